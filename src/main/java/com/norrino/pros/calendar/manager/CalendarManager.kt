/*
 * Wraps the calendar web service for one service provider and mirrors its results into the local
 * event and lead tables. The provider id comes from SpInfoManager on every call and is sent with
 * every request. Read calls pass server data through. Block and unblock calls run the server
 * request first and change the local database only after it completes. getAppointments fetches a
 * date range, splits long blocked events into hourly appointments, upserts each one (through its
 * lead when it has one) and deletes local events in the range that the server no longer returned.
 */
package com.norrino.pros.calendar.manager

import com.norrino.pros.calendar.webservice.BlockDayDTO
import com.norrino.pros.calendar.webservice.BlockTimeDTO
import com.norrino.pros.calendar.webservice.CalendarApiModel
import com.norrino.pros.calendar.webservice.CalendarInstanceApiModel
import com.norrino.pros.calendar.webservice.CalendarInstanceHolder
import com.norrino.pros.calendar.webservice.CalendarWebservice
import com.norrino.pros.calendar.webservice.RegisterSpDTO
import com.norrino.pros.calendar.webservice.StandardRedirectUriDTO
import com.norrino.pros.calendar.webservice.SyncedCalendarApiModel
import com.norrino.pros.data.Appointment
import com.norrino.pros.data.AppointmentState
import com.norrino.pros.data.AppointmentType
import com.norrino.pros.data.CalendarBlock
import com.norrino.pros.data.CalendarBlockType
import com.norrino.pros.data.CalendarEvent
import com.norrino.pros.data.EventLocation
import com.norrino.pros.database.SpCalendarEventDAO
import com.norrino.pros.database.SpLeadDAO
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.ProDateTimeUtils
import com.norrino.pros.utilities.kotlinextensions.completableAction
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat

/**
 * Manager that owns all actions needed to manage the calendars such as adding a calendar, blocking time, etc
 */
