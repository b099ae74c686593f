/*
 * Shows the user's service locations as a pull-to-refresh list and acts as the view for a
 * presenter that loads the data and decides where to navigate. The presenter is asked to reload in
 * onResume and on every swipe. Each result arrives in showDataView, which fills the adapter and
 * rebinds the add button to that response. The onboarding flag is read from the launch intent in
 * onCreate, before any data load, because it decides whether showDataView reveals the done button.
 * Error dialogs close the screen when dismissed or cancelled.
 */
package com.norrino.pros.tasksandgeos.view.servicelocations

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.mapbox.geojson.Point
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.baseactivities.view.presenter.ProsBaseBottomNavPresenterActivity
import com.norrino.pros.databinding.ActivityServiceLocationsBinding
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.City
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.CoverageAreaResponse
import com.norrino.pros.tasksandgeos.view.alllocations.AllLocationsActivity
import com.norrino.pros.tasksandgeos.view.editcity.ServiceLocationsEditCityActivity
import com.norrino.pros.tasksandgeos.view.editcityonmap.EditCityOnMapActivity
import com.norrino.pros.utilities.CoachHolder
import com.norrino.pros.utilities.CoachMark
import com.norrino.pros.utilities.CoachMarkManager
import com.norrino.pros.utilities.di.ContextResourceProvider
import com.norrino.pros.utilities.di.PhoneProvider
import com.norrino.pros.utilities.kotlinextensions.toDp
import com.norrino.views.Punchout
import kotlin.LazyThreadSafetyMode

class ServiceLocationsActivity : ProsBaseBottomNavPresenterActivity<ServiceLocationsView, ServiceLocationsPresenter>(), ServiceLocationsView {

    /**
     * Binds to the first child of R.id.container rather than inflating, so it expects the inner
     * layout to sit there already; it is first read in onCreate after super.onCreate.
     */
    private val binding: ActivityServiceLocationsBinding by lazy(LazyThreadSafetyMode.NONE) {
        val parent: ViewGroup = findViewById(R.id.container)
        ActivityServiceLocationsBinding.bind(parent.getChildAt(0))
    }

    private var recyclerViewAdapter: ServiceLocationsRecyclerViewAdapter = ServiceLocationsRecyclerViewAdapter()

    private var isFromOnBoardingTask = false
    /**
     * Computed once in onCreate, so it does not change later even if the task is completed while
     * this screen stays open.
     */
    private var shouldShowOnBoardingTaskDoneButton = false
    private var coachMarkManager: CoachMarkManager? = null

    override fun isFromOnBoardingTask(): Boolean = isFromOnBoardingTask
    override fun setFromOnBoardingTask(isFromOnBoardingTask: Boolean) {
        this.isFromOnBoardingTask = isFromOnBoardingTask
    }

    override val innerContentViewLayoutId: Int = R.layout.activity_service_locations

    override fun createPresenter(intent: Intent): ServiceLocationsPresenter = PresenterFactory
            .getInstance()
            .createServiceLocationsPresenter(ContextResourceProvider(this), PhoneProvider.DefaultPhoneProvider(this))

    override fun createView(): ServiceLocationsView = this

    /**
     * Returns the fixed constant 100, not a value measured from the layout.
     */
    override val staticImageHeight: Int
        get() = ASPECT_RATIO

    override val staticImageWidth: Int
        get() = window.decorView.width.toDp()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.serviceLocationsRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.serviceLocationsRecyclerView.adapter = recyclerViewAdapter

        // Only triggers a reload; the swipe spinner is cleared later through hideLoading or
        // stopRefreshing.
        binding.serviceLocationsSwipeContainer.setOnRefreshListener { presenter.loadData() }

        showUpButton()

        coachMarkManager = presenter.createCoachMarkManager(bottomNavBinding.rootView, bottomNavBinding.coachMarkLayout)

        // A missing extra or a null extras bundle both end up as false here.
        setFromOnBoardingTask(intent.extras?.getBoolean(IS_FROM_ON_BOARDING_TASK) == true)
        // True only when opened from the onboarding task and the presenter reports the task as not
        // yet complete.
        shouldShowOnBoardingTaskDoneButton = isFromOnBoardingTask && !presenter.isOnBoardingTaskComplete()

