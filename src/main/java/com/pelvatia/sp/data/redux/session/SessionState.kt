/*
 * Holds the signed-in session as an immutable value: credentials, token, user, provider list, the
 * chosen provider, entitlements, contact preferences and payment processors. Derived properties
 * compute login status and permission checks from these fields. isAdmin and isBmtEnabled match
 * entitlements against the chosen provider, or the first listed one when none is chosen.
 */
package com.pelvatia.sp.data.redux.session

import com.pelvatia.mobile.api.gateway.platform.vo.AuthedUser
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.ContactPreference
import com.pelvatia.mobile.core.component.cacheable.Cacheable
import com.pelvatia.sp.data.redux.AppState
import org.threeten.bp.Duration

data class SessionState(
    val email: String? = null,
    val password: String? = null,
    val authToken: String? = null,
    val user: AuthedUser? = null,
    val serviceProviders: List<SessionServiceProvider> = emptyList(),
    val cid: Cacheable<String> = Cacheable(CidScope, null, ttl = Duration.ofMinutes(20)),
    val epid: Cacheable<String> = Cacheable(EpidScope, null, ttl = Duration.ofMinutes(20)),
    val sp: SessionServiceProvider? = null,
    val anonymousId: String = "",
    val entitlementsLoading: Boolean = false,
    val entitlements: List<Entitlement> = listOf(),
    val contactPrefs: List<ContactPreference> = listOf(),
    val paymentProcessors: List<PaymentProcessor> = listOf(),
    val shouldShowUnifiedAppModal: Boolean = false,
    val twilioClientToken: String? = null
) {
    val hasCredentialsAndAuthToken
        get() = (user != null) && !email.isNullOrBlank() && !password.isNullOrBlank() && !authToken.isNullOrBlank()
    val hasMultipleSPs get() = serviceProviders.size > 1

    /**
     * A user with several providers but none chosen yet is not logged in.
     */
    val isLoggedIn get() = hasCredentialsAndAuthToken && sp != null

    val isAdmin: Boolean get() {
        val spId = (sp ?: serviceProviders.firstOrNull())?.id
        return entitlements.any {
            // The scopeId string is parsed to a number before comparing, so scopeId "42" matches
            // provider 42.
            it.permission == "admin" && it.scope == "ServiceProvider" && it.scopeId?.toLongOrNull() == spId
        }
    }

    /**
     * Only these six fields are printed, with password and token masked.
     */
    override fun toString() =
        "SessionState(email=$email, " +
                "password=XXXXX, " +
                "user=$user, " +
                "userServiceProviders=$serviceProviders, " +
                "sp=$sp, " +
                "authToken=XXXXX)"

    val isBmtEnabled: Boolean get() {
        val spId = (sp ?: serviceProviders.firstOrNull())?.id
        return entitlements.any {
            it.permission == "BusinessManagementTools" && it.scope == "ServiceProvider" && it.scopeId?.toLongOrNull() == spId
        }
    }

    val isDualAdvertiser: Boolean get() {
        return entitlements.any {
            // This check ignores which provider is chosen and needs only a scopeId starting with
            // "HA".
            it.permission == "AngiLeadsAdmin" && it.scope == "ServiceProvider" && it.scopeId?.take(2) == "HA"
        }
    }

    fun isSmsEnrolled(): Boolean {
        // Enrolment needs both the SMS preference on and a non-blank mobile number.
        val smsEnabled = contactPrefs.any { it.key == "message_center_sms" && it.enabled}
        val hasMobilePhone = !user?.primaryContactInformation?.mobilePhoneNumber.isNullOrBlank()
        return smsEnabled && hasMobilePhone
    }

    /**
     * Only the first processor named ANGIPay is checked, and none present gives false.
     */
    fun hasAngiPaymentProcessor() = paymentProcessors.firstOrNull { it.name == "ANGIPay" }?.primary ?: false

    companion object {
        /**
         * A missing provider counts as not an advertiser.
         */
        fun isVideoCallEnabled(state: AppState): Boolean =
            (state.session.sp?.isAdvertiser ?: false) && state.featureFlagsState.mobileFlags.contains("videoCallingAndroid")
    }

}
