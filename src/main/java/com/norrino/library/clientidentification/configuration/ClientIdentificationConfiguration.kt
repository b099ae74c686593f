package com.norrino.library.clientidentification.configuration

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Used to pass in configuration information for client identification.
 *
 * Apps should implement this and provide values like the api token issuer, affiliate ID, etc.
 */
@Instrumented
interface ClientIdentificationConfiguration {

    /** Controls whether or not Client Identification is on/off **/
    val isEnabled: Boolean get() = true

    /** Hash of the entity associated with the app **/
    val entityHash: String?

    /** ID of the entity associated with the app **/
    val entityId: Long?

    /** Affiliate ID associated with the app **/
    val affiliateId: Long

    /** API Token issuer **/
    val issuer: String

    /**
     * Set to true if the API token's claims should be parsed locally when checking whether the token is valid.
     */
    val isTokenValidationEnabled: Boolean
}
