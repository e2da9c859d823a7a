/*
 * Draws the date under each mood column as stacked lines of text, one column per timestamp in list
 * order. Its width follows the same count and column width as the charts above it. Only setMData
 * requests a new layout, so the size setters should come before it.
 */
package com.telrivel.common.view.chart.moodchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.telrivel.common.view.chart.utils.DateUtility;

import java.util.ArrayList;
import java.util.List;

/** The dates under the mood charts, one per column, in the order given. */
public class Dates extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Long> mData = new ArrayList<>();
    private int mCountOfItems;
    private int mWidthOfColumn;

    public Dates(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(10 * context.getResources().getDisplayMetrics().density);
    }

    public void setMTextSize(float mTextSize) {
        paint.setTextSize(mTextSize);
    }

    public void setMData(List<Long> mData) {
        // A null list is replaced by an empty one, so measure and draw never see null.
        this.mData = mData == null ? new ArrayList<>() : mData;
        requestLayout();
    }

    /**
     * A null count is read as 0, so the width follows the data alone.
     */
    public void setMCountOfItems(Integer mCountOfItems) {
        this.mCountOfItems = mCountOfItems == null ? 0 : mCountOfItems;
    }

    public void setMWidthOfColumn(int mWidthOfColumn) {
        this.mWidthOfColumn = mWidthOfColumn;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: 7 dates, a count of 5 and 60 px columns give 420 px; the height fits two date
        // lines.
        setMeasuredDimension(Math.max(mCountOfItems, mData.size()) * mWidthOfColumn, Math.round(paint.getTextSize() * 2.5f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < mData.size(); i++) {
            String[] date = DateUtility.chartDate(mData.get(i));
            for (int line = 0; line < date.length; line++) {
                // Each text is centred in its column, and line n's baseline is n + 1 times 1.1
                // text sizes from the top.
                canvas.drawText(date[line], (i + 0.5f) * mWidthOfColumn, (line + 1) * paint.getTextSize() * 1.1f, paint);
            }
        }
    }
}
