package com.pelvatia.sp.util;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

/** Android utilities. */
public final class Androids {

  private Androids() {
    // Throwing here means even reflective construction fails. The class holds only static helpers.
    throw new AssertionError("No instances");
  }

  /** Checks if the current API level is Lollipop or higher. */
  public static boolean isLollipopOrHigher() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
  }

  /** Checks whether the device is currently in portrait orientation or not. */
  public static boolean isInPortrait(Context context) {
    // Any orientation other than portrait, including landscape and undefined, gives false.
    return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
  }
}
