/*
 * A TextureView that, once setAspectRatio is given a ratio, measures itself to the largest size of
 * that ratio fitting the offered width and height; while either ratio part is 0 it takes the
 * offered size as it is.
 */
package com.cts.oct.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class AutoFitTextureView extends TextureView {

    private int ratioWidth = 0;

    private int ratioHeight = 0;

    public AutoFitTextureView(Context context) {

        this(context, null);

    }

    public AutoFitTextureView(Context context, AttributeSet attrs) {

        this(context, attrs, 0);

    }

    public AutoFitTextureView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

    }

    /**
     * Only the proportion counts, so 3, 4 and 6, 8 measure the same; requestLayout runs onMeasure
     * again with the new ratio.
     */
    public void setAspectRatio(int width, int height) {

        ratioWidth = width;

        ratioHeight = height;

        requestLayout();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);

        int height = MeasureSpec.getSize(heightMeasureSpec);

        if (0 == ratioWidth || 0 == ratioHeight) {

            setMeasuredDimension(width, height);

        } else {

            // Example with ratio 3:4 and an offered 1080 by 1920: 1920*3/4 = 1440 exceeds 1080, so
            // the view measures 1080 by 1080*4/3 = 1440.
            if (width < height * ratioWidth / ratioHeight) {

                setMeasuredDimension(width, width * ratioHeight / ratioWidth);

            } else {

                setMeasuredDimension(height * ratioWidth / ratioHeight, height);

            }

        }

    }

}
