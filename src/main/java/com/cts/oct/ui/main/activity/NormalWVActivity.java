/*
 * Shows a web page or an inline HTML string in a WebView, with a progress bar and a title taken
 * from the page. The "url" extra is loaded directly when it starts with http; otherwise it is
 * treated as HTML markup. An optional "bodyData" map is kept for one fixed payment URL: when the
 * page requests that URL, WebClient posts the map as multipart form fields through the shared
 * OkHttp client and returns the response to the WebView. Links with other schemes leave the
 * WebView, back steps through web history before closing, and onDestroy detaches and destroys the
 * WebView before the base teardown.
 */
package com.cts.oct.ui.main.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cts.oct.R;
import com.cts.oct.base.BaseBindingActivity;
import com.cts.oct.databinding.WebViewBinding;
import com.cts.oct.model.http.RetrofitClient;
import com.gyf.immersionbar.ImmersionBar;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.MultipartBody;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Map;

public class NormalWVActivity extends BaseBindingActivity<WebViewBinding> {

    /**
     * Used as the WebView's user agent and also on the intercepted payment POST, so both requests
     * identify themselves the same way.
     */
    private String userAgent = "android";

    private WebView webView;
    private String url;
    /**
     * Form fields for the intercepted payment POST. It is null when the extra is absent, in which
     * case the form is sent with no parts.
     */
    private HashMap<String, String> bodyData;

    private void onClick(View view) {
        finish();
    }

    private void goBackOrFinish() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * JavaScript and file access are on, but file URLs may not reach other files or other origins.
     * Caching is off so every load goes to the network. Remote debugging is enabled only when the
     * app is built debuggable.
     */
    private void initWebSettings() {
        WebSettings s = webView.getSettings();
        s.setJavaScriptEnabled(true);

        s.setAllowFileAccess(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            s.setAllowFileAccessFromFileURLs(false);
            s.setAllowUniversalAccessFromFileURLs(false);
        }
        s.setNeedInitialFocus(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            s.setLoadsImagesAutomatically(true);
        } else {
            s.setLoadsImagesAutomatically(false);
        }

        s.setUserAgentString(userAgent);
        s.setNeedInitialFocus(true);
        s.setDefaultTextEncodingName("UTF-8");
        s.setCacheMode(WebSettings.LOAD_NO_CACHE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ApplicationInfo appInfo = getApplicationInfo();
            if (0 != (appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE))
                WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.color_e7ebef);
        immersionBar.statusBarDarkFont(true);
        immersionBar.fitsSystemWindows(true);
        immersionBar.init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wv_normal;
    }

    @Override
    public void initViews() {
        binding.setClickListener(this::onClick);
        webView = binding.webView;
        com.braintreepayments.popupbridge.PopupBridge.newInstance(this, webView);
        initWebSettings();
        webView.setWebViewClient(new WebClient());
        webView.setWebChromeClient(new ChromeClient());

        url = getIntent().getStringExtra("url");
        // This is an unchecked cast, so the sender must put a HashMap; any other Serializable
        // fails here with a ClassCastException.
        bodyData = (HashMap<String, String>) getIntent().getSerializableExtra("bodyData");
        // Without a URL nothing is loaded and the page stays blank.
        if (TextUtils.isEmpty(url)) return;

        // frameLayout is hidden when bodyData is present and shown otherwise.
        binding.frameLayout.setVisibility(bodyData != null ? View.GONE : View.VISIBLE);

        // startsWith("http") alone already matches https. Anything else, for example "<p>Hi</p>",
        // goes to loadData as UTF-8 HTML.
        if (url.startsWith("https") || url.startsWith("http")) {
            webView.loadUrl(url);
        } else {
            webView.loadData(url, "text/html; charset=UTF-8", null);
        }
    }

    @Override
    public void onBackPressed() {
        goBackOrFinish();
    }

    @Override
    protected void onDestroy() {
        // The WebView is removed from its parent before destroy() and the field is cleared. super
        // runs last, after the view is gone.
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    class ChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar hides; any lower value shows it with that progress, for example 40
            // fills 40 of the default maximum of 100.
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

            // Titles containing a slash, such as a URL-like title, are skipped, so the title view
            // keeps its previous text.
            if (!title.contains("/")) {
                binding.titleView.setText(title);
            }
        }
    }

    class WebClient extends WebViewClient {

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            // Only this exact URL string is replaced. Any other URL, including one with a query
            // string added, falls through to the normal load.
            if ("https://www.sample-host.example/app/payment/webpay".equals(url)) {
                try {
                    OkHttpClient client = RetrofitClient.getInstance().getOkHttpClient();
                    MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
                    bodyBuilder.setType(MultipartBody.FORM);
                    if (bodyData != null && bodyData.size() > 0) {
                        for (Map.Entry<String, String> entry : bodyData.entrySet()) {
                            bodyBuilder.addFormDataPart(entry.getKey(), entry.getValue());
                        }
                    }
                    MultipartBody body = bodyBuilder.build();
                    Request.Builder requestBuilder = new Request.Builder();
                    // The oct.payment.url system property can override the target; otherwise the
                    // intercepted URL is used.
                    requestBuilder.url(System.getProperty("oct.payment.url", url));
                    requestBuilder.post(body);
                    requestBuilder.addHeader("Content-Type", "multipart/form-data");
                    // Any User-Agent already on the builder is dropped and replaced with
                    // userAgent.
                    requestBuilder.removeHeader("User-Agent");
                    requestBuilder.addHeader("User-Agent", userAgent);
                    Response response = client.newCall(requestBuilder.build()).execute();

                    String CONTENT_ENCODING = "utf-8";
                    // The mime type is always text/html, whatever the server sends, and the
                    // WebView reads the body stream itself.
                    return new WebResourceResponse("text/html",
                            response.header("content-encoding", CONTENT_ENCODING),
                            response.body().byteStream());
                } catch (MalformedURLException e) {
                    // On a failed request the exception is only logged, and the WebView then loads
                    // the URL itself through super, without the form fields.
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    if ("oct://goApp".equals(url)) {
                        finish();
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    }
                    return true;
                }
            } catch (Exception e) {
                return true;
            }
            view.loadUrl(url);
            return true;
        }

    }

}
