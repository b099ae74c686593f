/*
 * Runs the flow in which a service provider offers alternative times for an appointment.
 * setAppointment must come first: it stores the appointment, swaps it into the lead loaded from
 * the local DAO, and mirrors both into NeedsRescheduleCache. The add, remove and contains methods
 * then edit the cache's SuggestedAvailability using the appointment's id and a time block.
 * getAvailableTimes loads day schedules into a field that getCachedAvailableTimes reads.
 * postSuggestedTimes sends the collected times with the cached task oid, then posts an appointment
 * update built from the appointment and lead, taking the cached copies when this instance's fields
 * are null.
 */
package com.norrino.pros.reschedule.manager;

import com.google.gson.JsonParseException;
import com.norrino.library.utils.StringUtils;
import com.norrino.pros.data.Appointment;
import com.norrino.pros.data.EventLocation;
import com.norrino.pros.data.HomeOwner;
import com.norrino.pros.data.SpLead;
import com.norrino.pros.database.SpLeadDAO;
import com.norrino.pros.managerfactory.ManagerFactory;
import com.norrino.pros.persistence.entity.SpInfo;
import com.norrino.pros.reschedule.model.DaySchedule;
import com.norrino.pros.reschedule.model.SuggestedAvailabilityDto;
import com.norrino.pros.reschedule.model.TimeBlock;
import com.norrino.pros.reschedule.webservice.EventDTO;
import com.norrino.pros.reschedule.webservice.PostSuggestedTimesRequestBody;
import com.norrino.pros.reschedule.webservice.RescheduleWebService;
import com.norrino.pros.reschedule.webservice.UpdateAppointmentBody;
import com.norrino.pros.reschedule.webservice.UpdateAppointmentServiceProvider;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.utilities.ConfirmedAppointmentUtility;
import com.norrino.pros.utilities.DateUtility;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.DateTime;

import retrofit2.Response;

import timber.log.Timber;

public class NeedsRescheduleManager {
    public static final String ACTION_SOURCE_ID = "SP - App";
    /**
     * Sent as the last argument of getAvailableTime on every availability request.
     */
    private static final String EXTENDED_HOURS = "extended_hours";
    private final SpInfoManager spInfoManager;
    private final RescheduleWebService rescheduleWebService;
    private final DateUtility dateUtility;
    /**
     * Starts empty and is replaced as a whole, not merged, each time a getAvailableTimes
     * observable runs.
     */
    private List<DaySchedule> availableTimes = new ArrayList<>();
    private Appointment appointment;
    private SpLead lead;

    public NeedsRescheduleManager(SpInfoManager spInfoManager, RescheduleWebService rescheduleWebService,
                                  DateUtility dateUtility) {
        this.spInfoManager = spInfoManager;
        this.rescheduleWebService = rescheduleWebService;
        this.dateUtility = dateUtility;
    }

    /**
     * Every cache lookup in this class goes through this id, but the cache keeps whatever id it
     * was first created with.
     */
    private long getEntityId() {
        return spInfoManager.requireSpInfo().getEntityId();
    }

    public void setAppointment(Appointment appointment) {
        this.appointment = appointment;
        NeedsRescheduleCache.getInstance(getEntityId()).setAppointment(appointment);

        SpLeadDAO spLeadDao = ManagerFactory.Util.getInstance().getSpLeadDao();
        lead = spLeadDao.getFromDB(appointment.getLeadId(), spInfoManager.requireSpInfo().getEntityId());
        // Drops the first stored appointment and appends the new one, so the list keeps its size;
        // an empty list makes remove(0) throw, and the edited lead is written back with upsert.
        lead.getAppointments().remove(0);
        lead.getAppointments().add(appointment);
        spLeadDao.upsert(lead);

        NeedsRescheduleCache.getInstance(getEntityId()).setLead(lead);
    }

    /**
     * Nothing is fetched until the observable is subscribed; the emitted true only marks
     * completion, and the schedules themselves are read afterwards through
     * getCachedAvailableTimes.
     */
    public Observable<Boolean> getAvailableTimes(final int taskOid, final String startDatetime,
                                                 final String endDatetime) {
        return Observable.fromCallable(() -> {
            availableTimes = rescheduleWebService
                    .getAvailableTime(getEntityId(), startDatetime, endDatetime, taskOid, EXTENDED_HOURS)
                    .getDaySchedules();
            return true;
        });
    }

