/*
 * Mutable holder for a created media item, with its id, an upload URL and related links, and
 * equality over all three fields.
 */
package com.pelvatia.mobile.api.vo;

public class CreatedMedia {

    public int mediaId;
    public String putUrl;
    public Links links;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, and links and putUrl each match when both sides are
        // null or equal.
        if (o == null || getClass() != o.getClass()) return false;

        CreatedMedia that = (CreatedMedia) o;

        if (mediaId != that.mediaId) return false;
        if (links != null ? !links.equals(that.links) : that.links != null) return false;
        return putUrl != null ? putUrl.equals(that.putUrl) : that.putUrl == null;
    }

    @Override
    public int hashCode() {
        int result = links != null ? links.hashCode() : 0;
        result = 31 * result + mediaId;
        result = 31 * result + (putUrl != null ? putUrl.hashCode() : 0);
        return result;
    }
}
