/*
 * Shows a list of offered services received in the launch intent, lets the user filter it with a
 * search query, and opens an edit screen for a tapped service. onCreate reads the ServicesOffered
 * extra and passes it to the presenter. The presenter then calls back through the AllServicesView
 * methods: showDataView, the loading dialog and the error views. Search queries arrive as
 * ACTION_SEARCH intents, handled the same way at launch and in onNewIntent. Back first leaves
 * search mode, then finishes. The result is RESULT_OK only if the presenter's
 * servicesOfferedUpdated flag is set.
 */
package com.norrino.pros.tasksandgeos.view.allservices

import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.text.HtmlCompat
import androidx.core.view.MenuItemCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBaseBottomNavPresenterActivity
import com.norrino.pros.databinding.ActivityAllServicesBinding
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.PwcDisplayDTO
import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.ServicesOffered
import com.norrino.pros.tasksandgeos.view.editcategory.ServicesOfferedEditCategoryActivity
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.isOk
import com.norrino.pros.utilities.kotlinextensions.visible
import java.io.Serializable
import kotlin.LazyThreadSafetyMode

class AllServicesActivity: ProsBaseBottomNavPresenterActivity<AllServicesView, AllServicesPresenter>(), AllServicesView {

    override val innerContentViewLayoutId: Int = R.layout.activity_all_services

