/*
 * Shows a list of statement filters and returns the one the user picks to the activity that
 * launched it. Callers build the launch intent with createIntent, which stores the current
 * filter's ordinal under SELECTED_FILTER. onCreate turns that ordinal back into a
 * STATEMENT_ITEM_TYPE and hands it to the adapter, which reports taps through onFilterClicked.
 * That callback puts the chosen ordinal in a result intent with RESULT_OK and finishes, while
 * leaving through the home button finishes with no result set.
 */
package com.norrino.pros.settings.statementsandbilling.statementdetailsfilter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrino.pros.R
import com.norrino.pros.activities.ProsBaseActivity
import com.norrino.pros.databinding.ActivityStatementSelectionBinding
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.settings.statementsandbilling.statementdetails.adapter.StatementDetailsRecyclerViewAdapter.STATEMENT_ITEM_TYPE
import com.norrino.pros.settings.statementsandbilling.statementdetailsfilter.adapter.StatementFilterRecyclerViewAdapter
import com.norrino.pros.settings.statementsandbilling.statementselection.DefaultStatementFilterViewPresenter
import com.norrino.pros.settings.statementsandbilling.statementselection.StatementFilterView
import com.norrino.pros.settings.statementsandbilling.statementselection.StatementFilterViewPresenter

class StatementFilterActivity : ProsBaseActivity(), StatementFilterView, StatementFilterRecyclerViewAdapter.Callbacks {

    override fun getContentViewLayoutId(): Int = R.layout.activity_statement_selection

    private var presenter: StatementFilterViewPresenter? = null

    // Binds to the first child of the content view set by the base activity
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityStatementSelectionBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0)) }

    private lateinit var selectedFilter: STATEMENT_ITEM_TYPE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra gives ordinal 0, the first enum constant; an ordinal outside values()
        // throws ArrayIndexOutOfBoundsException.
        selectedFilter = STATEMENT_ITEM_TYPE.values()[(intent.getIntExtra(SELECTED_FILTER, 0))]

        // The !! throws if the activity's theme provides no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        presenter = DefaultStatementFilterViewPresenter(ManagerFactory.getInstance().eventLogger)
        presenter?.onViewCreated()

        binding.recyclerView.adapter = StatementFilterRecyclerViewAdapter(this, selectedFilter)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Both the app's R.id.home and the platform's android.R.id.home close the screen
            // without setting a result.
            R.id.home, android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onFilterClicked(filter: STATEMENT_ITEM_TYPE) {
        val resultIntent = Intent().apply {
            // The ordinal is read back with values()[ordinal], as in onCreate, so reordering the
            // enum constants changes which filter a stored number means.
            putExtra(SELECTED_FILTER, filter.ordinal)
        }

        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    companion object {

        const val SELECTED_FILTER = "SELECTED_FILTER"

        @JvmStatic
        fun createIntent(context: Context, currentFilter: STATEMENT_ITEM_TYPE): Intent {
            return Intent(context, StatementFilterActivity::class.java).putExtra(SELECTED_FILTER, currentFilter.ordinal)
        }
    }
}
