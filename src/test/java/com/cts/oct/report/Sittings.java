/*
 * Runs one complete sitting for a test account through the service, in the order the app makes the
 * calls, so that report tests have a finished test on the server. The account is first selected on
 * TestServer. Enrolment gives the test id, startTest opens the test, and every question of the
 * level's bank, nested ones included, is answered in a single upload. An optional interrupt
 * follows, and then endTest closes the sitting. The returned id is the enrolment's test id, which
 * later report queries match on.
 */
package com.cts.oct.report;

import com.cts.oct.Accounts;
import com.cts.oct.TestServer;
import com.cts.oct.model.DataManager;
import com.cts.oct.model.bean.TestSubjectBean;

import java.util.ArrayList;
import java.util.List;

/** Test set-up: a test account's sitting taken through the API as the app takes it (enrol, start, answers, end). */
public final class Sittings {
    private Sittings() {
    }

    /** Takes a sitting of the level for the signed-in account; a cancelled one is interrupted first. Returns its test id. */
    public static int take(String email, int level, boolean cancel) {
        TestServer.get().setTestUser(email, true);
        // The id comes from the enrolment, not from startTest, and the answer bodies and the end
        // call below all refer to it.
        int id = DataManager.service.enroll(Accounts.json("{\"level\":" + level + ",\"ver\":1}"))
                .blockingFirst().transform().get().getTest_id();
        DataManager.service.startTest(Accounts.json("{\"levelID\":" + level + ",\"ver\":1}")).blockingFirst();
        // every question answered with a recording: the speaking parts score, the choices (no option picked) don't
        List<String> answers = new ArrayList<>();
        // The list is a copy so that sub-questions can be appended while looping over it. size()
        // is read on every pass, so appended children are visited too, and their own children
        // after them. For example, one subject holding three questions yields four answers.
        List<TestSubjectBean> todo = new ArrayList<>(DataManager.service.getTestSubject(level, 1).blockingFirst().transform().get());
        for (int i = 0; i < todo.size(); i++) {
            answers.add("{\"testid\":\"" + id + "\",\"questionID\":" + todo.get(i).getQuestionID()
                    + ",\"audioData\":\"" + "A".repeat(200) + "\"}");
            if (todo.get(i).getQuestions() != null) {
                todo.addAll(todo.get(i).getQuestions());
            }
        }
        // All answers go in one request. With an empty bank the body is "{\"answer\":[]}".
        DataManager.service.uploadTestAnswer(Accounts.json("{\"answer\":[" + String.join(",", answers) + "]}")).blockingFirst();
        if (cancel) {
            // The interrupt is sent after the upload and before endTest, so the sitting is
            // interrupted while it is still open.
            DataManager.service.interruptTest(Accounts.json("{\"test_id\":" + id + "}")).blockingFirst();
        }
        // endTest takes the id as a plain string, not as a JSON body.
        DataManager.service.endTest(String.valueOf(id)).blockingFirst();
        return id;
    }
}
