/*
 * Base binding for the titled web layout: it exposes the title bar, title text, loading bar and
 * web view passed in by a subclass, and holds the back-icon listener set through setClickListener.
 */
package com.cts.oct.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a web page under a title bar. frameLayout is the title bar, titleView its text.
 */
public abstract class WebViewBinding extends ViewDataBinding {

    /**
     * Stored by the subclass's setClickListener and read at its next rebind.
     */
    protected View.OnClickListener mClickListener;

    public final FrameLayout frameLayout;

    public final ProgressBar progressBar;

    public final TextView titleView;

    public final WebView webView;

    protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout, ProgressBar progressBar, TextView titleView, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.webView = webView;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
