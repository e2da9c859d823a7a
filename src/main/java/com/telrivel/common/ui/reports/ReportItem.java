/*
 * Sizes itself from dp defaults converted to pixels when built, ignoring the parent's measure
 * specs, and draws everything in onDraw from its fields. Callers size it with the setters, fill
 * values, total and date, and may ask for the middle line; size setters request a new layout, the
 * others only change what the next draw shows.
 */
package com.telrivel.common.ui.reports;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * One date column of a report table: a top cell with the day's total, one cell per row (filled with the cell colour,
 * the stronger the higher its value) and the date at the bottom.
 */
public class ReportItem extends View {

    /**
     * Values at or above this draw fully opaque; lower ones scale linearly, so 2 gives alpha 255 ×
     * 2 / 4 = 127.
     */
    private static final int MAX_VALUE = 4;

    protected Context context;
    protected Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int width;
    protected int height;
    protected int cellWidth;
    protected int cellHeight;
    protected int bigCellHeight;
    protected int dateHeight;
    protected int lineWidthPx;
    protected int cellAlpha = 90;
    protected int backgroundColor = Color.RED;
    protected int dateColor = Color.WHITE;
    protected int dateAlpha = 100;
    protected float textSize;
    protected String dateStr = "";
    protected int totalValue;
    /**
     * One entry per row, fixed at construction; the one-argument constructor leaves it empty.
     */
    protected int[] values;
    private boolean middleLine;

    public ReportItem(Context context) {
        this(context, 0);
    }

    public ReportItem(Context context, int countOfCells) {
        super(context);
        this.context = context;
        values = new int[countOfCells];
        // Kept at least 1 px: at density 0.4 the 1 dp line rounds to 0.
        lineWidthPx = Math.max(1, convertDpToPixel(1, context));
        cellWidth = convertDpToPixel(30, context);
        cellHeight = convertDpToPixel(21, context);
        bigCellHeight = convertDpToPixel(40, context);
        dateHeight = convertDpToPixel(40, context);
        textSize = convertDpToPixel(12, context);
    }

    protected int convertDpToPixel(int dp, Context context) {
        // At density 2.625, 30 dp is 78.75 and rounds to 79 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    protected void setPaint(int color, int alpha, float strokeWidth, Paint paint) {
        paint.setColor(color);
        paint.setAlpha(alpha);
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        width = cellWidth;
        // With density 1 and 3 rows: 40 + 3 × 21 + 40 = 143 px tall, 30 px wide.
        height = bigCellHeight + values.length * cellHeight + dateHeight;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        for (int i = 0; i < values.length; i++) {
            // Rows of 0 or less stay unfilled and show no number.
            if (values[i] <= 0) continue;
            int top = bigCellHeight + i * cellHeight;
            setPaint(backgroundColor, 255 * Math.min(values[i], MAX_VALUE) / MAX_VALUE, 0, paint);
            canvas.drawRect(0, top, cellWidth, top + cellHeight, paint);
            setPaint(Color.WHITE, 255, 0, paint);
            drawMultiLineText(canvas, String.valueOf(values[i]), cellWidth / 2f, top + cellHeight / 2f, paint);
        }
        // Grid lines are drawn after the fills so they lie on top of the cells.
        setPaint(Color.WHITE, cellAlpha, lineWidthPx, paint);
        int bottom = bigCellHeight + values.length * cellHeight;
        // Side lines run from the top of the view to the bottom of the last row.
        drawVerticalLines(bottom, 0, paint, canvas);
        drawHorizontalLines(bigCellHeight, values.length, paint, canvas);
        // drawHorizontalLines draws only each row's top edge, so the last row's bottom is drawn
        // here.
        canvas.drawLine(0, bottom, width, bottom, paint);
        if (middleLine) {
            setPaint(Color.WHITE, 255, lineWidthPx * 2, paint);
            // Integer division: with 5 rows it lies after the second row, leaving 3 below.
            float y = bigCellHeight + values.length / 2 * cellHeight;
            canvas.drawLine(0, y, width, y, paint);
        }
        setPaint(Color.WHITE, 255, 0, paint);
        drawMultiLineText(canvas, String.valueOf(totalValue), cellWidth / 2f, bigCellHeight / 2f, paint);
        // dateAlpha is a percent: 50 gives 255 × 50 / 100 = 127.
        setPaint(dateColor, 255 * dateAlpha / 100, 0, paint);
        drawMultiLineText(canvas, dateStr, cellWidth / 2f, bottom + dateHeight / 2f, paint);
    }

    /** The side lines of the column, from startY down to endY. */
    protected void drawVerticalLines(int endY, int startY, Paint paint, Canvas canvas) {
        // Each line is moved in by half its width so the stroke, centred on the line, is not cut
        // by the view edges: width 3 gives x = 1.5.
        canvas.drawLine(lineWidthPx / 2f, startY, lineWidthPx / 2f, endY, paint);
        canvas.drawLine(width - lineWidthPx / 2f, startY, width - lineWidthPx / 2f, endY, paint);
    }

    /** The top line of each of count cells, the first at startY. */
    protected void drawHorizontalLines(int startY, int count, Paint paint, Canvas canvas) {
        for (int i = 0; i < count; i++) {
            float y = startY + i * cellHeight;
            canvas.drawLine(0, y, width, y, paint);
        }
    }

    /** Draws the lines of text centred on x, the block centred on y. */
    protected void drawMultiLineText(Canvas canvas, String text, float x, float y, Paint paint) {
        if (text == null) return;
        String[] lines = text.split("\n");
        paint.setTextAlign(Paint.Align.CENTER);
        float lineHeight = paint.descent() - paint.ascent();
        // With 2 lines of height 20 centred on y = 100 the block starts at 80; each baseline is
        // its line's top minus ascent.
        float top = y - lineHeight * lines.length / 2f;
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], x, top + i * lineHeight - paint.ascent(), paint);
        }
    }

    public void setBackgroundCellColor(int color) {
        backgroundColor = color;
    }

    public void setDateColor(int color) {
        dateColor = color;
    }

    public void setCellHeight(int px) {
        cellHeight = px;
        requestLayout();
    }

    public void setCellHeightDp(int dp) {
        setCellHeight(convertDpToPixel(dp, context));
    }

    public void setCellWidthDp(int dp) {
        cellWidth = convertDpToPixel(dp, context);
        requestLayout();
    }

    public void setBigCellHeight(int px) {
        bigCellHeight = px;
        requestLayout();
    }

    public void setBigCellHeightDp(int dp) {
        setBigCellHeight(convertDpToPixel(dp, context));
    }

    public void setTotalValue(int totalValue) {
        this.totalValue = totalValue;
    }

    /** Opacity of the date, in percent. */
    public void setDateAlpha(int percent) {
        dateAlpha = percent;
    }

    public void setDate(String date) {
        dateStr = date;
    }

    /**
     * index must be below the row count given to the constructor, else the array access throws.
     */
    public void setValue(int index, int value) {
        values[index] = value;
    }

    /** Draws a bold line between the upper and the lower half of the rows. */
    public void drawMiddleLine() {
        middleLine = true;
    }
}
