package com.norrino.library.utility;

import android.app.Activity;
import android.content.pm.ActivityInfo;

public class OrientationUtility
{
	/**
	 * Unlocks the activity's orientation.
	 * @param activity Activity whose orientation will be unlocked
	 */
	public static void unlockOrientation(Activity activity)
	{
		//  unlocks the activity's Orientation
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
 	}


	/**
	 * lockOrientation(...)
	 * locks the activity's Orientation
	 * @param activity that request is made on
	 */
	public static void lockOrientation(Activity activity)
	{
		// LOCKED keeps whatever orientation the screen has at the moment of the call.
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
	}
	

	/** 
	 * lockPortrait(...)
	 * locks the activity's Orientation with portrait mode
	 * @param activity that request is made on
	 */
	public static void lockPortrait(Activity activity)
	{
		// Forces portrait even if the device is currently held in landscape.
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
}
