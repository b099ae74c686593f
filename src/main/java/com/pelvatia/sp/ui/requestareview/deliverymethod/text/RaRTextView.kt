/*
 * Renders a text-message review request form from a Redux-style store and sends user taps to an
 * injected event handler. The init block inflates the layout, injects the store, handler and
 * analytics, binds inputs and lists to the store under RaRTextScreen, and wires click listeners.
 * On attach, it subscribes to store state, maps each AppState through toRaRTextViewModel and
 * renders it, and adds focus subscriptions for analytics. toRaRTextViewModel treats the screen as
 * loading when any of four loading states is loading, and shows the project, photo-list and upload
 * sections only when addShowcaseProject is exactly true. Detach clears every subscription and
 * unbinds the scroll view and photo list.
 */
package com.pelvatia.sp.ui.requestareview.deliverymethod.text

import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.ui.edittext.EditTextState
import com.pelvatia.mobile.core.ui.edittext.bind
import com.pelvatia.mobile.core.ui.edittext.render
import com.pelvatia.mobile.core.ui.nestedscrollview.bind
import com.pelvatia.mobile.core.ui.nestedscrollview.render
import com.pelvatia.mobile.core.ui.nestedscrollview.unbind
import com.pelvatia.mobile.core.ui.recyclerview.bind
import com.pelvatia.mobile.core.ui.recyclerview.render
import com.pelvatia.mobile.core.ui.recyclerview.unbind
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenRarTextTabBinding
import com.pelvatia.sp.ui.requestareview.deliverymethod.email.RaRCategoryChipsAdapter
import com.pelvatia.sp.util.TenDigitPhoneNumberTextWatcher
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.textfield.TextInputEditText

import javax.inject.Inject

import rx.Observable
import rx.subscriptions.CompositeSubscription

import timber.log.Timber

import java.util.concurrent.TimeUnit

class RaRTextView constructor(context : Context, attr : AttributeSet? = null) : RelativeLayout(context, attr)
{
	/**
	 * Filled by the injection call in init; reading it before that call throws
	 * UninitializedPropertyAccessException.
	 */
	@Inject
	lateinit var store : Store<AppState, Any>
	
	@Inject
	lateinit var eventHandler : RaRTextViewEventHandler
	
	@Inject
	lateinit var analytics : ALAnalytics
	
	private val binding : ScreenRarTextTabBinding
	private val progress : FrameLayout
	private val nestedScrollView : NestedScrollView
	private val phoneInput : TextInputEditText
	private val firstNameInput : TextInputEditText
	private val lastNameInput : TextInputEditText
	private val descriptionInput : TextInputEditText
	private val projectTitleInput : TextInputEditText
	private val projectDescriptionInput : TextInputEditText
	private val servicesYesButton : Button
	private val servicesNoButton : Button
	/**
	 * Public and mutable, unlike the other widget fields; it is assigned once in init, which
	 * Kotlin allows because init definitely assigns it.
	 */
	var categoryChipAdapter : RaRCategoryChipsAdapter
	private val categoryChips : RecyclerView
	private val nextButton : Button
	private val categoryError : TextView
	private val projectYesButton : Button
	private val projectNoButton : Button
	private val projectSection : ConstraintLayout
	private val uploadPhotosBox : ConstraintLayout
	private val uploadMorePhotosBox : ConstraintLayout
	private val photoListRv : RecyclerView
	private val photoList : ConstraintLayout
	private val photoValidationText : TextView
	private val photoListOwnerText : TextView
	/**
	 * Initialized before the init block runs, but the lambda reads eventHandler only when a
	 * thumbnail's delete is clicked, which can only happen after injection.
	 */
	private val adapter = RarSmsPhotosAdapter(context) {
		eventHandler.onDeleteThumbnailClicked(it)
	}
	/**
	 * Holds the state subscription and the four focus subscriptions, so a single clear on detach
	 * stops all of them.
	 */
	private val compSub = CompositeSubscription()
	
	//region Initialization
	
