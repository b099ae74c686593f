/*
 * Sends appointment updates for a service provider and stores the outcome locally. Both methods
 * build the same update body from the appointment, the lead's address and consumer name, and the
 * provider's info: updateAppointmentTime moves the event to a new start, while
 * updateAppointmentForActionReason keeps the stored times. After the request, each caches the
 * passed-in appointment and lead through NeedsRescheduleCache.getInstance(), merges the response
 * body into the lead's appointments and saves the lead. That no-argument getInstance returns null
 * unless the cache was created earlier, and the resulting NullPointerException is not caught by
 * the JsonParseException handler.
 */
package com.norrino.pros.reschedule.manager;

import com.google.gson.JsonParseException;
import com.norrino.library.utils.StringUtils;
import com.norrino.pros.data.Appointment;
import com.norrino.pros.data.EventLocation;
import com.norrino.pros.data.HomeOwner;
import com.norrino.pros.data.SpLead;
import com.norrino.pros.managerfactory.ManagerFactory;
import com.norrino.pros.persistence.entity.SpInfo;
import com.norrino.pros.reschedule.webservice.EventDTO;
import com.norrino.pros.reschedule.webservice.RescheduleWebService;
import com.norrino.pros.reschedule.webservice.UpdateAppointmentBody;
import com.norrino.pros.reschedule.webservice.UpdateAppointmentServiceProvider;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.utilities.ConfirmedAppointmentUtility;
import com.norrino.pros.utilities.DateUtility;

import io.reactivex.Observable;

import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

import retrofit2.Response;

import timber.log.Timber;

public class RescheduleManager {
    private final SpInfoManager spInfoManager;
    private final RescheduleWebService rescheduleWebService;
    private final DateUtility dateUtility;

    public RescheduleManager(SpInfoManager spInfoManager,
                             RescheduleWebService rescheduleWebService,
                             DateUtility dateUtility) {
        this.spInfoManager = spInfoManager;
        this.rescheduleWebService = rescheduleWebService;
        this.dateUtility = dateUtility;
    }

