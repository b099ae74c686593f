/*
 * Reads and writes a service provider's calendar events through SpCalendarEventContentProvider,
 * using AppointmentDaoHelper to convert between cursor rows, ContentValues and Appointment
 * objects. getEventsForDateRange is the shared query: the single-day view, the lead-joined list
 * and the weekly summary build on its results. The two Single-returning methods call
 * SpInfoManager.requireSpInfo inside their callables, so the provider lookup and all queries run
 * only when subscribed. The weekly summary also blocks on a working-hours load for each day.
 */
package com.norrino.pros.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.norrino.pros.calendar.LocalDateUtils;
import com.norrino.pros.calendar.views.WeeklyCalendarDay;
import com.norrino.pros.contentproviders.SpCalendarEventContentProvider;
import com.norrino.pros.data.Appointment;
import com.norrino.pros.data.AppointmentWithLead;
import com.norrino.pros.data.CalendarBlock;
import com.norrino.pros.data.CalendarBlockType;
import com.norrino.pros.data.SpLead;
import com.norrino.pros.persistence.entity.SpInfo;
import com.norrino.pros.persistence.entity.WorkingHours;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.utilities.ProDateTimeUtils;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

import timber.log.Timber;

public class SpCalendarEventDAO {

    private Context context;
    private SpLeadDAO spLeadDao;
    private final AppointmentDaoHelper appointmentDaoHelper;
    private SpInfoManager spInfoManager;

    public SpCalendarEventDAO(Context context, SpInfoManager spInfoManager, AppointmentDaoHelper appointmentDaoHelper, SpLeadDAO spLeadDAO) {
        this.context = context;
        this.spInfoManager = spInfoManager;
        this.appointmentDaoHelper = appointmentDaoHelper;
        this.spLeadDao = spLeadDAO;
    }

    /**
     * A null spInfo yields an empty list. Otherwise the range runs from midnight of the given day
     * to midnight of the next day, in the DateTime's own zone.
     */
    public List<Appointment> getEventsForDate(SpInfo spInfo, DateTime dateTime) {
        List<Appointment> appointments = new ArrayList<>();

        if (spInfo == null) return appointments;

        DateTime from = dateTime.toDateTime().withTimeAtStartOfDay();
        DateTime to = dateTime.plusDays(1).toDateTime().withTimeAtStartOfDay();
        return getEventsForDateRange(spInfo.getEntityId(), from, to);
    }

