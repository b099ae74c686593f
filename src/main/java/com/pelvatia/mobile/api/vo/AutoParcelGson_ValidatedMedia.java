/*
 * ValidatedMedia with no fields: by this equals, every ValidatedMedia counts as equal, and
 * hashCode is always 1.
 */
package com.pelvatia.mobile.api.vo;
final class AutoParcelGson_ValidatedMedia extends ValidatedMedia {

    AutoParcelGson_ValidatedMedia() {
    }

    @Override
    public String toString() {
        return "ValidatedMedia{"

                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // With no fields to compare, the type check alone decides.
        if (o instanceof ValidatedMedia) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        return h;
    }
}