    /**
     * Binds the first child of the container view. It is lazy so lookup waits until first use,
     * after the layout is in place, and it skips synchronization.
     */
    private val binding: ActivityAllServicesBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAllServicesBinding.bind(findViewById<ViewGroup>(R.id.container).getChildAt(0))
    }

    /**
     * Built on the first showDataView call and reused after that. While it is still null, setQuery
     * calls are skipped, and showDataView applies the stored query once the adapter exists.
     */
    private var recyclerViewAdapter: AllServicesRecyclerViewAdapter? = null

    /**
     * Null until a search happens. Set to an empty string when the user backs out of search
     * results.
     */
    private var query: String? = null
    private var isInSearchResults: Boolean = false
    /**
     * Assigned only in onCreateOptionsMenu, so these are uninitialized until the menu is created.
     */
    private lateinit var searchMenu: MenuItem
    private lateinit var searchView: SearchView

    override fun createPresenter(intent: Intent): AllServicesPresenter {
        return PresenterFactory.getInstance().createAllServicesPresenter()

    }

    override fun createView(): AllServicesView {
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null cast throws if the extra is missing, so callers should build the intent
        // with createIntent.
        val servicesOffered = intent.getSerializableExtra(SERVICES_OFFERED_EXTRA) as ServicesOffered
        presenter.initialize(servicesOffered)
        showUpButton()
        val intent = intent
        // Runs after presenter.initialize, so a search intent that launched the activity reaches a
        // presenter that already holds its data.
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        // A search intent delivered to the running activity takes the same path as the launch
        // intent.
        handleIntent(intent)
    }

    fun handleIntent(intent: Intent) {
        if (Intent.ACTION_SEARCH == intent.action) {
            presenter.onUserClickedSearch()
            query = intent.getStringExtra(SearchManager.QUERY)
            recyclerViewAdapter?.setQuery(query)
            // A query of plumb gives the title "<all services label>: plumb".
            title = getString(R.string.all_services_label) + ": " + query

            isInSearchResults = true
            // When a search intent is handled in onCreate, the menu may not exist yet.
            // onCreateOptionsMenu later hides it using isInSearchResults.
            if (::searchMenu.isInitialized) {
                searchMenu.isVisible = false
                searchView.gone()
                MenuItemCompat.collapseActionView(searchMenu)
            }
        }
    }

    override fun startActivity(intent: Intent) {
        // Search intents carry the current services so the presenter can be initialized from them
        if (Intent.ACTION_SEARCH == intent.action) {
            // The Serializable cast selects the putExtra overload that onCreate reads back with
            // getSerializableExtra.
            intent.putExtra(SERVICES_OFFERED_EXTRA, presenter.servicesOffered as Serializable)
        }
        super.startActivity(intent)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.simple_search_menu, menu);

        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        searchMenu = menu.findItem(R.id.search)
        searchView = searchMenu.actionView as SearchView
        // Keeps the search item hidden if the menu is created while search results are already
        // showing.
        if (isInSearchResults) {
            searchMenu.isVisible = false
            searchView.gone()
        }
        // Links the SearchView to this activity's searchable configuration, so a submitted query
        // comes back as an ACTION_SEARCH intent.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        // The hint is wrapped in a font tag so it renders in grey.
        searchView.queryHint = HtmlCompat.fromHtml(
            "<font color = #999999>" + resources.getString(R.string.search) + "</font>",
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        // The empty container is visible only while the search view is expanded. Returning true
        // lets the expand and collapse go ahead.
        MenuItemCompat.setOnActionExpandListener(searchMenu, object : MenuItemCompat.OnActionExpandListener {

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                binding.emptyContainer.gone()
                return true
            }

            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                binding.emptyContainer.visible()
                return true
            }
        })
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up button follows the same two-stage back logic.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // The first back press in search results clears the filter with an empty query and
        // restores the title and the search item. A later press finishes the activity.
        if (isInSearchResults) {
            query = ""
            recyclerViewAdapter?.setQuery(query)

            isInSearchResults = false
            title = getString(R.string.all_services_label)
            searchMenu.isVisible = true
            searchView.visible()
        }
        else {
            setResult(if (presenter.servicesOfferedUpdated) Activity.RESULT_OK else Activity.RESULT_CANCELED)
            finish()
        }
    }

    /**
     * Registered as a property initializer so it exists before the activity starts. An OK result
     * from the edit screen marks the data as changed and reloads it, which ends in showDataView.
     */
    private val startEditCategoryIntent = registerForActivityResult(ActivityResultContracts.StartActivityForResult())
    {
        result: ActivityResult ->
        if (result.isOk) {
            presenter.servicesOfferedUpdated = true
            presenter.loadData()
        }
    }

    override fun startEditCategoryActivity(pwcDisplayDto: PwcDisplayDTO, geoId: Int) {
        startEditCategoryIntent.launch(ServicesOfferedEditCategoryActivity.createIntent(this, pwcDisplayDto, geoId))
    }

    override fun showLoadingDialog() {
        showNewProgressDialog(R.string.loading_dialog)
    }

    override fun dismissLoadingDialog() {
        dismissNewProgressDialog()
    }

    override fun showDataView(servicesOffered: ServicesOffered) {
        // The first call creates the adapter and attaches it to the RecyclerView. Later calls,
        // such as reloads after an edit, update the adapter in place and pass the current query so
        // the filter is kept.
        if (recyclerViewAdapter == null) {
            recyclerViewAdapter = AllServicesRecyclerViewAdapter(servicesOffered, object: AllServicesRecyclerViewAdapter.Callbacks
            {
                override fun onServiceClicked(pwcDisplayDto: PwcDisplayDTO, geoId: Int)
                {
                    presenter.onUserClickedService(pwcDisplayDto, geoId)
                }
            })

            binding.allServicesRecyclerView.layoutManager = LinearLayoutManager(this)
            binding.allServicesRecyclerView.adapter = recyclerViewAdapter
            // Applies a query from a search that was handled before the data arrived.
            if (query != null) recyclerViewAdapter?.setQuery(query)
        } else {
            recyclerViewAdapter?.updateData(servicesOffered, query)
        }
    }

    override fun showErrorView() {
        // Reuses the no-results text view to show the load error message.
        binding.noResultsTv.setText(R.string.load_locations_error)
    }

    override fun showNetworkErrorDialog() {
        showErrorDialog(
            R.string.locations_error_title,
            R.string.network_error_message,
            null
        )
    }

    override fun showGenericErrorDialog() {
        showErrorDialog(
            R.string.locations_error_title,
            R.string.service_locations_error_message,
            null
        )
    }

    companion object {
        /**
         * The same key is used by createIntent, by onCreate and by the startActivity override for
         * search intents.
         */
        private const val SERVICES_OFFERED_EXTRA = "SERVICES_OFFERED"

        fun createIntent(context: Context, servicesOffered: ServicesOffered): Intent {
            return Intent(context, AllServicesActivity::class.java)
                .putExtra(SERVICES_OFFERED_EXTRA, servicesOffered as Serializable)
        }
    }
}
