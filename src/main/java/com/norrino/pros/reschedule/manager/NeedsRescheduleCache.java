/*
 * Holds one shared object with a SuggestedAvailability built for a service-provider id, plus the
 * lead, task oid and appointment that the reschedule managers read and write. getInstance(spId)
 * creates it on the first call and returns that same object afterwards, so a later spId is
 * ignored. getInstance() without an argument returns null until then.
 */
package com.norrino.pros.reschedule.manager;

import com.norrino.pros.data.Appointment;
import com.norrino.pros.data.SpLead;
import com.norrino.pros.reschedule.model.SuggestedAvailability;

public class NeedsRescheduleCache {

    private static NeedsRescheduleCache INSTANCE;
    private final SuggestedAvailability suggestedAvailability;
    private SpLead lead;
    private Long taskOid;
    private Appointment appointment;

    public NeedsRescheduleCache(long spId) {
        this.suggestedAvailability = new SuggestedAvailability(spId);
    }

    public static NeedsRescheduleCache getInstance(long spId) {
        if (INSTANCE == null) {
            INSTANCE = new NeedsRescheduleCache(spId);
        }
        return INSTANCE;
    }

    public static NeedsRescheduleCache getInstance() {
        return INSTANCE;
    }

    public SuggestedAvailability getSuggestedAvailability() {
        return this.suggestedAvailability;
    }

    public SpLead getLead() {
        return lead;
    }

    public void setLead(SpLead lead) {
        this.lead = lead;
    }

    public Long getTaskOid() {
        return taskOid;
    }

    public void setTaskOid(Long taskOid) {
        this.taskOid = taskOid;
    }

    public Appointment getAppointment() {
        return appointment;
    }

    public void setAppointment(Appointment appointment) {
        this.appointment = appointment;
    }

    /**
     * Empties the suggested-time list in place; lead, task oid and appointment keep their values.
     */
    public void clearSelectedTimes() {
        suggestedAvailability.getSuggestedAvailabilityDtos().clear();
    }
}
