package com.telrivel.common.view.chart;

import android.content.Context;
import android.util.AttributeSet;

/** Labels of the chart's right scale, the first at the bottom and the last at the top. */
public class RightAxis extends LeftAxis {

    public RightAxis(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItems(int[] items) {
        Integer[] boxed = new Integer[items.length];
        for (int i = 0; i < items.length; i++) boxed[i] = items[i];
        setItems(boxed);
    }

    @Override
    protected float y(int i, float step) {
        return getHeight() - i * step;
    }
}
