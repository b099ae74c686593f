/*
 * Drives PhoneCallObserver inside a Robolectric AppCompatActivity. With CALL_PHONE and
 * READ_PHONE_STATE granted, callOrDial starts ACTION_CALL. Without them it asks for permission
 * and, when refused, opens ACTION_DIAL. Phone state broadcasts then track the call: OFFHOOK
 * followed by IDLE ends one call, which is passed to onPhoneCallEnded. Permission callbacks are
 * recorded in heard and ended calls in ended, so each test checks their order and count.
 */
package com.norrino.sharedcomponents

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.telephony.TelephonyManager
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PhoneCallObserverTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The activity is only built here. Each test grants permissions before calling setup, and the
     * observer is added to the lifecycle before that, so it receives the activity's lifecycle
     * events from create on.
     */
    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
    private val activity = controller.get()
    private val heard = mutableListOf<String>()
    private val ended = mutableListOf<PhoneCallLog>()

    /** The observer as ProAppActivity makes it and adds to its lifecycle. */
    private val observer = PhoneCallObserver(
        appContext = app,
        phoneProvider = PhoneDialer(activity) { },
        phoneCallCallback = object : PhoneCallCallback {
            override fun phonePermissionRequested() { heard += "asked" }
            override fun phonePermissionResult(isGranted: Boolean) { heard += "granted $isGranted" }
        },
        registry = activity.activityResultRegistry,
        onPhoneCallEnded = { ended += it },
    ).also { activity.lifecycle.addObserver(it) }

    init {
        activity.setTheme(com.norrino.pros.R.style.HAProTheme)
        // An activity answering both ACTION_CALL and ACTION_DIAL for tel: URIs lets either intent
        // resolve.
        shadowOf(activity.packageManager).apply {
            val phoneApp = ComponentName("com.example.phone", "com.example.phone.Call")
            addActivityIfNotPresent(phoneApp)
            for (action in listOf(Intent.ACTION_CALL, Intent.ACTION_DIAL)) {
                addIntentFilterForActivity(phoneApp, IntentFilter(action).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("tel") })
            }
        }
    }

    private fun phoneState(state: String) {
        // Each state change is broadcast app-wide and the looper idled, so the receiver handles it
        // before the next step.
        app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun withBothPermissionsTheCallIsPlacedAndLoggedWhenThePhoneGoesIdle() {
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE)
        controller.setup()

        observer.callOrDial("5551234567")
        assertEquals(Intent.ACTION_CALL, shadowOf(activity).nextStartedActivityForResult.intent.action)
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK)
        phoneState(TelephonyManager.EXTRA_STATE_IDLE)

        // single() fails unless exactly one log came out of the OFFHOOK/IDLE pair. Its end time
        // must not precede its start.
        val log = ended.single()
        assertTrue(log.endTimestamp >= log.startTimestamp)
        // A second OFFHOOK/IDLE pair with no new callOrDial adds nothing, so only a call the
        // observer placed is logged.
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK)
        phoneState(TelephonyManager.EXTRA_STATE_IDLE)
        assertEquals(1, ended.size)
    }

    @Test
    fun whenThePermissionsAreRefusedTheDialerOpensAndNoCallIsLogged() {
        controller.setup()

        observer.callOrDial("5551234567")
        val request = shadowOf(activity).lastRequestedPermission
        // -1 is PackageManager.PERMISSION_DENIED, given for both requested permissions.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1, -1))

        // The callback hears the request first and then a single refusal.
        assertEquals(listOf("asked", "granted false"), heard)
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).nextStartedActivityForResult.intent.action)
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK)
        phoneState(TelephonyManager.EXTRA_STATE_IDLE)
        // After the dialer fallback, phone state changes produce no log.
        assertEquals(emptyList<PhoneCallLog>(), ended)
    }

    @Test
    fun whenOnlyCallingIsRefusedThePermissionIsReportedNotGranted() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        controller.setup()

        observer.callOrDial("5551234567")
        val request = shadowOf(activity).lastRequestedPermission
        // Denies only CALL_PHONE and grants the rest. Results are matched by name, so the order of
        // the requested permissions does not matter.
        val results = request.requestedPermissions.map { if (it == Manifest.permission.CALL_PHONE) -1 else 0 }.toIntArray()
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results)

        assertEquals(listOf("asked", "granted false"), heard)
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).nextStartedActivityForResult.intent.action)
    }
}
