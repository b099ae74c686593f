/*
 * Wraps a PhoneCaller and passes its four query and call methods straight through, then adds
 * permission handling and call-duration tracking to callOrDial. With CALL_PHONE and
 * READ_PHONE_STATE granted, it registers a per-number phone-state receiver and places the call;
 * otherwise it requests both permissions through a launcher created in onCreate, so onCreate must
 * run first. The receiver stamps the start at off-hook and, at idle, publishes a PhoneCallLog into
 * a StateFlow. While the owner is STARTED, a coroutine hands that log to onPhoneCallEnded and the
 * optional repository, then clears the flow. The receiver map and pending number live in the
 * companion object, so every instance shares them.
 */
package com.norrino.sharedcomponents

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.telephony.TelephonyManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norrino.sharedcomponents.phonecall.PhoneCallLogRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap

class PhoneCallObserver(
    private val appContext: Context,
    private val phoneProvider: PhoneCaller,
    private val phoneCallCallback: PhoneCallCallback,
    private val registry: ActivityResultRegistry,
    private val onPhoneCallEnded: (PhoneCallLog) -> Unit,
    private val phoneCallLogRepo: PhoneCallLogRepository? = null
) : PhoneCaller, DefaultLifecycleObserver {

    override fun placeCall(phoneNumber: String): Boolean {
        return phoneProvider.placeCall(phoneNumber)
    }

    override fun canDial(phoneNumber: String): Boolean {
        return phoneProvider.canDial(phoneNumber)
    }

    override fun dialNumber(phoneNumber: String): Boolean {
        return phoneProvider.dialNumber(phoneNumber)
    }

    override fun canCall(phoneNumber: String): Boolean {
        return phoneProvider.canCall(phoneNumber)
    }

    override fun callOrDial(phoneNumber: String) {
        // Unregisters the receiver left by the previous pending number before the new number
        // replaces it.
        pendingPhoneNumber?.let { unregisterReceiver(it) }
        pendingPhoneNumber = phoneNumber

        val hasCallPermission = ContextCompat.checkSelfPermission(
            appContext, Manifest.permission.CALL_PHONE
        ) == PackageManager.PERMISSION_GRANTED
        val hasPhonePermission = ContextCompat.checkSelfPermission(
            appContext, Manifest.permission.READ_PHONE_STATE
        ) == PackageManager.PERMISSION_GRANTED

        // Both permissions are needed: one to place the call and one for the phone-state
        // broadcasts the receiver relies on.
        if (hasCallPermission && hasPhonePermission) {
            registerReceiverAndPlaceCall(phoneNumber)
        } else {
            requestCallPermissions()
        }
    }

    /**
     * Reads the shared pending number. If it is null, for example after onDestroy has cleared it,
     * the dialer is opened with an empty number.
     */
    private fun onPermissionResults(permissionResults: Map<String, Boolean>) {
        val pendingPhoneNumber = pendingPhoneNumber
        if (pendingPhoneNumber == null) {
            Timber.tag(LOG_TAG)
                .i("Unable to start call, phone number lost. Starting empty dialer...")
            dialNumber("")
            return
        }

        // A permission missing from the result map counts as denied.
        val callPermissionGranted = permissionResults[Manifest.permission.CALL_PHONE] ?: false
        val phoneStateGranted = permissionResults[Manifest.permission.READ_PHONE_STATE] ?: false
        // The callback hears only the CALL_PHONE outcome, not the phone-state outcome.
        phoneCallCallback.phonePermissionResult(callPermissionGranted)

        if (callPermissionGranted && phoneStateGranted) {
            registerReceiverAndPlaceCall(pendingPhoneNumber)
        } else {
            // Any denial falls back to dialNumber with no receiver registered, so no call log is
            // produced.
            dialNumber(pendingPhoneNumber)
        }
    }

    /**
     * Assigned in onCreate; calling requestCallPermissions earlier throws because the lateinit is
     * uninitialized.
     */
    private lateinit var phoneCallLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Holds at most one finished call, with null meaning none. StateFlow conflates, so a second
     * log published before collection replaces the first.
     */
    private val callStateFlow = MutableStateFlow<PhoneCallLog?>(null)

    override fun onCreate(owner: LifecycleOwner) {
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collects only while STARTED, so a log published while stopped is delivered on
                // restart. The null written below is filtered out and triggers nothing.
                callStateFlow.filterNotNull().collectLatest {
                    onPhoneCallEnded(it)
                    phoneCallLogRepo?.addLog(it)
                    // Clearing stops the same log from being re-emitted when repeatOnLifecycle
                    // restarts collection.
                    callStateFlow.value = null
                }
            }
        }

        // ActivityResultRegistry requires registration with a LifecycleOwner before it reaches
        // STARTED, which is why this happens in onCreate.
        phoneCallLauncher = registry.register(
            REQUEST_KEY, owner, ActivityResultContracts.RequestMultiplePermissions()
        ) {
            onPermissionResults(it)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // This clears the shared pending number and every receiver, including those registered by
        // other instances.
        unregisterAllReceivers()
    }

    private fun maskPhoneNumber(phoneNumber: String): String {
        // For example, "5551234567" becomes "(***) ***-4567"; a string shorter than four
        // characters is shown whole.
        return "(***) ***-${phoneNumber.takeLast(4)}"
    }

    private fun requestCallPermissions() {
        phoneCallCallback.phonePermissionRequested()
        phoneCallLauncher.launch(arrayOf(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE))
    }

    private fun registerReceiverAndPlaceCall(phoneNumber: String) {
        registerReceiver(phoneNumber)
        placeCall(phoneNumber)
    }

    private fun unregisterAllReceivers() {
        pendingPhoneNumber = null
        // Removing entries while iterating is allowed because ConcurrentHashMap iterators tolerate
        // concurrent modification.
        receivers.keys.forEach { unregisterReceiver(it) }
    }

    private fun unregisterReceiver(phoneNumber: String) {
        // The entry is removed before unregistering, so it leaves the map even when the context
        // throws IllegalArgumentException for an unregistered receiver.
        receivers.remove(phoneNumber)?.also {
            Timber.tag(LOG_TAG)
                .d("Unregistering receiver for ${maskPhoneNumber(phoneNumber)}")
            try {
                appContext.unregisterReceiver(it)
            } catch (e: IllegalArgumentException) {
                Timber.tag(LOG_TAG).w(e, "ReadPhoneStateReceiver not registered")
            }
        } ?: Timber.tag(LOG_TAG).i("No BroadcastReceiver found")
    }

    private fun registerReceiver(phoneNumber: String) {
        val receiver = PhoneStateReceiver(phoneNumber)
        // This map entry is how unregisterReceiver and unregisterAllReceivers find the receiver
        // later.
        receivers[phoneNumber] = receiver
        ContextCompat.registerReceiver(
            appContext,
            receiver,
            IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    /**
     * Declared inner so it can write callStateFlow and unregister itself through the enclosing
     * observer.
     */
    private inner class PhoneStateReceiver(private val outgoingPhoneNumber: String) :
        BroadcastReceiver() {

        private var callStartTime: Long? = null; // Variable to store the time the call started

        override fun onReceive(context: Context?, intent: Intent?) {
            // Only OFFHOOK and IDLE matter; other states and a null intent or extra are ignored.
            when (intent?.getStringExtra(TelephonyManager.EXTRA_STATE)) {
                TelephonyManager.EXTRA_STATE_OFFHOOK -> {
                    // Call started
                    Timber.tag(LOG_TAG).d("Call started for ${maskPhoneNumber(outgoingPhoneNumber)}")
                    // A repeated OFFHOOK overwrites the start time.
                    callStartTime = System.currentTimeMillis()
                }
                // For example, OFFHOOK at 1000 ms and IDLE at 61000 ms publish a 60-second log.
                // IDLE without a prior OFFHOOK publishes nothing.
                TelephonyManager.EXTRA_STATE_IDLE -> {
                    // Call ended
                    Timber.tag(LOG_TAG).d("Call ended ${maskPhoneNumber(outgoingPhoneNumber)}")
                    // Publish the call log if start time was recorded
                    callStartTime?.let { startTime ->
                        callStateFlow.value = PhoneCallLog(
                            startTimestamp = startTime,
                            endTimestamp = System.currentTimeMillis()
                        )
                    } ?: run {
                        Timber.tag(LOG_TAG)
                            .i("call start time not recorded for ${maskPhoneNumber(outgoingPhoneNumber)}")
                    }
                    // The receiver stops after the first IDLE, whether or not a log was published.
                    unregisterReceiver(outgoingPhoneNumber)
                }
            }
        }
    }

    companion object {
        const val LOG_TAG = "PHONE_CALL_STATE"
        @Deprecated("Use phoneCallLogRepo.getPhoneCallLog() instead")
        const val REQUEST_KEY = "phoneCallState"
        /**
         * Shared across all instances for the life of the process.
         */
        private val receivers = ConcurrentHashMap<String, PhoneStateReceiver>()
        private var pendingPhoneNumber: String? = null
    }
}
