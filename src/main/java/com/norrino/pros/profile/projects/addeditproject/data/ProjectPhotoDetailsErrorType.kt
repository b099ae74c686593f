/*
 * Maps an error message string to one of two error kinds.
 */
package com.norrino.pros.profile.projects.addeditproject.data

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class ProjectPhotoDetailsErrorType {
    INVALID_ZIPCODE,
    GENERIC_ERROR;

    companion object {
        // Unknown or missing messages map to GENERIC_ERROR
        fun fromErrorMessage(errorMessage: String?): ProjectPhotoDetailsErrorType {
            return ProjectPhotoDetailsErrorType.entries.firstOrNull {
                // The match is exact and case-sensitive on the constant name: "INVALID_ZIPCODE"
                // gives INVALID_ZIPCODE, while "invalid_zipcode" does not.
                it.name == errorMessage
            } ?: ProjectPhotoDetailsErrorType.GENERIC_ERROR
        }
    }
}
