/*
 * Request body for RescheduleWebService.postSuggestedTimes, holding an spId, a taskOid and a list
 * of SuggestedAvailabilityDto entries that callers fill through the setters before sending.
 */
package com.norrino.pros.reschedule.webservice;

import com.norrino.pros.reschedule.model.SuggestedAvailabilityDto;

import java.util.List;

public class PostSuggestedTimesRequestBody {

    private long spId;
    private List<SuggestedAvailabilityDto> suggestedAvailabilityDtos;
    private long taskOid;


    public long getSpId() {
        return spId;
    }

    public void setSpId(long spId) {
        this.spId = spId;
    }

    public List<SuggestedAvailabilityDto> getSuggestedAvailabilityDtos() {
        return suggestedAvailabilityDtos;
    }

    /**
     * The list is kept by reference, not copied, so later changes by the caller still show in the
     * body.
     */
    public void setSuggestedAvailabilityDtos(List<SuggestedAvailabilityDto> suggestedAvailabilityDtos) {
        this.suggestedAvailabilityDtos = suggestedAvailabilityDtos;
    }

    public long getTaskOid() {
        return taskOid;
    }

    public void setTaskOid(long taskOid) {
        this.taskOid = taskOid;
    }
}
