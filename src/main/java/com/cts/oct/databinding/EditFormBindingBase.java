/*
 * Abstract binding base that keeps typed references to a form's icon, name, phone and code inputs
 * and its submit button for callers. It declares the click-listener setter that a subclass
 * implements.
 */
package com.cts.oct.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EditFormBindingBase extends ViewDataBinding {

    public final ImageView iconIv;
    public final EditText nameEt;
    public final EditText phoneEt;
    public final Button submitBtn;
    public final EditText codeEt;
    /**
     * Protected so a subclass can read the current listener while binding; this class never reads
     * it.
     */
    protected View.OnClickListener mClickListener;

    protected EditFormBindingBase(Object bindingComponent, View root, int localFieldCount
            , ImageView iconIv
            , TextView nameTv
            , EditText nameEt
            , EditText phoneEt
            , Button submitBtn
            , EditText codeEt
            , TextView codeTv
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconIv = iconIv;
        this.nameEt = nameEt;
        this.phoneEt = phoneEt;
        this.submitBtn = submitBtn;
        this.codeEt = codeEt;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
