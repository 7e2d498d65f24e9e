// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a row of hollow dots with a filled dot following the page.
package net.lucode.hackware.magicindicator.buildins.circlenavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * Unlike the library's CircleNavigator, this stub offers no tapping or dragging of dots to pick a
 * page, so the filled dot moves only on pager events.
 */
public class CircleNavigator extends View implements IPagerNavigator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius, spacing, strokeWidth;
    private int circleCount;
    private int circleColor = Color.LTGRAY;
    private int currentIndex;
    private float offset;

    public CircleNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        spacing = 8 * density;
        strokeWidth = density;
    }

    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
        requestLayout();
        invalidate();
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(circleCount * 2 * radius + Math.max(0, circleCount - 1) * spacing + 2 * strokeWidth) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * radius + 2 * strokeWidth) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (circleCount == 0) {
            return;
        }
        float step = 2 * radius + spacing;
        float startX = (getWidth() - (circleCount * step - spacing)) / 2f + radius;
        float cy = getHeight() / 2f;
        paint.setColor(circleColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        for (int i = 0; i < circleCount; i++) {
            canvas.drawCircle(startX + i * step, cy, radius, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        float position = Math.min(currentIndex + offset, circleCount - 1);
        canvas.drawCircle(startX + position * step, cy, radius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentIndex = position;
        offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
        offset = 0;
        invalidate();
    }
}
