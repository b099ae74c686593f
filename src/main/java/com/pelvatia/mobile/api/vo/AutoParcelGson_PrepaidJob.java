/*
 * Holds an immutable record of one prepaid job: job, member and SKU ids, a status, purchase,
 * completion and last-status-change dates, offer text, provider contact details, an address, a
 * note and a history list. Unlike most of the neighbouring value classes, its constructor performs
 * no null checks. Any reference field may therefore be null, and equals and hashCode handle null
 * field by field. The three int ids are compared with == and folded into the hash directly.
 */
package com.pelvatia.mobile.api.vo;

import java.util.List;

import org.threeten.bp.LocalDate;

final class AutoParcelGson_PrepaidJob extends PrepaidJob {
    private final int jobId;
    private final JobStatus status;
    private final LocalDate purchaseDate;
    private final LocalDate completedDate;
    private final String offerTitle;
    private final String offerDetails;
    private final ServiceProviderContactInformation contactInformation;
    private final Address address;
    private final JobNote jobNote;
    private final int memberId;
    private final int skuId;
    private final LocalDate lastStatusChangeDate;
    private final List<JobHistory> jobHistory;

    AutoParcelGson_PrepaidJob(
            int jobId,
            JobStatus status,
            LocalDate purchaseDate,
            LocalDate completedDate,
            String offerTitle,
            String offerDetails,
            ServiceProviderContactInformation contactInformation,
            Address address,
            JobNote jobNote,
            int memberId,
            int skuId,
            LocalDate lastStatusChangeDate,
            List<JobHistory> jobHistory) {
        // Values are stored exactly as passed. A null reference is kept and returned unchanged by
        // its accessor, so callers of status(), the dates and the other object accessors must
        // handle null.
        this.jobId = jobId;
        this.status = status;
        this.purchaseDate = purchaseDate;
        this.completedDate = completedDate;
        this.offerTitle = offerTitle;
        this.offerDetails = offerDetails;
        this.contactInformation = contactInformation;
        this.address = address;
        this.jobNote = jobNote;
        this.memberId = memberId;
        this.skuId = skuId;
        this.lastStatusChangeDate = lastStatusChangeDate;
        // The history list is stored by reference, so later changes to the passed list appear
        // through jobHistory() and change the results of equals and hashCode.
        this.jobHistory = jobHistory;
    }

    @Override
    public int jobId() {
        return jobId;
    }

    @Override
    public JobStatus status() {
        return status;
    }

    @Override
    public LocalDate purchaseDate() {
        return purchaseDate;
    }

    @Override
    public LocalDate completedDate() {
        return completedDate;
    }

    @Override
    public String offerTitle() {
        return offerTitle;
    }

    @Override
    public String offerDetails() {
        return offerDetails;
    }

    @Override
    public ServiceProviderContactInformation contactInformation() {
        return contactInformation;
    }

    @Override
    public Address address() {
        return address;
    }

    @Override
    public JobNote jobNote() {
        return jobNote;
    }

    @Override
    public int memberId() {
        return memberId;
    }

    @Override
    public int skuId() {
        return skuId;
    }

    @Override
    public LocalDate lastStatusChangeDate() {
        return lastStatusChangeDate;
    }

    @Override
    public List<JobHistory> jobHistory() {
        return jobHistory;
    }

    @Override
    public String toString() {
        // Null fields print as the text null through string concatenation, so toString does not
        // throw on absent values.
        return "PrepaidJob{"
                + "jobId=" + jobId
                + ", "
                + "status=" + status
                + ", "
                + "purchaseDate=" + purchaseDate
                + ", "
                + "completedDate=" + completedDate
                + ", "
                + "offerTitle=" + offerTitle
                + ", "
                + "offerDetails=" + offerDetails
                + ", "
                + "contactInformation=" + contactInformation
                + ", "
                + "address=" + address
                + ", "
                + "jobNote=" + jobNote
                + ", "
                + "memberId=" + memberId
                + ", "
                + "skuId=" + skuId
                + ", "
                + "lastStatusChangeDate=" + lastStatusChangeDate
                + ", "
                + "jobHistory=" + jobHistory
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PrepaidJob) {
            PrepaidJob that = (PrepaidJob) o;
            // Each reference field follows one pattern: if this side is null the other must be
            // null too; otherwise the field's equals decides. For example, a status that is null
            // on both sides matches, and a status that is null on one side only fails. jobId,
            // memberId and skuId compare with == instead.
            return (this.jobId == that.jobId())
                    && ((this.status == null) ? (that.status() == null) : this.status.equals(that.status()))
                    && ((this.purchaseDate == null) ? (that.purchaseDate() == null) : this.purchaseDate.equals(that.purchaseDate()))
                    && ((this.completedDate == null) ? (that.completedDate() == null) : this.completedDate.equals(that.completedDate()))
                    && ((this.offerTitle == null) ? (that.offerTitle() == null) : this.offerTitle.equals(that.offerTitle()))
                    && ((this.offerDetails == null) ? (that.offerDetails() == null) : this.offerDetails.equals(that.offerDetails()))
                    && ((this.contactInformation == null) ? (that.contactInformation() == null) : this.contactInformation.equals(that.contactInformation()))
                    && ((this.address == null) ? (that.address() == null) : this.address.equals(that.address()))
                    && ((this.jobNote == null) ? (that.jobNote() == null) : this.jobNote.equals(that.jobNote()))
                    && (this.memberId == that.memberId())
                    && (this.skuId == that.skuId())
                    && ((this.lastStatusChangeDate == null) ? (that.lastStatusChangeDate() == null) : this.lastStatusChangeDate.equals(that.lastStatusChangeDate()))
                    && ((this.jobHistory == null) ? (that.jobHistory() == null) : this.jobHistory.equals(that.jobHistory()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // jobId goes in raw. With the running value at 1000003 from the line above, a jobId of 0
        // leaves it at 1000003 and a jobId of 1 gives 1000002.
        h ^= jobId;
        h *= 1000003;
        // A null reference contributes 0 for every nullable field. Objects that are equal under
        // the null-aware equals above therefore also hash alike.
        h ^= (status == null) ? 0 : this.status.hashCode();
        h *= 1000003;
        h ^= (purchaseDate == null) ? 0 : this.purchaseDate.hashCode();
        h *= 1000003;
        h ^= (completedDate == null) ? 0 : this.completedDate.hashCode();
        h *= 1000003;
        h ^= (offerTitle == null) ? 0 : this.offerTitle.hashCode();
        h *= 1000003;
        h ^= (offerDetails == null) ? 0 : this.offerDetails.hashCode();
        h *= 1000003;
        h ^= (contactInformation == null) ? 0 : this.contactInformation.hashCode();
        h *= 1000003;
        h ^= (address == null) ? 0 : this.address.hashCode();
        h *= 1000003;
        h ^= (jobNote == null) ? 0 : this.jobNote.hashCode();
        h *= 1000003;
        // memberId and skuId, like jobId, are primitives and need no null branch.
        h ^= memberId;
        h *= 1000003;
        h ^= skuId;
        h *= 1000003;
        h ^= (lastStatusChangeDate == null) ? 0 : this.lastStatusChangeDate.hashCode();
        h *= 1000003;
        // List.hashCode depends on element order, so the same history entries in another order
        // generally hash differently.
        h ^= (jobHistory == null) ? 0 : this.jobHistory.hashCode();
        return h;
    }

}
