/*
 * Runs one test session. It shows the test's subjects one at a time in fragments chosen by each
 * subject's layout number, collects the answers those fragments report, and uploads them through
 * TestViewModel until the server confirms them and the end of the test is requested.
 * showNextSubject moves the position forward, stepping through a group subject's child questions
 * before going to the next top-level subject. Meanwhile the camera runs invisibly and a 30-second
 * timer captures a face image for matching. Failed matches, lost network and leaving the app each
 * use up one of remainCount attempts before the test is cancelled, and position, flags, subjects
 * and pending answers survive recreation through the saved-instance bundle.
 */
package com.cts.oct.ui.test.activity;

import android.graphics.Bitmap;
import android.graphics.Outline;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.cts.oct.R;
import com.cts.oct.app.OCTApplication;
import com.cts.oct.base.BaseActivity;
import com.cts.oct.base.BaseFragment;
import com.cts.oct.databinding.BaseProgressBinding;
import com.cts.oct.model.bean.AnswerBean;
import com.cts.oct.model.bean.TestSubjectBean;
import com.cts.oct.model.event.FinishTestReadyEvent;
import com.cts.oct.model.event.StopDownTimerEvent;
import com.cts.oct.ui.test.fragment.ChoiceTestFragment;
import com.cts.oct.ui.test.fragment.RecordTestFragment;
import com.cts.oct.ui.test.fragment.SpeakTestFragment;
import com.cts.oct.ui.test.fragment.TestSubjectEightFragment;
import com.cts.oct.ui.test.fragment.TestSubjectOneFragment;
import com.cts.oct.ui.test.fragment.TestSubjectSevenFragment;
import com.cts.oct.ui.test.fragment.TestSubjectSixFragment;
import com.cts.oct.ui.test.fragment.TestSubjectThreeFragment;
import com.cts.oct.viewmodel2.TestViewModel;
import com.cts.oct.util.Base64Util;
import com.cts.oct.util.DensityUtils;
import com.cts.oct.util.FileDownloader;
import com.cts.oct.util.FileUtils;
import com.cts.oct.util.IntentUtils;
import com.cts.oct.util.PreferenceUtils;
import com.cts.oct.util.RxBus;
import com.cts.oct.widget.dialog.QuitTestFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.wonderkiln.camerakit.CameraKitEventCallback;
import com.wonderkiln.camerakit.CameraKitImage;


import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import top.zibin.luban.Luban;

public class TestActivity extends BaseActivity {

    private static final String TAG = TestActivity.class.getSimpleName();
    private BaseProgressBinding binding;
    /**
     * Fragment last placed in container_fl by showSubject.
     */
    private Fragment currentFragment;
    private FragmentManager fragmentManager;
    private TestViewModel viewModel;
    private MediaPlayer mediaPlayer;
    /**
     * Pending 100 ms delay before the next subject appears; disposing it on pause or quit cancels
     * a switch that has not happened yet.
     */
    private io.reactivex.disposables.Disposable subjectDisposable;
    /**
     * One-shot timer that triggers the background face capture; each startFaceTimeout call
     * replaces it.
     */
    private io.reactivex.disposables.Disposable faceTimeoutDisposable;
    /**
     * Five-tick countdown shown after a first failed face match.
     */
    private io.reactivex.disposables.Disposable countdownDisposable;
    /**
     * Three-minute fallback that requests the end of the test while pending answers are still
     * unconfirmed.
     */
    private io.reactivex.disposables.Disposable submitDisposable;

    /**
     * Top-level subjects in test order, taken from the intent, the view model or saved state.
     */
    private ArrayList<TestSubjectBean> subjects;
    /**
     * Child questions of the current group subject, shown one by one after the parent itself.
     */
    private ArrayList<TestSubjectBean> subQuestions;
    private FileDownloader downloader;