	init
	{
		// Passing this with attachToParent true adds the inflated layout as this view's child.
		binding = ScreenRarTextTabBinding.inflate(LayoutInflater.from(context), this, true)
		progress = binding.progress
		nestedScrollView = binding.textScrollview
		phoneInput = binding.phoneInput
		firstNameInput = binding.firstNameInput
		lastNameInput = binding.lastNameInput
		descriptionInput = binding.descriptionInput
		projectTitleInput = binding.projectTitleInput
		projectDescriptionInput = binding.projectDescriptionInput
		servicesYesButton = binding.servicesYes
		servicesNoButton = binding.servicesNo
		categoryChips = binding.categoryChips
		nextButton = binding.nextButton
		categoryError = binding.categoryError
		projectYesButton = binding.projectYesBtn
		projectNoButton = binding.projectNoBtn
		projectSection = binding.projectSectionContainer
		uploadPhotosBox = binding.uploadPhotosBox
		uploadMorePhotosBox = binding.uploadMorePhotosBox
		photoListRv = binding.photoListRv
		photoList = binding.photoList
		photoValidationText = binding.photoError
		photoListOwnerText = binding.photoListOwnerText
		
		
		// Must stay before the bind calls below, which receive the injected store.
		DaggerService.getAppComponent(context).inject(this)
		
		nestedScrollView.bind(RaRTextScreen, store)
		phoneInput.bind(RaRTextScreen, store)
		firstNameInput.bind(RaRTextScreen, store)
		lastNameInput.bind(RaRTextScreen, store)
		descriptionInput.bind(RaRTextScreen, store)
		projectTitleInput.bind(RaRTextScreen, store)
		projectDescriptionInput.bind(RaRTextScreen, store)
		
		servicesYesButton.setOnClickListener {
			eventHandler.servicesPerformedTapped(true)
		}
		servicesNoButton.setOnClickListener {
			eventHandler.servicesPerformedTapped(false)
		}
		
		// Chip add and remove taps go to the event handler.
		categoryChipAdapter = RaRCategoryChipsAdapter()
		categoryChipAdapter.onAddClicked = {
			eventHandler.addCategoriesTapped()
		}
		categoryChipAdapter.onRemoveClicked = { categoryItem ->
			eventHandler.removeCategoryTapped(categoryItem)
		}
		categoryChips.adapter = categoryChipAdapter
		// The chip list does not scroll by itself, so it moves with the enclosing
		// NestedScrollView.
		categoryChips.isNestedScrollingEnabled = false
		// Flexbox wraps the category chips onto further rows when one row is full.
		categoryChips.layoutManager = FlexboxLayoutManager(context)
		
		phoneInput.addTextChangedListener(TenDigitPhoneNumberTextWatcher())
		
		nextButton.setOnClickListener {
			eventHandler.nextClicked()
		}
		
		projectYesButton.setOnClickListener {
			eventHandler.onAddProjectSelectionTapped(true)
		}
		
		projectNoButton.setOnClickListener {
			eventHandler.onAddProjectSelectionTapped(false)
		}
		
		// Both upload boxes call the same handler. Only uploadPhotosBox has its visibility set
		// from the model, which shows it when the project option is Yes and no photos exist yet.
		uploadPhotosBox.setOnClickListener {
			eventHandler.onUploadPhotosTapped()
		}
		uploadMorePhotosBox.setOnClickListener {
			eventHandler.onUploadPhotosTapped()
		}
		// Photo thumbnails scroll sideways in one row.
		val layoutmgr = LinearLayoutManager(context)
		layoutmgr.orientation = LinearLayoutManager.HORIZONTAL
		photoListRv.layoutManager = layoutmgr
		
		photoListRv.adapter = adapter
		photoListRv.addItemDecoration(HoritzonalItemDecoration())
		
		photoListRv.bind(RaRTextScreen, store)
	}
	
	//endregion
	//region Lifecycle methods
	
	override fun onAttachedToWindow()
	{
		super.onAttachedToWindow()
		
		// throttleLast emits only the newest state per 100 ms window; for example, ten state
		// changes within 100 ms cause one render of the last state. Errors are logged and rethrown
		// by onErrorLogAndRethrow.
		compSub.add(
			store.state()
					.throttleLast(100, TimeUnit.MILLISECONDS)
					.compose(mapDistinctToMainThread { toRaRTextViewModel(it) })
					.subscribe(this::render, ::onErrorLogAndRethrow)
		)
		// Runs on every attach; it does not pile up, because detach clears the earlier
		// subscriptions.
		setFocusListeners()
	}
	
	override fun onDetachedFromWindow()
	{
		// clear unsubscribes everything but leaves the CompositeSubscription usable, so a later
		// attach can add new subscriptions to it.
		compSub.clear()
		nestedScrollView.unbind(RaRTextScreen, store)
		photoListRv.unbind(RaRTextScreen, store)
		super.onDetachedFromWindow()
	}
	
	//endregion
	//region Public Methods
	
