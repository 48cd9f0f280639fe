// Stand-in for PopupBridge (com.braintreepayments.popupbridge): a plain stand-in, not the real
// library. It opens no pop-up and pays nothing.
package com.braintreepayments.popupbridge;

import android.app.Activity;
import android.webkit.WebView;

public class PopupBridge {

    private PopupBridge() {
    }

    public static PopupBridge newInstance(Activity activity, WebView webView) {
        // Leaves the web view untouched, unlike the library.
        return new PopupBridge();
    }
}
