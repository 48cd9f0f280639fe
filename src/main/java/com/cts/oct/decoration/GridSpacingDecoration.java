/*
 * Gives items of a three-column RecyclerView grid left and right offsets by column, and a top gap
 * from the second row on.
 */
package com.cts.oct.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cts.oct.util.DensityUtils;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    
    private int spacing;

    public GridSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Each column gives up two thirds of a spacing, so the three items stay the same width.
        if (parent.getChildAdapterPosition(view) % 3 == 0) {
            outRect.left = 0;
            // With spacing 30, column 0 gets 0 and 20, column 1 gets 10 and 10, and column 2 gets
            // 20 and 0, so each item loses 20. A position of -1 gives -1 % 3 == -1 in Java and
            // falls to the last branch.
            outRect.right = spacing * 2 / 3;
        } else if (parent.getChildAdapterPosition(view) % 3 == 1) {
            outRect.left = spacing / 3;
            outRect.right = spacing / 3;
        } else {
            outRect.left = spacing * 2 / 3;
            outRect.right = 0;
        }

        // Positions 0 to 2 form the first row and get no top gap; later rows get 10 dp converted
        // to pixels.
        if (parent.getChildAdapterPosition(view) >= 3) {
            outRect.top = DensityUtils.dp2px(10f);
        } else {
            outRect.top = 0;
        }
        
    }
}
