/*
 * Keeps the state of a form that creates a new project album or edits an existing one, and sends
 * the result to the repository. User edits land in a local state and two cost strings. `_project`
 * combines these with the bound project into one `ProjectPhotosData`, which the save, delete and
 * analytics paths read. `bindProject` must run first: it decides between create and edit mode and
 * seeds the form. One-off effects such as loading, errors, toasts and navigation go out through
 * `event`, while error flags collect in `_errorStateHolder` and gate saving.
 */
package com.norrino.pros.profile.projects.addeditproject

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.profile.projects.ProfileProjectPhotosRepository
import com.norrino.pros.profile.projects.addeditproject.data.ProjectPhotoDetailsErrorType
import com.norrino.pros.profile.webservice.data.EditProjectAlbumRequest
import com.norrino.pros.profile.webservice.data.ProjectAlbumRequest
import com.norrino.pros.profile.webservice.data.ProjectCategory
import com.norrino.pros.profile.webservice.data.ProjectPhotosData
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.kotlinextensions.equalsIgnoreCaseNullable
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.events.MobileItemClick
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigInteger
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.joda.time.LocalDate
import timber.log.Timber

/**
 * Instance fields live as long as the ViewModel, so `bindProject` may run more than once on the
 * same state.
 */
@HiltViewModel
class ProjectDetailsViewModel @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val projectPhotosRepository: ProfileProjectPhotosRepository,
    private val analyticsInterface: AnalyticsInterface,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModel() {

    /**
     * Holds what the user typed for name, description, year and zip code, kept apart from
     * `_uiState` so a later `bindProject` call does not overwrite the user's edits.
     */
    private var _localUiState = MutableStateFlow(UiState())
    /**
     * Screen state exposed to the UI, starting with create-mode title and button text until
     * `bindProject` replaces them.
     */
    private val _uiState = MutableStateFlow(
        UiState(
            title = resourceProvider.getString(R.string.project_details_new_project),
            primaryButtonText = resourceProvider.getString(R.string.project_details_create_project),
        ),
    )

    val uiState = _uiState.asStateFlow()

    /**
     * True while the bound project has no `albumId`; this picks create versus update, the screen
     * name and the analytics action.
     */
    private var isNewProject = true
    private var zipCode = ""

    /**
     * Cost fields hold display text such as "$1,250" and are turned back into numbers by
     * `parseAmount` wherever they are used.
     */
    private val _costMinimumState = MutableStateFlow("")

    val costMinimumState = _costMinimumState.asStateFlow()
    private val _costMaximumState = MutableStateFlow("")

    val costMaximumState = _costMaximumState.asStateFlow()
    /**
     * The project as bound, before edits; `onSaveClick` compares it with `_project` to detect
     * changes.
     */
    private val _selectedProject = MutableStateFlow(ProjectPhotosData())

    /**
     * Rebuilds the edited project whenever any of the five sources changes. Category ids come only
     * from `selectedCategories` in `_uiState`, and costs are parsed, so "$1,250" becomes 1250L.
     * `Eagerly` keeps `.value` current for the synchronous reads in save, delete and tracking.
     */
    private val _project = combine(
        _selectedProject, _localUiState, _uiState, _costMinimumState, _costMaximumState,
    ) { selectedProject, localUiState, ui, costMinimum, costMaximum ->
        selectedProject.copy(
            albumName = localUiState.projectName,
            albumDescription = localUiState.projectDescription,
            minimumCost = parseAmount(costMinimum).toLong(),
            maximumCost = parseAmount(costMaximum).toLong(),
            year = localUiState.year.takeIf { it.isNotEmpty() }?.toIntOrNull(),
            zipCode = localUiState.zipCode,
            categoryIds = ui.selectedCategories.map { category ->
                category.pwcId
            },
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = ProjectPhotosData(),
    )

    /**
     * A `MutableSharedFlow` with no replay, so an event emitted while nothing collects is not kept
     * for a later collector.
     */
    private val _event = MutableSharedFlow<ProjectEditEvent>()

    val event = _event.asSharedFlow()
    /**
     * Builds the update request. An empty name and empty zip code become null and zero costs
     * become null, but the description is sent as it is, so an empty one still goes out.
     */
    private fun toEditProjectAlbumRequest(project: ProjectPhotosData): EditProjectAlbumRequest {
        return EditProjectAlbumRequest(
            albumId = project.albumId,
            albumName = project.albumName.takeUnless { it.isNullOrEmpty() },
            description = project.albumDescription,
            zipcode = project.zipCode.takeUnless { it.isNullOrEmpty() },
            categoryIds = project.categoryIds.takeIf { it.isNotEmpty() },
            year = project.year,
            minimumCost = project.minimumCost?.toInt()?.takeIf { it != 0 },
            maximumCost = project.maximumCost?.toInt()?.takeIf { it != 0 },
        )
    }

    /**
     * Emits from a new coroutine so that non-suspending callers can post; the order in which
     * separate launches deliver their events is left to the dispatcher.
     */
    private fun postEvent(event: ProjectEditEvent) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    /**
     * Builds the create request. Unlike the edit request, the name is sent as it is and an empty
     * description becomes null; a zero cost such as "$0" becomes null.
     */
    private fun toProjectAlbumRequest(project: ProjectPhotosData): ProjectAlbumRequest {
        return ProjectAlbumRequest(
            albumName = project.albumName,
            description = project.albumDescription.takeUnless { it.isNullOrEmpty() },
            zipcode = project.zipCode.takeUnless { it.isNullOrEmpty() },
            categoryIds = project.categoryIds.takeIf { it.isNotEmpty() },
            year = project.year,
            minimumCost = project.minimumCost?.toInt()?.takeIf { it != 0 },
            maximumCost = project.maximumCost?.toInt()?.takeIf { it != 0 },
        )
    }

    /**
     * Joins descriptions with ", " and adds no separator after the last one, so [A, B, C] gives
     * "A, B, C" and an empty list gives "".
     */
    private fun joinCategoryNames(categories: List<ProjectCategory>) =
        buildString {
            categories.forEachIndexed { index, category ->
                append(category.pwcDescription)
                if (index < categories.size - 1) {
                    append(", ")
                }
            }
        }

    /**
     * Maps the throwable's message to a known type; only `INVALID_ZIPCODE` becomes a field error,
     * and any other message, including null, is shown as an error toast.
     */
    fun handleError(throwable: Throwable) {
        when (ProjectPhotoDetailsErrorType.fromErrorMessage(throwable.message)) {
            ProjectPhotoDetailsErrorType.INVALID_ZIPCODE -> postEvent(ProjectEditEvent.ProjectZipCodeError(true))
            else -> postEvent(ProjectEditEvent.ShowErrorToast(throwable.message))
        }
    }

    /**
     * Writes into the held map in place, so the flow emits no new value; `onSaveClick` reads the
     * map directly.
     */
    fun setErrorState(type: ErrorType, value: Boolean) {
        _errorStateHolder.value[type] = value
    }

    /**
     * Returns true, which callers treat as an error, when the number is later than the current
     * year or the text does not parse as an Int.
     */
    fun isValidYear(value: String): Boolean {
        return try {
            value.toInt() > LocalDate.now().year
        } catch (e: Exception) {
            true
        }
    }

    /**
     * Strips "$" and ","; null becomes "0" and empty text becomes zero. For example "$1,250" gives
     * "1250", which gives 1250.
     */
    fun parseAmount(text: String?): BigInteger {
        return (text ?: "0").replace("$", "").replace(",", "").let {
            if (it.isEmpty()) BigInteger.valueOf(0) else BigInteger(it)
        }
    }

    /**
     * Error flags by type; saving proceeds only if no flag is true, and an empty map counts as no
     * errors.
     */
    private val _errorStateHolder = MutableStateFlow(mutableMapOf<ErrorType, Boolean>())

    /**
     * Loading is shown on start and hidden on completion, whether the flow succeeds or fails; the
     * upstream operators run on the IO dispatcher.
     */
    private fun createProject() {
        projectPhotosRepository.addProject(toProjectAlbumRequest(_project.value))
            .onStart { _event.emit(ProjectEditEvent.ShowLoading) }
            .onCompletion { _event.emit(ProjectEditEvent.HideLoading) }
            .onEach {
                // A failed result is rethrown here so the `catch` below routes it to
                // `handleError`; on success the server's project is passed on before navigation.
                it.getOrThrow().let { project ->
                    postEvent(ProjectEditEvent.UpdateProject(project))
                    postEvent(ProjectEditEvent.NavigateToAddPhotos)
                }
            }.catch {
                Timber.e(it)
                handleError(it)
            }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }

    private fun getScreenName(): String {
        return if (isNewProject) {
            NEW_PROJECT_SCREEN_NAME
        } else {
            EDIT_PROJECT_SCREEN_NAME
        }
    }

    /**
     * Sends the current combined field values as event properties; missing values become "", and
     * category ids are sent as the list's `toString()`.
     */
    private fun trackSaveEvent() {
        analyticsInterface.trackEvent(
            getScreenName(),
            if (isNewProject) {
                CREATE_PROJECT
            } else {
                SAVE_AND_CONTINUE
            },
            mapOf(
                PROJECT_NAME to (_project.value.albumName ?: ""),
                PROJECT_DESCRIPTION to (_project.value.albumDescription ?: ""),
                CATEGORY to _project.value.categoryIds.toString(),
                YEAR to (_project.value.year?.toString() ?: ""),
                COST_MINIMUM to (_project.value.minimumCost?.toString() ?: ""),
                COST_MAXIMUM to (_project.value.maximumCost?.toString() ?: ""),
                ZIP_CODE to (_project.value.zipCode ?: ""),
            ),
        )
        // Records the same action a second time as a generic item click.
        analyticsInterface.trackClick(
            MobileItemClick(
                if (isNewProject) {
                    CREATE_PROJECT
                } else {
                    SAVE_AND_CONTINUE
                },
            ),
        )
    }

    private fun trackScreenView() {
        analyticsInterface.trackScreenView(getScreenName())
    }

    /**
     * Meant to run after the confirmation dialog from `onDeleteClick`; it posts a success toast
     * for each emitted value.
     */
    fun deleteProject() {
        // A project without an id falls back to 0.
        projectPhotosRepository.deleteProject(_project.value.albumId ?: 0)
            .onStart { _event.emit(ProjectEditEvent.ShowLoading) }
            .onCompletion { _event.emit(ProjectEditEvent.HideLoading) }
            .onEach {
                _event.emit(
                    ProjectEditEvent.ShowSuccessToast(
                        resourceProvider.getString(
                            R.string.project_photos_deleted_toast,
                        ),
                    ),
                )
            }
            .catch {
                // Errors here skip `handleError`, so they always show as a toast and never as a
                // zip code field error.
                Timber.e(it)
                _event.emit(ProjectEditEvent.ShowErrorToast(it.message))
            }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }

    /**
     * Follows the same loading and error handling as `createProject`.
     */
    private fun updateProject() {
        projectPhotosRepository.updateProject(toEditProjectAlbumRequest(_project.value))
            .onStart { _event.emit(ProjectEditEvent.ShowLoading) }
            .onCompletion { _event.emit(ProjectEditEvent.HideLoading) }
            .onEach {
                it.getOrThrow()
                // Unlike create, this passes on the locally combined project rather than a server
                // response.
                postEvent(ProjectEditEvent.UpdateProject(_project.value))
                postEvent(ProjectEditEvent.NavigateToAddPhotos)
            }.catch {
                Timber.e(it)
                handleError(it)
            }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }

    /**
     * Posts the name error with false, while `onSaveClick` posts true for an empty name; every
     * name edit sends this.
     */
    fun showNameError() {
        postEvent(ProjectEditEvent.ProjectNameError(false))
    }

    fun showZipCodeError() {
        postEvent(ProjectEditEvent.ProjectZipCodeError(false))
    }

    /**
     * Called with the project to edit and the full category list; `albumId == null` means create
     * mode. Screen views are tracked on every call.
     */
    fun bindProject(project: ProjectPhotosData, allCategories: List<ProjectCategory>) {
        isNewProject = project.albumId == null
        trackScreenView()

        _selectedProject.value = project

        // On the first bind, `_uiState` is seeded from the project. Costs are formatted, so a null
        // cost gives "$0". Category ids that do not appear in `allCategories` are dropped from the
        // description.
        if (_uiState.value.initial) {
            _uiState.update {
                it.copy(
                    initial = false,
                    title = if (project.albumId == null) {
                        resourceProvider.getString(R.string.project_details_new_project)
                    } else {
                        project.albumName
                            ?: resourceProvider.getString(R.string.project_details_new_project)
                    },
                    projectName = project.albumName ?: "",
                    projectDescription = project.albumDescription ?: "",
                    year = project.year?.toString() ?: "",
                    costMinimum = dollarFormatter.format(
                        parseAmount(project.minimumCost?.toString() ?: ""),
                    ),
                    costMaximum = dollarFormatter.format(
                        parseAmount(project.maximumCost?.toString() ?: ""),
                    ),
                    zipCode = project.zipCode ?: "",
                    primaryButtonText = if (project.albumId == null) {
                        resourceProvider.getString(R.string.project_details_create_project)
                    } else {
                        resourceProvider.getString(R.string.project_details_save_and_continue)
                    },

                    selectedCategoriesDescription = joinCategoryNames(
                        project.categoryIds.mapNotNull { categoryId ->
                            allCategories.find {
                                categoryId == it.pwcId
                            }
                        },
                    ),
                    isDeleteProjectVisible = project.albumId != null,
                )
            }
            // Copies the seeded values into the local state and the cost states so `_project`
            // starts out matching what the screen shows.
            _localUiState.update {
                it.copy(
                    projectName = _uiState.value.projectName,
                    projectDescription = _uiState.value.projectDescription,
                    year = _uiState.value.year,
                    zipCode = _uiState.value.zipCode,
                )
            }
            _costMinimumState.value = _uiState.value.costMinimum
            _costMaximumState.value = _uiState.value.costMaximum
        } else {
            // On later binds, only the mode-dependent text is refreshed and the fields are
            // restored from the user's local edits; the category description is left as it was.
            _uiState.update {
                it.copy(
                    initial = false,
                    title = if (project.albumId == null) {
                        resourceProvider.getString(R.string.project_details_new_project)
                    } else {
                        project.albumName
                            ?: resourceProvider.getString(R.string.project_details_new_project)
                    },
                    projectName = _localUiState.value.projectName,
                    projectDescription = _localUiState.value.projectDescription,
                    year = _localUiState.value.year,
                    costMinimum = _costMinimumState.value,
                    costMaximum = _costMaximumState.value,
                    zipCode = _localUiState.value.zipCode,
                    primaryButtonText = if (project.albumId == null) {
                        resourceProvider.getString(R.string.project_details_create_project)
                    } else {
                        resourceProvider.getString(R.string.project_details_save_and_continue)
                    },
                    isDeleteProjectVisible = project.albumId != null,
                )
            }
        }
    }

    fun onCloseClick() {
        postEvent(ProjectEditEvent.NavigateToCategories)
    }

    fun onCancelClick() {
        postEvent(ProjectEditEvent.Close)
    }

    /**
     * Always tracked under the edit screen name; deletion itself waits for the confirmation
     * dialog.
     */
    fun onDeleteClick() {
        analyticsInterface.trackClick(EDIT_PROJECT_SCREEN_NAME, DELETE_PROJECT)
        analyticsInterface.trackClick(MobileItemClick(DELETE_PROJECT))
        postEvent(ProjectEditEvent.ShowDeleteConfirmationDialog)
    }

    /**
     * Sets the categories that `_project` turns into `categoryIds`, together with their joined
     * description.
     */
    fun updateCategories(categories: List<ProjectCategory>) {
        _uiState.update {
            it.copy(
                selectedCategoriesDescription = joinCategoryNames(categories),
                selectedCategories = categories,
            )
        }
    }

    fun onNameChanged(text: String) {
        _localUiState.update {
            it.copy(
                projectName = text,
            )
        }
        showNameError()
    }

    fun onDescriptionChanged(text: String) {
        _localUiState.update {
            it.copy(
                projectDescription = text,
            )
        }
        // Descriptions longer than 500 characters set the error flag that blocks saving.
        setErrorState(ErrorType.PROJECT_DESCRIPTION, text.length > 500)
    }

    fun onYearChanged(text: String) {
        // Empty text is ignored, so the previous year stays in the local state and in `_project`.
        if (text.isNotEmpty()) {
            _localUiState.update {
                it.copy(
                    year = text,
                )
            }

            // True means the year is in error; the same value both updates the field and sets the
            // flag that blocks saving.
            val value = isValidYear(text)
            postEvent(ProjectEditEvent.ProjectYearError(value))
            setErrorState(ErrorType.PROJECT_YEAR, value)
        }
    }

    fun onZipCodeChanged(text: String) {
        zipCode = text
        _localUiState.update {
            it.copy(
                zipCode = text,
            )
        }
        showZipCodeError()
    }

    /**
     * Flags an error only when both costs are above zero and the minimum is larger. For example,
     * "$5,000" and "$1,000" give an error, while a minimum of "$5,000" with an empty maximum gives
     * none because the maximum parses to zero.
     */
    fun validateCost() {
        val minimum = parseAmount(_costMinimumState.value)
        val maximum = parseAmount(_costMaximumState.value)
        if (minimum > BigInteger.ZERO && maximum > BigInteger.ZERO && minimum > maximum) {
            setErrorState(ErrorType.COST, true)
            postEvent(
                ProjectEditEvent.CostError(
                    ErrorState(
                        resourceProvider.getString(R.string.project_details_project_cost_minimum_error),
                        CostErrorType.COST_ERROR,
                    ),
                ),
            )
        } else {
            setErrorState(ErrorType.COST, false)
            postEvent(
                ProjectEditEvent.CostError(
                    ErrorState(
                        "",
                        CostErrorType.NONE,
                    ),
                ),
            )
        }
    }

    /**
     * Empty text or a lone "$" clears the field; anything else is reformatted through
     * `parseAmount`, and the pair is then checked again.
     */
    fun setCostMaximum(text: String?) {
        _costMaximumState.value = if (text?.isEmpty() == true || text.toString()
                .equalsIgnoreCaseNullable("$")
        ) {
            ""
        } else {
            // For example, "1250" gives "$1,250".
            dollarFormatter.format(parseAmount(text))
        }
        validateCost()
    }

    fun setCostMinimum(text: String?) {
        _costMinimumState.value = if (text?.isEmpty() == true || text.toString()
                .equalsIgnoreCaseNullable("$")
        ) {
            ""
        } else {
            dollarFormatter.format(parseAmount(text))
        }
        validateCost()
    }

    /**
     * Checks run in order: an empty name, then no changes, then any error flag set.
     */
    fun onSaveClick() {
        // Tracking happens before any check, so clicks that fail validation are recorded too.
        trackSaveEvent()
        if (_localUiState.value.projectName.isEmpty()) {
            postEvent(ProjectEditEvent.ProjectNameError(true))
        } else if (_selectedProject.value == _project.value) {
            postEvent(ProjectEditEvent.NavigateToAddPhotos)
        } else if (_errorStateHolder.value.isEmpty() || !_errorStateHolder.value.any { it.value }) {
            if (isNewProject) {
                createProject()
            } else {
                updateProject()
            }
        }
    }

    /**
     * US currency format that shows whole amounts without decimals, for example 1250 as "$1,250".
     */
    private val dollarFormatter: NumberFormat =
        NumberFormat.getCurrencyInstance(Locale.US).apply {
            maximumFractionDigits = 2
            minimumFractionDigits = 0
        }

    companion object {
        const val NEW_PROJECT_SCREEN_NAME = "new project screen"
        const val EDIT_PROJECT_SCREEN_NAME = "edit project screen"

        const val DELETE_PROJECT = "delete project"
        const val SAVE_AND_CONTINUE = "save and continue"

        const val CREATE_PROJECT = "create project"

        const val PROJECT_NAME = "project name"
        const val PROJECT_DESCRIPTION = "project description"
        const val CATEGORY = "category"
        const val YEAR = "year"
        const val COST_MINIMUM = "cost minimum"
        const val COST_MAXIMUM = "cost maximum"
        const val ZIP_CODE = "zip code"
    }
}
