// Stand-in for MPAndroidChart's Legend (the chart library is not served by the registry).
package com.github.mikephil.charting.components;

/** Whether the chart's legend is shown. */
public class Legend {
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
