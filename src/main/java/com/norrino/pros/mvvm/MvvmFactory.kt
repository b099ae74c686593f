/*
 * Builds ViewModels for ViewModelProvider by matching the requested class exactly and passing in
 * dependencies read from ManagerFactory.Util.getInstance(); any unlisted class throws
 * IllegalArgumentException.
 */
package com.norrino.pros.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norrino.library.utils.DefaultSchedulerProvider
import com.norrino.pros.home.onboard.tasks.OnBoardingTasksViewModel
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.settings.monthlybudget.MonthlyBudgetViewModel
import com.norrino.pros.utilities.DefaultCoroutineProvider

/**
 * Covers the `as T` cast on the when result, which holds because each branch builds the very class
 * it matched.
 */
@Suppress("UNCHECKED_CAST")
class MvvmFactory : ViewModelProvider.Factory {

    /**
     * A getter, not a stored value, so each read calls getInstance() again.
     */
    private val factory: ManagerFactory
        get() = ManagerFactory.Util.getInstance()

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // Uses equality, not isAssignableFrom, so a subclass falls through to the exception.
            modelClass == MonthlyBudgetViewModel::class.java ->
                MonthlyBudgetViewModel(
                    factory.spInfoManager,
                    factory.segmentAnalyticsLogger
                )

            // Fresh scheduler and coroutine providers are made for each ViewModel created.
            modelClass == OnBoardingTasksViewModel::class.java ->
                OnBoardingTasksViewModel(
                    factory.spInfoManager,
                    factory.representativeManager,
                    factory.onBoardingCardManager,
                    factory.reviewsManager,
                    factory.appKeyValueStore,
                    factory.oldApplicationSharedPrefs,
                    factory.eventLogger,
                    DefaultSchedulerProvider(),
                    DefaultCoroutineProvider(),
                    segmentAnalyticsLogger = factory.segmentAnalyticsLogger
                )

            else -> throw IllegalArgumentException(
                "Unknown ViewModel: $modelClass - Please check if the ViewModel has been added to MvvmFactory.kt"
            )
        } as T
    }
}
