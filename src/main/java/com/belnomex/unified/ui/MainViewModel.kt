/*
 * Decides which screen the app opens on and publishes it through navFlow. A launch flagged as
 * coming from the business list goes there at once. Otherwise one flow on the IO dispatcher checks
 * maintenance and root status and syncs app properties. When the user is logged in it also syncs
 * user data, then it picks leads home, a business list resume or login. Each route that picks a
 * screen clears isInitializing just before setting navFlow.
 */
package com.belnomex.unified.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnomex.unified.network.AlRepository
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.pros.appproperty.manager.AppPropManager
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.stats.StatsManager
import com.norrino.pros.utilities.RootDetector
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn

class MainViewModel @Inject constructor(
    private val spInfoManager: SpInfoManager,
    private val appPropManager: AppPropManager,
    private val appPropertyManager: AppPropertyManager,
    private val statsManager: StatsManager,
    private val rootDetector: RootDetector,
    private val crashlytics: FirebaseCrashlytics,
    @Named("ads_graph") private val appStore: Store<AppState, Any>,
    private val alRepository: AlRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Stays true until a destination is chosen, and is written from the IO dispatcher inside the
     * startup flow.
     */
    var isInitializing: Boolean = true
    /**
     * NONE means no destination yet; each successful startup run sets exactly one other value.
     */
    val navFlow = MutableStateFlow(NavFlow.NONE)

    init {
        val fromUnifiedBusinessList: Boolean? =
            savedStateHandle.get<Boolean>("unifiedBusinessListIntentExtra")

        // Comparing with true treats a missing extra (null) like false, so only an explicit true
        // skips the startup checks.
        if (fromUnifiedBusinessList == true) {
            isInitializing = false
            navFlow.value = NavFlow.BUSINESS_LIST
        } else {
            // flowOn runs the blocking Rx calls below on the IO dispatcher, and launchIn ties the
            // run to viewModelScope, so clearing the ViewModel cancels it.
            flow<Unit> {
                //Check app properties to check is app is in maintenance mode
                //We are doing this before SP LogIn -
                // as we need to allow navigation to App Maintenance Screen
                val appProperties = appPropManager.getAppProperties().blockingGet()
                //If 3xx response is returned OR
                if (appProperties?.response()?.code()?.let { it in 300..399 } == true
                    || 					//If no response is returned
                    appProperties?.response()?.code() == null && appProperties.isError()
                ) {
                    // Reached for any 3xx code, e.g. 302, or when there is no status code and the
                    // result is an error; all later checks and syncs are skipped.
                    isInitializing = false
                    navFlow.value = NavFlow.APP_MAINTENANCE
                    return@flow
                }

                // Runs only after the maintenance check passes; if it throws, the exception is
                // ignored and startup continues as for an unrooted device.
                try {
                    val isDeviceRooted: Boolean = rootDetector.isDeviceRooted().blockingGet()
                    if (isDeviceRooted) {
                        isInitializing = false
                        navFlow.value = NavFlow.ROOT_DETECTED
                        return@flow
                    }
                } catch (e: Exception) {
                }

                // Fetch App properties and store them
                appPropertyManager.syncAppProperties().blockingGet()

                //If user sign in - Sync SpInfo, Sync Attributes and Stats
                if (spInfoManager.isLoggedIn()) {
                    // Each blockingGet waits for its sync to finish before the next starts, so the
                    // Crashlytics user id comes from freshly synced SpInfo.
                    spInfoManager.syncSpInfo().blockingGet()
                    crashlytics.setUserId("${spInfoManager.requireSpInfo().entityId}")
                    spInfoManager.username?.let {
                        crashlytics.setCustomKey("username", it)
                    }
                    spInfoManager.syncUserAttributes().blockingGet()
                    statsManager.syncStats().blockingGet()
                }
                // Falls back to -1L when reading or converting the selected id throws, e.g. a
                // non-numeric value; -1L is later read as no selected user.
                val userId =try {
                    alRepository.getSelectedUserId().first().toLong()

                }catch (
                    exception: Exception){
                    -1L
                }


                //If user sign is and already on Leads
                if (spInfoManager.isLoggedIn()) {
                    // A logged-in user goes straight to leads home, so the code below only runs
                    // for users who are not logged in.
                    isInitializing = false
                    navFlow.value = NavFlow.LEADS_HOME
                    return@flow
                }
                if (spInfoManager.isLoggedIn()) {
                    isInitializing = false
                    navFlow.value = NavFlow.LOGIN
                    return@flow
                }
                //If user is not LogIn yet
                //If user has authed with AL but no user id is selected, resume the business list
                val hasUserAuthedWithAl = alRepository.hasUserAuthedWithAl().first()
                // Resumes the business list only when AL auth exists and no id was read (-1L); any
                // other case goes to login.
                if (hasUserAuthedWithAl && userId == -1L) {
                    isInitializing = false
                    navFlow.value = NavFlow.BUSINESS_LIST_RESUME
                } else {
                    isInitializing = false
                    navFlow.value = NavFlow.LOGIN
                }
            }.flowOn(Dispatchers.IO).launchIn(scope = viewModelScope)
        }
    }

    enum class NavFlow {
        NONE, LEADS_HOME, LOGIN, APP_MAINTENANCE, BUSINESS_LIST, BUSINESS_LIST_RESUME, ROOT_DETECTED
    }
}
