/*
 * Holds one lead as shown in the pipeline list: consumer name and location, status and type IDs,
 * flags, appointment, suggested availability and message state. It is built either from every
 * value passed to the long constructor or from an SpLead, where two flags are derived instead of
 * copied. Apart from suggested availability, which has a setter, and the public appointment field,
 * the fields are set only by the constructors. Since it is Serializable, serialization succeeds
 * only if each non-transient field holds a serializable value.
 */
package com.norrino.pros.leads.model;

import com.norrino.pros.data.Appointment;
import com.norrino.pros.data.LeadUtilsKtKt;
import com.norrino.pros.data.SpLead;
import com.norrino.pros.reschedule.model.SuggestedAvailabilityDto;
import com.norrino.pros.utilities.ApiConstants;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class PipelineLead implements Serializable {

    private long leadId;
    private String consumerFirstName;
    private String consumerLastName;
    private String consumerCity;
    private String consumerState;
    private String consumerPostalCode;
    private int leadMgmtStatusId;
    private String taskDescription;
    private boolean viewed;
    private Date leadCreateDateTime;
    private long unreadEmailsCount;
    private boolean emergency;
    private boolean uncalled;
    private boolean extensionMapped;
    /**
     * Public, so other code can replace the appointment without a setter; hasAppointment and
     * equals see such changes.
     */
    public Appointment appointment;
    private int leadCreditRequestStatus = -1;
    private int leadStatus;
    private int leadTypeId;
    private boolean markedAsCalled;
    private List<SuggestedAvailabilityDto> suggestedAvailability;

    private boolean hasMessages;
    private boolean hasNewMessages;
    private String unreadMessageText;

    /**
     * Takes every field in declaration order, storing leadCreditStatus as leadCreditRequestStatus;
     * arguments are stored as given, without checks or copies.
     */
    public PipelineLead(long leadId, String consumerFirstName, String consumerLastName,
                        String consumerCity, String consumerState, String consumerPostalCode,
                        int leadMgmtStatusId, String taskDescription, boolean viewed, Date leadCreateDateTime,
                        long unreadEmailsCount, boolean emergency, boolean uncalled,
                        boolean extensionMapped, Appointment appointment, int leadCreditStatus,
                        int leadStatus, int leadTypeId, boolean markedAsCalled, List<SuggestedAvailabilityDto> suggestedAvailability, boolean hasMessages, boolean hasNewMessages, String unreadMessageText) {
        this.leadId = leadId;
        this.consumerFirstName = consumerFirstName;
        this.consumerLastName = consumerLastName;
        this.consumerCity = consumerCity;
        this.consumerState = consumerState;
        this.consumerPostalCode = consumerPostalCode;
        this.leadMgmtStatusId = leadMgmtStatusId;
        this.taskDescription = taskDescription;
        this.viewed = viewed;
        this.leadCreateDateTime = leadCreateDateTime;
        this.unreadEmailsCount = unreadEmailsCount;
        this.emergency = emergency;
        this.uncalled = uncalled;
        this.extensionMapped = extensionMapped;
        this.appointment = appointment;
        this.leadCreditRequestStatus = leadCreditStatus;
        this.leadStatus = leadStatus;
        this.leadTypeId = leadTypeId;
        this.markedAsCalled = markedAsCalled;
        this.suggestedAvailability = suggestedAvailability;
        this.hasMessages = hasMessages;
        this.hasNewMessages = hasNewMessages;
        this.unreadMessageText = unreadMessageText;
    }

    /**
     * spLead must be non-null, since its getters are called at once.
     */
    public PipelineLead(SpLead spLead) {
        leadId = spLead.getLeadId();
        consumerFirstName = spLead.getConsumerFirstName();
        consumerLastName = spLead.getConsumerLastName();
        consumerCity = spLead.getConsumerCity();
        consumerState = spLead.getConsumerState();
        consumerPostalCode = spLead.getConsumerPostalCode();
        leadMgmtStatusId = spLead.getLeadMgmtStatusId();
        taskDescription = spLead.getTaskDescription();
        viewed = spLead.getViewed();
        leadCreateDateTime = spLead.getLeadCreateDateTime();
        unreadEmailsCount = spLead.getUnreadEmailsCount();
        emergency = spLead.getEmergency();
        // Both conditions are needed: called false with a mapped extension gives true, while
        // called true or an unmapped extension gives false.
        uncalled = spLead.getCalled() == false && LeadUtilsKtKt.isExtensionMapped(spLead);
        // Same helper as the line above, so uncalled can be true only when extensionMapped is
        // true.
        extensionMapped = LeadUtilsKtKt.isExtensionMapped(spLead);
        appointment = spLead.getCurrentAppointment();
        leadCreditRequestStatus = spLead.getLeadCreditStatus();
        leadStatus = spLead.getLeadStatus();
        leadTypeId = spLead.getLeadTypeId();
        // Either source flag is enough: marked false and called true gives true, and both false
        // gives false. With called true, uncalled is false and markedAsCalled is true.
        markedAsCalled = spLead.getMarkedAsCalled() || spLead.getCalled();
        suggestedAvailability = spLead.getSuggestedAvailability();

        hasMessages = spLead.getHasMessages();
        hasNewMessages = spLead.getHasNewMessages();
        unreadMessageText = spLead.getUnreadMessageText();
    }

    public int getLeadTypeId(){
        return leadTypeId;
    }

    public long getLeadId() {
        return leadId;
    }

    public String getConsumerFirstName() {
        return consumerFirstName;
    }

    public String getConsumerLastName() {
        return consumerLastName;
    }

    public String getConsumerCity() {
        return consumerCity;
    }

    public String getConsumerState() {
        return consumerState;
    }

    public String getConsumerPostalCode() {
        return consumerPostalCode;
    }

    public int getLeadMgmtStatusId() {
        return leadMgmtStatusId;
    }

    public String getTaskDescription() {
        return taskDescription;
    }

    public boolean isViewed() {
        return viewed;
    }

    public Date getLeadCreateDateTime() {
        return leadCreateDateTime;
    }

    public long getUnreadEmailsCount() {
        return unreadEmailsCount;
    }

    public boolean isEmergency() {
        return emergency;
    }

    public boolean isUncalled() {
        return uncalled;
    }

    public Appointment getAppointment() {
        return appointment;
    }
    /**
     * True whenever the public appointment field is non-null, including after direct assignment.
     */
    public boolean hasAppointment() {
        return getAppointment() != null;
    }

    public int getLeadCreditRequestStatus() {
        return leadCreditRequestStatus;
    }

    public boolean isExtensionMapped() {
        return extensionMapped;
    }

    // Call-tracking status is derived from the extension mapping.
    public boolean isCallTrackingPro(){
        return extensionMapped;
    }

    public int getLeadStatus(){
        return leadStatus;
    }

    public boolean isPPOL(){
        // Compares leadStatus with a fixed value; any other status returns false.
        return leadStatus == 1;
    }

    public boolean isFreeLead(){
        // Compares the type ID with the ID of the FreeLead constant in ApiConstants.
        return getLeadTypeId() == ApiConstants.LeadType.FreeLead.getId();
    }

    public boolean isMarkedAsCalled(){
        return markedAsCalled;
    }

    public List<SuggestedAvailabilityDto> getSuggestedAvailability() {
        return suggestedAvailability;
    }

    /**
     * This is the only setter. Because equals and hashCode include this list, changing it on a
     * lead used as a hash key or set member changes its hash.
     */
    public void setSuggestedAvailability(List<SuggestedAvailabilityDto> suggestedAvailability) {
        this.suggestedAvailability = suggestedAvailability;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // PipelineLead.
        if (o == null || getClass() != o.getClass()) return false;
        PipelineLead lead = (PipelineLead) o;
        return leadId == lead.leadId &&
                leadMgmtStatusId == lead.leadMgmtStatusId &&
                viewed == lead.viewed &&
                unreadEmailsCount == lead.unreadEmailsCount &&
                emergency == lead.emergency &&
                uncalled == lead.uncalled &&
                extensionMapped == lead.extensionMapped &&
                leadCreditRequestStatus == lead.leadCreditRequestStatus &&
                leadStatus == lead.leadStatus &&
                leadTypeId == lead.leadTypeId &&
                markedAsCalled == lead.markedAsCalled &&
                Objects.equals(consumerFirstName, lead.consumerFirstName) &&
                Objects.equals(consumerLastName, lead.consumerLastName) &&
                Objects.equals(consumerCity, lead.consumerCity) &&
                Objects.equals(consumerState, lead.consumerState) &&
                Objects.equals(consumerPostalCode, lead.consumerPostalCode) &&
                Objects.equals(taskDescription, lead.taskDescription) &&
                Objects.equals(leadCreateDateTime, lead.leadCreateDateTime) &&
                Objects.equals(appointment, lead.appointment) &&
                Objects.equals(suggestedAvailability, lead.suggestedAvailability);
    }

    @Override
    public int hashCode() {
        // Hashes the same twenty fields that equals compares, so equal leads get equal hashes;
        // Objects.hash accepts null values.
        return Objects.hash(leadId, consumerFirstName, consumerLastName, consumerCity,
                consumerState, consumerPostalCode, leadMgmtStatusId, taskDescription, viewed,
                leadCreateDateTime, unreadEmailsCount, emergency, uncalled, extensionMapped,
                appointment, leadCreditRequestStatus, leadStatus, leadTypeId, markedAsCalled, suggestedAvailability);
    }

    public boolean hasMessages() {
        return hasMessages;
    }

    public boolean hasNewMessages() {
        return hasNewMessages;
    }

    public String getUnreadMessageText() {
        return unreadMessageText;
    }
}
