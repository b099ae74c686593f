/*
 * Pairs a Links value with a list of Media entries as an immutable value, where either part may be
 * null. Equality and hashing are based on both fields.
 */
package com.pelvatia.mobile.api.vo;

import java.util.List;

final class AutoParcelGson_ServiceProviderMedia extends ServiceProviderMedia {
    private final Links links;
    private final List<Media> medias;

    AutoParcelGson_ServiceProviderMedia(Links links, List<Media> medias) {
        this.links = links;
        this.medias = medias;
    }

    @Override
    public Links links() {
        return links;
    }

    @Override
    public List<Media> medias() {
        return medias;
    }

    @Override
    public String toString() {
        return "ServiceProviderMedia{"
                + "links=" + links + ", "
                + "medias=" + medias
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ServiceProviderMedia) {
            ServiceProviderMedia that = (ServiceProviderMedia) o;
            // List.equals compares elements in order, so the same Media entries in a different
            // order make the two objects unequal.
            return (this.links == null ? that.links() == null : this.links.equals(that.links()))
                    && (this.medias == null ? that.medias() == null : this.medias.equals(that.medias()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1000003;
        // A null links or medias adds 0 at its step before the multiply by 1000003.
        h ^= (links == null) ? 0 : this.links.hashCode();
        h *= 1000003;
        h ^= (medias == null) ? 0 : this.medias.hashCode();
        return h;
    }

}