	fun render(model : RaRTextViewModel)
	{
		// We update the UI for all states that are not show loading
		val shouldNotShowLoadingAndDataIsStillAvailable = (model.progressVisibility != View.VISIBLE) && !(model.addShowcaseProject == true && model.photos.any { it.uploading })
		// The Next button is enabled only when progress is hidden and, if the project option is
		// Yes, no photo is still uploading. Example: progress GONE, addShowcaseProject true, one
		// photo uploading gives false, so Next is disabled. With addShowcaseProject null or false,
		// uploads are ignored and Next is enabled.
		nextButton.isEnabled = shouldNotShowLoadingAndDataIsStillAvailable
		// Update the properties of the UI
		nestedScrollView.visibility = model.nestedScrollViewVisibility
		progress.visibility = model.progressVisibility
		nestedScrollView.render(model.nestedScrollViewState, RaRTextScreen, store)
		lastNameInput.render(model.lastNameInput, RaRTextScreen, store)
		firstNameInput.render(model.firstNameInput, RaRTextScreen, store)
		phoneInput.render(model.phoneInput, RaRTextScreen, store)
		descriptionInput.render(model.descriptionInput, RaRTextScreen, store)
		projectTitleInput.render(model.projectTitleInput, RaRTextScreen, store)
		projectDescriptionInput.render(model.projectDescriptionInput, RaRTextScreen, store)
		// The chip data is replaced in full on every render.
		categoryChipAdapter.swapData(model.categories)
		categoryError.visibility = model.categoryErrorVisibility
		// Exactly one of the two service buttons looks selected: filled selector with white text.
		// The other is outlined with blue text. True highlights Yes; false highlights No.
		if(model.servicesPerformed)
		{
			servicesNoButton.background = ContextCompat.getDrawable(context, R.drawable.box_rounded_blue_thick_bordered_4)
			servicesNoButton.setTextColor(ContextCompat.getColor(context, R.color.primary_blue))
			servicesYesButton.background = ContextCompat.getDrawable(context, R.drawable.button_primary_blue_selector)
			servicesYesButton.setTextColor(ContextCompat.getColor(context, R.color.white))
		}
		else
		{
			servicesNoButton.background = ContextCompat.getDrawable(context, R.drawable.button_primary_blue_selector)
			servicesNoButton.setTextColor(ContextCompat.getColor(context, R.color.white))
			servicesYesButton.background = ContextCompat.getDrawable(context, R.drawable.box_rounded_blue_thick_bordered_4)
			servicesYesButton.setTextColor(ContextCompat.getColor(context, R.color.primary_blue))
		}
		// Leaves both project buttons as they are while addShowcaseProject is null.
		renderAddProjectSelectionButtons(model)
		projectSection.visibility = model.projectSectionVisibility
		uploadPhotosBox.visibility = model.uploadPhotoBoxVisibility
		photoListOwnerText.visibility = model.photoListOwnerTextVisibility
		photoList.visibility = model.photoListVisibility
		photoValidationText.visibility = model.photoErrorValidationVisibility
		// Each photo upload becomes a thumbnail carrying its uploading and error flags. The media
		// bitmap must be non-null for every photo, or the !! throws NullPointerException.
		adapter.swapData(model.photos.map {
			ImageThumbnailItem(it.media.bitmap!!, it.uploading, it.error)
		})
		// The photo list's scroll state is rendered after its adapter data is swapped.
		photoListRv.render(model.rvState, RaRTextScreen, store)
	}
	
	//endregion
	//region Private Methods
	
	// Maps the state to whether the chosen input has focus.
	private fun mapDistinctFocusOnMain(mapping : (RaRTextScreenState) -> EditTextState) : (Observable<AppState>) -> Observable<Boolean> = mapDistinctToMainThread {
		// The mapping lambda chooses which EditTextState of raRTextScreenState to read, and only
		// its hasFocus flag is passed on.
		mapping.invoke(it.raRTextScreenState).hasFocus
	}
	
	/**
	 * Four subscriptions cover the phone, first name, last name and description inputs; the
	 * project title and project description inputs are not tracked. Each one logs analytics only
	 * when the emitted focus value is true.
	 */
	private fun setFocusListeners()
	{
		compSub.add(store.state()
				.compose(mapDistinctFocusOnMain { it.phoneInput })
				.subscribe {
					if(it)
					{
						// store.currentState() is read when the event fires, not taken from the
						// emitted value, and the localized hint text names the selected input.
						RaRTextScreenAnalytics.inputSelected(analytics, store.currentState(), resources.getString(R.string.rar_form_hint_phone))
					}
				})
		
		compSub.add(store.state()
				.compose(mapDistinctFocusOnMain { it.firstNameInput })
				.subscribe {
					if(it)
					{
						RaRTextScreenAnalytics.inputSelected(analytics, store.currentState(), resources.getString(R.string.rar_form_hint_first_name))
					}
				})
		
		compSub.add(store.state()
				.compose(mapDistinctFocusOnMain { it.lastNameInput })
				.subscribe {
					if(it)
					{
						RaRTextScreenAnalytics.inputSelected(analytics, store.currentState(), resources.getString(R.string.rar_form_hint_last_name))
					}
				})
		
		compSub.add(store.state()
				.compose(mapDistinctFocusOnMain { it.descriptionInput })
				.subscribe {
					if(it)
					{
						RaRTextScreenAnalytics.inputSelected(analytics, store.currentState(), resources.getString(R.string.rar_form_hint_description))
					}
				})
	}
	
