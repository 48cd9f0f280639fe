/*
 * Draws fifteen vertical lines whose half-lengths mix a sine wave with the last sound size.
 * startAnim posts a runnable that advances phase and redraws every 100 ms until stopAnim removes
 * it and flattens the lines; setSoundSize only stores the level for the next frame.
 */
package com.cts.oct.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Voice level view: vertical lines whose heights follow the last sound size, moving while the
 * animation runs.
 */
public class LineWaveVoiceView extends View {

    private static final int LINES = 15;
    private static final long FRAME_MS = 100;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int soundSize;
    private int phase;
    private boolean running;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            phase++;
            invalidate();
            // Reposts only while running, so the flag stopAnim clears ends the loop even if a
            // frame already ran.
            if (running) postDelayed(this, FRAME_MS);
        }
    };

    public LineWaveVoiceView(Context context) {
        this(context, null);
    }

    public LineWaveVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0x07, 0x24, 0x5C));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void startAnim() {
        // Prevents posting a second frame loop, which would double the phase speed.
        if (running) return;
        running = true;
        post(frame);
    }

    public void stopAnim() {
        running = false;
        removeCallbacks(frame);
        soundSize = 0;
        invalidate();
    }

    /**
     * Sound size 0 to 100; values outside are clamped.
     */
    public void setSoundSize(int soundSize) {
        this.soundSize = Math.max(0, Math.min(100, soundSize));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Sixteen gaps for fifteen lines: at width 160, step is 10 and lines sit at x = 10 to 150.
        float step = getWidth() / (float) (LINES + 1);
        float centerY = getHeight() / 2f;
        for (int i = 1; i <= LINES; i++) {
            double wave = running ? Math.abs(Math.sin((i + phase) * 0.7)) : 0;
            // The half-length is at least the stroke width; at height 100, stroke 3, soundSize 50
            // and wave 1 it is 3 + 0.5 × 47 = 26.5.
            float half = (float) (paint.getStrokeWidth() + wave * soundSize / 100f * (getHeight() / 2f - paint.getStrokeWidth()));
            canvas.drawLine(step * i, centerY - half, step * i, centerY + half, paint);
        }
    }
}
