/*
 * Four region event kinds; each constant overrides toString to give its name with a leading "$",
 * so GEOFENCE_EXIT prints as "$GEOFENCE_EXIT" while name() still returns "GEOFENCE_EXIT".
 */
package com.evdenor.manager;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * This enum class defines region event types
 */
@Instrumented
public enum PIORegionEventType {
    GEOFENCE_ENTRY {
        @Override
        public String toString() {
            return "$GEOFENCE_ENTRY";
        }
    },
    GEOFENCE_EXIT {
        @Override
        public String toString() {
            return "$GEOFENCE_EXIT";
        }
    },
    BEACON_ENTRY {
        @Override
        public String toString() {
            return "$BEACON_ENTRY";
        }
    },
    BEACON_EXIT {
        @Override
        public String toString() {
            return "$BEACON_EXIT";
        }
    }

}
