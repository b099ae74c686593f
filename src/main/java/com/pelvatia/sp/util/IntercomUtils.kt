/*
 * Logs the signed-in user into Intercom after setting the provider's user hash. The login sends
 * the user's id, email and full name, plus the service provider's id and name as custom
 * attributes.
 */
package com.pelvatia.sp.util

import com.pelvatia.mobile.api.gateway.platform.vo.AuthedUser
import com.pelvatia.sp.data.redux.session.SessionServiceProvider
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration

fun registerUserForIntercom(user: AuthedUser, sp: SessionServiceProvider) {
    // The hash is set before login, and a null hash is sent as an empty string.
    Intercom.client().setUserHash(sp.intercomUserHash ?: "")
    val registration = Registration.create().withUserId(user.id.toString()).withEmail(user.email ?: "")

    Intercom.client().loginIdentifiedUser(
        registration.withUserAttributes(
            UserAttributes.Builder().withName((user.firstName ?: "") + " " + (user.lastName ?: ""))
                .withUserId(user.id.toString()).withEmail(user.email ?: "")
                .withCustomAttributes(
                    mapOf("serviceProviderId" to sp.id, "serviceProviderName" to sp.name)
                )
                .build()
        )
    )
}