    /**
     * Returns only events that lie entirely inside the range: the start is at or after from and
     * the end is at or before to, both compared as epoch milliseconds. An event that crosses the
     * to boundary is therefore left out. Results come back in ascending start order.
     */
    public List<Appointment> getEventsForDateRange(long spEntityId, DateTime from, DateTime to) {
        List<Appointment> appointments = new ArrayList<>();

        Cursor cursor = null;

        try {
            Timber.v("Looking for appointments from: %s to %s", from, to);

            String[] args = new String[]{String.valueOf(from.toDate().getTime()), String.valueOf(to.toDate().getTime())};
            cursor = context.getContentResolver().query(SpCalendarEventContentProvider.buildUri(spEntityId), SpCalendarEventContentProvider.DEFAULT_PROJECTION, "EVENT_START_DATE >= ? AND EVENT_END_DATE <= ?", args, "EVENT_START_DATE ASC");

            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    Appointment appointment = appointmentDaoHelper.createAppointment(cursor);
                    appointments.add(appointment);
                }
            }
        } finally {
            // Closing in finally releases the cursor even when createAppointment throws partway
            // through the rows.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return appointments;
    }

    /**
     * Keeps the query's start order. Appointment blocks with a positive lead id are wrapped with
     * their lead; if that lead is not found, the appointment is dropped from the result. Other
     * block types, and appointments with no positive lead id, pass through unchanged.
     */
    public Single<List<CalendarBlock>> getEventsWithLeadsForDateRange(DateTime from, DateTime to) {
        return Single.fromCallable(() -> {
            SpInfo spInfo = spInfoManager.requireSpInfo();

            List<Appointment> appointments =
                    getEventsForDateRange(spInfo.getEntityId(), from, to);

            List<CalendarBlock> appointmentWithLeads = new ArrayList<>();
            for (int index = 0; index < appointments.size(); index++) {
                Appointment appointment = appointments.get(index);
                if (appointment.getBlockType() == CalendarBlockType.APPOINTMENT && appointment.getLeadId() > 0) {
                    SpLead lead = spLeadDao.getFromDB(appointment.getLeadId(), spInfo.getEntityId());
                    if (lead != null) {
                        appointmentWithLeads.add(new AppointmentWithLead(appointment, lead));
                    }
                } else {
                    appointmentWithLeads.add(appointment);
                }
            }

            return appointmentWithLeads;
        });
    }

    /**
     * Issues one query for the whole week, starting at LocalDateUtils.getStartOfWeek, then builds
     * seven day summaries from it. Each day counts only non-cancelled appointment blocks. Days
     * before today put every such appointment in the past count. Later days count confirmed and
     * not-confirmed appointments separately, and an appointment that is neither is not counted.
     */
    public Single<List<WeeklyCalendarDay>> getWeeklyCalendarDataForWeek(DateTime refDate) {
        return Single.fromCallable(() -> {
            SpInfo spInfo = spInfoManager.requireSpInfo();

            LocalDate refLocalDate = refDate
                    .toDateTime()
                    .withTimeAtStartOfDay()
                    .toLocalDate();

            LocalDate weekStart = LocalDateUtils.getStartOfWeek(refLocalDate);
            DateTime weekEnd = weekStart.plusDays(7).toDateTimeAtStartOfDay();

            List<Appointment> appointments =
                    getEventsForDateRange(spInfo.getEntityId(),
                            weekStart.toDateTimeAtStartOfDay(), weekEnd);
            WeeklyCalendarDay[] calendarDayArray = new WeeklyCalendarDay[7];

            for (int idx = 0; idx < 7; idx++) {
                LocalDate ldDay = weekStart.plusDays(idx);

                DateTime dayStart = ldDay.toDateTimeAtStartOfDay();
                DateTime dayEnd = ldDay.plusDays(1).toDateTimeAtStartOfDay();
                boolean isPastDate = ldDay.isBefore(LocalDate.now());

                int pastEventsCount = 0;
                int confirmedEventsCount = 0;
                int notConfirmedEventsCount = 0;

                for (Appointment appointment : appointments) {
                    // Buckets by start time over the half-open day [dayStart, dayEnd). An event
                    // that starts exactly at Tuesday's midnight counts for Tuesday, not Monday.
                    boolean isEventBtwnRange =
                            appointment.getEventStartDate().before(dayEnd.toDate())
                                    && (appointment.getEventStartDate().equals(dayStart.toDate()) || appointment.getEventStartDate().after(dayStart.toDate()));

                    if (!isEventBtwnRange) continue;

                    if (appointment.getBlockType() != CalendarBlockType.APPOINTMENT) continue;
                    if (appointment.isCancelled()) continue;

                    if (isPastDate) {
                        pastEventsCount++;
                    } else {
                        if (appointment.isConfirmed()) {
                            confirmedEventsCount++;
                        } else if (appointment.isNotConfirmed()) {
                            notConfirmedEventsCount++;
                        }
                    }
                }

                // blockingGet waits on the working-hours load inside this callable, once for each
                // of the seven days, on whatever thread subscribes. An empty list marks the day as
                // having no working hours.
                ProDateTimeUtils.DayOfWeek dayOfWeek = ProDateTimeUtils.DayOfWeek.valueOf(ldDay.getDayOfWeek());
                List<WorkingHours> workingHourList =
                        spInfoManager.loadWorkingHours(dayOfWeek).blockingGet();

                WeeklyCalendarDay weeklyCalendarDay =
                        new WeeklyCalendarDay(ldDay, pastEventsCount, notConfirmedEventsCount, confirmedEventsCount, !workingHourList.isEmpty());

                calendarDayArray[idx] = weeklyCalendarDay;
            }

            // Index 0 is the week's first day. Arrays.asList gives a fixed-size list, so callers
            // cannot add to or remove from it.
            return Arrays.asList(calendarDayArray);
        });
    }

    /**
     * The target row is addressed by the provider id and ICS UUID placed in the URI.
     */
    public void insert(Appointment appointment) {
        context.getContentResolver().insert(SpCalendarEventContentProvider.buildUri(appointment.getServiceProviderId(), appointment.getIcsUUID()), appointmentDaoHelper.toAppointmentContentValues(appointment));
    }

    /**
     * A null or empty list is a no-op. The URI is built from the first appointment's provider id
     * and UUID only; the other appointments' ids reach the provider only through their own
     * ContentValues.
     */
    public void insert(List<Appointment> appointmentList) {

        if (appointmentList == null || appointmentList.size() == 0)
            return;

        long spEntityId = appointmentList.get(0).getServiceProviderId();
        String icsUUID = appointmentList.get(0).getIcsUUID();
        int size = appointmentList.size();
        ContentValues[] contentValues = new ContentValues[appointmentList.size()];

        for (int idx = 0; idx < size; idx++) {
            ContentValues cv = appointmentDaoHelper.toAppointmentContentValues(appointmentList.get(idx));
            contentValues[idx] = cv;
        }

        context.getContentResolver().bulkInsert(SpCalendarEventContentProvider.buildUri(spEntityId, icsUUID), contentValues);
    }

    /**
     * No selection is passed, so the URI built from the provider id and UUID alone decides which
     * rows are updated.
     */
    public void update(Appointment appointment) {
        context.getContentResolver().update(SpCalendarEventContentProvider.buildUri(appointment.getServiceProviderId(), appointment.getIcsUUID()), appointmentDaoHelper.toAppointmentContentValues(appointment), null, null);
    }

    /**
     * Returns the first matching row as an Appointment, or null when the cursor is null or empty.
     */
    public Appointment getEvent(long spEntityId, String icsUUID) {

        Cursor cursor = context.getContentResolver().query(SpCalendarEventContentProvider.buildUri(spEntityId, icsUUID), SpCalendarEventContentProvider.DEFAULT_PROJECTION, null, null, null);
        Appointment appointment = null;

        try {
            if (cursor != null && cursor.moveToNext()) {
                appointment = appointmentDaoHelper.createAppointment(cursor);
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return appointment;
    }

    /**
     * Deletion is addressed only by the URI, with no selection.
     */
    public void delete(Appointment appointment) {
        context.getContentResolver().delete(SpCalendarEventContentProvider.buildUri(appointment.getServiceProviderId(), appointment.getIcsUUID()), null, null);
    }
}
