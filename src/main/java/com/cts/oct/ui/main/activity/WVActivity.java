/*
 * Shows a web page whose address comes from the "url" intent extra, with JavaScript on and caching
 * off, and adds the height of the top screen area as an h query parameter. initViews sets up the
 * settings and both clients first. It then measures that height: from the display cutout on API
 * 28+, once the decor view has been laid out, or from the status bar height on older versions.
 * Only after measuring does it load the page, so the load always waits for the measure. Link taps
 * stay inside the same WebView, and a progress bar tracks loading. Back walks the WebView history
 * before closing, and onDestroy detaches and destroys the WebView.
 */
package com.cts.oct.ui.main.activity;

import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cts.oct.R;
import com.cts.oct.base.BaseBindingActivity;
import com.cts.oct.databinding.WebBaseBinding;
import com.cts.oct.util.StatusBarUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public class WVActivity extends BaseBindingActivity<WebBaseBinding> {

    private WebView webView;

    private String url;

    /**
     * Pixel height sent to the page as h; set just before each load in initViews, and 0 when no
     * cutout is found on API 28+.
     */
    private int safeTopInset;

    /**
     * 附加高度参数
     * @param url 原始URL
     * @param height 高度值
     * @return 附加后的URL
     */
    private String appendHeightParam(String url, int height) {
        // The separator depends on whether a query string already exists: "page" with 88 gives
        // "page?h=88", and "page?a=1" gives "page?a=1&h=88". An empty or null url comes back
        // unchanged, with no parameter.
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        return url + (url.contains("?") ? "&h=" : "?h=") + height;
    }

    /**
     * Bound as the layout's click listener; any view routed here closes the activity.
     */
    private void onClick(View view) {
        finish();
    }

    /**
     * 返回上一页或关闭页面
     */
    private void goBackOrFinish() {
        // Hardware Back moves through the WebView's own history first, so only Back on the first
        // page leaves the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * 配置WebView设置
     */
    private void configureWebSettings() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);

        // 禁用文件URL访问
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            //setAllowFileAccessFromFileURLs 是 Android API 16 (Android 4.1) 引入的方法。如果你的 minSdkVersion 低于 16，而直接调用会报错。
            //Build.VERSION_CODES.JELLY_BEAN 是 Android API 版本。等于16。
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }

        webSettings.setNeedInitialFocus(true);
        // 自动加载图片（仅限Android 4.4及以上）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }
        // Replaces the whole user agent string with the single token "Android" instead of the
        // WebView default.
        webSettings.setUserAgentString("Android");  // 设置用户代理
        webSettings.setNeedInitialFocus(true);
        webSettings.setDefaultTextEncodingName("UTF-8");  // 设置默认编码
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);  // 关闭缓存
    }

    /**
     * 初始化沉浸式状态栏
     */
    @Override
    protected void initImmersionBar() {
        // The transparent status bar, dark icons and fitsSystemWindows(false) let content draw
        // under the status bar, which is why the page is told the top inset height.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(android.R.color.transparent);
        immersionBar.statusBarDarkFont(true);
        immersionBar.fitsSystemWindows(false);
        immersionBar.init();
    }

    /**
     * 获取布局ID
     * @return 布局ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_wv;
    }

    /**
     * 初始化视图
     */
    @Override
    public void initViews() {
        // Settings and both clients are set before any loadUrl call, so the first load already
        // uses them.
        binding.setClickListener(this::onClick);
        // 初始化WebView
        webView = binding.webView;
        configureWebSettings();
        webView.setWebViewClient(new UrlLoadingClient());
        webView.setWebChromeClient(new ProgressChromeClient());

        // May be null when the extra is absent; appendHeightParam then returns it unchanged.
        url = getIntent().getStringExtra("url");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            View decor = getWindow().getDecorView();
            // The insets are read in a posted runnable because getRootWindowInsets returns null
            // until the view is attached, so the page loads after the first layout pass rather
            // than inside initViews.
            decor.post(() -> {
                // getDisplayCutout returns null on screens without a cutout; the page then gets
                // h=0.
                DisplayCutout cutout = decor.getRootWindowInsets().getDisplayCutout();
                if (cutout == null) {
                    Log.e("TAG", "不是刘海屏");
                    WVActivity.this.safeTopInset = 0;
                    webView.loadUrl(appendHeightParam(url, WVActivity.this.safeTopInset));
                    return;
                }
                Log.e("TAG", "安全区域距离屏幕左边的距离 SafeInsetLeft:" + cutout.getSafeInsetLeft());
                Log.e("TAG", "安全区域距离屏幕右部的距离 SafeInsetRight:" + cutout.getSafeInsetRight());
                Log.e("TAG", "安全区域距离屏幕顶部的距离 SafeInsetTop:" + cutout.getSafeInsetTop());
                Log.e("TAG", "安全区域距离屏幕底部的距离 SafeInsetBottom:" + cutout.getSafeInsetBottom());
                List<Rect> rects = cutout.getBoundingRects();
                int safeInsetTop = 0;
                if (rects == null || rects.size() == 0) {
                    Log.e("TAG", "不是刘海屏");
                } else {
                    Log.e("TAG", "刘海屏数量:" + rects.size());
                    // 只取第一个刘海区域的高度
                    for (Rect rect : rects) {
                        safeInsetTop = rect.bottom - rect.top;
                        break;
                    }
                }
                WVActivity.this.safeTopInset = safeInsetTop;
                webView.loadUrl(appendHeightParam(url, WVActivity.this.safeTopInset));
            });
        } else {
            // Below API 28 the status bar height is used instead, so older devices send a non-zero
            // h, while newer devices without a cutout send 0.
            WVActivity.this.safeTopInset = StatusBarUtils.getStatusBarHeight(WVActivity.this);
            webView.loadUrl(appendHeightParam(url, WVActivity.this.safeTopInset));
        }
    }

    /**
     * 处理回退按钮点击事件
     */
    @Override
    public void onBackPressed() {
        goBackOrFinish();
    }

    /**
     * 加载自定义进度的WebChromeClient
     */
    class ProgressChromeClient extends WebChromeClient {
        /**
         * Hides the bar at 100 and shows it with the value for any other progress, so a new
         * navigation makes it reappear.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                binding.progressBar.setVisibility(View.GONE);
            } else {
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }

    /**
     * 自定义WebViewClient
     */
    class UrlLoadingClient extends WebViewClient {
        /**
         * Loading the URL in the same view and returning true keeps every link inside this
         * WebView; these loads do not get the h parameter.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the WebView from its parent before destroying it and nulls the field, so the
        // view tree holds no destroyed WebView; all this runs before super.onDestroy.
        if (webView != null) {
            // 先从父布局移除，再销毁WebView
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) (parent)).removeView(webView);//Remove webView from parent view
            }
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
