/*
 * Holds a history of test records as a list of lists of HistoryBean, where each record has names,
 * ids, int and double scores, and nested listening and speaking breakdowns with their averages.
 * HistoryBean and its two nested breakdown types extend BaseObservable, so most setters send a
 * change notification to data-binding observers. They also implement Parcelable, so a record can
 * travel inside a Parcel. Each type writes its fields in one fixed order in writeToParcel, and its
 * Parcel constructor reads them back in that same order. The outer holder is neither observable
 * nor parcelable.
 */
package com.cts.oct.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import com.cts.oct.BR;

import java.util.List;

/**
 * The single field is set and read as a whole; since the class is not observable, replacing the
 * list triggers no binding update.
 */
public class HistoryReportBean {

    /**
     * Null until setHistory is called, and neither the outer list nor any inner list is checked
     * for null or emptiness anywhere here.
     */
    private List<List<HistoryBean>> history;

    public List<List<HistoryBean>> getHistory() {
        return history;
    }

    /**
     * Keeps the caller's list reference as given, so later changes to that list are visible
     * through getHistory.
     */
    public void setHistory(List<List<HistoryBean>> history) {
        this.history = history;
    }

    /**
     * One test record, observable for data binding and parcelable so it can be written into and
     * rebuilt from a Parcel.
     */
    public static class HistoryBean extends BaseObservable implements Parcelable {
        private String level_name;
        private String level_group;
        private int test_date;
        private int percentage;
        private String student_name;
        private int test_id;
        private int student_id;
        private double listening_score;
        private double speaking_score;
        private double total_score;
        private int test_status;
        private ListeningBean listening;
        private SpeakingBean speaking;
        private ListeningBean average_listening;
        private SpeakingBean average_speaking;
        /**
         * isGroup is parcelled first even though it is declared near the end; the Parcel order,
         * not the declaration order, is what the constructor and writeToParcel must agree on.
         */
        private boolean isGroup;
        private String report_url;

        /**
         * Leaves every number at zero, isGroup false and every reference null until setters run.
         */
        public HistoryBean() {
        }

        /**
         * Reads one byte for isGroup, then strings, ints and doubles, then four nested
         * parcelables, then report_url, in exactly the order writeToParcel writes them; reading a
         * slot out of turn would shift every later value. A nested bean written as null comes back
         * as null.
         */
        protected HistoryBean(Parcel in) {
            isGroup = in.readByte() != 0;
            level_name = in.readString();
            level_group = in.readString();
            test_date = in.readInt();
            percentage = in.readInt();
            student_name = in.readString();
            test_id = in.readInt();
            student_id = in.readInt();
            listening_score = in.readDouble();
            speaking_score = in.readDouble();
            total_score = in.readDouble();
            test_status = in.readInt();
            // listening and average_listening are both read with ListeningBean's class loader,
            // speaking and average_speaking with SpeakingBean's, matching the types written at
            // those slots.
            listening = in.readParcelable(ListeningBean.class.getClassLoader());
            speaking = in.readParcelable(SpeakingBean.class.getClassLoader());
            average_listening = in.readParcelable(ListeningBean.class.getClassLoader());
            average_speaking = in.readParcelable(SpeakingBean.class.getClassLoader());
            report_url = in.readString();
        }

        /**
         * The static CREATOR is what the Android Parcelable contract looks up; createFromParcel
         * delegates to the Parcel constructor, and newArray returns an array of nulls of the
         * requested size.
         */
        public static final Creator<HistoryBean> CREATOR = new Creator<HistoryBean>() {
            @Override
            public HistoryBean createFromParcel(Parcel in) {
                return new HistoryBean(in);
            }

            @Override
            public HistoryBean[] newArray(int size) {
                return new HistoryBean[size];
            }
        };

        /**
         * Getters return the stored values directly; the bean and string getters return null when
         * nothing was set or parcelled.
         */
        public ListeningBean getAverage_listening() {
            return average_listening;
        }

        public SpeakingBean getAverage_speaking() {
            return average_speaking;
        }

        public String getLevel_group() {
            return level_group;
        }

