/*
 * Shows a per-date table of symptoms for 14 large joints on top of the Report base class. onCreate
 * reads a progress value and a map of statistics keyed by Long, and turns the entries into a
 * sorted list. The overridden hooks give the column count, inflate a ReportItem column, and fill a
 * column by its list position. Each column has one cell per joint, plus a date and a total. Here
 * the total is summed locally from the same 14 values rather than read from the statistic. After
 * layout, two panel widths are passed to resizeTreatmentPanel.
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

public class JointReportsFragment extends Report {
    private static final String TAG = "JointReportsFragment";

    public static JointReportsFragment newInstance() {
        return new JointReportsFragment();
    }

    /**
     * Sorted columns, one per map entry; null when no data map was supplied, which
     * countElementOfDataPanel reports as zero columns.
     */
    private List<JointFigureItem> jointSymptomsList;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both values come from getData by key; a value of another type makes these casts throw
        // ClassCastException, and the map cast is unchecked.
        mProgress = (Float) getData("arg_progress");
        Map<Long, PsoriasisStatistic> figureMap = ((Map<Long, PsoriasisStatistic>) getData("arg_data"));
        dataProcessing(figureMap);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_joint_reports, container, false);

        dataPanel = rootView.findViewById(R.id.figureDataRecycler);

        // Runs after measurement, since measured widths are 0 during onCreateView; there are no
        // null checks, so both panels must exist in this layout.
        rootView.post(() -> {
            View rightTitlePanel = rootView.findViewById(R.id.right_title_panel);
            int rightWidth = rightTitlePanel.getMeasuredWidth();
            View leftTitlePanel = rootView.findViewById(R.id.left_joints_panel);
            int leftWidth = leftTitlePanel.getMeasuredWidth();
            // The right width goes first and the left joints panel width third, with 0 in the
            // other slots.
            resizeTreatmentPanel.resizePanel(rightWidth, 0, leftWidth, 0);
        });

        return rootView;
    }

    private void dataProcessing(Map<Long, PsoriasisStatistic> figureMap) {
        if (figureMap == null) {
            return;
        }
        jointSymptomsList = new ArrayList<>();

        for (Map.Entry<Long, PsoriasisStatistic> entry : figureMap.entrySet()) {
            jointSymptomsList.add(new JointFigureItem(entry.getKey(), entry.getValue()));
        }
        // Sorting by JointFigureItem's ordering keeps column positions stable whatever order the
        // map iterates in.
        Collections.sort(jointSymptomsList);
    }


    @Override
    protected View inflateColumn() {
        Context context = getContext();
        // One cell per joint, indices 0 to 13, matching setFigureColumn.
        ReportItem item = new ReportItem(context, 14);
        item.setBackgroundCellColor(getResources().getColor(R.color.chart_red));
        item.setDateColor(getResources().getColor(R.color.med_table_item_selected));

        if (context != null) {
            int columnHeight = context.getResources().getDimensionPixelSize(R.dimen.base21dp);
            int titleHeight = context.getResources().getDimensionPixelSize(R.dimen.joint_lr_title_height);
            item.setCellHeight(columnHeight);
            item.setBigCellHeight(titleHeight);
        } else {
            // Without a context only the cell height falls back to 21 dp; the big cell height is
            // left at whatever ReportItem starts with.
            item.setCellHeightDp(21);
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
        // For example, cervical 1, left knee 2 and every other joint 0 give a total of 3, so the
        // date alpha is 100.
        int totalValue = calcTotalSymptoms(symptoms);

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

        // The index order fixes which row each joint lands in; from the hips onward the right side
        // comes before the left, while shoulders and elbows put the left side first.
        item.setValue(0, symptoms.getJointCervical());
        item.setValue(1, symptoms.getJointShoulderLeft());
        item.setValue(2, symptoms.getJointShoulderRight());
        item.setValue(3, symptoms.getJointElbowLeft());
        item.setValue(4, symptoms.getJointElbowRight());
        item.setValue(5, symptoms.getJointLumbar());
        item.setValue(6, symptoms.getJointHipRight());
        item.setValue(7, symptoms.getJointHipLeft());
        item.setValue(8, symptoms.getJointHandRight());
        item.setValue(9, symptoms.getJointHandLeft());
        item.setValue(10, symptoms.getJointKneeRight());
        item.setValue(11, symptoms.getJointKneeLeft());
        item.setValue(12, symptoms.getJointAnkleRight());
        item.setValue(13, symptoms.getJointAnkleLeft());

        item.invalidate();
    }

    private int calcTotalSymptoms(PsoriasisStatistic symptoms) {
        // Sums exactly the 14 values placed in the cells, so the shown total equals the column's
        // sum.
        return symptoms.getJointCervical() + symptoms.getJointShoulderLeft() + symptoms.getJointShoulderRight()
                + symptoms.getJointElbowLeft() + symptoms.getJointElbowRight() + symptoms.getJointLumbar() + symptoms.getJointHipLeft() + symptoms.getJointHipRight()
                + symptoms.getJointHandLeft() + symptoms.getJointHandRight() + symptoms.getJointKneeLeft() + symptoms.getJointKneeRight() + symptoms.getJointAnkleLeft() + symptoms.getJointAnkleRight();
    }
}
