/*
 * Draws one column of a rash report as a custom view and maps taps on it back to per-row click
 * listeners. The column stacks a front section, then a back section, then a date panel. Each
 * section is a total panel of textPanelHeight followed by one cellHeight row per DrawValue slot,
 * and a section with no slots takes no space. onMeasure, onDraw and onTouchEvent all derive their
 * offsets from the same height helpers, so a layout change must be made in all three. Callers fill
 * the slots through the setters or the returned arrays, set the totals and the date, and the next
 * draw shows them.
 */
package com.telrivel.psmonitor.ui.reports;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.telrivel.common.ui.reports.ReportItem;
import com.telrivel.common.utils.exceptions.MethodCallException;

public class RashReportItem extends ReportItem {

    /**
     * Height in pixels of each section's total panel and of the bottom date panel; every section
     * offset depends on it.
     */
    private int textPanelHeight;
    /**
     * Touch-down coordinates, compared with the release point to tell a tap from a swipe; on
     * release y is overwritten with the release position.
     */
    private float y = 0;
    private float x = 0;

    /**
     * One slot per front row: a null slot draws nothing, a DrawValue without a bitmap is drawn as
     * a centre line, and one with a bitmap is drawn as an image.
     */
    private DrawValue[] valuesFront;
    private int totalValueFront;

    private DrawValue[] valuesBack;
    private int totalValueBack;

    /**
     * Row counts are fixed here for the life of the view, and a negative count throws when the
     * array is created. All slots start null, so the rows stay blank until values are set.
     */
    public RashReportItem(Context context, int countFront, int countBack) {
        super(context);

        textPanelHeight = convertDpToPixel(40, context);
        valuesFront = new DrawValue[countFront];
        valuesBack = new DrawValue[countBack];
    }

    private boolean isEmpty(Object[] array) {
        return array.length == 0;
    }

    private boolean isNotEmpty(Object[] array) {
        return array.length > 0;
    }

    /**
     * Height is the date panel plus each non-empty section, and the width is one cell. For a 40px
     * panel, 50px cells, 3 front rows and 2 back rows: 40 + (3*50+40) + (2*50+40) = 370.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        width = cellWidth;
        height = textPanelHeight;

        if (isNotEmpty(valuesFront))
            height += calculateFrontHeight();

        if (isNotEmpty(valuesBack))
            height += calculateBackHeight();

        setMeasuredDimension(width, height);
    }

    private int calculateHeight(DrawValue[] mValues) {
        if (cellHeight == 0 || mValues.length == 0) {
            return 0;
        }

        return mValues.length * cellHeight + textPanelHeight;
    }

    /**
     * The front section is its own total panel plus its rows, or 0 with no rows; this value is
     * also where the back section starts.
     */
    private int calculateFrontHeight() {
        if (isEmpty(valuesFront)) {
            return 0;
        }

        return valuesFront.length * cellHeight + textPanelHeight;
    }

    private int calculateBackHeight() {
        if (isEmpty(valuesBack)) {
            return 0;
        }

        return valuesBack.length * cellHeight + textPanelHeight;
    }


