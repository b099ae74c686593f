/*
 * Converts appointments between Gson JSON, ContentValues for a database write, and a Cursor row
 * read back. The Gson instance built in the constructor handles Date fields itself: it writes them
 * with the shared date utility's JSON format and reads them either with a pattern ending in a
 * literal Z, interpreted in the service provider's time zone, or with the date utility's parser.
 * The same Gson stores the nested calendar event as JSON text in a column that createAppointment
 * parses back. createAppointment reads fixed positions 0 to 19, so the query's projection must
 * list columns in that order.
 */
package com.norrino.pros.database;

import javax.inject.Inject;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.norrino.pros.data.Appointment;
import com.norrino.pros.data.AppointmentAction;
import com.norrino.pros.data.AppointmentState;
import com.norrino.pros.data.AppointmentType;
import com.norrino.pros.data.CalendarEvent;
import com.norrino.pros.managerfactory.ManagerFactory;
import com.norrino.pros.spinfomanager.SpInfoManager;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import timber.log.Timber;

public class AppointmentDaoHelper {
    private static final String tag = AppointmentDaoHelper.class.getName();

    private Gson gson;

    @Inject
    public AppointmentDaoHelper(final SpInfoManager spInfoManager) {

        JsonSerializer<Date> ser = new JsonSerializer<Date>() {
            @Override
            public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
				// A null date returns null, which Gson writes as JSON null.
				return src == null ? null : new JsonPrimitive(ManagerFactory.Util.getInstance().getDateUtility().formatJsonDate(src));
			}
		};


