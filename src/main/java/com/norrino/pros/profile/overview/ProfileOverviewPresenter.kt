/*
 * Presenter for the profile overview screen. On attach it loads the profile on the IO scheduler,
 * normalizes the phone number, keeps the result in `model` and shows it. It can then jump straight
 * to a section editor. Later taps on sections, the photo or "view profile" read that cached model
 * to choose which view call to make. Photo uploads and deletions run through the manager and write
 * the returned photo back into the model. Each tap is also logged to both the event logger and
 * Segment analytics.
 */
package com.norrino.pros.profile.overview

import io.reactivex.Single
import kotlinx.coroutines.rx2.asObservable
import android.net.Uri

import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.profile.ProfileAction
import com.norrino.pros.analytics.segment.getActionMetric
import com.norrino.pros.baseactivities.view.presenter.BaseBottomNavPresenter
import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.profile.manager.ProfileManager
import com.norrino.pros.profile.models.ProfileModel
import com.norrino.pros.profile.models.ProfilePhoto
import com.norrino.pros.profile.models.SectionName
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.pros.utilities.ImageProvider
import com.norrino.pros.utilities.ParcelableResult

import timber.log.Timber

/**
 * View-facing contract. The photo callbacks `onPhotoSelected`, `onPhotoUpdated` and
 * `onFailedToLoadPhoto` report results of work the view started.
 */
interface ProfileOverviewPresenter : BottomNavPresenter<ProfileOverviewView> {
    fun onPhotoClicked()
    fun onEditSectionClicked(section: SectionName)
    fun onViewProfileClicked()
    fun onProfileUpdated(updatedModel: ProfileModel)
    fun onPhotoUpdated(photo: ProfilePhoto?)
    fun onPhotoSelected(uri: Uri)
    fun onFailedToLoadPhoto(attemptedUrl: String)

