/*
 * Mutable holder for one lead's details, where every field has a default so an instance can be
 * created empty and filled field by field. Unset coordinates read 0.0 and unset counts read 0.
 */
package com.norrino.pros.samedayservice.models

import java.util.Date

class SameDayServiceLeadDetails {
    var consumerStreetAddr1: String? = null
    var consumerStreetAddr2: String? = null
    var consumerCity: String? = null
    var consumerState: String? = null
    var consumerZip: String? = null
    var consumerGeoCode: ConsumerGeoCode? = null
    var preciseLatitude: Double = 0.0
    var preciseLongitude: Double = 0.0
    var srOid: Int = 0
    var spId: Int = 0
    var spTaskName: String? = null
    var srComments: String? = null
    var leadExpirationTime: Date? = null
    var responseWindowRemainingInSeconds: Int = 0
    var responseWindowDurationInSeconds: Int = 0
    var leadCanBeAccepted: Boolean = false
    var potLeadCreationTime: String? = null
    var apptTimes: List<Date>? = null
    var isZipExpanded: Boolean = false
}
