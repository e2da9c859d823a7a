/*
 * Turns nested maps of medication efficiency stats into a flat list: each key of the first outer
 * map becomes a MedicationsList, and parseStats turns its inner map into StatsKeyValue pairs, one
 * per entry.
 */
package com.telrivel.psmonitor.utils;

import com.telrivel.psmonitor.model.MedicationsList;
import com.telrivel.psmonitor.model.ReportsResponse;
import com.telrivel.psmonitor.model.StatsKeyValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MapsConverter {

    public List<MedicationsList> parseStrangeMap(List<Map<String, Map<String, ReportsResponse.MedicationEfficiencyStats>>> maps)
    {
        List<MedicationsList> medicationsLists = new ArrayList<>();
        // Only index 0 is read: an empty list throws IndexOutOfBoundsException, and later maps are
        // not used.
        for (Map.Entry<String, Map<String, ReportsResponse.MedicationEfficiencyStats>> entry : maps.get(0).entrySet())
        {
            medicationsLists.add(new MedicationsList(entry.getKey(), parseStats(entry.getValue())));
        }

        return medicationsLists;
    }

    /**
     * Keeps the inner map's iteration order; an empty map gives an empty list.
     */
    private List<StatsKeyValue> parseStats(Map<String, ReportsResponse.MedicationEfficiencyStats> stringMedicationEfficiencyStatsMap)
    {
        List<StatsKeyValue> statsKeyValues = new ArrayList<>();
        for (Map.Entry<String, ReportsResponse.MedicationEfficiencyStats> entry : stringMedicationEfficiencyStatsMap.entrySet())
        {
            statsKeyValues.add(new StatsKeyValue(entry.getKey(), entry.getValue()));
        }
        return statsKeyValues;
    }


}