        public String getLevel_name() {
            return level_name;
        }

        public ListeningBean getListening() {
            return listening;
        }

        public double getListening_score() {
            return listening_score;
        }

        public int getPercentage() {
            return percentage;
        }

        public String getReport_url() {
            return report_url;
        }

        public SpeakingBean getSpeaking() {
            return speaking;
        }

        public double getSpeaking_score() {
            return speaking_score;
        }

        public int getStudent_id() {
            return student_id;
        }

        public String getStudent_name() {
            return student_name;
        }

        public int getTest_date() {
            return test_date;
        }

        public int getTest_id() {
            return test_id;
        }

        public int getTest_status() {
            return test_status;
        }

        public double getTotal_score() {
            return total_score;
        }

        /**
         * Data binding maps a boolean getter named isGroup to the property group, which is the BR
         * id setGroup notifies.
         */
        public boolean isGroup() {
            return isGroup;
        }

        /**
         * The two average setters store the bean without notifying, so bound views do not refresh
         * when only these change.
         */
        public void setAverage_listening(ListeningBean average_listening) {
            this.average_listening = average_listening;
        }

        public void setAverage_speaking(SpeakingBean average_speaking) {
            this.average_speaking = average_speaking;
        }

        /**
         * From here on each setter except setReport_url stores the value and then calls
         * notifyPropertyChanged, so views bound to that property re-read its getter.
         */
        public void setGroup(boolean group) {
            isGroup = group;
            notifyPropertyChanged(BR.group);
        }

        public void setLevel_group(String level_group) {
            this.level_group = level_group;
            notifyPropertyChanged(BR.level_group);
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
            notifyPropertyChanged(BR.level_name);
        }

        public void setListening(ListeningBean listening) {
            this.listening = listening;
            notifyPropertyChanged(46);
        }

        public void setListening_score(double listening_score) {
            this.listening_score = listening_score;
            notifyPropertyChanged(BR.listening_score);
        }

        public void setPercentage(int percentage) {
            this.percentage = percentage;
            notifyPropertyChanged(BR.percentage);
        }

        /**
         * Stores report_url with no change notification.
         */
        public void setReport_url(String report_url) {
            this.report_url = report_url;
        }

        public void setSpeaking(SpeakingBean speaking) {
            this.speaking = speaking;
            notifyPropertyChanged(BR.speaking);
        }

        public void setSpeaking_score(double speaking_score) {
            this.speaking_score = speaking_score;
            notifyPropertyChanged(BR.speaking_score);
        }

        public void setStudent_id(int student_id) {
            this.student_id = student_id;
            notifyPropertyChanged(BR.student_id);
        }

        public void setStudent_name(String student_name) {
            this.student_name = student_name;
            notifyPropertyChanged(BR.student_name);
        }

        public void setTest_date(int test_date) {
            this.test_date = test_date;
            notifyPropertyChanged(BR.test_date);
        }

        public void setTest_id(int test_id) {
            this.test_id = test_id;
            notifyPropertyChanged(BR.test_id);
        }

        public void setTest_status(int test_status) {
            this.test_status = test_status;
            notifyPropertyChanged(BR.test_status);
        }

        public void setTotal_score(double total_score) {
            this.total_score = total_score;
            notifyPropertyChanged(BR.total_score);
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (isGroup ? 1 : 0));
            dest.writeString(level_name);
            dest.writeString(level_group);
            dest.writeInt(test_date);
            dest.writeInt(percentage);
            dest.writeString(student_name);
            dest.writeInt(test_id);
            dest.writeInt(student_id);
            dest.writeDouble(listening_score);
            dest.writeDouble(speaking_score);
            dest.writeDouble(total_score);
            dest.writeInt(test_status);
            // writeParcelable records each nested bean's class name before its data, or a null
            // marker when the reference is null, so readParcelable can rebuild it or return null.
            dest.writeParcelable(listening, flags);
            dest.writeParcelable(speaking, flags);
            dest.writeParcelable(average_listening, flags);
            dest.writeParcelable(average_speaking, flags);
            dest.writeString(report_url);
        }

