/*
 * Shows a searchable checklist of project categories and hands the ticked ones back to the
 * previous screen. The list is seeded from the nav-graph-scoped ProfilePhotosScopedViewModel,
 * while ProjectCategoryViewModel owns the ticks, the filtering and the button state. Every tap and
 * query change goes to that view model, which answers through uiState, redrawn whole on each
 * emission, and through events, which drive navigation. Only AddProjectCategoryTapped writes the
 * selection back into the scoped view model before popping; NavigateToBack pops without writing
 * anything.
 */
package com.norrino.pros.profile.projects.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrino.pros.R
import com.norrino.pros.databinding.FragmentProjectCategoryBinding
import com.norrino.pros.profile.projects.ProfilePhotosScopedViewModel
import com.norrino.pros.profile.projects.category.adapter.ProjectCategoryAdapter
import com.norrino.pros.utilities.kotlinextensions.installTopBottomInsetListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The project editor's category picker: the pro's categories, searchable, ticked ones handed back
 * to the editor through the graph's [ProfilePhotosScopedViewModel].
 */
@AndroidEntryPoint(Fragment::class)
class ProjectCategoryFragment : Hilt_ProjectCategoryFragment() {

    /**
     * Set only between onCreateView and onDestroyView; requireBinding throws if it is used outside
     * that window.
     */
    private var _binding: FragmentProjectCategoryBinding? = null
    private fun requireBinding(): FragmentProjectCategoryBinding = _binding!!

    private val viewModel: ProjectCategoryViewModel by viewModels()
    /**
     * Scoped to the project_photos_nav_graph back stack entry, so every destination in that graph
     * that asks for it this way gets the same instance, which is how the selection reaches the
     * editor.
     */
    private val scopedViewModel: ProfilePhotosScopedViewModel by hiltNavGraphViewModels(R.id.project_photos_nav_graph)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentProjectCategoryBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().root.installTopBottomInsetListener()
        val adapter = ProjectCategoryAdapter { isChecked, categoryId -> viewModel.setItemSelected(isChecked, categoryId) }
        with(requireBinding()) {
            projectCategoryList.layoutManager = LinearLayoutManager(requireContext())
            projectCategoryList.adapter = adapter
            addCategoryButton.setOnClickListener { viewModel.confirmSelection() }
            clearAll.setOnClickListener { viewModel.clearSelection() }
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?) = false
                override fun onQueryTextChange(newText: String?): Boolean {
                    viewModel.filter(newText)
                    return true
                }
            })
        }
        // Tied to the view's lifecycle, so the callback is removed with the view; back presses are
        // routed through cancel instead of popping here.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { viewModel.cancel() }
        // Reads the scoped values once per view creation; later changes to them are not observed
        // by this screen.
        viewModel.setItems(scopedViewModel.allCategories.value, scopedViewModel.selectedCategories.value)

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.onEach { state ->
                    with(requireBinding()) {
                        adapter.submitList(state.list)
                        loadingIndicator.isVisible = state.isLoading
                        emptySearch.root.isVisible = state.isFilteredListEmpty
                        // Clear all appears only once at least one category is ticked.
                        clearAll.isVisible = state.selectedList.isNotEmpty()
                        addCategoryButton.isEnabled = state.isActivated
                    }
                }.launchIn(this)
                viewModel.events.onEach { event ->
                    when (event) {
                        is ProjectCategoryEvent.AddProjectCategoryTapped -> {
                            // Written before the pop so the editor already sees the new list when
                            // it resumes.
                            scopedViewModel.setSelectedCategories(event.list)
                            findNavController().popBackStack()
                        }
                        ProjectCategoryEvent.NavigateToBack -> findNavController().popBackStack()
                    }
                }.launchIn(this)
            }
        }
    }
}