    /**
     * Cells are drawn first, then grid lines over them, then totals and date text on top. In the
     * 370px example the front total is centred at y 20, front rows span 40 to 190, the back total
     * sits at 210, back rows span 230 to 330 and the date is at 350.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // setPaint's third argument, the cell width less both borders, is in force while the cells
        // are drawn, so a value without a bitmap becomes a line of that width down the cell
        // centre.
        setPaint(backgroundColor, 255, cellWidth - lineWidthPx * 2, paint);

        if (isNotEmpty(valuesFront)) {
            drawValues(textPanelHeight, valuesFront, canvas, paint);
        }

        if (isNotEmpty(valuesBack)) {
            drawValues(textPanelHeight + calculateFrontHeight(), valuesBack, canvas, paint);
        }

        setPaint(Color.WHITE, cellAlpha, lineWidthPx, paint);

        drawFrontGrid(canvas, paint);
        drawbackGrid(canvas, paint);

        paint.setAntiAlias(true);
        paint.setTextSize(textSize);

        setPaint(Color.WHITE, 255, 0, paint);
        drawFrontTotalValue(canvas, paint);
        drawBackTotalValue(canvas, paint);

        // The date is drawn only when the column has at least one row, half a panel below the end
        // of the back section.
        if (isNotEmpty(valuesBack) || isNotEmpty(valuesFront)) {
            drawMultiLineText(canvas, dateStr, cellWidth / 2f, calculateBackHeight() + calculateFrontHeight() + textPanelHeight / 2, paint);
        }
    }

    /**
     * Row i spans startY + i*cellHeight up to the next row, and everything drawn in it is inset by
     * lineWidthPx so the grid lines stay visible.
     */
    private void drawValues(int startY, DrawValue[] mValues, Canvas canvas, Paint paint) {
        for (int i = 0; i < mValues.length; i++) {
            if (mValues[i] == null) {
                continue;
            }

            if (mValues[i].bitmapValue == null) {
                canvas.drawLine(cellWidth / 2f, startY + lineWidthPx + cellHeight * i, cellWidth / 2f, startY + cellHeight * i - lineWidthPx + cellHeight, paint);
            } else {
                // The bitmap is rescaled to the inner cell size on every draw and placed one
                // border width in from the left and top of its row.
                canvas.drawBitmap(
                        Bitmap.createScaledBitmap(
                                mValues[i].bitmapValue,
                                cellWidth - lineWidthPx * 2,
                                cellHeight - lineWidthPx * 2,
                                false),
                        lineWidthPx,
                        startY + lineWidthPx + cellHeight * i,
                        paint);
            }
        }
    }

    /**
     * The section end and the panel bottom are passed to drawVerticalLines, and the panel bottom
     * and row count to drawHorizontalLines. A full-width line then closes the section at its
     * bottom edge, which is also where the back section begins.
     */
    private void drawFrontGrid(Canvas canvas, Paint paint) {
        if (isEmpty(valuesFront)) {
            return;
        }

        drawVerticalLines(calculateFrontHeight(), textPanelHeight, paint, canvas);
        drawHorizontalLines(textPanelHeight, valuesFront.length, paint, canvas);
        canvas.drawLine(0, calculateFrontHeight(), width, calculateFrontHeight(), paint);
    }

    /**
     * The front grid shifted down by the front section height: in the 370px example the back rows
     * start at 230 and the closing line is at 330.
     */
    private void drawbackGrid(Canvas canvas, Paint paint) {
        if (isEmpty(valuesBack)) {
            return;
        }

        drawVerticalLines(calculateFrontHeight() + calculateBackHeight(), calculateFrontHeight() + textPanelHeight, paint, canvas);
        drawHorizontalLines(calculateFrontHeight() + textPanelHeight, valuesBack.length, paint, canvas);
        canvas.drawLine(0, calculateFrontHeight() + calculateBackHeight(), width, calculateFrontHeight() + calculateBackHeight(), paint);

    }

    /**
     * Centred in the back section's own panel, half a panel below the end of the front section
     * (210 in the 370px example).
     */
    private void drawBackTotalValue(Canvas canvas, Paint paint) {
        if (isEmpty(valuesBack)) {
            return;
        }

        drawMultiLineText(canvas, String.valueOf(totalValueBack), cellWidth / 2f, calculateFrontHeight() + textPanelHeight / 2f, paint);
    }

    private void drawFrontTotalValue(Canvas canvas, Paint paint) {
        if (isEmpty(valuesFront)) {
            return;
        }

        drawMultiLineText(canvas, String.valueOf(totalValueFront), cellWidth / 2f, textPanelHeight / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                x = event.getX();
                y = event.getY();
                // Returning true for the down event, through the final return, is what makes
                // Android deliver the matching ACTION_UP to this view.
                break;
            case MotionEvent.ACTION_UP:
                float dx = Math.abs(x - event.getX());
                float dy = Math.abs(y - event.getY());

                // treat larger movements as a swipe, not a tap
                if (dx > cellWidth / 2 || dy > cellHeight / 2) {
                    return false;
                }

                y = event.getY();

                // Releases inside the bottom date panel do nothing.
                if (y > height - textPanelHeight) {
                    return false;
                }

                // Front rows lie between the front total panel and the front section end. With
                // 40px panels and 50px cells, a release at y 140 becomes 100, which is row 2.
                if (y <= valuesFront.length * cellHeight + textPanelHeight && y > textPanelHeight) {
                    y -= textPanelHeight;
                    invokeClickListener(valuesFront, y);
                    return true;
                }

                // Back rows lie between the back total panel and the end of the back section, which
                // starts where the front section (if any) ends.
                if (y <= calculateFrontHeight() + calculateBackHeight() && y > calculateFrontHeight() + textPanelHeight) {
                    y -= (calculateFrontHeight() + textPanelHeight);
                    invokeClickListener(valuesBack, y);
                }

                // Once a tap is accepted the event is consumed, even if it landed on a total panel
                // or an empty slot.
                return true;
            default:
                return false;
        }
        return true;
    }