class CalendarManager(private val spInfoManager: SpInfoManager,
                      private val calendarWebservice: CalendarWebservice,
                      val calendarEventDao: SpCalendarEventDAO,
                      private val spLeadDao: SpLeadDAO) {

    /**
     * Process-wide singleton: init() must run before getInstance(), and later init() calls return
     * the first instance and ignore their arguments.
     */
    companion object {
        private const val SOURCE = "SP - Pro App"
        /**
         * Volatile so the unlocked null check in init() and getInstance() sees an instance
         * published by another thread.
         */
        @Volatile
        private var instance: CalendarManager? = null

        /**
         * Double-checked locking: the second null check inside synchronized stops two threads that
         * both saw null from building two managers.
         */
        fun init(spInfoManager: SpInfoManager,
                 calendarWebservice: CalendarWebservice,
                 calendarEventDao: SpCalendarEventDAO, spLeadDao: SpLeadDAO) =
                instance ?: synchronized(this) {
                    instance ?: CalendarManager(spInfoManager, calendarWebservice, calendarEventDao,
                            spLeadDao).also { instance = it }
                }

        /**
         * Throws IllegalStateException through error() when init() has not run yet or the instance
         * was cleared.
         */
        fun getInstance() = instance ?: error("You must call init() before calling getInstance()")

        /**
         * Clears the singleton under the same lock as init(), so the next init() builds a fresh
         * manager with new dependencies.
         */
        fun cleanUpForTesting() {
            synchronized(this) {
                instance = null
            }
        }
    }

    /**
     * Read again on every access rather than cached, so each request uses whatever SP info is
     * current at call time.
     */
    private val entityId: Long
        get() = spInfoManager.requireSpInfo().entityId


    fun getSyncedCalendar(): Single<SyncedCalendarApiModel> {
        return calendarWebservice.getSyncedCalendar(entityId)
    }

    fun getCalendarInstanceList(): Single<List<CalendarInstanceApiModel>> {
        return calendarWebservice.getCalendarInstanceList(entityId)
    }

    /**
     * Rewrites every "http:" in each logo URL to "https:" and leaves other fields unchanged
     * through a data-class copy.
     */
    fun getAllCalendars(): Single<List<CalendarApiModel>> {
        return calendarWebservice.getAllCalendars(entityId)
                .map { it.map { it.copy(logoImageUrl = it.logoImageUrl.replace("http:", "https:")) } }
    }

    fun unregisterSp(): Completable {
        return calendarWebservice.unregisterSp(entityId, SOURCE)
    }

    /**
     * The provider id goes both in the path argument and in the body as spId; the calendar
     * supplies name, settings and svcId.
     */
    fun registerSp(calendar: CalendarApiModel): Single<RegisterSpDTO> {
        val registerSpDTO = RegisterSpDTO(
                spId = entityId,
                calendarName = calendar.calendarServiceName,
                settings = calendar.settings,
                svcId = calendar.svcId
        )
        return calendarWebservice.registerSp(entityId, SOURCE, registerSpDTO)
    }

    fun getStandardRedirectUri(svcId: Long) : Single<StandardRedirectUriDTO> {
        return calendarWebservice.getStandardRedirectUri(entityId,svcId)
    }

    /**
     * Wraps the chosen instances in a holder object, which is the body the service expects.
     */
    fun selectCalendarInstances(calendarInstances: List<CalendarInstanceApiModel>): Completable {
        return calendarWebservice.selectCalendarInstances(entityId, SOURCE, CalendarInstanceHolder(calendarInstances))
    }

    /**
     * Get all appointment for this SP for the given date range
     */
    fun getAppointments(start: DateTime, end: DateTime): Single<List<Appointment>> {
        // Prints as "yyyy-MM-dd'T'HH:mm:ssZZ", so the range bounds are sent to the second with
        // their zone offset.
        val dateFormatter = ISODateTimeFormat.dateTimeNoMillis()
         return calendarWebservice.getEventListForDateRange(entityId, dateFormatter.print(start),
                 dateFormatter.print(end)).flatMap { eventResponse ->
             val oneHourInMillis = TimeUnit.HOURS.toMillis(1) + TimeUnit.MINUTES.toMillis(1)
             // Collects the expanded list. Events that are not split are added unchanged, so the
             // list keeps the server's order.
             val newAppointmentList = mutableListOf<Appointment>()
             // The split threshold above is 61 minutes, so a block of exactly one hour, or 61
             // minutes, stays a single event.
             eventResponse.eventList.forEach {
                 // A missing start or end falls back to the current time, so an event missing both
                 // gets a duration near zero and is never split.
                 val startTime = it.eventStartDate?.time?: DateTime.now().millis

                 val eventEndTime = it.eventEndDate?.time?: DateTime.now().millis
                 val duration = eventEndTime - startTime

                 val appointmentList = when {
                     // Only NOT_AVAILABLE blocks longer than 61 minutes are split. Other block
                     // types pass through whole, whatever their length.
                     duration > oneHourInMillis && it.blockType == CalendarBlockType.NOT_AVAILABLE-> {
                         val hourlyAppointments = mutableListOf<Appointment>()
                         //if the blocked time is longer than an hour, create one appointment for each full hour
                         for (increment in 0 until TimeUnit.MILLISECONDS.toHours(duration).toInt()) {
                             // Slots are whole hours counted from the event start. The loop runs
                             // toHours(duration) times, which truncates, so 3h30m gives slots at
                             // start, start+1h and start+2h, and the final 30 minutes are not
                             // covered.
                             val eventStartDate = startTime + TimeUnit.HOURS.toMillis(increment.toLong())
                             val eventEndDate = startTime + TimeUnit.HOURS.toMillis(increment.toLong() + 1)
                             // Each slot is a new appointment with its own random icsUUID, so
                             // split slots never match stored events by icsUUID on a later sync.
                             hourlyAppointments.add(createAppointment(it.getTimeZoneInstance(), eventStartDate,
                                     eventEndDate, dateFormatter))
                         }
                         hourlyAppointments
                     }
                     else -> {
                         listOf(it)
                     }
                 }
                 newAppointmentList.addAll(appointmentList)
             }

             Single.just(newAppointmentList)
         }.flatMap { appointments ->
             val existingEvents = calendarEventDao.getEventsForDateRange(entityId, start, end).toMutableList()
             // existingEvents starts as every stored event in the requested range. Any stored
             // event whose icsUUID matches a fetched appointment is taken out, so only events
             // missing from the response remain for deletion.
             appointments.forEach { event ->
                 event.serviceProviderId = entityId
                 //this appointment is still present, so keep it out of the stale events that get deleted
                 existingEvents.removeAll { it.icsUUID == event.icsUUID }
                 // The existing-row check picks update over insert. In both branches an
                 // appointment whose lead is found locally is saved through the lead instead.
                 if(calendarEventDao.getEvent(entityId, event.icsUUID) != null) {
                     when{
                         // A leadId of 0 means no lead. With a lead, the lead's appointments list
                         // is replaced by this single event and the lead is updated.
                         event.leadId != 0L -> {
                             val spLead = spLeadDao.getFromDB(event.leadId, entityId)
                             if(spLead != null) {
                                 spLead.appointments = mutableListOf(event)
                                 spLeadDao.update(spLead)
                             } else {
                                 // Falls back to a plain event update when the lead id is set but
                                 // that lead is not stored locally.
                                 calendarEventDao.update(event)
                             }
                         } else -> calendarEventDao.update(event)
                     }
                 } else {
                     when{
                         //if this is an appointment that has an associated lead
                         event.leadId != 0L -> {
                             val spLead = spLeadDao.getFromDB(event.leadId, entityId)
                             if(spLead != null) {
                                 spLead.appointments = mutableListOf(event)
                                 spLeadDao.update(spLead)
                             } else {
                                 //if we cannot find the lead in our DB
                                 calendarEventDao.insert(event)
                             }
                         } else -> calendarEventDao.insert(event)
                     }
                 }
             }

             // Whatever is still in existingEvents was in the range locally but absent from the
             // server response, so it is deleted.
             existingEvents.forEach {
                 calendarEventDao.delete(it)
             }
             // Emits the expanded list, with serviceProviderId set on each appointment, not the
             // raw server response.
             Single.just(appointments)
        }
    }

    /**
     * Block out the entire day for this SP
     */
    fun blockEntireDay(day: LocalDate): Completable {
        // Prints the day as "yyyy-MM-dd", used both in the request path and in the body.
        val dateFormatter = ISODateTimeFormat.yearMonthDay()
        val dayDTO = BlockDayDTO(
                date = dateFormatter.print(day),
                entityHash = spInfoManager.requireSpInfo().entityHash,
                entityId = spInfoManager.requireSpInfo().entityId
        )
        // Joda's dayOfWeek runs from 1 (Monday) to 7, and that number is passed to the app's
        // DayOfWeek lookup to load that weekday's working hours.
        val dayOfWeek = ProDateTimeUtils.DayOfWeek.valueOf(day.dayOfWeek)
        // andThen makes the local inserts wait for the server block. If the server call fails,
        // working hours are not loaded and nothing is inserted.
        return calendarWebservice.blockEntireDay(entityId, dateFormatter.print(day), dayDTO).andThen(
          spInfoManager.loadWorkingHours(dayOfWeek).flatMapCompletable {
              completableAction {
                  //creates blocked appointments for each hour of this day's working hours and the gaps between them
                  val eventWindowFormatter = ISODateTimeFormat.dateTimeNoMillis()
                  // Anchors the blocked day in the provider's time zone. createAppointment then
                  // replaces the time of day with each blocked hour.
                  val currentDateTime = day.toDateTimeAtCurrentTime(spInfoManager.requireSpInfo().timeZone)
                  val ignoreEvents = mutableListOf<Appointment>()
                  // Hours come from hourOfDay, so minutes are dropped. Ranges 9:00–12:00 and
                  // 13:00–17:00 give slots 9, 10, 11, then gap slot 12, then 13 to 16: eight
                  // one-hour blocks covering 9 to 17. A range of 9:30–11:00 gives slots 9 and 10.
                  it.forEachIndexed { position, workingHours ->
                      //block each hour inside this working hours range
                      for (hour in workingHours.startLocalTime.hourOfDay until workingHours.endLocalTime.hourOfDay) {
                          ignoreEvents.add(createAppointment(hour, currentDateTime, eventWindowFormatter))
                      }
                      //block the gap until the next working hours range
                      if(position < it.size - 1) {
                          // The gap loop yields hours only when the next range starts after this
                          // one ends, so it relies on the list being in start order.
                          val nextWorkingHour = it[position + 1]
                          for (hour in workingHours.endLocalTime.hourOfDay until nextWorkingHour.startLocalTime.hourOfDay) {
                              ignoreEvents.add(createAppointment(hour, currentDateTime, eventWindowFormatter))
                          }
                      }

                  }
                  // All hourly blocks are inserted in one DAO call after the whole list is built.
                  calendarEventDao.insert(ignoreEvents)
              }
          }
        )
    }

    /**
     * Block out the time from [start] to [end] for this SP
     */
    fun blockTimeForDate(start: DateTime, end: DateTime): Single<Appointment> {
        val blockTimeDTO = BlockTimeDTO(
                startTime = start.toDate(),
                endTime = end.toDate(),
                entityHash = spInfoManager.requireSpInfo().entityHash,
                entityId = spInfoManager.requireSpInfo().entityId
        )
        // The server returns the created appointment. The local copy then gets a new random
        // icsUUID and this provider's id before insert.
        return calendarWebservice.blockTimeForDate(entityId, blockTimeDTO).flatMap {
            // run only groups the side effects. The same mutated object is then emitted
            // downstream.
            run {
                it.icsUUID = UUID.randomUUID().toString()
                it.serviceProviderId = entityId
                calendarEventDao.insert(it)
            }
            Single.just(it)
        }
    }

    /**
     * Unblock all times for this day
     */
    fun unblockEntireDay(day: LocalDate): Completable {
        // Clears the server block for the day first. Only on success are the day's NOT_AVAILABLE
        // events removed locally.
        val dateFormatter = ISODateTimeFormat.yearMonthDay()
        return calendarWebservice.unblockEntireDay(entityId, dateFormatter.print(day)).andThen(
          completableAction {
              // Loads events for the day from its start-of-day in the default zone. Other block
              // types on that day are kept.
              calendarEventDao.getEventsForDate(spInfoManager.requireSpInfo(), day.toDateTimeAtStartOfDay())
                      .filter { it.blockType == CalendarBlockType.NOT_AVAILABLE }.forEach {
                      calendarEventDao.delete(it)
                  }
          }
        )
    }

    /**
     * The server finds the block by its start instant alone, formatted to the second with offset.
     * The local row is then deleted by the appointment itself.
     */
    fun unblockTimeForDate(appt: Appointment): Completable {
        val dateFormatter = ISODateTimeFormat.dateTimeNoMillis()
        // A null eventStartDate makes Joda use the current instant, so the request would target
        // now.
        val startTime = DateTime(appt.eventStartDate)
        return calendarWebservice.unblockTimeForDate(entityId, dateFormatter.print(startTime)).andThen(
          completableAction {
              calendarEventDao.delete(appt)
          }
        )
    }

    /**
     * Served from the local database only, with no web-service call and no provider id filter in
     * the call.
     */
    fun loadEventsWithLeads(start: DateTime, end: DateTime): Single<List<CalendarBlock>> {
        return calendarEventDao.getEventsWithLeadsForDateRange(start, end)
    }

    /**
     * Create an [Appointment] using the given data
     */
    private fun createAppointment(tz: DateTimeZone,
                                  startTime: Long,
                                  endTime: Long,
                                  formatter: DateTimeFormatter): Appointment {
        // One now value feeds createDate, modifyDate and createdDt, so all three match.
        val now = DateTime.now()
        val spInfo = spInfoManager.requireSpInfo()
        val summaryString = "Blocked time for sp: $entityId"
        val appointment = Appointment()
        appointment.createDate = now.toDate()
        appointment.modifyDate = now.toDate()
        // icsUUID and the nested event uuid are two separate random values.
        appointment.icsUUID = UUID.randomUUID().toString()
        appointment.serviceProviderId = entityId
        appointment.currentState =  AppointmentState.BLOCKED_TIME
        appointment.appointmentType = AppointmentType.BLOCKED_TIME
        appointment.callRequested = false
        appointment.consumerId = 0L
        appointment.smsRequested = false
        // The appointment stores absolute instants. The DTO strings below show the same instants
        // in the given zone tz.
        appointment.eventStartDate = Date(startTime)
        appointment.eventEndDate = Date(endTime)
        val calendarEvent = CalendarEvent()
        calendarEvent.appointment = false
        calendarEvent.createdDt = formatter.print(now)
        calendarEvent.deleted = false
        calendarEvent.description = summaryString
        calendarEvent.externalSource = false
        calendarEvent.sequence = 1
        calendarEvent.status = "CONFIRMED"
        calendarEvent.summary = summaryString
        // The zone name comes from the provider's info, while startDt and endDt are printed in tz,
        // which may differ.
        calendarEvent.timezone = spInfo.timeZoneString
        calendarEvent.uuid = UUID.randomUUID().toString()
        calendarEvent.blockType = CalendarBlockType.AVAILABLE
        val eventLocation = EventLocation()
        eventLocation.latitude = 0.0
        eventLocation.longitude = 0.0
        calendarEvent.eventLocation = eventLocation
        // With the no-millis formatter the offset follows tz, e.g. a slot in a +02:00 zone prints
        // as "…T10:00:00+02:00".
        calendarEvent.startDt = formatter.print(DateTime(startTime, tz))
        calendarEvent.endDt = formatter.print(DateTime(endTime, tz))
        appointment.calendarEventDTO = calendarEvent

        return appointment
    }

    /**
     * Create an [Appointment] using the given data
     */
    internal fun createAppointment(hour: Int, dateTime: DateTime, formatter: DateTimeFormatter): Appointment {
        // Internal, not private, so same-module callers can build a single hourly block directly.
        val now = DateTime.now()
        val spInfo = spInfoManager.requireSpInfo()
        val summaryString = "Blocked time for sp: $entityId"
        // Converts to the provider's zone first, then sets the clock time, so the hour is read in
        // the provider's local time and not in dateTime's zone.
        val startTime = dateTime.withZone(spInfo.timeZone).withTime(hour,0,0,0)
        // Ends one hour later on the same date. hour must be 0 to 22, because Joda's withTime
        // rejects an hour of 24.
        val endTime = dateTime.withZone(spInfo.timeZone).withTime(hour + 1,0,0,0)

        val appointment = Appointment()
        appointment.createDate = now.toDate()
        appointment.modifyDate = now.toDate()
        appointment.icsUUID = UUID.randomUUID().toString()
        appointment.serviceProviderId = entityId
        appointment.currentState =  AppointmentState.BLOCKED_TIME
        appointment.appointmentType = AppointmentType.BLOCKED_TIME
        appointment.callRequested = false
        appointment.consumerId = 0L
        appointment.smsRequested = false
        appointment.eventStartDate = startTime.toDate()
        appointment.eventEndDate = endTime.toDate()
        val calendarEvent = CalendarEvent()
        calendarEvent.appointment = false
        calendarEvent.createdDt = formatter.print(now)
        calendarEvent.deleted = false
        calendarEvent.description = summaryString
        calendarEvent.externalSource = false
        calendarEvent.sequence = 1
        calendarEvent.status = "CONFIRMED"
        calendarEvent.summary = summaryString
        calendarEvent.timezone = spInfo.timeZoneString
        calendarEvent.uuid = UUID.randomUUID().toString()
        calendarEvent.blockType = CalendarBlockType.AVAILABLE
        val eventLocation = EventLocation()
        eventLocation.latitude = 0.0
        eventLocation.longitude = 0.0
        calendarEvent.eventLocation = eventLocation
        // Printed from the zone-adjusted times, so the DTO strings carry the provider's offset.
        calendarEvent.startDt = formatter.print(startTime)
        calendarEvent.endDt = formatter.print(endTime)
        appointment.calendarEventDTO = calendarEvent

        return appointment
    }


}
