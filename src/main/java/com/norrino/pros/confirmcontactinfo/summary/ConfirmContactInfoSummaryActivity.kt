/*
 * Shows the contact records passed in through the launching intent and forwards the close, update
 * and confirm taps to a presenter built from the same list. The presenter decides what happens
 * next and calls back into launchAddNumberActivity, launchUpdateNumbersActivity or finish, which
 * this activity implements because it acts as its own view.
 */
package com.norrino.pros.confirmcontactinfo.summary

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBasePresenterActivity
import com.norrino.pros.confirmcontactinfo.addnumber.ConfirmContactInfoAddNumberActivity
import com.norrino.pros.confirmcontactinfo.summary.adapter.ConfirmContactInfoSummaryRecyclerViewAdapter
import com.norrino.pros.confirmcontactinfo.update.ConfirmContactInfoUpdateActivity
import com.norrino.pros.data.SpContactInfoDTO
import com.norrino.pros.databinding.ActivityConfirmContactInfoSummaryBinding
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.opportunityleads.engagement.DoNotShowOppLeadEngagementPromptOnNextScreen
import com.norrino.pros.utilities.kotlinextensions.asArrayList

/**
 * Because the activity implements its own view interface, the presenter's navigation calls run
 * these methods directly.
 */
class ConfirmContactInfoSummaryActivity :
    ProsBasePresenterActivity<ConfirmContactInfoSummaryView, ConfirmContactInfoSummaryPresenter>(),
    ConfirmContactInfoSummaryView,
    DoNotShowOppLeadEngagementPromptOnNextScreen {

    // Binds to the first child of the content frame, which is the inflated layout
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        // getChildAt(0) returns null if nothing has been inflated into the content frame yet, so
        // binding must only be read once the layout is in place; its first read is in onCreate,
        // after super.onCreate.
        val container = findViewById<ViewGroup>(android.R.id.content)
        val view = container.getChildAt(0)
        ActivityConfirmContactInfoSummaryBinding.bind(view)
    }

    override fun getContentViewLayoutId(): Int = R.layout.activity_confirm_contact_info_summary
    override fun createPresenter(intent: Intent): ConfirmContactInfoSummaryPresenter {
        // A missing extra gives an empty list rather than null, so the presenter always receives a
        // list; createIntent writes this same key.
        val contactInfos = intent.getParcelableArrayListExtra<SpContactInfoDTO>(CONTACT_INFOS_EXTRA) ?: emptyList()
        return PresenterFactory.getInstance().getConfirmContactInfoSummaryPresenter(contactInfos)
    }
    override fun createView(): ConfirmContactInfoSummaryView = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The list is read from the intent again rather than taken from the presenter, so the
        // adapter and the presenter get separate reads of the same extra.
        val contactInfos = intent.getParcelableArrayListExtra<SpContactInfoDTO>(CONTACT_INFOS_EXTRA) ?: emptyList()

        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(this@ConfirmContactInfoSummaryActivity)
            recyclerView.adapter = ConfirmContactInfoSummaryRecyclerViewAdapter(contactInfos)

            // Taps pass no data, since the presenter already holds the contact list and decides
            // what each one does.
            closeButtonContainer.setOnClickListener { presenter.onCloseClicked() }
            updateButton.setOnClickListener { presenter.onUpdateClicked() }
            confirmButton.setOnClickListener { presenter.onConfirmClicked() }
        }
    }

    override fun launchAddNumberActivity(contactInfos: List<SpContactInfoDTO>) {
        // Both launches use request code 0, and the list is converted with asArrayList before it
        // goes into the next screen's intent.
        startActivityForResult(ConfirmContactInfoAddNumberActivity.createIntent(this, contactInfos.asArrayList()), 0)
    }

    override fun launchUpdateNumbersActivity(contactInfos: List<SpContactInfoDTO>) {
        startActivityForResult(ConfirmContactInfoUpdateActivity.createIntent(this, contactInfos.asArrayList()), 0)
    }

    companion object {
        private const val CONTACT_INFOS_EXTRA = "CONTACT_INFOS_EXTRA"
        /**
         * Callers must build the intent here so that the list is stored under CONTACT_INFOS_EXTRA,
         * the key that both createPresenter and onCreate read.
         */
        fun createIntent(context: Context, contactInfos: List<SpContactInfoDTO>): Intent {
            return Intent(context, ConfirmContactInfoSummaryActivity::class.java)
                .putParcelableArrayListExtra(CONTACT_INFOS_EXTRA, contactInfos.asArrayList())
        }
    }
}
