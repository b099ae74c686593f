/*
 * Six fixed availability windows, each carrying a display label that toString returns and that the
 * JSON form uses.
 */
package com.pelvatia.mobile.api.vo;

public enum AvailabilityTimeBlock {
    TIME_8_TO_10("8am-10am"),
    TIME_10_TO_12("10am-12pm"),
    TIME_12_TO_2("12pm-2pm"),
    TIME_2_TO_4("2pm-4pm"),
    TIME_4_TO_6("4pm-6pm"),
    TIME_ALL_DAY("All Day");

    private String value;

    AvailabilityTimeBlock(String value) {
        this.value = value;
    }

    /**
     * Scans every constant and matches labels ignoring case, so "all day" gives TIME_ALL_DAY; null
     * or any other text throws IllegalArgumentException.
     */
    public static AvailabilityTimeBlock fromValue(String value) {
        AvailabilityTimeBlock[] timeBlocks = values();
        for (AvailabilityTimeBlock timeBlock : timeBlocks) {
            if (timeBlock.toString().equalsIgnoreCase(value)) {
                return timeBlock;
            }
        }
        throw new IllegalArgumentException("No such availability time block exists with value: " + value);
    }

    @Override
    public String toString() {
        return value;
    }
}
