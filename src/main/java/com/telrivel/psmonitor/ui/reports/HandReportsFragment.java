/*
 * Shows a per-date table of hand finger joint symptoms on top of the Report base class. onCreate
 * reads a progress value and a map of statistics keyed by Long, and turns the entries into a
 * sorted list. The overridden hooks give the column count, inflate a ReportItem column with a
 * middle line, and fill a column by its list position. Each column has 30 cells, three points for
 * each of five fingers per hand, plus a date and the statistic's hand total. After layout, the
 * measured widths of the right and left title panels go to resizeTreatmentPanel.
 */
package com.telrivel.psmonitor.ui.reports;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import com.telrivel.common.ui.reports.Report;
import com.telrivel.common.ui.reports.ReportItem;
import com.telrivel.common.utils.BaseUtils;
import com.telrivel.psmonitor.R;
import com.telrivel.psmonitor.model.JointFigureItem;
import com.telrivel.psmonitor.model.PsoriasisStatistic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class HandReportsFragment extends Report {
    private static final String TAG = "HandReportsFragment";

    public static HandReportsFragment newInstance() {
        return new HandReportsFragment();
    }

    /**
     * Sorted columns, one per map entry; it stays null when no data map is supplied, and
     * countElementOfDataPanel then reports zero columns.
     */
    private List<JointFigureItem> jointSymptomsList;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both values come from getData by key. A value of another type makes these casts throw
        // ClassCastException, and the map cast is unchecked, so entries are not type-checked until
        // they are read.
        mProgress = (Float) getData("arg_progress");
        Map<Long, PsoriasisStatistic> figureMap = ((Map<Long, PsoriasisStatistic>) getData("arg_data"));
        dataProcessing(figureMap);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_hand_reports, container, false);

        dataPanel = rootView.findViewById(R.id.handsDataRecycler);

        // Runs after the views have been measured, because measured widths are still 0 while
        // onCreateView runs.
        rootView.post(() -> {
            View rightTitlePanel = rootView.findViewById(R.id.right_title_panel);
            // Unlike the foot report, there is no null check here, so the layout must contain both
            // title panels.
            int rightWidth = rightTitlePanel.getMeasuredWidth();
            View leftTitlePanel = rootView.findViewById(R.id.left_title_panel);
            int leftWidth = leftTitlePanel.getMeasuredWidth();
            // The right width goes first and the left width third, with 0 in the other two slots.
            resizeTreatmentPanel.resizePanel(rightWidth, 0, leftWidth, 0);
        });

        return rootView;
    }

    private void dataProcessing(Map<Long, PsoriasisStatistic> figureMap) {
        if (figureMap == null) {
            return;
        }
        // An empty map gives an empty list, not null, so the column count becomes 0.
        jointSymptomsList = new ArrayList<>();

        for (Map.Entry<Long, PsoriasisStatistic> entry : figureMap.entrySet()) {
            jointSymptomsList.add(new JointFigureItem(entry.getKey(), entry.getValue()));
        }
        // Sorting by JointFigureItem's own ordering makes column positions independent of the
        // map's iteration order.
        Collections.sort(jointSymptomsList);
    }


    @Override
    protected View inflateColumn() {
        Context context = getContext();
        // 30 cells: indices 0 to 14 hold the left hand and 15 to 29 the right, matching
        // setFigureColumn.
        ReportItem item = new ReportItem(context, 15 + 15);
        item.setBackgroundCellColor(getResources().getColor(R.color.chart_red));
        item.setDateColor(getResources().getColor(R.color.med_table_item_selected));
        // Only this report draws the middle line, which sits between the two hands' halves of the
        // column.
        item.drawMiddleLine();

        if (context != null) {
            int titleHeight = context.getResources().getDimensionPixelSize(R.dimen.joint_lr_title_height);
            int columnHeight = context.getResources().getDimensionPixelSize(R.dimen.finger_row_height_of_hand);
            // Each finger row holds three points, so the row height is split in three; for
            // example, a 93 px row gives 31 px cells, and integer division drops any remainder.
            item.setCellHeight(columnHeight / 3);
            item.setBigCellHeight(titleHeight);
        } else {
            // Without a context, fixed dp sizes replace the dimension resources.
            item.setBigCellHeightDp(42);
            item.setCellHeightDp(31);
        }

        int itemWidthDp = 30;

        item.setCellWidthDp(itemWidthDp);
        return item;
    }

    @Override
    protected void setColumnData(View itemView, int position) {
        // The position indexes the sorted list, so it must be below countElementOfDataPanel().
        JointFigureItem figureItem = jointSymptomsList.get(position);
        setFigureColumn((ReportItem) itemView, figureItem);
    }

    @Override
    protected int countElementOfDataPanel() {
        return (jointSymptomsList != null) ? jointSymptomsList.size() : 0;
    }

    private void setFigureColumn(ReportItem item, JointFigureItem figureItem) {
        PsoriasisStatistic symptoms = figureItem.getJoints();

        // The total comes from the statistic's own hand count, not from summing the 30 values
        // below.
        int totalValue = symptoms.getCountHandsJoints();
        item.setTotalValue(totalValue);

        // A zero total lowers the date alpha to 90 from 100.
        if (totalValue > 0) {
            item.setDateAlpha(100);
        } else {
            item.setDateAlpha(90);
        }

        // toUpperCase uses the default locale.
        String dateString = BaseUtils.formatDateForReports(symptoms.getDate()).toUpperCase();
        item.setDate(dateString);
        // The left hand runs from finger 1 to finger 5, then the right hand runs from finger 5
        // back to finger 1, so the cells mirror across the middle line; each finger fills three
        // consecutive indices.
        item.setValue(0, symptoms.getJointHandLeftFinger1Point1());
        item.setValue(1, symptoms.getJointHandLeftFinger1Point2());
        item.setValue(2, symptoms.getJointHandLeftFinger1Point3());

        item.setValue(3, symptoms.getJointHandLeftFinger2Point1());
        item.setValue(4, symptoms.getJointHandLeftFinger2Point2());
        item.setValue(5, symptoms.getJointHandLeftFinger2Point3());

        item.setValue(6, symptoms.getJointHandLeftFinger3Point1());
        item.setValue(7, symptoms.getJointHandLeftFinger3Point2());
        item.setValue(8, symptoms.getJointHandLeftFinger3Point3());

        item.setValue(9, symptoms.getJointHandLeftFinger4Point1());
        item.setValue(10, symptoms.getJointHandLeftFinger4Point2());
        item.setValue(11, symptoms.getJointHandLeftFinger4Point3());

        item.setValue(12, symptoms.getJointHandLeftFinger5Point1());
        item.setValue(13, symptoms.getJointHandLeftFinger5Point2());
        item.setValue(14, symptoms.getJointHandLeftFinger5Point3());

        item.setValue(15, symptoms.getJointHandRightFinger5Point1());
        item.setValue(16, symptoms.getJointHandRightFinger5Point2());
        item.setValue(17, symptoms.getJointHandRightFinger5Point3());

        item.setValue(18, symptoms.getJointHandRightFinger4Point1());
        item.setValue(19, symptoms.getJointHandRightFinger4Point2());
        item.setValue(20, symptoms.getJointHandRightFinger4Point3());

        item.setValue(21, symptoms.getJointHandRightFinger3Point1());
        item.setValue(22, symptoms.getJointHandRightFinger3Point2());
        item.setValue(23, symptoms.getJointHandRightFinger3Point3());

        item.setValue(24, symptoms.getJointHandRightFinger2Point1());
        item.setValue(25, symptoms.getJointHandRightFinger2Point2());
        item.setValue(26, symptoms.getJointHandRightFinger2Point3());

        item.setValue(27, symptoms.getJointHandRightFinger1Point1());
        item.setValue(28, symptoms.getJointHandRightFinger1Point2());
        item.setValue(29, symptoms.getJointHandRightFinger1Point3());

        // Asks the view to redraw with the new values.
        item.invalidate();
    }
}
