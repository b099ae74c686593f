/*
 * Shows a pro's profile overview: the photo, the contact details and one row per profile section
 * with a completion checkmark. It is the view half of a presenter pair, so it only renders what
 * the presenter asks for and forwards taps to it. Photo and edit screens are started for a result,
 * and onActivityResult passes their results back to the presenter. The first bind inflates the
 * section rows; later binds only compare each checkmark with the new model and play staggered
 * appear or disappear animations for the ones that changed.
 */
package com.norrino.pros.profile.overview

import com.norrino.design.InsightBox
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.text.Html.FROM_HTML_MODE_COMPACT
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnticipateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.material.snackbar.Snackbar
import com.norrino.design.AvatarUploadTile
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBaseBottomNavPresenterActivity
import com.norrino.pros.databinding.ActivityProfileOverviewBinding
import com.norrino.pros.dialogs.HaBottomSheetDialogFragment
import com.norrino.pros.dialogs.HaBottomSheetViewModel
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.profile.areasofexpertise.ProfileAreasOfExpertiseActivity
import com.norrino.pros.profile.businessdetails.ProfileBusinessDetailsActivity
import com.norrino.pros.profile.businesshours.overview.ProfileBusinessHoursOverviewActivity
import com.norrino.pros.profile.credentials.ProfileCredentialsActivity
import com.norrino.pros.profile.description.ProfileDescriptionActivity
import com.norrino.pros.profile.healthandsafety.ProfileHealthAndSafetyActivity
import com.norrino.pros.profile.models.ProfileModel
import com.norrino.pros.profile.models.ProfilePhoto
import com.norrino.pros.profile.models.SectionData
import com.norrino.pros.profile.models.SectionName
import com.norrino.pros.profile.photo.wizard.ProfilePhotoWizardActivity
import com.norrino.pros.profile.websites.ProfileWebsitesActivity
import com.norrino.pros.settings.WebViewActivity
import com.norrino.pros.tasksandgeos.view.servicelocations.ServiceLocationsActivity
import com.norrino.pros.tasksandgeos.view.servicesoffered.ServicesOfferedActivity
import com.norrino.pros.utilities.ImageProvider
import com.norrino.pros.utilities.ParcelableResult
import com.norrino.pros.utilities.ParcelableResult.Ok
import com.norrino.pros.utilities.di.ContextResourceProvider
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.inflateIntoSelf
import com.norrino.pros.utilities.kotlinextensions.isHidden
import com.norrino.pros.utilities.kotlinextensions.isNotHidden
import com.norrino.pros.utilities.kotlinextensions.oneTimePreDrawListener
import com.norrino.pros.utilities.kotlinextensions.visible
import com.norrino.pros.utilities.kotlinextensions.visibleIf
import timber.log.Timber
import java.util.concurrent.TimeUnit

