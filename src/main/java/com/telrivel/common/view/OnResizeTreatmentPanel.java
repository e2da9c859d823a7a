package com.telrivel.common.view;

/** Lets a report tell the treatments panel the widths of its left and right side panels. */
public interface OnResizeTreatmentPanel {
    void resizePanel(int rightX, int rightY, int leftX, int leftY);
}
