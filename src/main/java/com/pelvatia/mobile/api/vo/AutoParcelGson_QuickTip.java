/*
 * Pairs a required title and message into an immutable value that is compared, hashed and printed
 * by both strings.
 */
package com.pelvatia.mobile.api.vo;

final class AutoParcelGson_QuickTip extends QuickTip {
    private final String title;
    private final String message;

    AutoParcelGson_QuickTip(
            String title,
            String message) {
        // A null title is rejected before the message is examined, so the exception names title
        // when both are null.
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        if (message == null) {
            throw new NullPointerException("Null message");
        }
        this.message = message;
    }

    @Override
    public String title() {
        return title;
    }

    @Override
    public String message() {
        return message;
    }

    @Override
    public String toString() {
        return "QuickTip{"
                + "title=" + title
                + ", "
                + "message=" + message
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof QuickTip) {
            QuickTip that = (QuickTip) o;
            return (this.title.equals(that.title()))
                    && (this.message.equals(that.message()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The result is ((1 * 1000003) ^ title.hashCode()) * 1000003 ^ message.hashCode(), with
        // int overflow wrapping. Swapping the title and message generally changes the hash.
        int h = 1;
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= message.hashCode();
        return h;
    }

}
