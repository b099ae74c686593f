/*
 * Serializable account status holding an active flag, two taxi-light flags, an id, and snooze
 * start and end times stored as strings. The Date getters parse those strings on demand with one
 * shared formatter and return null instead of throwing. The String getters return the strings
 * unchanged, and toString renders the object as JSON through Gson.
 */
package com.norrino.pros.samedayservice.models;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SDSAccountStatusInfo implements Serializable {

	private boolean active;
	private long spId;
	private String snoozeEnd;
	private String snoozeStart;
	private boolean taxiLightAvailable;
	private boolean taxiLightEligible;
	/**
	 * The pattern expects milliseconds and a numeric zone offset such as +0000. Because the field
	 * is static, every instance shares it, and Gson leaves it out of the toString output.
	 */
	private static final transient SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault());

	public long getSpId() {
		return spId;
	}

	public void setSpId(long spId) {
		this.spId = spId;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	/**
	 * Any failure, including a null or unparsable snoozeStart, is swallowed and yields null, so
	 * callers must null-check the result.
	 */
	public Date getSnoozeStartDate() {
		try {
			return SDF.parse(snoozeStart);
		} catch (Exception ignore) {
		}
		return null;
	}

	public void setSnoozeStart(String snoozeStart) {
		this.snoozeStart = snoozeStart;
	}

	public String getSnoozeStartString() {
		return snoozeStart;
	}

	public Date getSnoozeEndDate() {
		try {
			return SDF.parse(snoozeEnd);
		} catch (Exception ignore) {
		}
		return null;
	}

	public void setSnoozeEnd(String snoozeEnd) {
		this.snoozeEnd = snoozeEnd;
	}

	public String getSnoozeEndString() {
		return snoozeEnd;
	}

	public boolean isTaxiLightAvailable() {
		return taxiLightAvailable;
	}

	public void setTaxiLightAvailable(boolean taxiLightAvailable) {
		this.taxiLightAvailable = taxiLightAvailable;
	}

	public boolean isTaxiLightEligible() {
		return taxiLightEligible;
	}

	public void setTaxiLightEligible(boolean taxiLightEligible) {
		this.taxiLightEligible = taxiLightEligible;
	}

	@Override
	public String toString() {
		Gson gson = new GsonBuilder().create();
		return GsonInstrumentation.toJson(gson, this);
	}
}
