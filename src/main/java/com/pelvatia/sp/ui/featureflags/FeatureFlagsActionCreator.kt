/*
 * Loads feature flags from the platform gateway and reports progress to the store as request,
 * success and failure actions. The three named flag groups and the versioned "serviceprovider"
 * mobile flags are fetched one after another on the IO scheduler. Results are delivered on the
 * main thread, where success is dispatched before the update check. When the mobile flag
 * "AndroidProForcedUpdate" is enabled, the update check asks Play for update info and starts an
 * immediate update flow, so the context passed in must be a MainActivity.
 */
package com.pelvatia.sp.ui.featureflags

import android.content.Context
import android.content.IntentSender
import com.pelvatia.mobile.api.gateway.platform.RxPlatformGatewayApi
import com.pelvatia.mobile.api.gateway.platform.vo.Flag
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.MainActivity
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.middleware.asyncAction
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

@ApplicationScope
class FeatureFlagsActionCreator @Inject constructor(
    private val store: Store<AppState, Any>,
    private val platformGatewayApi: RxPlatformGatewayApi,
    private val analytics: ALAnalytics
) {
    /**
     * Dispatches the request action first, so the reducer marks loading before any network call
     * starts.
     */
    fun fetchFeatureFlags(context: Context) = asyncAction<AppState> {
        dispatch(FetchFeatureFlagsRequest)

        // Each flatMap starts the next call only after the previous one succeeds, so one failure
        // skips the rest and no partial result is dispatched; the "domain-pro" response becomes
        // the unified flags.
        platformGatewayApi.fetchFeatureFlags("domain-pro", true)
            .flatMap { unifiedFlagResponse ->
                platformGatewayApi.fetchFeatureFlags("mobile", true).flatMap { mobileFlagResponse ->
                    platformGatewayApi.fetchFeatureFlags("memberweb", true).map { webFlagResponse ->
                        FeatureFlagsResult(mobileFlagResponse.flags, webFlagResponse.flags, unifiedFlagResponse.flags)
                    }
                }
            }
            .flatMap { flagsResult ->
                platformGatewayApi.v1.getMobileFeatureFlags("serviceprovider")
                    .map { versionedFlagResponse ->
                        val versionedFlags = versionedFlagResponse.flags.map { Flag(it.key, it.value) }
                        // Versioned flags are appended, so duplicate keys can remain; toFlagSet
                        // keeps a key if any copy is true, e.g. mobile [A=false] plus versioned
                        // [A=true] gives {A}.
                        flagsResult.copy(mobileFlags = flagsResult.mobileFlags + versionedFlags)
                    }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (mobileFlags, webFlags, unifiedFlags) ->
                dispatch(
                    FetchFeatureFlagsSuccess(
                        mobileFlags,
                        webFlags,
                        unifiedFlags
                    )
                )
                // Uses the freshly fetched flags rather than store state, after the success action
                // has been dispatched.
                startAppUpdateIfAvailable(context, mobileFlags.toFlagSet())
            }, {
                // Any error from the four calls ends here; the reducer then sets only the loading
                // state to ERROR and keeps the earlier flags.
                dispatch(FetchFeatureFlagsFailed)
            })
    }

    private fun startAppUpdateIfAvailable(context: Context, mobileFlags: Set<String>) {
        if (!mobileFlags.contains("AndroidProForcedUpdate")) return
        val appUpdateManager = AppUpdateManagerFactory.create(context)
        // The lookup is asynchronous and only a success listener is attached, so a failed lookup
        // starts no update.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            val isUpdateAvailable = appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE ||
                    appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS

            // The update starts only when an immediate update is permitted as well as available.
            val isUpdateAllowed = appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)

            if (isUpdateAvailable && isUpdateAllowed) {
                try {
                    // The screen event is sent before the flow starts, so it is recorded even if
                    // the flow throws.
                    analytics.sendScreen {
                        name { "force update modal" }
                        properties {
                            putUserAndSPIDProps(store.currentState())
                        }
                    }
                    // The cast requires a MainActivity context; any other context throws
                    // ClassCastException, which this catch does not handle.
                    appUpdateManager.startUpdateFlow(
                        appUpdateInfo,
                        context as MainActivity,
                        AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
                    )
                } catch (e: IntentSender.SendIntentException) {
                    Timber.e(e, "Update request failed")
                }
            }
        }
    }
}
