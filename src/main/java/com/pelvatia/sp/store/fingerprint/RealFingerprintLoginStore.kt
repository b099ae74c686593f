package com.pelvatia.sp.store.fingerprint

import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinct
import com.pelvatia.sp.ui.dialog.fingerprint.login.EnrolledState
import com.pelvatia.sp.ui.dialog.fingerprint.login.FingerprintLoginState
import com.pelvatia.mobile.core.util.safeUnsubscribe
import com.squareup.whorlwind.ReadResult
import com.squareup.whorlwind.SharedPreferencesStorage
import com.squareup.whorlwind.Whorlwind
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.Executors

class RealFingerprintLoginStore(private val sharedPreferences: android.content.SharedPreferences,
                                private val sharedPreferencesStorage: SharedPreferencesStorage,
                                private val whorlwind: Whorlwind) : FingerprintLoginStore {

    private var readPwSub: Subscription? = null

    // The writes and reads of the password run in turn on one thread, so that enrolment's read finds the password
    // that it has just written (on two io threads the read could come first and find none)
    private val passwordScheduler = Schedulers.from(Executors.newSingleThreadExecutor())

    override fun saveEmail(value: String) {
        // TODO - add secure storage on email
        sharedPreferences.edit().putString(FingerprintLoginStore.KEY_EMAIL, value).commit()
    }

    override val email: String?
        get() = sharedPreferences.getString(FingerprintLoginStore.KEY_EMAIL, null)

    override val passwordData: ByteString?
        get() = sharedPreferencesStorage.get(FingerprintLoginStore.KEY_PW)

    /**
     * Once both entries are removed, a stored YES enrolled state reads back as NO.
     */
    override fun removeCredentials() {
        sharedPreferencesStorage.remove(FingerprintLoginStore.KEY_PW)

        sharedPreferences.edit()
                .remove(FingerprintLoginStore.KEY_EMAIL)
                .commit()
    }

    /**
     * A missing key means NOT_ASKED. valueOf throws on a stored name that is not an EnrolledState.
     */
    private fun getEnrolledState(): EnrolledState {
        val storedState = sharedPreferences.getString(FingerprintLoginStore.KEY_ENROLLED_STATE, null)
        return if (storedState == null) {
            EnrolledState.NOT_ASKED
        } else {
            // A stored YES only stands while both the email and the encrypted password are
            // present, for example not after removeCredentials.
            EnrolledState.valueOf(storedState).let { if (it == EnrolledState.YES) {
                // Check that its really YES otherwise set state to be NO
                if (email != null && passwordData != null) {
                    EnrolledState.YES
                } else {
                    EnrolledState.NO
                }
            } else {
                it
            }}
        }
    }

    override val state: FingerprintLoginState
        get() = FingerprintLoginState(getEnrolledState(), whorlwind.canStoreSecurely())

    /**
     * Persists the enrolled state synchronously each time the fingerprintLogin slice changes.
     */
    override fun subscribe(store: Store<AppState, Any>) {
        store.state()
                .compose(mapDistinct { it.fingerprintLogin })
                .subscribe { state ->
                    sharedPreferences.edit().putString(FingerprintLoginStore.KEY_ENROLLED_STATE, state.enrolledState.name).commit()
                }
    }

    /**
     * Does nothing, and never calls success, when the device cannot store securely.
     */
    override fun readPassword(success: (ReadResult) -> Unit) {
        if (whorlwind.canStoreSecurely()) {
            // Only the latest read is kept so cancelReadPassword can stop it.
            readPwSub = whorlwind.read(FingerprintLoginStore.KEY_PW)
                    .subscribeOn(passwordScheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // The read runs on the password thread, and success is called on the main
                        // thread.
                        success(it)
                    }, {
                        // On failure, success is not called.
                        Timber.e(it, "Unable to read value from fingerprint store")
                    })
        }
    }

    override fun cancelReadPassword() {
        readPwSub?.safeUnsubscribe()
    }

    /**
     * The value is silently dropped when secure storage is unavailable.
     */
    override fun writePassword(value: String) {
        if (whorlwind.canStoreSecurely()) {
            // The write happens on the password thread, and its result is not observed. The password
            // is stored as UTF-8 bytes.
            Observable.just(value)
                    .observeOn(passwordScheduler)
                    .subscribe { value ->
                        whorlwind.write(FingerprintLoginStore.KEY_PW, value.encodeUtf8())
                    }
        }
    }
}
