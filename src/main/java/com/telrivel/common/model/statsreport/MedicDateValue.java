/*
 * A keyed entry of a stats report that gives its Stats.
 */
package com.telrivel.common.model.statsreport;

public interface MedicDateValue {
    String getKey();

    Stats getStats();
}
