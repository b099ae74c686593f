/*
 * Backs a project-photos list screen: loadProjects fetches project categories once and caches
 * them, then loads project albums, turns each into a list item with cost and category chips and
 * click callbacks, and publishes the list through uiState. One-off UI actions such as loading,
 * toasts, navigation, dialogs and the error view go out on a separate event flow. Deleting a
 * project runs through a confirmation dialog event and then onDeleteProjectConfirmed, which
 * reloads the list on success. currentScreen remembers whether the last load was empty and labels
 * later click analytics.
 */
package com.norrino.pros.profile.projects.projectlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.profile.projects.PhotoProjectUseCase
import com.norrino.pros.profile.projects.ProfileProjectPhotosRepository
import com.norrino.pros.profile.projects.addeditproject.ChipAdapterItem
import com.norrino.pros.profile.projects.addeditproject.ChipViewType
import com.norrino.pros.profile.projects.getLargeDetailUrl
import com.norrino.pros.profile.webservice.data.ProjectCategory
import com.norrino.pros.profile.webservice.data.ProjectPhotosData
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.entities.ComponentAttributes
import com.norrino.sharedcomponents.analytics.model.events.MobileItemClick
import com.norrino.sharedcomponents.analytics.model.events.ModalShow
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
@Instrumented
class ProfileProjectPhotosViewModel @Inject constructor(
    private val projectPhotosRepository: ProfileProjectPhotosRepository,
    private val analyticsInterface: AnalyticsInterface,
    private val resourceProvider: ResourceProvider,
    private val dispatcherProvider: DispatcherProvider,
    private val photoProjectUseCase: PhotoProjectUseCase
) : ViewModel() {

    companion object {
        const val PROJECT_PHOTOS_ERROR_SCREEN = "unable to load project photos screen"
        const val PROJECT_PHOTOS_EMPTY_SCREEN = "empty photos screen"
        const val PROJECT_PHOTOS_SCREEN = "existing projects screen"
        const val PROJECT_PHOTOS = "Project photos"
        const val NEW_PROJECT_TAPPED = "new project"
        const val CANCEL = "Cancel"
        const val DELETE = "Delete"
        const val CONFIRMATION = "Confirmation"
        const val DELETE_PROJECT_TAPPED = "delete project"
        const val EXISTING_PROJECT_TAPPED = "Existing project tapped"
        const val DELETE_PROJECT_CONFIRMATION = "Delete project confirmation"
        const val DELETE_PROJECT_CONFIRMATION_MODAL_TAPPED =
            "Delete project confirmation modal action tapped"
        const val EXIT_ICON = "Exit icon"
        const val INTERCOM_LINK_TAPPED = "What will photos look like on my profile"
    }

    /**
     * Uses a fixed US locale, with up to two fraction digits and none forced, so 1500 formats as
     * "1,500".
     */
    private val dollarFormatter = NumberFormat.getNumberInstance(Locale.US).apply {
        maximumFractionDigits = 2
        minimumFractionDigits = 0
    }

    /**
     * An empty list means categories are not loaded yet, so loadProjects fetches them again. Chips
     * and edit selections built before the categories arrive leave out category matches.
     */
    private var categories: List<ProjectCategory> = emptyList()

    /**
     * Has no replay or buffer, so emit suspends until the current collectors take the event.
     * Events emitted while nothing collects are dropped.
     */
    private val _events = MutableSharedFlow<ProjectListEvent>()
    val events: SharedFlow<ProjectListEvent>
        get() = _events

    private val _uiState = MutableStateFlow<List<ProjectListItem>>(emptyList())
    val uiState: StateFlow<List<ProjectListItem>>
        get() = _uiState.asStateFlow()

    /**
     * Keeps the empty-screen label until the first load reports its result through
     * updateScreenState.
     */
    private var currentScreen = PROJECT_PHOTOS_EMPTY_SCREEN

    fun onNewProjectTapped() {
        analyticsInterface.trackClick(
            currentScreen,
            NEW_PROJECT_TAPPED
        )
        sendEvent(ProjectListEvent.NavigateToNewProject)
    }

    fun onDeleteProjectConfirmed(projectPhotosData: ProjectPhotosData) {
        analyticsInterface.trackSnowplowEvent(
            MobileItemClick(DELETE_PROJECT_CONFIRMATION_MODAL_TAPPED),
            listOf(ComponentAttributes(DELETE))
        )
        // A null albumId is sent to the repository as 0.
        projectPhotosRepository
            .deleteProject(projectPhotosData.albumId ?: 0)
            .onStart { _events.emit(ProjectListEvent.ShowLoading) }
            .onEach {
                sendEvent(ProjectListEvent.ShowSuccessToast(
                    resourceProvider.getString(R.string.project_photos_deleted_toast)
                ))
                // Starts a separate collection in viewModelScope, whose onCompletion hides the
                // loading shown by this chain's onStart.
                loadProjects()
            }
            .catch {
                Timber.e(it)
                // This chain has no onCompletion, so on failure loading has to be hidden here.
                _events.emit(ProjectListEvent.HideLoading)
                sendEvent(ProjectListEvent.ShowErrorToast(
                    resourceProvider.getString(R.string.project_photos_deleted_error_toast)
                ))
            }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }

    /**
     * Returns false for an empty list and also when every album has no photos.
     */
    private fun hasAnyPhotos(projects: List<ProjectPhotosData>): Boolean {
        return projects.any { p -> p.photos.isNotEmpty() }
    }

    /**
     * Null ids, names and years become 0 or empty text, and the first photo supplies the cover
     * URL. Both callbacks capture this projectPhotosData, so they act on the data from when the
     * item was built.
     */
    private fun toAdapterItem(projectPhotosData: ProjectPhotosData): ProjectListItem.ProjectItem {
        return ProjectListItem.ProjectItem(
            albumId = projectPhotosData.albumId ?: 0,
            projectName = projectPhotosData.albumName.orEmpty(),
            imageCount = projectPhotosData.photos.size.toString(),
            projectImageUrl = projectPhotosData.photos.firstOrNull()?.getLargeDetailUrl().orEmpty(),
            projectYear = (projectPhotosData.year ?: "").toString(),
            categories = toChipList(projectPhotosData),
            onDeleteClick = {
                analyticsInterface.trackSnowplowEvent(MobileItemClick(DELETE_PROJECT_TAPPED))
                showDeleteConfirmation(projectPhotosData)
            },
            onItemClick = {
                analyticsInterface.trackSnowplowEvent(
                    MobileItemClick(EXISTING_PROJECT_TAPPED),
                    listOf(ComponentAttributes(label = projectPhotosData.albumName))
                )
                sendEvent(
                    ProjectListEvent.NavigateToEditProject(
                        projectPhotosData,
                        toSelectedCategories(projectPhotosData.categoryIds)
                    )
                )
            }
        )
    }

    /**
     * Chip order is an optional cost chip, at most two category chips, then an optional "+N more"
     * summary.
     */
    private fun toChipList(projectPhotosData: ProjectPhotosData): List<ChipAdapterItem> {

        val items = mutableListOf<ChipAdapterItem>()

        val formattedCost = formatCost(projectPhotosData)
        if (formattedCost.isNotEmpty()) {
            // The cost and summary chips use the fixed ids -1 and -2.
            items.add(ChipAdapterItem(
                ChipViewType.COST,
                -1,
                "\$$formattedCost"
            ))
        }

        // Only the first two ids are looked up. An id missing from categories is skipped and not
        // replaced, so fewer than two category chips can appear.
        items.addAll(projectPhotosData.categoryIds
            .take(2)
            .mapNotNull { id ->
                val category = categories.firstOrNull { cat -> cat.pwcId == id }
                if (category != null) {
                    ChipAdapterItem(
                        ChipViewType.INFO,
                        category.pwcId,
                        category.pwcDescription,
                        category
                    )
                } else {
                    null
                }
            })

        // Counts every id past the second, matched or not: five ids give "+3 more".
        if (projectPhotosData.categoryIds.size > 2) {
            items.add(ChipAdapterItem(
                ChipViewType.SUMMARY,
                -2,
                "+${projectPhotosData.categoryIds.size - 2} more"
            ))
        }

        return items
    }

    /**
     * Truncates each bound with toLong. For example, min 1000 and max 2500.5 give "1,000-2,500",
     * min only gives "1,000", and neither gives "", which suppresses the cost chip.
     */
    private fun formatCost(projectPhotosData: ProjectPhotosData): String {
        return buildString {
            projectPhotosData.minimumCost?.let { append(dollarFormatter.format(it.toLong())) }
            if (projectPhotosData.minimumCost != null && projectPhotosData.maximumCost != null) {
                append("-")
            }
            projectPhotosData.maximumCost?.let { append(dollarFormatter.format(it.toLong())) }
        }
    }

    /**
     * Keeps the order of categoryIds, uses all of them rather than the first two, and drops ids
     * with no cached category.
     */
    private fun toSelectedCategories(categoryIds: List<Long>): List<ProjectCategory> {
        return categoryIds
            .mapNotNull { id -> categories.firstOrNull(){ it.pwcId == id } }
    }

    /**
     * Each call launches a new collection, and nothing here cancels one that is still running.
     */
    fun loadProjects() {
        // If the repository returns an empty list, the cache stays empty and the next call fetches
        // again.
        val projectCategoriesFlow = if (categories.isEmpty()) {
            projectPhotosRepository.getProjectCategories()
        } else {
            flowOf(categories)
        }

        projectCategoriesFlow
            .map {
                // The map block yields Unit, so the next step ignores the value. If the category
                // flow emits again, flatMapLatest cancels the running photo load and starts a new
                // one.
                categories = it
                // The project screens of the graph read them from the shared view model
                _events.emit(ProjectListEvent.UpdateProjectCategories(it))
            }
            .flatMapLatest { projectPhotosRepository.loadProjectPhotos() }
            .onEach { projects ->
                updateScreenState(projects.isEmpty())
                // Albums that exist but hold no photos still show the list while reporting false
                // here.
                val hasPhotos = hasAnyPhotos(projects)
                // The use case and the UpdateProfile event both receive the same photo flag.
                photoProjectUseCase.updateIsProjectsHasPhotos(hasPhotos)
                _events.emit(ProjectListEvent.UpdateProfile(hasPhotos))
                if (projects.isEmpty()) {
                    _events.emit(ProjectListEvent.ShowEmptyState)
                } else {
                    _events.emit(ProjectListEvent.ShowList)
                }
                val items = mutableListOf<ProjectListItem>()
                // The info item always comes first, even with no projects, so a successful load
                // never leaves uiState empty.
                items.add(ProjectListItem.ProjectInfoItem {
                    onIntercomLinkTapped()
                })
                items.addAll(projects.map { p -> toAdapterItem(p) })
                val newItems = items.toList()
                // The list is copied first, so collectors get an immutable snapshot.
                _uiState.update { newItems }
            }
            .onStart { _events.emit(ProjectListEvent.ShowLoading) }
            .onCompletion { _events.emit(ProjectListEvent.HideLoading) }
            .catch {
                Timber.e(it)
                analyticsInterface.trackScreenView(PROJECT_PHOTOS_ERROR_SCREEN)
                // onCompletion sits upstream and also runs on failure, so collectors can see
                // HideLoading twice on this path.
                _events.emit(ProjectListEvent.HideLoading)
                _events.emit(ProjectListEvent.ShowErrorView)
            }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }

    /**
     * true tracks "Cancel" and false tracks "Exit icon". Confirming tracks "Delete" in
     * onDeleteProjectConfirmed instead.
     */
    fun trackDeleteConfirmation(isCancel:Boolean){
        val attributesComponent = if (isCancel) CANCEL else EXIT_ICON
        analyticsInterface.trackSnowplowEvent(
            MobileItemClick(DELETE_PROJECT_CONFIRMATION_MODAL_TAPPED),
            listOf(ComponentAttributes(attributesComponent))
        )
    }
    /**
     * Sends two screen views. A non-empty load sends "existing projects screen" and then "Project
     * photos", while an empty one sends "empty photos screen" twice.
     */
    fun updateScreenState(isEmpty: Boolean) {
        currentScreen = if (isEmpty) PROJECT_PHOTOS_EMPTY_SCREEN else PROJECT_PHOTOS_SCREEN
        analyticsInterface.trackScreenView(currentScreen)
        val pageName = if(!isEmpty) PROJECT_PHOTOS else PROJECT_PHOTOS_EMPTY_SCREEN
        analyticsInterface.trackScreenView(pageName)
    }

    fun onDismissed() = sendEvent(ProjectListEvent.NavigateToBack)

    /**
     * The category cache survives, so a retry refetches categories only if they never arrived.
     */
    fun onRetryClicked() {
        sendEvent(ProjectListEvent.HideErrorView)
        loadProjects()
    }

    /**
     * Tracks the click under the currentScreen label and as a Snowplow event before navigating.
     */
    fun onIntercomLinkTapped() {
        analyticsInterface.trackClick(currentScreen, INTERCOM_LINK_TAPPED)
        analyticsInterface.trackSnowplowEvent(MobileItemClick(INTERCOM_LINK_TAPPED))
        sendEvent(ProjectListEvent.NavigateToIntercomLink)
    }

    /**
     * Launches a coroutine so non-suspending callers can emit. The caller never waits for
     * collectors to take the event.
     */
    private fun sendEvent(event: ProjectListEvent) {
        viewModelScope.launch { _events.emit(event) }
    }

    /**
     * Always tracks under the non-empty screen label, not currentScreen. The item delete callback
     * tracks its own click before calling this.
     */
    fun showDeleteConfirmation(projectPhotosData: ProjectPhotosData) {
        analyticsInterface.trackClick(
            PROJECT_PHOTOS_SCREEN,
            DELETE_PROJECT_TAPPED
        )
        analyticsInterface.trackSnowplowEvent(
            ModalShow(DELETE_PROJECT_CONFIRMATION, CONFIRMATION)
        )
        sendEvent(ProjectListEvent.ShowConfirmDeleteDialog(projectPhotosData))
    }

}
