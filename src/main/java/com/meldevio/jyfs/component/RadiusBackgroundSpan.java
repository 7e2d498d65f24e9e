/*
 * Measures the text plus padding in getSize, then draws a coloured rounded box and the white text
 * in draw. The width found in getSize is stored for draw to use.
 */
package com.meldevio.jyfs.component;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Draws the spanned text in white on a rounded rectangle of the given colour; radius is also the
 * horizontal padding on each side of the text.
 */
public class RadiusBackgroundSpan extends ReplacementSpan {
    private final int mColor;
    private final int mRadius;
    /**
     * Written by getSize and read by draw, so draw uses the width from the last measure.
     */
    private int mSize;

    public RadiusBackgroundSpan(int color, int radius) {
        mColor = color;
        mRadius = radius;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // Example: text measuring 40 px with radius 8 gives 40 + 16 = 56. fm is left untouched, so
        // the line height stays that of the text.
        mSize = (int) (paint.measureText(text, start, end) + 2 * mRadius);
        return mSize;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        int color = paint.getColor();
        paint.setAntiAlias(true);
        paint.setColor(mColor);
        // The box runs from the ascent to the descent around baseline y, not the full line top to
        // bottom.
        RectF rect = new RectF(x, y + paint.ascent(), x + mSize, y + paint.descent());
        canvas.drawRoundRect(rect, mRadius, mRadius, paint);
        paint.setColor(Color.WHITE);
        canvas.drawText(text, start, end, x + mRadius, y, paint);
        // Puts back the caller's colour; anti-alias stays on.
        paint.setColor(color);
    }
}
