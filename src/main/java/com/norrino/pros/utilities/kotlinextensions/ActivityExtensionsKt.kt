/*
 * Helpers on Activity and Context for screen transitions, fragment lookup, the soft keyboard,
 * dialogs, browser and SMS intents, and contact picking. Most wrap a single platform call. Contact
 * picking needs a set order: registerForPickContactResult creates the launcher while the activity
 * is being set up, and pickContact later checks READ_CONTACTS through Dexter and launches it only
 * once the permission is granted. The picked contact is then resolved off the main thread and
 * handed to the success or failure callback on the main thread.
 */
package com.norrino.pros.utilities.kotlinextensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.norrino.pros.R
import timber.log.Timber
import android.Manifest
import android.content.DialogInterface
import android.provider.ContactsContract
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ir.mirrajabi.rxcontacts.Contact
import ir.mirrajabi.rxcontacts.RxContacts

fun Activity.applySlideTransition() {
    overrideTransition(com.norrino.library.R.anim.in_right, com.norrino.library.R.anim.out_left)
}

fun Activity.applyExpandTransition() {
    overrideTransition(R.anim.expand_in, R.anim.expand_out)
}

// handle deprecation warning
fun Activity.overrideTransition(newActivityAnim: Int, currentActivityAnim: Int) {
    // From API 34 the per-activity override replaces the deprecated pending-transition call. Both
    // take the incoming activity's enter animation first and the current activity's exit animation
    // second, and the newer path also passes a transparent background color.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, newActivityAnim, currentActivityAnim, Color.TRANSPARENT)
    } else {
        overridePendingTransition(newActivityAnim, currentActivityAnim)
    }
}

/**
 * Casts whatever fragment holds the tag to T, so a fragment of another type under that tag throws
 * ClassCastException. The fragment from ifNone is not added to the manager here; a later call
 * finds it only if the caller commits it under the same tag.
 */
inline fun <reified T : Fragment> FragmentActivity.getOrCreateFragment(tag: String, ifNone: (tag: String) -> T): T {
    val fragment = supportFragmentManager.findFragmentByTag(tag)
    return if (fragment != null) {
        fragment as T
    } else {
        ifNone(tag)
    }
}

fun Activity.showKeyboard() {
    // When nothing has focus, a new unattached View stands in so the call always has a non-null
    // view.
    val view = currentFocus ?: View(this)
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(view, 0)
}

fun Activity.hideKeyboard() {
    val view = currentFocus ?: View(this)
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Context.showConfirmDialog(@StringRes title: Int, @StringRes message: Int, function: () -> Unit) {
    showAlertDialog(getString(title), getString(message), function)
}

/**
 * The OK button only cancels the dialog; function runs from the dismiss listener, so it fires
 * however the dialog closes, whether by OK, back or an outside tap.
 */
fun Context.showAlertDialog(title: String?, message: String?, function: () -> Unit) {
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(R.string.ok) { dialog, _ -> dialog.cancel() }
        .setOnDismissListener { function() }
        .create()
        .show()
}

/**
 * A null intent is turned into an exception so that both "no browser" and a failing startActivity
 * end in the same catch, which logs the error and shows a toast.
 */
fun Context.openLink(link: String) = try {
    val intent = createBrowserIntent(link) ?: throw Exception("no app available")
    startActivity(intent)
} catch (e: Exception) {
    Timber.e(e)
    Toast.makeText(this, getString(R.string.no_browser_app_available), Toast.LENGTH_LONG).show()
}

/**
 * Picks the first activity that can view a web URL, skipping the Chromium WebView shell. It
 * returns an intent for url pinned to that package, or null when no candidate exists even with
 * MATCH_ALL.
 */
fun Context.createBrowserIntent(url: String, shouldClearBackstack: Boolean = true): Intent? {
    fun ResolveInfo.isNotWebViewShell(): Boolean {
        val packageName = activityInfo.packageName
        return !packageName.contains("org.chromium.webview_shell", true)
    }

    // A fixed http URL is used as the probe, so the chosen app is one that handles ordinary web
    // links, whatever scheme url has.
    val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))

    val resolvedList = packageManager.queryIntentActivities(activityIntent, 0)
    var launchBrowser = resolvedList.firstOrNull { it.isNotWebViewShell() }

    // Fall back to querying with MATCH_ALL
    if (launchBrowser == null) {
        val value = PackageManager.MATCH_ALL
        val list = packageManager.queryIntentActivities(activityIntent, value)
        launchBrowser = list.firstOrNull { it.isNotWebViewShell() }
    }

    return launchBrowser?.let {
        Intent(Intent.ACTION_VIEW).also { intent ->
            intent.data = Uri.parse(url)
            intent.setPackage(it.activityInfo.packageName)
            // Assigning flags replaces any existing flags rather than adding to them.
            if (shouldClearBackstack) intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
    }
}

