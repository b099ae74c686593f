/*
 * Shows the services a pro offers in a swipe-to-refresh list and hands loading, navigation,
 * metrics and coach marks to a presenter, which calls back into this activity as its view. The
 * onCreate method wires the list, the refresh gesture and the coach-mark setup, and reads the
 * onboarding flag from the intent. The presenter then delivers data through showDataView, which
 * rebinds the adapter and the buttons to that result. Child screens open through one result
 * launcher, and an OK result reloads the list. The network and generic error dialogs close the
 * screen when dismissed.
 */
package com.norrino.pros.tasksandgeos.view.servicesoffered

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBaseBottomNavPresenterActivity
import com.norrino.pros.databinding.ActivityServicesOfferedBinding
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.PwcDisplayDTO
import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.ServicesOffered
import com.norrino.pros.tasksandgeos.view.allservices.AllServicesActivity
import com.norrino.pros.tasksandgeos.view.editcategory.ServicesOfferedEditCategoryActivity
import com.norrino.pros.utilities.di.ContextResourceProvider
import com.norrino.pros.utilities.di.PhoneProvider
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.isOk
import com.norrino.pros.utilities.kotlinextensions.oneTimeLayoutListener
import com.norrino.views.Punchout
import kotlin.LazyThreadSafetyMode
import timber.log.Timber

class ServicesOfferedActivity : ProsBaseBottomNavPresenterActivity<ServicesOfferedView, ServicesOfferedPresenter>(), ServicesOfferedView {

    companion object {
        private const val IS_FROM_ON_BOARDING_TASK =  "isFromOnBoardingTask"

        /**
         * The flag defaults to false, so a normal launch does not enter onboarding mode.
         */
        fun createIntent(context: Context, isOnBoardingTask: Boolean = false) =
            Intent(context, ServicesOfferedActivity::class.java)
                .putExtra(IS_FROM_ON_BOARDING_TASK, isOnBoardingTask)
    }

    private var isFromOnBoardingTask: Boolean = false
    /**
     * This is computed once in onCreate, and showDataView only reads it, so completing the task
     * does not change it while the activity lives.
     */
    private var shouldShowOnBoardingTaskDoneButton: Boolean = false

    override val innerContentViewLayoutId: Int = R.layout.activity_services_offered

    override fun createPresenter(intent: Intent): ServicesOfferedPresenter {
        return PresenterFactory.getInstance().createServicesOfferedPresenter(
            ContextResourceProvider(this),
            PhoneProvider.DefaultPhoneProvider(this)
        )
    }

    override fun createView(): ServicesOfferedView = this

    // The inner content layout is inflated as the first child of the container view
    val binding: ActivityServicesOfferedBinding by lazy(LazyThreadSafetyMode.NONE) {
        // With LazyThreadSafetyMode.NONE there is no locking, so only the main thread may touch
        // it. The container's first child must already exist, and onCreate first reads it after
        // super.onCreate.
        ActivityServicesOfferedBinding.bind(findViewById<ViewGroup>(R.id.container).getChildAt(0))
    }

