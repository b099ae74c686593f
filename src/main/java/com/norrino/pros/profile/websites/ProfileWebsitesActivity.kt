/*
 * Lets the user edit a profile's company website and five social media usernames, acting as the
 * view in an MVP pair with ProfileWebsitesPresenter. The launching intent carries the section
 * data, which createPresenter passes to the presenter. Text edits reach the presenter through
 * watchers set in onCreate, and the presenter pushes values, dialogs and the final result back
 * through the ProfileWebsitesView methods. Each username field's view tag is state shared by
 * setUsername and that field's watcher, and it decides whether a text change is reported.
 */
package com.norrino.pros.profile.websites

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBaseBottomNavPresenterActivity
import com.norrino.pros.databinding.ActivityProfileWebsitesBinding
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.profile.models.ProfileModel
import com.norrino.pros.profile.models.SectionData
import com.norrino.pros.profile.overview.ProfileOverviewActivity
import com.norrino.pros.utilities.di.ContextResourceProvider
import com.norrino.pros.utilities.kotlinextensions.afterTextChanged
import com.norrino.pros.views.EmojiFilter
import kotlin.LazyThreadSafetyMode

class ProfileWebsitesActivity
:  ProsBaseBottomNavPresenterActivity<ProfileWebsitesView, ProfileWebsitesPresenter>(), ProfileWebsitesView {

    override val innerContentViewLayoutId: Int = R.layout.activity_profile_websites

    companion object {
        private const val DATA = "DATA"

        /**
         * The data is stored under DATA as a Parcelable and cast back in createPresenter. If this
         * screen is started with any other intent, getParcelableExtra returns null and the !!
         * there throws.
         */
        fun createIntent(context: Context, data: SectionData.Websites): Intent {
            return Intent(context, ProfileWebsitesActivity::class.java)
                    .putExtra(DATA, data as Parcelable)
        }
    }

    // Binds to the first child of the R.id.container view, so it can only be read after
    // super.onCreate has set the content. NONE skips locking, which holds only while every access
    // happens on the main thread, as it does in the lifecycle callbacks here.
    val binding: ActivityProfileWebsitesBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityProfileWebsitesBinding.bind(findViewById<ViewGroup>(R.id.container).getChildAt(0))
    }

    override fun createPresenter(intent: Intent): ProfileWebsitesPresenter {
        val data = intent.getParcelableExtra<Parcelable>(DATA)!! as SectionData.Websites
        return PresenterFactory.getInstance().getProfileWebsitesPresenter(data, ContextResourceProvider(this))
    }

    override fun createView(): ProfileWebsitesActivity {
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showUpButton()
        setListeners()
        listOf(
                binding.profileWebsitesCompany,
                binding.profileWebsitesFacebook,
                binding.profileWebsitesLinkedIn,
                binding.profileWebsitesPinterest,
                binding.profileWebsitesTwitter,
                binding.profileWebsitesYouTube
        )
        .forEach {
            // += adds the emoji filter to the field's existing filters rather than replacing them,
            // so any filters set in the layout still apply.
            it.filters += EmojiFilter()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.simple_save_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.save) {
            presenter.onSaveClicked()
            true
        } else super.onOptionsItemSelected(item)
    }

    // Super is not called, so back never closes the screen by itself. In this class, the screen
    // closes only through discardChangesAndReturn or finishAndReturn.
    override fun onBackPressed() = presenter.onBackPressed()

    override fun setCompanyWebsite(site: String?) {
        // The company field has no tag gate, so this setText also reaches
        // presenter.onCompanyWebsiteChanged through its watcher.
        binding.profileWebsitesCompany.setText(site)
    }

    override fun setUsername(site: ProfileWebsitesPresenter.SocialMediaSite,
                             username: String?,
                             notifyWatcher: Boolean,
                             moveCursorToEnd: Boolean
    ) {
        val textbox = when (site) {
            ProfileWebsitesPresenter.SocialMediaSite.Facebook -> binding.profileWebsitesFacebook
            ProfileWebsitesPresenter.SocialMediaSite.LinkedIn -> binding.profileWebsitesLinkedIn
            ProfileWebsitesPresenter.SocialMediaSite.Pinterest -> binding.profileWebsitesPinterest
            ProfileWebsitesPresenter.SocialMediaSite.Twitter -> binding.profileWebsitesTwitter
            ProfileWebsitesPresenter.SocialMediaSite.YouTube -> binding.profileWebsitesYouTube
        }

        // The tag tells the text watcher whether to pass changes on to the presenter
        val originalNotifyWatcher = (textbox.tag == true)
        // Example: if the tag is true and notifyWatcher is false, the tag becomes false, so the
        // watcher ignores the setText below; the tag is then restored to true. If the tag is false
        // and notifyWatcher is true, the tag becomes true, and it stays true afterwards.
        textbox.tag = notifyWatcher

        textbox.setText(username)

        if (moveCursorToEnd) {
            // Puts the cursor after the last character, for example at index 3 for "abc".
            textbox.setSelection(textbox.text.toString().length)
        }

        // If the tag was not true before the call, it keeps the notifyWatcher value, so a true
        // passed here turns on reporting of later user edits.
        if (originalNotifyWatcher) {
            textbox.tag = true
        }
    }

    override fun showUpdating() = showLoadingDialog(R.string.profile_updating)

    override fun hideUpdating() = dismissLoadingDialog()

    override fun showValidationError(which: String) {
        AlertDialog.Builder(this)
            .setTitle(R.string.error)
            .setMessage(getString(R.string.profile_websites_error_validation_formatstr, which))
            .setPositiveButton(R.string.ok, null)
            .setCancelable(false)
            .show()
    }

    // Not cancelable, so the dialog closes only when the user picks Cancel or Retry, which run
    // onCancel or onRetry.
    override fun showUpdateError(onCancel: () -> Unit, onRetry: () -> Unit) {
        AlertDialog.Builder(this)
            .setTitle(R.string.error)
            .setMessage(R.string.profile_error_message)
            .setNegativeButton(R.string.cancel) { _, _ -> onCancel() }
            .setPositiveButton(R.string.retry) { _, _ -> onRetry() }
            .setCancelable(false)
            .show()
    }

    // This dialog is cancelable; dismissing it runs neither callback, so the user stays on the
    // screen with the edits kept.
    override fun showSaveChangesDialog(onDiscard: () -> Unit, onSave: () -> Unit) {
        AlertDialog.Builder(this)
            .setTitle(R.string.save_changes)
            .setMessage(R.string.you_made_changes_profile)
            .setNegativeButton(R.string.discard) { _, _ -> onDiscard() }
            .setPositiveButton(R.string.save) { _, _ -> onSave() }
            .show()
    }

    override fun discardChangesAndReturn() = finish()

    override fun finishAndReturn(updatedProfile: ProfileModel) {
        // RESULT_OK with the updated profile lets the opening screen read the result through
        // ProfileOverviewActivity's result intent.
        setResult(Activity.RESULT_OK, ProfileOverviewActivity.createResultIntent(updatedProfile))
        finish()
    }

    private fun setListeners() {
        binding.profileWebsitesCompany.afterTextChanged {
            presenter.onCompanyWebsiteChanged(it.toString())
        }

        mapOf(
            binding.profileWebsitesFacebook to ProfileWebsitesPresenter.SocialMediaSite.Facebook,
            binding.profileWebsitesLinkedIn to ProfileWebsitesPresenter.SocialMediaSite.LinkedIn,
            binding.profileWebsitesPinterest to ProfileWebsitesPresenter.SocialMediaSite.Pinterest,
            binding.profileWebsitesTwitter to ProfileWebsitesPresenter.SocialMediaSite.Twitter,
            binding.profileWebsitesYouTube to ProfileWebsitesPresenter.SocialMediaSite.YouTube
        )
        .forEach { (textbox, site) ->
            textbox.afterTextChanged {
                // A tag that was never set reads as null, which is not true, so a field reports
                // nothing until setUsername has been called on it with notifyWatcher true.
                val originalNotifyWatcher = (textbox.tag == true)

                if (originalNotifyWatcher)
                    presenter.onUsernameChanged(site, it.toString())
            }
        }
    }
}
