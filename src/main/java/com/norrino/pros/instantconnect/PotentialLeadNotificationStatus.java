/*
 * Maps each lead notification state to a fixed integer id and resolves states from a name or an
 * id. getByName and getById return NA for an unknown name or id. fromName substitutes NA only for
 * a null name and lets valueOf throw on any other unmatched name.
 */
package com.norrino.pros.instantconnect;

import timber.log.Timber;

public enum PotentialLeadNotificationStatus {
    NA(0),
    NOT_NOTIFIED(1),
    NOTIFIED(2),
    ACCEPTED(3),
    DECLINED(4),
    TOO_SLOW(5),
    EXPIRED(6),
    NO_ACTION_TAKEN(7);


    private final int id;

    PotentialLeadNotificationStatus(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    /**
     * Falls back to NA for unknown names.
     *
     * @param name : send in upper case
     */
    public static PotentialLeadNotificationStatus getByName(String name) {
        try {
            return valueOf(name);
        } catch (IllegalArgumentException e) {
            Timber.e(e);
            return NA;
        }
    }

    public static PotentialLeadNotificationStatus fromName(String name) {
        return valueOf(name != null ? name : "NA");
    }

    /**
     * Scans the eight constants in declaration order, so id 5 returns TOO_SLOW and id 9 matches
     * nothing and yields NA.
     */
    public static PotentialLeadNotificationStatus getById(int id) {
        for (PotentialLeadNotificationStatus n : PotentialLeadNotificationStatus.values()) {
            if (n.id == id) {
                return n;
            }
        }
        return NA;
    }
}
