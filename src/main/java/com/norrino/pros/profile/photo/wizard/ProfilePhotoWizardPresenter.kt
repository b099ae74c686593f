/*
 * Drives the photo wizard. It logs page views and events, asks the view to open the picker,
 * uploads the chosen Uri through ProfileManager and keeps the uploaded photo. The usual order is
 * onSelectPhotoClicked, then onPhotoSelected from the picker result, then onImageUploaded on the
 * view. Close, back or complete then goes through exitWizard, which returns the photo only if an
 * upload succeeded.
 */
package com.norrino.pros.profile.photo.wizard

import kotlinx.coroutines.rx2.asObservable
import android.net.Uri

import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.mvp.BasePresenter
import com.norrino.pros.mvp.MvpPresenter
import com.norrino.pros.profile.manager.ProfileManager
import com.norrino.pros.profile.models.ProfilePhoto
import com.norrino.pros.utilities.ImageProvider

interface ProfilePhotoWizardPresenter: MvpPresenter<ProfilePhotoWizardView>  {

    fun onSelectPhotoClicked()

    fun onPhotoSelected(uri: Uri)

    fun onCancelClicked()

    fun onBackPressed()

    fun onCompleteClicked()

    class Default(
        schedulers: SchedulerProvider,
        private val imageProvider: ImageProvider,
        private val profileManager: ProfileManager,
        private val eventLogger: EventLogger
    ) : BasePresenter<ProfilePhotoWizardView>(schedulers), ProfilePhotoWizardPresenter {

        // Stays null until an upload succeeds. It decides which event a back press logs and
        // whether exitWizard returns data.
        private var uploadedImage: ProfilePhoto? = null

        override fun attachView(mvpView: ProfilePhotoWizardView) {
            super.attachView(mvpView)
            eventLogger.onPageView("Profile Upload Photo")
        }

        override fun onSelectPhotoClicked() {
            eventLogger.event("Profile Upload Photo: Choose Photo")
            view?.selectPhotoFromDevice()
        }

        override fun onPhotoSelected(uri: Uri) {
            doUpload(uri)
        }

        override fun onCancelClicked() {
            eventLogger.event("Profile Upload Photo: Cancel")
            view?.finish()
        }

        override fun onBackPressed() {
            // Logs as a close when a photo was uploaded, and as a cancel otherwise.
            eventLogger.event(if (uploadedImage != null) "Profile Photo Upload Complete: Close" else "Profile Upload Photo: Cancel")
            exitWizard()
        }

        override fun onCompleteClicked() {
            eventLogger.event("Profile Photo Upload Complete: Close")
            exitWizard()
        }

        // Takes the first emission of the upload as a Single; firstOrError fails with
        // NoSuchElementException if the source completes empty. The work runs on io and results
        // arrive on ui. The loading dialog is shown on subscribe and hidden on success or error.
        // The subscription is held in disposables.
        fun doUpload(uri: Uri) {
            disposables.add(profileManager
                .uploadBusinessLogoFromUri(uri).asObservable().firstOrError()
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                .doOnSubscribe { view?.showUploading() }
                .doOnTerminate { view?.hideUploading() }
                .subscribe({
                    uploadedImage = it
                    eventLogger.onPageView("Profile Photo Upload Complete")
                    view?.onImageUploaded(it)
                },
                {
                    // An IllegalArgumentException shows the too-small message. Any other error
                    // offers a retry that calls doUpload again with the same Uri, while cancel
                    // does nothing.
                    if (it is IllegalArgumentException) {
                        view?.informImageTooSmall()
                    } else {
                        view?.informImageUploadFailed({}, { doUpload(uri) })
                    }
                }))
        }

        // With an uploaded photo, it records that the wizard was shown and returns the photo.
        // Without one, it only finishes.
        private fun exitWizard() {
            uploadedImage?.let {
                profileManager.setPhotoWizardShown(true)
                view?.finishAndReturnData(it)
            } ?: view?.finish()
        }

    }

}
