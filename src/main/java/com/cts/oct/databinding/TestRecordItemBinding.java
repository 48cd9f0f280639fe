/*
 * Abstract binding for one test-record item in a list. It exposes its name, date, score, icon,
 * nested RecyclerView, detail layout and action layout. It declares a ProfileViewModel presenter,
 * a click listener and a TestRecordBean record as layout variables. Subclasses implement the
 * setters to store each one and bind it to these views.
 */
package com.cts.oct.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cts.oct.model.bean.TestRecordBean;
import com.cts.oct.viewmodel.ProfileViewModel;

public abstract class TestRecordItemBinding extends ViewDataBinding {
  protected ProfileViewModel mPresenter;

  protected View.OnClickListener mClickListener;

  protected TestRecordBean mRecord;

  public final LinearLayout actionLayout;

  public final TextView dateText;

  public final LinearLayout detailLayout;

  public final ImageView iconImage;

  public final TextView nameText;

  public final RecyclerView recyclerView;

  public final TextView scoreText;

  /**
   * The concrete subclass passes every view it located, and only the ones assigned below become
   * public fields.
   */
  protected TestRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, TextView titleText, ImageView iconImage, CardView titleCard,
      RecyclerView recyclerView, TextView scoreText, LinearLayout detailLayout,
      LinearLayout actionLayout, CardView itemCard, ImageView extraImage, View divider,
      TextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.iconImage = iconImage;
    this.recyclerView = recyclerView;
    this.scoreText = scoreText;
    this.detailLayout = detailLayout;
    this.actionLayout = actionLayout;
    this.dateText = dateText;
  }

  /**
   * Implementations store the presenter in mPresenter and request a rebind.
   */
  public abstract void setPresenter(ProfileViewModel presenter);

  /**
   * Implementations store the listener in mClickListener and request a rebind.
   */
  public abstract void setClickListener(View.OnClickListener clickListener);

  /**
   * Implementations store the record in mRecord so the bound texts and the list can be refreshed
   * from it.
   */
  public abstract void setRecord(TestRecordBean record);
}
