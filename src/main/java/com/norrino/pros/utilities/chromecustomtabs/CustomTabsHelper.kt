package com.norrino.pros.utilities.chromecustomtabs

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import androidx.browser.customtabs.CustomTabsSession
import timber.log.Timber

/**
 * Finds a browser that serves Custom Tabs and opens links in it.
 */
object CustomTabsHelper {

    /**
     * The package of the browser that serves Custom Tabs: the default browser when it does,
     * else the first one that does; null when none does.
     */
    @JvmStatic
    fun getPackageNameToUse(context: Context): String? {
        val packageManager = context.packageManager
        val viewIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))
        val defaultPackage = packageManager.resolveActivity(viewIntent, 0)?.activityInfo?.packageName
        val supporting = packageManager.queryIntentActivities(viewIntent, PackageManager.MATCH_ALL)
            .map { it.activityInfo.packageName }
            .filter { packageName ->
                val serviceIntent = Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).setPackage(packageName)
                packageManager.resolveService(serviceIntent, 0) != null
            }
        return if (defaultPackage != null && defaultPackage in supporting) defaultPackage else supporting.firstOrNull()
    }

    @JvmStatic
    fun launchCustomTab(context: Context, url: String?) = launchCustomTab(context, null, url)

    /**
     * Opens [url] in a Custom Tab (tied to [session] when given); without a Custom Tabs browser,
     * in whatever app views the link. A null url opens nothing.
     */
    @JvmStatic
    fun launchCustomTab(context: Context, session: CustomTabsSession?, url: String?) {
        val uri = Uri.parse(url ?: return)
        val builder = if (session != null) CustomTabsIntent.Builder(session) else CustomTabsIntent.Builder()
        val customTabsIntent = builder.build()
        getPackageNameToUse(context)?.let { customTabsIntent.intent.setPackage(it) }
        try {
            customTabsIntent.launchUrl(context, uri)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e, "No app to open %s", url)
        }
    }
}
