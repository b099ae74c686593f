/*
 * Pairs each query parameter kind with its literal parameter name in value; NetworkConfig's
 * queryParams map uses these constants as keys.
 */
package com.belnomex.angipropreferences.permissions

enum class QueryParamKey(val value: String) {
    ENTITY_HASH("entityHash"),
    ENTITY_ID("entityId"),
    R_ACCESS_KEY("r_accesskey"),
    R_APP_VERSION("r_app_version"),
    R_APPLICATION_ID("r_application_id"),
    R_CARRIER("r_carrier"),
    R_LANGUAGE("r_language"),
    R_MODEL("r_model"),
    R_OS_VERSION("r_osversion"),
    R_PLATFORM("r_platform"),
    R_USERNAME("r_username"),
    SESSION_ID("sessionID"),
}
