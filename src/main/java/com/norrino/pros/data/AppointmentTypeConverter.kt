/*
 * Builds an Appointment from one JSON object using Gson's streaming reader, stamping it with the
 * service provider id given to the constructor. read walks the object's names in arrival order,
 * parses date strings through the shared date utility and hands the nested calendar objects to two
 * helpers. Names it does not recognise are skipped. After the object closes, an appointment
 * without a positive OID is turned into blocked time.
 */
package com.norrino.pros.data

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.norrino.pros.managerfactory.ManagerFactory
import java.io.IOException
import java.lang.reflect.Type
import java.text.ParseException

/**
 * One adapter instance serves a single service provider, because spId is copied onto every
 * appointment it reads.
 */
class AppointmentTypeConverter(private val spId: Long): TypeAdapter<Appointment>() {

    @Throws(IOException::class)
    override fun write(out: JsonWriter, value: Appointment) {
    }

    @Throws(IOException::class)
    override fun read(jsonReader: JsonReader): Appointment {
        val appointment = Appointment()
        appointment.serviceProviderId = spId

        jsonReader.beginObject()
        // Names may arrive in any order. A repeated name overwrites the earlier value, and the
        // ordering between top-level fields and the nested calendar objects decides which summary,
        // description or calendarEventDTO wins.
        while (jsonReader.hasNext()) {
            when (jsonReader.nextName()) {
                "endTime" -> {
                    try {
                        appointment.eventEndDate = ManagerFactory.Util.getInstance().dateUtility.parseJsonDate(jsonReader.nextString())
                    } catch (e: ParseException) {
                        // Parse failures are wrapped as IOException so they leave through the
                        // exception that TypeAdapter.read declares.
                        throw IOException(e)
                    }
                }
                "startTime" -> {
                    try {
                        appointment.eventStartDate = ManagerFactory.Util.getInstance().dateUtility.parseJsonDate(jsonReader.nextString())
                    } catch (e: ParseException) {
                        throw IOException(e)
                    }
                }
                "cancelReason" -> {
                    // An explicit JSON null has to be consumed with skipValue, because nextString
                    // would throw on a NULL token; the field keeps whatever value it already had.
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.skipValue()
                    } else {
                        appointment.cancelReason = jsonReader.nextString()
                    }
                }
                "summary" -> appointment.summary = jsonReader.nextString()
                "description" -> appointment.description = jsonReader.nextString()
                "calendarEvent" -> {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.skipValue()
                    } else {
                        readAppointmentCalendarEvent(jsonReader, appointment)
                    }
                }
                "calendarEventDTO" -> {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.skipValue()
                    } else {
                        readAppointmentCalendarEventDto(jsonReader, appointment)
                    }
                }
                "appointmentOID" -> appointment.appointmentOID = jsonReader.nextLong()
                "type" -> appointment.appointmentType =
                        AppointmentType.fromName(jsonReader.nextString())
                "smsRequested" -> appointment.smsRequested = jsonReader.nextBoolean()
                "callRequested" -> appointment.callRequested = jsonReader.nextBoolean()
                "createDate" -> {
                    try {
                        appointment.createDate = ManagerFactory.Util.getInstance().dateUtility.parseJsonDate(jsonReader.nextString())
                    } catch (e: ParseException) {
                        throw IOException(e)
                    }
                }
                "modifyDate" -> {
                    try {
                        appointment.modifyDate = ManagerFactory.Util.getInstance().dateUtility.parseJsonDate(jsonReader.nextString())
                    } catch (e: ParseException) {
                        throw IOException(e)
                    }
                }
                "leadId" -> appointment.leadId = jsonReader.nextLong()
                "currentState" -> appointment.currentState =
                        AppointmentState.fromName(jsonReader.nextString())
                "icsUUID" -> if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue()
                } else {
                    appointment.icsUUID = jsonReader.nextString()
                }
                else -> jsonReader.skipValue()
            }
        }
        jsonReader.endObject()
        // Any OID of zero or below forces both state and type to BLOCKED_TIME and overrides
        // whatever type and currentState the JSON carried. For example, appointmentOID -1 with
        // type set to a regular appointment still ends up as BLOCKED_TIME.
        if (appointment.appointmentOID <= 0) {
            appointment.currentState = AppointmentState.BLOCKED_TIME
            appointment.appointmentType = AppointmentType.BLOCKED_TIME
        }
        return appointment
    }

    /**
     * Fills summary, description and timezone only when they are still null or empty, so values
     * already read from the outer object take precedence. A sequence value creates a new
     * CalendarEvent that holds only that sequence and replaces any existing calendarEventDTO.
     */
    @Throws(IOException::class)
    fun readAppointmentCalendarEvent(jsonReader: JsonReader, appointment: Appointment) {
        jsonReader.beginObject()
        while (jsonReader.hasNext()) {
            when (jsonReader.nextName()) {
                "summary" -> if ((appointment.summary?:"").isEmpty()) {
                    appointment.summary = jsonReader.nextString()
                } else jsonReader.skipValue()
                "description" -> if ((appointment.description?:"").isEmpty()) {
                    appointment.description = jsonReader.nextString()
                } else jsonReader.skipValue()
                "timezone" -> if ((appointment.timezone?:"").isEmpty()) {
                    appointment.timezone = jsonReader.nextString()
                } else jsonReader.skipValue()
                "sequence" -> {
                    val calendarEvent = CalendarEvent()
                    calendarEvent.sequence = jsonReader.nextInt()
                    appointment.calendarEventDTO = calendarEvent
                }
                else -> jsonReader.skipValue()
            }
        }
        jsonReader.endObject()
    }

    @Throws(IOException::class)
    fun readAppointmentCalendarEventDto(jsonReader: JsonReader, appointment: Appointment) {
        // A default Gson is built on each call. It deserializes the nested object directly from
        // the shared reader, which leaves the reader past that object so the outer loop resumes at
        // the next name.
        val gson: Gson = GsonBuilder().create()
        val type: Type = CalendarEvent::class.java
        appointment.calendarEventDTO = gson.fromJson<Any?>(jsonReader, type) as CalendarEvent
    }

}
