/*
 * A keyed report that holds a list of keyed stats values.
 */
package com.telrivel.common.model.statsreport;

import java.util.List;

public interface StatsReport {
    String getKey();

    List<? extends MedicDateValue> getValueList();
}