class ProfileOverviewActivity :
    ProsBaseBottomNavPresenterActivity<ProfileOverviewView, ProfileOverviewPresenter>(),
    ProfileOverviewView {

    companion object {
        /**
         * createIntentForSection stores the SectionName under this key, and createPresenter reads
         * it back with getSerializableExtra, so a plain createIntent gives the presenter null.
         */
        private const val EXTRA_NAVIGATE_TO = "EXTRA_NAVIGATE_TO"
        fun createIntent(context: Context) = Intent(context, ProfileOverviewActivity::class.java)

        fun createIntentForSection(context: Context, section: SectionName) =
            createIntent(context).putExtra(EXTRA_NAVIGATE_TO, section)

        private const val EXTRA_PROFILE_MODEL = "EXTRA_PROFILE_MODEL"
        /**
         * Pairs with getModelFromResultIntent, whose !! makes a result intent without this extra
         * throw a NullPointerException.
         */
        fun createResultIntent(model: ProfileModel) =
            Intent().putExtra(EXTRA_PROFILE_MODEL, model)

        fun getModelFromResultIntent(intent: Intent) =
            intent.getParcelableExtra<ProfileModel>(EXTRA_PROFILE_MODEL)!!

        private const val EXTRA_PHOTO_MODEL = "EXTRA_PHOTO_MODEL"
        /**
         * Pairs with getProfilePhotoFromIntent, which, like the model reader, throws if the extra
         * is absent.
         */
        fun createPhotoIntent(photo: ProfilePhoto) =
            Intent().putExtra(EXTRA_PHOTO_MODEL, photo)

        fun getProfilePhotoFromIntent(intent: Intent) =
            intent.getParcelableExtra<ProfilePhoto>(EXTRA_PHOTO_MODEL)!!

        /**
         * These codes route results in onActivityResult. Results for any other code go to the
         * superclass.
         */
        private const val REQUEST_CODE_EDIT = 1111
        private const val REQUEST_CODE_PHOTO_WIZARD = 1112
        private const val REQUEST_CODE_PICK_PHOTO = 1113

        /**
         * Used both to show the photo bottom sheet and to detect one that is already showing, so a
         * second tap does not stack another sheet.
         */
        private const val BOTTOM_SHEET_TAG = "profile photo bottom sheet"
        /**
         * Produced by bindSections and consumed by prepareCheckmarkAnimation, one entry per
         * checkmark view whose visibility should change.
         */
        private enum class CheckmarkAnimation {
            Appear,
            Disappear
        }
    }
    /**
     * Activity-scoped. showPhotoPrompt observes its itemClicked and cancelled events to learn what
     * the user chose in the bottom sheet.
     */
    private val bottomSheetViewModel: HaBottomSheetViewModel by viewModels()
    override fun createView() = this
    override fun createPresenter(intent: Intent): ProfileOverviewPresenter {
        return PresenterFactory.getInstance().getProfileOverviewPresenter(
            intent.getSerializableExtra(EXTRA_NAVIGATE_TO) as SectionName?,
            ContextResourceProvider(this)
        )
    }

    override val innerContentViewLayoutId: Int = R.layout.activity_profile_overview
    /**
     * Binds the first child of the R.id.container view instead of inflating a layout, so it must
     * not be read before that view exists. onCreate calls super.onCreate first. NONE skips
     * synchronisation, so it must only be read on the main thread.
     */
    val binding: ActivityProfileOverviewBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityProfileOverviewBinding.bind((findViewById(R.id.container) as ViewGroup).getChildAt(0))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showUpButton()

        // The avatar tile and the insight box call-to-action both go to onPhotoClicked, so either
        // one starts the same photo flow.
        binding.profileOverviewPhotoContainer.setAvatarClickListener { presenter.onPhotoClicked() }
        binding.profileOverviewViewProfileButton.setOnClickListener { presenter.onViewProfileClicked() }
        binding.insightBox.setCTAClickListener(object : InsightBox.Companion.CTAClickListener {
            override fun onClick(view: View) = presenter.onPhotoClicked()
        })
    }

    /**
     * For the three codes handled here, a result other than RESULT_OK is dropped. An OK result is
     * assumed to carry an intent, hence data!!.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_EDIT -> if (resultCode == Activity.RESULT_OK) {
                presenter.onProfileUpdated(getModelFromResultIntent(data!!))
            }
            REQUEST_CODE_PHOTO_WIZARD -> if (resultCode == Activity.RESULT_OK) {
                presenter.onPhotoUpdated(getProfilePhotoFromIntent(data!!))
            }
            REQUEST_CODE_PICK_PHOTO -> if (resultCode == Activity.RESULT_OK) {
                // The picked image's Uri is the intent's data. Both the intent and the Uri are
                // required to be non-null.
                presenter.onPhotoSelected(data!!.data!!)
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun showLoading() {
        binding.profileOverviewLoading.visible()
        binding.profileOverviewContent.gone()
    }

    override fun hideLoadingAndShowContent(model: ProfileModel) {
        // The model is bound before the content is made visible, so the content never appears
        // empty or stale.
        bind(model)
        binding.profileOverviewLoading.gone()
        binding.profileOverviewContent.visible()
    }

    /**
     * Not cancelable, so the dialog closes only through one of its buttons, and exactly one of
     * onCancel or onRetry runs.
     */
    override fun dialogRetry(message: Int, onCancel: () -> Unit, onRetry: () -> Unit) {
        AlertDialog.Builder(this)
            .setTitle(R.string.error)
            .setMessage(message)
            .setCancelable(false)
            .setNegativeButton(R.string.cancel) { _, _ ->
                onCancel()
            }
            .setPositiveButton(R.string.retry) { _, _ ->
                onRetry()
            }
            .show()
    }

    /**
     * Loads a circle-cropped image into the avatar tile. Both listener methods return false, so
     * Glide still handles the drawable or the failure itself. Success puts the tile in
     * UPDATE_PHOTO. Failure logs the URL, sets NO_PHOTO and tells the presenter.
     */
    override fun reloadPhoto(url: String) {
        Glide.with(this).load(url)
            .apply(RequestOptions.circleCropTransform())
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.profileOverviewPhotoContainer.setState(AvatarUploadTile.Companion.AvatarUploadTileState.UPDATE_PHOTO)
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    Timber.e(e, "Error loading profile image: $url")
                    binding.profileOverviewPhotoContainer.setState(AvatarUploadTile.Companion.AvatarUploadTileState.NO_PHOTO)
                    presenter.onFailedToLoadPhoto(url)
                    return false
                }
            }).into(binding.profileOverviewPhotoContainer.imageView)
    }

    override fun snackbarRetry(message: Int, retry: () -> Unit) {
        // Snackbar takes a custom duration in milliseconds, so this is 5000.
        // getSnackbarContainerView must return non-null here.
        val snackbar = Snackbar.make(getSnackbarContainerView()!!, message, TimeUnit.SECONDS.toMillis(5).toInt())
        snackbar.setAction(R.string.retry) { retry() }
        snackbar.show()
    }

    override fun showUpdating() {
        showLoadingDialog(R.string.profile_updating)
    }

    override fun hideUpdating() {
        dismissLoadingDialog()
    }

    /**
     * Picks the editor screen from the SectionData subtype and starts it for a result. allSections
     * is consulted only for business hours.
     */
    override fun navigateToEdit(
        data: SectionData,
        allSections: Map<SectionName, ParcelableResult<SectionData, Throwable>>
    ) {
        val editIntent = when (data) {
            is SectionData.Description -> ProfileDescriptionActivity.createIntent(this, data)
            is SectionData.BusinessDetails -> ProfileBusinessDetailsActivity.createIntent(this, data)
            is SectionData.HealthAndSafety -> ProfileHealthAndSafetyActivity.createIntent(this, data)
            is SectionData.AreasOfExpertise -> ProfileAreasOfExpertiseActivity.createIntent(this, data)
            is SectionData.BusinessHours -> {
                // Passes business details only when that section loaded successfully and holds
                // SectionData.BusinessDetails. A missing entry, a failed result or any other data
                // type gives null.
                val businessDetails = allSections[SectionName.BusinessDetails]
                    ?.let { it as? Ok<*> }?.data as? SectionData.BusinessDetails
                ProfileBusinessHoursOverviewActivity.createIntent(this, data, businessDetails)
            }
            // These two are matched by identity, not with is, and their screens receive no section
            // data.
            SectionData.ServicesOffered -> ServicesOfferedActivity.createIntent(this)
            SectionData.ServiceLocations -> ServiceLocationsActivity.createIntent(this)
            is SectionData.Credentials -> ProfileCredentialsActivity.createIntent(this, data)
            is SectionData.Websites -> ProfileWebsitesActivity.createIntent(this, data)
            // Project photos have no editor on this screen.
            is SectionData.ProjectPhotos -> return
        }
        // Every editor shares REQUEST_CODE_EDIT, so any OK result is read as an updated
        // ProfileModel and handed to onProfileUpdated.
        startActivityForResult(editIntent, REQUEST_CODE_EDIT)
    }

    override fun navigateToWebview(url: String) {
        startActivity(WebViewActivity.createIntent(this, "Your Profile", url))
    }

    override fun navigateToPhotoWizard() {
        startActivityForResult(ProfilePhotoWizardActivity.createIntent(this), REQUEST_CODE_PHOTO_WIZARD)
    }

    override fun showPhotoPrompt(
        title: String,
        onChoosePhoto: () -> Unit,
        onRemove: () -> Unit,
        onCancel: () -> Unit,
        canRemovePhoto: Boolean
    ) {
        // Don't show the bottom sheet if it is already showing
        if (supportFragmentManager.findFragmentByTag(BOTTOM_SHEET_TAG) != null) return
        HaBottomSheetDialogFragment.Builder()
            .title(title)
            .items(listOfNotNull(R.string.profile_photo_select, R.string.profile_photo_remove.takeIf { canRemovePhoto })
                .map { HaBottomSheetDialogFragment.Item(it) })
            .show(supportFragmentManager, BOTTOM_SHEET_TAG)

        // These observers are added each time a prompt is shown. The only removal in this file is
        // the clearLiveEventsSubscribers call after a click or a cancel.
        bottomSheetViewModel.itemClicked.observe(this) {
            // Index 0 is the "select" item. Any other index is treated as "remove", matching the
            // list above, which has the remove item only when canRemovePhoto.
            if (it == 0) {
                onChoosePhoto()
            } else {
                onRemove()
            }
            bottomSheetViewModel.clearLiveEventsSubscribers(this)
        }

        bottomSheetViewModel.cancelled.observe(this) {
            onCancel()
            bottomSheetViewModel.clearLiveEventsSubscribers(this)
        }
    }

    override fun selectPhotoFromDevice() {
        // The picker's result comes back under REQUEST_CODE_PICK_PHOTO and reaches the presenter
        // as a Uri.
        startActivityForResult(ImageProvider(ContextResourceProvider(this), Glide.with(this)).createPickImageIntent(), REQUEST_CODE_PICK_PHOTO)
    }

    /**
     * Not cancelable, so the user must choose remove or keep, and the matching callback always
     * runs.
     */
    override fun confirmRemovePhoto(onRemove: () -> Unit, onKeep: () -> Unit) {
        AlertDialog.Builder(this)
            .setCancelable(false)
            .setMessage(R.string.profile_photo_remove_confirm)
            .setPositiveButton(R.string.remove) { _, _ ->
                onRemove()
            }
            .setNegativeButton(R.string.keep) { _, _ ->
                onKeep()
            }
            .show()
    }

    override fun informSectionFailure(
        section: SectionName,
        onCancel: () -> Unit,
        onRetry: () -> Unit
    ) {
        // Unlike the other dialogs, its title and message are literal strings rather than
        // resources.
        AlertDialog.Builder(this)
            .setTitle("Failed to Load")
            .setMessage("This section of your profile failed to load. Would you like to try again?")
            .setCancelable(false)
            .setNegativeButton(getString(R.string.cancel)) { _, _ ->
                onCancel()
            }
            .setPositiveButton(getString(R.string.retry)) { _, _ ->
                onRetry()
            }
            .show()
    }

    override fun showUploading() {
        // Uses the same loading dialog and text as showUpdating.
        showLoadingDialog(R.string.profile_updating)
    }

    override fun hideUploading() {
        dismissLoadingDialog()
    }

    /**
     * The OK button has a null listener, so tapping it only dismisses the dialog and calls back
     * into nothing.
     */
    override fun informImageTooSmall() {
        AlertDialog.Builder(this)
            .setTitle(R.string.error)
            .setMessage(R.string.profile_photo_upload_too_small)
            .setCancelable(false)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    override fun informImageUploadFailed(onCancel: () -> Unit, onRetry: () -> Unit) {
        AlertDialog.Builder(this)
            .setTitle(R.string.error)
            .setMessage(R.string.profile_photo_update_failed)
            .setCancelable(false)
            .setNegativeButton(R.string.cancel) { _, _ -> onCancel() }
            .setPositiveButton(R.string.retry) { _, _ ->
                onRetry()
            }
            .show()
    }

    /**
     * Section rows are bound before animations are prepared, because the animation map is built
     * while the checkmarks are compared with the new model.
     */
    private fun bind(model: ProfileModel) {
        val photoUrl = model.imageData?.imageUrl
        bindPhoto(photoUrl)

        bindInfo(model)

        binding.profileOverviewViewProfileButton.visibleIf(model.viewProfile)

        val checkmarkAnimations = bindSections(model.sections)
        prepareCheckmarkAnimation(checkmarkAnimations)
    }

    private fun bindPhoto(photoUrl: String?) {
        // A null or empty URL counts as no photo. The tile shows NO_PHOTO and the insight box
        // appears to prompt for one. Otherwise the photo is loaded and the box is hidden.
        if (!photoUrl.isNullOrEmpty()) {
            reloadPhoto(photoUrl!!)
            binding.insightBox.gone()
        } else {
            binding.profileOverviewPhotoContainer.setState(AvatarUploadTile.Companion.AvatarUploadTileState.NO_PHOTO)
            binding.insightBox.visible()
        }
    }

    private fun bindInfo(model: ProfileModel) {
        binding.profileOverviewName.text = model.name
        binding.profileOverviewPhone.text = model.phoneNumber
        binding.profileOverviewAddress.text = model.address.getAddressLine1()
        binding.profileOverviewAddress2.text = model.address.getAddressLine2()
        // The message resource holds HTML, so it is parsed with FROM_HTML_MODE_COMPACT before
        // being set.
        binding.insightBox.setMessageText(
            Html.fromHtml(
                resources.getString(R.string.profile_insightbox_message),
                FROM_HTML_MODE_COMPACT
            )
        )
    }

    /**
     * Returns the checkmark views that should animate, each mapped to its direction. An empty
     * container means first bind: rows are built in the map's iteration order. Any later call
     * assumes the rows already exist.
     */
    private fun bindSections(
        sections: Map<SectionName, ParcelableResult<SectionData, Throwable>>
    ): Map<View, CheckmarkAnimation> {
        val animations = mutableMapOf<View, CheckmarkAnimation>()
        if (binding.profileOverviewSectionsContainer.childCount == 0) {
            for ((name, sectionResult) in sections) {
                val rowView = binding.profileOverviewSectionsContainer.inflateIntoSelf(
                    R.layout.view_profile_overview_section_row,
                    false
                )

                // A section counts as done only when it loaded successfully and its data reports
                // isComplete. A failed section never shows a checkmark.
                val isHighlighted =
                    sectionResult is Ok<SectionData> && sectionResult.data.isComplete
                val checkmarkView =
                    rowView.findViewById<View>(R.id.profileOverviewSectionRowCheckmark)
                checkmarkView.visibleIf(isHighlighted)
                // The section name becomes the checkmark's tag, which is how the later-bind branch
                // finds the view again with findViewWithTag.
                checkmarkView.tag = name
                // On first bind, complete sections are made visible here and are also queued to
                // pop in.
                if (isHighlighted) animations[checkmarkView] = CheckmarkAnimation.Appear
                rowView.findViewById<TextView>(R.id.profileOverviewSectionRowTitle)
                    .setText(name.displayText)
                rowView.setOnClickListener {
                    presenter.onEditSectionClicked(name)
                }
                binding.profileOverviewSectionsContainer.addView(rowView)
            }
        } else {
            // No rows are added or removed here. A section with no matching tagged view is
            // skipped, and so is an unchanged checkmark. Example: a row that was hidden and is now
            // complete gets Appear; one that was shown and is now incomplete gets Disappear.
            for ((name, sectionResult) in sections) {
                val isHighlighted =
                    sectionResult is Ok<SectionData> && sectionResult.data.isComplete
                // The checkmark view carries the section name as its tag
                val checkmarkView =
                    binding.profileOverviewSectionsContainer.findViewWithTag<View>(name)
                if (checkmarkView != null) {
                    // Adjust checkmark if needed
                    if (checkmarkView.isHidden() && isHighlighted) {
                        animations[checkmarkView] = CheckmarkAnimation.Appear
                    }
                    if (checkmarkView.isNotHidden() && !isHighlighted) {
                        animations[checkmarkView] = CheckmarkAnimation.Disappear
                    }
                }
            }
        }
        return animations
    }

    /**
     * Each animation starts from a one-time pre-draw callback, so it begins on the view's next
     * frame. animationCount is increased inside those callbacks, so the stagger follows the order
     * they fire. Example: three callbacks in one frame get start delays of 400, 550 and 700 ms.
     */
    private fun prepareCheckmarkAnimation(animations: Map<View, CheckmarkAnimation>) {
        var animationCount = 0
        // Each animation starts once its view is about to be drawn, staggered one after another
        for ((view, animation) in animations) {
            if (animation == CheckmarkAnimation.Appear) {
                // The view is made visible at zero scale so it takes its layout space. It then
                // grows to full size over 500 ms with an overshoot.
                view.visible()
                view.scaleX = 0f
                view.scaleY = 0f
                view.oneTimePreDrawListener {
                    view.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .setInterpolator(OvershootInterpolator(4f))
                        .setDuration(500)
                        .setStartDelay(400 + animationCount * 150L)
                        .start()
                    animationCount++
                }

            } else {
                // Shown at full scale first, in case it was hidden, then shrunk with an anticipate
                // curve over 500 ms.
                view.visible()
                view.scaleX = 1f
                view.scaleY = 1f
                view.oneTimePreDrawListener {
                    view.animate()
                        .scaleX(0f)
                        .scaleY(0f)
                        .setInterpolator(AnticipateInterpolator(4f))
                        .setDuration(500)
                        .setStartDelay(400 + animationCount * 150L)
                        .withEndAction {
                            // After the view is hidden, the scale is restored to 1, so the view is
                            // not left at zero scale for later binds.
                            view.gone()
                            view.scaleX = 1f
                            view.scaleY = 1f
                        }
                        .start()
                    animationCount++
                }
            }
        }
    }
}
