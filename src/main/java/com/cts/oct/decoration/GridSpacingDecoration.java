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

        if (parent.getChildAdapterPosition(view) % 3 == 0) {
            outRect.left = 0;
        } else if (parent.getChildAdapterPosition(view) % 3 == 1) {
            outRect.left = spacing;
        } else {
            outRect.left = spacing * 2;
        }

        if (parent.getChildAdapterPosition(view) >= 3) {
            outRect.top = DensityUtils.dp(10f);
        } else {
            outRect.top = 0;
        }
        
    }
}