    /**
     * Divides the offset into the section's rows by cellHeight to get a row index, then fires that
     * slot's listener with a null View. Nothing fires unless the index is in range and the slot
     * has a listener.
     */
    private void invokeClickListener(DrawValue[] mDrawValues, float y) {
        int position = (int) (y / cellHeight);
        if (isListenerExist(position, mDrawValues)) {
            mDrawValues[position].imageClickListener.onClick(null);
        }
    }

    private boolean isListenerExist(int position, DrawValue[] mDrawValues) {
        return position >= 0 &&
                position < mDrawValues.length &&
                mDrawValues[position] != null &&
                mDrawValues[position].imageClickListener != null;

    }


    /**
     * Replaces the slot with a DrawValue that has no click listener, dropping any listener set
     * before; an index outside the constructor's count throws.
     */
    private void setFront(int position, Bitmap bitmap) {
        valuesFront[position] = new DrawValue(bitmap);
    }

    private void setBack(int position, Bitmap bitmap) {
        valuesBack[position] = new DrawValue(bitmap);
    }

    public void removeFrontValue(int i) {
        valuesFront[i] = null;
    }

    public void removeBackValue(int i) {
        valuesBack[i] = null;
    }

    /**
     * Gives the row a value without a bitmap, which is drawn as the centre line.
     */
    public void setValueFront(int position) {
        setFront(position, null);
    }

    public void setValueFront(int position, Bitmap value) {
        setFront(position, value);
    }

    public void setValueBack(int position) {
        setBack(position, null);
    }

    public void setValueBack(int position, Bitmap value) {
        setBack(position, value);
    }

    public void setTotalValueFront(int mTotalValueFront) {
        this.totalValueFront = mTotalValueFront;
    }

    /**
     * Only stores the pixel height; the shift in every section offset and touch range takes effect
     * at the next measure and draw.
     */
    public void setTotalPanelHeight(int mTotalPanelHeight) {
        this.textPanelHeight = mTotalPanelHeight;
    }

    public void setTotalPanelHeightDp(int mTotalPanelHeightDp) {
        this.textPanelHeight = convertDpToPixel(mTotalPanelHeightDp, context);
    }

    public void setTotalValueBack(int valueBack) {
        this.totalValueBack = valueBack;
    }

    /**
     * Returns the view's own array, so writes into it change what the next draw shows.
     */
    public DrawValue[] getValuesFront() {
        return valuesFront;
    }

    public DrawValue[] getValuesBack() {
        return valuesBack;
    }

    /**
     * Both big-cell-height setters always throw here; the panel height is changed through
     * setTotalPanelHeight or setTotalPanelHeightDp instead.
     */
    @Override
    public void setBigCellHeight(int mBigCellHeight) {
        throw new MethodCallException("you can`t call method RashReportItem.setBigCellHeight(int px). You can call it method only in parent.  if you need resize the total value panel, please invoke setTotalPanelHeight(int height)");

    }

    @Override
    public void setBigCellHeightDp(int mBigCellHeightDp) {
        throw new MethodCallException("you can`t call method RashReportItem.setBigCellHeightDp(int dp). You can call it method only in parent.  if you need resize the total value panel, please invoke setTotalPanelHeight(int height)");
    }

    static class DrawValue {
        Bitmap bitmapValue;
        View.OnClickListener imageClickListener;

        public DrawValue(Bitmap bitmapValue) {
            this.bitmapValue = bitmapValue;
        }

        public DrawValue(Bitmap bitmapValue, View.OnClickListener imageClickListener) {
            this.bitmapValue = bitmapValue;
            this.imageClickListener = imageClickListener;
        }
    }
}