    private String testId;
    private Bitmap capturedBitmap;
    /**
     * True until the first onResume; later resumes either count as leaving the app or show a
     * subject again.
     */
    private boolean isFirstLoad = true;
    /**
     * Index in subQuestions of the next child to show, or -1 when no group is in progress.
     */
    private int currentGroupPosition = -1;
    /**
     * Index in subjects of the subject on screen; it starts at -1 so the first advance shows index
     * 0, and reaching subjects.size() means the test is over.
     */
    private int currentSubject = -1;
    /**
     * Set to false by a first failed match; a second failure while it is false triggers exit
     * handling, and showFaceSuccess sets it back to true.
     */
    private boolean faceStatus = true;
    /**
     * Set by the quit dialog; it cancels pending subject switches and skips the leaving-the-app
     * check in onResume.
     */
    private boolean isQuiting;
    /**
     * Set once the last subject has passed; lets the end-test result open the end screen.
     */
    private boolean isEndTest;
    /**
     * Attempts left; each exit request lowers it by one, and a request that arrives at 0 cancels
     * the test.
     */
    private int remainCount = 3;
    /**
     * Answers uploaded but not yet confirmed; entries are removed as the server returns their
     * question IDs, and the whole list is resent on each submit.
     */
    private ArrayList<AnswerBean> answers = new ArrayList<>();
    /**
     * Ensures endTest is sent at most once, whichever of the three paths that call it runs first.
     */
    private boolean endTestRequested;

    /**
     * Maps a subject's layout number to its fragment: 1 to 7 each have their own type, and any
     * other value, including 0 or a negative number, falls to TestSubjectEightFragment, so every
     * value yields a fragment.
     */
    private Fragment createSubjectFragment(int layout, TestSubjectBean bean) {
        BaseFragment fragment;
        switch (layout) {
            default:
                fragment = TestSubjectEightFragment.newInstance(bean);
                break;
            case 1:
                fragment = ChoiceTestFragment.newInstance(bean);
                break;
            case 2:
                fragment = TestSubjectOneFragment.newInstance(bean);
                break;
            case 3:
                fragment = TestSubjectThreeFragment.newInstance(bean);
                break;
            case 4:
                fragment = SpeakTestFragment.newInstance(bean);
                break;
            case 5:
                fragment = RecordTestFragment.newInstance(bean);
                break;
            case 6:
                fragment = TestSubjectSixFragment.newInstance(bean);
                break;
            case 7:
                fragment = TestSubjectSevenFragment.newInstance(bean);
                break;
        }
        return fragment;
    }

