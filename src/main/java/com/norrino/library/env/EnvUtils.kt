package com.norrino.library.env

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Context.CONNECTIVITY_SERVICE
import android.content.Context.TELEPHONY_SERVICE
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi
import androidx.annotation.RequiresPermission
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.utils.DialogUtils
import java.net.URLEncoder
import timber.log.Timber

/**
 * Helper methods/constants to determine environment stuff, like which API endpoint to use.
 */
@Instrumented
object EnvUtils {

    /**
     * Stored hosts are stripped of either prefix before the current protocol is added, so a host
     * never carries two.
     */
    private const val PREFIX_HTTPS = "https://"
    private const val PREFIX_HTTP = "http://"

    const val TEST_SETTINGS_PREFS = "testSettingsData"
    const val TEST_SETTINGS_KEY_HOST = "host"
    const val TEST_SETTINGS_KEY_HTTPS = "TEST_SETTINGS_KEY_HTTPS"

    private const val TEST_SETTINGS_KEY_LOGGING_ENABLED = "logging_enabled"
    private const val TEST_SETTINGS_KEY_USER_SET_HOST = "user_set_host"

    const val API_HOST = "api.marketplace.example"

    /**
     * Cached carrier name, determined once.
     */
    private var CARRIER: String? = null

    /**
     * Mode 0 is MODE_PRIVATE.
     */
    private fun getPrefs(context: Context): SharedPreferences = context.getSharedPreferences(TEST_SETTINGS_PREFS, 0)

    @SuppressLint("ApplySharedPref")
    @JvmStatic
    fun setSpecificTestHostAddress(context: Context, identifier: String, host: String?) {
        val prefs = getPrefs(context)
        // A null or blank host removes the key, so reads fall back to API_HOST; the user-set flag
        // keeps its value.
        if (host == null || host.isBlank()) {
            prefs.edit().remove(identifier).commit()
        } else {
            // Ignore whatever protocol is in the host (could confuse with HTTPS toggle) and save new protocol if HTTPS.
            val ip = host.removePrefix(PREFIX_HTTPS).removePrefix(PREFIX_HTTP)
            val protocol = if (isUsingHttps(context)) PREFIX_HTTPS else PREFIX_HTTP
            val url = "$protocol$ip"

            prefs.edit()
                .putString(identifier, url)
                .putBoolean(TEST_SETTINGS_KEY_USER_SET_HOST, true)
                .commit() // Do a synchronous commit, to make sure the prefs have saved.
        }
    }

    @JvmStatic
    fun getSpecificTestHostAddress(context: Context, identifier: String): String? =
        getPrefs(context).getString(identifier, null)

    @JvmStatic
    fun setTestHostAddress(context: Context, host: String?) {
        setSpecificTestHostAddress(context, TEST_SETTINGS_KEY_HOST, host)
    }

    @JvmStatic
    fun getTestHostAddress(context: Context): String? =
        getSpecificTestHostAddress(context, TEST_SETTINGS_KEY_HOST)

    @JvmStatic
    fun getApiHost(context: Context): String =
        getSpecificApiHost(context, TEST_SETTINGS_KEY_HOST)

    @JvmStatic
    fun getSpecificApiHost(context: Context, identifier: String): String {
        val testHost = getSpecificTestHostAddress(context, identifier)?.trim()
            ?.takeIf { it.isNotEmpty() } // This takes care of empty string prefs and gives us a fallback for null or empty
            ?: API_HOST

        val baseHost = testHost.removePrefix(PREFIX_HTTPS).removePrefix(PREFIX_HTTP)
        val prefix = if (isUsingHttps(context)) {
            PREFIX_HTTPS
        } else {
            PREFIX_HTTP
        }
        return "$prefix$baseHost"
    }

    @JvmStatic
    @SuppressLint("ApplySharedPref")
    fun setUsingHttps(context: Context, usingHttps: Boolean) {
        // The flag must be committed first, because setTestHostAddress reads isUsingHttps to
        // choose the protocol it re-saves.
        getPrefs(context).edit()
            .putBoolean(TEST_SETTINGS_KEY_HTTPS, usingHttps)
            .commit()

        // Re-save the test host so its stored protocol matches the new setting.
        setTestHostAddress(context, getTestHostAddress(context))
    }

    /**
     * Defaults to true when never set, and logs on every call.
     */
    @JvmStatic
    fun isUsingHttps(context: Context): Boolean =
        getPrefs(context).getBoolean(TEST_SETTINGS_KEY_HTTPS, true).also {
            Timber.d("Using HTTPS: %s", it)
        }

