/*
 * Shrinks ViewPager pages as they move off center, from 1.0 at center to 0.95 one page away, and
 * shifts neighbouring pages slightly toward the middle.
 */
package com.cts.oct.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScaleTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        final float normalizedPosition = 1 - Math.abs(position);
        if (position <= 1.0f) {
            // Linear blend: position 0 gives 1.0, ±0.5 gives 0.975 and ±1 gives 0.95. Pages
            // further left keep shrinking, e.g. -2 gives 0.90.
            float scale = normalizedPosition * (1 - 0.95f) + 0.95f;
            page.setScaleX(scale);
            if (position > 0) {
                // A shift of about 2 px toward center, e.g. -1.95 at scale 0.975.
                page.setTranslationX(-scale * 2);
            } else if (position < 0) {
                page.setTranslationX(scale * 2);
            }
            page.setScaleY(scale);
        } else {
            page.setScaleX(0.95f);
            page.setScaleY(0.95f);
        }

    }
}
