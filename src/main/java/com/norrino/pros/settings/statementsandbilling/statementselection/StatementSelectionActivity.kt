/*
 * Lists billing cycles for the user to pick from and returns the chosen one to the caller as an
 * activity result. Callers start it through createIntent, passing the start date of the cycle
 * currently selected, which is handed on to the list adapter. onCreate builds the presenter, which
 * loads cycles and calls back onBillingCyclesLoaded; a tapped row sets RESULT_OK with the cycle
 * under SELECTED_BILLING_CYCLE and finishes. Navigating up finishes without setting any result.
 */
package com.norrino.pros.settings.statementsandbilling.statementselection

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.norrino.library.utils.DefaultSchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.activities.ProsBaseActivity
import com.norrino.pros.databinding.ActivityStatementSelectionBinding
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.settings.statementsandbilling.statementdetails.model.LightBillingCycle
import com.norrino.pros.settings.statementsandbilling.statementselection.adapter.StatementSelectionRecyclerViewAdapter

import kotlin.LazyThreadSafetyMode

class StatementSelectionActivity: ProsBaseActivity(), StatementSelectionView {

    private lateinit var presenter: StatementSelectionViewPresenter

    /**
     * Binds the first child of the content frame, so it must first be read only after the layout
     * has been inflated there, as in onCreate after super.onCreate.
     */
    private val binding: ActivityStatementSelectionBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityStatementSelectionBinding.bind(
            (findViewById<ViewGroup>(android.R.id.content)).getChildAt(0)
        )
    }

    companion object {

        const val SELECTED_BILLING_CYCLE = "SELECTED_BILLING_CYCLE"
        const val SELECTED_BILLING_CYCLE_START_DATE_EXTRA = "SELECTED_BILLING_CYCLE_START_DATE_EXTRA"

        @JvmStatic
        fun createIntent(context: Context, selectedBillingCycleStartDate: String?): Intent {
            return Intent(context, StatementSelectionActivity::class.java)
                .putExtra(SELECTED_BILLING_CYCLE_START_DATE_EXTRA, selectedBillingCycleStartDate)
        }
    }

    private var selectedBillingCycleStartDate: String? = null

    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_statement_selection
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws if the activity's theme provides no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        selectedBillingCycleStartDate = intent.getStringExtra(SELECTED_BILLING_CYCLE_START_DATE_EXTRA)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        presenter = DefaultStatementSelectionViewPresenter(
            this,
            ManagerFactory.getInstance().spInfoManager,
            ManagerFactory.getInstance().eventLogger,
            DefaultSchedulerProvider()
        )
        presenter.onViewCreated()
    }

    override fun onBillingCyclesLoaded(billingCycles: List<LightBillingCycle>) {
        // Each load builds a fresh adapter, replacing any list already shown.
        binding.recyclerView.adapter = StatementSelectionRecyclerViewAdapter(billingCycles,
            selectedBillingCycleStartDate) { onBillingCycleSelected(it) }
    }

    override fun onBillingCycleSelected(lightBillingCycle: LightBillingCycle) {
        // The cycle is placed in the result Intent as an extra, which requires LightBillingCycle
        // to be Parcelable or Serializable.
        setResult(Activity.RESULT_OK, Intent().putExtra(SELECTED_BILLING_CYCLE, lightBillingCycle))
        finish()
    }

    override fun showNewProgressDialog() {
        super.showNewProgressDialog(R.string.loading_dialog)
    }

    override fun showBillingCycleErrorDialog() {
        super.showErrorDialog(R.string.billing_cycle_error_title,
            R.string.billing_cycle_error_message)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Both the app's own home id and the platform home id are treated as up navigation.
        if (id == R.id.home || id == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
