/*
 * Shows a translucent full-screen dialog whose text, checkbox and button states come from the
 * Redux store. On attach it subscribes to store state, maps each state to a
 * CategoryToggleDialogViewModel and renders it. It also wires both buttons to
 * CategoryToggleDialogViewEventHandler and records a load event; on detach it drops the
 * subscription. Injection in init must run first, because every lateinit field is read in
 * onAttachedToWindow.
 */
package com.pelvatia.sp.ui.dialog.categorytoggle

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.CategoryToggleDialogBinding
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class CategoryToggleDialogView constructor(context: Context,
                                           attributeSet: AttributeSet? = null): FrameLayout(context, attributeSet) {

    @Inject
    lateinit var analytics: ALAnalytics
    @Inject
    lateinit var eventHandler: CategoryToggleDialogViewEventHandler
    @Inject
    lateinit var store: Store<AppState, Any>

    /**
     * Inflating with this as the parent attaches the layout's views directly to this FrameLayout.
     */
    private val binding: CategoryToggleDialogBinding = CategoryToggleDialogBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Non-null only while the view is attached; each attach creates a new container.
     */
    private var subs: CompositeSubscription? = null

    init {
        DaggerService.getAppComponent(context).inject(this)
        // The ARGB string gives a partially transparent black backdrop behind the dialog.
        setBackgroundColor(Color.parseColor("#55000000"))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        subs = CompositeSubscription()
        subs?.add(store.state().compose(mapDistinctToMainThread(::toCategoryToggleDialogViewModel))
                .subscribe(::render, ::onErrorLogAndRethrow))
        // Listeners are set again on every attach, and each call replaces the previous listener.
        binding.cancelButton.setOnClickListener {
            eventHandler.onCancelClicked()
        }
        binding.confirmButton.setOnClickListener {
            // The checkbox state is read at click time, so the handler gets whatever render last
            // left plus any tick from the user.
            eventHandler.onConfirmClicked(binding.removeCheckbox.isChecked)
        }
        CategoryToggleDialogAnalytics.onLoad(analytics, store.currentState(), store.currentState())
    }

    override fun onDetachedFromWindow() {
        subs?.unsubscribe()
        subs = null
        super.onDetachedFromWindow()
    }

    fun render(model: CategoryToggleDialogViewModel) {
        binding.title.setText(model.title)
        binding.content.setText(model.content)
        // Every render clears the checkbox, so a new model that arrives after the user ticks it
        // undoes that tick.
        binding.removeCheckbox.isChecked = false
        binding.removeCheckbox.setVisibility(model.removeCheckboxVisibility)
        binding.confirmButton.setText(model.confirmText)
        binding.confirmButton.setEnabled(model.buttonsEnabled)
        binding.cancelButton.setEnabled(model.buttonsEnabled)
        binding.progress.setVisibility(model.loadingVisibility)
    }

    private fun onErrorLogAndRethrow(e: Throwable) : Unit {
        Timber.e(e, e.message)

        /*
        Re-throwing errors will crash the app. Use care!
        */
        throw when (e) {
            is RuntimeException -> e
            is Error -> e
            else -> RuntimeException(e)
        }
    }
}
