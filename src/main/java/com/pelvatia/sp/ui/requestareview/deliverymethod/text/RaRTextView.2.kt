package com.pelvatia.sp.ui.requestareview.deliverymethod.text

import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.sp.data.redux.AppState

/**
 * The screen counts as loading while any of the category, submission, URL or showcase-creation
 * loads runs. That four-way test is repeated in the overview, progress bar, next button and
 * loading fields, so a new load state must be added to each. A null addShowcaseProject counts as
 * no project. With a project chosen, exactly one of the photo list and the disabled next button
 * shows: the list once a photo exists, the button while none does. This matches the photo check in
 * nextClicked.
 */
fun toRaRTextViewModel(state: AppState): RaRTextViewModel =
        RaRTextViewModel(
                phoneInput = state.raRTextScreenState.phoneInput,
                firstNameInput = state.raRTextScreenState.firstNameInput,
                lastNameInput = state.raRTextScreenState.lastNameInput,
                description = state.raRTextScreenState.descriptionInput,
                projectTitle = state.raRTextScreenState.projectTitleInput,
                projectDescription = state.raRTextScreenState.projectDescriptionInput,
                servicesPerformed = state.raRTextScreenState.servicesPerformed,
                categories = state.raRTextScreenState.categories,
                categoryErrorVisibility = state.raRTextScreenState.categoryErrorVisibility,
                nestedScrollViewState = state.raRTextScreenState.nestedScrollViewState,
                overViewSectionVisibility = (state.raRTextScreenState.categoryLoadingState.isLoading() || state.raRTextScreenState.submissionLoadingState.isLoading() || state.raRTextScreenState.urlLoadingState.isLoading() || state.raRTextScreenState.createShowCaseLoadingState.isLoading()).visibleIfTrue(),
                progressBarVisibility = (!(state.raRTextScreenState.categoryLoadingState.isLoading() || state.raRTextScreenState.submissionLoadingState.isLoading() || state.raRTextScreenState.urlLoadingState.isLoading() || state.raRTextScreenState.createShowCaseLoadingState.isLoading())).visibleIfTrue(),
                nextButtonVisibility = state.raRTextScreenState.addShowcaseProject == true && !(state.raRTextScreenState.categoryLoadingState.isLoading() || state.raRTextScreenState.submissionLoadingState.isLoading() || state.raRTextScreenState.urlLoadingState.isLoading() || state.raRTextScreenState.createShowCaseLoadingState.isLoading()),
                addProjectSelection = state.raRTextScreenState.addShowcaseProject,
                loading = state.raRTextScreenState.categoryLoadingState.isLoading() || state.raRTextScreenState.submissionLoadingState.isLoading() || state.raRTextScreenState.urlLoadingState.isLoading() || state.raRTextScreenState.createShowCaseLoadingState.isLoading(),
                photoUploads = state.raRTextScreenState.photoUploads,
                recyclerViewState = state.raRTextScreenState.recyclerViewState,
                photoListErrorVisibility = state.raRTextScreenState.photoListErrorVisibility,
                photoListVisibility = (state.raRTextScreenState.addShowcaseProject == true && state.raRTextScreenState.photoUploads.isNotEmpty()).visibleIfTrue(),
                nextButtonDisabledVisibility = (state.raRTextScreenState.addShowcaseProject == true && state.raRTextScreenState.photoUploads.isEmpty()).visibleIfTrue(),
                addPhotoButtonVisibility = (state.raRTextScreenState.addShowcaseProject == true).visibleIfTrue(),
                uploadProjectTitle = (state.raRTextScreenState.addShowcaseProject == true).visibleIfTrue()
        )
