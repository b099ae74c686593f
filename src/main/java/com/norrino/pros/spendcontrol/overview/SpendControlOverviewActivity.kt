/*
 * Shows spend figures for a week and a month, with a pie chart of leads against opportunities, and
 * lets the user pause or resume leads, call support or open billing. The activity acts as its own
 * SpendControlOverviewView. Button clicks go to the presenter, which calls back into the view
 * methods to fill the screen, swap the pause and resume controls, and show dialogs. The layout
 * binding is created lazily from the container's first child. It is first used in onCreate, after
 * super.onCreate has run. Loading and content are shown by showInitialLoading and showContent.
 */
package com.norrino.pros.spendcontrol.overview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw

import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBaseBottomNavPresenterActivity
import com.norrino.pros.databinding.ActivitySpendControlOverviewBinding
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.settings.statementsandbilling.billingsummary.BillingSummaryActivity
import com.norrino.pros.utilities.di.PhoneProvider
import com.norrino.pros.utilities.kotlinextensions.coerceToInt
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.tint
import com.norrino.pros.utilities.kotlinextensions.toPx
import com.norrino.pros.utilities.kotlinextensions.visible
import com.norrino.pros.views.PieChartView.Companion.SliceData

import kotlin.LazyThreadSafetyMode

class SpendControlOverviewActivity :
    ProsBaseBottomNavPresenterActivity<SpendControlOverviewView, SpendControlOverviewPresenter>(),
    SpendControlOverviewView {

    // The layout is inflated by the base activity as the first child of its container
    private val binding: ActivitySpendControlOverviewBinding by lazy(LazyThreadSafetyMode.NONE) {
        // Lazy with NONE takes no lock, so the first access builds the binding from whatever view
        // is the container's first child at that moment.
        ActivitySpendControlOverviewBinding.bind(findViewById<ViewGroup>(R.id.container).getChildAt(0))
    }

    /**
     * Built when the activity object is constructed, holding this activity as its context.
     */
    private val phoneProvider = PhoneProvider.DefaultPhoneProvider(this)

    companion object {

        private const val IS_FROM_PUSH_NOTIFICATION = "IS_FROM_PUSH_NOTIFICATION"

        fun createIntent(context: Context) =
            Intent(context, SpendControlOverviewActivity::class.java)

        // CLEAR_TOP clears any activities above an existing instance in the task, and NEW_TASK
        // lets the intent start from a context that is not an activity.
        fun createIntentFromPushNotification(context: Context): Intent {
            return createIntent(context).putExtra(IS_FROM_PUSH_NOTIFICATION, true)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    override val innerContentViewLayoutId =
        R.layout.activity_spend_control_overview

    /**
     * super.onCreate must come first, because the binding reads the container's child and the
     * click listeners reach the presenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showUpButton()

        with(binding) {

            scPauseLeadsButton.setOnClickListener {
                presenter.onPauseClicked()
            }

            scResumeLeadsButton.setOnClickListener {
                presenter.onResumeClicked()
            }

            scCallButton.setOnClickListener {
                presenter.onCallClicked()
            }

            scViewStatement.setOnClickListener {
                presenter.onViewBillingClicked()
            }
        }

        // The extra defaults to false, so an intent from plain createIntent never reaches this
        // presenter callback.
        if (intent.getBooleanExtra(IS_FROM_PUSH_NOTIFICATION, false)) {
            presenter.onOpenedFromPushNotification()
        }
    }

    /**
     * The launching intent is ignored; the presenter comes from the shared factory.
     */
    override fun createPresenter(intent: Intent): SpendControlOverviewPresenter =
        PresenterFactory.getInstance().getSpendControlOverviewPresenter()

    override fun createView(): SpendControlOverviewView = this

    /**
     * The home item is the up arrow enabled by showUpButton; any other item goes to the base
     * class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            navigateToBack()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Pause and resume are mutually exclusive states: this shows the pause button, whose label
     * includes the until text, and hides the resume button.
     */
    override fun showPauseButton(until: String) {
        with(binding) {
            scPauseResumePrompt.text = getString(R.string.sc_pause_leads_prompt)

            with(scPauseLeadsButton) {
                text = resources.getString(R.string.sc_pause_leads_button, until)

                visible()
            }

            scResumeLeadsButton.gone()
        }
    }

    /**
     * Mirror of showPauseButton: the scheduled text goes into the prompt, and only the resume
     * button stays visible.
     */
    override fun showResumeButton(scheduled: String) {
        with(binding) {
            scPauseResumePrompt.text =
                getString(R.string.sc_resume_leads_prompt, scheduled)

            scResumeLeadsButton.visible()

            scPauseLeadsButton.gone()
        }
    }

    override fun showLoadingDialog() {
        showLoadingDialog(R.string.loading_dialog)
    }

    override fun hideLoadingDialog() {
        dismissLoadingDialog()
    }

    /**
     * Paired with showContent, which reverses these two visibilities.
     */
    override fun showInitialLoading() {
        with(binding) {
            scLoading.visible()
            scContent.gone()
        }
    }

    override fun showContent() {
        with(binding) {
            val views = listOf(
                scActionsContainer,
                scMonthContainer,
                scViewStatement
            )

            // doOnPreDraw sets the start state just before the first frame drawn after scContent
            // becomes visible, so the views never flash at their final position. Each view starts
            // 20dp lower and transparent, then animates into place over 400ms. The delays are
            // staggered: index 0 waits 100ms, index 1 waits 200ms and index 2 waits 300ms.
            views.forEachIndexed { index, view ->
                view.doOnPreDraw {
                    view.translationY = 20.toPx().toFloat()
                    view.alpha = 0f
                    view.animate()
                        .setStartDelay((index + 1) * 100L)
                        .translationY(0f)
                        .alpha(1f)
                        .setDuration(400)
                        .setInterpolator(DecelerateInterpolator())
                }
            }

            scLoading.gone()
            scContent.visible()
        }
    }

    /**
     * Cannot be dismissed by tapping outside. The close button has no listener, so it only
     * dismisses the dialog.
     */
    override fun informPaused(until: String) {
        AlertDialog.Builder(this)
            .setTitle(R.string.sc_leads_paused_title)
            .setMessage(getString(R.string.sc_leads_paused_message, until))
            .setCancelable(false)
            .setPositiveButton(R.string.close, null)
            .show()
    }

    /**
     * The message is a string resource id. Because the dialog is not cancelable, the user must
     * pick retry or cancel, and each runs the presenter's matching callback.
     */
    override fun showPauseResumeError(message: Int, onRetry: () -> Unit, onCancel: () -> Unit) {
        AlertDialog.Builder(this)
            .setTitle(R.string.error)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.retry) { _, _ -> onRetry() }
            .setNegativeButton(R.string.cancel) { _, _ -> onCancel() }
            .show()
    }

    /**
     * Same shape as showPauseResumeError, but with a fixed loading-error message and no title.
     */
    override fun showError(onRetry: () -> Unit, onCancel: () -> Unit) {
        AlertDialog.Builder(this)
            .setMessage(R.string.sc_error_loading)
            .setCancelable(false)
            .setPositiveButton(R.string.retry) { _, _ -> onRetry() }
            .setNegativeButton(R.string.cancel) { _, _ -> onCancel() }
            .show()
    }

    override fun callCustomerSupport() {
        phoneProvider.dialNeedHelpContactUs()
    }

    /**
     * The entity id is read at click time rather than cached, and it is passed to the billing
     * summary intent.
     */
    override fun navigateToBillingStatement() {
        val spId =
            ManagerFactory.getInstance().spInfoManager.requireSpInfo().entityId
        startActivity(BillingSummaryActivity.createIntent(this, spId))
    }

    override fun setWeekData(
        from: String,
        leadCount: Long,
        leadCost: String,
        oppCount: Long,
        oppCost: String,
        totalCost: String,
        leadsWeight: Long,
        oppsWeight: Long,
    ) {
        with(binding) {

            // The branches choose the slices. If both weights are 0, there are no slices and both
            // legend dots are tinted gray. If one weight is 0, only the other gets a slice; for
            // example, leads 5 and opps 0 gives one lead-colored slice of weight 5. Otherwise both
            // slices are drawn, leads first.
            val slices = if (leadsWeight + oppsWeight == 0L) {
                scLeadsDot.tint(R.color.gray2)
                scOpportunitiesDot.tint(R.color.gray2)
                emptyList()
            } else if (leadsWeight == 0L) {
                listOf(
                    SliceData(
                        color = ContextCompat.getColor(
                            this@SpendControlOverviewActivity,
                            R.color.spend_control_piechart_opps
                        ),
                        weight = oppsWeight
                    ),
                )
            } else if (oppsWeight == 0L) {
                listOf(
                    SliceData(
                        color = ContextCompat.getColor(
                            this@SpendControlOverviewActivity,
                            R.color.spend_control_piechart_leads
                        ),
                        weight = leadsWeight
                    ),
                )
            } else {
                listOf(
                    SliceData(
                        color = ContextCompat.getColor(
                            this@SpendControlOverviewActivity,
                            R.color.spend_control_piechart_leads
                        ),
                        weight = leadsWeight
                    ),
                    SliceData(
                        color = ContextCompat.getColor(
                            this@SpendControlOverviewActivity,
                            R.color.spend_control_piechart_opps
                        ),
                        weight = oppsWeight,
                    ),
                )
            }

            scPieChart.setData(data = slices, animate = true)

            scThisWeekDateRange.text = getString(R.string.sc_week_date, from)

            // getQuantityString picks the plural form from an Int, so the Long count goes through
            // coerceToInt for that choice, while the full Long is used as the format argument.
            scWeekLeadsCountText.text = resources.getQuantityString(
                R.plurals.sc_leads_count,
                leadCount.coerceToInt(),
                leadCount,
            )
            scWeekLeadsCostText.text = leadCost

            scWeekOpportunitiesCountText.text = resources.getQuantityString(
                R.plurals.sc_opportunities_count,
                oppCount.coerceToInt(),
                oppCount,
            )
            scWeekOpportunitiesCostText.text = oppCost

            scWeekTotalCostText.text = totalCost
        }
    }

    /**
     * Fills the month section the same way as the week section, but without a pie chart or legend
     * tinting.
     */
    override fun setMonthData(
        from: String,
        leadCount: Long,
        leadCost: String,
        oppCount: Long,
        oppCost: String,
        totalCost: String,
    ) {
        with(binding) {
            scThisMonthDateRange.text = getString(R.string.sc_month_date, from)
            scMonthLeadsCountText.text = resources.getQuantityString(
                R.plurals.sc_leads_count,
                leadCount.coerceToInt(),
                leadCount
            )
            scMonthLeadsCostText.text = leadCost
            scMonthOpportunitiesCountText.text = resources.getQuantityString(
                R.plurals.sc_opportunities_count,
                oppCount.coerceToInt(),
                oppCount
            )
            scMonthOpportunitiesCostText.text = oppCost
            scMonthTotalCostText.text = totalCost
        }
    }
}
