/*
 * Screen that shows business details as a list of labelled switches, one row per entry in the map
 * the presenter supplies. Each switch change goes to the presenter together with a callback that
 * flips the switch back without re-reporting the change. Back presses go to the presenter, which
 * ends the screen through finishAndReturn; that method sets RESULT_OK with the updated profile or
 * RESULT_CANCELED.
 */
package com.norrino.pros.profile.businessdetails

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBaseBottomNavPresenterActivity
import com.norrino.pros.databinding.ActivityProfileBusinessDetailsBinding
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.profile.models.ProfileModel
import com.norrino.pros.profile.models.SectionData
import com.norrino.pros.profile.overview.ProfileOverviewActivity
import com.norrino.pros.utilities.di.ContextResourceProvider
import com.norrino.pros.utilities.kotlinextensions.inflateIntoSelf

class ProfileBusinessDetailsActivity :
    ProsBaseBottomNavPresenterActivity<ProfileBusinessDetailsView, ProfileBusinessDetailsPresenter>(),
    ProfileBusinessDetailsView {

    /**
     * Binds to the first child of R.id.container, so the content layout must already be inflated
     * there before the first access; the NONE lazy mode assumes main-thread-only use.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityProfileBusinessDetailsBinding.bind(
            findViewById<ViewGroup>(R.id.container).getChildAt(
                0
            )
        )
    }

    override val innerContentViewLayoutId: Int = R.layout.activity_profile_business_details

    /**
     * The DATA extra is required; an intent not built with createIntent makes the !! throw here.
     */
    override fun createPresenter(intent: Intent): ProfileBusinessDetailsPresenter =
        PresenterFactory.getInstance().getProfileBusinessDetailsPresenter(
            data = intent.getParcelableExtra(DATA)!!,
            resourceProvider = ContextResourceProvider(context = this)
        )

    override fun createView(): ProfileBusinessDetailsActivity = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showUpButton()
    }

    /**
     * super is not called, so the presenter decides when and how the screen finishes.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun showUpdating() {
        showLoadingDialog(R.string.profile_updating)
    }

    override fun hideUpdating() {
        dismissLoadingDialog()
    }

    /**
     * Each map entry becomes one row, added in the map's iteration order.
     */
    override fun setDetails(details: Map<String, Boolean>) {
        for ((key, booleanValue) in details) {
            val row = binding.profileBusinessDetailsContainer.inflateIntoSelf(
                R.layout.view_profile_business_details_item_row,
                attachToRoot = false
            )
            row.findViewById<TextView>(R.id.profileBusinessDetailsRowText).text = key

            val switch = row.findViewById<CompoundButton>(R.id.profileBusinessDetailsRowSwitch)
            // This is an object rather than a lambda so that this inside the callback refers to
            // the listener itself and can be reattached.
            val onCheckedChangeListener = object : CompoundButton.OnCheckedChangeListener {

                override fun onCheckedChanged(btn: CompoundButton, isChecked: Boolean) {
                    // The revert callback removes the listener before restoring the old state. For
                    // example, if the user switches a row on and the presenter calls back, the
                    // switch goes back to off without a second updateDetail call.
                    presenter.updateDetail(key, isChecked) {
                        btn.setOnCheckedChangeListener(null)
                        btn.isChecked = !isChecked
                        btn.setOnCheckedChangeListener(this)
                    }
                }
            }
            // Setting the initial state before attaching the listener keeps the loaded value from
            // being reported as a user change.
            switch.isChecked = booleanValue
            switch.setOnCheckedChangeListener(onCheckedChangeListener)

            // Tapping anywhere on the row toggles the switch, which fires the listener just as a
            // direct switch tap does.
            row.setOnClickListener { switch.toggle() }

            binding.profileBusinessDetailsContainer.addView(row)
        }
    }

    override fun showError() {
        AlertDialog.Builder(this)
            .setTitle(R.string.error)
            .setMessage(R.string.profile_error_message)
            .setCancelable(false)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    /**
     * A null profile returns RESULT_CANCELED with no data; a non-null one returns RESULT_OK with
     * the result intent built by ProfileOverviewActivity.
     */
    override fun finishAndReturn(updatedProfile: ProfileModel?) {
        if (updatedProfile != null) {
            setResult(Activity.RESULT_OK, ProfileOverviewActivity.createResultIntent(updatedProfile))
        } else {
            setResult(Activity.RESULT_CANCELED)
        }

        finish()
    }

    companion object {
        private const val DATA = "DATA"

        /**
         * The section data goes in as a Parcelable extra under DATA, the same key createPresenter
         * reads back.
         */
        fun createIntent(context: Context, data: SectionData.BusinessDetails) = Intent(
            context,
            ProfileBusinessDetailsActivity::class.java
        ).putExtra(DATA, data)
    }
}
