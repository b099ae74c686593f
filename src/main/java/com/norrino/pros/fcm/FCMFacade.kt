/*
 * Keeps a push registration token in private shared preferences, together with the time it was
 * saved and the app's version code. The class can also read the token back and remove all three
 * entries. Every method reopens the same preferences file by name, so the methods share state only
 * through that file and not through fields.
 */
package com.norrino.pros.fcm

import android.content.Context
import android.content.pm.PackageManager
import java.util.Date
import timber.log.Timber

class FCMFacade {

    fun saveRegistration(context: Context, registration: String) {
        // The version code is read before anything is written, so a lookup failure leaves the
        // stored values unchanged.
        val appVersionCode = getAppVersionCode(context)

        Timber.d(registration)
        val prefs = context.getSharedPreferences(PUSH_PREFS, Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putString(PUSH_REGISTRATION_KEY, registration)
        // The timestamp is stored as milliseconds since the epoch.
        editor.putLong(PUSH_REGISTRATION_TIMESTAMP, Date().time)
        editor.putInt(PUSH_REGISTRATION_APP_VERSION, appVersionCode)
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background, so a read made right after this call already sees the new token.
        editor.apply()
    }

    fun getRegistrationToken(context: Context): String {
        val prefs = context.getSharedPreferences(PUSH_PREFS, Context.MODE_PRIVATE)
        // When no token is stored, this returns an empty string rather than null.
        return prefs.getString(PUSH_REGISTRATION_KEY, "") ?: ""
    }

    fun removeRegistration(context: Context) {
        Timber.d("remove registration timestamp")
        val prefs = context.getSharedPreferences(PUSH_PREFS, Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.remove(PUSH_REGISTRATION_KEY)
        editor.remove(PUSH_REGISTRATION_APP_VERSION)
        editor.remove(PUSH_REGISTRATION_TIMESTAMP)
        editor.apply()
    }

    private fun getAppVersionCode(context: Context): Int {
        try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            return packageInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            // A missing package is rethrown as an unchecked exception, so saveRegistration fails
            // instead of storing a default version.
            throw RuntimeException("Could not get package name: $e")
        }
    }

    companion object {
        private const val PUSH_PREFS = "gcmPrefs"
        private const val PUSH_REGISTRATION_KEY = "GCM_REGISTRATION"
        private const val PUSH_REGISTRATION_TIMESTAMP = "GCM_REGISTRATION_TIMESTAMP"
        private const val PUSH_REGISTRATION_APP_VERSION = "GCM_REGISTRATION_APP_VERSION"
    }
}
