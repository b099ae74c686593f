/*
 * Gives each contact method a fixed integer code in value. The codes are not ordinals: 6 is
 * skipped, so PAGER has code 7 but ordinal 5.
 */
package com.norrino.pros.spinfomanager.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class ContactMethodType(val value: Int) {
    HOME_PHONE(1),
    CELL_PHONE(2),
    BUSINESS_PHONE(3),
    EMAIL(4),
    FAX(5),
    PAGER(7),
    TEXT(8),
    EMERGENCY_PHONE(9),
    HTTP_POST_XML(10),
    CALL_NOW(11),
    CUSTOM_DEF_1(12),
    CUSTOM_DEF_2(13),
    NO_COMM(14),
    RSS_FEED(15),
    EMPLOYEE_PERSONAL_EMAIL(16),
    TEAM_FAX(17),
    CCP(18),
    CUSTOM_CCP(19),
    SMS(20),
    APPLE_PUSH(21),
    ANDROID_PUSH(22),
    ANDROID_PUSH_V2(23),
    CSR_LOCAL_NUMBER(24),
    IB_PARTNET(25),
    TWILIO_SMS(26);
}
