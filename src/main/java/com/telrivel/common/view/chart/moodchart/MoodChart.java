/*
 * Draws one row of bars, one column per item in list order, over a faint base line. A column's
 * height grows with the item's value relative to mMaxLevel, and the view is one column tall. Only
 * setMData requests a new layout, so the other setters should be called before it.
 */
package com.telrivel.common.view.chart.moodchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.telrivel.common.view.chart.moodchart.model.IEventMood;

import java.util.ArrayList;
import java.util.List;

/** One row of mood columns, one per item in order; a column's bar grows with its value up to mMaxLevel. */
public class MoodChart<T extends IEventMood> extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<T> mData = new ArrayList<>();
    private int mMaxLevel = 10;
    private int mCountOfItems;
    private int mWidthOfColumn;

    public MoodChart(Context context) {
        super(context);
        // Default column width is 30 dp, which also serves as the view's height.
        mWidthOfColumn = Math.round(30 * context.getResources().getDisplayMetrics().density);
    }

    public void setMData(List<T> mData) {
        // A null list is replaced by an empty one, so drawing never sees null.
        this.mData = mData == null ? new ArrayList<>() : mData;
        requestLayout();
    }

    public void setMMaxLevel(int mMaxLevel) {
        this.mMaxLevel = mMaxLevel;
    }

    public void setMCountOfItems(int mCountOfItems) {
        this.mCountOfItems = mCountOfItems;
    }

    public void setMWidthOfColumn(int mWidthOfColumn) {
        this.mWidthOfColumn = mWidthOfColumn;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Square columns: the height equals the column width, and the width is the greater of the
        // count and the data size in columns.
        setMeasuredDimension(Math.max(mCountOfItems, mData.size()) * mWidthOfColumn, mWidthOfColumn);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float pad = mWidthOfColumn / 6f;
        paint.setColor(Color.argb(60, 255, 255, 255));
        // The base line sits one pixel above the bottom edge so it stays inside the view.
        canvas.drawLine(0, getHeight() - 1, getWidth(), getHeight() - 1, paint);
        paint.setColor(Color.rgb(0xF5, 0xC2, 0x42));
        for (int i = 0; i < mData.size(); i++) {
            // Values are clamped to mMaxLevel. Zero or negative values draw no bar, and so does
            // every value when mMaxLevel is 0.
            int value = Math.min(mData.get(i).getValueOfMoodChart(), mMaxLevel);
            if (value <= 0) continue;
            float left = i * mWidthOfColumn;
            // Example: height 60, pad 10, mMaxLevel 10 and value 5 put the bar's top at 60 − 50 ×
            // 5 / 10 = 35. A full value leaves pad free at the top.
            canvas.drawRect(left + pad, getHeight() - (getHeight() - pad) * value / mMaxLevel, left + mWidthOfColumn - pad,
                    getHeight(), paint);
        }
    }
}