    /**
     * Work starts only on subscription; the emitted item is the server's appointment, or the
     * argument itself if JSON parsing fails.
     */
    public Observable<Appointment> updateAppointmentTime(final Appointment appointment, final DateTime newDateTime,
                                                         final SpLead spLead, final String reason) {
        return Observable.fromCallable(() -> {

            SpInfo spInfo = spInfoManager.requireSpInfo();
            UpdateAppointmentBody updateBody = new UpdateAppointmentBody();
            UpdateAppointmentServiceProvider sp = new UpdateAppointmentServiceProvider();
            sp.setSpId(spInfo.getEntityId());
            sp.setCommonName(spInfo.getCompanyName());
            sp.setRole("SERVICEPROVIDER");
            sp.setStatus("NEEDS-ACTION");

            EventDTO eventDto = new EventDTO();
            eventDto.setUuid(appointment.getIcsUUID());
            // The new start replaces the stored one and the old length is kept: a 09:00 to 10:30
            // appointment moved to 14:00 spans 5,400,000 ms and ends at 15:30.
            eventDto.setStartDt(dateUtility.formatJsonDate(newDateTime.toDate()));
            long durationMillis = appointment.getEventEndDate().getTime() - appointment.getEventStartDate().getTime();
            // The duration is cast to int, which wraps for spans over Integer.MAX_VALUE
            // milliseconds, about 24.8 days.
            eventDto.setEndDt(dateUtility.formatJsonDate(newDateTime.plusMillis((int) durationMillis).toDate()));
            eventDto.setCreatedDt(dateUtility.formatJsonDate(new DateTime().toDate()));
            // An existing calendar event's sequence goes up by 30, e.g. 2 becomes 32; with none
            // the sequence is 1.
            eventDto.setSequence(appointment.getCalendarEventDTO() != null ? appointment.getCalendarEventDTO().getSequence()+30 : 1);
            eventDto.setServiceProvider(sp);
            // Uses the device's default zone id when StringUtils.isEmpty holds for the stored
            // timezone.
            eventDto.setTimezone(StringUtils.isEmpty(appointment.getTimezone()) ? TimeZone.getDefault().getID() : appointment.getTimezone());
            // Summary and description go through unchanged, nulls included.
            eventDto.setSummary(appointment.getSummary());
            eventDto.setDescription(appointment.getDescription());
            eventDto.setTaskDescription(appointment.getAppointmentType().getValue());

            // Event Location
            EventLocation eventLocation = new EventLocation();
            // The event location and homeowner name come from the lead argument, which must be
            // non-null.
            eventLocation.setAddressLine1(spLead.getConsumerAddr1());
            eventLocation.setAddressLine2(spLead.getConsumerAddr2());
            eventLocation.setCity(spLead.getConsumerCity());
            eventLocation.setState(spLead.getConsumerState());
            eventLocation.setZip(spLead.getConsumerPostalCode());
            eventDto.setEventLocation(eventLocation);


            // Home Owner Contact
            HomeOwner homeOwner = new HomeOwner();
            homeOwner.setStatus("ACCEPTED");
            homeOwner.setCommonName(spLead.getConsumerNameForLead());
            homeOwner.setRole("HOMEOWNER");
            eventDto.setHomeOwner(homeOwner);

            updateBody.setAppointmentOID((int)appointment.getAppointmentOID());
            updateBody.setEntityId(spInfo.getEntityId());
            updateBody.setActionUserId(spInfo.getEntityId());
            updateBody.setActionInitiatorId(spInfo.getEntityId());
            updateBody.setEntityHash(spInfo.getEntityHash());
            updateBody.setEventDTO(eventDto);
            updateBody.setActionReason(reason);
            // Shares the source id constant with NeedsRescheduleManager.
            updateBody.setActionSourceId(NeedsRescheduleManager.ACTION_SOURCE_ID);
            // Unlike the suggested-times update, the appointment type is also set on the body
            // itself, not only as the event's task description.
            updateBody.setTaskDescription(appointment.getAppointmentType());
            Response<Appointment> response = rescheduleWebService.updateAppointment(updateBody);

            try {
                // The cache receives the argument, not the server's reply, and this runs whether
                // or not the request succeeded.
                NeedsRescheduleCache.getInstance().setAppointment(appointment);
                NeedsRescheduleCache.getInstance().setLead(spLead);

                // No isSuccessful check comes first, so on an error status Retrofit's null body is
                // what gets merged into the lead and returned.
                List<Appointment> appointments = ConfirmedAppointmentUtility.updateCurrentAppointments(response.body(), spLead);
                spLead.setAppointments(appointments);

                ManagerFactory.Util.getInstance().getSpLeadDao().update(spLead);
                // In RxJava 2 a callable returning null makes fromCallable signal a
                // NullPointerException instead of emitting an item.
                return response.body();
            } catch (JsonParseException e) {
                // Only JSON parse failures land here; after logging the lead and provider ids, the
                // unchanged input appointment is emitted.
                Timber.e(e, "Exception caught");
                ManagerFactory.Util.getInstance().getCrashlytics().log(
                        "EXCEPTION CAUGHT WHEN PARSING JSON AFTER UPDATING APPOINTMENT");
                ManagerFactory.Util.getInstance().getCrashlytics().log("LEAD ID: " + spLead.getLeadId());
                ManagerFactory.Util.getInstance().getCrashlytics().log("SP ID: " + spInfo.getEntityId());
                ManagerFactory.Util.getInstance().getCrashlytics().recordException(e);
                return appointment;
            }

        });
    }

