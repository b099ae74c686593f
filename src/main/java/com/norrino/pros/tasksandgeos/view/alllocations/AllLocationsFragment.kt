/*
 * Shows the service-location cities in a RecyclerView, under a toolbar that switches between a
 * title and a search field. The view model supplies the data: its coverageAreaResponse seeds the
 * adapter, and later uiState values replace the adapter's coverage. Its events stream drives the
 * loading indicator, the error views and dialogs, and navigation to the edit-city screen. The
 * isInSearchResults and query fields are shared by the search, back and empty-state paths.
 * onViewCreated must set coverageAreaResponse before building the adapter, and must build the
 * adapter before any flow collection or query callback touches it.
 */
package com.norrino.pros.tasksandgeos.view.alllocations

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.NavHostController
import androidx.recyclerview.widget.LinearLayoutManager
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import com.norrino.pros.R
import com.norrino.pros.databinding.FragmentAllLocationsBinding
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.City
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.CoverageAreaResponse
import com.norrino.pros.utilities.kotlinextensions.installTopBottomInsetListener
import com.norrino.sharedcomponents.util.showKeyboard
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

@Instrumented
@AndroidEntryPoint(Fragment::class)
class AllLocationsFragment : Hilt_AllLocationsFragment() {

    private val viewModel: AllLocationsViewModel by viewModels()
    /**
     * Assigned only in setupRecyclerView. Any use before onViewCreated reaches that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var recyclerViewAdapter: AllLocationsAdapter

    /**
     * Falls back to an empty CoverageAreaResponse when the view model has none or reading it
     * throws.
     */
    private lateinit var coverageAreaResponse: CoverageAreaResponse
    /**
     * True while the search field is open. It decides whether back closes search, and whether
     * query changes and empty-state reports are acted on.
     */
    private var isInSearchResults = false
    /**
     * Kept so onDetach can remove it. Without a lifecycle owner the callback would otherwise stay
     * registered on the activity.
     */
    private var onBackPressedCallback: OnBackPressedCallback? = null

    private var _binding: FragmentAllLocationsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Outside that window the !! throws.
     */
    private val binding: FragmentAllLocationsBinding get() = _binding!!

    /**
     * The last search text. It is reapplied when new coverage arrives and reset to empty when
     * search closes.
     */
    private var query: String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is enabled for as long as the fragment is attached, so it intercepts every
        // back press.
        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback {
            handleBack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentAllLocationsBinding.inflate(inflater, container, false).also {
            _binding = it
        }.root
    }

    override fun onDestroyView() {
        // Releases the view hierarchy so the fragment does not hold destroyed views while it sits
        // on the back stack.
        _binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        onBackPressedCallback?.remove()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.installTopBottomInsetListener()

        // Runs on every view creation, including when the user returns from the back stack.
        viewModel.trackServiceLocationsNearbyZip()

        // On failure, setup still continues with an empty response. The dispatched back press
        // reaches handleBack, which pops this screen because search is closed.
        try {
            coverageAreaResponse = viewModel.coverageAreaResponse ?: CoverageAreaResponse()
        } catch (ex: Exception) {
            coverageAreaResponse = CoverageAreaResponse()
            Timber.e(ex)
            showLocationsError()
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Order matters here: the adapter needs coverageAreaResponse, and the collectors launched
        // below need the adapter.
        setupToolbar()
        setupRecyclerView()
        // Bound to viewLifecycleOwner, so the listener is removed when the view is destroyed.
        registerEditCityResultListener()

        viewLifecycleOwner.lifecycleScope.launch {
            // collect only while the lifecycle is started
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Both launchIn calls create child jobs of this block. Stopping the lifecycle
                // cancels them, and the next start launches fresh collectors.
                observeEvents()
                observeUi()
            }
        }
    }

    /**
     * The receiver makes launchIn attach the collector to the repeatOnLifecycle scope, so it stops
     * with that scope.
     */
    private fun CoroutineScope.observeEvents() {
        viewModel.events.onEach { event ->
            when (event) {
                is AllLocationsEvent.LoadingDialogEvent -> showLoading(event.show)
                is AllLocationsEvent.ShowErrorViewEvent -> showLoadErrorState()
                is AllLocationsEvent.ShowGenericErrorDialogEvent -> showLocationsError()
                is AllLocationsEvent.ShowNetworkErrorDialogEvent -> showNetworkError()
                is AllLocationsEvent.StartEditCityFragmentEvent -> navigateToEditCity(
                    event.city,
                    event.coverageAreaResponse
                )
            }
        }.launchIn(this)
    }

    private fun CoroutineScope.observeUi() {
        // Null states are skipped, so the adapter keeps whatever it showed before.
        viewModel.uiState.onEach { coverageAreaResponse ->
            coverageAreaResponse?.let { showCoverageArea(it) }
        }.launchIn(this)
    }

    private fun handleBack() {
        // While search is open, back only closes search. Otherwise it pops the navigation back
        // stack.
        if (isInSearchResults) {
            setSearchVisible(false)
        } else {
            val navController = findNavController()
            if (navController is NavHostController) {
                NavigationController.popBackStack(navController)
            } else {
                navController.popBackStack()
            }
        }
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbar
        toolbar.title.text = getString(R.string.all_service_locations_label)
        toolbar.backChevron.setOnClickListener {
            // Checks the field's visibility rather than the flag. When search is closed, the
            // dispatched back press runs handleBack through the registered callback.
            if (toolbar.searchView.isVisible) {
                setSearchVisible(false)
            } else {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
        toolbar.searchIcon.setOnClickListener { setSearchVisible() }
        toolbar.searchView.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            // Returning false leaves submit to SearchView's default handling, and filtering
            // already happens on every change.
            override fun onQueryTextSubmit(query: String?) = false

            override fun onQueryTextChange(newText: String?): Boolean {
                onQueryChanged(newText)
                return false
            }
        })
    }

