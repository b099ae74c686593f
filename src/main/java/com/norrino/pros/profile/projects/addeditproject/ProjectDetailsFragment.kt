/*
 * Shows an editable form for a project's name, description, year, zip code, cost range and
 * categories. Each edit and click goes to ProjectDetailsViewModel, and the fields are redrawn from
 * its flows. On view creation the view model is seeded from the selected project and categories
 * held in the nav-graph-scoped ProfilePhotosScopedViewModel. Then, while the view is at least
 * STARTED, the fragment collects UI state, both cost flows, the category selection and one-shot
 * events. Events drive field errors, the loading indicator, the delete dialog, toasts and
 * navigation, and they write project and category changes back into the shared scoped model.
 */
package com.norrino.pros.profile.projects.addeditproject

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnApplyWindowInsetsListener
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import com.belnomex.ui.components.inputtext.InputTextFieldComponent
import com.belnomex.ui.components.toast.AngiToastStyle
import com.belnomex.ui.components.toast.AngiToastType
import com.belnomex.ui.components.toast.CustomToastBar
import com.norrino.design.dialog.CustomSmallAlertModalBuilder
import com.norrino.pros.R
import com.norrino.pros.databinding.ProjectDetailsBinding
import com.norrino.pros.profile.projects.ProfilePhotosScopedViewModel
import com.norrino.pros.utilities.kotlinextensions.addAfterTextChangedListener
import com.norrino.pros.utilities.kotlinextensions.installTopBottomInsetListener
import com.norrino.pros.utilities.kotlinextensions.setMaxLength
import com.norrino.sharedcomponents.util.hideKeyboard
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Hilt injects into this fragment through the generated Hilt_ProjectDetailsFragment base class,
 * which is what lets the by viewModels and hiltNavGraphViewModels delegates below supply
 * Hilt-built view models.
 */
@AndroidEntryPoint(Fragment::class)
class ProjectDetailsFragment : Hilt_ProjectDetailsFragment() {

    /**
     * The binding exists only between onCreateView and onDestroyView. requireBinding throws a
     * NullPointerException outside that window, so any listener or collector that runs after the
     * view is destroyed would crash.
     */
    private var _binding: ProjectDetailsBinding? = null
    private fun requireBinding(): ProjectDetailsBinding = _binding!!

