/*
 * Lists three lead call tracking variants as fixed enum constants.
 */
package com.norrino.pros.connectednumbers.repo

enum class LeadCallTrackingType{LEAD_CALL_TRACKING_LEGACY,LEAD_CALL_TRACKING_V2_NO_PHONE_NUMBER,LEAD_CALL_TRACKING_V2_PHONE_NUMBER}
