package com.telrivel.common.view.chart.moodchart.model;

/** One day of a mood chart. */
public interface IEventMood {
    int getValueOfMoodChart();
}
