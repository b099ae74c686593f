package com.pelvatia.mobile.api.internal;

import com.pelvatia.mobile.api.gateway.util.Strings;

final class Preconditions {
    /**
     * Throws rather than just being private, so an instance cannot be created even by reflection.
     */
    private Preconditions() { throw new AssertionError("No instances"); }

    /**
     * Ensures the given value is a valid string (not null, not empty, not just whitespace) or throws
     * an exception with the given parameter name. Returns the trimmed string value.
     */
    public static String checkNotBlank(String value, String parameterName) {
        if (Strings.isBlank(value)) {
            throw new IllegalArgumentException(parameterName + " must not be blank");
        }
        // Callers must use the returned value, which is trimmed: "  abc " becomes "abc".
        return value.trim();
    }
}
