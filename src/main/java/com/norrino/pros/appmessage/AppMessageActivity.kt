/*
 * Shows an app message screen whose title and text come from intent extras written by
 * createIntent. Button clicks and back presses are forwarded to a presenter built from the message
 * id and type id. The view methods let that presenter show or hide each button, relabel the
 * secondary button, close the screen or open the store listing. Only the presenter decides what
 * each click leads to.
 */
package com.norrino.pros.appmessage

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup

import com.norrino.library.appmessaging.DoNotShowAppMessagesActivity
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBasePresenterActivity
import com.norrino.pros.databinding.ActivityForcedUpdateBinding
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.utilities.kotlinextensions.visibleIf

class AppMessageActivity :
    ProsBasePresenterActivity<AppMessageView, AppMessagePresenter>(),
    AppMessageView,
    DoNotShowAppMessagesActivity {
    override fun getContentViewLayoutId(): Int = R.layout.activity_forced_update

    /**
     * Binds to the first child of the content view, so it must first be read after the layout is
     * inflated, here after super.onCreate. NONE skips locking, so reads must stay on one thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityForcedUpdateBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    override fun createPresenter(intent: Intent): AppMessagePresenter {
        // Missing extras give an id of 0 and a type id of 200.
        return PresenterFactory.getInstance().getForcedUpdatePresenter(
            intent.getIntExtra(EXTRA_APP_MESSAGE_ID, 0),
            intent.getIntExtra(EXTRA_APP_MESSAGE_TYPE_ID, 200)
        )
    }

    override fun createView() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing title or text extra yields null, which leaves that view empty.
        binding.appMessageTitle.text = intent.getStringExtra(EXTRA_APP_MESSAGE_TITLE)
        binding.appMessageMessage.text = intent.getStringExtra(EXTRA_APP_MESSAGE_TEXT)
        // Each listener only forwards the click to the presenter.
        binding.appMessagePrimaryButton.setOnClickListener { presenter.primaryButtonClicked() }
        binding.appMessageSecondaryButton.setOnClickListener { presenter.secondaryButtonClicked() }
        binding.appMessageDismissButton.setOnClickListener { presenter.dismissClicked() }
    }

    /**
     * Super is not called, so back does not close the screen by itself; the screen closes only
     * through dismissMessage.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun dismissMessage() {
        finish()
    }

    override fun navigateToPlayStore() {
        // Tries the store app's market scheme first. If no activity handles it, the web listing is
        // opened instead. A failure in that fallback is not caught.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.norrino.pros")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=com.norrino.pros")
                )
            )
        }
    }

    override fun togglePrimaryButtonVisible(isVisible: Boolean) {
        binding.appMessagePrimaryButton.visibleIf(isVisible)
    }

    override fun toggleSecondaryButtonVisible(isVisible: Boolean) {
        binding.appMessageSecondaryButton.visibleIf(isVisible)
    }

    override fun toggleDismissButtonVisible(isVisible: Boolean) {
        binding.appMessageDismissButton.visibleIf(isVisible)
    }

    override fun setSecondaryButtonText(text: String?) {
        binding.appMessageSecondaryButton.text = text
    }

    companion object {
        const val EXTRA_APP_MESSAGE_ID = "EXTRA_APP_MESSAGE_ID"
        const val EXTRA_APP_MESSAGE_TYPE_ID = "EXTRA_APP_MESSAGE_TYPE_ID"
        const val EXTRA_APP_MESSAGE_TITLE = "EXTRA_APP_MESSAGE_TITLE"
        const val EXTRA_APP_MESSAGE_TEXT = "EXTRA_APP_MESSAGE_TEXT"

        /**
         * JvmStatic lets Java callers call createIntent directly on the class rather than through
         * Companion.
         */
        @JvmStatic
        fun createIntent(context: Context, message: AppMessage): Intent =
            Intent(context, AppMessageActivity::class.java).apply {
                putExtra(EXTRA_APP_MESSAGE_ID, message.id)
                putExtra(EXTRA_APP_MESSAGE_TYPE_ID, message.typeId)
                // Title and text are passed as extras because the presenter receives only the id
                // and the type id.
                putExtra(EXTRA_APP_MESSAGE_TITLE, message.messageTitle)
                putExtra(EXTRA_APP_MESSAGE_TEXT, message.messageText)
            }
    }
}
