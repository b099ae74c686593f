package com.pelvatia.sp.analytics

import android.content.res.Resources
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.Properties
import com.pelvatia.mobile.core.ui.edittext.EditTextState
import com.pelvatia.sp.data.redux.AppState
import com.google.gson.Gson
import java.util.Locale

const val ANALYTICS_EVENT_ITEM_TAPPED = "Item Tapped"
const val ANALYTICS_EVENT_MODAL_RESPONSE = "Modal Response"
const val ANALYTICS_EVENT_CALL_AL_TAPPED = "Call AL Tapped"
const val ANALYTICS_PROP_MODAL_NAME = "modalName"
const val ANALYTICS_PROP_USER_RESPONSE = "userResponse"
const val ANALYTICS_PROP_DESCRIPTION = "description"
const val ANALYTICS_PROP_ACTIVITY_LOCATION = "activityLocation"
const val ANALYTICS_PROP_USER_ID = "userId"
const val ANALYTICS_PROP_LOCATION = "location"
const val ANALYTICS_PROP_SERVICE_PROVIDER_ID = "serviceProviderId"

/**
 * Creates an event relative to the Item Tapped event.
 *
 * @param appState the app state
 * @param description name or a unique identifier of the item tapped
 * @param activityLocation location of the item in the app
 * @param additionalProps properties of the event
 */
fun ALAnalytics.sendItemTappedEvent(appState: AppState, description: String, activityLocation: String,
        additionalProps: (Properties.Builder.() -> Unit) = {}) {
    sendEvent {
        name { ANALYTICS_EVENT_ITEM_TAPPED }
        properties {
            putUserAndSPIDProps(appState)
            putValue(ANALYTICS_PROP_DESCRIPTION, description)
            putValue(ANALYTICS_PROP_LOCATION, activityLocation)
            // Caller properties are written after the standard ones.
            additionalProperties(Properties.create(additionalProps))
        }
    }
}

/**
 * Creates an event relative to the Item Tapped event.
 *
 * @param appState the app state
 * @param description name or a unique identifier of the item tapped
 * @param activityLocation location of the item in the app
 * @param additionalProps properties of the event
 */
fun ALAnalytics.sendItemTappedCorrectActivityLocationEvent(appState: AppState, description: String, activityLocation: String,
                                        additionalProps: (Properties.Builder.() -> Unit) = {}) {
    sendEvent {
        name { ANALYTICS_EVENT_ITEM_TAPPED }
        properties {
            putUserAndSPIDProps(appState)
            putValue(ANALYTICS_PROP_DESCRIPTION, description)
            // Same as sendItemTappedEvent, except the location is stored under "activityLocation"
            // instead of "location".
            putValue(ANALYTICS_PROP_ACTIVITY_LOCATION, activityLocation)
            additionalProperties(Properties.create(additionalProps))
        }
    }
}

/** Send a Modal Response Analytics Event based on what data is passed into the function **/
fun ALAnalytics.sendModalResponseEvent(state: AppState, location: String, modalName: String, userResponse: String) {
    sendEvent {
        name { ANALYTICS_EVENT_MODAL_RESPONSE }
        properties {
            putUserAndSPIDProps(state)
            putValue(ANALYTICS_PROP_ACTIVITY_LOCATION, location)
            putValue(ANALYTICS_PROP_MODAL_NAME, modalName)
            putValue(ANALYTICS_PROP_USER_RESPONSE, userResponse)
        }
    }
}

fun Properties.Builder.putUserAndSPIDProps(appState: AppState) {
    // A user ID of 0 is treated as absent and not sent, while the service provider ID is sent
    // whenever it is non-null, including 0.
    appState.session?.user?.id?.takeIf { it != 0L }?.let { userId -> putValueIfNotNull(ANALYTICS_PROP_USER_ID, userId) }
    putValueIfNotNull(ANALYTICS_PROP_SERVICE_PROVIDER_ID, appState.session?.sp?.id)
}

/** The same as [Properties.Builder.putUserAndSPIDProps], with the builder passed first. */
@JvmName("putUserAndSPIDPropsOf")
fun putUserAndSPIDProps(builder: Properties.Builder, appState: AppState) = builder.putUserAndSPIDProps(appState)

private fun Properties.Builder.additionalProperties(additionalProperties: Properties) {
    // Copies every entry of the built properties into this builder, one putValue per key.
    for ((key, value) in additionalProperties.map) {
        putValue(key, value)
    }
}

/**
 * Sends an aggregated review of the field errors as an analytics event.
 *
 * @param appState the app state
 * @param activityLocation location of the field errors in the app
 * @param resources Android resources needed to translate the error messages
 * @param gson Gson to convert objects in string for reporting
 * @param textFields text fields whose invalid entries are reported
 * @param otherErrors a map of error output ID to error message that are not relative to any text fields
 */
fun ALAnalytics.sendFieldErrors(appState: AppState, activityLocation: String, resources: Resources, gson: Gson,
        textFields: Map<String, EditTextState> = emptyMap(), otherErrors: Map<String, String> = emptyMap()) {
    val errors = mutableMapOf<String, String>()
    // Only invalid fields are reported. Each keeps its field key, and its message resource is
    // resolved to text.
    textFields.filterNot { it.value.isInputValid }
            .mapValuesTo(errors) { resources.getString(it.value.errorMsgRes) }

    // Both maps keep insertion order, so IDs and messages line up by index. The ID side is a set,
    // so an ID present in both maps appears once here, while both of its messages are kept below.
    val errorIds = errors.keys + otherErrors.keys
    val errorMessages = errors.values + otherErrors.values
    sendEvent {
        name { "Error" }
        properties {
            putUserAndSPIDProps(appState)
            putValue(ANALYTICS_PROP_ACTIVITY_LOCATION, activityLocation)
            // The count follows the messages, so it can exceed the number of IDs. With no errors
            // it is 0, and both lists serialize as "[]".
            putValue("errorCount", errorMessages.size)
            // Lowercasing uses the device locale and runs after JSON encoding, so ["Email"]
            // becomes ["email"].
            putValue("errors", gson.toJson(errorIds.toList()).lowercase(Locale.getDefault()))
            putValue("errorMessage", gson.toJson(errorMessages.toList()).lowercase(Locale.getDefault()))
        }
    }
}

/**
 * Creates an event relative to the Item Tapped event.
 *
 * @param appState the app state
 * @param description name or a unique identifier of the item tapped
 * @param additionalProps properties of the event
 */
fun ALAnalytics.sendItemTappedEvent(appState: AppState, description: String, additionalProps: (Properties.Builder.() -> Unit) = {}) {
    sendEvent {
        name { ANALYTICS_EVENT_ITEM_TAPPED }
        properties {
            putUserAndSPIDProps(appState)
            putValue(ANALYTICS_PROP_DESCRIPTION, description)
            additionalProperties(Properties.create(additionalProps))
        }
    }
}
