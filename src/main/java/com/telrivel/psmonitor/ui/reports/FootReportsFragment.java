/*
 * Shows a per-date table of foot joint symptoms on top of the Report base class. onCreate reads a
 * progress value and a map of statistics keyed by Long, and turns the entries into a sorted list.
 * The overridden hooks then give the column count, inflate a ReportItem column, and fill a column
 * by its list position. Each column has 20 cells, two points for each of five toes per foot, plus
 * a date and a total. After layout, the measured widths of the two title panels are passed to
 * resizeTreatmentPanel.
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

public class FootReportsFragment extends Report {
    private static final String TAG = "FootReportsFragment";

    public static FootReportsFragment newInstance() {
        return new FootReportsFragment();
    }

    /**
     * Sorted columns, one per map entry; it stays null when no data map is supplied, and
     * countElementOfDataPanel treats that as zero columns.
     */
    private List<JointFigureItem> jointSymptomsList;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both values come from getData by key. A value of another type makes these casts throw
        // ClassCastException, and the map cast is unchecked, so its key and value types are not
        // verified here.
        mProgress = (Float) getData("arg_progress");
        Map<Long, PsoriasisStatistic> figureMap = ((Map<Long, PsoriasisStatistic>) getData("arg_data"));
        dataProcessing(figureMap);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_foot_reports, container, false);

        dataPanel = rootView.findViewById(R.id.handsDataRecycler);

        // Posted so it runs after the views have been measured; widths read directly in
        // onCreateView would still be 0.
        rootView.post(() -> {
            int leftWidth = 0;
            int rightWidth = 0;
            View leftTitlePanel = rootView.findViewById(R.id.left_title_panel);
            // A missing panel leaves its width at 0 instead of throwing.
            if (leftTitlePanel != null) {
                leftWidth = leftTitlePanel.getMeasuredWidth();
            }
            View rightTitlePanel = rootView.findViewById(R.id.right_title_panel);
            if (rightTitlePanel != null) {
                rightWidth = rightTitlePanel.getMeasuredWidth();
            }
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
        // Map iteration order is not fixed, so the list is sorted by JointFigureItem's own
        // ordering to give stable column positions.
        Collections.sort(jointSymptomsList);
    }


    @Override
    protected View inflateColumn() {
        Context context = getContext();
        // 20 cells: indices 0 to 9 hold the left foot and 10 to 19 the right, matching
        // setFigureColumn.
        ReportItem item = new ReportItem(context, 10 + 10);
        item.setBackgroundCellColor(getResources().getColor(R.color.chart_red));
        item.setDateColor(getResources().getColor(R.color.med_table_item_selected));

        if (context != null) {
            int titleHeight = context.getResources().getDimensionPixelSize(R.dimen.joint_lr_title_height);
            int columnHeight = context.getResources().getDimensionPixelSize(R.dimen.finger_row_height_of_foot);
            item.setBigCellHeight(titleHeight);
            // Each toe row holds two points, so the row height is halved; for example, a 60 px row
            // gives 30 px cells.
            item.setCellHeight(columnHeight / 2);
        } else {
            // Without a context, fixed dp sizes replace the dimension resources.
            item.setBigCellHeightDp(40);
            item.setCellHeightDp(30);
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

        // The total comes from the statistic's own foot count, not from summing the 20 values
        // below.
        int totalValue = symptoms.getCountFootsJoints();
        item.setTotalValue(totalValue);

        // Columns with a zero total get a lower date alpha, 90 instead of 100.
        if (totalValue > 0) {
            item.setDateAlpha(100);
        } else {
            item.setDateAlpha(90);
        }

        // toUpperCase uses the default locale.
        String dateString = BaseUtils.formatDateForReports(symptoms.getDate()).toUpperCase();
        item.setDate(dateString);
        // The left foot runs from little toe to big toe, then the right foot runs from big toe to
        // little toe, so the cell order mirrors across the middle.
        item.setValue(0, symptoms.getJointLeftLittleToePoint1());
        item.setValue(1, symptoms.getJointLeftLittleToePoint2());

        item.setValue(2, symptoms.getJointLeftFourthToePoint1());
        item.setValue(3, symptoms.getJointLeftFourthToePoint2());

        item.setValue(4, symptoms.getJointLeftMiddleToePoint1());
        item.setValue(5, symptoms.getJointLeftMiddleToePoint2());

        item.setValue(6, symptoms.getJointLeftPointerToePoint1());
        item.setValue(7, symptoms.getJointLeftPointerToePoint2());

        item.setValue(8, symptoms.getJointLeftBigToePoint1());
        item.setValue(9, symptoms.getJointLeftBigToePoint2());

        item.setValue(10, symptoms.getJointRightBigToePoint1());
        item.setValue(11, symptoms.getJointRightBigToePoint2());

        item.setValue(12, symptoms.getJointRightPointerToePoint1());
        item.setValue(13, symptoms.getJointRightPointerToePoint2());

        item.setValue(14, symptoms.getJointRightMiddleToePoint1());
        item.setValue(15, symptoms.getJointRightMiddleToePoint2());

        item.setValue(16, symptoms.getJointRightFourthToePoint1());
        item.setValue(17, symptoms.getJointRightFourthToePoint2());

        item.setValue(18, symptoms.getJointRightLittleToePoint1());
        item.setValue(19, symptoms.getJointRightLittleToePoint2());

        // Asks the view to redraw with the new values.
        item.invalidate();
    }
}
