/*
 * Shows an in-app rating prompt from the app-wide activity lifecycle callbacks. The class
 * remembers the most recently resumed activity. When an activity marked AllowRateThisAppDialog
 * resumes, it lets the presenter, which it builds with itself as the view, decide whether to
 * prompt. The presenter calls back into the view methods to show a dialog, and each dialog button
 * reports its choice back to the presenter. That choice may lead to the store listing or an email
 * chooser, all built on the stored activity.
 */
package com.norrino.pros.apprating

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.pros.R
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.AllowRateThisAppDialog
import com.norrino.pros.utilities.DefaultActivityLifecycleCallbacks
import com.norrino.pros.utilities.Utility
import com.norrino.pros.utilities.di.PreferenceProvider
import timber.log.Timber

class RateThisAppActivityLifecycleCallbacks(
        managerFactory: ManagerFactory,
        spInfoManager: SpInfoManager,
        preferenceProvider: PreferenceProvider,
        eventLogger: EventLogger,
        appPropertyManager: AppPropertyManager
) : DefaultActivityLifecycleCallbacks(), RateThisAppView {

    /**
     * Created in init with this object as its view, so every dialog or launch it requests lands on
     * the activity held below.
     */
    private val presenter: RateThisAppPresenter
    private var activity: Activity? = null

    init {
        presenter = DefaultRateThisAppPresenter(managerFactory, spInfoManager, preferenceProvider, eventLogger, appPropertyManager, this)
    }

    /**
     * Every resumed activity is remembered so later view calls have a context, but only
     * AllowRateThisAppDialog activities let the presenter decide whether to prompt.
     */
    override fun onActivityResumed(activity: Activity) {
        this.activity = activity
        if (activity is AllowRateThisAppDialog) {
            presenter.onActivityResumed()
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Clears the reference only when the destroyed activity is the one held, so destroying an
        // older activity does not drop a newer resumed one.
        if (this.activity == activity) {
            this.activity = null
        }
    }


    override fun showPrimaryDialog() {
        // Not cancelable, so the prompt ends only through one of its three buttons, each reported
        // to the presenter.
        AlertDialog.Builder(activity!!)
                .setTitle(R.string.rate_this_app_title)
                .setCancelable(false)
                .setMessage(R.string.rate_this_app_message)
                .setPositiveButton(R.string.rate_this_app_yes_button
                ) { dialog, id -> presenter.onPrimaryDialogYesClicked() }
                .setNegativeButton(R.string.rate_this_app_no_button
                ) { dialog, id -> presenter.onPrimaryDialogNoClicked() }
                .setNeutralButton(R.string.rate_this_app_remind_me_button
                ) { dialog, which -> presenter.onPrimaryDialogLaterClicked() }
                .create().show()
    }

    override fun showFeedbackEmailDialog() {
        AlertDialog.Builder(activity!!)
                .setMessage(activity!!.getString(R.string.rate_this_app_feedback_message))
                .setTitle(R.string.rate_this_app_feedback_title)
                .setCancelable(false)
                .setPositiveButton(R.string.rate_this_app_feedback_yes_button
                ) { dialog, id -> presenter.onFeedbackEmailDialogYesClicked() }
                .setNegativeButton(R.string.rate_this_app_feedback_no_button
                ) { dialog, id -> presenter.onFeedbackEmailDialogNoClicked() }
                .create().show()
    }

    override fun launchPlayStore() {
        // The store-app URI is tried first; if no app can handle it, the same listing opens as a
        // web page instead. With no activity held, nothing starts.
        try {
            activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.norrino.pros")))
        } catch (e: ActivityNotFoundException) {
            activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.norrino.pros")))
        }
    }

    override fun launchExternalEmailIntent() {
        try {
            val feedbackIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(
                        Intent.EXTRA_EMAIL, arrayOf(activity?.getString(R.string.feedback_email_recipient))
                )
                putExtra(Intent.EXTRA_SUBJECT, activity?.getString(R.string.feedback_email_subject))
                putExtra(Intent.EXTRA_TEXT, Utility.buildFeedbackEmailMessage(activity!!))
            }
            // An Exception while building or starting the chooser is logged rather than thrown to
            // the caller.
            activity?.let {
                it.startActivity(Intent.createChooser(feedbackIntent, it.getString(R.string.send_mail)))
            }
        } catch (e: Exception) {
            Timber.e("Exception starting feedback email activity")
        }
    }
}
