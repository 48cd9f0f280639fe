/*
 * Abstract binding for a list screen with an image, a swipe-to-refresh layout and a RecyclerView.
 * It declares a ReportViewModel presenter and a click listener as layout variables, and subclasses
 * implement the setters that store and bind them.
 */
package com.cts.oct.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cts.oct.ui.report.viewmodel.ReportViewModel;

public abstract class ListBinding extends ViewDataBinding {
  protected ReportViewModel mPresenter;

  protected View.OnClickListener mClickListener;

  public final ImageView imageView;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  /**
   * The views are located by the concrete subclass and passed in here, where they are kept as
   * final public fields.
   */
  protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Implementations store the presenter in mPresenter and request a rebind.
   */
  public abstract void setPresenter(ReportViewModel presenter);

  /**
   * Implementations store the listener in mClickListener and request a rebind.
   */
  public abstract void setClickListener(View.OnClickListener clickListener);
}
