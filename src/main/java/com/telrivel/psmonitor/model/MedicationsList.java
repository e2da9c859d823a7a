/*
 * Pairs a key with a list of StatsKeyValue entries so they can be read through StatsReport;
 * getValueList returns the stored list reference itself, and both fields stay public and mutable.
 */
package com.telrivel.psmonitor.model;

import com.telrivel.common.model.statsreport.MedicDateValue;
import com.telrivel.common.model.statsreport.StatsReport;

import java.util.List;

public class MedicationsList implements StatsReport {

    public String key;
    public List<StatsKeyValue> statsList;

    public MedicationsList(String key, List<StatsKeyValue> statsList) {
        this.key = key;
        this.statsList = statsList;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public List<? extends MedicDateValue> getValueList() {
        return statsList;
    }
}
