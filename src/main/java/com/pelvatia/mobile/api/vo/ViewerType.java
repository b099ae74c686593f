/*
 * Maps integer codes for kinds of viewer to enum constants, with UNKNOWN as the fallback. parse
 * and toString convert between a code and its decimal text.
 */
package com.pelvatia.mobile.api.vo;

public enum ViewerType {
    UNKNOWN(0), MEMBER(1), SERVICE_PROVIDER(2), DISPATCHER(3);

    public int value;

    ViewerType(int value) {
        this.value = value;
    }

    /**
     * Searches values() in order for a match. For example, parse(2) gives SERVICE_PROVIDER, while
     * parse(7) falls through to UNKNOWN.
     */
    public static ViewerType parse(int value) {
        for (ViewerType viewerType : ViewerType.values()) {
            if (viewerType.value == value)
                return viewerType;
        }
        return UNKNOWN;
    }

    public boolean isMember() {
        return this == MEMBER;
    }

    public boolean isServiceProvider() {
        return this == SERVICE_PROVIDER;
    }

    public boolean isDispatcher() {
        return this == DISPATCHER;
    }

    /**
     * Returns the code rather than the constant name, for example "3" for DISPATCHER.
     */
    @Override
    public String toString() {
        return Integer.toString(value);
    }
}
