/*
 * Hosts the edit-categories screen. It inflates its layout, injects the store and event handler,
 * and passes back taps, category toggles and the add button on to the event handler. While
 * attached to the window, it subscribes to store state, maps each state to an
 * EditCategoriesViewModel through mapDistinctToMainThread and renders it into the adapter, list
 * and progress bar. Detaching unbinds the list and clears the subscription, so each attach starts
 * a fresh one.
 */
package com.pelvatia.sp.ui.editcategories

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.flow.HandlesBack
import com.pelvatia.mobile.core.ui.recyclerview.bind
import com.pelvatia.mobile.core.ui.recyclerview.render
import com.pelvatia.mobile.core.ui.recyclerview.unbind
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenEditCategoriesBinding
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class EditCategoriesView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), HandlesBack {

    @Inject
    lateinit var store: Store<AppState, Any>
    @Inject
    lateinit var eventHandler: EditCategoriesViewEventHandler
    @Inject
    lateinit var analytics: ALAnalytics

    private val screenBinding: ScreenEditCategoriesBinding =
        ScreenEditCategoriesBinding.inflate(LayoutInflater.from(context), this)
    private val toolbarBackButton: ImageView = screenBinding.editCategoriesToolbarBackButton
    private val compSub = CompositeSubscription()
    private val adapter = CategoryToggleAdapter(context, context.resources)

    init {
        // Injection has to run here, before the list is bound to store below.
        DaggerService.getAppComponent(context).inject(this)

        toolbarBackButton.setOnClickListener {
            eventHandler.toolbarBackTapped()
        }

        screenBinding.list.layoutManager = LinearLayoutManager(context)
        screenBinding.list.adapter = adapter

        screenBinding.list.bind(EditCategoriesScreen, store)

        // Both toggle callbacks get a category id and only open a dialog through the handler; the
        // state itself is not changed here.
        adapter.onCategoryEnabled = {
            eventHandler.showOptInModal(it)
        }

        adapter.onCategoryDisabled = {
            eventHandler.showOptOutModal(it)
        }

        screenBinding.addCategoryFab.setOnClickListener {
            eventHandler.addCategory()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Logs the error, then rethrows it unchecked
        fun onErrorLogAndRethrow(e: Throwable) {
            Timber.e(e, e.message)
            when (e) {
                is RuntimeException -> throw e
                is Error -> throw e
                else -> throw RuntimeException(e)
            }
        }

        compSub.add(
            store.state()
                .compose(::toEditCategoriesViewModel.mapDistinctToMainThread())
                .subscribe({ render(it) }, ::onErrorLogAndRethrow)
        )
    }

    override fun onDetachedFromWindow() {
        screenBinding.list.unbind(EditCategoriesScreen, store)
        // clear() unsubscribes but keeps compSub usable, so the next onAttachedToWindow can add a
        // new subscription to it.
        compSub.clear()
        super.onDetachedFromWindow()
    }

    override fun onBackPressed(): Boolean {
        eventHandler.toolbarBackTapped()
        // Returning true marks the back press as handled; the navigation comes from the GoBack
        // that toolbarBackTapped dispatches.
        return true
    }

    fun render(model: EditCategoriesViewModel) {
        adapter.swapData(model.categories, model.categoryMetrics)
        screenBinding.list.render(model.recyclerViewState, EditCategoriesScreen, store)
        screenBinding.progress.visibility = model.progressVisibility

        if (model.scrollToBottom) {
            // Targets the last item, for example index 4 when there are five categories.
            screenBinding.list.scrollToPosition(model.categories.size - 1)
        }
    }
}