    public List<DaySchedule> getCachedAvailableTimes() {
        return availableTimes;
    }

    /**
     * Builds the same key as addTimeBlock and removeTimeBlock from the appointment id and the
     * block's start and end, and containsSuggestedTime gives the answer; appointment must already
     * be set, or the id lookup throws NullPointerException.
     */
    public boolean doesCacheContainTimeBlock(TimeBlock timeBlock) {
        SuggestedAvailabilityDto dto = new SuggestedAvailabilityDto();
        // The id is narrowed from long to int, so only its low 32 bits reach the key.
        dto.setAppointmentId((int) appointment.getId());
        dto.setStartDateTime(timeBlock.getStartTime());
        dto.setEndDateTime(timeBlock.getEndTime());
        return NeedsRescheduleCache.getInstance(getEntityId()).getSuggestedAvailability().containsSuggestedTime(dto);
    }

    public boolean removeTimeBlock(TimeBlock timeBlock) {
        SuggestedAvailabilityDto dto = new SuggestedAvailabilityDto();
        dto.setAppointmentId((int) appointment.getId());
        dto.setStartDateTime(timeBlock.getStartTime());
        dto.setEndDateTime(timeBlock.getEndTime());
        return NeedsRescheduleCache.getInstance(getEntityId()).getSuggestedAvailability().removeSuggestedTime(dto);
    }

    /**
     * Returns whatever addSuggestedTime reports; the time is stored in the shared cache, so it
     * outlives this manager instance and is what postSuggestedTimes later sends.
     */
    public boolean addTimeBlock(TimeBlock timeBlock) {
        SuggestedAvailabilityDto dto = new SuggestedAvailabilityDto();
        dto.setAppointmentId((int) appointment.getId());
        dto.setStartDateTime(timeBlock.getStartTime());
        dto.setEndDateTime(timeBlock.getEndTime());
        return NeedsRescheduleCache.getInstance(getEntityId()).getSuggestedAvailability().addSuggestedTime(dto);
    }