        /**
         * Listening breakdown of five int scores; its only constructor takes a Parcel.
         */
        public static class ListeningBean extends BaseObservable implements Parcelable {

            private int total;
            private int recognition;
            private int pinyin;
            private int comprehension;
            private int all_around;

            /**
             * Reads total, recognition, pinyin, comprehension and all_around in that order,
             * matching writeToParcel.
             */
            protected ListeningBean(Parcel in) {
                total = in.readInt();
                recognition = in.readInt();
                pinyin = in.readInt();
                comprehension = in.readInt();
                all_around = in.readInt();
            }

            public static final Creator<ListeningBean> CREATOR = new Creator<ListeningBean>() {
                @Override
                public ListeningBean createFromParcel(Parcel in) {
                    return new ListeningBean(in);
                }

                @Override
                public ListeningBean[] newArray(int size) {
                    return new ListeningBean[size];
                }
            };

            public int getAll_around() {
                return all_around;
            }

            public int getComprehension() {
                return comprehension;
            }

            public int getPinyin() {
                return pinyin;
            }

            public int getRecognition() {
                return recognition;
            }

            public int getTotal() {
                return total;
            }

            /**
             * Every setter notifies by BR id; total and comprehension share their ids with
             * SpeakingBean, but each bean notifies only its own observers, so the shared ids never
             * cross between objects.
             */
            public void setAll_around(int all_around) {
                this.all_around = all_around;
                notifyPropertyChanged(BR.all_around);
            }

            public void setComprehension(int comprehension) {
                this.comprehension = comprehension;
                notifyPropertyChanged(BR.comprehension);
            }

            public void setPinyin(int pinyin) {
                this.pinyin = pinyin;
                notifyPropertyChanged(BR.pinyin);
            }

            public void setRecognition(int recognition) {
                this.recognition = recognition;
                notifyPropertyChanged(BR.recognition);
            }

            public void setTotal(int total) {
                this.total = total;
                notifyPropertyChanged(BR.total);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(total);
                dest.writeInt(recognition);
                dest.writeInt(pinyin);
                dest.writeInt(comprehension);
                dest.writeInt(all_around);
            }
        }

        /**
         * Speaking breakdown with the same layout as ListeningBean but a different set of five int
         * scores; its only constructor also takes a Parcel.
         */
        public static class SpeakingBean extends BaseObservable implements Parcelable {

            private int total;
            private int finals;
            private int tones;
            private int comprehension;
            private int initials;

            /**
             * Reads total, finals, tones, comprehension and initials in that order, matching
             * writeToParcel.
             */
            protected SpeakingBean(Parcel in) {
                total = in.readInt();
                finals = in.readInt();
                tones = in.readInt();
                comprehension = in.readInt();
                initials = in.readInt();
            }

            public static final Creator<SpeakingBean> CREATOR = new Creator<SpeakingBean>() {
                @Override
                public SpeakingBean createFromParcel(Parcel in) {
                    return new SpeakingBean(in);
                }

                @Override
                public SpeakingBean[] newArray(int size) {
                    return new SpeakingBean[size];
                }
            };

            public int getComprehension() {
                return comprehension;
            }

            public int getFinals() {
                return finals;
            }

            public int getInitials() {
                return initials;
            }

            public int getTones() {
                return tones;
            }

            public int getTotal() {
                return total;
            }

            public void setComprehension(int comprehension) {
                this.comprehension = comprehension;
                notifyPropertyChanged(BR.comprehension);
            }

            public void setFinals(int finals) {
                this.finals = finals;
                notifyPropertyChanged(BR.finals);
            }

            public void setInitials(int initials) {
                this.initials = initials;
                notifyPropertyChanged(BR.initials);
            }

            public void setTones(int tones) {
                this.tones = tones;
                notifyPropertyChanged(BR.tones);
            }

            public void setTotal(int total) {
                this.total = total;
                notifyPropertyChanged(BR.total);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(total);
                dest.writeInt(finals);
                dest.writeInt(tones);
                dest.writeInt(comprehension);
                dest.writeInt(initials);
            }
        }
    }
}
