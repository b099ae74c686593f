/*
 * Turns rotate-screen taps into store actions and analytics events. Each tap on rotate dispatches
 * the singleton RotatePhoto again, so several taps add up to several turns. Done sends SavePhoto,
 * then reports analytics, then sends GoBack. Back sends only GoBack and reports nothing.
 */
package com.pelvatia.sp.feature.photoedit.ui.PhotoEditHub.Rotate

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.photoedit.domain.RotatePhoto
import com.pelvatia.sp.feature.photoedit.domain.SavePhoto
import javax.inject.Inject

@ApplicationScope
class PhotoEditHubRotateEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val analytics: ALAnalytics
) {

    fun onRotatePhotoTapped() {
        // RotatePhoto carries no data, so each dispatch is the same action.
        store.dispatch(RotatePhoto)
        PhotoEditHubRotateAnalytics.onRotateTapped(analytics, store.currentState())
    }

    /** Leaves without keeping the rotation. */
    fun onBackArrowTapped() {
        store.dispatch(GoBack())
    }

    /** Keeps the rotated photo and returns to the editor. */
    fun onDoneTapped() {
        store.dispatch(SavePhoto)
        PhotoEditHubRotateAnalytics.onDoneTapped(analytics, store.currentState())
        // GoBack is dispatched only after SavePhoto and its analytics event.
        store.dispatch(GoBack())
    }
}
