/*
 * Holds the app-wide Redux store, the functions that map its state to CoreAppState and the
 * snackbar state, and the owners for snackbars, analytics, native media and activity results. One
 * of the two initialize overloads must run before any of these lateinit properties is read, or
 * Kotlin throws UninitializedPropertyAccessException. The first overload takes owners already
 * built, and the second builds them from a clock, permissions, analytics and navigation mappings.
 * Both widen the state type S to Any through unchecked casts.
 */
package com.pelvatia.mobile.core

import com.pelvatia.mobile.core.activity.result.ActivityResultOwner
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.StateAnalyticsOwner
import com.pelvatia.mobile.core.media.NativeMediaOwner
import com.pelvatia.mobile.core.navigation.Navigation
import com.pelvatia.mobile.core.ui.snackbar.SnackbarOwner
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.ui.snackbar.SnackbarState
import com.tbruyelle.rxpermissions.RxPermissions
import org.threeten.bp.Clock

object CoreApp {

    internal lateinit var store: Store<Any, Any>

    /**
     * The default snackbarOwner is built from the caller's own typed store and mapping, before any
     * cast.
     */
    fun <S> initialize(
        store: Store<S, Any>,
        toCoreAppState: (S) -> CoreAppState,
        stateAnalyticsOwner: StateAnalyticsOwner<S, Any>,
        nativeMediaOwner: NativeMediaOwner,
        activityResultOwner: ActivityResultOwner = ActivityResultOwner(),
        snackbarOwner: SnackbarOwner<S, Any> = SnackbarOwner(store) { toCoreAppState(it).snackbar }) {

        // Generics are erased, so this cast checks nothing at runtime.
        this.store = store as Store<Any, Any>
        this.stateAnalyticsOwner = stateAnalyticsOwner as StateAnalyticsOwner<Any, Any>
        this.nativeMediaOwner = nativeMediaOwner
        this.activityResultOwner = activityResultOwner
        this.toCoreAppState = toCoreAppState as (Any) -> CoreAppState
        // Reads the stored mapping, assigned on the line above.
        this.toSnackbarState = { this.toCoreAppState(it).snackbar }
        this.snackbarOwner = snackbarOwner as SnackbarOwner<Any, Any>
    }

    fun <S> initialize(
        store: Store<S, Any>,
        toCoreAppState: (S) -> CoreAppState,
        clock: Clock,
        rxPermissions: RxPermissions,
        analytics: ALAnalytics,
        rootNavigationMapping: (S) -> Navigation,
        vararg otherNavigationMappings: (S) -> Navigation) {

        this.store = store as Store<Any, Any>
        this.toCoreAppState = toCoreAppState as (Any) -> CoreAppState
        // Reads the typed parameter, casting each state back to S.
        this.toSnackbarState = { toCoreAppState(it as S).snackbar }
        // Must come after the line above, because it reads toSnackbarState.
        this.snackbarOwner = SnackbarOwner(store, toSnackbarState)
        this.stateAnalyticsOwner = StateAnalyticsOwner(analytics,
                                                       store,
                                                       rootNavigationMapping,
                                                       *otherNavigationMappings) as StateAnalyticsOwner<Any, Any>
        this.nativeMediaOwner = NativeMediaOwner(clock, rxPermissions)
        // Each call to either overload reassigns all seven properties, so calling it again
        // replaces the earlier owners.
        this.activityResultOwner = ActivityResultOwner()
    }

    internal lateinit var snackbarOwner: SnackbarOwner<Any, Any>

    internal lateinit var stateAnalyticsOwner: StateAnalyticsOwner<Any, Any>

    lateinit var nativeMediaOwner: NativeMediaOwner

    lateinit var activityResultOwner: ActivityResultOwner

    internal lateinit var toSnackbarState: (Any) -> SnackbarState

    internal lateinit var toCoreAppState: (Any) -> CoreAppState

}
