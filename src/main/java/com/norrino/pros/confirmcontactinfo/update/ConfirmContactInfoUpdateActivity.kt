/*
 * Hosts the screen where users turn text-message delivery on or off for each phone number and add
 * new numbers. The contact list and an onboarding flag travel in intent extras and are read once
 * by createPresenter. The presenter then pushes rows back into the adapter through setItems and
 * addItem. Checkbox and add-number taps from the adapter arrive through its Callbacks and go
 * straight to the presenter. The add-number screen is started for a result, and its saved number
 * string is handed to presenter.onNumberAdded. The Done action in the app bar also defers to the
 * presenter, which can send the user to the lead pipeline.
 */
package com.norrino.pros.confirmcontactinfo.update

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBasePresenterActivity
import com.norrino.pros.confirmcontactinfo.addnumber.ConfirmContactInfoAddNumberActivity
import com.norrino.pros.confirmcontactinfo.update.adapter.ConfirmContactInfoUpdateRecyclerViewAdapter
import com.norrino.pros.data.SpContactInfoDTO
import com.norrino.pros.databinding.ActivityConfirmContactInfoUpdateBinding
import com.norrino.pros.leads.activities.PipelineActivity
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.utilities.kotlinextensions.asArrayList

class ConfirmContactInfoUpdateActivity : ProsBasePresenterActivity<ConfirmContactInfoUpdateView, ConfirmContactInfoUpdatePresenter>(),
    ConfirmContactInfoUpdateView, ConfirmContactInfoUpdateRecyclerViewAdapter.Callbacks {
    companion object {
        /**
         * Ties the add-number launch to its result in onActivityResult.
         */
        private const val REQUEST_CODE_ADD_NUMBER = 5829

        private const val CONTACT_INFOS_EXTRA = "CONTACT_INFOS_EXTRA"
        private const val IS_FROM_ONBOARDING_EXTRA = "IS_FROM_ONBOARDING_EXTRA"

        fun createIntent(
            context: Context,
            contactInfos: ArrayList<SpContactInfoDTO>,
            isFromOnboarding: Boolean = false
        ): Intent {
            return Intent(context, ConfirmContactInfoUpdateActivity::class.java)
                .putParcelableArrayListExtra(CONTACT_INFOS_EXTRA, contactInfos)
                .putExtra(IS_FROM_ONBOARDING_EXTRA, isFromOnboarding)
        }
    }

    /**
     * Binds to the first child of the content frame, so it must not be touched before the layout
     * is set; its first access is in onCreate, after super.onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityConfirmContactInfoUpdateBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    /**
     * Starts empty, and rows appear only once the presenter calls setItems.
     */
    private val adapter = ConfirmContactInfoUpdateRecyclerViewAdapter(emptyList(), this)

    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_confirm_contact_info_update
    }

    /**
     * A missing list extra becomes an empty list and a missing flag becomes false, which matches
     * the createIntent default.
     */
    override fun createPresenter(intent: Intent): ConfirmContactInfoUpdatePresenter {
        return PresenterFactory.getInstance().getConfirmContactInfoUpdatePresenter(
            intent.getParcelableArrayListExtra(CONTACT_INFOS_EXTRA) ?: emptyList(),
            intent.getBooleanExtra(IS_FROM_ONBOARDING_EXTRA, false)
        )
    }

    override fun createView(): ConfirmContactInfoUpdateView {
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.title = getString(R.string.text_notification_settings)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    override fun setItems(infos: List<SpContactInfoDTO>) {
        adapter.setItems(infos)
    }

    override fun addItem(item: SpContactInfoDTO) {
        adapter.addItem(item)
    }

    override fun onCheckedChanged(contactInfo: SpContactInfoDTO, checked: Boolean) {
        presenter.onCheckedChanged(contactInfo, checked)
    }

    override fun onAddNumberClicked() {
        presenter.onAddNumberClicked()
    }

    override fun launchAddNumberActivity(contactInfos: List<SpContactInfoDTO>) {
        startActivityForResult(
            ConfirmContactInfoAddNumberActivity.createIntent(this, contactInfos.asArrayList()),
            REQUEST_CODE_ADD_NUMBER
        )
    }

    override fun goToLeadPipeline() {
        // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing pipeline instance in
        // the task, including this one.
        startActivity(PipelineActivity.createIntent(this).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 99 is the result code returned by the add-number screen after saving a number
        if (requestCode == REQUEST_CODE_ADD_NUMBER && resultCode == ConfirmContactInfoAddNumberActivity.SAVED_RESULT) {
            presenter.onNumberAdded(data?.getStringExtra("SAVED_PHONE_NUMBER_EXTRA")!!)
        }
    }

    private lateinit var doneMenuItem: MenuItem

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.action_bar_right_text_view, menu)

        // The label and click listener go on the action view itself, so taps do not pass through
        // onOptionsItemSelected; if the action view is not a TextView, Done shows no label and
        // does nothing.
        doneMenuItem = menu.findItem(R.id.preview_menu_item)
        (doneMenuItem.actionView as? TextView)?.let {
            it.text = getString(R.string.done).uppercase()
            it.setOnClickListener {
                presenter.onDoneClicked()
            }
        }

        return true
    }
}
