/*
 * Draws a column of numeric labels spaced evenly over the view's height, centred horizontally.
 * Subclasses change only where label i sits by overriding y.
 */
package com.telrivel.common.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Labels of the chart's left scale, the first at the top and the last at the bottom. */
public class LeftAxis extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Integer[] items = new Integer[0];
    /**
     * Sets the spacing; labels beyond items.length are left out.
     */
    private int countOfItems;

    public LeftAxis(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setTextSize(10 * context.getResources().getDisplayMetrics().density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setCountOfItems(int countOfItems) {
        this.countOfItems = countOfItems;
    }

    /**
     * Only a redraw is requested, because the labels do not change the view's size.
     */
    public void setItems(Integer[] items) {
        this.items = items;
        invalidate();
    }

    /**
     * The first baseline is one text size down, so the top label is not cut off.
     */
    protected float y(int i, float step) {
        return paint.getTextSize() + i * step;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: height 210, text size 10 and three labels give step 100, so baselines fall at
        // 10, 110 and 210. A single label gets step 0.
        float step = countOfItems > 1 ? (getHeight() - paint.getTextSize()) / (countOfItems - 1) : 0;
        for (int i = 0; i < Math.min(countOfItems, items.length); i++) {
            canvas.drawText(String.valueOf(items[i]), getWidth() / 2f, y(i, step), paint);
        }
    }
}
