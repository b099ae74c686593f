/*
 * Lets the user pick a credential type from a searchable list and hands the choice back to the
 * calling screen as an activity result. The current type and state come in as intent extras, are
 * stored in fields, and are passed to the presenter when it is created. Searches arrive in two
 * ways: as text changes in the menu's SearchView, or as ACTION_SEARCH intents handled in onCreate
 * and onNewIntent. Both paths call filterTypes, and setTypes rebuilds the list. Back and
 * collapsing the search clear an active search before the screen is allowed to close.
 */
package com.norrino.pros.profile.credentials.common

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.text.HtmlCompat
import androidx.core.view.MenuItemCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBaseBottomNavPresenterActivity
import com.norrino.pros.databinding.ActivityProfileCredentialsSelectTypeBinding
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.profile.credentials.model.Credential
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.visible
import kotlin.LazyThreadSafetyMode

class ProfileCredentialsTypeSelectActivity :
    ProsBaseBottomNavPresenterActivity<ProfileCredentialsTypeSelectView, ProfileCredentialsTypeSelectPresenter>(),
    ProfileCredentialsTypeSelectView {

    companion object {
        const val EXTRA_STATE = "EXTRA_STATE"
        const val EXTRA_TYPE = "EXTRA_TYPE"

        /**
         * setResult uses this custom code rather than RESULT_OK, so callers must compare the
         * result code against this value.
         */
        const val RESULT_CODE_SELECT_TYPE = 23983

        /**
         * createPresenter reads both extras back with getSerializable and safe casts, so a missing
         * or mismatched extra arrives as null.
         */
        fun createIntent(context: Context, selectedType: Credential?, selectedState: String?): Intent =
            Intent(context, ProfileCredentialsTypeSelectActivity::class.java)
                .putExtra(EXTRA_STATE, selectedState)
                .putExtra(EXTRA_TYPE, selectedType)
    }

    /**
     * Kept after presenter creation so startActivity can copy them onto outgoing search intents.
     */
    private var selectedState: String? = null
    private var selectedType: Credential? = null

    // The inner content layout is inflated as the first child of the base activity's container
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        // Resolved lazily on first access without synchronization, so it must be touched on the UI
        // thread only and after the base activity has inflated the inner layout.
        ActivityProfileCredentialsSelectTypeBinding.bind(findViewById<ViewGroup>(R.id.container).getChildAt(0))
    }

    override fun createView() = this

    override val innerContentViewLayoutId = R.layout.activity_profile_credentials_select_type

    /**
     * The fields must be filled here, before any search intent can be sent, because startActivity
     * forwards them.
     */
    override fun createPresenter(intent: Intent): ProfileCredentialsTypeSelectPresenter {
        selectedState = intent.extras?.getSerializable(EXTRA_STATE) as? String
        selectedType = intent.extras?.getSerializable(EXTRA_TYPE) as? Credential

        return PresenterFactory.getInstance()
            .getProfileCredentialsTypeSelectPresenter(selectedType, selectedState)
    }

    /**
     * An empty string means no filter; clearSearch sends it to filterTypes to restore the full
     * list.
     */
    private var query: String = ""

    /**
     * Decides whether back clears the search or closes the screen.
     */
    private var isInSearchResults: Boolean = false
    private lateinit var searchMenu: MenuItem
    private lateinit var searchView: SearchView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showUpButton()

        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        handleIntent(intent)
    }

    /**
     * Only ACTION_SEARCH intents are acted on; a missing query extra is treated as an empty
     * filter.
     */
    private fun handleIntent(intent: Intent) {
        if (Intent.ACTION_SEARCH == intent.action) {
            query = intent.getStringExtra(SearchManager.QUERY) ?: ""
            presenter.filterTypes(query)
            isInSearchResults = true
        }
    }

    /**
     * Submitting the SearchView sends an ACTION_SEARCH intent through here. Adding the type and
     * state keeps them on that intent for whichever instance receives it.
     */
    override fun startActivity(intent: Intent) {
        if (Intent.ACTION_SEARCH == intent.action) {
            intent.putExtra(EXTRA_STATE, selectedState)
            intent.putExtra(EXTRA_TYPE, selectedType)
        }

        super.startActivity(intent)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.simple_search_menu, menu)

        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        searchMenu = menu.findItem(R.id.search)
        searchView = searchMenu.actionView as SearchView
        // Links the SearchView to this activity's searchable configuration, so submitted queries
        // come back as ACTION_SEARCH intents.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        searchView.queryHint =
            HtmlCompat.fromHtml(
                "<font color = #999999>${resources.getString(R.string.search)}</font>",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )

        // Returning true in both callbacks lets the expand or collapse go ahead. The bottom nav
        // bar is hidden only while the search field is open.
        MenuItemCompat.setOnActionExpandListener(searchMenu, object : MenuItemCompat.OnActionExpandListener {
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                clearSearch()
                bottomNavBinding.bottomNavBar.visible()
                return true
            }

            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                bottomNavBinding.bottomNavBar.gone()
                return true
            }
        })

        // This replaces the default close-button handler. With empty text a tap does nothing;
        // otherwise it clears the query and the filter.
        searchView.findViewById<View>(androidx.appcompat.R.id.search_close_btn)?.setOnClickListener {
            val searchQuery: CharSequence = searchView.query
            if (searchQuery.isNotEmpty()) {
                clearSearch()
            }
        }

        // Filtering runs on every keystroke. Submit returns false, so the default submit handling,
        // which sends the search intent, still runs.
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?) = false

            override fun onQueryTextChange(newText: String?): Boolean {
                query = newText ?: ""
                presenter.filterTypes(query)
                isInSearchResults = true
                return false
            }
        })

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    /**
     * setQuery fires onQueryTextChange when the text changes, and that listener sets
     * isInSearchResults back to true. Resetting the flag last keeps it false.
     */
    private fun clearSearch() {
        query = ""
        presenter.filterTypes(query)
        searchView.setQuery(query, false)
        isInSearchResults = false
    }

    /**
     * With a search active, the first back press only clears it; the next one finishes.
     */
    override fun onBackPressed() {
        if (isInSearchResults) {
            clearSearch()
        } else {
            finish()
        }
    }

    /**
     * Each call builds a new adapter, and tapping any item returns it at once through
     * setSelectedType.
     */
    override fun setTypes(types: ArrayList<ProfileCredentialsTypeSelectRecyclerViewItem>, selectedType: Credential?) {
        binding.apply {
            typeRecyclerView.layoutManager = LinearLayoutManager(this@ProfileCredentialsTypeSelectActivity)
            typeRecyclerView.adapter = ProfileCredentialsTypeSelectRecyclerViewAdapter(types) {
                setSelectedType(it)
            }

            if (types.isNotEmpty()) {
                // The 250 ms delay gives the list time to lay out first. Items are matched to the
                // selected type by name. For example, a match at index 5 scrolls item 5 to the
                // top, while no match (index -1) skips the scroll.
                typeRecyclerView.postDelayed({
                    val smoothScroller = object : LinearSmoothScroller(this@ProfileCredentialsTypeSelectActivity) {
                        override fun getVerticalSnapPreference(): Int {
                            return SNAP_TO_START
                        }
                    }

                    smoothScroller.targetPosition = types.indexOfFirst { it.type.name == selectedType?.name }
                    if (smoothScroller.targetPosition != -1) {
                        typeRecyclerView.layoutManager?.startSmoothScroll(smoothScroller)
                    }
                }, 250)
            }
        }
    }

    /**
     * The result may carry a null type, and the screen closes right after setting it.
     */
    override fun setSelectedType(selectedType: Credential?) {
        val intent = Intent()
        intent.putExtra(EXTRA_TYPE, selectedType)
        setResult(RESULT_CODE_SELECT_TYPE, intent)
        finish()
    }

    /**
     * The screen closes when the error dialog's callback runs, so a failed load leaves no empty
     * list behind.
     */
    override fun onLoadLicenseTypesFailed() {
        showErrorDialog(R.string.error, R.string.default_error_message, callback = {
            finish()
        })
    }

    override fun showLoading() {
        showNewProgressDialog(R.string.loading_dialog)
    }

    override fun hideLoading() {
        dismissNewProgressDialog()
    }
}
