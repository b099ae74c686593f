/*
 * Holds named integer ids for potential-lead statuses, from 0 for unknown to 10 for
 * consumer-cancelled, grouped under an annotation kept only in source.
 */
package com.norrino.pros.utilities;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Defs {
    @Retention(RetentionPolicy.SOURCE)
    public @interface PotentialLeadStatusId {
        int UNKNOWN = 0;
        int NOT_NOTIFIED = 1;
        int NOTIFIED = 2;
        int TOO_SLOW = 3;
        int NO_ACTION_TAKEN = 4;
        int NOT_AVAILABLE = 5;
        int AVAILABLE = 6;
        int ACCEPTED = 7;
        int EXPIRED = 8;
        int TIMED_OUT = 9;
        int CONSUMER_CANCELLED = 10;
    }
}
