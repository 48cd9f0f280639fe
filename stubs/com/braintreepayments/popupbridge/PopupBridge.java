// Stand-in for PopupBridge (com.braintreepayments.popupbridge): a plain stand-in, not the real
// library. It opens no pop-up and pays nothing; it only keeps the activity and the web view.
package com.braintreepayments.popupbridge;

import android.app.Activity;
import android.webkit.WebView;

public class PopupBridge {

    private final Activity activity;
    private final WebView webView;

    private PopupBridge(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    public static PopupBridge newInstance(Activity activity, WebView webView) {
        return new PopupBridge(activity, webView);
    }
}
