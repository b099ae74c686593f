/*
 * Shows the user's project photo entries as a list and forwards taps on its buttons to a
 * fragment-scoped view model. It then reacts to that view model's event flow and list state flow.
 * Both are collected only while the view is at least STARTED, and loadProjects runs on every such
 * start, so the list reloads when the user returns from another screen. Events switch the loading,
 * empty, error and list views, navigate, and show toasts or a delete dialog. A view model scoped
 * to the navigation graph carries the selected project and categories to the details destination.
 */
package com.norrino.pros.profile.projects.projectlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.belnomex.ui.components.toast.AngiToastStyle
import com.belnomex.ui.components.toast.AngiToastType
import com.belnomex.ui.components.toast.CustomToastBar
import com.belnomex.ui.utility.dpToPx
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.design.dialog.CustomSmallAlertModalBuilder
import com.norrino.pros.R
import com.norrino.pros.databinding.ProfileProjectPhotosBinding
import com.norrino.pros.profile.projects.ProfilePhotosScopedViewModel
import com.norrino.pros.profile.projects.projectlist.adapter.ProjectListAdapter
import com.norrino.pros.profile.webservice.data.ProjectPhotosData
import com.norrino.pros.settings.WebViewActivity
import com.norrino.pros.utilities.SpacingItemDecoration
import com.norrino.pros.utilities.kotlinextensions.installTopBottomInsetListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
@Instrumented
class ProfileProjectPhotosFragment :
    Hilt_ProfileProjectPhotosFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. The binding getter throws if it is read
     * outside that window, for example from a callback that fires after the view is gone.
     */
    private var _binding: ProfileProjectPhotosBinding? = null
    val binding: ProfileProjectPhotosBinding
        get() = _binding!!

    val viewModel: ProfileProjectPhotosViewModel by viewModels()

    /**
     * Scoped to the navigation graph rather than to this fragment, so its state is kept while the
     * user moves to the details destination in the same graph and back.
     */
    private val scopedViewModel: ProfilePhotosScopedViewModel by hiltNavGraphViewModels(R.id.project_photos_nav_graph)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = ProfileProjectPhotosBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The fragment can stay on the back stack without a view, so the reference is dropped here
        // so the old view hierarchy is not kept.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.installTopBottomInsetListener()
        setupViews()
        // When the view falls below STARTED, both collectors are cancelled. On the next start they
        // are launched again and loadProjects is called again.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // launchIn only launches the collectors and returns, so both are already
                // subscribed by the time loadProjects runs on the next line.
                observeEvents(this)
                observeUiState(this)
                viewModel.loadProjects()
            }
        }
    }

    private fun setupViews() {
        binding.toolbar.title.text = getString(R.string.project_photos)
        binding.toolbar.backChevron.setOnClickListener {
            viewModel.onDismissed()
        }
        binding.newProjectButton.setOnClickListener {
            viewModel.onNewProjectTapped()
        }
        binding.emptyStateContainer.emptyStateIntercomLink.setOnClickListener {
            viewModel.onIntercomLinkTapped()
        }
        binding.errorStateContainer.errorStateRefresh.setOnClickListener {
            viewModel.onRetryClicked()
        }
        // Each new view starts with no shared selection, so the new-project path opens details
        // empty. The edit path sets the selection again just before it navigates.
        scopedViewModel.clearSelectedCategories()
        scopedViewModel.clearSelectedProject()
        binding.projectList.adapter = ProjectListAdapter()
        // Adds 24 dp of space, converted to pixels, below each item.
        binding.projectList.addItemDecoration( SpacingItemDecoration(
            bottom = 24.dpToPx()
        ))
        // Show a success toast when a result with a message is delivered
        requireActivity().supportFragmentManager.setFragmentResultListener(
            RESULT_REQUEST_KEY, viewLifecycleOwner) { _, bundle ->
            val successMessage = bundle.getString(SUCCESS_TOAST_MESSAGE, "")
            // The listener is registered on the activity's fragment manager and removed when the
            // view is destroyed. A bundle without the message key yields an empty string, so no
            // toast is shown.
            if (successMessage.isNotEmpty()) {
                showSuccessToast(successMessage)
            }
        }
    }

    /**
     *  Observe events and launch or manage the state changes
     */
    private fun observeEvents(scope: CoroutineScope) {
        viewModel.events.onEach { event ->
            when(event) {
                is ProjectListEvent.NavigateToBack -> navigateBack()
                ProjectListEvent.NavigateToIntercomLink -> openIntercomArticle()
                ProjectListEvent.NavigateToNewProject -> findNavController().navigate(ProjectPhotosFragmentDirections.toProjectDetails())
                is ProjectListEvent.ShowConfirmDeleteDialog -> showDeleteConfirmation(event.projectPhotosData)
                is ProjectListEvent.ShowErrorToast -> showErrorToast(event.errorMessage)
                is ProjectListEvent.ShowSuccessToast -> showSuccessToast(event.message)
                ProjectListEvent.HideLoading -> {
                    // The list becomes visible only if the empty state is not showing. After
                    // ShowEmptyState then HideLoading, the list stays hidden and only the spinner
                    // goes away.
                    binding.projectList.visibility =
                        if (binding.emptyStateContainer.root.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    binding.loadingState.root.visibility = View.GONE
                }
                ProjectListEvent.ShowLoading -> {
                    binding.projectList.visibility = View.GONE
                    binding.loadingState.root.visibility = View.VISIBLE
                }
                ProjectListEvent.ShowEmptyState -> {
                    binding.emptyStateContainer.root.visibility = View.VISIBLE
                    binding.projectList.visibility = View.GONE
                }
                ProjectListEvent.ShowList -> {
                    binding.projectList.visibility = View.VISIBLE
                    binding.emptyStateContainer.root.visibility = View.GONE
                }
                is ProjectListEvent.UpdateProjectCategories -> {
                    scopedViewModel.setAllCategories(event.list)
                }
                is ProjectListEvent.NavigateToEditProject -> {
                    // The shared view model is filled before navigating; otherwise this goes to
                    // the same destination as a new project and differs only by this state.
                    scopedViewModel.setSelectedProject(event.projectPhotosData) // Set to edit
                    scopedViewModel.setSelectedCategories(event.selectedCategories)
                    findNavController().navigate(ProjectPhotosFragmentDirections.toProjectDetails())
                }
                ProjectListEvent.HideErrorView -> {
                    binding.errorStateContainer.root.visibility = View.GONE
                    // The list is made visible whether or not the empty state is showing.
                    binding.projectList.visibility = View.VISIBLE
                }
                ProjectListEvent.ShowErrorView -> {
                    binding.errorStateContainer.root.visibility = View.VISIBLE
                    binding.projectList.visibility = View.GONE
                }
                is ProjectListEvent.UpdateProfile -> {
                    // Posted on the activity's fragment manager under PROFILE_OVERVIEW_KEY, so any
                    // listener for that key on the same manager receives the flag and the event's
                    // value.
                    requireActivity().supportFragmentManager.setFragmentResult("PROFILE_OVERVIEW_KEY", bundleOf(
                        "PROFILE_PROJECT_PHOTO_UPDATE_KEY" to true,
                        "EXTRA_PROFILE_PROJECT_PHOTO_UPDATE_VALUE_KEY" to event.value
                    ))
                }
            }
        }.launchIn(scope)
    }

    private fun observeUiState(scope: CoroutineScope) {
        viewModel.uiState
            .onEach {  projects ->
                val adapter = (binding.projectList.adapter as? ProjectListAdapter)
                // Each emitted list replaces what the adapter shows. If the adapter is not a
                // ProjectListAdapter, the cast yields null and the update is skipped.
                adapter?.submitList(projects)
            }
            .launchIn(scope)
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    /**
     * Only the positive button asks the view model to delete. Cancel and close only record
     * tracking, with true for cancel and false for close.
     */
    private fun showDeleteConfirmation(projectPhotosData: ProjectPhotosData) {
        CustomSmallAlertModalBuilder(requireContext())
            .setTitle(getString(R.string.project_photos_confirm_delete_title))
            .setBody(getString(R.string.project_photos_confirm_delete_content))
            .setPositiveButton(getString(R.string.delete)) {
                viewModel.onDeleteProjectConfirmed(projectPhotosData)
            }
            .setNegativeButton(getString(R.string.cancel)) {
                viewModel.trackDeleteConfirmation(true)
            }
            .setCloseAction {
                viewModel.trackDeleteConfirmation(false)
            }
            .show()
    }

    /**
     * A null message falls back to the generic error string.
     */
    private fun showErrorToast(errorMessage: String?) {
        CustomToastBar.make(
            binding.toastContainer,
            errorMessage ?: getString(R.string.generic_error),
            toastType = AngiToastType.ERROR,
            toastStyle = AngiToastStyle.DARK
        ).show()
    }

    private fun openIntercomArticle() {
        // The title is passed as an empty string, and the address comes from a string resource.
        val intent = WebViewActivity.newIntent(
            context = requireContext(),
            title = "",
            urlString = getString(R.string.intercom_article_project_photos_on_profile)
        )
        startActivity(intent)
    }

    private fun showSuccessToast(message: String) {
        CustomToastBar.make(
            binding.toastContainer,
            message,
            toastType = AngiToastType.SUCCESS,
            toastStyle = AngiToastStyle.DARK
        ).show()
    }

    companion object {
        /**
         * Other screens set a result under RESULT_REQUEST_KEY on the activity's fragment manager,
         * with the message stored under SUCCESS_TOAST_MESSAGE, to get a success toast shown here.
         */
        const val SUCCESS_TOAST_MESSAGE = "SUCCESS_TOAST_MESSAGE"
        const val RESULT_REQUEST_KEY = "RESULT_REQUEST_KEY"
    }
}
