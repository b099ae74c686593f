/*
 * Turns user actions on the message details screen into Redux store dispatches and analytics
 * calls. Navigation, the quick-reply dialog, header updates and the permission snackbar go through
 * store.dispatch. Taps, sends and loads are reported to MessageThreadScreenAnalytics. Camera taps
 * and sent messages are also reported to MessageHaDetailsScreenAnalytics. Every analytics call
 * reads store.currentState() when the event happens, so it sees whatever the store holds after any
 * earlier dispatch in the same method.
 */
package com.pelvatia.sp.feature.messageHaDetails.ui

import android.Manifest
import android.content.res.Resources
import com.pelvatia.mobile.api.gateway.analytics.vo.ContactType
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.messageHaDetails.domain.MessageHaDetailsScreenActionCreator
import com.pelvatia.sp.feature.messageHaDetails.domain.ToMessageHaQuickReplyDialog
import com.pelvatia.sp.feature.messageHaDetails.domain.UpdateMessageHaHeader
import com.pelvatia.sp.ui.snackbar.ShowSnackbar
import com.tbruyelle.rxpermissions.RxPermissions
import javax.inject.Inject
import javax.inject.Provider

@ApplicationScope
class MessageHaDetailsViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val messageHaDetailsScreenActionCreator: MessageHaDetailsScreenActionCreator,
    private val rxPermissions: Provider<RxPermissions>,
    private val resources: Resources,
    private val analytics: ALAnalytics
) {
    fun toolbarBackTapped() {
        store.dispatch(GoBack())
    }

    fun onCameraBtnTapped() {
        MessageHaDetailsScreenAnalytics.onCameraBtnTapped(analytics, store.currentState())
        MessageThreadScreenAnalytics.onCameraIconTapped(analytics, store.currentState())
    }

    fun onMessageSent() {
        // The contact-tracking action is dispatched first, so both analytics calls below read the
        // state the store holds after that dispatch.
        store.dispatch(messageHaDetailsScreenActionCreator.trackContact(ContactType.CONTACT_BUTTON_CLICKED))
        MessageHaDetailsScreenAnalytics.onMessageSent(analytics, store.currentState())
        MessageThreadScreenAnalytics.onMessageSent(analytics, store.currentState())
    }

    fun onSendMessage() {
        MessageThreadScreenAnalytics.onSendMessage(analytics, store.currentState())
    }

    fun onMessagesLoaded(elapsedTimeMillis: Long, messagingVersion : String) {
        MessageThreadScreenAnalytics.onMessagesLoaded(analytics, store.currentState(), elapsedTimeMillis, messagingVersion)
    }

    @Deprecated("Camera permissions handled by messaging lib in V2")
    fun onPhotoUploadBtnTapped(onGranted: () -> Unit) {
        // On grant this calls onGranted. On refusal it shows the permission snackbar with no
        // goToSettings callback, so the snackbar has no settings action.
        rxPermissions.get()
            .request(Manifest.permission.CAMERA)
            .subscribe { granted ->
                if (granted) onGranted() else onRequestCameraPermissionDenied()
            }
    }

    /**
     * When goToSettings is null, the snackbar gets no action callback and the go_to_settings label
     * is never looked up. When it is given, that label is shown and tapping it runs the callback.
     * The denial is reported to analytics after the snackbar is dispatched.
     */
    fun onRequestCameraPermissionDenied(goToSettings: (() -> Unit) ?= null) {
        store.dispatch(
            ShowSnackbar(
                resources.getString(R.string.camera_and_storage_permissions),
                0,
                goToSettings?.let { resources.getString(R.string.go_to_settings) } ?: "",
                goToSettings
            )
        )
        MessageThreadScreenAnalytics.onCameraPermissionDenied(analytics, store.currentState())
    }

    fun onMsgQuickReplyBtnTapped() {
        store.dispatch(ToMessageHaQuickReplyDialog)
    }

    fun updateHeader(header: String) {
        store.dispatch(UpdateMessageHaHeader(header))
    }

    fun onPageLoad() {
        // onLoad reads only its current state, so the same snapshot is passed for both state
        // arguments.
        MessageThreadScreenAnalytics.onLoad(analytics, store.currentState(), store.currentState())
    }

    fun onSendPhotoTap() {
        MessageThreadScreenAnalytics.onSendPhoto(analytics, store.currentState())
    }
}