    private fun setupRecyclerView() {
        val callbacks = object : AllLocationsAdapter.AllLocationsCallbacks {
            // The adapter reports whether its filtered list is empty, together with the query it
            // applied.
            override fun onEmptyStateChanged(emptyState: Boolean, query: String?) {
                updateNoResults(emptyState = emptyState, query = query)
            }

            override fun onCitySelected(
                city: City,
                selectedCoverageArea: CoverageAreaResponse
            ) {
                // Closing search first clears the query and the filter before the view model emits
                // its navigation event.
                setSearchVisible(false)
                viewModel.onUserClickedCity(city, selectedCoverageArea)
            }
        }

        // Built with the initial response only. Later data reaches it through
        // updateCoverageAndQuery.
        recyclerViewAdapter = AllLocationsAdapter(coverageAreaResponse, callbacks)

        binding.allLocationsRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = recyclerViewAdapter
        }
    }

    private fun showLocationsError() {
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.locations_error_title))
            .setMessage(getString(R.string.service_locations_error_message))
            .setPositiveButton(R.string.ok) { di: DialogInterface, _: Int -> di.cancel() }
            .create()
            .show()
    }

    private fun showNetworkError() {
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.locations_error_title))
            .setMessage(getString(R.string.network_error_message))
            .setPositiveButton(R.string.ok) { di: DialogInterface, _: Int -> di.cancel() }
            .create()
            .show()
    }

    private fun registerEditCityResultListener() {
        // Uses the activity's fragment manager with a fixed key. Any result under that key
        // triggers a reload, and the result bundle is ignored.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "FragmentResultListenerKeyForServiceLocationsEditCityFragment",
            viewLifecycleOwner
        ) { _, _ ->
            viewModel.loadData()
        }
    }

    private fun onQueryChanged(query: String?) {
        // Changes are ignored while search is closed. For example, setQuery("") in
        // setSearchVisible(false) runs after the flag is already false, so it does nothing here.
        if (isInSearchResults) {
            this.query = query.orEmpty()
            // Empty text shows the prompt without refiltering, so the adapter keeps its last
            // filter until search closes.
            if (query.isNullOrEmpty()) {
                showEmptySearchPrompt()
            } else {
                viewModel.trackSearchClicked()
                recyclerViewAdapter.filterByQuery(query)
            }
        }
    }

    private fun showCoverageArea(coverageAreaResponse: CoverageAreaResponse) {
        Timber.v("Loaded data, total size: ${coverageAreaResponse.cities.size}")
        // Passing the stored query keeps an active search filtered after a reload.
        recyclerViewAdapter.updateCoverageAndQuery(coverageAreaResponse, query)
    }

    private fun showEmptySearchPrompt() {
        binding.allLocationsRecyclerView.isVisible = false
        binding.emptyContainer.isVisible = true
        binding.noResultsTv.isVisible = false
        binding.noResultsInstructionsTv.isVisible = false
        binding.searchInitText.isVisible = true
    }

    private fun showLoadErrorState() {
        // Reuses the no-results text view, which updateNoResults overwrites during a later search.
        binding.noResultsTv.setText(R.string.load_locations_error)

        binding.allLocationsRecyclerView.isVisible = false
        binding.emptyContainer.isVisible = true
        binding.noResultsInstructionsTv.isVisible = false
        binding.searchInitText.isGone = true
        binding.noResultsTv.isVisible = true
    }

    private fun showLoading(show: Boolean) {
        binding.loadingIndicator.isVisible = show
    }

    /**
     * Called with no argument to open search. Tracking fires on both open and close, including the
     * close after a city tap.
     */
    private fun setSearchVisible(visible: Boolean = true) {
        viewModel.trackSearchIconClicked()
        isInSearchResults = visible
        if (visible) {
            binding.toolbar.apply {
                title.isGone = true
                searchView.isVisible = true
                searchIcon.isGone = true

                searchView.requestFocus()
                searchView.showKeyboard()
            }
            // The prompt shows until the user types, because the adapter's results are not
            // displayed yet.
            showEmptySearchPrompt()
        } else {
            binding.toolbar.apply {
                title.isVisible = true
                searchIcon.isVisible = true
                searchView.isGone = true
                searchView.setQuery("", false)
            }

            query = ""
            // An empty query restores the full list before the view model is asked to reload when
            // needed.
            recyclerViewAdapter.filterByQuery(query)
            binding.allLocationsRecyclerView.isVisible = true
            binding.emptyContainer.isVisible = false
            viewModel.loadDataIfNeeded()
        }
    }

    private fun updateNoResults(emptyState: Boolean, query: String?) {
        // Outside search this does nothing. Inside it, a query such as "zz" that matches nothing
        // hides the list and shows the message with "zz" in it. When results exist, the list shows
        // and the container hides.
        if (isInSearchResults) {
            binding.noResultsTv.text =
                resources.getString(R.string.no_results_found_for_search, query)
            binding.allLocationsRecyclerView.isVisible = !emptyState
            binding.emptyContainer.isVisible = emptyState
            binding.searchInitText.isGone = true
            binding.noResultsTv.isVisible = true
            binding.noResultsInstructionsTv.isVisible = true
        }
    }

    private fun navigateToEditCity(
        selectedCity: City,
        selectedCoverageArea: CoverageAreaResponse
    ) {
        // Passes the coverage area and the city from the event into the edit-city destination's
        // arguments.
        val action = EditCityDirections.actionToServiceLocationsEditCity(
            selectedCoverageArea,
            selectedCity
        )
        findNavController().navigate(action)
    }
}
