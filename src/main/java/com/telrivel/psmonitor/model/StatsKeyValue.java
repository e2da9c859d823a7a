/*
 * Pairs a key with medication efficiency stats and exposes them through MedicDateValue; getStats
 * returns the stored object typed as Stats, so MedicationEfficiencyStats is a Stats subtype.
 */
package com.telrivel.psmonitor.model;

import com.telrivel.common.model.statsreport.MedicDateValue;
import com.telrivel.common.model.statsreport.Stats;

public class StatsKeyValue implements MedicDateValue {

    public String key;
    public ReportsResponse.MedicationEfficiencyStats stats;

    public StatsKeyValue(String key, ReportsResponse.MedicationEfficiencyStats stats) {
        this.key = key;
        this.stats = stats;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public Stats getStats() {
        return stats;
    }
}
