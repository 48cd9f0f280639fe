/*
 * Sets item offsets for a list laid out two per row: a left inset of half the spacing and a top
 * gap from the second row on.
 */
package com.cts.oct.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cts.oct.util.DensityUtils;

public class LinearSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public LinearSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Both branches give half the spacing, e.g. 15 for spacing 30. A position of -1 gives -1 %
        // 2 == -1 in Java, matches neither branch, and keeps the left offset unchanged.
        if (parent.getChildAdapterPosition(view) % 2 == 0) {
            outRect.left = spacing / 2;
        } else if (parent.getChildAdapterPosition(view) % 2 == 1) {
            outRect.left = spacing / 2;
        }

        // Positions 0 and 1 are the first row; every later item gets 5 dp on top.
        if (parent.getChildAdapterPosition(view) >= 2) {
            outRect.top = DensityUtils.dp2px(5f);
        } else {
            outRect.top = 0;
        }

    }
}
