/*
 * Drives the switch-businesses flow: navigates to a business list and shows or hides a slide-in
 * toast view. Showing stores the view, slides it up over 400 ms and posts a 5000 ms auto-dismiss;
 * dismissing, by hand or by timer, slides it down over 260 ms and hides it. The toastView field is
 * shared state between show and dismiss, and a null check makes a second dismiss do nothing.
 */
package com.pelvatia.sp.feature.switchbusinesses.domain

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.middleware.authedAsyncAction
import com.norrino.sharedcomponents.UnifiedConnectionFramework
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@ApplicationScope
class SwitchBusinessesScreenActionCreator
@Inject constructor(private val store: Store<AppState, Any>,
                    private val unifiedLoginFramework: UnifiedConnectionFramework?) {

    // Set by showSwitchBusinessToast and let go by dismissToast, so this application-scoped creator
    // keeps no screen's view once its toast slides down.
    private var toastView: View? = null


    fun toSwitchBusinessesScreen(intent: String) = authedAsyncAction {
        // Use the unified business list when available, otherwise our own screen.
        if (unifiedLoginFramework != null) {
            unifiedLoginFramework.navigateToUnifiedBusinessList()
        } else {
            this@SwitchBusinessesScreenActionCreator.store.dispatch(ToSwitchBusinessesScreen(intent))
        }
    }

    fun dismissSwitchBusinessToast(view: View) = authedAsyncAction {
        // Cancels the pending 5000 ms auto-dismiss posted on this view so the timer does not fire
        // after a manual dismiss.
        view.removeCallbacks(dismissHandler)
        dismissToast()
    }

    fun showSwitchBusinessToast(view: View) = authedAsyncAction {
        toastView = view
        // Dispatches false, so the store's showToast flag is cleared while the view itself is
        // animated here.
        store.dispatch(ShowSwitchBusinessesToastRequest(false))

        val animation = AnimationUtils.loadAnimation(view.context, R.anim.slide_up)
        animation.duration = TimeUnit.MILLISECONDS.toMillis(400)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // The view stays hidden until the slide-up animation actually starts.
                view.visibility = View.VISIBLE
            }
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {}
        })
        view.startAnimation(animation)
        // Auto-dismiss after 5000 ms; dismissSwitchBusinessToast cancels this same runnable.
        view.postDelayed(dismissHandler, TimeUnit.SECONDS.toMillis(5))
    }

    private val dismissHandler = Runnable { dismissToast() }

    private fun dismissToast() {
        // The local copy lets the listener below keep the view after the field is cleared, and a
        // null field means the toast is already dismissed.
        val toastView = toastView ?: return
        this.toastView = null
        val animation = AnimationUtils.loadAnimation(toastView.context, R.anim.slide_down)
        animation.duration = TimeUnit.MILLISECONDS.toMillis(260)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                // GONE only after the slide-down ends, so the animation stays visible while it
                // runs.
                toastView.visibility = View.GONE
            }
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationStart(animation: Animation) {}
        })
        toastView.startAnimation(animation)
    }
}
