/*
 * Immutable holder of one int count implementing UnreadCountResponse; equals accepts any
 * UnreadCountResponse with the same count.
 */
package com.pelvatia.mobile.api.vo;
final class AutoParcelGson_UnreadCountResponse extends UnreadCountResponse {
    private final int unreadCount;

    AutoParcelGson_UnreadCountResponse(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    @Override
    public int unreadCount() {
        return unreadCount;
    }

    @Override
    public String toString() {
        return "UnreadCountResponse{"
                + "unreadCount=" + unreadCount
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof UnreadCountResponse) {
            UnreadCountResponse that = (UnreadCountResponse) o;
            // The other side is read through its accessor, so other implementations with the same
            // count match too.
            return (this.unreadCount == that.unreadCount());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For a count of 5: 1 * 1000003 = 1000003, and 1000003 ^ 5 = 1000006.
        int h = 1;
        h *= 1000003;
        h ^= unreadCount;
        return h;
    }
}
