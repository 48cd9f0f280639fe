/*
 * Stand-in for the exam API server (a replacement, not the real service), for local runs and tests:
 * the test levels and a small question bank with every question layout the app shows (1 to 7, and
 * 8 for an intro page), with the answer keys the server scores against.
 */
package examserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Bank {

    static final String[] GROUPS = {"Beginner", "Progressive", "Intermediate", "Application"};
    /** Industry versions offered for levels 7 and 8; the last one is not open yet. */
    static final String[] INDUSTRIES = {"Business", "Tourism", "Healthcare"};

    static final class Q {
        int id;
        int layout;
        int type;
        String title = "";
        List<String> answers = new ArrayList<>();
        /** 1-based correct option for choice questions; 0 for recordings and pages. */
        int key;
        boolean recording;
        /** The report section a scored question counts in. */
        String part;
        String audio = "";
        String picture = "";
        int prep;
        int time;
        int wait;
        int noStart;
        int noEnd;
        List<Q> subs = new ArrayList<>();
    }

    private static final Map<String, List<Q>> BANKS = new LinkedHashMap<>();

    static {
        for (int level = 1; level <= 8; level++) {
            for (int ver = 1; ver <= (level > 6 ? INDUSTRIES.length - 1 : 1); ver++) {
                BANKS.put(level + "_" + ver, build(level, ver));
            }
        }
    }

    static String group(int level) {
        return GROUPS[(level - 1) / 2];
    }

    static String name(int level) {
        return "Level " + level;
    }

    static int price(int level) {
        return 20 + 10 * level;
    }

    static boolean available(int level, int ver) {
        return level >= 1 && level <= 8 && (level > 6 ? ver >= 1 && ver <= INDUSTRIES.length - 1 : ver == 1);
    }

    /** Levels up to 6 have one version; ver picks the industry only for levels 7 and 8. */
    static int ver(int level, int ver) {
        return level > 6 ? ver : 1;
    }

    /** The subjects in presentation order, or null for an unknown level or version. */
    static List<Q> subjects(int level, int ver) {
        return BANKS.get(level + "_" + ver(level, ver));
    }

    /** Every answerable question of a bank, sub-questions included, keyed by questionID. */
    static Map<Integer, Q> scored(int level, int ver) {
        Map<Integer, Q> map = new LinkedHashMap<>();
        List<Q> subjects = subjects(level, ver);
        if (subjects != null) {
            for (Q q : subjects) {
                for (Q item : q.subs.isEmpty() ? List.of(q) : q.subs) {
                    if (item.part != null) {
                        map.put(item.id, item);
                    }
                }
            }
        }
        return map;
    }

    /** True when a media file of this name is named by a bank. */
    static boolean names(String file) {
        for (List<Q> bank : BANKS.values()) {
            for (Q q : bank) {
                if (file.equals(q.audio) || file.equals(q.picture) || q.answers.contains(file)) {
                    return true;
                }
                for (Q sub : q.subs) {
                    if (file.equals(sub.audio)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static List<Q> build(int level, int ver) {
        List<Q> list = new ArrayList<>();
        String tag = "q" + level + "_" + ver + "_";
        int[] next = {level * 10000 + ver * 100};
        String topic = level > 6 ? INDUSTRIES[ver - 1].toLowerCase() + " " : "";

        list.add(page(next, 1, 1, 4));

        Q q = choice(next, 1, tag, "Listen and choose what you hear.", 2, "recognition",
                "A " + topic + "meeting", "A " + topic + "lesson", "A " + topic + "holiday");
        list.add(q);

        q = choice(next, 2, tag, "Listen and choose the right picture.", 1, "recognition");
        for (int k = 1; k <= 3; k++) {
            q.answers.add(tag + q.id + "_" + k + ".jpg");
        }
        list.add(q);

        list.add(choice(next, 7, tag, "Choose the word you hear.", 3, "pinyin", "ship", "sheep", "shop"));

        Q block = choice(next, 3, tag, "Listen to the dialogue and answer the questions.", 0, null);
        block.subs.add(choice(next, 3, null, "Where are the speakers?", 1, "comprehension",
                "At a station", "In a shop", "At school"));
        block.subs.add(choice(next, 3, null, "What time do they meet?", 3, "comprehension",
                "At seven", "At eight", "At nine"));
        list.add(block);

        list.add(page(next, 4, 5, 7));

        Q speak = record(next, 4, "Read aloud: I would like to book a " + topic + "room for two nights.");
        list.add(speak);

        // A group's first page plays the passage (listen only); its sub-questions are recorded.
        Q group = record(next, 5, "Listen, then answer the questions in your own words.");
        group.recording = false;
        group.part = null;
        group.audio = tag + group.id + ".mp3";
        group.subs.add(record(next, 5, "What did the speaker ask for?"));
        group.subs.add(record(next, 5, "Why did the speaker call?"));
        list.add(group);

        Q picture = record(next, 6, "Look at the picture and answer the questions.");
        picture.recording = false;
        picture.part = null;
        picture.picture = tag + picture.id + ".jpg";
        for (String title : Arrays.asList("What can you see in the picture?", "What are the people doing?")) {
            Q sub = record(next, 6, title);
            sub.audio = tag + sub.id + ".mp3";
            picture.subs.add(sub);
        }
        list.add(picture);
        return list;
    }

    /** An intro page (layout 8) introducing questions start to end; type 1-3 listening, 4-6 speaking. */
    private static Q page(int[] next, int type, int start, int end) {
        Q q = new Q();
        q.id = next[0]++;
        q.layout = 8;
        q.type = type;
        q.wait = 5;
        q.noStart = start;
        q.noEnd = end;
        return q;
    }

    private static Q choice(int[] next, int layout, String tag, String title, int key, String part, String... options) {
        Q q = new Q();
        q.id = next[0]++;
        q.layout = layout;
        q.type = 1;
        q.title = title;
        q.key = key;
        q.part = part;
        q.answers.addAll(Arrays.asList(options));
        q.audio = tag == null ? "" : tag + q.id + ".mp3";
        q.prep = 3;
        q.time = 15;
        return q;
    }

    private static Q record(int[] next, int layout, String title) {
        Q q = new Q();
        q.id = next[0]++;
        q.layout = layout;
        q.type = 4;
        q.title = title;
        q.recording = true;
        q.part = "speaking";
        q.prep = 5;
        q.time = 15;
        return q;
    }

    /** TestSubjectBean JSON; media names become absolute URLs on this server. */
    static JsonArray toJson(List<Q> list, String base) {
        JsonArray array = new JsonArray();
        int no = 0;
        for (Q q : list) {
            array.add(toJson(q, base, q.layout == 8 ? 0 : ++no));
        }
        return array;
    }

    private static JsonObject toJson(Q q, String base, int no) {
        JsonObject o = new JsonObject();
        o.addProperty("layout", q.layout);
        o.addProperty("type", q.type);
        o.addProperty("title", q.title);
        o.addProperty("questionID", q.id);
        o.addProperty("questionNo", no);
        JsonArray answers = new JsonArray();
        for (String a : q.answers) {
            answers.add(a.endsWith(".jpg") ? url(base, a) : a);
        }
        o.add("answer", answers);
        JsonArray subs = new JsonArray();
        for (Q sub : q.subs) {
            JsonObject item = toJson(sub, base, no);
            // A sub-question's number is its place in its group.
            item.addProperty("questionNo", subs.size() + 1);
            subs.add(item);
        }
        o.add("questions", subs);
        o.addProperty("time_preparing", q.prep);
        o.addProperty("time_answering", q.time);
        o.addProperty("wait_timeout", q.wait);
        o.addProperty("question_no_start", q.noStart);
        o.addProperty("question_no_end", q.noEnd);
        o.addProperty("audio_url", url(base, q.audio));
        o.addProperty("picture_url", url(base, q.picture));
        o.addProperty("group", "");
        o.addProperty("intro_url", "");
        o.addProperty("questionpart", no);
        return o;
    }

    private static String url(String base, String file) {
        return file.isEmpty() ? "" : base + "media/" + file;
    }
}
