/*
 * Fetches a URL into a local file through DataManager.service and reports onStart, onSuccess with
 * the file, or onFailure through a DownloadCallback. Before any network call, download asks
 * FileUtils.findFilePath where the url would be saved and hands back an existing copy if it is
 * fresh enough. Each network subscription goes into a lazily created CompositeDisposable that
 * dispose clears. downloadAll walks a list of URLs strictly one at a time, starting the next only
 * from the previous one's callback.
 */
package com.cts.oct.util;

import android.app.Activity;
import android.text.TextUtils;

import com.cts.oct.model.DataManager;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

public class FileDownloader {

    /**
     * Held weakly so the downloader does not keep the activity alive; download reads it on every
     * call and does nothing once it is gone.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Stays null until addDisposable first runs, which only happens for a network download, not a
     * cache hit.
     */
    private CompositeDisposable disposables;

    public FileDownloader(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public interface DownloadCallback {
        void onStart();

        void onSuccess(File file);

        void onFailure(String message);
    }

    private void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * clear() cancels pending subscriptions but leaves the container usable, so download can still
     * be called afterwards.
     */
    public void dispose() {
        if (disposables != null) {
            disposables.clear();
        }
    }

    public void download(final String url, final DownloadCallback callback) {
        Activity activity = activityRef.get();
        // An empty url or a lost activity returns with no callback at all, not even onFailure.
        if (!TextUtils.isEmpty(url) && activity != null) {
            String savedPath = FileUtils.findFilePath(activity, url);
            // A saved path equal to the url itself is treated as no local copy.
            if (!TextUtils.isEmpty(savedPath) && !url.equals(savedPath)) {
                File saveFile = new File(savedPath);
                if (saveFile.exists()) {
                    long lastModify = saveFile.lastModified();
                    // Ages are in milliseconds: 259200000 is 3 × 86,400,000, so a file modified 71
                    // hours ago is returned at once while one modified 73 hours ago is fetched
                    // again.
                    long now = System.currentTimeMillis();
                    // a local copy younger than three days is reused
                    if (now - lastModify < 259200000L) {
                        if (callback != null) {
                            // On a cache hit onSuccess runs synchronously on the caller's thread
                            // and onStart is never called.
                            callback.onSuccess(saveFile.getAbsoluteFile());
                        }
                        return;
                    }
                }
            }
            // map writes the response body to disk with FileUtils.downloadFile and passes the
            // resulting file on; threading comes from RxUtils.applySchedulers, and onStart fires
            // when the subscription begins.
            Flowable upstream = DataManager.service
                    .download(url)
                    .map(body -> {
                        System.out.println(Thread.currentThread().getName());
                        return FileUtils.downloadFile(activity, body, url);
                    })
                    .compose(RxUtils.applySchedulers())
                    .doOnSubscribe(subscription -> {
                        if (callback != null) {
                            callback.onStart();
                        }
                    });
            io.reactivex.subscribers.DisposableSubscriber<File> callbackWrapper = new io.reactivex.subscribers.DisposableSubscriber<File>() {
                @Override
                public void onNext(File file) {
                    System.out.println(Thread.currentThread().getName());
                    if (file == null) {
                        // A null file is turned into an error, so the caller sees onFailure with
                        // "save file failure".
                        onError(new Throwable("save file failure"));
                        return;
                    }
                    if (callback != null) {
                        callback.onSuccess(file.getAbsoluteFile());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (callback != null) {
                        // getMessage() is forwarded as is and can be null for exceptions created
                        // without a message.
                        callback.onFailure(e.getMessage());
                    }
                }

                @Override
                public void onComplete() {

                }
            };
            upstream.subscribeWith(callbackWrapper);
            // Registering the subscriber lets dispose() cancel an in-flight download, after which
            // the callback hears nothing more.
            addDisposable(callbackWrapper);
        }
    }

    /**
     * Modifies the caller's list: after each download, successful or not, the head is removed and
     * the method recurses, so the list ends holding only its last URL. If a download is skipped
     * for an empty url or a lost activity, no callback fires and the chain stops there.
     */
    public void downloadAll(List<String> urls) {
        if (urls == null || urls.size() == 0) {
            return;
        }
        download(urls.get(0), new DownloadCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                if (urls.size() > 1) {
                    urls.remove(0);
                    downloadAll(urls);
                }
            }

            @Override
            public void onFailure(String message) {
                if (urls.size() > 1) {
                    urls.remove(0);
                    downloadAll(urls);
                }
            }
        });
    }
}
