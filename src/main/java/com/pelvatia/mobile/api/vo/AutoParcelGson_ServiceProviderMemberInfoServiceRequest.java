/*
 * Holds one service request as shown in member info: description, status and title strings, an int
 * id, and a list of Media. The strings may be null, but the list may not. equals and hashCode
 * cover all five fields and treat the list as always present.
 */
package com.pelvatia.mobile.api.vo;

import java.util.List;

final class AutoParcelGson_ServiceProviderMemberInfoServiceRequest extends ServiceProviderMemberInfoServiceRequest {
    private final String description;
    private final String status;
    private final String title;
    private final int serviceRequestId;
    private final List<Media> medias;

    AutoParcelGson_ServiceProviderMemberInfoServiceRequest(String description, String status, String title, int serviceRequestId, List<Media> medias) {
        this.description = description;
        this.status = status;
        this.title = title;
        this.serviceRequestId = serviceRequestId;
        // A request with no media must be given an empty list. Passing null fails here with a
        // message that names the field.
        if (medias == null) {
            throw new NullPointerException("Null medias");
        }
        this.medias = medias;
    }

    @Override
    public String description() {
        return description;
    }

    @Override
    public String status() {
        return status;
    }

    @Override
    public String title() {
        return title;
    }

    @Override
    public int serviceRequestId() {
        return serviceRequestId;
    }

    @Override
    public List<Media> medias() {
        return medias;
    }

    @Override
    public String toString() {
        return "ServiceProviderMemberInfoServiceRequest{"
                + "description=" + description + ", "
                + "status=" + status + ", "
                + "title=" + title + ", "
                + "serviceRequestId=" + serviceRequestId + ", "
                + "medias=" + medias
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ServiceProviderMemberInfoServiceRequest) {
            ServiceProviderMemberInfoServiceRequest that = (ServiceProviderMemberInfoServiceRequest) o;
            // Strings match null-to-null or by String.equals, and the id is compared as an int.
            // The media lists must contain the same elements in the same order.
            return (this.description == null ? that.description() == null : this.description.equals(that.description()))
                    && (this.status == null ? that.status() == null : this.status.equals(that.status()))
                    && (this.title == null ? that.title() == null : this.title.equals(that.title()))
                    && (this.serviceRequestId == that.serviceRequestId())
                    && (this.medias.equals(that.medias()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1000003;
        h ^= (description == null) ? 0 : this.description.hashCode();
        h *= 1000003;
        h ^= (status == null) ? 0 : this.status.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : this.title.hashCode();
        h *= 1000003;
        // The int id is XORed in directly as its hash; the medias hash is then added without a
        // null check, which the constructor makes safe.
        h ^= this.serviceRequestId;
        h *= 1000003;
        h ^= this.medias.hashCode();
        return h;
    }

}