    class Default(
        dependencies: ManagerFactory,
        schedulers: SchedulerProvider,
        coroutines: CoroutineProvider,
        private val navigateTo: SectionName? = null,
        private val manager: ProfileManager,
        private val imageProvider: ImageProvider,
        private val eventLogger: EventLogger,
        private val segmentAnalyticsLogger: SegmentAnalyticsLogger
    ) : BaseBottomNavPresenter<ProfileOverviewView>(dependencies, schedulers, coroutines), ProfileOverviewPresenter {

        override val bottomNavItemId = R.id.action_place_holder

        // A getter rather than a stored value, so every analytics call reads the entity id again
        // from `spInfoManager` at the moment it logs.
        private val spId
            get() = spInfoManager.requireSpInfo().entityId

        // Assigned only in `updateModelAndShow`. Reading it before the first successful load
        // throws `UninitializedPropertyAccessException`. That applies to `onPhotoClicked`,
        // `onPhotoUpdated`, `navigateIfSuccessful` and `removePhoto`.
        private lateinit var model: ProfileModel

        override fun attachView(mvpView: ProfileOverviewView) {
            super.attachView(mvpView)
            eventLogger.onPageView("Profile")
            // Every attach reloads the profile. Passing `navigateTo` lets a screen opened for a
            // specific section go to that editor once the data arrives.
            loadData(navigateTo)
        }

        override fun onFailedToLoadPhoto(attemptedUrl: String) {
            eventLogger.event("Profile: Fail to Load Photo")
            // The retry re-requests only the same photo URL; the profile itself is not reloaded.
            view?.snackbarRetry(R.string.profile_overview_photo_error_message) {
                view?.reloadPhoto(attemptedUrl)
            }
        }

        override fun onPhotoClicked() {
            // "Upload Logo" is logged only when there is no image and the wizard has not been
            // shown; every other case counts as a reupload.
            eventLogger.event(
                if (model.imageData == null && !manager.isPhotoWizardShown())
                    "Profile: Upload Logo"
                else
                    "Profile: Reupload Logo"
            )
            // Branches are checked in order. With an existing image, the prompt allows removal.
            // With no image and the wizard unseen, the wizard opens. With no image and the wizard
            // already seen, the prompt hides removal since there is nothing to remove.
            when {
                model.imageData != null -> view?.showPhotoPrompt(
                    title = "Update Profile Photo",
                    onChoosePhotoFromDevice = ::onSelectPhotoClicked,
                    onRemovePhoto = ::onRemovePhotoClicked,
                    onCancel = ::onCancelChangingPhoto,
                    allowRemove = true
                )
                !manager.isPhotoWizardShown() -> view?.navigateToPhotoWizard()
                else -> view?.showPhotoPrompt(
                    title = "Update Profile Photo",
                    onChoosePhotoFromDevice = ::onSelectPhotoClicked,
                    onRemovePhoto = ::onRemovePhotoClicked,
                    onCancel = ::onCancelChangingPhoto,
                    allowRemove = false
                )
            }

            // Logged after the view call in every branch, so it records the tap, not which path
            // was taken.
            segmentAnalyticsLogger.log(ProfileAction(screen = AnalyticsScreenLocation.PROFILE, action = AnalyticsUserAction.PHOTO_ICON_TAPPED).getActionMetric(spId))
        }

        override fun onEditSectionClicked(section: SectionName) {
            // Sections without a listed case hit `else` and send nothing to Segment. They still
            // log their click event and attempt navigation below.
            when (section) {
                SectionName.Description -> segmentAnalyticsLogger.log(ProfileAction(screen = AnalyticsScreenLocation.PROFILE, action = AnalyticsUserAction.DESCRIPTION).getActionMetric(spId))
                SectionName.BusinessDetails -> segmentAnalyticsLogger.log(ProfileAction(screen = AnalyticsScreenLocation.PROFILE, action = AnalyticsUserAction.BUSINESS_DETAILS).getActionMetric(spId))
                SectionName.AreasOfExpertise -> segmentAnalyticsLogger.log(ProfileAction(screen = AnalyticsScreenLocation.PROFILE, action = AnalyticsUserAction.AREAS_OF_EXPERTISE).getActionMetric(spId))
                SectionName.HealthAndSafety -> segmentAnalyticsLogger.log(ProfileAction(screen = AnalyticsScreenLocation.PROFILE, action = AnalyticsUserAction.HEALTH_AND_SAFETY).getActionMetric(spId))
                SectionName.BusinessHours -> segmentAnalyticsLogger.log(ProfileAction(screen = AnalyticsScreenLocation.PROFILE, action = AnalyticsUserAction.BUSINESS_HOURS).getActionMetric(spId))
                SectionName.ServicesOffered -> segmentAnalyticsLogger.log(ProfileAction(screen = AnalyticsScreenLocation.PROFILE, action = AnalyticsUserAction.SERVICES_OFFERED).getActionMetric(spId))
                SectionName.ServiceLocations -> segmentAnalyticsLogger.log(ProfileAction(screen = AnalyticsScreenLocation.PROFILE, action = AnalyticsUserAction.SERVICE_LOCATION).getActionMetric(spId))
                SectionName.Credentials -> segmentAnalyticsLogger.log(ProfileAction(screen = AnalyticsScreenLocation.PROFILE, action = AnalyticsUserAction.CREDENTIALS).getActionMetric(spId))
                SectionName.Websites -> segmentAnalyticsLogger.log(ProfileAction(screen = AnalyticsScreenLocation.PROFILE, action = AnalyticsUserAction.WEBSITES).getActionMetric(spId))
                else -> {}
            }

            eventLogger.event(section.clickEvent)
            // Opens the editor from the cached model without refetching; a missing or failed
            // section shows a failure prompt instead.
            navigateIfSuccessful(section)
        }

        override fun onViewProfileClicked() {
            eventLogger.event("Profile: View Profile")
            view?.navigateToWebview(manager.getProfilePreviewUrl())
        }

        override fun onProfileUpdated(updatedModel: ProfileModel) {
            updateModelAndShow(updatedModel)
        }

        override fun onPhotoUpdated(photo: ProfilePhoto?) {
            // Keeps every other field and replaces only the photo. A null photo clears the image
            // after a delete.
            updateModelAndShow(model.copy(imageData = photo))
        }

        private fun onSelectPhotoClicked() {
            segmentAnalyticsLogger.log(ProfileAction(screen = AnalyticsScreenLocation.PROFILE, action = AnalyticsUserAction.CHOOSE_FROM_PHOTO_LIB_TAPPED).getActionMetric(spId))
            // If the wizard has been seen, go straight to the device picker; otherwise the wizard
            // is shown instead of the picker.
            if (manager.isPhotoWizardShown()) {
                eventLogger.event("Profile Photo Upload No Wizard")
                view?.selectPhotoFromDevice()
            } else {
                view?.navigateToPhotoWizard()
            }
        }

        override fun onPhotoSelected(uri: Uri) = doUpload(uri)

        private fun onRemovePhotoClicked() {
            segmentAnalyticsLogger.log(ProfileAction(screen = AnalyticsScreenLocation.PROFILE, action = AnalyticsUserAction.REMOVE_IMAGE_TAPPED).getActionMetric(spId))
            // Both dialog choices log their own analytics action, but only the remove choice goes
            // on to delete.
            view?.confirmRemovePhoto(onRemovePhotoClicked = {
                segmentAnalyticsLogger.log(ProfileAction(screen = AnalyticsScreenLocation.PROFILE, action = AnalyticsUserAction.DELETE_IMAGE_TAPPED).getActionMetric(spId))
                removePhotoConfirmed()
            }, onKeepPhotoClicked = {
                segmentAnalyticsLogger.log(ProfileAction(screen = AnalyticsScreenLocation.PROFILE, action = AnalyticsUserAction.KEEP_IMAGE_TAPPED).getActionMetric(spId))
            })
        }

        private fun onCancelChangingPhoto() {
            eventLogger.event("Profile Photo Upload No Wizard: Cancel")
        }

        fun loadData(navigateOnSuccess: SectionName?) {
            // The subscription is kept in `disposables`. `manager.profile()` runs on the IO
            // scheduler and results are delivered on the UI scheduler. The loading state appears
            // as soon as the subscription starts.
            disposables.add(
                Single.fromCallable { manager.profile() }
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .doOnSubscribe { view?.showLoading() }
                    .subscribe({ model ->
                        updateModelAndShow(model)
                        // Runs after `updateModelAndShow` because `navigateIfSuccessful` reads
                        // `model`, which must already hold the new data.
                        navigateOnSuccess?.let(::navigateIfSuccessful)
                    }, {
                        Timber.e(it)
                        // Failure offers two choices: close the screen, or reload with the same
                        // pending section so navigation still happens after a successful retry.
                        view?.dialogRetry(
                            R.string.profile_overview_error_message,
                            {
                                view?.finish()
                            },
                            {
                                loadData(navigateOnSuccess)
                            })
                    })
            )
        }

        private fun updateModelAndShow(model: ProfileModel) {
            // Only the phone number is rewritten; every other field, including `sections`, is
            // carried over as received.
            this.model = model.copy(phoneNumber = model.phoneNumber.formatPhoneNumber(), sections = model.sections)
            view?.hideLoadingAndShowContent(this.model)
        }

        private fun navigateIfSuccessful(section: SectionName) {
            // The result stored for this section is looked up. A missing key is turned into an
            // Error, so missing data and a failed load both reach the failure prompt.
            model.sections[section]
                .let { result ->
                    result ?: ParcelableResult.Error(Throwable("Missing data for section '$section'"))
                }
                .let { result ->
                    if (result is ParcelableResult.Ok) {
                        // The editor gets this section's data and also the whole sections map.
                        view?.navigateToEdit(
                            result.data,
                            model.sections
                        )
                    } else {
                        view?.informSectionFailure(
                            section,
                            {},
                            {
                                // Retry reloads the full profile and passes `section` along, so
                                // the editor opens once the reload succeeds.
                                loadData(section)
                            }
                        )
                    }
                }
        }

        fun doUpload(uri: Uri) {
            // The upload result is converted to an Observable, and `firstOrError` keeps only its
            // first emission. If it completes without emitting, the error path receives
            // `NoSuchElementException` and shows the generic failure. `doOnTerminate` hides the
            // progress on both success and error.
            disposables.add(
                manager.uploadBusinessLogoFromUri(uri).asObservable().firstOrError()
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .doOnSubscribe { view?.showUploading() }
                    .doOnTerminate { view?.hideUploading() }
                    .subscribe({
                        onPhotoUpdated(it)
                    }, {
                        // `IllegalArgumentException` is reported as an image that is too small,
                        // with no retry; any other error offers a retry with the same URI.
                        if (it is IllegalArgumentException) {
                            view?.informImageTooSmall()
                        } else {
                            view?.informImageUploadFailed(
                                {},
                                {
                                    doUpload(uri)
                                })
                        }
                    })
            )
        }

        private fun removePhotoConfirmed() {
            eventLogger.event("Profile Photo Upload No Wizard: Remove Image")
            removePhoto()
        }

        fun removePhoto() {
            // Nothing happens when the model has no image. Otherwise the logo identified by its
            // `graphicId` is deleted.
            model.imageData?.let { imageData ->
                disposables.add(
                    manager.deleteBusinessLogo(imageData.graphicId).asObservable().firstOrError()
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .doOnSubscribe { view?.showUpdating() }
                        .doOnTerminate { view?.hideUpdating() }
                        .subscribe({
                            // On success the photo is cleared locally; the profile is not
                            // reloaded.
                            onPhotoUpdated(null)
                        }, {
                            view?.dialogRetry(
                                R.string.profile_error_message,
                                {},
                                { removePhoto() })
                        })
                )
            }
        }

        // Turns a bare ten-digit number into "(xxx) xxx-xxxx"; anything else is returned unchanged.
        private fun String.formatPhoneNumber(): String {
            // Both patterns are compiled on every call, and `matches` requires the whole string to
            // fit. An input that is already formatted, such as "(555) 123-4567", is matched first
            // and returned as is.
            val formattedPhoneRegex = "\\((\\d\\d\\d)\\) (\\d\\d\\d)-(\\d\\d\\d\\d)".toRegex()
            // Takes exactly ten digits split into groups of 3, 3 and 4. For example, "5551234567"
            // yields 555, 123 and 4567, which become "(555) 123-4567".
            val noFormatPhoneRegex = "(\\d\\d\\d)(\\d\\d\\d)(\\d\\d\\d\\d)".toRegex()

            return if (formattedPhoneRegex.matches(this)) {
                this
            } else if (noFormatPhoneRegex.matches(this)) {
                // `matchEntire` cannot return null here, because `matches` on the same regex and
                // string has just succeeded.
                val (areaCode, first, last) = noFormatPhoneRegex.matchEntire(this)!!.destructured
                "($areaCode) $first-$last"
            } else {
                // Inputs such as "+15551234567" or "555-123-4567" fit neither pattern. They are
                // logged as a warning and kept unchanged, not rejected.
                Timber.w("Unable to format phone number: $this")
                this
            }
        }
    }
}
