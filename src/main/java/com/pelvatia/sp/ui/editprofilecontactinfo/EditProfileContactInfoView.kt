/*
 * Drives the screen for editing a business profile's contact fields and profile photo. The
 * constructor injects dependencies, binds each input to the store under the
 * EditProfileContactInfoScreen scope, and sends toolbar, photo and back taps to the event handler.
 * While the view is attached, it subscribes to store state, throttles it, maps it to
 * EditProfileContactInfoViewModel on the main thread and renders each model. Detaching drops that
 * subscription. The address suggestions popup belongs to the first address input and only gets
 * suggestions while that input has focus.
 */
package com.pelvatia.sp.ui.editprofilecontactinfo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.pelvatia.mobile.allocation.ALLocation
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.flow.HandlesBack
import com.pelvatia.mobile.core.ui.addresssuggestions.AddressSuggestionsPopup
import com.pelvatia.mobile.core.ui.edittext.bind
import com.pelvatia.mobile.core.ui.edittext.render
import com.pelvatia.mobile.core.ui.util.scrollToView
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenEditProfileContactInfoBinding
import com.pelvatia.sp.ui.misc.configureAsStatePicker
import com.pelvatia.sp.util.TenDigitPhoneNumberTextWatcher
import com.squareup.picasso.Picasso
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class EditProfileContactInfoView(context: Context, attr: AttributeSet?) : FrameLayout(context, attr), HandlesBack {

    @Inject lateinit var eventHandler: EditProfileContactInfoViewEventHandler
    @Inject lateinit var store: Store<AppState, Any>
    @Inject lateinit var alLocation: ALLocation
    @Inject lateinit var analytics: ALAnalytics
    @Inject lateinit var picasso: Picasso

    /**
     * Inflated with this FrameLayout as parent, and declared before init, so every view field
     * below is assigned before the init block runs.
     */
    private val binding = ScreenEditProfileContactInfoBinding.inflate(LayoutInflater.from(context), this)

    private val toolbarBackButton: ImageView = binding.businessDetailsToolbarBackButton
    private val toolbarSaveButton: TextView = binding.businessDetailsToolbarSaveBtn
    private val descriptionInput = binding.description
    private val address1Input = binding.address1
    private val address2Input = binding.address2
    private val cityInput = binding.city
    private val stateInput = binding.state
    private val zipInput = binding.zip
    private val phoneInput = binding.phone
    private val emailInput = binding.email
    private val websiteInput = binding.website
    private val progressView = binding.progress
    private val scrollView = binding.scrollview
    private val changePhotoButton: TextView = binding.changeProfileImage
    private val profilePhoto: ImageView = binding.profileImage

    private val compSub = CompositeSubscription()

    // Created after injection, since it needs alLocation
    private val suggestionsPopup: AddressSuggestionsPopup

    init {
        // Must run first: reading any @Inject lateinit field before this throws
        // UninitializedPropertyAccessException.
        DaggerService.getAppComponent(context).inject(this)

        suggestionsPopup = AddressSuggestionsPopup(context, alLocation, address1Input)

        // Unlike onBackPressed, this always calls the handler even when the popup consumed the
        // back, so a toolbar tap both closes the popup and leaves or prompts.
        toolbarBackButton.setOnClickListener {
            suggestionsPopup.handleBack()
            eventHandler.toolbarBackTapped()
        }

        toolbarSaveButton.setOnClickListener { eventHandler.toolbarSaveTapped() }

        descriptionInput.bind(EditProfileContactInfoScreen, store)
        address1Input.bind(EditProfileContactInfoScreen, store)
        address2Input.bind(EditProfileContactInfoScreen, store)
        cityInput.bind(EditProfileContactInfoScreen, store)
        stateInput.bind(EditProfileContactInfoScreen, store)
        zipInput.bind(EditProfileContactInfoScreen, store)
        emailInput.bind(EditProfileContactInfoScreen, store)
        phoneInput.bind(EditProfileContactInfoScreen, store)
        websiteInput.bind(EditProfileContactInfoScreen, store)

        // Gives the popup the same scope the inputs are bound under.
        suggestionsPopup.scope = EditProfileContactInfoScreen

        // Gaining focus scrolls the first address line into view; losing it dismisses the popup,
        // matching render, which only feeds suggestions to a focused input.
        address1Input.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                scrollView.scrollToView(address1Input, 30)
            } else {
                suggestionsPopup.dismiss()
            }
        }

        stateInput.configureAsStatePicker()

        phoneInput.addTextChangedListener(TenDigitPhoneNumberTextWatcher())

        changePhotoButton.setOnClickListener {
            eventHandler.onEditProfileImageClicked()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // throttleLast emits only the latest state in each 500 ms window, so a burst of keystrokes
        // yields at most one render per window. The subscription lives in compSub so detaching
        // cancels it; each attach adds a fresh one.
        compSub.add(store.state()
            .throttleLast(500L, TimeUnit.MILLISECONDS)
            .compose(mapDistinctToMainThread { state: AppState -> EditProfileContactInfoViewModel(state) })
            .subscribe(::render, ::onErrorLogAndRethrow))
    }

    override fun onDetachedFromWindow() {
        // clear() unsubscribes but leaves compSub usable, so a later re-attach can add again;
        // unsubscribe() would make future adds cancel immediately.
        compSub.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Every input is re-rendered from the model on each emission, using the same scope and store
     * it was bound with.
     */
    fun render(model: EditProfileContactInfoViewModel) {
        progressView.visibility = model.progressVisibility
        descriptionInput.render(model.description, EditProfileContactInfoScreen, store)
        address1Input.render(model.address1, EditProfileContactInfoScreen, store)
        address2Input.render(model.address2, EditProfileContactInfoScreen, store)
        cityInput.render(model.city, EditProfileContactInfoScreen, store)
        stateInput.render(model.state, EditProfileContactInfoScreen, store)
        zipInput.render(model.zip, EditProfileContactInfoScreen, store)
        phoneInput.render(model.phone, EditProfileContactInfoScreen, store)
        emailInput.render(model.email, EditProfileContactInfoScreen, store)
        websiteInput.render(model.website, EditProfileContactInfoScreen, store)

        // Suggestions are pushed only while the first address line has focus.
        if (address1Input.isFocused) {
            suggestionsPopup.render(model.addressSuggestions)
        }

        // A non-null URL is loaded center-cropped to 100x100 with the placeholder shown while
        // loading and on failure. The let block returns into()'s Unit, so the run branch fires
        // only when the URL is null, and then the placeholder itself is loaded to fit.
        model.profileImageUrl?.let {
            picasso
                .load(model.profileImageUrl)
                .centerCrop()
                .resize(100, 100)
                .placeholder(R.drawable.ic_rebrand_image_placeholder)
                .error(R.drawable.ic_rebrand_image_placeholder)
                .into(profilePhoto)
        } ?: run {
            picasso
                .load(R.drawable.ic_rebrand_image_placeholder)
                .fit()
                .centerInside()
                .into(profilePhoto)
        }
    }

    override fun onBackPressed(): Boolean {
        // Back goes to the popup first; only if it declines does the handler run, and the handler
        // always returns true, so back is always consumed here.
        return suggestionsPopup.handleBack() || eventHandler.toolbarBackTapped()
    }

    /**
     * Logs, then rethrows: RuntimeException and Error unchanged, any other Throwable wrapped in a
     * RuntimeException.
     */
    private fun onErrorLogAndRethrow(e: Throwable) {
        Timber.e(e, e.message)
        if (e is RuntimeException) throw e
        if (e is Error) throw e
        else throw RuntimeException(e)
    }

}