        presenter.recordScreenMetrics()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume means the list reflects changes made in the edit or add
        // screens this activity starts.
        presenter.loadData()
    }

    override fun showDataView(coverageAreaResponse: CoverageAreaResponse, mapPosition: Point?, callbacks: ServiceLocationsRecyclerViewAdapter.Callbacks) {
        recyclerViewAdapter.setData(coverageAreaResponse, mapPosition, callbacks)
        // The listener is replaced on each load, so the add action always receives the most recent
        // response.
        binding.floatingActionButton.setOnClickListener { presenter.onAddButtonClicked(coverageAreaResponse) }

        // The button is only ever made visible here and is never hidden again.
        if (shouldShowOnBoardingTaskDoneButton) {
            binding.onBoardingTaskDoneButton.setOnClickListener { presenter.completeOnBoardingTask() }
            binding.onBoardingTaskDoneButton.visibility = View.VISIBLE
        }
    }

    override fun taskComplete() {
        finish()
    }

    override fun startEditOnMapActivity(coverageAreaResponse: CoverageAreaResponse) {
        presenter.recordActionMetrics(AnalyticsUserAction.ON_BOARDING_CARD_SERVICE_LOCATIONS_EDIT)
        startActivity(EditCityOnMapActivity.createIntent(this, null, coverageAreaResponse))
    }

    override fun startEditCityActivity(city: City, coverageAreaResponse: CoverageAreaResponse) {
        startActivity(ServiceLocationsEditCityActivity.createIntent(this, city, coverageAreaResponse))
    }

    override fun showLoading() {
        showNewProgressDialog(R.string.loading_dialog)
    }

    override fun hideLoading() {
        dismissNewProgressDialog()
        // Clears both the progress dialog and the swipe spinner, so either way of loading is
        // ended.
        stopRefreshing()
    }

    override fun stopRefreshing() {
        binding.serviceLocationsSwipeContainer.isRefreshing = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var handled = false

        // The toolbar up arrow acts like the back button; any other item goes to the superclass.
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                handled = true
            }
        }
        if (!handled) {
            handled = super.onOptionsItemSelected(item)
        }

        return handled
    }

    override fun showNetworkErrorDialog() {
        // Dismissing this dialog closes the screen.
        showErrorDialog(R.string.locations_error_title, R.string.network_error_message) { finish() }
    }

    override fun showGenericErrorDialog() {
        showErrorDialog(getString(R.string.service_locations_error_message))
    }

    /**
     * Both the close button and cancelling the dialog finish the activity; only the call button
     * keeps it open and passes control to the presenter.
     */
    override fun showErrorDialog(message: String) {
        AlertDialog.Builder(this)
                .setTitle(getString(R.string.locations_error_title))
                .setMessage(message)
                .setNegativeButton(R.string.close) { _, _ -> finish() }
                .setPositiveButton(R.string.call) { _, _ -> presenter.onDialogCallButtonClicked() }
                .setOnCancelListener { finish() }
                .create()
                .show()
    }

    override fun startAllLocationsActivity(coverageAreaResponse: CoverageAreaResponse) {
        startActivity(AllLocationsActivity.createIntent(this, coverageAreaResponse))
    }

    override fun showCoachMarks(onDismiss: () -> Unit) {
        // Waits for a layout pass so the floating button has a measured size and a window position
        // before the punchout is built.
        bottomNavBinding.rootView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                coachMarkManager?.enqueue(CoachHolder.Builder()
                        .setType(CoachMark.UserDismissedServiceLocationsCoachMark)
                        .setLayout(R.layout.coachmark_service_locations)
                        .setPunchoutCreator { createPunchout() }
                        .setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                        .setGotItEvent("Service Locations Coach Mark: Got It")
                        .setDontShowAgainEvent("Service Locations Coach Mark: Don't show again")
                        .setOnDismiss(onDismiss)
                        .build())
                coachMarkManager?.showCoachMarks()
                // Removes itself after the first callback, so the coach mark is enqueued and shown
                // only once per call.
                bottomNavBinding.rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Builds a circular cut-out matching the floating button's measured size, placed at its
     * top-left window coordinates.
     */
    private fun createPunchout(): Punchout {
        val punchout = Punchout()
        val fabLocationOnScreen = IntArray(2)
        // Fills index 0 with x and index 1 with y, in window coordinates.
        binding.floatingActionButton.getLocationInWindow(fabLocationOnScreen)

        punchout.setCircle(true)
        punchout.setHeight(binding.floatingActionButton.measuredHeight)
        punchout.setWidth(binding.floatingActionButton.measuredWidth)
        punchout.setxAxis(fabLocationOnScreen[0])
        punchout.setyAxis(fabLocationOnScreen[1])

        return punchout
    }

    companion object {
        private const val ASPECT_RATIO = 100
        private const val IS_FROM_ON_BOARDING_TASK = "isFromOnBoardingTask"

        /**
         * The onboarding extra defaults to false, so ordinary launches never show the done button.
         */
        fun createIntent(context: Context, isOnBoardingTask: Boolean = false) : Intent = Intent(context, ServiceLocationsActivity::class.java)
                .putExtra(IS_FROM_ON_BOARDING_TASK, isOnBoardingTask)
    }
}
