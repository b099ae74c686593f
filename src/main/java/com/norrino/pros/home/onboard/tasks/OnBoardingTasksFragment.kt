/*
 * Shows the onboarding task cards in a vertical list, driven by a view model scoped to the hosting
 * activity. The view model's item stream refills the adapter and logs a screen analytics event
 * naming the pie-chart cards, while a separate stream removes single tasks from the adapter. When
 * a card starts an activity, the view model is told which item and button it is for, and the
 * activity's OK flag is sent back to it.
 */
package com.norrino.pros.home.onboard.tasks

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.home.HomeScreenDisplayMetric
import com.norrino.pros.databinding.FragmentOnBoardingTasksBinding
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.mvvm.MvvmFactory
import com.norrino.pros.utilities.kotlinextensions.OverridableLazy
import com.norrino.pros.utilities.kotlinextensions.isOk
import com.norrino.pros.utilities.kotlinextensions.viewBinding

class OnBoardingTasksFragment : Fragment(R.layout.fragment_on_boarding_tasks) {

    // Shared with the hosting activity
    val viewModel: OnBoardingTasksViewModel by OverridableLazy(activityViewModels<OnBoardingTasksViewModel> { MvvmFactory() })
    private val binding: FragmentOnBoardingTasksBinding by viewBinding(FragmentOnBoardingTasksBinding::bind)

    /**
     * Created as a property initializer so registration happens while the fragment is constructed,
     * which the Activity Result API requires; it reports only whether the result code was OK.
     */
    private val activityCallback = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.onItemResult(it.isOk)
    }

    /**
     * The view model is told about the item and the optional button before the launch, so it
     * already knows the task when onItemResult later fires.
     */
    private val startOnboardingIntent = { onboardingTaskItem: OnBoardingTaskItem, intent: Intent, buttonItem: OnBoardingTaskButtonsItem.ButtonItem? ->
        viewModel.onLaunchIntentForItem(onboardingTaskItem, buttonItem)
        activityCallback.launch(intent)
    }

    private val onBoardingTasksAdapter = OnBoardingTasksAdapter(startOnboardingIntent)

    companion object {
        fun newInstance(): OnBoardingTasksFragment = OnBoardingTasksFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        viewModel.onBoardingTaskItems.observe(viewLifecycleOwner) { items ->
            onBoardingTasksAdapter.updateTasks(items)
            // Joins the names of the pie-chart items with spaces; for example, items named a and b
            // give "a b".
            val piecharts = items.filter { it.type == OnBoardingTaskItem.Type.PIECHART }.joinToString(separator = " ", transform = {
                it.name
            })
            // This runs on every emission of the list, so each refresh logs another display
            // metric.
            recordScreenMetrics(mutableMapOf("onboardingCardDisplayed" to getString(R.string.yes)), piecharts)
        }

        viewModel.onBoardingTasksToRemove.observe(viewLifecycleOwner) { tasksToRemove ->
            onBoardingTasksAdapter.removeTasks(tasksToRemove)
        }

        binding.onBoardingTaskRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = onBoardingTasksAdapter
        }
    }

    private fun recordScreenMetrics(additionalProperties: MutableMap<String, Any>, tasks: String) {
        // The only caller always puts this key in the map, so the location here is
        // ONBOARDING_DISPLAYED; HOME is reached only if the key is missing.
        val location = if (additionalProperties.containsKey("onboardingCardDisplayed")) {
            AnalyticsScreenLocation.ONBOARDING_DISPLAYED
        } else AnalyticsScreenLocation.HOME
        // This writes into the caller's map.
        additionalProperties["cardsDisplayed"] = tasks
        viewModel.logScreenAnalyticsSegment(
                HomeScreenDisplayMetric(
                        ManagerFactory.Util.getInstance().spInfoManager.requireSpInfo().entityId,
                        location
                ).apply {
                    // If properties is null, the extra properties are silently dropped.
                    properties?.putAll(additionalProperties)
                }
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from an activity started through
        // activityCallback.
        viewModel.initialize()
    }
}
