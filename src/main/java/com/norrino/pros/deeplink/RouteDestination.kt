/*
 * Ties a deep-link destination to the Activity class that shows it.
 */
package com.norrino.pros.deeplink

import android.app.Activity

interface RouteDestination {
    val activityClass: Class<out Activity>
}
