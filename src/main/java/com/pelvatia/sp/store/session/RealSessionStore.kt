/*
 * Persists the logged-in session in LockBox-backed secured preferences and rebuilds it on demand.
 * subscribe mirrors each session state from the redux store into the preferences: it writes every
 * field when credentials and a token are present, and resets them otherwise. getDataState reads
 * them back into a SessionState. The selected service provider lives in a per-user preference
 * keyed by the user id. It is created at construction when a full session is already saved, and
 * recreated on each credentialed update after the new user id is written. isLoggedIn needs both
 * the saved fields and that preference.
 */
package com.pelvatia.sp.store.session

import android.content.Context
import com.pelvatia.mobile.api.gateway.platform.vo.AuthedUser
import com.pelvatia.mobile.core.prefs.ListTypedSecuredPreference
import com.pelvatia.mobile.core.prefs.LockBox
import com.pelvatia.mobile.core.prefs.LongSecuredPreference
import com.pelvatia.mobile.core.prefs.StringSecuredPreference
import com.pelvatia.mobile.core.prefs.TypedSecuredPreference
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinct
import com.pelvatia.sp.data.redux.session.SessionServiceProvider
import com.pelvatia.sp.data.redux.session.SessionState
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.segment.analytics.Analytics
import timber.log.Timber

class RealSessionStore(private val context: Context, private val lockBox: LockBox, private val gson: Gson) : SessionStore {

    companion object {
        private const val SP_ID = "serviceProviderId"
        private const val USER_ID = "userId"
        private const val EMAIL = "email"
        private const val PASSWORD = "password"
        private const val AUTH_TOKEN = "auth_token"
        private const val AUTHED_USER = "authed_user"
        private const val SERVICE_PROVIDER = "service_provider_"
        private const val SERVICE_PROVIDERS_INFO = "service_providers_info"
    }

    /**
     * hasSavedSession checks isDefault on these, so a field that still holds its default counts as
     * missing.
     */
    private val idPref = LongSecuredPreference(lockBox, SP_ID, 0)
    private val userIdPref = LongSecuredPreference(lockBox, USER_ID, 0)
    private val emailPref = StringSecuredPreference(lockBox, EMAIL, "")
    private val passwordPref = StringSecuredPreference(lockBox, PASSWORD, "")
    private val authTokenPref = StringSecuredPreference(lockBox, AUTH_TOKEN, "")
    private val authedServiceProviderPref: TypedSecuredPreference<AuthedUser> = TypedSecuredPreference(gson, AuthedUser::class.java, lockBox, AUTHED_USER)
    /**
     * This is created in init when a session is saved, and again for the current user id
     * whenever the session has credentials.
     */
    private var serviceProviderPref: TypedSecuredPreference<SessionServiceProvider>? = null
    /**
     * Stores the whole list as one value, read through the TypeToken so the element type is kept
     * for Gson.
     */
    private val serviceProvidersPref = ListTypedSecuredPreference<List<SessionServiceProvider>>(gson,
            object : TypeToken<List<SessionServiceProvider>>() {}.type,
            lockBox,
            SERVICE_PROVIDERS_INFO)


    /**
     * Here userId is whatever was persisted last, so the per-user preference points at the last
     * saved user. Without a saved session the preference stays null and isLoggedIn stays false
     * until subscribe sees credentials.
     */
    init {
        if (hasSavedSession()) {
            createServiceProviderPref()
        }
    }

    /**
     * userIdPref and the provider list are not checked. idPref is only set when the session
     * carries an sp, so a saved session also needs a chosen provider.
     */
    private fun hasSavedSession(): Boolean {
        return !idPref.isDefault &&
                !passwordPref.isDefault &&
                !emailPref.isDefault &&
                !authedServiceProviderPref.isDefault &&
                !authTokenPref.isDefault
    }

    /**
     * The key is SERVICE_PROVIDER plus the current userId; for example, user 42 gives
     * service_provider_42. It must run after userIdPref is written.
     */
    private fun createServiceProviderPref() {
        serviceProviderPref = TypedSecuredPreference(gson, SessionServiceProvider::class.java, lockBox, SERVICE_PROVIDER + userId)
    }

    override val isLoggedIn: Boolean
        get() = (hasSavedSession() && (serviceProviderPref != null))

