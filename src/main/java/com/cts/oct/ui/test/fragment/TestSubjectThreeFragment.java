/*
 * Shows a list of sub-questions that each open a dialog of text options, collects one choice per
 * sub-question and submits all of them together. answeredMap, keyed by question ID, is the shared
 * state. The option dialog reads it to restore the previous choice and writes the new one. Both
 * the submit click and the end of answering time pass it to TestActivity.recordAnswers before
 * showing the next subject. The title view appears only once every sub-question has an answer, and
 * the circle progress timer is stopped or paused by a StopDownTimerEvent, onPause and onDestroy.
 */
package com.cts.oct.ui.test.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cts.oct.R;
import com.cts.oct.base.BaseFragment;
import com.cts.oct.base.SingleLayoutAdapter;
import com.cts.oct.databinding.CircleProgressBinding;
import com.cts.oct.util.FileUtils;
import com.cts.oct.model.bean.SelectSubjectBean;
import com.cts.oct.model.bean.TestSubjectBean;
import com.cts.oct.model.event.StopDownTimerEvent;
import com.cts.oct.ui.test.activity.TestActivity;
import com.cts.oct.widget.dialog.SubjectListDialog;

import io.reactivex.Flowable;

import java.util.List;

public class TestSubjectThreeFragment extends BaseFragment<CircleProgressBinding> {

    private TestActivity testActivity;
    private TestSubjectBean testSubject;
    /**
     * Sub-questions of this subject; their checked flag marks answered rows in the list.
     */
    private List<TestSubjectBean> questions;

    private SingleLayoutAdapter<TestSubjectBean> subjectAdapter;
    private SingleLayoutAdapter<SelectSubjectBean> optionAdapter;

    /**
     * Options of the question whose dialog is open, replaced on each tap of a question row.
     */
    private List<SelectSubjectBean> selectOptions;

    //题目ID -> 所选选项序号（从1开始）
    private SparseArray<Integer> answeredMap = new SparseArray<>();

    public static TestSubjectThreeFragment newInstance(TestSubjectBean subject) {
        TestSubjectThreeFragment fragment = new TestSubjectThreeFragment();
        Bundle args = new Bundle();
        args.putParcelable("testSubjectBean", subject);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sends whatever answers exist so far, even when some sub-questions have none.
     */
    private void submitAnswers(View view) {
        if (testActivity != null) {
            testActivity.recordAnswers(answeredMap);
            testActivity.showNextSubject();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test_subject_three;
    }


    @Override
    protected void initViews() {
        if (activity instanceof TestActivity) {
            testActivity = (TestActivity) activity;
        }

        testSubject = getArguments().getParcelable("testSubjectBean");

        binding.setClickListener(this::submitAnswers);

        binding.circleProgress.setReadyTime(testSubject.getTime_preparing());
        binding.circleProgress.setRemainingTime(testSubject.getTime_answering());
        binding.circleProgress.setOnDownTimerStateListener(state -> {
            // 2：准备时间结束；3：答题时间结束
            if (state == 2) {
                binding.imageView.setVisibility(View.GONE);
            } else if (state == 3) {
                // The timeout submits the same map, complete or not, just as the button does.
                if (testActivity != null) {
                    testActivity.recordAnswers(answeredMap);
                    testActivity.showNextSubject();
                }
            }
        });

        questions = testSubject.getQuestions();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        subjectAdapter = new SingleLayoutAdapter<>(R.layout.item_rv_test_subject_three);
        binding.recyclerView.setAdapter(subjectAdapter);
        subjectAdapter.setData(questions);
        subjectAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (testActivity != null) {
                TestSubjectBean question = (TestSubjectBean) adapter.getItem(position);

                // Options are rebuilt from question on every tap, so the checked state comes back
                // from answeredMap below rather than surviving between dialogs.
                addDisposable(Flowable.fromIterable(question.getAnswer())
                        .map(SelectSubjectBean::new)
                        .toList()
                        .subscribe(beans -> selectOptions = beans));

                // A missing key yields 0, so an unanswered question gives -1 and nothing is
                // prechecked; a stored 3 rechecks option index 2.
                int preSelectIndex = answeredMap.get(question.getQuestionID(), 0) - 1;
                if (preSelectIndex >= 0) {
                    selectOptions.get(preSelectIndex).setChecked(true);
                }

                // A new dialog and option adapter are made per tap. The click handler captures
                // this dialog and question.
                SubjectListDialog dialog = new SubjectListDialog(getContext());

                optionAdapter = new SingleLayoutAdapter<>(R.layout.item_rv_test_subject_one);
                optionAdapter.setOnItemClickListener((optionListAdapter, optionView, optionPosition) -> {
                    int selectedIndex = answeredMap.get(question.getQuestionID(), 0) - 1;
                    // Tapping the option that is already chosen does nothing and leaves the dialog
                    // open; any other option moves the check, stores its number and closes the
                    // dialog.
                    if (selectedIndex != optionPosition) {
                        if (selectedIndex >= 0) {
                            selectOptions.get(selectedIndex).setChecked(false);
                        }

                        selectOptions.get(optionPosition).setChecked(true);
                        // Stored from 1, so choosing the first option stores 1, matching the minus
                        // one used when the value is read back.
                        answeredMap.put(question.getQuestionID(), optionPosition + 1);
                        // Marks the row as answered in the question list, which
                        // subjectAdapter.refresh then redraws.
                        question.setChecked(true);

                        optionListAdapter.refresh();
                        dialog.dismiss();
                        subjectAdapter.refresh();

                        // Keys are question ids, so the counts match once every question has an
                        // answer.
                        binding.titleView.setVisibility(questions.size() == answeredMap.size() ?
                                View.VISIBLE : View.GONE);
                    }
                });
                // selectOptions was already filled by the chain above, which runs synchronously
                // because no scheduler is involved.
                optionAdapter.setData(selectOptions);

                dialog.setAdapter(optionAdapter);
                dialog.show();
            }
        });

        if (testActivity != null && !TextUtils.isEmpty(testSubject.getAudio_url())) {
            testActivity.playAudio(FileUtils.findFilePath(testActivity, testSubject.getAudio_url()));
        }

        binding.circleProgress.start();

        subscribeEvent(StopDownTimerEvent.class, event -> binding.circleProgress.stop());
    }

    @Override
    public void onDestroy() {
        binding.circleProgress.stop();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        binding.circleProgress.pause();
        super.onPause();
    }

}
