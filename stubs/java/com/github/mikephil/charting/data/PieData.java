// Stand-in for MPAndroidChart's PieData (the chart library is not served by the registry).
package com.github.mikephil.charting.data;

/** The data a pie chart draws: one data set. */
public class PieData {
    private final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }
}
