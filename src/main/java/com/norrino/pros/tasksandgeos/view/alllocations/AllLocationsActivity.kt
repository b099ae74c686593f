/*
 * Lists the cities of a coverage area passed in the launching intent, lets the user filter them
 * through the platform search framework, and opens an edit screen for a tapped city. A city click
 * goes from the adapter callback to the presenter, which calls back startEditCityActivity; when
 * that screen returns with request code 0, the presenter reloads and hands fresh data to
 * showDataView. A search comes in as an ACTION_SEARCH intent in onCreate or onNewIntent. The query
 * text and the isInSearchResults flag are shared by handleIntent, onCreateOptionsMenu and
 * onBackPressed, so a search hides the search menu, and Back first clears the filter before it can
 * finish.
 */
package com.norrino.pros.tasksandgeos.view.alllocations

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.text.HtmlCompat
import androidx.core.view.MenuItemCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBaseBottomNavPresenterActivity
import com.norrino.pros.databinding.ActivityAllLocationsBinding
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.City
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.CoverageAreaResponse
import com.norrino.pros.tasksandgeos.view.editcity.ServiceLocationsEditCityActivity
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.visible
import timber.log.Timber

class AllLocationsActivity :
    ProsBaseBottomNavPresenterActivity<AllLocationsView, AllLocationsPresenter>(), AllLocationsView {

    companion object {
        const val COVERAGE_AREA_RESPONSE_EXTRA = "COVERAGE_AREA_RESPONSE_EXTRA"

        /**
         * onCreate casts this extra without a null check, so every launch must carry it.
         */
        fun createIntent(context: Context, coverageAreaResponse: CoverageAreaResponse): Intent {
            return Intent(context, AllLocationsActivity::class.java)
                .putExtra(COVERAGE_AREA_RESPONSE_EXTRA, coverageAreaResponse)
        }
    }

    private lateinit var recyclerViewAdapter: AllLocationsRecyclerViewAdapter
    private lateinit var searchMenu: MenuItem
    private lateinit var searchView: SearchView
    // The inner content layout is the first child of the base activity's container
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAllLocationsBinding.bind(findViewById<ViewGroup>(R.id.container).getChildAt(0))
    }
    /**
     * True while the list is filtered; it keeps the search item hidden and makes Back clear the
     * filter instead of finishing.
     */
    private var isInSearchResults = false
    private lateinit var coverageAreaResponse: CoverageAreaResponse
    /**
     * Current filter text, where empty means unfiltered; showDataView passes it again so reloaded
     * data keeps the same filter.
     */
    private var query: String = ""

    override val innerContentViewLayoutId: Int = R.layout.activity_all_locations

    override fun createPresenter(intent: Intent): AllLocationsPresenter {
        return PresenterFactory.getInstance().createAllLocationViewPresenter()
    }

    override fun createView(): AllLocationsView {
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra or one of another type makes this cast throw.
        coverageAreaResponse = intent.getSerializableExtra(COVERAGE_AREA_RESPONSE_EXTRA) as CoverageAreaResponse
        recyclerViewAdapter = AllLocationsRecyclerViewAdapter(coverageAreaResponse, object : AllLocationsRecyclerViewAdapter.Callbacks {
            override fun onCityClicked(city: City, coverageAreaResponse: CoverageAreaResponse) {
                presenter.onUserClickedCity(city, coverageAreaResponse)
            }
        })
        binding.allLocationsRecyclerView.run {
            layoutManager = LinearLayoutManager(this@AllLocationsActivity)
            adapter = recyclerViewAdapter
        }

        showUpButton()

        // Verify the intent and search for the query
        handleIntent(intent)
    }

    /**
     * setIntent is not called, so the intent property keeps the original launch intent with the
     * coverage extra.
     */
    override fun onNewIntent(intent: Intent) {
        // handle the intent behavior
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        // check to see if we're doing a search, and get the query
        if (Intent.ACTION_SEARCH == intent.action) {
            presenter.onUserClickedSearch()
            // A missing query extra becomes an empty string.
            query = intent.getStringExtra(SearchManager.QUERY) ?: ""
            // update list data to show results that match query
            recyclerViewAdapter.setQuery(query)
            // For example, the query "Austin" gives the all-services label followed by ": Austin".
            title = getString(R.string.all_services_label) + ": " +query
            isInSearchResults = true

            // When handleIntent runs from onCreate, the menu may not exist yet; in that case
            // onCreateOptionsMenu hides it later by reading isInSearchResults.
            if (::searchMenu.isInitialized) {
                searchMenu.isVisible = false
                searchView.gone()
                MenuItemCompat.collapseActionView(searchMenu)
            }
        }
    }

    /**
     * Search intents started from this activity get the coverage response attached, so the
     * receiving activity can pass the onCreate cast.
     */
    override fun startActivity(intent: Intent) {
        // pass the city/state list to the search activity to be used as searchable data
        if (Intent.ACTION_SEARCH == intent.action) {
            intent.putExtra(COVERAGE_AREA_RESPONSE_EXTRA, coverageAreaResponse)
        }
        super.startActivity(intent)
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Get the SearchView and set the searchable configuration
        menuInflater.inflate(R.menu.simple_search_menu, menu)

        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        searchMenu = menu.findItem(R.id.search)
        searchMenu.setOnMenuItemClickListener {
            presenter.logSearchIconClicked()
            return@setOnMenuItemClickListener true
        }
        searchView = (searchMenu.actionView as SearchView).apply {
            // Assumes current activity is the searchable activity
            setSearchableInfo(searchManager.getSearchableInfo(componentName))
            // The hint is grey-coloured with an HTML font tag rather than a style.
            queryHint = HtmlCompat.fromHtml("<font color = #999999>" + resources.getString(R.string.search) + "</font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
        // The menu can be built after a search has already been applied, so the hidden state is
        // restored here.
        if (isInSearchResults) {
            searchMenu.isVisible = false
            searchView.gone()
        }

        // Expanding search shows the empty overlay and hides the bottom navigation, and collapsing
        // reverses this; returning true lets both actions go ahead.
        MenuItemCompat.setOnActionExpandListener(searchMenu, object: MenuItemCompat.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                binding.emptyContainer.visible()
                bottomNavBinding.bottomNavBar.gone()
                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                binding.emptyContainer.gone()
                bottomNavBinding.bottomNavBar.visible()
                return true
            }

        })

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The Up button goes through onBackPressed, so it also clears an active search first.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Code 0 is the request code used by startEditCityActivity; the list reloads whatever
            // the result code or data.
            0 -> {
                presenter.loadData()
            }
        }
    }

    override fun showLoadingDialog() {
        showNewProgressDialog(R.string.loading_dialog)
    }

    override fun showDataView(coverageAreaResponse: CoverageAreaResponse) {
        Timber.v("Loaded data, total size: ${coverageAreaResponse.cities.size}")
        recyclerViewAdapter.updateData(coverageAreaResponse, query)
    }

    override fun showErrorView() {
        // The error text goes into the no-results view; the list itself is left as it is.
        binding.noResultsTv.setText(R.string.load_locations_error)
    }

    override fun startEditCityActivity(city: City, coverageAreaResponse: CoverageAreaResponse) {
        startActivityForResult(
            ServiceLocationsEditCityActivity.createIntent(this, city, coverageAreaResponse),
            0
        )
    }

    override fun showNetworkErrorDialog() {
        showErrorDialog(R.string.locations_error_title, R.string.network_error_message, null)
    }

    override fun showGenericErrorDialog() {
        showErrorDialog(R.string.locations_error_title, R.string.service_locations_error_message, null)
    }

    /**
     * Back works in two stages: it first leaves search mode by restoring the full list, the plain
     * title and the search item, and only closes the activity on the next press.
     */
    override fun onBackPressed() {
        if (isInSearchResults) {
            query = ""
            recyclerViewAdapter.setQuery(query)
            isInSearchResults = false
            title = getString(R.string.all_services_label)
            searchMenu.isVisible = true
            searchView.visible()
        } else {
            finish()
        }
    }
}