/**
 * Returns true after starting an app that accepts smsto: with the body in the sms_body extra, and
 * false without launching anything when no app resolves.
 */
fun ComponentActivity.sendSms(phoneNumber: String, content: String = ""): Boolean {
    val sendTo = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("smsto:$phoneNumber")
        putExtra("sms_body", content)
    }

    return if (sendTo.resolveActivity(packageManager) != null) {
        startActivity(sendTo)
        return true
    } else {
        false
    }
}

/**
 * Same lookup as getOrCreateFragment written as one expression, with the same cast rule and the
 * same caller duty to add the fragment from ifNone.
 */
inline fun <reified T: Fragment> FragmentActivity.findFragmentByTag(
    tag: String,
    ifNone: (String) -> T
): T =
    supportFragmentManager.findFragmentByTag(tag) as T? ?: ifNone(tag)

/**
 * Works like hideKeyboard, including the unattached-view fallback.
 */
fun Activity.hideSoftKeyboard() {
    val v: View = currentFocus ?: View(this)
    val imm: InputMethodManager =
        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(v.windowToken, 0)
}

fun Activity.showSoftKeyboard() {
    val v: View = currentFocus ?: View(this)
    val imm: InputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(v, 0)
}

/**
 * Same SMS intent as the Boolean overload, but it reports a missing app through onNoSmsApp instead
 * of a return value.
 */
fun ComponentActivity.sendSms(
    phoneNumber: String,
    content: String = "",
    onNoSmsApp: () -> Unit = { }
) {
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("smsto:$phoneNumber")
        putExtra("sms_body", content)
    }
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
    } else {
        onNoSmsApp()
    }
}

/**
 * Because it calls registerForActivityResult, this must run before the activity reaches STARTED. A
 * null URI, as when the picker is cancelled, does nothing and calls neither callback.
 */
fun ComponentActivity.registerForPickContactResult(success: (Contact) -> Unit, failure: (Throwable) -> Unit): ActivityResultLauncher<Void?> {
    return registerForActivityResult(ActivityResultContracts.PickContact()) { contactUri ->
        contactUri?.let {
            // Step one reads the contact's _ID from the picked URI. Step two fetches every contact
            // through RxContacts and keeps the one with that id, and singleOrError makes zero or
            // several matches reach failure.
            Maybe.fromCallable {
                // If the query returns no cursor the callable yields null, so the Maybe completes
                // empty and neither callback is called.
                contentResolver.query(contactUri, null, null, null, null)?.use {
                    it.moveToFirst()
                    val contactId = it.getLong(it.getColumnIndex(ContactsContract.Contacts._ID))
                    return@fromCallable contactId
                }
            }.flatMapSingle { contactId ->
                // Look up the full contact matching the picked id
                RxContacts.fetch(this)
                    .filter { it.id == contactId }
                    .singleOrError()
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { contact -> success(contact) },
                    { error -> failure(error) }
                )
        }
    }
}

fun ComponentActivity.pickContact(
    contactActivityResultLauncher: ActivityResultLauncher<Void?>
) {
    // Set when the system rationale was shown, so the settings dialog is only offered on a permanent denial
    var showedContactsPermissionRequest = false
    Dexter.withContext(this)
        .withPermission(Manifest.permission.READ_CONTACTS)
        .withListener(object : PermissionListener {
            override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                // PickContact takes no input, so the launcher is started with null.
                contactActivityResultLauncher.launch(null)
            }
            override fun onPermissionRationaleShouldBeShown(
                permission: PermissionRequest?,
                token: PermissionToken?
            ) {
                showedContactsPermissionRequest = true
                token?.continuePermissionRequest()
            }
            override fun onPermissionDenied(
                response: PermissionDeniedResponse?
            ) {
                // The settings dialog appears only for a permanent denial when the rationale step
                // did not run during this request. For example, a user who earlier chose "don't
                // ask again" gets it, while one who was just shown the rationale and refused does
                // not.
                if (response?.isPermanentlyDenied == true && !showedContactsPermissionRequest) {
                    AlertDialog.Builder(this@pickContact)
                        .setTitle(R.string.contacts_permission_title)
                        .setMessage(R.string.contacts_permission_message)
                        .setPositiveButton(
                            R.string.permission_settings_button
                        ) { _: DialogInterface, _: Int ->
                            startActivity(
                                Intent()
                                    .setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    .addCategory(Intent.CATEGORY_DEFAULT)
                                    .setData(Uri.parse("package:$packageName"))
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                                    .addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                            )
                        }
                        .setCancelable(true)
                        .setNegativeButton(R.string.cancel, null)
                        .show()
                }
                // Cleared after every denial so each request starts without a rationale recorded.
                showedContactsPermissionRequest = false
            }
        })
        .check()
}
