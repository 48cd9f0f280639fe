/*
 * Caps the edit text at six characters with a length filter and draws six square boxes, one
 * character centred in each, in place of its normal text. A text watcher added in the constructor
 * sends every change to notifyListener, which calls the listener's callbacks in a fixed order.
 * Changes made before setPasswordListener are not reported.
 */
package com.cts.oct.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Six-box code input: an edit text that takes up to six characters and draws each one in its own
 * box. The listener hears every change and when all six are in.
 */
public class PasswordView extends AppCompatEditText {

    private static final int LENGTH = 6;

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Null until setPasswordListener; only one listener is held, and a new one replaces the old.
     */
    private PasswordListener passwordListener;

    /**
     * Its implementers override different sets of these, so each has an empty default. The
     * (text, code) method carries the typed code on every change.
     */
    public interface PasswordListener {

        default void onCodeChanged(String text, String code) {
        }

        /** On every change; complete is true when all six characters are in. */
        default void onPasswordChanged(String text, boolean complete) {
        }

        /** All six characters are in. */
        default void onInputFinished() {
        }

        /** The input was emptied. */
        default void onPasswordCleared() {
        }
    }

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        // Plain text class flagged to ask the keyboard for no suggestions.
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // No caret and no background, so only the boxes from onDraw are seen.
        setCursorVisible(false);
        setBackground(null);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        boxPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                notifyListener(s.toString());
            }
        });
    }

    public void setPasswordListener(PasswordListener passwordListener) {
        this.passwordListener = passwordListener;
    }

    private void notifyListener(String text) {
        if (passwordListener == null) return;
        // Complete means exactly six characters; the length filter keeps longer text out.
        boolean complete = text.length() == LENGTH;
        passwordListener.onCodeChanged(text, text);
        passwordListener.onPasswordChanged(text, complete);
        if (complete) passwordListener.onInputFinished();
        // These are separate checks: a full code fires onInputFinished after onPasswordChanged,
        // and deleting the last character fires onPasswordCleared.
        if (text.isEmpty()) passwordListener.onPasswordCleared();
    }

    /**
     * Draws the six boxes and the typed characters instead of the plain text.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so the edit text's own text drawing is skipped.
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Each gap is a fifth of a slot: width 300 with no padding gives gap 10 and box min(250 /
        // 6, height), about 41.7.
        float gap = width / (LENGTH * 5);
        // The box shrinks to the content height if that is smaller, keeping the boxes square.
        float box = Math.min((width - gap * (LENGTH - 1)) / LENGTH, height);
        // Centres the row; in the 300-wide example the row fills the width exactly, so left is the
        // left padding.
        float left = getPaddingLeft() + (width - box * LENGTH - gap * (LENGTH - 1)) / 2;
        float top = getPaddingTop() + (height - box) / 2;
        Editable text = getText();
        // Colour and size are copied from the edit text on every draw, so textColor and textSize
        // set on the view apply.
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextSize(getTextSize());
        for (int i = 0; i < LENGTH; i++) {
            float x = left + i * (box + gap);
            canvas.drawRect(x, top, x + box, top + box, boxPaint);
            if (text != null && i < text.length()) {
                // ascent is negative, so subtracting half of ascent plus descent puts the glyph's
                // vertical middle at the box centre.
                canvas.drawText(String.valueOf(text.charAt(i)), x + box / 2,
                        top + box / 2 - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
            }
        }
    }
}
