/*
 * Runs the lead search screen as the view half of a presenter pair: the activity passes resume,
 * pause and typed queries to SearchLeadsPresenter and draws whatever the presenter sends back
 * through SearchLeadsView. A query reaches the presenter through an ACTION_SEARCH intent, which
 * setUpRecyclerView reads. That intent comes either from the toolbar SearchView or from saved
 * state rebuilt in onCreate. Lead rows open detail screens. Returning from the standard lead
 * details screen either patches that row in place or asks the presenter to reload it.
 */
package com.norrino.pros.leads.search

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBasePresenterActivity
import com.norrino.pros.data.PipelineLead
import com.norrino.pros.databinding.ActivityPipelineLeadSearchBinding
import com.norrino.pros.leaddetails.LeadDetailsActivity2
import com.norrino.pros.leaddetails.views.opportunityleaddetailsview.OpportunityLeadDetailsActivity
import com.norrino.pros.leads.pipeline.adapter.PipelineSearchLeadRVAdapter
import com.norrino.pros.messaging.v2.ui.ProMessageThreadActivity
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.utilities.di.ContextResourceProvider
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.visible

class SearchLeadsActivity : ProsBasePresenterActivity<SearchLeadsView, SearchLeadsPresenter>(), SearchLeadsView {
    companion object {
        private const val SEARCH_QUERY_KEY = "SEARCH_QUERY_KEY"
        /**
         * Request code for the lead details screen; onActivityResult matches on it to decide
         * whether to patch or reload the clicked lead.
         */
        private const val LEAD_DETAILS_RESULT_CODE = 99
        /**
         * Extra under which the details screen may return the edited PipelineLead.
         */
        private const val LEAD_UPDATED_EXTRA = "LEAD_UPDATED_EXTRA"

        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, SearchLeadsActivity::class.java)
    }

    /**
     * Last query sent to the presenter; it is saved across recreation and shown in the no-results
     * message.
     */
    private var searchQuery: String? = null
    /**
     * Binds the first child of the content frame, so it must not be touched before the layout is
     * set; the lazy skips locking, so read it only on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPipelineLeadSearchBinding.bind(
                findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }
    /**
     * Null until setUpRecyclerView runs, so the view methods use safe calls and do nothing before
     * then.
     */
    private var adapter: PipelineSearchLeadRVAdapter? = null
    /**
     * Set when a saved query is restored, so the next options menu build puts that text back into
     * the SearchView.
     */
    private var resetSearchView = false
    /**
     * Id of the last lead opened for details; 0 means none, which turns off the reload fallback in
     * onActivityResult.
     */
    private var clickedLeadId: Long = 0

    override fun createPresenter(intent: Intent): SearchLeadsPresenter =
            PresenterFactory.getInstance().getSearchLeadsPresenter(ContextResourceProvider(this))

    override fun createView(): SearchLeadsView = this

    override fun getContentViewLayoutId(): Int = R.layout.activity_pipeline_lead_search

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Rebuilding the intent as an ACTION_SEARCH that carries the saved query makes
        // setUpRecyclerView run the search again after recreation. A null or empty saved query, as
        // when nothing was searched, leaves the intent untouched.
        if (savedInstanceState != null && savedInstanceState.containsKey(SEARCH_QUERY_KEY)) {
            val query = savedInstanceState.getString(SEARCH_QUERY_KEY) ?: ""
            if (query.isNotEmpty()) {
                searchQuery = query
                intent.action = Intent.ACTION_SEARCH
                intent.putExtra(SearchManager.QUERY, searchQuery)
                resetSearchView = true
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later reads of intent, as in setUpRecyclerView, see
        // the newest search rather than the one that first launched the activity.
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        presenter.onViewResumed()
    }

    override fun onPause() {
        super.onPause()
        presenter.onViewPaused()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // searchQuery may be null here; onCreate then reads it back as empty and skips restoring.
        outState.putString(SEARCH_QUERY_KEY, searchQuery)
        super.onSaveInstanceState(outState)
    }

    override fun setUpRecyclerView() {
        val context: Context = this
        val layoutManager =
                LinearLayoutManager(context).apply { orientation = LinearLayoutManager.VERTICAL }
        binding.leadsRecyclerview.layoutManager = layoutManager
        // Starts with an empty list and passes the presenter as the click handler, so row taps go
        // straight to the presenter.
        adapter = PipelineSearchLeadRVAdapter(ArrayList(), presenter)
        val dividerItemDecoration =
                DividerItemDecoration(context, layoutManager.orientation)
        // If the divider drawable can't be loaded, the decoration keeps its default divider.
        AppCompatResources.getDrawable(context, R.drawable.divider_gray_full_width)?.let {
            dividerItemDecoration.setDrawable(it)
        }
        binding.leadsRecyclerview.addItemDecoration(
                dividerItemDecoration
        )
        binding.leadsRecyclerview.adapter = adapter

        // Only a search intent runs a query; a plain launch from createIntent shows an empty list
        // until the user submits one.
        if (Intent.ACTION_SEARCH == intent.action) {
            searchQuery =
                    intent.getStringExtra(SearchManager.QUERY)
            presenter.searchForLeads(searchQuery ?: "")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.lead_search_menu, menu)

        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchMenuItem = menu.findItem(R.id.lead_search_menu_item)
        val searchView = (searchMenuItem.actionView as SearchView).apply {
            // Pointing the searchable info at this activity's own component makes submitted
            // queries come back here as ACTION_SEARCH intents.
            setSearchableInfo(searchManager.getSearchableInfo(componentName))

            // Shows the search field expanded rather than as an icon.
            isIconified = false
        }
        val searchEditText =
                searchView.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
        searchEditText.setHintTextColor(ContextCompat.getColor(searchView.context, R.color.gray_6))
        searchEditText.typeface = ResourcesCompat.getFont(searchView.context, R.font.national_regular)
        // The close button only clears the current query
        val closeButton = searchView.findViewById<View>(androidx.appcompat.R.id.search_close_btn)
        // With an empty query the tap does nothing, so the view never collapses; setQuery with
        // submit false clears the text without starting a search.
        closeButton?.setOnClickListener {
            val query = searchView.query
            if (query.isNotEmpty()) {
                searchView.setQuery("", false)
            }
        }
        // Restores the saved query text once, with submit false so no second search fires, and
        // clears focus. Resetting the flag keeps later menu rebuilds from overwriting what the
        // user has typed since.
        if (resetSearchView) {
            resetSearchView = false
            searchView.setQuery(searchQuery, false)
            searchView.clearFocus()
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow acts like back and returns to whatever screen opened the search.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    // SEARCH LEADS VIEW METHODS.
    override fun leadSearchResults(pipelineLeads: List<PipelineLead>) {
        adapter?.swapLeadsDataSet(pipelineLeads)
    }

    /**
     * This method, searchReturnedNoResults and showLoadingLeadsProgressBar toggle the same four
     * views, so the progress bar and the no-results block never show together.
     */
    override fun hideEmptyStateView() {
        with(binding) {
            loadingLeadsProgressBar.gone()
            emptyStateLayout.gone()
            noResultsInstructionsTv.gone()
            noResultsTv.gone()
        }
    }

    override fun searchReturnedNoResults() {
        with(binding) {
            loadingLeadsProgressBar.gone()
            noResultsInstructionsTv.visible()
            noResultsTv.visible()
            emptyStateLayout.visible()
            // searchQuery fills the message's placeholder, so the message names the query last
            // read from the intent.
            noResultsTv.text = getString(R.string.no_results_found_for_search, searchQuery)
        }
    }

    override fun showLoadingLeadsProgressBar() {
        with(binding) {
            noResultsInstructionsTv.gone()
            noResultsTv.gone()
            emptyStateLayout.gone()
            loadingLeadsProgressBar.visible()
        }
    }

    override fun startLeadDetailsActivityForLead(leadId: Long) {
        // Remembered so onActivityResult can reload this lead when the details screen returns no
        // data.
        clickedLeadId = leadId
        LeadDetailsActivity2.createIntent(this, leadId).apply {
            startActivityForResult(this, LEAD_DETAILS_RESULT_CODE)
        }
    }

    override fun startOpportunityLeadDetailsActivityForLead(leadId: Int) {
        // Opportunity leads take an Int id and start without a request code, so nothing is
        // refreshed when they return.
        startActivity(OpportunityLeadDetailsActivity.createIntent(leadId, this))
    }

    override fun updateLead(lead: PipelineLead) {
        adapter?.updateLead(lead)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // With data, only a PipelineLead stored under LEAD_UPDATED_EXTRA updates the row, and data
        // without it changes nothing. Without data, the presenter reloads the clicked lead by id.
        // Both branches run whatever the result code is.
        if (requestCode == LEAD_DETAILS_RESULT_CODE && data != null) {
            (data.getSerializableExtra(LEAD_UPDATED_EXTRA) as? PipelineLead)?.apply {
                adapter?.updateLead(this)
            }

        } else if (requestCode == LEAD_DETAILS_RESULT_CODE) {
            //reload the lead
            if (clickedLeadId != 0L) {
                presenter.loadLead(clickedLeadId)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun startChatActivity(spLead: PipelineLead) {
        // channelSid must be non-null here; a null value throws before the chat screen starts.
        startActivity(ProMessageThreadActivity.createChatIntent(this, spLead.channelSid!!))
    }

    override fun showMessageLoadFailedDialog() {
        showErrorDialog(R.string.something_went_wrong, R.string.problem_loading_messages)
    }

    override fun showLoadingMessages() {
        // Shown while messages load; dismissLoadingMessages closes it.
        showLoadingDialog(R.string.loading_messages)
    }

    override fun dismissLoadingMessages() {
        dismissLoadingDialog()
    }
}
