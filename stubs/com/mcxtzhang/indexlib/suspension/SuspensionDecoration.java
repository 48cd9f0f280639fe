// Stand-in for SuspensionIndexBar (com.mcxtzhang.indexlib): a small working replacement, not the real library.
// Draws a plain header bar with the index letter above the first item of each letter.
package com.mcxtzhang.indexlib.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

public class SuspensionDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int titleHeight;
    private List<? extends BaseIndexPinyinBean> datas;

    public SuspensionDecoration(Context context, List<? extends BaseIndexPinyinBean> datas) {
        this.datas = datas;
        float density = context.getResources().getDisplayMetrics().density;
        titleHeight = (int) (30 * density);
        paint.setTextSize(16 * density);
    }

    public SuspensionDecoration setmDatas(List<? extends BaseIndexPinyinBean> datas) {
        this.datas = datas;
        return this;
    }

    private boolean isFirstOfTag(int position) {
        if (datas == null || position < 0 || position >= datas.size()) return false;
        return position == 0 || !datas.get(position).getSuspensionTag().equals(datas.get(position - 1).getSuspensionTag());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isFirstOfTag(parent.getChildAdapterPosition(view))) outRect.set(0, titleHeight, 0, 0);
    }

    /**
     * No header stays pinned at the top while scrolling; the library draws that floating header in
     * onDrawOver.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!isFirstOfTag(position)) continue;
            paint.setColor(Color.rgb(238, 238, 238));
            c.drawRect(parent.getPaddingLeft(), child.getTop() - titleHeight, parent.getWidth() - parent.getPaddingRight(), child.getTop(), paint);
            paint.setColor(Color.DKGRAY);
            c.drawText(datas.get(position).getSuspensionTag(), parent.getPaddingLeft() + titleHeight / 2f,
                    child.getTop() - (titleHeight + paint.ascent() + paint.descent()) / 2, paint);
        }
    }
}
