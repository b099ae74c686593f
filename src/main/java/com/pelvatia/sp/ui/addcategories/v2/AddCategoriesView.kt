/*
 * Shows a screen for searching and picking categories, driven by a shared redux store.
 * Dependencies are injected in the constructor before any of them is read, and the toolbar, list
 * and search bar are wired there. While attached, store state is mapped through
 * toAddCategoriesViewModel and delivered on the main thread to render, and typing is debounced
 * into searches; detaching drops those subscriptions. User actions are not handled here but passed
 * on to the event handler.
 */
package com.pelvatia.sp.ui.addcategories.v2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.flow.HandlesBack
import com.pelvatia.mobile.core.ui.edittext.bind
import com.pelvatia.mobile.core.ui.recyclerview.bind
import com.pelvatia.mobile.core.ui.recyclerview.render
import com.pelvatia.mobile.core.ui.recyclerview.unbind
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenAddCategoriesBinding
import com.pelvatia.sp.util.DividerItemDecorator
import com.pelvatia.mobile.core.util.Keyboards
import com.jakewharton.rxbinding.widget.RxTextView
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class AddCategoriesView(context: Context, attr: AttributeSet?) : FrameLayout(context, attr), HandlesBack {

    /**
     * Holds the subscriptions made in onAttachedToWindow; clear() unsubscribes them but keeps the
     * container usable, so a later attach can add new ones.
     */
    val compSub = CompositeSubscription()

    @Inject lateinit var analytics: ALAnalytics
    @Inject lateinit var eventHandler: AddCategoriesViewEventHandler
    @Inject lateinit var store: Store<AppState, Any>

    private val b = ScreenAddCategoriesBinding.inflate(LayoutInflater.from(context), this)
    private val adapter = CategorySelectAdapter(context)

    init {
        // Must come first: the lateinit store and eventHandler are read below, and reading them
        // while unset would throw.
        DaggerService.getAppComponent(context).inject(this)
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))

        b.toolbar.setNavigationIcon(R.drawable.ic_close_black_24dp)
        b.toolbar.setNavigationOnClickListener { eventHandler.toolbarCloseTapped() }

        // The save menu is chosen once from the state at construction, so a later change to
        // multiSelect does not add or remove it.
        store.currentState().addCategoriesScreenState.apply {
            if (multiSelect) {
                b.toolbar.inflateMenu(R.menu.save)
                b.toolbar.setOnMenuItemClickListener {
                    finishSelection()
                    true
                }
            }
        }

        // Selections are not kept in this view; they come back only through the store, when render
        // passes them to the adapter.
        adapter.onCategorySelected = { eventHandler.categorySelected(it, adapter.categoryName) }
        adapter.onCategoryDeselected = { eventHandler.categoryDeselected(it) }
        b.list.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@AddCategoriesView.adapter
            addItemDecoration(DividerItemDecorator(ContextCompat.getDrawable(context, R.drawable.divider)))
            // Tied to the store under AddCategoriesScreen and undone in onDetachedFromWindow.
            bind(AddCategoriesScreen, store)
        }


        b.searchBar.apply {
            Keyboards.showKeyboard(this)
            // A tap released over the trailing drawable clears the search
            setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP && event.rawX >= (right - totalPaddingRight)) {
                    // Returning true consumes the release, so the click listener below does not
                    // run for a clearing tap.
                    text.clear()
                    eventHandler.onSearchCleared()
                    true
                } else false
            }
            setOnClickListener {
                eventHandler.onSearchFieldFocus()
            }


        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        compSub.addAll(
            store
                .state()
                .compose(mapDistinctToMainThread(::toAddCategoriesViewModel))
                .subscribe(::render, ::onErrorLogAndRethrow),
            b.searchBar.bind(AddCategoriesScreen, store),
            // Searches start only after typing pauses for 500 ms.
            RxTextView.textChanges(b.searchBar)
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribe { eventHandler.searchForCategories(it.toString()) }
        )
    }

    override fun onDetachedFromWindow() {
        // Subscriptions are dropped first so no state arrives while the list is being unbound;
        // super runs last.
        compSub.clear()
        b.list.unbind(AddCategoriesScreen, store)
        super.onDetachedFromWindow()
    }

    /**
     * Back always counts as handled and acts like the toolbar close button.
     */
    override fun onBackPressed(): Boolean {
        eventHandler.toolbarCloseTapped()
        return true
    }

    /**
     * Notifies the handler first, then hides the keyboard that init opened for the search bar.
     */
    private fun finishSelection() {
        eventHandler.toolbarCheckTapped()
        Keyboards.hideKeyboard(this)
    }

    fun render(model: AddCategoriesViewModel) {
        adapter.swapData(model.categoryResults, model.selectedCategories)
        b.list.render(model.recyclerViewState, AddCategoriesScreen, store)
        b.progress.visibility = model.progressVisibility
        b.noResults.visibility = model.noResultsVisibility
        b.list.visibility = model.listVisibility

        // Multi-select shows the title and the maxWidth view; single select hides them and shows
        // the two subtitles, the first parsed from HTML.
        if (model.multiSelect) {
            b.apply {
                titleLabel.text = context.getString(R.string.add_categories_title)
                subtitleTextView.visibility = GONE
                subtitleTwoTextView.visibility = GONE
                maxWidth.visibility = VISIBLE
            }
        } else {
            b.apply {
                titleLabel.text = ""
                subtitleTextView.visibility = VISIBLE
                subtitleTextView.text = HtmlCompat.fromHtml(resources.getString(R.string.add_category_subtitle),
                    HtmlCompat.FROM_HTML_MODE_LEGACY)
                subtitleTwoTextView.visibility = VISIBLE
                subtitleTwoTextView.text = context.getString(R.string.add_category_subtitle_two)
                maxWidth.visibility = GONE
                }
        }

        renderSelectedCategories(model)
    }

    private fun renderSelectedCategories(model: AddCategoriesViewModel) {
        // With nothing selected a placeholder text is shown and no trimming is needed.
        if (model.selectedCategories.isEmpty()) {
            b.selectedCategories.text = context.getString(R.string.no_categories_selected)
            return
        }

        b.selectedCategories.text = model.selectedCategories.joinToString(", ") {it.displayText}
        // Drop trailing categories until the text fits on one line, counting the dropped ones
        var extraLines = 0
        // Each pass strips the ellipsis, drops the last name and re-adds it: "A, B, C, D" wrapping
        // to two lines becomes "A, B, C,..." with extraLines 1, and so on until one line fits.
        // lineCount is 0 before the text is laid out, so nothing is dropped then.
        while (b.selectedCategories.lineCount > 1) {
            extraLines += 1
            b.selectedCategories.text = b.selectedCategories.text.toString().replace(",...", "")
                .split(",")
                .map { it.trim() }
                .dropLast(1)
                .joinToString(", ", postfix = ",...")
        }
        // The chip reports how many names were dropped from the line.
        if (extraLines > 0) {
            b.apply {
                extraCategoriesChip.text = resources.getString(R.string.selected_categories_chip, extraLines.toString())
                extraCategoriesChip.visibility = VISIBLE
            }
        } else {
            // INVISIBLE rather than GONE keeps the chip's space in the layout.
            b.extraCategoriesChip.visibility = INVISIBLE
        }
    }

    /**
     * Logs, then rethrows: unchecked exceptions and Errors as they are, anything else wrapped in a
     * RuntimeException.
     */
    private fun onErrorLogAndRethrow(e: Throwable) {
        Timber.e(e, e.message)
        throw when (e) {
            is RuntimeException -> e
            is Error -> e
            else -> RuntimeException(e)
        }
    }

}
