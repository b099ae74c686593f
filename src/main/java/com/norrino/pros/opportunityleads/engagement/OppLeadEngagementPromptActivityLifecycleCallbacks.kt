package com.norrino.pros.opportunityleads.engagement

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.opportunitycenter.OpportunityCenterActivity
import com.norrino.pros.stats.ui.OppLeadEngagementDialog
import com.norrino.pros.utilities.DefaultActivityLifecycleCallbacks

/**
 * Counts live activities across the app and checks for the engagement prompt on every resume.
 */
class OppLeadEngagementPromptActivityLifecycleCallbacks
    : DefaultActivityLifecycleCallbacks(), OppLeadEngagementPromptView {

    private var count = 0  // Tracks number of open activities
    // The no-argument Handler binds to the constructing thread's Looper, so this must be created
    // on a thread that has one.
    private val handler = Handler()
    private val presenter = PresenterFactory.getInstance().getOppLeadEngagementPromptPresenter()

    init {
        presenter.attachView(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // A new activity cancels any pending forgetScreens, so replacing one activity with another
        // never clears the remembered screens.
        count++
        handler.removeCallbacksAndMessages(null)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // This check must be done with some sort of delay so that we don't get a false positive when
        // an existing activity gets replaced by a new one
        if(--count == 0) {
            // Runs only if no activity is created within 1000 ms after the last one is destroyed.
            handler.postDelayed({ presenter.forgetScreens() }, 1000)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        presenter.checkPrompt(activity)
    }

    override fun prompt(context: Context, onNoAction: () -> Unit, onRemind: () -> Unit, onAccept: () -> Unit) {
        val dialog = OppLeadEngagementDialog(context, onNoAction, onRemind, onAccept)
        dialog.show()
    }

    override fun navigateToOppCenter(context: Context) {
        val intent = OpportunityCenterActivity.createIntent(context)
        context.startActivity(intent)
    }
}
