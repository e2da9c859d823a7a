package com.telrivel.common.view.chart.model;

/** One day of a column/line chart. */
public interface IEvent {
    float getStartValueOfColumnChart();

    float getEndValueOfColumnChart();

    int getValueOfLineChart();

    int getLevelOfColumnChart();

    boolean hasDataOfCircleChart();
}
