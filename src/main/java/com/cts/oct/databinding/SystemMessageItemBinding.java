/*
 * Binds one system message row to a SystemMessageBean: the title and message texts, plus a read
 * state that picks the row background, both text colours and whether the icon shows. The bean is
 * registered as observable local field 0, so its notifications for is_read, title and message set
 * separate dirty bits, and executeBindings updates only the affected views. setMessage marks bit
 * 0x1 and invalidateAll sets 0x10; every mask in executeBindings includes both, so a new bean or
 * an invalidation refreshes the whole row.
 */
package com.cts.oct.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.cts.oct.BR;
import com.cts.oct.R;
import com.cts.oct.model.bean.SystemMessageBean;

public class SystemMessageItemBinding extends SystemMessageBindingBase {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Null, so no view is looked up by id, and all four mapped slots come from the layout's tagged
     * views.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    private final RelativeLayout rootLayout;
    /**
     * Hidden for read messages and shown for unread ones.
     */
    private final ImageView iconView;

    private long mDirtyFlags = -1L;

    public SystemMessageItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, INCLUDES,
                VIEWS_WITH_IDS));
    }

    private SystemMessageItemBinding(DataBindingComponent bindingComponent, View view, Object[] objects
    ) {
        super(bindingComponent, view, 1, (TextView) objects[3], (TextView) objects[2]);
        this.rootLayout = (RelativeLayout) objects[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) objects[1];
        this.iconView.setTag(null);
        this.contentTv.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A value of another type for this id throws ClassCastException; any other id returns
        // false.
        if (BR.bean == variableId) {
            setMessage((SystemMessageBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMessage(SystemMessageBean Message) {
        // Registration comes first, so the row observes the new bean and stops observing the
        // previous one. A null bean leaves null texts and the unread styling, since isRead then
        // defaults to false.
        updateRegistration(0, Message);
        this.mMessage = Message;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMessageBean((SystemMessageBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMessageBean(SystemMessageBean messageBean, int fieldId) {
        // Each property id sets its own bit: 0x2 for is_read, 0x4 for title and 0x8 for message,
        // while the whole-object id marks 0x1 like a new bean. Unknown ids return false, so no
        // rebind is requested.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.is_read) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.title) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.message) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing happen together under the lock, so notifications that arrive
            // during the pass land in the next one.
            mDirtyFlags = 0;
        }
        String messageTitle = null;
        String messageContent = null;
        SystemMessageBean messageBean = this.mMessage;
        int messageBeanIsReadTestMessageBeanIsReadTvMsgReadColorResTvMsgUnreadColorResTvMsgUnreadColorRes = 0;
        int messageBeanIsReadTestMessageBeanIsReadTvMsgReadColorResTvMsgUnreadColorRes1 = 0;
        int messageBeanIsReadTestViewGONEViewVISIBLE = 0;
        Drawable messageBeanIsReadResMsgUnreadResMsgReadViewRootLayoutGetDrawableMessageBeanIsReadBtnGrayLightCorner5BtnSolidWhiteCorner5Java1 = null;

        // 0x1f is the union of all input bits, so a pass with no bits set skips every read.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x15 covers a new bean, a title change or an invalidation. For example, a title-only
            // notification sets 0x4, which passes 0x15 but fails 0x19 and 0x13, so only titleTv is
            // updated.
            if ((dirtyFlags & 0x15L) != 0) {
                // read messageBean.title
                messageTitle = messageBean != null ? messageBean.getTitle() : null;
            }

            if ((dirtyFlags & 0x19L) != 0) {
                // read messageBean.message
                messageContent = messageBean != null ? messageBean.getMessage() : null;
            }

            if ((dirtyFlags & 0x13L) != 0) {

                // read messageBean.isRead
                boolean messageBeanIsRead = messageBean != null ? messageBean.isIs_read() : false;

                if ((dirtyFlags & 0x13L) != 0) {
                    if (messageBeanIsRead) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    }
                }

                // Read messages get the gray rounded background and unread ones the white one,
                // resolved through rootLayout.
                messageBeanIsReadResMsgUnreadResMsgReadViewRootLayoutGetDrawableMessageBeanIsReadBtnGrayLightCorner5BtnSolidWhiteCorner5Java1 = ViewDataBinding.getDrawableFromResource(rootLayout, messageBeanIsRead ? R.drawable.btn_solid_gray_light_corner_5 : R.drawable.btn_solid_white_corner_5);
                // Both text colours use the same pair, color_9a9a9a when read and color_666666
                // when unread; the view passed in only supplies the resources.
                messageBeanIsReadTestMessageBeanIsReadTvMsgReadColorResTvMsgUnreadColorResTvMsgUnreadColorRes = ((messageBeanIsRead) ? (getColorFromResource(contentTv, R.color.color_9a9a9a)) : (getColorFromResource(contentTv, R.color.color_666666)));
                messageBeanIsReadTestMessageBeanIsReadTvMsgReadColorResTvMsgUnreadColorRes1 = ((messageBeanIsRead) ? (getColorFromResource(titleTv, R.color.color_9a9a9a)) : (getColorFromResource(titleTv, R.color.color_666666)));
                // read messageBean.isRead ? View.GONE : View.VISIBLE
                messageBeanIsReadTestViewGONEViewVISIBLE = ((messageBeanIsRead) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // The four read-state outputs are applied under the same mask 0x13 that computed them, so
        // none is ever applied with its default zero or null value.
        if ((dirtyFlags & 0x13L) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, messageBeanIsReadResMsgUnreadResMsgReadViewRootLayoutGetDrawableMessageBeanIsReadBtnGrayLightCorner5BtnSolidWhiteCorner5Java1);
            this.iconView.setVisibility(messageBeanIsReadTestViewGONEViewVISIBLE);
            this.titleTv.setTextColor(messageBeanIsReadTestMessageBeanIsReadTvMsgReadColorResTvMsgUnreadColorRes1);
            this.contentTv.setTextColor(messageBeanIsReadTestMessageBeanIsReadTvMsgReadColorResTvMsgUnreadColorResTvMsgUnreadColorRes);
        }
        // Each text update uses the same mask as its read above, so a value that was never read
        // cannot blank out a title or message.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.contentTv, messageContent);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.titleTv, messageTitle);
        }
    }
}
