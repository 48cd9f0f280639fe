/*
 * Binds one question item layout to a TestSubjectBean and an optional click listener. Bean
 * property changes arrive through a single observer slot and set dirty bits. executeBindings then
 * formats the question number and title into contentText and uses the checked flag to pick the
 * item's background, button label, label colour and whether an image is shown. The click listener
 * reaches rootLayout through a reused DelegatingClickListener.
 */
package com.cts.oct.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.cts.oct.BR;
import com.cts.oct.R;
import com.cts.oct.model.bean.TestSubjectBean;

public class QuestionItemBinding extends TestSubjectBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits: 1 a whole-bean change or a new bean, 2 the click listener, 4 questionNo, 8
     * title, 16 checked, 32 a full rebind. It starts at -1 until the constructor's invalidateAll
     * sets 32.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout mboundView0;
    private final ImageView mboundView3;
    private DelegatingClickListener mOldClickListener;

    public QuestionItemBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings collects 5 views; with no sIncludes or sViewsWithIds, every one is found by
        // its binding tag.
        this(bindingComponent,
                view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private QuestionItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 reserves a single observer slot, which holds the bean.
        super(bindingComponent, view, 1, (LinearLayout) bindings[2], (TextView) bindings[4], (TextView) bindings[1]);
        rootLayout.setTag(null);
        titleText.setTag(null);
        mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView3 = (ImageView) bindings[3];
        mboundView3.setTag(null);
        contentText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Turns a bean property notification into a dirty bit. BR._all marks bit 1, which falls in
     * every bean mask, so a whole-bean change refreshes everything; an unknown property id returns
     * false and triggers no rebind.
     */
    private boolean onBeanChanged(TestSubjectBean testsubjectbean, int fieldId) {
        switch (fieldId) {
            default:
                return false;
            case BR._all:
                synchronized (this) {
                    mDirtyFlags = mDirtyFlags | 1L;
                }
                return true;
            case BR.checked:
                synchronized (this) {
                    mDirtyFlags = mDirtyFlags | 16L;
                }
                return true;
            case BR.questionNo:
                synchronized (this) {
                    mDirtyFlags = mDirtyFlags | 4L;
                }
                return true;
            case BR.title:
                synchronized (this) {
                    mDirtyFlags = mDirtyFlags | 8L;
                }
                return true;
        }
    }

    @Override
    protected void executeBindings() {
        long l;
        synchronized (this) {
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TestSubjectBean testsubjectbean = bean;
        android.view.View.OnClickListener onClickListener_ = clickListener;
        int visibility = 0;
        String questionText;
        Drawable background;
        String buttonText;
        int textColor;
        // 61 = 32|16|8|4|1: all bean reads are skipped when only the listener changed.
        if ((61L & l) != 0L) {
            // 45 = 32|8|4|1: the question text depends on questionNo and title, not on checked.
            if ((45L & l) != 0L) {
                String title;
                int questionNo;
                if (testsubjectbean != null) {
                    title = testsubjectbean.getTitle();
                    questionNo = testsubjectbean.getQuestionNo();
                } else {
                    title = null;
                    questionNo = 0;
                }
                // With no bean, the format still runs, with number 0 and a null title.
                questionText = contentText.getResources().getString(R.string.question_no_and_title, Integer.valueOf(questionNo), title);
            } else {
                questionText = null;
            }
            // 49 = 32|16|1: checked drives the background, label text, label colour and image
            // visibility together.
            long checkedDirty = l & 49L;
            if (checkedDirty != 0L) {
                boolean checked;
                if (testsubjectbean != null) {
                    checked = testsubjectbean.isChecked();
                } else {
                    checked = false;
                }
                if (checkedDirty != 0L) {
                    if (checked) {
                        l = l | 128L | 512L | 2048L | 8192L;
                    } else {
                        l = l | 64L | 256L | 1024L | 4096L;
                    }
                }
                // Example: checked true gives the green background, the edit label in white and
                // mboundView3 visible; false gives the gray background, the answer label in
                // color_282828 and the image hidden.
                background = ViewDataBinding.getDrawableFromResource(rootLayout,
                        checked ? R.drawable.btn_solid_green_corner_12 : R.drawable.btn_solid_gray_corner_12);
                buttonText = titleText.getResources().getString(checked ? R.string.edit : R.string.answer);
                if (!checked) {
                    // 8 is View.GONE; when checked, visibility keeps its default 0, View.VISIBLE.
                    visibility = 8;
                }
                TextView textView1;
                int i1;
                if (checked) {
                    textView1 = titleText;
                    i1 = R.color.white;
                } else {
                    textView1 = titleText;
                    i1 = R.color.color_282828;
                }
                textColor = ViewDataBinding.getColorFromResource(textView1, i1);
            } else {
                textColor = 0;
                background = null;
                buttonText = null;
            }
        } else {
            textColor = 0;
            background = null;
            buttonText = null;
            questionText = null;
        }
        // 34 = 32|2: the listener is rewired only on a full rebind or a new listener.
        long listenerDirty = 34L & l;
        DelegatingClickListener delegatingclicklistener;
        // A null listener leaves the delegate null, which clears rootLayout's click handler.
        if (listenerDirty != 0L && onClickListener_ != null) {
            DelegatingClickListener delegatingclicklistener1 = mOldClickListener;
            if (delegatingclicklistener1 == null) {
                mOldClickListener = delegatingclicklistener1 = new DelegatingClickListener();
            }
            delegatingclicklistener = delegatingclicklistener1.setListener(onClickListener_);
        } else {
            delegatingclicklistener = null;
        }
        if (listenerDirty != 0L) {
            rootLayout.setOnClickListener(delegatingclicklistener);
        }
        // This uses the same 49 mask as the checked reads above, so these four view updates get
        // the values just computed.
        if ((49L & l) != 0L) {
            ViewBindingAdapter.setBackground(rootLayout, background);
            titleText.setTextColor(textColor);
            TextViewBindingAdapter.setText(titleText, buttonText);
            mboundView3.setVisibility(visibility);
        }
        if ((l & 45L) != 0L) {
            TextViewBindingAdapter.setText(contentText, questionText);
        }
    }

    public void setClickListener(View.OnClickListener onclicklistener) {
        // Stores the listener and sets bit 2 alone, so the next pass only rewires rootLayout.
        clickListener = onclicklistener;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    /**
     * Moves observer slot 0 to the new bean before storing it, so property changes on the previous
     * bean stop marking this binding dirty; bit 1 then refreshes every bean-driven view.
     */
    public void setBean(TestSubjectBean testsubjectbean) {
        updateRegistration(0, testsubjectbean);
        bean = testsubjectbean;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.bean == variableId) {
            setBean((TestSubjectBean) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
            case 0:
                return onBeanChanged((TestSubjectBean) object, fieldId);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // Forwards clicks to the listener bound to the layout; yields null when there is none.
    public static class DelegatingClickListener implements android.view.View.OnClickListener {

        private View.OnClickListener listener;

        /**
         * The result goes straight to setOnClickListener, so a null listener removes the handler
         * instead of installing an empty delegate.
         */
        public DelegatingClickListener setListener(View.OnClickListener onclicklistener) {
            listener = onclicklistener;
            return onclicklistener == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // executeBindings installs this delegate only after giving it a non-null listener.
            listener.onClick(view);
        }
    }
}
