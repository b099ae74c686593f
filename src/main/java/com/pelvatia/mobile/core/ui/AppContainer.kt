package com.pelvatia.mobile.core.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.MainThread

/**
 * Interface that defines how to bind widget views to an activity. Typically, the widget views
 * would have been inflated/created programmably in some other part of the app so they can be bound
 * to the acitvity here.
 */
interface AppContainer {

    /** Bind to @existing app UI components. */
    @MainThread
    fun bind(activity: Activity): ViewGroup

    companion object {

        /**
         * Provides an implementation that binds to an activity's content view. It looks for a view
         * by the ID [android.R.id.content].
         */
        val DEFAULT: AppContainer = object : AppContainer {
            // android.R.id.content is the frame that holds the layout given to setContentView, so
            // widgets bound here sit beside the activity's own layout, not inside it.
            override fun bind(activity: Activity): ViewGroup {
                val mainViewId = android.R.id.content
                return activity.findViewById<ViewGroup>(mainViewId)!!
            }
        }
    }
}
