/*
 * Base binding for the full-screen web layout: it exposes the loading bar and web view, and holds
 * the listener that a subclass binds to the back icon in setClickListener.
 */
package com.cts.oct.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a full-screen web page with a back icon and a loading bar.
 */
public abstract class WebBaseBinding extends ViewDataBinding {

    /**
     * Last value passed to setClickListener; the subclass reads it when it rebinds.
     */
    protected View.OnClickListener mClickListener;

    public final ProgressBar progressBar;

    public final WebView webView;

    protected WebBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.webView = webView;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