	/**
	 * Does nothing while addShowcaseProject is null.
	 */
	private fun renderAddProjectSelectionButtons(model : RaRTextViewModel)
	{
		// When isYesSelection is true, Yes gets the filled selector with white text and No gets
		// the outlined box with blue text; false swaps the two.
		model.addShowcaseProject?.let { isYesSelection ->
			projectYesButton.setTextColor(ContextCompat.getColor(projectYesButton.context, if (isYesSelection) R.color.white else R.color.primary_blue))
			projectYesButton.background = ContextCompat.getDrawable(projectYesButton.context, if (isYesSelection) R.drawable.button_primary_blue_selector else R.drawable.box_rounded_blue_thick_bordered_4)
			projectNoButton.setTextColor(ContextCompat.getColor(projectNoButton.context, if (isYesSelection) R.color.primary_blue else R.color.white))
			projectNoButton.background = ContextCompat.getDrawable(projectNoButton.context, if (isYesSelection) R.drawable.box_rounded_blue_thick_bordered_4 else R.drawable.button_primary_blue_selector)
		}
	}
	
	/**
	 * Logs the error, then always throws. RuntimeException and Error are rethrown as they are, and
	 * any other Throwable is wrapped in a RuntimeException.
	 */
	private fun onErrorLogAndRethrow(e: Throwable) {
		Timber.e(e, e.message)
		// Example: a checked IOException reaching here leaves as a RuntimeException whose cause is
		// that IOException.
		when (e) {
			is RuntimeException -> throw e
			is Error -> throw e
			else -> throw RuntimeException(e)
		}
	}
}
//endregion

fun toRaRTextViewModel(state: AppState): RaRTextViewModel =
        RaRTextViewModel(
                phoneInput = state.raRTextScreenState.phoneInput,
                firstNameInput = state.raRTextScreenState.firstNameInput,
                lastNameInput = state.raRTextScreenState.lastNameInput,
                descriptionInput = state.raRTextScreenState.descriptionInput,
                projectTitleInput = state.raRTextScreenState.projectTitleInput,
                projectDescriptionInput = state.raRTextScreenState.projectDescriptionInput,
                servicesPerformed = state.raRTextScreenState.servicesPerformed,
                categories = state.raRTextScreenState.categories,
                categoryErrorVisibility = state.raRTextScreenState.categoryErrorVisibility,
                nestedScrollViewState = state.raRTextScreenState.nestedScrollViewState,
                progressVisibility = (state.raRTextScreenState.categoryLoadingState.isLoading || state.raRTextScreenState.submissionLoadingState.isLoading || state.raRTextScreenState.urlLoadingState.isLoading || state.raRTextScreenState.createShowCaseLoadingState.isLoading).visibleIfTrue(),
                nestedScrollViewVisibility = (!(state.raRTextScreenState.categoryLoadingState.isLoading || state.raRTextScreenState.submissionLoadingState.isLoading || state.raRTextScreenState.urlLoadingState.isLoading || state.raRTextScreenState.createShowCaseLoadingState.isLoading)).visibleIfTrue(),
                scrollViewClickable = !(state.raRTextScreenState.categoryLoadingState.isLoading || state.raRTextScreenState.submissionLoadingState.isLoading || state.raRTextScreenState.urlLoadingState.isLoading || state.raRTextScreenState.createShowCaseLoadingState.isLoading),
                addShowcaseProject = state.raRTextScreenState.addShowcaseProject,
                isLoading = state.raRTextScreenState.categoryLoadingState.isLoading || state.raRTextScreenState.submissionLoadingState.isLoading || state.raRTextScreenState.urlLoadingState.isLoading || state.raRTextScreenState.createShowCaseLoadingState.isLoading,
                photos = state.raRTextScreenState.photoUploads,
                rvState = state.raRTextScreenState.recyclerViewState,
                photoErrorValidationVisibility = state.raRTextScreenState.photoListErrorVisibility,
                photoListVisibility = (state.raRTextScreenState.addShowcaseProject == true && state.raRTextScreenState.photoUploads.isNotEmpty()).visibleIfTrue(),
                uploadPhotoBoxVisibility = (state.raRTextScreenState.addShowcaseProject == true && state.raRTextScreenState.photoUploads.isEmpty()).visibleIfTrue(),
                projectSectionVisibility = (state.raRTextScreenState.addShowcaseProject == true).visibleIfTrue(),
                photoListOwnerTextVisibility = (state.raRTextScreenState.addShowcaseProject == true).visibleIfTrue()
        )