    /**
     * Update appointment for action reason
     *
     * @param appointment Appointment
     * @param spLead      Lead
     * @param reason      Reason
     * @return Appointment
     */
    public Observable<Appointment> updateAppointmentForActionReason(final Appointment appointment,
                                                                    final SpLead spLead, final String reason) {
        // Same steps as updateAppointmentTime, except the event keeps its stored start and end, so
        // the request mainly carries a new reason along with a fresh creation time and a raised
        // sequence.
        return Observable.fromCallable(new Callable<Appointment>() {
            @Override
            public Appointment call() throws Exception {

                SpInfo spInfo = spInfoManager.requireSpInfo();
                UpdateAppointmentBody updateBody = new UpdateAppointmentBody();
                UpdateAppointmentServiceProvider sp = new UpdateAppointmentServiceProvider();
                sp.setSpId(spInfo.getEntityId());
                sp.setCommonName(spInfo.getCompanyName());
                sp.setRole("SERVICEPROVIDER");
                sp.setStatus("NEEDS-ACTION");

                EventDTO eventDto = new EventDTO();
                eventDto.setUuid(appointment.getIcsUUID());
                eventDto.setStartDt(dateUtility.formatJsonDate(appointment.getEventStartDate()));
                // The end is rebuilt as stored start plus stored length: 13:00 to 13:45 gives
                // 2,700,000 ms and an end of 13:45 again.
                long durationMillis = appointment.getEventEndDate().getTime() -
                        appointment.getEventStartDate().getTime();
                eventDto.setEndDt(
                        dateUtility.formatJsonDate(new DateTime(appointment.getEventStartDate())
                                .plusMillis((int) durationMillis).toDate()));
                eventDto.setCreatedDt(dateUtility.formatJsonDate(new DateTime().toDate()));
                // Same sequence rule: 7 becomes 37, or 1 with no calendar event.
                eventDto.setSequence(appointment.getCalendarEventDTO() != null ?
                        appointment.getCalendarEventDTO().getSequence() + 30 : 1);
                eventDto.setServiceProvider(sp);
                eventDto.setTimezone(StringUtils.isEmpty(appointment.getTimezone()) ?
                        TimeZone.getDefault().getID() : appointment.getTimezone());
                // Nulls in summary or description are passed on, unlike the empty-string defaults
                // in NeedsRescheduleManager.
                eventDto.setSummary(appointment.getSummary());
                eventDto.setDescription(appointment.getDescription());
                eventDto.setTaskDescription(appointment.getAppointmentType().getValue());

                // Event Location
                EventLocation eventLocation = new EventLocation();
                eventLocation.setAddressLine1(spLead.getConsumerAddr1());
                eventLocation.setAddressLine2(spLead.getConsumerAddr2());
                eventLocation.setCity(spLead.getConsumerCity());
                eventLocation.setState(spLead.getConsumerState());
                eventLocation.setZip(spLead.getConsumerPostalCode());
                eventDto.setEventLocation(eventLocation);


                // Home Owner Contact
                HomeOwner homeOwner = new HomeOwner();
                homeOwner.setStatus("ACCEPTED");
                homeOwner.setCommonName(spLead.getConsumerNameForLead());
                homeOwner.setRole("HOMEOWNER");
                eventDto.setHomeOwner(homeOwner);

                updateBody.setAppointmentOID((int) appointment.getAppointmentOID());
                updateBody.setEntityId(spInfo.getEntityId());
                updateBody.setActionUserId(spInfo.getEntityId());
                updateBody.setActionInitiatorId(spInfo.getEntityId());
                updateBody.setEntityHash(spInfo.getEntityHash());
                updateBody.setEventDTO(eventDto);
                // The caller's reason is the only free-text field this method takes.
                updateBody.setActionReason(reason);
                updateBody.setActionSourceId(NeedsRescheduleManager.ACTION_SOURCE_ID);
                updateBody.setTaskDescription(appointment.getAppointmentType());
                Response<Appointment> response = rescheduleWebService.updateAppointment(updateBody);

                try {
                    // As above, the passed-in appointment is cached, not the response body, even
                    // when the request failed.
                    NeedsRescheduleCache.getInstance().setAppointment(appointment);
                    NeedsRescheduleCache.getInstance().setLead(spLead);
                    List<Appointment> appointments = ConfirmedAppointmentUtility.updateCurrentAppointments(
                            response.body(),
                            spLead);

                    spLead.setAppointments(appointments);
                    ManagerFactory.Util.getInstance().getSpLeadDao().update(spLead);
                    // A null body, as on an error status, becomes a NullPointerException error
                    // from fromCallable rather than an emitted item.
                    return response.body();
                } catch (JsonParseException e) {
                    // After a JSON parse failure the lead and provider ids are logged and the
                    // caller's appointment is emitted unchanged.
                    Timber.e(e, "Exception caught");
                    ManagerFactory.Util.getInstance().getCrashlytics().log(
                            "EXCEPTION CAUGHT WHEN PARSING JSON AFTER UPDATING APPOINTMENT");
                    ManagerFactory.Util.getInstance().getCrashlytics().log(
                            "LEAD ID: " + spLead.getLeadId());
                    ManagerFactory.Util.getInstance().getCrashlytics().log(
                            "SP ID: " + spInfo.getEntityId());
                    ManagerFactory.Util.getInstance().getCrashlytics().recordException(e);
                    return appointment;
                }

            }
        });
    }
}
