/*
 * Plain holder for a region event to be reported: its source, free-form extra values, dwell time,
 * event type and zone id and name. Nothing is checked when a value is set; until a setter runs,
 * dwellTime is 0 and every other field is null.
 */
package com.evdenor.manager;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Map;

/**
 * This class represents the region object to be reported
 */
@Instrumented
class PIORegion {

    private String source;
    /**
     * setExtra stores the caller's map itself, not a copy, so later changes the caller makes to it
     * show through here.
     */
    private Map<String, String> extra;
    private int dwellTime;
    private PIORegionEventType regionEventType;
    private String zoneId;
    private String zoneName;

    public PIORegion() {

    }

    public int getDwellTime() {
        return dwellTime;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    public PIORegionEventType getRegionEventType() {
        return regionEventType;
    }

    public String getSource() {
        return source;
    }

    public String getZoneId() {
        return zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setDwellTime(int dwellTime) {
        this.dwellTime = dwellTime;
    }

    public void setExtra(Map<String, String> extra) {
        this.extra = extra;
    }

    public void setRegionEventType(PIORegionEventType regionEventType) {
        this.regionEventType = regionEventType;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }
}
