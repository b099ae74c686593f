/*
 * Waits for the first non-null service provider record from the DAO's observable stream, logs that
 * provider into the Intercom client as an identified user, then stops collecting. The collection
 * runs as a job in the injected coroutine scope, so `register` starts it without blocking. The
 * other public methods pass straight through to the Intercom client to show the messenger, log out
 * or handle a push message.
 */
package com.norrino.pros.utilities

import com.norrino.pros.persistence.dao.SpInfoDao
import com.norrino.pros.persistence.entity.SpInfo
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomError
import io.intercom.android.sdk.IntercomStatusCallback
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.filterNotNull
import timber.log.Timber

class IntercomInterface @Inject constructor(
  private val spDao: SpInfoDao,
  private val coroutineScope: CoroutineScope,
  private val intercomClient: Intercom
) {

  /**
   * Reports the outcome of the login only through the log: success at info level and the error
   * message at debug level, with no retry.
   */
  class LoginCallback : IntercomStatusCallback {
    override fun onSuccess() {
      Timber.i("intercomClient initialized")
    }

    override fun onFailure(intercomError: IntercomError) {
      Timber.d(intercomError.errorMessage)
    }
  }

  fun register() {
    spDao.observeSpInfo()
      .filterNotNull()
      .map {
        // `map` is used for its side effect: the record is logged in, and then the coroutine
        // running the collection cancels itself, so later emissions from the DAO never log in
        // again.
        loginServiceProvider(it)
        // Stop collecting once the service provider has been logged in
        currentCoroutineContext().cancel()
      }
      .cancellable()
      .launchIn(coroutineScope)
  }

  private fun loginServiceProvider(serviceProvider: SpInfo) {

    // The user hash is set on the client before the login call that follows.
    intercomClient.setUserHash(serviceProvider.intercomHash)

    // Both the registration and the user attributes use the same id. For example, entityId 42
    // gives "HA-42".
    val userId = "HA-${serviceProvider.entityId}"
    val registration = Registration.create()
      .withUserId(userId)
      .withEmail(serviceProvider.emailAddress)
      .withUserAttributes(
        UserAttributes.Builder()
          .withUserId(userId)
          .withEmail(serviceProvider.emailAddress)
          .withPhone(serviceProvider.phoneNumber)
          .withName("${serviceProvider.contactFirstName} ${serviceProvider.contactLastName}")
          .withCustomAttributes(
            mapOf(
              "serviceProviderId" to serviceProvider.entityId.toString(),
              "serviceProviderName" to serviceProvider.companyName
            )
          )
          .build()
      )

    // The result arrives asynchronously through the callback. The method returns before the login
    // completes.
    intercomClient.loginIdentifiedUser(registration!!, LoginCallback())
  }

  fun showMessenger() {
    intercomClient.present()
  }

  fun logoutUser() {
    intercomClient.logout()
  }

  fun handlePush() {
    intercomClient.handlePushMessage()
  }
}
