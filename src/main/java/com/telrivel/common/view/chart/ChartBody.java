/*
 * Lays the days out as fixed-width columns, sorted by their date key, and draws bars, the line,
 * its markers and date labels in a single pass over them. Sizes start in dp from the display
 * density and can be overridden by the setters. Only setItems requests a new layout, so the scale
 * and size setters take effect on the next measure or draw. The scales of the bar and the line are
 * independent: countOfHours for bars and minLineValue to stressLevel for the line.
 */
package com.telrivel.common.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.telrivel.common.view.chart.model.IEvent;
import com.telrivel.common.view.chart.utils.DateUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * One column per day, in date order: a bar from the item's start to its end value on a scale of countOfHours, coloured
 * by its level; the stress line over all days on a scale of stressLevel, with the stress drawable on each stressed
 * day; the date under each column.
 */
public class ChartBody<T extends IEvent> extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Map.Entry<Long, T>> items = new ArrayList<>();
    /**
     * Bar values are clamped to this value, which is drawn at the top.
     */
    private int countOfHours = 24;
    /**
     * Top of the line's scale; larger line values are clamped to it.
     */
    private int stressLevel = 10;
    private int minLineValue;
    private float textSize;
    private int columnWidth;
    /**
     * Minimum number of columns in the width, so a short series still spans the full width.
     */
    private int countOfItems;
    private Drawable stressDrawable;

    /**
     * Defaults to 10 dp text and 30 dp columns.
     */
    public ChartBody(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        textSize = 10 * density;
        columnWidth = Math.round(30 * density);
    }

    public void setCountOfHours(int countOfHours) {
        this.countOfHours = countOfHours;
    }

    public void setStressLevel(int stressLevel) {
        this.stressLevel = stressLevel;
    }

    /** The value at the bottom of the line's scale (0 unless set; the weather chart's scale starts at its lowest value). */
    public void setMinLineValue(int minLineValue) {
        this.minLineValue = minLineValue;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setColumnWidth(int columnWidth) {
        this.columnWidth = columnWidth;
    }

    public void setCountOfItems(int countOfItems) {
        this.countOfItems = countOfItems;
    }

    public void setStressDrawable(Drawable stressDrawable) {
        this.stressDrawable = stressDrawable;
    }

    public void setItems(Map<Long, T> items) {
        // The TreeMap sorts the date keys ascending, and the list lets column i take the i-th day.
        // A null map gives an empty chart.
        this.items = items == null ? new ArrayList<>() : new ArrayList<>(new TreeMap<>(items).entrySet());
        // The measured width depends on the item count, so a new layout is needed as well as a
        // redraw.
        requestLayout();
        invalidate();
    }

    /**
     * Room for two date lines at 1.1 text heights each, plus a margin.
     */
    public int getHeightOfDate() {
        return Math.round(textSize * 2.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no height limit the chart is eight columns tall plus the date area. At 30 px
        // columns and 10 px text that is 240 + 25 = 265.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? columnWidth * 8 + getHeightOfDate() : MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(Math.max(countOfItems, items.size()) * columnWidth, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Bars and the line use the height above the date area, with 0 at bottom and the scale's
        // top at y 0.
        float bottom = getHeight() - getHeightOfDate();
        float pad = columnWidth / 6f;
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        float previousX = 0;
        float previousY = 0;
        for (int i = 0; i < items.size(); i++) {
            T item = items.get(i).getValue();
            float left = i * columnWidth;
            float center = left + columnWidth / 2f;
            // Example with countOfHours 24: start 22 and end 27 clamp to 22 and 24, so the bar
            // spans from y 0 down to bottom minus 22/24 of bottom. A bar is drawn only when end is
            // above start.
            float start = Math.min(item.getStartValueOfColumnChart(), countOfHours);
            float end = Math.min(item.getEndValueOfColumnChart(), countOfHours);
            if (end > start) {
                paint.setColor(levelColor(item.getLevelOfColumnChart()));
                canvas.drawRect(left + pad, bottom - bottom * end / countOfHours, left + columnWidth - pad,
                        bottom - bottom * start / countOfHours, paint);
            }
            // White is used for the date text and also for the stress line drawn below.
            paint.setColor(Color.WHITE);
            String[] date = DateUtility.chartDate(items.get(i).getKey());
            for (int line = 0; line < date.length; line++) {
                canvas.drawText(date[line], center, bottom + (line + 1) * textSize * 1.1f, paint);
            }
            int stress = Math.min(item.getValueOfLineChart(), stressLevel);
            // Maps minLineValue to bottom and stressLevel to the top; with 0 to 10, a stress of 5
            // lands at half of bottom. Math.max keeps the divisor at least 1 when both bounds are
            // equal.
            float y = bottom - bottom * (stress - minLineValue) / Math.max(1, stressLevel - minLineValue);
            paint.setStrokeWidth(textSize / 5);
            // Each segment joins the previous column's centre point; the first day only starts the
            // line.
            if (i > 0) canvas.drawLine(previousX, previousY, center, y, paint);
            // The marker is a square two text sizes wide, centred on the line point, drawn only
            // for positive stress.
            if (stress > 0 && stressDrawable != null) {
                int half = Math.round(textSize);
                stressDrawable.setBounds(Math.round(center) - half, Math.round(y) - half, Math.round(center) + half, Math.round(y) + half);
                stressDrawable.draw(canvas);
            }
            previousX = center;
            previousY = y;
        }
    }

    /**
     * Three colour bands: levels up to 8, from 9 to 20, and above 20.
     */
    private static int levelColor(int level) {
        if (level <= 8) return Color.rgb(0xF5, 0xC2, 0x42);
        if (level <= 20) return Color.rgb(0xF0, 0x8A, 0x24);
        return Color.rgb(0xD8, 0x3A, 0x3A);
    }
}
