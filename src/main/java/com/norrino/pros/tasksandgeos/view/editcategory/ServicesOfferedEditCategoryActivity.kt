/*
 * Shows the tasks of one category as toggles and lets the user switch them on or off one at a time
 * or all together. The launching intent carries the category and a geo id. Each toggle change goes
 * to the presenter, which answers through the view methods below with toggle updates, the
 * additional-fees dialog or error dialogs. The presenter's servicesOfferedUpdated flag decides the
 * result sent back when the screen closes. displayTasks must run before updateTogglesChecked or
 * the fees dialog, because both use the adapter it creates.
 */
package com.norrino.pros.tasksandgeos.view.editcategory

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBaseBottomNavPresenterActivity
import com.norrino.pros.databinding.ActivityServicesOfferedEditCategoryBinding
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.PwcDisplayDTO
import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.TaskDTO
import com.norrino.pros.utilities.di.ContextResourceProvider
import com.norrino.pros.utilities.di.PhoneProvider

class ServicesOfferedEditCategoryActivity
    : ProsBaseBottomNavPresenterActivity<ServicesOfferedEditCategoryView, ServicesOfferedEditCategoryPresenter>(),
    ServicesOfferedEditCategoryView {

    @get:LayoutRes
    override val innerContentViewLayoutId: Int
        get() = R.layout.activity_services_offered_edit_category

    // Binds to the first child of the container view, so it can only be read once that child
    // exists; NONE skips locking, so it should only be touched from the main thread.
    private val binding: ActivityServicesOfferedEditCategoryBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityServicesOfferedEditCategoryBinding.bind(findViewById<ViewGroup>(R.id.container).getChildAt(0))
    }

    // Set only by displayTasks; any earlier call to updateTogglesChecked or the fees-dialog cancel
    // throws UninitializedPropertyAccessException.
    private lateinit var recyclerViewAdapter: ServicesOfferedEditCategoryRecyclerViewAdapter

    override fun getIntentData(): ServicesOfferedEditCategoryPresenter.IntentData =
            with(intent) {
                // If the category extra is missing, the null fails the cast to the non-null type
                // and throws; a missing geo id becomes 0.
                ServicesOfferedEditCategoryPresenter.IntentData(getSerializableExtra(CATEGORY_EXTRA) as PwcDisplayDTO, getIntExtra(GEO_ID_EXTRA, 0))
            }

    override fun createPresenter(intent: Intent) =
            PresenterFactory.getInstance().createServicesOfferedEditCategoryPresenter(ContextResourceProvider(this), PhoneProvider.DefaultPhoneProvider(this))

    override fun createView(): ServicesOfferedEditCategoryView = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showUpButton()
    }

    override fun setTitle(title: String) {
        // The cast makes this call the framework setTitle(CharSequence), not this String overload,
        // which would call itself forever.
        setTitle(title as CharSequence)
    }

    override fun displayTasks(tasks: List<TaskDTO>) {
        // Each call builds a new adapter from the given list, so toggle state held by a previous
        // adapter is dropped.
        recyclerViewAdapter = ServicesOfferedEditCategoryRecyclerViewAdapter(this, tasks, object :
            ServicesOfferedEditCategoryRecyclerViewAdapter.Callbacks {
            override fun onSingleTaskToggleChanged(task: TaskDTO, checked: Boolean) {
                presenter.onSingleTaskToggleChanged(task, checked)
            }

            override fun onAllTasksToggleChanged(checked: Boolean) {
                presenter.onAllTasksToggleChanged(checked)
            }

        })
        with(binding.serviceLocationsEditCategoryRecyclerView) {
            layoutManager = LinearLayoutManager(this@ServicesOfferedEditCategoryActivity)
            adapter = recyclerViewAdapter
        }
    }

    // The up arrow goes through onBackPressed so it sets the same result as the back key.
    override fun onOptionsItemSelected(item: MenuItem): Boolean = if (item.itemId == android.R.id.home) {
        onBackPressed()
        true
    } else {
        super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // The result has to be set before super.onBackPressed finishes the activity, or the caller
        // would not receive it.
        setResult(if (presenter.servicesOfferedUpdated) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    override fun updateTogglesChecked(tasks: List<TaskDTO>, checked: Boolean) {
        // Once this is set, leaving the screen returns RESULT_OK.
        presenter.servicesOfferedUpdated = true
        recyclerViewAdapter.updateTogglesChecked(tasks, checked)
    }

    override fun showAdditionalFeesDialog(taskName: String, task: TaskDTO) {
        // Nothing is saved until Add, so a cancel turns the switch back off.
        val onCancelled = {
            recyclerViewAdapter.updateTogglesChecked(listOf(task), false)
            presenter.onAdditionalFeesDialogCancelled()
        }
        AlertDialog.Builder(this)
            .setTitle(resources.getString(R.string.additional_fees_apply))
            .setMessage(resources.getString(R.string.task_name_not_in_membership_plan, taskName))
            .setNegativeButton(resources.getString(R.string.cancel)) { dialog, id -> onCancelled() }
            .setOnCancelListener { onCancelled() }
            .setPositiveButton(resources.getString(R.string.add_task)) { dialog, id -> presenter.onAdditionalFeesDialogAccepted(task) }
            .create()
            .show()
    }

    override fun dismissSavingDialog() {
        dismissNewProgressDialog()
    }

    // The dialog title follows checked; the Call button always calls customer service and also
    // logs the call only when logCallEvent is true.
    override fun showValidationFailedMessage(message: String, checked: Boolean, logCallEvent: Boolean) {
        dismissNewProgressDialog()
        AlertDialog.Builder(this).setTitle(getString(if (checked) R.string.not_all_tasks_added else R.string.not_all_tasks_removed))
                .setMessage(message)
                .setNegativeButton(R.string.close) { dialogInterface, i -> dialogInterface.cancel() }
                .setPositiveButton(R.string.call) { dialogInterface, i ->
                    presenter.callCustomerService()
                    if (logCallEvent) {
                        presenter.logCallEvent()
                    }
                }.create().show()
    }

    override fun showNetworkErrorMessage(checked: Boolean) {
        dismissNewProgressDialog()
        // The title says tasks were not added when checked is true and not removed when it is
        // false.
        showErrorDialog(if (checked) R.string.not_all_tasks_added else R.string.not_all_tasks_removed, R.string.network_error_message, null)
    }

    override fun showGenericErrorMessage(checked: Boolean) {
        dismissNewProgressDialog()
        showErrorDialog(if (checked) R.string.not_all_tasks_added else R.string.not_all_tasks_removed, R.string.error_updating_services, null)
    }

    companion object {

        private const val CATEGORY_EXTRA = "CATEGORY"
        private const val GEO_ID_EXTRA = "GEO_ID"

        /**
         * The extra keys must match the ones read in getIntentData; PwcDisplayDTO is read back
         * with getSerializableExtra.
         */
        fun createIntent(context: Context, pwcDisplayDTO: PwcDisplayDTO, geoId:Int): Intent =
                Intent(context, ServicesOfferedEditCategoryActivity::class.java)
                        .putExtra(CATEGORY_EXTRA, pwcDisplayDTO)
                        .putExtra(GEO_ID_EXTRA, geoId)
    }
}
