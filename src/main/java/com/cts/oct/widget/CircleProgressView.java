/*
 * Draws a ring of three arcs (ready, remaining and a passed arc on top) with up to three text
 * strings around its center. It works either as a static ring from percentage or, with
 * countDownEnabled, as an animated countdown from readyTime and remainingTime. XML attributes or
 * setters fill in the times, colors and sizes, and every onDraw calls updateArcAngles, which turns
 * the times into angles and reports changes between stages 1, 2 and 3 to a listener. start()
 * builds an AnimatorSet that advances passedTime and rewrites the center text, and stop() discards
 * it.
 */
package com.cts.oct.widget;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.cts.oct.R;

public class CircleProgressView extends View {

    private RectF arcRect;

    private float strokeWidth;
    /**
     * Arc angles in degrees, measured clockwise from three o'clock as Canvas.drawArc uses them;
     * updateArcAngles rewrites them from the times on each draw.
     */
    private float readySweep;
    private float remainingSweep;
    private float readyStart;
    private float remainingStart;
    private float passedSweep;
    /**
     * The times share one unit: seconds in countdown mode, because the animator lasts totalTime *
     * 1000 ms, and percent points in percentage mode.
     */
    private float totalTime;
    private float readyTime;
    private float remainingTime;
    private float passedTime;
    /**
     * Only read when countDownEnabled is false, where it becomes readyTime and 100 minus it
     * becomes remainingTime.
     */
    private float percentage;

    private int passedColor;
    private int readyColor;
    private int remainingColor;
    /**
     * Stays 0 until updateArcAngles first sees a positive totalTime, then becomes -90 so the arcs
     * begin at twelve o'clock.
     */
    private int startAngle;

    /**
     * Told of each change between stages 1, 2 and 3; it is called from inside onDraw.
     */
    private DownTimerStateListener downTimerStateListener;
    public interface DownTimerStateListener {
        public void onStateChanged(int state);
    }

    private Paint passedPaint;
    private Paint readyPaint;
    private Paint remainingPaint;

    private Paint centerTextPaint;
    private Paint secondTextPaint;
    private Paint charTextPaint;

    /**
     * One FontMetrics object is reused for every text block in onDraw, so each block must read it
     * right after its own getFontMetrics call.
     */
    private Paint.FontMetrics fontMetrics = new Paint.FontMetrics();

    /**
     * centerText is the large middle text, charText a smaller text drawn to its right and
     * secondText a line below them; an empty or null string skips its block.
     */
    private String centerText;
    private String secondText;
    private String charText;
    private float centerTextSize;
    private float secondTextSize;
    private float charTextSize;
    private float centerTextWidth;
    private float centerTextHeight;
    private float centerOffsetY;
    private float charTextWidth;
    /**
     * Half of ascent + descent, which is negative; subtracting it from a y of 0 puts the text's
     * vertical middle on the ring's center.
     */
    private float centerTextOffset;
    private float secondTextOffset;

    private int centerTextColor;
    private int secondTextColor;
    private int charTextColor;

    /**
     * These defaults only apply through readAttributes when an AttributeSet is given; a view built
     * without one keeps 0, null and false, so its stroke and text sizes start at 0.
     */
    private final float defaultStrokeWidth = dpToPx(5); //dp
    private final float defaultCenterTextSize = spToPx(30); //sp
    private final float defaultSecondTextSize = spToPx(14); //sp
    private final float defaultCharTextSize = spToPx(12); //sp
    private final int defaultWidth = dpToPx(300); //dp
    private final int defaultHeight = dpToPx(300); //dp

    private int measuredHeight;
    private int measuredWidth;
    private int centerX;
    private int centerY;
    private int radius;


    // 0 until the first update, then stage 1, 2 or 3
    private int state = 0;

    private boolean centerTextBold = true;
    private boolean secondTextBold = false;
    /**
     * Chooses the mode: true animates a countdown from readyTime and remainingTime, false draws a
     * static ring from percentage.
     */
    private boolean countDownEnabled;

