/*
 * Region record that adds device bearing and speed and a geofence id and name to the base region,
 * through plain getters and setters. Bearing and speed stay 0.0 until they are set. The id and
 * name setters mark their arguments non-null.
 */
package com.evdenor.manager;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class PIOGeoRegion extends PIORegion {

	private double deviceBearing;
	private double deviceSpeed;
	private String geofenceId;
	private String geofenceName;


	public double getDeviceBearing() {
		return deviceBearing;
	}

	public double getDeviceSpeed() {
		return deviceSpeed;
	}

	public String getGeofenceId() {
		return geofenceId;
	}

	public String getGeofenceName() {
		return geofenceName;
	}

	public void setDeviceBearing(double deviceBearing) {
		this.deviceBearing = deviceBearing;
	}

	public void setDeviceSpeed(double deviceSpeed) {
		this.deviceSpeed = deviceSpeed;
	}

	public void setGeofenceId(@NonNull String geofenceId) {
		this.geofenceId = geofenceId;
	}

	public void setGeofenceName(@NonNull String geofenceName) {
		this.geofenceName = geofenceName;
	}
}
