/*
 * Backs the app update dialog. It reads a forced flag and an optional date from saved state,
 * builds the title and message, and logs a screen view and component display when created. Tap
 * handlers log analytics, then emit one-shot events on a shared flow that the UI collects.
 * Dismissal also records the soft update as dismissed in the repository. The flow has no replay,
 * so an event emitted while nothing is collecting is dropped.
 */
package com.norrino.pros.appupdate

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.R
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.entities.ComponentAttributes
import com.norrino.sharedcomponents.analytics.model.events.ComponentDisplay
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

@Instrumented
@HiltViewModel
class AppUpdateViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    resourceProvider: ResourceProvider,
    private val analyticsInterface: AnalyticsInterface,
    private val appUpdateRepository: AppUpdateRepository,
    ) : ViewModel() {

    /**
     * True only when the key holds true, so a missing or null value counts as a soft prompt.
     */
    val forced: Boolean = if(savedStateHandle.get<Boolean?>("APP_UPDATE_FORCED") == true) true else false
    val title = resourceProvider.getString(R.string.app_update_dialog_title)
    private val dateString = savedStateHandle.get<String?>("APP_UPDATE_ARG_DATE_STRING")
    /**
     * With a date, it is formatted into the with-date string, otherwise the plain message is used,
     * and both paths read resources once at construction.
     */
    val message = if(dateString != null){
        String.format(resourceProvider.getString(R.string.app_update_dialog_message_w_date), dateString)
    }else{
        resourceProvider.getString(R.string.app_update_dialog_message)
    }

    private val _events = MutableSharedFlow<AppUpdateEvent>()
    val events: SharedFlow<AppUpdateEvent> get() = _events

    /**
     * Runs after the property initializers above because Kotlin runs them in source order, so
     * title, message and forced are already set when logged.
     */
    init {
        analyticsInterface.trackScreen(APP_UPDATE_DIALOG_SCREEN_NAME)
        // The last attribute records the screen type, which is force update when forced and soft
        // update otherwise.
        analyticsInterface.trackComponentDisplay(ComponentDisplay(), listOf(ComponentAttributes(
            null, SNOWPLOW_APP_UPDATE_SCREEN_NAME, null, null, null, null, title, message, (if(forced) { SNOWPLOW_APP_UPDATE_SCREEN_TYPE_FORCE_BANNER } else{
                SNOWPLOW_APP_UPDATE_SCREEN_TYPE_SOFT_BANNER})
        )))
    }

    /**
     * The exit icon and remind me later both go through dismiss and differ only in the origin
     * label sent to analytics.
     */
    fun onExitIconTapped(){
        dismiss( SNOWPLOW_UPDATE_APP_DISMISSED_TYPE_EXIT_ICON)
    }

    /**
     * Unlike dismiss, this does not touch the repository and only asks the UI to open the store.
     */
    fun onUpdateTapped(){
        analyticsInterface.trackScreenAction(APP_UPDATE_DIALOG_SCREEN_NAME, APP_UPDATE_DIALOG_UPDATE_TAPPED)
        analyticsInterface.trackComponentTap(SNOWPLOW_UPDATE_APP_TAPPED, listOf(ComponentAttributes(null,
            SNOWPLOW_APP_UPDATE_SCREEN_NAME)))
        sendEvent(AppUpdateEvent.NavigateToAppStore)
    }

    fun onRemindMeLaterTapped(){
        dismiss(SNOWPLOW_UPDATE_APP_DISMISSED_TYPE_REMIND_ME_LATER)
    }

    /**
     * Launching in viewModelScope lets non-suspending callers emit, and the emission is cancelled
     * if the ViewModel is cleared first.
     */
    fun sendEvent(event: AppUpdateEvent){
        viewModelScope.launch {
            _events.emit(event)
        }
    }

    /**
     * The from label becomes the first ComponentAttributes value. Analytics and the repository
     * update run before the Dismiss event is queued.
     */
    fun dismiss(from: String){
        analyticsInterface.trackScreenAction(APP_UPDATE_DIALOG_SCREEN_NAME, APP_UPDATE_DIALOG_DISMISSED)
        analyticsInterface.trackComponentTap(SNOWPLOW_UPDATE_APP_DISMISSED, listOf(ComponentAttributes(from, SNOWPLOW_APP_UPDATE_SCREEN_NAME)))
        appUpdateRepository.dismissSoftUpdate()
        sendEvent(AppUpdateEvent.Dismiss)
    }

    companion object{
        const val SNOWPLOW_APP_UPDATE_SCREEN_TYPE_UPDATE_BANNER = "update banner"
        private const val SNOWPLOW_APP_UPDATE_SCREEN_TYPE_FORCE_BANNER = "force update"
        private const val SNOWPLOW_APP_UPDATE_SCREEN_TYPE_SOFT_BANNER = "soft update"
        const val SNOWPLOW_APP_UPDATE_SCREEN_NAME = "App update notification"
        private const val SNOWPLOW_UPDATE_APP_TAPPED= "Update app"
        private const val SNOWPLOW_UPDATE_APP_DISMISSED = "App update prompt dismissed"
        private const val SNOWPLOW_UPDATE_APP_DISMISSED_TYPE_EXIT_ICON = "Exit icon"
        private const val SNOWPLOW_UPDATE_APP_DISMISSED_TYPE_REMIND_ME_LATER = "Remind me later"

        private const val APP_UPDATE_DIALOG_SCREEN_NAME = "app update prompt"
        private const val APP_UPDATE_DIALOG_UPDATE_TAPPED = "update"
        private const val APP_UPDATE_DIALOG_DISMISSED = "dismiss"
    }

    /**
     * Each event is a singleton object, so collectors can match on it with a when that covers
     * every case.
     */
    @Instrumented
    sealed class AppUpdateEvent{
        data object NavigateToAppStore: AppUpdateEvent()
        data object Dismiss: AppUpdateEvent()
    }
}
