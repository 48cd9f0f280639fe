/*
 * Abstract binding with no view fields, only a protected PromotionsBean for a subclass to bind
 * into its layout.
 */
package com.cts.oct.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cts.oct.model.bean.PromotionListBean;

public abstract class PromotionItemBinding extends ViewDataBinding {

    protected PromotionListBean.PromotionsBean mPromotion;

    protected PromotionItemBinding(Object _bindingComponent, View _root, int _localFieldCount){
        super(_bindingComponent, _root, _localFieldCount);
    }

}