    /**
     * Two calls run in order on subscription: the suggested times are posted, then the appointment
     * update; the subscriber receives the first response whatever the second one returns.
     */
    public Observable<Response> postSuggestedTimes() {
        return Observable.fromCallable(() -> {
            PostSuggestedTimesRequestBody body = new PostSuggestedTimesRequestBody();
            body.setSpId(getEntityId());
            // Null unless setTaskOid was called on the cache, since nothing in this class sets it.
            body.setTaskOid(NeedsRescheduleCache.getInstance(getEntityId()).getTaskOid());
            body.setSuggestedAvailabilityDtos(NeedsRescheduleCache.getInstance(getEntityId()).getSuggestedAvailability()
                    .getSuggestedAvailabilityDtos());
            Response response = rescheduleWebService.postSuggestedTimes(body);

            // A manager that never had setAppointment or setLead called, such as a new instance,
            // takes both from the cache; a null there too fails below with NullPointerException.
            if (appointment == null) {
                appointment = NeedsRescheduleCache.getInstance(getEntityId()).getAppointment();
            }

            if (lead == null) {
                lead = NeedsRescheduleCache.getInstance(getEntityId()).getLead();
            }

            UpdateAppointmentBody updateBody = new UpdateAppointmentBody();
            SpInfo spInfo = spInfoManager.requireSpInfo();
            UpdateAppointmentServiceProvider sp = new UpdateAppointmentServiceProvider();
            sp.setSpId(getEntityId());
            sp.setCommonName(spInfo.getCompanyName());
            sp.setRole("SERVICEPROVIDER");
            sp.setStatus("NEEDS-ACTION");

            EventDTO eventDto = new EventDTO();
            eventDto.setUuid(appointment.getIcsUUID());
            eventDto.setStartDt(dateUtility.formatJsonDate(appointment.getEventStartDate()));
            // The duration is added back to the unchanged start, so the end sent equals the stored
            // end: 10:00 to 12:00 gives 7,200,000 ms and an end of 12:00. The int cast wraps for
            // spans beyond Integer.MAX_VALUE milliseconds, about 24.8 days.
            long durationMillis = appointment.getEventEndDate().getTime() - appointment.getEventStartDate().getTime();
            eventDto.setEndDt(
                    dateUtility.formatJsonDate(new DateTime(appointment.getEventStartDate()).plusMillis((int) durationMillis).toDate()));
            eventDto.setCreatedDt(dateUtility.formatJsonDate(new DateTime().toDate()));
            // With an existing calendar event the sequence jumps by 30, so 5 becomes 35; without
            // one it starts at 1.
            eventDto.setSequence(appointment.getCalendarEventDTO() != null ? appointment.getCalendarEventDTO().getSequence() + 30 : 1);
            eventDto.setServiceProvider(sp);
            // Falls back to the device's default zone id when StringUtils.isEmpty holds for the
            // stored timezone.
            eventDto.setTimezone(StringUtils.isEmpty(appointment.getTimezone()) ? TimeZone.getDefault().getID() : appointment.getTimezone());
            // Null summary and description are sent as empty strings here.
            eventDto.setSummary(appointment.getSummary() != null ? appointment.getSummary() : "");
            eventDto.setDescription(appointment.getDescription() != null ? appointment.getDescription() : "");
            eventDto.setTaskDescription(appointment.getAppointmentType().getValue());

            // Event Location
            EventLocation eventLocation = new EventLocation();
            // Location and homeowner name both come from lead, so lead must be non-null by this
            // point.
            eventLocation.setAddressLine1(lead.getConsumerAddr1());
            eventLocation.setAddressLine2(lead.getConsumerAddr2());
            eventLocation.setCity(lead.getConsumerCity());
            eventLocation.setState(lead.getConsumerState());
            eventLocation.setZip(lead.getConsumerPostalCode());
            eventDto.setEventLocation(eventLocation);

            // Home Owner Contact
            HomeOwner homeOwner = new HomeOwner();
            homeOwner.setStatus("ACCEPTED");
            homeOwner.setCommonName(lead.getConsumerNameForLead());
            homeOwner.setRole("HOMEOWNER");
            eventDto.setHomeOwner(homeOwner);

            updateBody.setAppointmentOID((int) appointment.getAppointmentOID());
            updateBody.setEntityId(getEntityId());
            updateBody.setActionUserId(getEntityId());
            updateBody.setActionInitiatorId(getEntityId());
            updateBody.setEntityHash(spInfo.getEntityHash());
            updateBody.setEventDTO(eventDto);
            updateBody.setActionReason("SP suggested availability");
            updateBody.setActionSourceId(ACTION_SOURCE_ID);
            Response<Appointment> appointmentResponse = rescheduleWebService.updateAppointment(updateBody);

            try {
                // When the update succeeds, the server's copy replaces the local appointment before
                // it is cached and merged into the lead's appointments.
                if (appointmentResponse.isSuccessful() && appointmentResponse.body() != null) {
                    appointment = appointmentResponse.body();
                    NeedsRescheduleCache.getInstance(getEntityId()).setAppointment(appointment);
                    NeedsRescheduleCache.getInstance(getEntityId()).setLead(lead);

                    // The merged list replaces the lead's appointments and the lead is saved with
                    // update rather than the upsert used in setAppointment; since the cache was
                    // just given this same lead object, it sees the new list too.
                    List<Appointment> appointments = ConfirmedAppointmentUtility.updateCurrentAppointments(appointment, lead);
                    lead.setAppointments(appointments);

                    ManagerFactory.Util.getInstance().getSpLeadDao().update(lead);
                }
            } catch (JsonParseException e) {
                // Only JSON parse failures are caught and logged with the lead and provider ids;
                // any other exception leaves the callable and reaches the subscriber as onError.
                Timber.e(e, "Exception caught");
                ManagerFactory.Util.getInstance().getCrashlytics().log(
                        "EXCEPTION CAUGHT WHEN PARSING JSON AFTER POSTING SUGGESTED TIMES");
                ManagerFactory.Util.getInstance().getCrashlytics().log("LEAD ID: " + lead.getLeadId());
                ManagerFactory.Util.getInstance().getCrashlytics().log("SP ID: " + getEntityId());
                ManagerFactory.Util.getInstance().getCrashlytics().recordException(e);
            }
            // The post-suggested-times response is returned, not the appointment update response.
            return response;
        });
    }

    public Appointment getAppointment() {
        return appointment;
    }

    public void setLead(SpLead lead) {
        this.lead = lead;
    }

    public SpLead getLead() {
        return this.lead;
    }
}
