/*
 * Holds the state of a monthly budget screen as LiveData and keeps it in step with SpInfoManager.
 * fetchTotalBudget loads the spend target and the spend left in the period together, then posts
 * balance, spent, the target and a capped percentage. updateBudget sends a new target and reports
 * the outcome through spendTargetUpdateRequest. Both requests run on the io scheduler, deliver on
 * the ui scheduler, and are held in one CompositeDisposable that is cleared with the ViewModel.
 */
package com.norrino.pros.settings.monthlybudget

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.norrino.library.utils.DefaultSchedulerProvider
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.persistence.entity.SpInfo
import com.norrino.pros.spinfomanager.SpInfoManager

import io.reactivex.disposables.CompositeDisposable

class MonthlyBudgetViewModel(
    private val spInfoManager: SpInfoManager,
    private val segmentAnalyticsLogger: SegmentAnalyticsLogger,
    private val schedulerProvider: SchedulerProvider = DefaultSchedulerProvider()
) : ViewModel() {

    /**
     * Set to true only inside fetchTotalBudget's zip, just before spendTarget is posted.
     */
    var hasFetchedBudget = false
    private val defaultAmount: Long = 100
    val maxAmount = 100000
    val minAmount = 10
    val minBudgetAmount = 200
    val increaseOrDecreaseby = 10

    /**
     * Starts at defaultAmount (100); updateBudget with no argument adds this step to the current
     * target.
     */
    val amount: MutableLiveData<Long> = MutableLiveData(defaultAmount)
    val balance: MutableLiveData<Double> = MutableLiveData(0.0)
    val spent: MutableLiveData<Double> = MutableLiveData(0.0)
    var spendTarget: MutableLiveData<Long> = MutableLiveData(0)
    var percentageSpent: MutableLiveData<Int> = MutableLiveData(0)
    val spendTargetUpdateRequest = MutableLiveData<Boolean?>(null)

    private val compositeDisposable = CompositeDisposable()
    /**
     * Read once at construction; every request reuses its entity id and hash.
     */
    private var spInfo: SpInfo = spInfoManager.requireSpInfo()

    fun calculatePercentageUsed(budget: Long) {
        // Uses amount, not spent, against the given budget, e.g. 100 / 200 gives 50, while 100 /
        // 50 gives 200 and is capped to 100 below.
        val spentPercent = ((amount.value ?: 0).toDouble() / budget * 100).toInt()
        percentageSpent?.postValue(if (spentPercent <= 100) spentPercent else 100)
    }

    fun fetchTotalBudget() {

        compositeDisposable.add(
            spInfoManager.getSpendTarget(
                spInfo.entityId,
                spInfo.entityHash
            ).zipWith(
                spInfoManager.getSpendLeftInPeroid(spInfo.entityId)
            ) { spendTargetResult, spendLeftInPeroidResult ->
                val totalSpendTarget = spendTargetResult.totalSpendTarget
                // A null spend left counts as 0, so spent equals the whole target; e.g. target
                // 1000 with 250 left gives 750.
                val totalSpentSoFar = totalSpendTarget - (spendLeftInPeroidResult.spendLeftInPeriod
                    ?: 0.0)
                balance?.postValue(spendLeftInPeroidResult.spendLeftInPeriod)
                spent?.postValue(totalSpentSoFar)
                calculatePercentageUsed(totalSpendTarget)
                hasFetchedBudget = true
                spendTarget.postValue(totalSpendTarget)
            }.subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                }, {
                })
        )
    }

    // if no budget passed, it means we're increasing or decreasing  the amount
    fun updateBudget(newBudget: Long? = null) {
        // Clears the previous outcome so observers see only this request's true or false.
        spendTargetUpdateRequest.postValue(null)
        // With no argument the step is added, e.g. target 500 plus amount 100 gives 600.
        val newAmount = newBudget
            ?: (spendTarget?.value ?: 0) + (amount?.value ?: 0)
        compositeDisposable.add(
            spInfoManager.updateSpendTarget(
                spInfo.entityId,
                spInfo.entityHash,
                spInfo.emailAddress,
                newAmount
            ).subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    spendTarget.postValue(newAmount)
                    calculatePercentageUsed(newAmount)
                    spendTargetUpdateRequest.postValue(true)
                }, {
                    // Any failure reports false, and spendTarget keeps its old value.
                    spendTargetUpdateRequest.postValue(false)
                })
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes pending requests so none post into LiveData after the ViewModel is gone.
        compositeDisposable.clear()
    }
}
