/*
 * Shows a searchable category picker whose content comes from the Redux store and whose user
 * actions go to AddCategoriesViewEventHandlerV1. The constructor injects dependencies, then wires
 * the toolbar, the adapter callbacks and the list to the store. While the view is attached, three
 * subscriptions held in compSub render each mapped view model, bind the search bar to the store
 * and send debounced search text to the event handler. Detaching clears them and unbinds the list.
 * render fills the adapter, sets visibilities and titles for the current mode, and trims the
 * selected-categories line to fit one line.
 */
package com.pelvatia.sp.ui.addcategories.v1

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.flow.HandlesBack
import com.pelvatia.mobile.core.ui.edittext.bind as bindEditText
import com.pelvatia.mobile.core.ui.recyclerview.bind as bindRecyclerView
import com.pelvatia.mobile.core.ui.recyclerview.render as renderRecyclerView
import com.pelvatia.mobile.core.ui.recyclerview.unbind as unbindRecyclerView
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenAddCategoriesV1Binding
import com.pelvatia.mobile.core.util.Keyboards
import com.jakewharton.rxbinding.widget.RxTextView
import rx.subscriptions.CompositeSubscription
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AddCategoriesViewV1(context: Context, attr: AttributeSet?) : FrameLayout(context, attr), HandlesBack {

    @Inject lateinit var analytics: ALAnalytics
    @Inject lateinit var eventHandler: AddCategoriesViewEventHandlerV1
    @Inject lateinit var store: Store<AppState, Any>

    private val b: ScreenAddCategoriesV1Binding
    val compSub = CompositeSubscription()
    private val adapter: CategorySelectAdapterV1 = CategorySelectAdapterV1(context)

    init {
        val inflater = LayoutInflater.from(context)
        b = ScreenAddCategoriesV1Binding.inflate(inflater, this)

        // Must run before the store read below, because the injected lateinit fields throw until
        // they are set.
        DaggerService.getAppComponent(context).inject(this)
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))

        b.toolbar.setNavigationIcon(R.drawable.ic_close_black_24dp)
        b.toolbar.setNavigationOnClickListener {
            eventHandler.toolbarCloseTapped()
        }
        // The mode is read only once, here, so the save menu follows multiSelect as it was at
        // construction; later state changes neither add nor remove it.
        if (store.currentState().addCategoriesScreenStateV1.multiSelect) {
            b.toolbar.inflateMenu(R.menu.save)
            b.toolbar.setOnMenuItemClickListener {
                finishSelection()
                // Returning true marks the menu click as handled.
                true
            }
        }

        adapter.onCategorySelected = {
            eventHandler.categorySelected(it)
        }

        adapter.onCategoryDeselected = {
            eventHandler.categoryDeselected(it)
        }

        b.list.layoutManager = LinearLayoutManager(context)
        b.list.adapter = adapter
        b.list.bindRecyclerView(AddCategoriesScreenV1, store)

        Keyboards.showKeyboard(b.searchBar)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Each state is mapped to a view model by toAddCategoriesViewModelV1 and passed to render;
        // errors go to onErrorLogAndRethrow.
        compSub.add(
            store.state()
                .compose(mapDistinctToMainThread(::toAddCategoriesViewModelV1))
                .subscribe(::render, ::onErrorLogAndRethrow)
        )

        compSub.add(
            b.searchBar.bindEditText(AddCategoriesScreenV1, store)
        )

        // textChanges emits the current text right away, so a search for the current text also
        // fires on each attach. Debounce waits for a 500 ms pause in typing and delivers on
        // RxJava's computation scheduler.
        compSub.add(
            RxTextView.textChanges(b.searchBar)
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribe({
                    eventHandler.searchForCategories(it.toString())
                })
        )
    }

    override fun onDetachedFromWindow() {
        // clear unsubscribes the held subscriptions but leaves compSub usable, so a later attach
        // can add fresh ones.
        compSub.clear()
        b.list.unbindRecyclerView(AddCategoriesScreenV1, store)
        super.onDetachedFromWindow()
    }

    override fun onBackPressed(): Boolean {
        eventHandler.toolbarCloseTapped()
        // Back is always consumed and handled the same way as the close button.
        return true
    }

    private fun finishSelection() {
        eventHandler.toolbarCheckTapped()
        // Hides the keyboard that the constructor opened, once the selection is confirmed.
        Keyboards.hideKeyboard(this)
    }

    fun render(model: AddCategoriesViewModelV1) {
        adapter.swapData(model.categoryResults, model.selectedCategories)
        b.list.renderRecyclerView(model.recyclerViewState, AddCategoriesScreenV1, store)

        b.progress.visibility = model.progressVisibility
        b.noResults.visibility = model.noResultsVisibility
        b.list.visibility = model.listVisibility

        // Multi-select shows the plural title and maxWidth and hides the subtitle; single-select
        // shows the singular title with its subtitle and hides maxWidth.
        if (model.multiSelect) {
            b.titleLabel.text = context.getString(R.string.add_categories_title)
            b.subtitleTextView.visibility = View.GONE
            b.subtitleTextView.text = ""
            b.maxWidth.visibility = View.VISIBLE
        } else {
            b.titleLabel.text = context.getString(R.string.add_category_title)
            b.subtitleTextView.visibility = View.VISIBLE
            b.subtitleTextView.text = context.getString(R.string.add_category_subtitle_v1)
            b.maxWidth.visibility = View.GONE
        }

        renderSelectedCategories(model)
    }

    private fun renderSelectedCategories(model: AddCategoriesViewModelV1) {
        if (model.selectedCategories.isEmpty()) {
            b.selectedCategories.text = context.getString(R.string.no_categories_selected)
        } else {
            b.selectedCategories.text = model.selectedCategories.joinToString(", ") { it.displayText }

            var hiddenCategories = 0

            // Drop trailing categories until the list fits on a single line
            while (b.selectedCategories.lineCount > 1) {
                val newText = b.selectedCategories.text
                    .toString()
                    .replace(",...", "")
                    .split(",")
                    .map { it.trim() }
                    .dropLast(1)
                    .joinToString(", ", postfix = ",...")

                b.selectedCategories.text = newText
                hiddenCategories++
            }

            // The chip shows how many names were dropped; INVISIBLE rather than GONE keeps its
            // space when nothing was hidden.
            if (hiddenCategories > 0) {
                b.extraCategoriesChip.text = resources.getString(R.string.selected_categories_chip, hiddenCategories.toString())
                b.extraCategoriesChip.visibility = View.VISIBLE
            } else {
                b.extraCategoriesChip.visibility = View.INVISIBLE
            }
        }
    }

    private fun onErrorLogAndRethrow(e: Throwable) {
        Timber.e(e, e.message)
        // Runtime exceptions and errors are rethrown unchanged; any other throwable is wrapped in
        // a RuntimeException.
        if (e is RuntimeException) {
            throw e
        }
        if (e is Error) {
            throw e
        }
        throw RuntimeException(e)
    }
}
