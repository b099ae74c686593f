/*
 * Hosts the photo wizard screen as a thin view. Clicks and back presses go to the presenter, and
 * the presenter calls back through the view methods here. Picking a photo starts a picker intent
 * tagged with a request code. Its result is handed to the presenter for upload, and progress and
 * errors appear as dialogs. A successful upload loads the image and flips to the next page.
 * Finishing with data sets a result intent for the calling screen.
 */
package com.norrino.pros.profile.photo.wizard

import com.bumptech.glide.Glide
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog

import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBasePresenterActivity
import com.norrino.pros.databinding.ActivityProfilePhotoWizardBinding
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.profile.models.ProfilePhoto
import com.norrino.pros.profile.overview.ProfileOverviewActivity
import com.norrino.pros.utilities.ImageProvider
import com.norrino.pros.utilities.di.ContextResourceProvider
import com.squareup.picasso.Picasso

class ProfilePhotoWizardActivity: ProsBasePresenterActivity<ProfilePhotoWizardView, ProfilePhotoWizardPresenter>(), ProfilePhotoWizardView {
    companion object {

        fun createIntent(context: Context) = Intent(context, ProfilePhotoWizardActivity::class.java)

        /**
         * Lets onActivityResult tell the picker's result apart from results it passes to super.
         */
        private const val REQUEST_CODE_PICK_PHOTO = 1121

    }

    /**
     * Binds the first child of the content frame, so it must not be read before super.onCreate has
     * inflated getContentViewLayoutId. NONE skips locking because it is only touched from UI
     * callbacks.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityProfilePhotoWizardBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    override fun getContentViewLayoutId() = R.layout.activity_profile_photo_wizard

    override fun createPresenter(intent: Intent) =
        PresenterFactory.getInstance().getProfilePhotoWizardPresenter(ContextResourceProvider(this))

    override fun createView(): ProfilePhotoWizardView = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.profilePhotoWizardChooseButton.setOnClickListener {
            presenter.onSelectPhotoClicked()
        }
        binding.profilePhotoWizardCancelButton.setOnClickListener {
            presenter.onCancelClicked()
        }
        binding.profilePhotoWizardCompleteButton.setOnClickListener {
            presenter.onCompleteClicked()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Only RESULT_OK reaches the presenter, so a cancelled pick does nothing. The two
            // non-null assertions throw if the result has no intent or no Uri.
            REQUEST_CODE_PICK_PHOTO -> if (resultCode == RESULT_OK) presenter.onPhotoSelected(data!!.data!!)
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * super is not called, so the back key only closes the screen when the presenter calls finish
     * or finishAndReturnData.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun selectPhotoFromDevice() {
        startActivityForResult(ImageProvider(ContextResourceProvider(this), Glide.with(this)).createPickImageIntent(), REQUEST_CODE_PICK_PHOTO)
    }

    override fun onImageUploaded(photo: ProfilePhoto) {
        Picasso.get().load(photo.imageUrl).fit().centerInside().into(binding.profilePhotoWizardUploadedImage)
        // Advances the wizard container to its next child, the page showing the uploaded image.
        binding.profilePhotoWizard.showNext()
    }

    override fun finishAndReturnData(photo: ProfilePhoto) {
        setResult(RESULT_OK, ProfileOverviewActivity.createPhotoIntent(photo))
        finish()
    }

    override fun showUploading() {
        showLoadingDialog(R.string.profile_updating)
    }

    override fun hideUploading() {
        dismissLoadingDialog()
    }

    override fun informImageTooSmall() {
        AlertDialog.Builder(this)
            .setTitle(R.string.error)
            .setMessage(R.string.profile_photo_upload_too_small)
            .setCancelable(false)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    /**
     * Not cancelable, so the dialog only closes through one of the two buttons, and each runs its
     * callback.
     */
    override fun informImageUploadFailed(onCancel: () -> Unit, onRetry: () -> Unit) {
        AlertDialog.Builder(this)
            .setTitle(R.string.error)
            .setMessage(R.string.profile_photo_update_failed)
            .setCancelable(false)
            .setNegativeButton(R.string.cancel) { _,_ -> onCancel() }
            .setPositiveButton(R.string.retry) { _,_ -> onRetry() }
            .show()
    }

}