    private ValueAnimator progressAnimator;
    private ValueAnimator timerAnimator;
    private AnimatorSet animatorSet;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    /**
     * Only acts in countdown mode: values above 60 become minutes and zero-padded seconds, so 125
     * shows 2:05, while 60 and below show the plain number.
     */
    private void updateCenterText(int timer) {
        if (countDownEnabled) {
            if (timer > 60) {
                StringBuilder builder = new StringBuilder();
                builder.append(timer / 60);
                builder.append(timer % 60 < 10 ? ":0" : ":");
                builder.append(timer % 60);
                centerText = builder.toString();
            } else {
                centerText = new StringBuilder().append(timer).append("").toString();
            }
        }
    }

    /**
     * Reads every attribute with its default and derives totalTime from the two times; initPaints
     * runs even without attributes, so the paints exist before any setter touches them.
     */
    private void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CircleProgressView);

            strokeWidth  = a.getDimension(R.styleable.CircleProgressView_strokeWidth, defaultStrokeWidth);

            centerTextSize = a.getDimension(R.styleable.CircleProgressView_centerTextSize, defaultCenterTextSize);
            secondTextSize = a.getDimension(R.styleable.CircleProgressView_secondTextSize, defaultSecondTextSize);
            charTextSize = a.getDimension(R.styleable.CircleProgressView_charTextSize, defaultCharTextSize);

            centerText = a.getString(R.styleable.CircleProgressView_centerText);
            secondText = a.getString(R.styleable.CircleProgressView_secondText);
            charText = a.getString(R.styleable.CircleProgressView_charText);

            passedTime = a.getFloat(R.styleable.CircleProgressView_passedTime, 0);
            readyTime = a.getFloat(R.styleable.CircleProgressView_readyTime, 0);
            remainingTime = a.getFloat(R.styleable.CircleProgressView_remainingTime, 0);
            totalTime = readyTime + remainingTime;
            passedColor = a.getColor(R.styleable.CircleProgressView_passedColor, getResources().getColor(R.color.white));
            readyColor = a.getColor(R.styleable.CircleProgressView_readyColor, getResources().getColor(R.color.color_07245C));
            remainingColor = a.getColor(R.styleable.CircleProgressView_remainingColor, getResources().getColor(R.color.color_F4C50C));
            centerTextColor = a.getColor(R.styleable.CircleProgressView_centerTextColor, getResources().getColor(R.color.color_07245C));
            secondTextColor = a.getColor(R.styleable.CircleProgressView_secondTextColor, getResources().getColor(R.color.color_07245C));
            charTextColor = a.getColor(R.styleable.CircleProgressView_charTextColor, getResources().getColor(R.color.color_07245C));

            centerTextBold = a.getBoolean(R.styleable.CircleProgressView_centerTextBold, true);
            secondTextBold = a.getBoolean(R.styleable.CircleProgressView_secondTextBold, false);
            countDownEnabled = a.getBoolean(R.styleable.CircleProgressView_countDownEnabled, false);
            percentage = a.getFloat(R.styleable.CircleProgressView_percentage, 0);
            centerOffsetY = a.getDimension(R.styleable.CircleProgressView_centerOffsetY, 0);

            a.recycle();
        }
        initPaints();
    }

    /**
     * In percentage mode passedTime is forced to 0, so percentage 30 gives a total of 100,
     * readyStart -90, readySweep 108, remainingStart 18 and remainingSweep 252. In countdown mode,
     * readyTime 10, remainingTime 20 and passedTime 5 give passedSweep 60, a ready arc from -30
     * for 60 degrees and a remaining arc from 30 for 240. With totalTime 0 or less nothing
     * changes, and the previous angles stay.
     */
    private void updateArcAngles() {
        if (!countDownEnabled) {
            passedTime = 0;
            readyTime = percentage;
            // Percentages above 100 leave no remaining arc, and the ready arc then fills the whole
            // ring.
            if (percentage <= 100) remainingTime = 100 - percentage;
            else remainingTime = 0;
        }
        totalTime = readyTime + remainingTime;
        if (totalTime > 0) {
            startAngle = -90;
            passedSweep = passedTime * 360 / totalTime;
            // Stage 1 lasts while passedTime is below readyTime; the remaining arc keeps its full
            // share and follows the shrinking ready arc.
            if (readyTime > passedTime) {  //stage 1
                readyStart = startAngle + passedSweep;
                readySweep = 360 * (readyTime - passedTime)/totalTime;
                remainingStart = readyStart + readySweep;
                remainingSweep = 360 * remainingTime/totalTime;

                int mState = 1;
                if (state != mState && downTimerStateListener != null) {
                    downTimerStateListener.onStateChanged(mState);
                }
                state = mState;

            } else {
                readySweep = 0;
                // Stage 2 example: with readyTime 10, remainingTime 20 and passedTime 15, the
                // passed arc covers 180 degrees and the remaining arc runs from 90 for the other
                // 180.
                if (totalTime > passedTime) {  //stage 2
                    int mState = 2;
                    if (state != mState && downTimerStateListener != null) {
                        downTimerStateListener.onStateChanged(mState);
                    }
                    state = mState;

                    remainingStart = startAngle + passedSweep;
                    remainingSweep = 360 * (totalTime - passedTime) / totalTime;
                } else {  //stage 3
                    // Stage 3 starts once passedTime reaches totalTime: the passed sweep is 360 or
                    // more, and the remaining arc keeps the angles from the last stage 2 draw.
                    int mState = 3;
                    if (state != mState && downTimerStateListener != null) {
                        downTimerStateListener.onStateChanged(mState);
                    }
                    state = mState;
                }
            }

        }
    }

    private void initPaints() {
        passedPaint = new Paint();
        passedPaint.setColor(passedColor);
        passedPaint.setStyle(Paint.Style.STROKE);
        passedPaint.setStrokeWidth(strokeWidth);
        passedPaint.setAntiAlias(true);

        readyPaint = new Paint();
        readyPaint.setColor(readyColor);
        readyPaint.setStyle(Paint.Style.STROKE);
        readyPaint.setStrokeWidth(strokeWidth);
        readyPaint.setAntiAlias(true);

        remainingPaint = new Paint();
        remainingPaint.setColor(remainingColor);
        remainingPaint.setStyle(Paint.Style.STROKE);
        remainingPaint.setStrokeWidth(strokeWidth);
        remainingPaint.setAntiAlias(true);

        centerTextPaint = new Paint();
        centerTextPaint.setAntiAlias(true);
        centerTextPaint.setTextSize(centerTextSize);
        centerTextPaint.setStyle(Paint.Style.FILL);
        centerTextPaint.setColor(centerTextColor);
        centerTextPaint.setTextAlign(Paint.Align.CENTER);
        centerTextPaint.setTextSize(centerTextSize);
        centerTextPaint.setFakeBoldText(centerTextBold);

        secondTextPaint = new Paint();
        secondTextPaint.setAntiAlias(true);
        secondTextPaint.setTextAlign(Paint.Align.CENTER);
        secondTextPaint.setTextSize(secondTextSize);
        secondTextPaint.setStyle(Paint.Style.FILL);
        secondTextPaint.setColor(secondTextColor);
        secondTextPaint.setFakeBoldText(secondTextBold);

        charTextPaint = new Paint();
        charTextPaint.setAntiAlias(true);
        charTextPaint.setTextAlign(Paint.Align.CENTER);
        charTextPaint.setTextSize(charTextSize);
        charTextPaint.setStyle(Paint.Style.FILL);
        charTextPaint.setColor(charTextColor);
    }

    /**
     * Built on the first start after creation or stop(), with the totalTime of that moment. A
     * paused set is reused, so later time changes do not resize it.
     */
    private void initAnimators() {
        animatorSet = new AnimatorSet();
        progressAnimator = ValueAnimator.ofFloat(0, totalTime);
        progressAnimator.setInterpolator(new LinearInterpolator());
        // The listener scales the animated fraction by the live totalTime, so passedTime goes from
        // 0 to totalTime over the set's duration, and each update redraws the ring.
        progressAnimator.addUpdateListener((ValueAnimator valueAnimator) -> {
            passedTime = valueAnimator.getAnimatedFraction() * totalTime;
            Log.v("jo", "passedTime: " + passedTime);
            invalidate();
        });

        // Counts whole seconds up from 0, and the center text shows totalTime minus that value, so
        // with totalTime 90 it starts at 1:30 and counts down to 0.
        timerAnimator = ValueAnimator.ofInt(0, (int) totalTime);
        timerAnimator.setInterpolator(new LinearInterpolator());
        timerAnimator.addUpdateListener((ValueAnimator valueAnimator) -> {
            if (countDownEnabled) {
                int value = (int) valueAnimator.getAnimatedValue();
                updateCenterText((int) totalTime - value);
            }

        });

        animatorSet.playTogether(progressAnimator, timerAnimator);
        animatorSet.setDuration((long) (totalTime* 1000));
    }

    /**
     * dp转px
     */
    public int dpToPx(float dp) {
        // Adds 0.5 before truncating to round to the nearest pixel, so 5 dp at density 2.75 gives
        // 13.75 + 0.5 = 14.25, which becomes 14.
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Removes the update listeners before cancelling and nulls the set, so the next start()
     * rebuilds it with the current totalTime; passedTime is left as it was.
     */
    public void stop() {
        if (progressAnimator != null) {
            progressAnimator.removeAllUpdateListeners();
            progressAnimator.cancel();
        }
        if (timerAnimator != null) {
            timerAnimator.removeAllUpdateListeners();
            timerAnimator.cancel();
        }
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            animatorSet = null;
        }
    }

    /**
     * sp转px
     */
    public int spToPx(float sp) {
        float fontScale = getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * fontScale + 0.5f);
    }

    public boolean isAnimationStarted() {
        return animatorSet != null && animatorSet.isStarted();
    }

    public void pause() {
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.pause();
        }
    }

    public void start() {
        // Nothing starts while a set is already started, in percentage mode, or when totalTime is
        // 0 or less; the set is built here on first use.
        if (isAnimationStarted()) return;
        if (totalTime <= 0 || !countDownEnabled) return;
        if (animatorSet == null) initAnimators();
        animatorSet.start();
    }

    public int getCurrentState() {
        return state;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.translate(centerX, centerY);
        // Half the smaller measured side minus the stroke width; for example, 300 by 300 px with
        // stroke 14 gives 136.
        radius = (int) (Math.min(measuredWidth / 2, measuredHeight / 2) - strokeWidth);
        arcRect = new RectF(-radius, -radius, radius, radius);

        updateArcAngles();

        // The passed arc is drawn last, so it lies over the other two wherever they meet.
        canvas.drawArc(arcRect, readyStart, readySweep, false, readyPaint);
        canvas.drawArc(arcRect, remainingStart, remainingSweep, false, remainingPaint);
        canvas.drawArc(arcRect, startAngle, passedSweep, false, passedPaint);

        // charText is measured first because the center text is shifted left by half its width.
        if (!TextUtils.isEmpty(charText)) {
            charTextPaint.getFontMetrics(fontMetrics);
            charTextWidth = charTextPaint.measureText(charText);
        }

        if (!TextUtils.isEmpty(centerText)) {
            centerTextPaint.getFontMetrics(fontMetrics);
            centerTextOffset = (fontMetrics.ascent + fontMetrics.descent) / 2;
            centerTextWidth = centerTextPaint.measureText(centerText);
            centerTextHeight = fontMetrics.bottom - fontMetrics.top;

            if (TextUtils.isEmpty(charText))
                canvas.drawText(centerText, 0, -centerTextOffset - centerOffsetY, centerTextPaint);
            else {
                // The center text is centered half the suffix width left of 0 and the suffix half
                // the center text width right of 0, so the pair sits near the middle.
                canvas.drawText(centerText, 0- charTextWidth/2, -centerTextOffset - centerOffsetY, centerTextPaint);
                canvas.drawText(charText, centerTextWidth/2, -centerTextOffset - centerOffsetY, charTextPaint);
            }
        }

        if (!TextUtils.isEmpty(secondText)) {
            secondTextPaint.getFontMetrics(fontMetrics);

            secondTextOffset = (fontMetrics.ascent + fontMetrics.descent) / 2;
            secondTextPaint.measureText(secondText);

            // The baseline sits half the center text's height plus 2 dp below the middle;
            // centerTextHeight is 0 until a center text has been drawn.
            canvas.drawText(secondText, 0, -secondTextOffset + centerTextHeight / 2 + dpToPx(2f), secondTextPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // AT_MOST and UNSPECIFIED both take the 300 dp default; only EXACTLY uses the given size.
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        switch (widthMode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                measuredWidth = defaultWidth;
                break;
            case MeasureSpec.EXACTLY:
                measuredWidth = widthSize;
                break;
        }
        switch (heightMode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                measuredHeight = defaultHeight;
                break;
            case MeasureSpec.EXACTLY:
                measuredHeight = heightSize;
                break;
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        centerX = w / 2;
        centerY = h / 2;
    }

    public void setCenterOffsetY(float centerOffsetY) {
        this.centerOffsetY = centerOffsetY;
    }

    /**
     * The text setters only store the value; nothing calls invalidate, so the change shows on the
     * next redraw.
     */
    public void setCenterText(String centerText) {
        this.centerText = centerText;
    }

    public void setCenterTextBold(boolean centerTextBold) {
        this.centerTextBold = centerTextBold;
        centerTextPaint.setFakeBoldText(centerTextBold);
    }

    public void setCenterTextColor(int centerTextColor) {
        this.centerTextColor = centerTextColor;
        centerTextPaint.setColor(centerTextColor);
    }

    public void setCenterTextSize(float centerTextSize) {
        this.centerTextSize = centerTextSize;
        centerTextPaint.setTextSize(centerTextSize);
    }

    public void setCharText(String charText) {
        this.charText = charText;
    }

    public void setCharTextColor(int charTextColor) {
        this.charTextColor = charTextColor;
        charTextPaint.setColor(charTextColor);
    }

    public void setCharTextSize(float charTextSize) {
        this.charTextSize = charTextSize;
        charTextPaint.setTextSize(charTextSize);
    }

    public void setOnDownTimerStateListener(final DownTimerStateListener listener) {
        this.downTimerStateListener = listener;
    }

    public void setPassedColor(int passedColor) {
        this.passedColor = passedColor;
        passedPaint.setColor(passedColor);
    }

    /**
     * While it runs, the progress animator overwrites this value, and percentage mode forces it to
     * 0.
     */
    public void setPassedTime(float passedTime) {
        this.passedTime = passedTime;
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }

    public void setReadyColor(int readyColor) {
        this.readyColor = readyColor;
        readyPaint.setColor(readyColor);
    }

    /**
     * Keeps totalTime equal to the sum and, in countdown mode, refreshes the text: readyTime 10
     * with remainingTime 80 gives 90 and shows 1:30. A set that is already built keeps its old
     * duration.
     */
    public void setReadyTime(float readyTime) {
        this.readyTime = readyTime;
        totalTime = readyTime + remainingTime;
        updateCenterText((int) totalTime);
    }

    public void setRemainingColor(int remainingColor) {
        this.remainingColor = remainingColor;
        remainingPaint.setColor(remainingColor);
    }

    public void setRemainingTime(float remainingTime) {
        this.remainingTime = remainingTime;
        totalTime = readyTime + remainingTime;
        updateCenterText((int) totalTime);
    }

    public void setSecondText(String secondText) {
        this.secondText = secondText;
    }

    public void setSecondTextBold(boolean secondTextBold) {
        this.secondTextBold = secondTextBold;
        secondTextPaint.setFakeBoldText(secondTextBold);
    }

    public void setSecondTextColor(int secondTextColor) {
        this.secondTextColor = secondTextColor;
        secondTextPaint.setColor(secondTextColor);
    }

    public void setSecondTextSize(float secondTextSize) {
        this.secondTextSize = secondTextSize;
        secondTextPaint.setTextSize(secondTextSize);
    }

    /**
     * The radius is recomputed from strokeWidth on every draw, so a new width also changes the
     * ring size on the next redraw.
     */
    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        passedPaint.setStrokeWidth(strokeWidth);
        readyPaint.setStrokeWidth(strokeWidth);
        remainingPaint.setStrokeWidth(strokeWidth);
    }
}
