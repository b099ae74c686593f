// Stand-in for MPAndroidChart's Description (the chart library is not served by the registry).
package com.github.mikephil.charting.components;

/** The text drawn in a chart's corner. */
public class Description {
    private String text = "";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