    override val email: String
        get() = emailPref.value

    override val userId: Long
        get() = userIdPref.value

    override val spId: Long
        get() = idPref.value

    override val password: String
        get() = passwordPref.value

    /**
     * A missing name on the stored user falls back to an empty string.
     */
    override val firstName: String
        get() = authedServiceProvider.firstName ?: ""

    override val lastName: String
        get() = authedServiceProvider.lastName ?: ""


    override val authToken: String
        get() = authTokenPref.value

    override val authedServiceProvider: AuthedUser
        get() = authedServiceProviderPref.value

    /**
     * Any failure while reading the stored list yields an empty list rather than an exception.
     */
    override val serviceProviders: List<SessionServiceProvider>
        get() = try {
            serviceProvidersPref.value
        } catch (e: Throwable) {
            emptyList()
        }

    /**
     * Returns null when there is no per-user preference or no stored list. Otherwise the stored
     * choice is kept only while it is still in the list. A default, unreadable or stale choice is
     * replaced with the first provider and persisted. For example, if the stored provider was
     * dropped from the list, serviceProviders[0] becomes and stays the selection.
     */
    override val serviceProvider: SessionServiceProvider?
        get() {
            if (serviceProviderPref == null || serviceProviders.isEmpty()) {
                return null
            }
            return serviceProviderPref?.let { pref ->
                if (pref.isDefault) {
                    pref.value = serviceProviders[0]
                    pref.value
                } else {
                    // A read that throws is treated as no choice, which leads to the first
                    // provider being stored.
                    val spi = try {
                        pref.value
                    } catch (e: Throwable) {
                        null
                    }
                    if (serviceProviders.contains(spi) && spi != null) {
                        spi
                    } else {
                        pref.value = serviceProviders[0]
                        pref.value
                    }
                }
            }
        }

    /**
     * Read from the analytics context of this Context on every access.
     */
    override val anonymousId: String
        get() = Analytics.with(context).analyticsContext.traits().anonymousId()


    override fun subscribe(store: Store<AppState, Any>) {
        store.state()
                .compose(mapDistinct { it.session })
                .subscribe( {
                    // The !! below depend on hasCredentialsAndAuthToken meaning that email,
                    // password, user and authToken are set.
                    if (it.hasCredentialsAndAuthToken) {
                        emailPref.value = it.email!!
                        passwordPref.value = it.password!!
                        val user = it.user!!
                        userIdPref.value = user.id
                        // Recreated after the user id is written, so the key matches the new user.
                        createServiceProviderPref()
                        authedServiceProviderPref.value = user
                        authTokenPref.value = it.authToken!!
                        // With an sp, its id and the object are saved; without one, both are
                        // reset.
                        it.sp?.let {
                            idPref.value = it.id
                            serviceProviderPref?.value = it
                        } ?: run {
                            idPref.reset()
                            serviceProviderPref?.reset()
                        }
                        serviceProvidersPref.value = it.serviceProviders
                    } else {
                        // Every field is reset except userIdPref, which keeps the last user id;
                        // serviceProviderPref stays non-null but holds its default.
                        emailPref.reset()
                        passwordPref.reset()
                        idPref.reset()
                        serviceProvidersPref.reset()
                        authTokenPref.reset()
                        serviceProviderPref?.reset()
                        authedServiceProviderPref.reset()
                    }
                }, {
            onErrorLogAndRethrow(it)
        })
    }

    /**
     * Reading serviceProvider here can write the first provider into the per-user preference.
     */
    override fun getDataState(): SessionState {
        // Builds the session state from the persisted preferences
        return SessionState(
                email = email,
                password = password,
                authToken = authToken,
                user = authedServiceProvider,
                serviceProviders = serviceProviders,
                sp = serviceProvider,
                anonymousId = anonymousId)
    }

    /**
     * Unchecked throwables are rethrown as they are and checked ones are wrapped in
     * RuntimeException, so every throwable leaves as an unchecked one.
     */
    private fun onErrorLogAndRethrow(throwable: Throwable) {
        Timber.e(throwable, throwable.message)
        when (throwable) {
            is RuntimeException -> throw throwable
            is Error -> throw throwable
            else -> throw RuntimeException(throwable)
        }
    }
}