		JsonDeserializer<Date> deser = new JsonDeserializer<Date>() {

			@Override
			public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException
			{
				if (json == null)
					return null;

				String jsonDate = json.getAsString();
				Date returnValue = null;
				try
				{
					// Strings ending in Z are parsed with a pattern where Z is a literal, so the
					// time is taken in the service provider's zone, not UTC. The zone is looked up
					// on every parse, so provider info must be available when JSON is read, not
					// only when this helper is built.
					if (jsonDate.endsWith("Z"))
					{
						// A new SimpleDateFormat per call, since that class is not thread-safe and
						// this Gson instance may be shared.
						SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.S'Z'");
                        TimeZone tz = TimeZone.getTimeZone(spInfoManager.requireSpInfo().getTimeZoneString());
                        dateFormat.setTimeZone(tz);
						returnValue = dateFormat.parse(jsonDate);
					} else {
						returnValue = ManagerFactory.Util.getInstance().getDateUtility().parseJsonDate(jsonDate);
					}

				}
				catch( ParseException pe )
				{
					// Parse errors are wrapped without logging; any other error, such as one from
					// requireSpInfo or the date utility, is logged and then wrapped, so date
					// failures reach callers as JsonParseException.
					throw new JsonParseException(pe.getMessage());
				}
				catch (Exception ex)
				{
					Timber.e(ex, "Error de-serializing this date: %s", jsonDate);
					throw new JsonParseException(ex.getMessage());
				}

				return returnValue;
			}

		};
		// Both adapters are registered for Date.class, one handling writing and the other reading.
		gson = new GsonBuilder().registerTypeAdapter(Date.class, ser).registerTypeAdapter(Date.class, deser).create();
    }

    public String serializeAppointment(Appointment appointment) {
        return gson.toJson(appointment);
    }

    public Appointment parseAppointment(String appointmentJson) {
        // Null or empty input returns null without calling Gson.
        if (TextUtils.isEmpty(appointmentJson))
            return null;

        return gson.fromJson(appointmentJson, Appointment.class);
    }

    protected ContentValues toAppointmentContentValues(Appointment appointment)
    {
        // The capacity is only a starting size; the map grows past it as keys are added.
        ContentValues values = new ContentValues(16);

        values.put("ICS_UUID", appointment.getIcsUUID());
        values.put("SP_ID", appointment.getServiceProviderId());
        values.put("APPOINTMENT_ID", appointment.getAppointmentOID());
        values.put("LEAD_ID", appointment.getLeadId());
        // A null state, appointment type or action is stored as an empty string, which
        // createAppointment later passes to the matching fromName.
        values.put("STATE", appointment.getCurrentState() == null ? "" : appointment.getCurrentState().getValue());
        // Null dates are stored as 0, which createAppointment turns back into null.
        values.put("CREATE_DATE", appointment.getCreateDate() == null ? 0 : appointment.getCreateDate().getTime());
        values.put("MODIFY_DATE", appointment.getModifyDate() == null ? 0 : appointment.getModifyDate().getTime());
        values.put("EVENT_START_DATE", appointment.getEventStartDate() == null ? 0 : appointment.getEventStartDate().getTime());
        values.put("EVENT_END_DATE", appointment.getEventEndDate() == null ? 0 : appointment.getEventEndDate().getTime());
        values.put("EVENT_SUMMARY", appointment.getSummary());
        values.put("EVENT_DESCRIPTION", appointment.getDescription());
        values.put("CONSUMER_ID", appointment.getConsumerId());
        values.put("SMS_REQUESTED", appointment.getSmsRequested() ? 1 : 0);
        values.put("CALL_REQUESTED", appointment.getCallRequested() ? 1 : 0);
        values.put("CANCEL_REASON", appointment.getCancelReason());
        values.put("APPOINTMENT_TYPE", appointment.getAppointmentType() == null ? "" : appointment.getAppointmentType().getValue());
        values.put("APPOINTMENT_ID", appointment.getAppointmentOID());
        values.put("APPOINTMENT_ACTION", appointment.getAction() != null ? appointment.getAction().getValue() : "");
        values.put("APPOINTMENT_TIMEZONE", appointment.getTimezone());

        // With no calendar event, the values carry no sequence or event columns at all.
        if (appointment.getCalendarEventDTO() != null) {
            values.put("APPOINTMENT_SEQUENCE", appointment.getCalendarEventDTO().getSequence());
            values.put("APPOINTMENT_CALENDAR_EVENT", gson.toJson(appointment.getCalendarEventDTO()));
        }

        return values;
    }

    protected Appointment createAppointment( Cursor cursor ) {
        Appointment appointment = new Appointment();

        appointment.setIcsUUID(cursor.getString(0));
        appointment.setServiceProviderId(cursor.getLong(1));
        appointment.setLeadId(cursor.getLong(2));
        appointment.setCurrentState(AppointmentState.Companion.fromName(cursor.getString(3)));
        // Only positive stored times become dates, so a 0 written for a null date reads back as
        // null.
        appointment.setCreateDate(cursor.getLong(4) > 0 ? new Date(cursor.getLong(4)) : null);
        appointment.setModifyDate(cursor.getLong(5) > 0 ? new Date(cursor.getLong(5)) : null);
        appointment.setEventStartDate(cursor.getLong(6) > 0 ? new Date(cursor.getLong(6)) : null);
        appointment.setEventEndDate(cursor.getLong(7) > 0 ? new Date(cursor.getLong(7)) : null);
        appointment.setSummary(cursor.getString(8));
        appointment.setDescription(cursor.getString(9));
        appointment.setConsumerId(cursor.getLong(10));
        // True only when the stored value is exactly 1, matching the 1 or 0 written by
        // toAppointmentContentValues.
        appointment.setSmsRequested(cursor.getInt(11) == 1 ? true : false);
        appointment.setCallRequested(cursor.getInt(12) == 1 ? true : false);
        appointment.setCancelReason(cursor.getString(13));
        appointment.setAppointmentType(AppointmentType.Companion.fromName(cursor.getString(14)));
        appointment.setAppointmentOID(cursor.getLong(15));
        appointment.setAction(AppointmentAction.Companion.fromName(cursor.getString(16)));
        appointment.setTimezone(cursor.getString(17));

        // column 19 holds the calendar event JSON, column 18 its sequence
        appointment.setCalendarEventDTO(gson.fromJson(cursor.getString(19), CalendarEvent.class));
        // The sequence column is applied after parsing, so it overrides any sequence inside the
        // JSON; a null event column makes fromJson return null and the sequence is skipped.
        if(appointment.getCalendarEventDTO() != null) {
            appointment.getCalendarEventDTO().setSequence(cursor.getInt(18));
        }

        return appointment;
    }

}