    /**
     * This is registered in a property initializer, before the activity starts, as the Activity
     * Result API requires. Any RESULT_OK from a child screen triggers a fresh loadData.
     */
    private val startEditCategoryIntent =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.isOk) {
                presenter.loadData()
            }
        }

    /**
     * A single adapter lives for the whole activity, and each showDataView call replaces its data
     * rather than creating a new adapter.
     */
    private var recyclerViewAdapter = ServicesOfferedRecyclerViewAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = recyclerViewAdapter
        binding.swipeContainer.setOnRefreshListener { presenter.loadData() }
        showUpButton()

        // The coach-mark manager waits until the floating button is first laid out, so
        // createPunchout can read its real measured size and window position.
        binding.floatingActionButton.oneTimeLayoutListener {
            presenter.createCoachMarkManager(bottomNavBinding.rootView, bottomNavBinding.coachMarkLayout)
        }

        // If the extras are missing, the flag falls back to false.
        isFromOnBoardingTask = intent.extras?.getBoolean(IS_FROM_ON_BOARDING_TASK) ?: false
        shouldShowOnBoardingTaskDoneButton = isFromOnBoardingTask && !presenter.isOnBoardingTaskComplete()

        presenter.recordScreenMetrics(isFromOnBoardingTask)
    }

    override fun showDataView(servicesOffered: ServicesOffered) {
        // The log shows the total count, while the list below shows only the active entries.
        Timber.v("Loaded data, total size: ${servicesOffered.pwcDisplayDTOs.size}")
        binding.emptyTextView.gone()

        recyclerViewAdapter.setData(servicesOffered.activePwcDisplayDTOs, object: ServicesOfferedRecyclerViewAdapter.Callbacks {
            override fun onEditCategoryClicked(pwcDisplayDto: PwcDisplayDTO) {
                // This callback captures this particular load's result. If geoId is null, the !!
                // throws when a category is edited.
                presenter.onEditCategoryClicked(pwcDisplayDto, servicesOffered.geoId!!)
            }
            override fun onCallCustomerServiceClicked() {
                presenter.onCallCustomerServiceClicked()
            }
        })

        // The listener is replaced on every load, so a tap passes along the most recent data.
        binding.floatingActionButton.setOnClickListener {
           presenter.onAllServicesClicked(servicesOffered, isFromOnBoardingTask)
        }


        // The button is only ever made visible here, and nothing in this class hides it again.
        if (shouldShowOnBoardingTaskDoneButton) {
            binding.onBoardingTaskDoneButton.setOnClickListener {
                presenter.completeOnBoardingTask()
            }
            binding.onBoardingTaskDoneButton.visibility = View.VISIBLE
        }
    }

    override fun taskComplete() = finish()

    override fun startEditCategoryActivity(pwcDisplayDto: PwcDisplayDTO, geoId: Int) {
        val intent = ServicesOfferedEditCategoryActivity.createIntent(this, pwcDisplayDto, geoId)
        // An OK result from the edit screen reloads the list through the launcher's callback.
        startEditCategoryIntent.launch(intent)
    }

    override fun startAllServicesActivity(servicesOffered: ServicesOffered) {
        val intent = AllServicesActivity.createIntent(this, servicesOffered)
        // This uses the same launcher as the edit screen, so an OK result from all services also
        // reloads the list.
        startEditCategoryIntent.launch(intent)
    }

    override fun showLoading() { showNewProgressDialog(R.string.loading_dialog) }

    override fun hideLoading() {
        dismissNewProgressDialog()
        // This clears both the dialog and the swipe spinner, since a load may have started from
        // either one.
        stopRefreshing()
    }

    override fun createPunchout(): Punchout {
        val punchout = Punchout()
        val pos = IntArray(2)
        // getLocationInWindow fills pos with window coordinates: pos[0] is x and pos[1] is y,
        // giving the top-left corner of the button.
        binding.floatingActionButton.getLocationInWindow(pos)
        punchout.setCircle(true)
        punchout.setHeight(binding.floatingActionButton.measuredHeight)
        punchout.setWidth(binding.floatingActionButton.measuredWidth)
        punchout.setxAxis(pos[0])
        punchout.setyAxis(pos[1])
        return punchout
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves the same as the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showNetworkErrorDialog() {
        showErrorDialog(
            R.string.services_error_title,
            R.string.network_error_message
        ) { finish() }
    }

    override fun showGenericErrorDialog() {
        showErrorDialog(
            R.string.services_error_title,
            R.string.services_offered_error_message
        ) { finish() }
    }

    /**
     * Close cancels the dialog and ends the screen. Call only dismisses it and leaves the next
     * step to the presenter, so the screen stays open.
     */
    override fun showGenericErrorDialog(message: String) {
        val alertDialog = AlertDialog.Builder(this)
            .setTitle(getString(R.string.services_error_title))
            .setMessage(message)
            .setNegativeButton(R.string.close) { dialog, _ ->
                dialog.cancel()
                finish()
            }
            .setPositiveButton(R.string.call) { dialog, _ ->
                dialog.dismiss()
                presenter.onDialogCallButtonClicked()
            }
            .create()
        alertDialog.show()
    }

    override fun stopRefreshing() { binding.swipeContainer.isRefreshing = false }
}
