package com.pelvatia.mobile.api.vo;

public enum JobStatus {
    NEW("new"),
    CANCELLED("cancelled"),
    COMPLETED("completed");

    private final String description;

    private JobStatus(final String description) {
        this.description = description;
    }

    /**
     * Parse String to this type. Throws exception on not found.
     * @param status the incoming status.
     * @return the found JobStatus
     * @throws IllegalArgumentException the incoming string does not exist in the enum.
     */
    public static JobStatus parse(final String status) {
        // Matches the lowercase descriptions ignoring case. toString here returns the constant
        // name, such as "NEW", which still parses back because case is ignored.
        if (NEW.description.equalsIgnoreCase(status)) {
            return NEW;
        }
        else if (CANCELLED.description.equalsIgnoreCase(status)) {
            return CANCELLED;
        }
        else if (COMPLETED.description.equalsIgnoreCase(status)) {
            return COMPLETED;
        }
        throw new IllegalArgumentException("Unknown job status");
    }
}