    /**
     * viewModel belongs to this fragment alone. scopedViewModel is shared by every destination in
     * project_photos_nav_graph and lives as long as that graph stays on the back stack, which is
     * how edits made here reach sibling screens.
     */
    private val viewModel: ProjectDetailsViewModel by viewModels()
    private val scopedViewModel: ProfilePhotosScopedViewModel by hiltNavGraphViewModels(R.id.project_photos_nav_graph)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = ProjectDetailsBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        // The decor view listener is installed only on API 30 and above (see setupWindowInsets),
        // so it is only removed there. Clearing it stops the activity window from keeping this
        // screen's keyboard padding logic after the view is gone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window?.decorView?.setOnApplyWindowInsetsListener(null)
        }
        // Nulled before super so nothing reaches a stale binding once the view is torn down.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().root.installTopBottomInsetListener()
        setupWindowInsets()
        setupFocusListeners()
        setupInputsAndClicks()
        // The .value reads take a one-time snapshot of the shared project and categories. Later
        // category changes arrive through launchCategoriesObserver, but the project itself is not
        // re-read here.
        viewModel.bindProject(scopedViewModel.selectedProject.value, scopedViewModel.allCategories.value)

        setupTextWatchers()
        // repeatOnLifecycle cancels the collectors when the view drops below STARTED and
        // relaunches them when it returns. Each launch function calls launchIn on this scope, so
        // all five flows are collected concurrently as children of one block.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launchUiStateObserver()
                launchMinCostObserver()
                launchMaxCostObserver()
                launchCategoriesObserver()
                launchEventObserver()
            }
        }
    }

    private fun setupInputsAndClicks() {
        with(requireBinding()) {
            // Year is capped at 4 characters and zip code at 5. All four numeric fields get a
            // number-only keyboard.
            projectYear.getEditText().setMaxLength(4)
            projectZipCode.getEditText().setMaxLength(5)
            projectYear.getEditText().inputType = InputType.TYPE_CLASS_NUMBER

            costMinimum.getEditText().inputType = InputType.TYPE_CLASS_NUMBER
            costMaximum.getEditText().inputType = InputType.TYPE_CLASS_NUMBER
            projectZipCode.getEditText().inputType = InputType.TYPE_CLASS_NUMBER

            // Save and delete hide the keyboard first, then defer to the view model. Any outcome,
            // such as loading, a dialog, an error or navigation, comes back through the event flow
            // rather than a return value.
            createProject.setOnClickListener {
                requireBinding().root.hideKeyboard()
                viewModel.onSaveClick()
            }
            deleteProject.setOnClickListener {
                requireBinding().root.hideKeyboard()
                viewModel.onDeleteClick()
            }
            // Back is forwarded to the view model instead of popping directly. This screen only
            // leaves on a Close or ShowSuccessToast event.
            toolbar.backChevron.setOnClickListener { viewModel.onCancelClick() }

            // A tap here goes to onCloseClick. Opening the category screen happens only when a
            // NavigateToCategories event arrives, and it uses this same container as the shared
            // element.
            searchContainer.setOnClickListener {
                viewModel.onCloseClick()
            }
        }
    }

    /**
     * Only the positive button calls deleteProject. The negative and close actions are empty
     * lambdas, so cancelling leaves the project untouched.
     */
    private fun showDeleteDialog() {
            CustomSmallAlertModalBuilder(requireContext())
                .setTitle(getString(R.string.project_photos_confirm_delete_title))
                .setBody(getString(R.string.project_photos_confirm_delete_content))
                .setPositiveButton(getString(R.string.delete)) {
                    viewModel.deleteProject()
                }
                .setNegativeButton(getString(R.string.cancel)) {}
                .setCloseAction {}
                .show()
    }

    /**
     * A single event both sets and clears the error. Show true calls showError and show false
     * calls hideError, so the view model can withdraw an error once the field becomes valid.
     */
    private fun setFieldErrorState(inputTextField: InputTextFieldComponent, isMaxLimitError: Boolean) {
        when {
            isMaxLimitError -> inputTextField.showError()
            else -> inputTextField.hideError()
        }
    }

    /**
     * A null message falls back to the generic_error string.
     */
    private fun showErrorToast(message: String?) {
        CustomToastBar.make(
            requireBinding().toastContainer,
            message ?: getString(R.string.generic_error),
            toastType = AngiToastType.ERROR,
            toastStyle = AngiToastStyle.DARK
        ).show()
    }

    /**
     * Name, description, year and zip report after each change. The two cost fields use
     * onTextChanged instead. Because the cost observers write back into those same fields with
     * setText, each programmatic update fires onTextChanged and calls setCostMinimum or
     * setCostMaximum again. The cycle settles only when the view model stops re-emitting an equal
     * value.
     */
    private fun setupTextWatchers() {
        with(requireBinding()) {
            projectName.getEditText().addAfterTextChangedListener {
                viewModel.onNameChanged(it.toString())
            }
            projectDescription.getEditText().addAfterTextChangedListener { viewModel.onDescriptionChanged(it.toString()) }
            projectYear.getEditText().addAfterTextChangedListener { viewModel.onYearChanged(it.toString()) }
            costMinimum.getEditText().addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // no-op
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.setCostMinimum(s.toString())
                }

                override fun afterTextChanged(s: Editable?) {
                    // no-op
                }
            })
            costMaximum.getEditText().addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // no-op
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                     viewModel.setCostMaximum(s.toString())
                }

                override fun afterTextChanged(s: Editable?) {
                    // no-op
                }
            })
            projectZipCode.getEditText().addAfterTextChangedListener { viewModel.onZipCodeChanged(it.toString()) }
        }
    }

    /**
     * Every emission rewrites every field. Fields with watchers attached therefore report the
     * written value straight back to the view model.
     */
    private fun CoroutineScope.launchUiStateObserver() {
        viewModel.uiState.onEach { state ->
            with(requireBinding()) {
                toolbar.title.setText(state.title)
                projectName.setText(state.projectName)
                projectDescription.setText(state.projectDescription)
                projectYear.setText(state.year)
                projectZipCode.setText(state.zipCode)
                createProject.setText(state.primaryButtonText)
                deleteProject.setVisibility(
                    if (state.isDeleteProjectVisible) View.VISIBLE else View.GONE
                )
                costMinimum.setText(state.costMinimum)
                // setText puts the cursor at the start, so the selection is moved to the end. For
                // example, a costMinimum of "1500" gets a selection of 4, and typing continues
                // after the last digit.
                costMinimum.getEditText().setSelection(state.costMinimum.length)
                costMaximum.setText(state.costMaximum)
                costMaximum.getEditText().setSelection(state.costMaximum.length)
                // An empty category description hides the title and shows the add-categories
                // prompt instead. A non-empty one shows both the title and the description text.
                selectedCategoriesTitle.setVisibility(
                    if (state.selectedCategoriesDescription.isNotEmpty()) View.VISIBLE else View.GONE
                )
                selectedCategories.setText(
                    state.selectedCategoriesDescription.ifEmpty {
                        getString(R.string.project_details_add_project_categories)
                    }
                )
            }
        }.launchIn(this)
    }

    /**
     * Cost values also arrive on their own flows, so a reformatted amount can replace the field
     * without a full uiState emission. The cursor again goes to the end, for example length 5 for
     * "2,000".
     */
    private fun CoroutineScope.launchMinCostObserver() {
        viewModel.costMinimumState.onEach { updatedMinCost ->
            with(requireBinding()) {
                costMinimum.setText(updatedMinCost)
                costMinimum.getEditText().setSelection(updatedMinCost.length)
            }
        }.launchIn(this)
    }

    private fun CoroutineScope.launchMaxCostObserver() {
        viewModel.costMaximumState.onEach { updatedMaxCost ->
            with(requireBinding()) {
                costMaximum.setText(updatedMaxCost)
                costMaximum.getEditText().setSelection(updatedMaxCost.length)
            }
        }.launchIn(this)
    }

    /**
     * Categories picked on the category screen land in the shared scoped model. Because collection
     * restarts at STARTED, they are forwarded to updateCategories whenever this screen becomes
     * visible again.
     */
    private fun CoroutineScope.launchCategoriesObserver() {
            scopedViewModel.selectedCategories
                .onEach { categories -> viewModel.updateCategories(categories) }
                .launchIn(this)
    }

    /**
     * Events are handled one at a time in emission order, and only while the view is at least
     * STARTED.
     */
    private fun CoroutineScope.launchEventObserver() {
        viewModel.event.onEach { uiEvent ->
            when (uiEvent) {
                is ProjectEditEvent.ProjectZipCodeError -> {
                    setFieldErrorState(requireBinding().projectZipCode, uiEvent.show)
                }
                is ProjectEditEvent.ProjectYearError -> {
                    setFieldErrorState(requireBinding().projectYear, uiEvent.show)
                }

                is ProjectEditEvent.ProjectNameError -> {
                    setFieldErrorState(requireBinding().projectName, uiEvent.show)
                }
                is ProjectEditEvent.CostError -> {
                    with(requireBinding()) {
                        // The error text is written for every type, including NONE. The branches
                        // below then decide which cost fields show an error, and they make exactly
                        // one of costErrorText and costGuideText visible.
                        costErrorText.setText(uiEvent.error.costErrorText)
                        when (uiEvent.error.costErrorType) {
                            // MIN and MAX each highlight one field and clear the other. COST_ERROR
                            // highlights both, and NONE clears both and brings back the guide
                            // text.
                            CostErrorType.MIN_COST_ERROR -> {
                                costMinimum.showError()
                                costMaximum.hideError()
                                costErrorText.setVisibility(View.VISIBLE)
                                costGuideText.setVisibility(View.GONE)
                            }
                            CostErrorType.MAX_COST_ERROR -> {
                                costMaximum.showError()
                                costMinimum.hideError()
                                costErrorText.setVisibility(View.VISIBLE)
                                costGuideText.setVisibility(View.GONE)
                            }
                            CostErrorType.COST_ERROR -> {
                                costMinimum.showError()
                                costMaximum.showError()
                                costErrorText.setVisibility(View.VISIBLE)
                                costGuideText.setVisibility(View.GONE)
                            }
                            CostErrorType.NONE -> {
                                costMinimum.hideError()
                                costMaximum.hideError()
                                costErrorText.setVisibility(View.GONE)
                                costGuideText.setVisibility(View.VISIBLE)
                            }
                        }
                    }
                }
                ProjectEditEvent.Close -> {
                    findNavController().popBackStack()
                }

                ProjectEditEvent.NavigateToAddPhotos -> {
                    // Photo picking is reached through AddEditProjectNavigation rather than a raw
                    // destination id.
                    findNavController().navigate(AddEditProjectNavigation.toPhotoPickerFragment())
                }

                ProjectEditEvent.NavigateToCategories -> {
                    requireBinding().searchContainer.run {
                        // Shared element transition into the category screen
                        val extras = FragmentNavigatorExtras(
                            this to "hero_item"
                        )
                        // The container is mapped to the transition name "hero_item". The category
                        // screen's matching view must use the same name for the shared-element
                        // animation to pair.
                        findNavController().navigate(R.id.projectCategoryFragment, null, null, extras)
                    }
                }

                ProjectEditEvent.HideLoading -> requireBinding().loadingIndicator.setVisibility(View.GONE)
                ProjectEditEvent.ShowDeleteConfirmationDialog -> showDeleteDialog()
                ProjectEditEvent.ShowLoading -> requireBinding().loadingIndicator.setVisibility(View.VISIBLE)
                is ProjectEditEvent.RemoveSelectedCategory -> {
                    // Category removal is applied to the shared scoped model. The change then
                    // returns to this screen through launchCategoriesObserver and
                    // updateCategories.
                    scopedViewModel.removeSelectedCategory(uiEvent.category)
                }

                is ProjectEditEvent.UpdateProject -> {
                    // Saved project info is pushed into the scoped model so other screens in the
                    // photos graph see the update.
                    scopedViewModel.updateSelectedProjectInfo(uiEvent.project)
                }

                is ProjectEditEvent.ShowErrorToast -> {
                    showErrorToast(uiEvent.message)
                }

                is ProjectEditEvent.ShowSuccessToast -> {
                    // The screen is popped first, then a result is set on the activity's fragment
                    // manager under "RESULT_REQUEST_KEY". A listener registered on that manager
                    // with the same key receives the message once its lifecycle is at least
                    // STARTED.
                    findNavController().popBackStack()
                    requireActivity().supportFragmentManager.setFragmentResult(
                        "RESULT_REQUEST_KEY",
                        bundleOf("SUCCESS_TOAST_MESSAGE" to uiEvent.message)
                    )
                }
            }
        }.launchIn(this)
    }

    /**
     * Each field clears its hint while focused and restores its hint string on blur, so the hint
     * never shows alongside the cursor. All six fields follow the same pattern.
     */
    private fun setupFocusListeners() {
        requireBinding().run {
            projectName.setTextInputFocusChangeListener(object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    if (hasFocus) {
                        requireBinding().projectName.getEditText().hint = ""
                    } else {
                        requireBinding().projectName.getEditText().hint = getString(R.string.project_details_project_name_hint)
                    }
                }
            })
            projectDescription.setTextInputFocusChangeListener(object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    if (hasFocus) {
                        requireBinding().projectDescription.getEditText().hint = ""
                    } else {
                        requireBinding().projectDescription.getEditText()
                            .hint = getString(R.string.project_details_project_description_hint)
                    }
                }

            })
            projectYear.setTextInputFocusChangeListener(object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    if (hasFocus) {
                        requireBinding().projectYear.getEditText().hint = ""
                    } else {
                        requireBinding().projectYear.getEditText().hint = getString(R.string.project_details_project_year_hint)
                    }
                }
            })
            costMinimum.setTextInputFocusChangeListener(object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    if (hasFocus) {
                        requireBinding().costMinimum.getEditText().hint = ""
                    } else {
                        requireBinding().costMinimum.getEditText()
                            .hint = getString(R.string.project_details_project_cost_minimum_hint)
                    }
                }

            })
            costMaximum.setTextInputFocusChangeListener(object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    if (hasFocus) {
                        requireBinding().costMaximum.getEditText().hint = ""
                    } else {
                        requireBinding().costMaximum.getEditText()
                            .hint = getString(R.string.project_details_project_cost_maximum_hint)
                    }
                }

            })
            projectZipCode.setTextInputFocusChangeListener(object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    if (hasFocus) {
                        requireBinding().projectZipCode.getEditText().hint = ""
                    } else {
                        requireBinding().projectZipCode.getEditText().hint = getString(R.string.project_details_zip_code_hint)
                    }
                }

            })
        }
    }

    /**
     * On API 30 and above, the decor view pads its bottom by the keyboard height less the
     * navigation bar. Below API 30, the window is set to resize for the keyboard instead.
     */
    private fun setupWindowInsets() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val keyboardOverlapInsetsListener =
                OnApplyWindowInsetsListener { view, insets ->
                    val insetsType: Int =
                        WindowInsetsCompat.Type.ime()
                    // getInsets with a type mask is an API 30 method on platform WindowInsets,
                    // which is why this branch is version-guarded. The compat Type ints are used
                    // as the mask.
                    val imeBottom = insets.getInsets(insetsType).bottom
                    val navigationBarSize =
                        insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                    // For example, a keyboard of 900px over a 48px navigation bar gives 852px of
                    // padding. With the keyboard hidden, imeBottom is 0, the difference is -48,
                    // and the first branch pads by imeBottom, which is 0.
                    val relativeKeyboardOverlap = imeBottom - navigationBarSize
                    if (relativeKeyboardOverlap < 0) {
                        view.setPadding(
                            view.paddingLeft, view.paddingTop, view.paddingRight,
                            imeBottom
                        )
                    } else {
                        view.setPadding(
                            view.paddingLeft, view.paddingTop, view.paddingRight,
                            relativeKeyboardOverlap
                        )
                    }
                    // The insets are returned unconsumed, so child views still receive them.
                    insets
                }
            requireActivity().window?.decorView?.setOnApplyWindowInsetsListener(
                keyboardOverlapInsetsListener
            )
        } else {
            // SOFT_INPUT_ADJUST_RESIZE makes the window shrink above the keyboard on older
            // versions, where the padding listener is not installed.
            requireActivity().window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
        }
    }
}