    /**
     * Set by any non-blank save through setSpecificTestHostAddress, whatever the identifier, and
     * never reset here.
     */
    @JvmStatic
    fun didUserSetTestHostAddress(context: Context): Boolean =
        getPrefs(context).getBoolean(TEST_SETTINGS_KEY_USER_SET_HOST, false)

    @JvmStatic
    fun isNetworkLoggingEnabled(context: Context): Boolean =
        getPrefs(context).getBoolean(TEST_SETTINGS_KEY_LOGGING_ENABLED, false)

    @SuppressLint("ApplySharedPref")
    @JvmStatic
    fun setNetworkLoggingEnabled(context: Context, enabled: Boolean) {
        getPrefs(context).edit()
            .putBoolean(TEST_SETTINGS_KEY_LOGGING_ENABLED, enabled)
            .commit()
    }

    /**
     * Find if Intent is available to use.
     *
     * @param context A Context of the application package implementing this class.
     * @param intent Intent of type required.
     * @return true if the intent is available.
     */
    @JvmStatic
    fun isIntentAvailable(context: Context, intent: Intent): Boolean {
        val pm: PackageManager = context.packageManager
        // Flags 0 apply no filtering; an empty list means no activity resolves the intent.
        val intentActivities: List<ResolveInfo> = pm.queryIntentActivities(
            intent,
            0
        )
        return intentActivities.isNotEmpty()
    }

    /**
     * Find if Intent is available to use.
     *
     * @param context A Context of the application package implementing this class.
     * @param action Action of Intent of type required.
     * @return true if the intent is available.
     */
    @JvmStatic
    fun isIntentAvailable(context: Context, action: String?): Boolean {
        // A null action gives an intent with no action.
        val intent = Intent(action)
        val packageManager: PackageManager = context.packageManager
        val activities: List<ResolveInfo> =
            packageManager.queryIntentActivities(intent, 0)
        return activities.isNotEmpty()
    }

    /**
     * Shows the dialog if Network is not available.
     *
     * @param context
     * @param showDialog whether to show the dialog when no network is available.
     * @return true if the network is available else false.
     */
    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    @JvmStatic
    @JvmOverloads
    fun isValidConnection(context: Context, showDialog: Boolean = true): Boolean {
        // Returns false whether or not the dialog is shown.
        if (!isNetworkAvailable(context)) {
            if (showDialog) {
                DialogUtils.showModal(
                    context,
                    "No Internet Connection",
                    "Please check your connection and try again."
                )
            }
            Timber.d("Could not find available network")
            return false
        }

        return true
    }

    /**
     * Checks if Network is available
     *
     * @param context
     * @return true if the network is available else false.
     */
    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        // A network that is still connecting also counts as available.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting
    }

    /**
     * Gets the app version code from the package manager.
     */
    @JvmStatic
    @Deprecated(
        "int version code not being supported soon",
        ReplaceWith("getLongVersionCode(context)")
    )
    /**
     * Returns -1 when the package lookup fails.
     */
    fun getVersionCode(context: Context): Int = runCatching {
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode
    }.onFailure {
        Timber.w(it, "Error getting version code")
    }.getOrDefault(-1)


    @RequiresApi(Build.VERSION_CODES.P)
    fun getLongVersionCode(context: Context): Long = runCatching {
        context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
    }.onFailure {
        Timber.w(it, "Error getting version code")
    }.getOrDefault(-1)

    /**
     * Gets the app version name from the package manager.
     */
    @JvmStatic
    fun getVersionName(context: Context): String = runCatching {
        // A null versionName gives "", the same as a failed lookup.
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }.onFailure {
        Timber.w(it, "Error getting version name")
    }.getOrDefault("")

    @JvmStatic
    fun getCarrierUrlEncoded(context: Context): String = runCatching {
        // URLEncoder uses form encoding, so "Carrier A" becomes "Carrier+A".
        URLEncoder.encode(getCarrier(context), "utf-8")
    }.onFailure {
        Timber.e(it, "Error encoding carrier")
    }.getOrDefault("")

    @JvmStatic
    fun getCarrier(context: Context): String {
        // The first result is cached for the life of the process, including "" after a failure, so
        // later calls never query again.
        CARRIER?.let { return it }

        val networkOperator = runCatching {
            val telephonyManager = context.getSystemService(TELEPHONY_SERVICE) as TelephonyManager
            telephonyManager.networkOperatorName.trim()
        }
            .onFailure { Timber.e(it, "Error determining carrier") }
            .getOrDefault("")

        CARRIER = networkOperator
        return networkOperator
    }
}
