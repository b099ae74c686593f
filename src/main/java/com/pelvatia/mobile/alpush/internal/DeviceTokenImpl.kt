/*
 * Supplies the device token for push registration by requesting the Firebase Installations token
 * without forcing a refresh and turning the task's completion callback into a suspend call.
 */
package com.pelvatia.mobile.alpush.internal

import com.google.firebase.installations.FirebaseInstallations
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

@Singleton
internal class DeviceTokenImpl @Inject constructor(
    private val firebaseInstallations: FirebaseInstallations,
) : DeviceToken {

    override suspend fun get(): String? = suspendCancellableCoroutine { continuation ->
        firebaseInstallations.getToken(false)
            .addOnCompleteListener { taskResult ->
                val token = try {
                    // result throws when the task failed, so any failure yields a null token
                    // rather than an exception.
                    taskResult.result.token
                } catch (e: Throwable) {
                    null
                }
                continuation.resume(token)
            }
    }
}
