/*
 * Abstract binding for a list screen with an image, a swipe-to-refresh layout, a RecyclerView and
 * an included empty-state binding. It declares a ReportViewModel presenter and a click listener as
 * layout variables. Subclasses store them and bind them to the views.
 */
package com.cts.oct.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cts.oct.ui.report.viewmodel.ReportViewModel;

public abstract class EmptyListBinding extends ViewDataBinding {
  protected ReportViewModel mPresenter;

  protected View.OnClickListener mClickListener;

  public final ImageView imageView;

  public final TextItemBinding emptyView;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  /**
   * The included empty view arrives as its own TextItemBinding rather than as a plain View, so its
   * variables can be set separately.
   */
  protected EmptyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextItemBinding emptyView, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.emptyView = emptyView;
    // Links the included binding to this one as its container, so its rebinds are tied to this
    // parent binding.
    setContainedBinding(this.emptyView);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Implementations store the presenter in mPresenter and schedule a rebind.
   */
  public abstract void setPresenter(ReportViewModel presenter);

  /**
   * Implementations store the listener in mClickListener and schedule a rebind.
   */
  public abstract void setClickListener(View.OnClickListener clickListener);
}
