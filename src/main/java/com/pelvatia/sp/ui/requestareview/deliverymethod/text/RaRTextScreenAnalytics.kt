/*
 * Reports analytics for the text-message delivery step of a review request. Each function sends
 * one event through the given ALAnalytics, tagged with this screen's name and with user and SPID
 * properties read from the current AppState. Taps go through the shared sendItemTappedEvent
 * helper, while the request-sent and showcase events build their payloads inline. The object holds
 * only constants, so calls can come in any order.
 */
package com.pelvatia.sp.ui.requestareview.deliverymethod.text

import android.content.res.Resources
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.ui.edittext.EditTextState
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendFieldErrors
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState
import com.google.gson.Gson

object RaRTextScreenAnalytics : ScreenAnalytics<AppState> {
    /**
     * Used both as the screen name and as the activityLocation property, so every event here can
     * be grouped under one screen.
     */
    private const val SCREEN_NAME = "request a review : text"

    fun tabSelected(analytics: ALAnalytics, appState: AppState) {
        analytics.sendScreen {
            name { SCREEN_NAME }
            properties {
                // The screen name is also copied into the properties, so it shows up as a property
                // as well as the screen title.
                putValue("name", SCREEN_NAME)
                putUserAndSPIDProps(appState)
            }
        }
    }

    fun inputSelected(analytics: ALAnalytics, appState: AppState, name: String) {
        // The label wraps the field name in double quotes, so a name of Email gives Selected
        // "Email".
        analytics.sendItemTappedEvent(appState, "Selected \"$name\"", SCREEN_NAME)
    }

    fun addNewCategory(analytics: ALAnalytics, appState: AppState) {
        analytics.sendItemTappedEvent(appState, "Add new category", SCREEN_NAME)
    }

    fun servicesPerformed(analytics: ALAnalytics, appState: AppState, servicesPerformed: Boolean) {
        // The answer becomes a Yes or No suffix; passing true ends the label with "- Yes".
        analytics.sendItemTappedEvent(
            appState,
            "Selected answer to \"Was money paid or were services performed?\" - ${if (servicesPerformed) "Yes" else "No"}",
            SCREEN_NAME
        )
    }

    fun nextClicked(analytics: ALAnalytics, appState: AppState) {
        analytics.sendItemTappedEvent(appState, "Send text", SCREEN_NAME)
    }

    fun onFieldErrors(
        analytics: ALAnalytics,
        appState: AppState,
        resources: Resources,
        gson: Gson,
        textFields: Map<String, EditTextState>,
        otherErrors: Map<String, String> = emptyMap()
    ) {
        // Text-field and other errors go to the shared helper with this screen's name; otherErrors
        // is empty unless given.
        analytics.sendFieldErrors(appState, SCREEN_NAME, resources, gson, textFields, otherErrors)
    }

    fun requestSent(analytics: ALAnalytics, appState: AppState, draftReviewId: String, showcaseId: Long? = null) {
        analytics.sendEvent({
            name { VALUE_REQUEST_SENT }
            properties {
                putUserAndSPIDProps(appState)
                putValue(PROP_REVIEW_SOURCE, VALUE_REVIEW_SOURCE)
                putValue(PROP_DRAFT_REVIEW_ID, draftReviewId)
                putValue("activityLocation", SCREEN_NAME)
                // When showcaseId is null the projectId property is left out, so requests without
                // a project still send the event.
                putValueIfNotNull(PROP_PROJECT_ID, showcaseId)
            }
        })
    }

    fun onAddProjectSelectionTapped(analytics: ALAnalytics, appState: AppState, addProject: Boolean) {
        analytics.sendItemTappedEvent(
            appState,
            addProject.let { if (it) "view project fields" else "do not view project fields" },
            SCREEN_NAME
        )
    }

    fun onShowcaseCreated(analytics: ALAnalytics, appState: AppState, showcaseId: Long) {
        analytics.sendEvent({
            name { "Showcase Created" }
            properties {
                putUserAndSPIDProps(appState)
                putValue("activityLocation", SCREEN_NAME)
                putValue(PROP_PROJECT_ID, showcaseId)
            }
        })
    }

    fun onPhotoUploadChosen(analytics: ALAnalytics, appState: AppState) {
        analytics.sendItemTappedEvent(
            appState,
            "view photo upload screens",
            SCREEN_NAME
        )
    }

    fun onShowcasePublished(analytics: ALAnalytics, appState: AppState, showcaseId: Long) {
        analytics.sendEvent({
            // Sends the same properties as onShowcaseCreated; only the event name differs.
            name { "Showcase Published" }
            properties {
                putUserAndSPIDProps(appState)
                putValue("activityLocation", SCREEN_NAME)
                putValue(PROP_PROJECT_ID, showcaseId)
            }
        })
    }

    /**
     * Sends nothing on load, so within this object the screen view is reported only by
     * tabSelected.
     */
    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {
    }

    private const val VALUE_REVIEW_SOURCE = "Pro App - Text Message Request"
    private const val VALUE_REQUEST_SENT = "Review Request Sent"

    private const val PROP_REVIEW_SOURCE = "reviewSource"
    private const val PROP_DRAFT_REVIEW_ID = "draftReviewId"
    private const val PROP_PROJECT_ID = "projectId"
}
