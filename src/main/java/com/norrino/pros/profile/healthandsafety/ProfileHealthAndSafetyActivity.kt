/*
 * Runs the health-and-safety section screen, acting as both the Android activity and the view that
 * its presenter drives. createIntent stores a SectionData.HealthAndSafety under the DATA extra,
 * and createPresenter reads it back. The presenter then calls setItems, showUpdating,
 * hideUpdating, showError and finishAndReturn on this activity. Each row's switch reports changes
 * to the presenter, which can call back to undo the toggle when a save fails. Back navigation goes
 * through the presenter, which decides what result the caller gets.
 */
package com.norrino.pros.profile.healthandsafety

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
import com.norrino.pros.databinding.ActivityProfileHealthAndSafetyBinding
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.profile.models.ProfileModel
import com.norrino.pros.profile.models.SectionData
import com.norrino.pros.profile.overview.ProfileOverviewActivity
import com.norrino.pros.utilities.di.ContextResourceProvider
import com.norrino.pros.utilities.kotlinextensions.inflateIntoSelf

import kotlin.LazyThreadSafetyMode

class ProfileHealthAndSafetyActivity
    : ProsBaseBottomNavPresenterActivity<ProfileHealthAndSafetyView, ProfileHealthAndSafetyPresenter>(),
    ProfileHealthAndSafetyView {

    override val innerContentViewLayoutId: Int = R.layout.activity_profile_health_and_safety

    // The inner content layout is the first child of the base activity's container
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        // The binding is lazy with no locking, so it must only be read on the main thread, after
        // the base activity has inflated innerContentViewLayoutId into the container.
        ActivityProfileHealthAndSafetyBinding.bind(
            findViewById<ViewGroup>(R.id.container).getChildAt(0)
        )
    }

    // The !! means that starting this activity without the DATA extra, that is, without going
    // through createIntent, throws when the presenter is created.
    override fun createPresenter(intent: Intent) = PresenterFactory.getInstance().getProfileHealthAndSafetyPresenter(
        intent.getParcelableExtra<SectionData.HealthAndSafety>(DATA)!!,
        ContextResourceProvider(this)
    )

    override fun createView() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showUpButton()
    }

    // The back key does not finish the activity directly. The presenter answers by calling
    // finishAndReturn with any profile saved so far.
    override fun onBackPressed() = presenter.onBackPressed()

    override fun showUpdating() {
        showLoadingDialog(R.string.profile_updating)
    }

    override fun hideUpdating() {
        dismissLoadingDialog()
    }

    // Adds one row per entry, in the map's iteration order, which the presenter has already
    // sorted. The rows are appended to whatever the container already holds.
    override fun setItems(items: Map<String, Boolean>) {
        items.forEach { (itemText, itemEnabled) ->
            val itemView = binding.profileHealthAndSafetyContainer.inflateIntoSelf(R.layout.view_profile_hs_item_row, false)
            itemView.findViewById<TextView>(R.id.profileHsRowText).text = itemText

            val itemSwitch = itemView.findViewById<CompoundButton>(R.id.profileHsRowSwitch)

            val switchListener = object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(btn: CompoundButton, isChecked: Boolean) {
                    // The lambda passed here runs only when the save fails. It detaches the
                    // listener while flipping the switch back, so the restore does not send
                    // another updateItem, and then reattaches it. An object is used instead of a
                    // lambda so that this can refer to the listener.
                    presenter.updateItem(itemText, isChecked) {
                        btn.setOnCheckedChangeListener(null)
                        btn.isChecked = !isChecked
                        btn.setOnCheckedChangeListener(this)
                    }
                }
            }

            // The initial state is set before the listener is attached, so filling the row does
            // not trigger an update.
            itemSwitch.isChecked = itemEnabled
            itemSwitch.setOnCheckedChangeListener(switchListener)

            // Tapping anywhere on the row toggles the switch, which fires the same listener as
            // tapping the switch itself.
            itemView.setOnClickListener {
                itemSwitch.toggle()
            }

            binding.profileHealthAndSafetyContainer.addView(itemView)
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

    override fun finishAndReturn(updatedProfile: ProfileModel?) {
        // A non-null profile means at least one save succeeded. It is returned with RESULT_OK;
        // otherwise the caller sees RESULT_CANCELED.
        if (updatedProfile != null) {
            setResult(Activity.RESULT_OK, ProfileOverviewActivity.createResultIntent(updatedProfile))
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }

    companion object {
        private const val DATA = "DATA"

        fun createIntent(context: Context, data: SectionData.HealthAndSafety): Intent {
            return Intent(
                context,
                ProfileHealthAndSafetyActivity::class.java
            ).putExtra(DATA, data)
        }
    }
}
