// Stand-in for MPAndroidChart's PieDataSet (the chart library is not served by the registry).
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** The slices of a pie with their colors (one per slice, in order) and the gap between slices. */
public class PieDataSet {
    private List<PieEntry> values;
    private final String label;
    private List<Integer> colors = new ArrayList<>();
    private float sliceSpace;
    private boolean drawIcons = true;
    private boolean drawValues = true;

    public PieDataSet(List<PieEntry> values, String label) {
        this.values = values == null ? new ArrayList<>() : values;
        this.label = label;
    }

    public List<PieEntry> getValues() {
        return values;
    }

    public void setValues(List<PieEntry> values) {
        this.values = values == null ? new ArrayList<>() : values;
    }

    public String getLabel() {
        return label;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors == null ? new ArrayList<>() : colors;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    public void setSliceSpace(float sliceSpace) {
        this.sliceSpace = sliceSpace;
    }

    public void setDrawIcons(boolean drawIcons) {
        this.drawIcons = drawIcons;
    }

    public boolean isDrawIconsEnabled() {
        return drawIcons;
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }
}
