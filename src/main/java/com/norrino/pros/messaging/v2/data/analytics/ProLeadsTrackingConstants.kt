/*
 * Holds the tracking source string as a compile-time constant.
 */
package com.norrino.pros.messaging.v2.data.analytics

object ProLeadsTrackingConstants {
    const val TRACKING_SOURCE = "angi_pro_leads_app_android"
}
