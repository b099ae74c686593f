/*
 * While the view is attached, store state flows through toBusinessHighlightsViewModel into render.
 * Taps go to the event handler, and submit reads the checked boxes back out of the list. The
 * subscription is added in onAttachedToWindow and cleared in onDetachedFromWindow.
 */
package com.pelvatia.sp.feature.businesshighlights.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.FrameLayout
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenBusinessHighlightsBinding
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

/**
 * Lists every highlight type with a check box, checked for those the SP has enabled; the SP's
 * changes are kept in the boxes until submitted.
 */
class BusinessHighlightsView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    @Inject
    lateinit var eventHandler: BusinessHighlightsViewEventHandler
    @Inject
    lateinit var store: Store<AppState, Any>

    private val binding = ScreenBusinessHighlightsBinding.inflate(LayoutInflater.from(context), this)
    private val compSub = CompositeSubscription()
    /**
     * Starts empty, so the first model with any highlights always builds the boxes.
     */
    private var shownHighlights: List<BusinessHighlight> = emptyList()

    init {
        // Fills the lateinit fields. onAttachedToWindow reads store, so injection has to happen
        // here in init.
        DaggerService.getAppComponent(context).inject(this)
        binding.businessHighlightsToolbarBackButton.setOnClickListener { eventHandler.onBackTapped() }
        binding.businessHighlightsDismissButton.setOnClickListener { eventHandler.onDismissTapped() }
        binding.businessHighlightsErrorText.setOnClickListener { eventHandler.onRetryTapped() }
        binding.businessHighlightsSubmitButton.setOnClickListener {
            // Every child must be a CheckBox tagged with its highlight name, as render builds
            // them. For example, boxes A (checked), B and C (checked) give [A, C].
            val selected = (0 until binding.businessHighlightsList.childCount)
                .map { binding.businessHighlightsList.getChildAt(it) as CheckBox }
                .filter { it.isChecked }
                .map { it.tag as String }
            eventHandler.onSubmitTapped(selected)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each distinct view model derived from the store state is rendered on the main thread.
        // Stream errors are logged and rethrown.
        compSub.add(
            store.state()
                .compose(mapDistinctToMainThread { state: AppState -> state.toBusinessHighlightsViewModel() })
                .subscribe({ render(it) }, { onErrorLogAndRethrow(it) })
        )
    }

    override fun onDetachedFromWindow() {
        // clear() unsubscribes but leaves compSub usable, so attaching the view again subscribes
        // anew.
        compSub.clear()
        super.onDetachedFromWindow()
    }

    internal fun AppState.toBusinessHighlightsViewModel(): BusinessHighlightsViewModel {
        val screenState = businessHighlightsScreenState
        // Templates are matched to the SP's highlights by name, not by type id.
        val enabledNames = screenState.spBusinessHighlights.map { it.name }.toSet()
        return BusinessHighlightsViewModel(
            highlights = screenState.businessHighlights.map {
                // For example, templates X and Y with only Y enabled give X unchecked and Y
                // checked.
                BusinessHighlight(it.businessHighlightTypeId, it.name, it.description, it.iconUrl, it.name in enabledNames)
            },
            progressVisibility = (screenState.isLoading || screenState.spBusinessHighlightTemplatesLoading).visibleIfTrue(),
            errorVisibility = screenState.isError.visibleIfTrue()
        )
    }

    fun render(model: BusinessHighlightsViewModel) {
        binding.progress.visibility = model.progressVisibility
        binding.businessHighlightsErrorText.visibility = model.errorVisibility
        // The boxes are rebuilt only when the highlights themselves change, so unsaved checks stay.
        if (model.highlights != shownHighlights) {
            shownHighlights = model.highlights
            binding.businessHighlightsList.removeAllViews()
            model.highlights.forEach { highlight ->
                binding.businessHighlightsList.addView(CheckBox(context).apply {
                    text = highlight.name
                    // The tag carries the highlight name back to the submit listener.
                    tag = highlight.name
                    isChecked = highlight.selected
                })
            }
        }
    }

    private fun onErrorLogAndRethrow(e: Throwable) {
        Timber.e(e, e.message)
        // RuntimeException and Error are rethrown as they are; any other throwable is wrapped in a
        // RuntimeException.
        if (e is RuntimeException || e is Error) throw e else throw RuntimeException(e)
    }
}

/**
 * The two visibility fields hold View visibility values produced by visibleIfTrue.
 */
data class BusinessHighlightsViewModel(
    val highlights: List<BusinessHighlight>,
    val progressVisibility: Int,
    val errorVisibility: Int
)
