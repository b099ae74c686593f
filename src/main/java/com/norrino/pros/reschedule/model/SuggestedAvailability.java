/*
 * Groups suggested time slots under one spId for JSON exchange. The list starts empty, and
 * contains, add and remove all go through SuggestedAvailabilityDto.equals, so slots match on
 * appointment id, start, end and suggestion id rather than on object identity.
 */
package com.norrino.pros.reschedule.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.List;

public class SuggestedAvailability {

    @SerializedName("suggestedAvailabilityDtos")
    @Expose
    @Json(name = "suggestedAvailabilityDtos")
    private List<SuggestedAvailabilityDto> suggestedAvailabilityDtos = new ArrayList<>();

    @SerializedName("spId")
    @Expose
    @Json(name = "spId")
    private long spId;

    public SuggestedAvailability(long spId) {
        this.spId = spId;
    }

    public long getSpId() {
        return spId;
    }

    public void setSpId(long spId) {
        this.spId = spId;
    }

    public List<SuggestedAvailabilityDto> getSuggestedAvailabilityDtos() {
        return suggestedAvailabilityDtos;
    }

    public void setSuggestedAvailabilityDtos(List<SuggestedAvailabilityDto> suggestedAvailabilityDtos) {
        this.suggestedAvailabilityDtos = suggestedAvailabilityDtos;
    }

    public boolean containsSuggestedTime(SuggestedAvailabilityDto otherSuggestedAvailabilityDto) {
        // An empty list answers false without comparing anything; otherwise contains compares each
        // entry by value.
        if (suggestedAvailabilityDtos.isEmpty()) {
            return false;
        }
        return suggestedAvailabilityDtos.contains(otherSuggestedAvailabilityDto);
    }

    public boolean removeSuggestedTime(SuggestedAvailabilityDto suggestedAvailabilityToRemove) {
        // Removes only the first equal entry and returns whether one was found, so a slot added
        // twice leaves one copy behind.
        return suggestedAvailabilityDtos.remove(suggestedAvailabilityToRemove);
    }

    public boolean addSuggestedTime (SuggestedAvailabilityDto suggestedAvailabilityDtoToAdd) {
        // Adds without checking for duplicates, so adding an equal slot twice stores it twice.
        return suggestedAvailabilityDtos.add(suggestedAvailabilityDtoToAdd);
    }
}