    /**
     * Replaces rather than adds, so only one subject fragment sits in container_fl at a time; the
     * commit is asynchronous, as usual for fragment transactions.
     */
    private void showSubject(TestSubjectBean bean) {
        currentFragment = createSubjectFragment(bean.getLayout(), bean);
        if (currentFragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.container_fl, currentFragment);
            transaction.commit();
        }
    }

    /**
     * 处理退出请求
     *
     * @param pageIndex 人脸匹配失败1，读网络失败2，进入后台3
     */
    private void handleExitRequest(int pageIndex) {
        // Starting from remainCount 3, the first three requests open a retry screen showing 2, 1
        // and 0 attempts left; the fourth posts FinishTestReadyEvent and opens
        // TestCancelledActivity.
        if (remainCount == 0) {
            //发布结束考试消息
            RxBus.getInstance().post(new FinishTestReadyEvent());
            IntentUtils.startActivity(this, TestCancelledActivity.class);
        } else if (remainCount > 0) {
            remainCount--;
            // A pageIndex outside 1 to 3 still uses up an attempt but opens no screen.
            switch (pageIndex) {
                case 1:
                    IntentUtils.startTestFaceFailedActivity(this, remainCount);
                    break;
                case 2:
                    IntentUtils.startTestNoNetworkActivity(this, remainCount);
                    break;
                case 3:
                    IntentUtils.startTestQuitAppTipActivity(this, remainCount);
                    break;
            }
        }
    }

    /**
     * 资源预加载
     */
    private void preloadResources(int currentPosition) {
        // Gathers every media URL from the subject at currentPosition onward and hands the list to
        // the downloader once the walk completes.
        ArrayList<String> urls = new ArrayList<>();
        // A new downloader is made on each call; onDestroy disposes only whichever was made last.
        downloader = new FileDownloader(this);
        io.reactivex.subscribers.DisposableSubscriber<TestSubjectBean> subscriber = new io.reactivex.subscribers.DisposableSubscriber<TestSubjectBean>() {
            @Override
            public void onNext(TestSubjectBean bean) {
                if (!TextUtils.isEmpty(bean.getAudio_url())) {
                    urls.add(bean.getAudio_url());
                }
                if (!TextUtils.isEmpty(bean.getPicture_url())) {
                    urls.add(bean.getPicture_url());
                }
                List<String> answers = bean.getAnswer();
                if (answers != null && answers.size() > 0) {
                    for (String answer : answers) {
                        if (!TextUtils.isEmpty(answer)) {
                            // Answer options may be plain text or links; only entries containing
                            // "http" are fetched.
                            if (answer.contains("http")) {
                                urls.add(answer);
                            }
                        }
                    }
                }
                // Only the children's audio is collected, because showNextSubject gives the
                // children their parent's picture URL.
                if (bean.getQuestions() != null) {
                    for (TestSubjectBean question : bean.getQuestions()) {
                        if (!TextUtils.isEmpty(question.getAudio_url())) {
                            urls.add(question.getAudio_url());
                        }
                    }
                }
            }

            // An error ends the walk without downloading anything.
            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {
                downloader.downloadAll(urls);
            }
        };
        // No scheduler is given, so the walk and downloadAll run on the caller's thread before
        // this method returns; for example, skip(3) starts from the fourth subject.
        io.reactivex.Flowable.fromIterable(subjects).skip(currentPosition).subscribeWith(subscriber);
        addDisposable(subscriber);
    }

    /**
     * interval first fires after the given delay, and the handler disposes the subscription
     * straight away, so this acts as a one-shot timer; the match result decides whether a new one
     * starts.
     */
    private void startFaceTimeout(int seconds) {
        faceTimeoutDisposable = io.reactivex.Flowable.interval(seconds, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    binding.innerLayout.cameraView.captureImage(cameraCallback);
                    cancelFaceTimeout();
                });
    }

    private void onClick(View view) {
        if (view.getId() == R.id.back_iv) {
            showQuitDialog();
        }
    }

    /**
     * Confirming the dialog marks the test as quitting, calls interruptTest, pauses audio, cancels
     * the pending subject switch and posts StopDownTimerEvent; this method itself does not finish
     * the activity.
     */
    private void showQuitDialog() {
        QuitTestFragment.newInstance(() -> {
            isQuiting = true;
            viewModel.interruptTest(testId);

            if (mediaPlayer != null) {
                mediaPlayer.pause();
            }
            if (subjectDisposable != null && !subjectDisposable.isDisposed()) {
                subjectDisposable.dispose();
            }
            RxBus.getInstance().post(new StopDownTimerEvent());
        }).show(getSupportFragmentManager(), "");
    }

    private void cancelCountdown() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    /**
     * Turns a captured frame into a compressed JPEG for matching: saving and Luban compression run
     * on an io thread, and the file path goes to matchFaceNoLifecycle on the main thread.
     */
    private CameraKitEventCallback<CameraKitImage> cameraCallback = image -> {
        if (image != null) {
            // Kept in a field so onDestroy can recycle the last captured bitmap.
            capturedBitmap = image.getBitmap();
            if (capturedBitmap != null) {
                String outputDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                addDisposable(io.reactivex.Flowable.just(capturedBitmap).map(bitmap -> {
                            // The file is named after the current time in milliseconds, so
                            // captures made in different milliseconds get different files.
                            return FileUtils.saveBitmap(this, System.currentTimeMillis() + ".jpg", capturedBitmap);
                        })
                        .filter(file -> file != null && !TextUtils.isEmpty(file.getAbsolutePath()))
                        .map(file -> {
                            Luban.Builder builder = Luban.with(this);
                            // Luban leaves files below 100 KB uncompressed.
                            builder.ignoreBy(100);
                            builder.setTargetDir(outputDir);
                            builder.load(file);
                            return builder.get(file.getAbsolutePath());
                        })
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(file -> viewModel.matchFaceNoLifecycle(file.getAbsolutePath())));
            }
        }
    };

    private void cancelFaceTimeout() {
        if (faceTimeoutDisposable != null && !faceTimeoutDisposable.isDisposed())
            faceTimeoutDisposable.dispose();
    }

    private void submitAnswers() {
        // When offline, one attempt is used and the no-network screen opens, but the upload call
        // below still runs.
        if (!DensityUtils.isNetworkAvailable()) {
            handleExitRequest(2);
        }
        viewModel.uploadAnswers(answers);
    }

    /**
     * Each entry maps a question ID (the key) to a choice value; every pair becomes an AnswerBean
     * with an empty text part, and then the whole pending list is uploaded.
     */
    public void recordAnswers(SparseArray<Integer> sparseArray) {
        if (sparseArray == null || sparseArray.size() == 0) {
            return;
        }
        for (int i = 0; i < sparseArray.size(); i++) {
            AnswerBean answerBean = new AnswerBean(sparseArray.keyAt(i), testId, sparseArray.valueAt(i), "");
            answers.add(answerBean);
        }

        submitAnswers();
    }

    public void recordTextAnswer(int id, int type, String recorderPath) {
        Log.d("AnswerLog", id + "-->" + type + "-->" + recorderPath);
        // A type-0 answer without a recording is dropped; other types go on with an empty string.
        if (type == 0 && (TextUtils.isEmpty(recorderPath))) {
            return;
        }
        // Base64 encoding of the file runs on an io thread; adding the answer and submitting
        // happen back on the main thread, where answers is used.
        addDisposable(io.reactivex.Flowable.just(recorderPath).observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(s -> {
                    if (!TextUtils.isEmpty(s)) {
                        String encodePath = Base64Util.encodePath(s);
                        return TextUtils.isEmpty(encodePath) ? "" : encodePath;
                    }
                    return "";
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // Encoding can yield an empty result, so the type-0 rule is checked again
                    // after it.
                    if (type == 0 && TextUtils.isEmpty(s)) return;
                    answers.add(new AnswerBean(id, testId, type, s));
                    submitAnswers();
                }));
    }

    /**
     * A single MediaPlayer is reused; reset returns it to the idle state that setDataSource needs,
     * and playback starts in onPrepared once the asynchronous prepare completes.
     */
    public void playAudio(String url) {
        Log.d(TAG, url);
        if (mediaPlayer == null)
            mediaPlayer = new MediaPlayer();

        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    startPlayback();
                }
            });
        } catch (IOException e) {
            // A bad source only logs the error, and no audio plays.
            e.printStackTrace();
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(android.R.color.transparent);
        immersionBar.statusBarDarkFont(true);
        immersionBar.fitsSystemWindows(false);
        immersionBar.init();
    }

    protected int getLayoutId() {
        return R.layout.activity_test;
    }

    /**
     * Takes the subjects from the intent and starts the test; the test ID observer then shows the
     * first subject, or loads the subjects if the intent had none.
     */
    protected void initData() {
        subjects = getIntent().getParcelableArrayListExtra("testSubjectList");
        viewModel.startTest();
    }

    @Override
    public void onBackPressed() {
        showQuitDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
        binding.setClickListener(v -> onClick(v));
        binding.titleView.setText(String.format(getStringById(R.string.group_and_level),
                PreferenceUtils.getString(this, "group"), PreferenceUtils.getString(this, "levelName")));
        // Must be created before initData, which calls startTest on it.
        viewModel = new ViewModelProvider(this).get(TestViewModel.class);

        // A fresh launch starts the test; a recreated activity restores position and answers
        // instead, so startTest is not called again.
        if (savedInstanceState == null) {
            initData();
        } else {
            isFirstLoad = savedInstanceState.getBoolean("isFirstLoad");
            currentGroupPosition = savedInstanceState.getInt("currentGroupPosition");
            currentSubject = savedInstanceState.getInt("currentSubject");
            testId = savedInstanceState.getString("testId");
            faceStatus = savedInstanceState.getBoolean("faceStatus");
            isQuiting = savedInstanceState.getBoolean("isQuiting");
            isEndTest = savedInstanceState.getBoolean("isEndTest");
            remainCount = savedInstanceState.getInt("remainCount");
            subjects = savedInstanceState.getParcelableArrayList("testSubjectList");
            answers = savedInstanceState.getParcelableArrayList("answerList");
            if (subjects != null) {
                // A restored position of -1 is clamped to 0, so preloading starts at the first
                // subject.
                preloadResources(currentSubject < 0 ? 0 : currentSubject);
            }
        }
        fragmentManager = getSupportFragmentManager();
        observeViewModel();

        // Rounds the camera preview's corners by 5 dp; outline clipping needs API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.innerLayout.cameraView.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.dp2px(5.0F));
                }
            });
            binding.innerLayout.cameraView.setClipToOutline(true);
        }
        // The camera keeps running but stays invisible until a failed match makes it visible.
        binding.innerLayout.cameraView.setAlpha(0f);
    }

    /**
     * Frees the player, the last captured bitmap and the downloader before the base class tears
     * down.
     */
    @Override
    protected void onDestroy() {

        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (capturedBitmap != null) {
            capturedBitmap.recycle();
        }

        if (downloader != null) {
            downloader.dispose();
        }

        super.onDestroy();
    }

    /**
     * Everything timed stops while paused: audio, the pending subject switch, both face timers and
     * the camera. showFaceSuccess also resets faceStatus, so a failure before the pause no longer
     * counts toward exit.
     */
    @Override
    protected void onPause() {

        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
        if (subjectDisposable != null && !subjectDisposable.isDisposed()) {
            subjectDisposable.dispose();
        }
        cancelFaceTimeout();
        cancelCountdown();
        binding.innerLayout.cameraView.stop();
        showFaceSuccess();
        super.onPause();

        // The screen may sleep again while paused; onResume sets the flag back.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onResume() {

        // After the first resume, a set inForeground flag while the test is still running counts
        // as leaving the app: the flag is cleared and an attempt is used.
        if (!isFirstLoad && OCTApplication.inForeground && !isEndTest && !isQuiting) {
            // APP返回来
            OCTApplication.inForeground = false;
            handleExitRequest(3);
        } else {
            // Otherwise the camera restarts along with a fresh 30-second capture timer.
            binding.innerLayout.cameraView.start();
            startFaceTimeout(30);

            // On the first resume nothing is shown here, because the view model observers show the
            // first subject.
            if (!isFirstLoad) {
                // Dropping the group position makes showNextSubject move to the next top-level
                // subject; for example, a pause during subject index 2 or one of its children
                // resumes at index 3.
                if (currentGroupPosition != -1) {//重新加载群体数据
                    currentGroupPosition = -1;
                }
                showNextSubject();
            } else isFirstLoad = false;
        }
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * These keys must match the ones read back in onCreate.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isFirstLoad", isFirstLoad);
        outState.putInt("currentGroupPosition", currentGroupPosition);
        outState.putInt("currentSubject", currentSubject);
        outState.putString("testId", testId);
        outState.putBoolean("faceStatus", faceStatus);
        outState.putBoolean("isQuiting", isQuiting);
        outState.putBoolean("isEndTest", isEndTest);
        outState.putInt("remainCount", remainCount);
        outState.putParcelableArrayList("testSubjectList", subjects);
        outState.putParcelableArrayList("answerList", answers);
    }

    @Override
    protected void onStop() {
        stopAudio();
        super.onStop();
    }

    /**
     * Called once the player has finished preparing.
     */
    public void startPlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    /**
     * Advances the test after a 100 ms delay on the main thread; any pending switch is replaced
     * first, so several calls inside that window move only one step.
     */
    public void showNextSubject() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
        // With no subjects there is nothing to advance, which also covers calls made before the
        // list arrives.
        if (subjects == null || subjects.size() == 0) return;

        if (subjectDisposable != null && !subjectDisposable.isDisposed()) {
            subjectDisposable.dispose();
        }
        subjectDisposable = io.reactivex.Flowable.timer(100L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(delay -> {
                    // A quit confirmed during the delay cancels this step.
                    if (isQuiting) return;

                    // Inside a group with children left, the next child is shown and the position
                    // advances; after the last child the position equals the list size, so the
                    // next call moves on.
                    if (currentGroupPosition != -1 && subQuestions != null && subQuestions.size() > 0 && currentGroupPosition < subQuestions.size()) {
                        showSubject(subQuestions.get(currentGroupPosition));
                        currentGroupPosition++;
                    } else {
                        currentGroupPosition = -1;
                        currentSubject++;
                        // Integer percentage of subjects passed: with 10 subjects, moving to index
                        // 3 shows 30, and passing the last one sets 100.
                        binding.progressBar.setProgress(100 * currentSubject / subjects.size());
                        if (currentSubject < subjects.size()) {
                            TestSubjectBean bean = subjects.get(currentSubject);
                            // Layouts 6 and 5 are group subjects: the parent is shown first, then
                            // its children on later calls, starting at position 0.
                            if (bean.getLayout() == 6 || bean.getLayout() == 5) {
                                if (bean.getQuestions() != null) {
                                    subQuestions = (ArrayList<TestSubjectBean>) bean.getQuestions();
                                    currentGroupPosition = 0;
                                    for (TestSubjectBean questionsBean : subQuestions) {
                                        questionsBean.setPicture_url(bean.getPicture_url()); //组合题共用题干
                                    }
                                }
                            }
                            showSubject(bean);
                        } else {
                            // The end of the test: the end layout appears, the face timers stop
                            // and the test is marked as ended.
                            Log.d(TAG, "考试结束");
                            binding.contentLayout.rootLayout.setVisibility(View.VISIBLE);
                            cancelFaceTimeout();
                            if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
                                countdownDisposable.dispose();
                            }
                            isEndTest = true;

                            // With nothing pending, the test is ended at once and a leftover
                            // fallback timer is dropped.
                            if (answers.size() == 0) {
                                if (submitDisposable != null && !submitDisposable.isDisposed()) {
                                    submitDisposable.dispose();
                                }

                                if (!endTestRequested) {
                                    endTestRequested = true;
                                    viewModel.endTest(testId);//测试结束请求
                                }
                            } else {
                                // Otherwise the pending answers are resent and the code waits for
                                // confirmations; if the list has not emptied within three minutes,
                                // endTest is sent anyway.
                                submitAnswers();
                                submitDisposable = io.reactivex.Flowable.timer(3L, TimeUnit.MINUTES)
                                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                        .subscribe(fallback -> {
                                            if (!endTestRequested) {
                                                endTestRequested = true;
                                                viewModel.endTest(testId);
                                            }
                                        });
                                addDisposable(submitDisposable);

                            }
                        }
                    }
                });
        addDisposable(subjectDisposable);
    }

    public void stopAudio() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    /**
     * Connects the view model's results to this screen; LiveData gives each observer the latest
     * value when it registers, so results started by initData still arrive.
     */
    private void observeViewModel() {
        // A new subject list restarts preloading from the first subject and shows the next one.
        viewModel.getTestSubjects().observe(this, testSubjectBeans -> {
            subjects = testSubjectBeans;
            preloadResources(0);
            showNextSubject();
        });
        viewModel.getTestId().observe(this, newTestId -> {
            testId = newTestId;
            // Stored under "testId" so TestCancelledActivity can interrupt this test.
            PreferenceUtils.putString(this, "testId", newTestId);

            // If the subjects came with the intent, the first one is shown now; otherwise they are
            // requested and their observer shows it.
            if (subjects != null) {
                showNextSubject();
            } else {
                viewModel.loadTestSubjects();
            }
        });

        // 接口完成，跳转到完成页面
        viewModel.getEndTestDone().observe(this, done -> {
            // The end screen opens only after the last subject has passed; in every case
            // FinishTestReadyEvent is posted and the activity finishes.
            if (isEndTest) IntentUtils.startActivity(this, EndTestActivity.class);
            RxBus.getInstance().post(new FinishTestReadyEvent());//发布结束考试消息
            finish(); // 结束当前页面
        });

        viewModel.getLoadingState().observe(this, this::showLoading);

        viewModel.getFaceMatch().observe(this, faceMatchBean -> {
            // A first failure gives one visible retry; a second failure in a row goes to exit
            // handling.
            if (!faceMatchBean.isPass()) {
                if (!faceStatus) {
                    handleExitRequest(1);
                    return;
                }
                faceStatus = false;
                binding.iconView.setImageResource(R.mipmap.icon_access_failed);
                binding.innerLayout.cameraView.setAlpha(1f);
                binding.innerLayout.firstTextView.setText("5");

                // The text starts at 5; ticks 0 to 3 show 4, 3, 2 and 1, and tick 4, five seconds
                // in, captures a new image and shows the authenticating message.
                countdownDisposable = io.reactivex.Flowable.interval(1L, TimeUnit.SECONDS)
                        .take(5L)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(tick -> {
                            if (tick == 4) {
                                binding.innerLayout.cameraView.captureImage(cameraCallback);
                                cancelCountdown();
                                binding.innerLayout.firstTextView.setText(getStringById(R.string.authenticating));
                            } else {
                                binding.innerLayout.firstTextView.setText(4 - tick + "");
                            }
                        });
            } else {
                // A pass hides the camera again and schedules the next capture in 30 seconds.
                showFaceSuccess();
                startFaceTimeout(30);
            }
        });

        // Each confirmed question ID removes one pending answer with that ID; the break stops
        // iterating over a list that was just changed.
        viewModel.getQuestionIds().observe(this, questionIds -> {
            if (questionIds != null) {
                for (Integer questionId : questionIds) {
                    for (AnswerBean answer : answers) {
                        if (questionId == answer.getQuestionID()) {
                            answers.remove(answer);
                            break;
                        }
                    }
                }
            }
            // This is the normal completion path: once the test has ended and every answer is
            // confirmed, endTest is sent.
            if (isEndTest && answers.size() == 0 && !endTestRequested) {
                endTestRequested = true;
                viewModel.endTest(testId);//测试结束请求
            }
            Log.d(TAG, answers.toString());
        });
    }

    /**
     * Restores the passed state: success icon, faceStatus set to true and a hidden camera.
     */
    private void showFaceSuccess() {
        binding.iconView.setImageResource(R.mipmap.icon_access_succeed);
        faceStatus = true;
        binding.innerLayout.cameraView.setAlpha(0f);
    }
}
