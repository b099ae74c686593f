/*
 * Toolbar that swaps its stock contents for an inflated layout holding a screen title, a back
 * button and a tappable dropdown showing the current SP's name. Dagger fills the injected fields
 * during init. While the view is attached, it subscribes to the app store and maps session state
 * to a view model on the main thread. Each distinct model is rendered, and detaching drops the
 * subscription. Taps on the dropdown are passed to the event handler, which decides whether
 * anything happens.
 */
package com.pelvatia.sp.ui.misc.sptoolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.SpToolbarContentsBinding

import javax.inject.Inject

import rx.subscriptions.CompositeSubscription

import timber.log.Timber

class SpToolbarView(context: Context, attrs: AttributeSet) : Toolbar(context, attrs) {

    @Inject
    lateinit var store : Store<AppState, Any>

    @Inject
    lateinit var eventHandler : SpToolbarViewEventHandler

    @Inject
    lateinit var analytics : ALAnalytics

    private val compSub = CompositeSubscription()

    private val binding: SpToolbarContentsBinding
    private val dropdown: ConstraintLayout
    private val titleView: TextView
    private val backButton: ImageView
    private val selectedSpName: TextView

    init {

        val inflater = LayoutInflater.from(context)
        // Inflating with attachToParent true puts the layout's views inside this Toolbar.
        binding = SpToolbarContentsBinding.inflate(inflater, this, true)
        dropdown = binding.dropdown
        titleView = binding.screenTitle
        backButton = binding.spToolbarBack
        selectedSpName = binding.spName
        DaggerService.getAppComponent(context).inject(this)

        // The handler is only read when a tap happens, so it is already injected by then.
        dropdown.setOnClickListener {
            eventHandler.onSpSelected()

        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The view subscribes on each attach. Using clear() rather than unsubscribe() on detach
        // keeps the composite reusable for the next attach.
        compSub.add(
            store.state()
                .compose(mapDistinctToMainThread { state ->
                    SpToolbarViewModel(
                        if (state.session.hasMultipleSPs) { View.VISIBLE } else { View.GONE },
                        state.session.sp
                        )
                })
                .subscribe({ render(it) }, { onErrorLogAndRethrow(it) })
        )
    }

    override fun onDetachedFromWindow() {
        compSub.clear()

        super.onDetachedFromWindow()
    }

    fun render(viewModel: SpToolbarViewModel) {
        // The model's visibility only toggles the chevron icon; the dropdown itself stays visible
        // and clickable.
        var chevronVisibility = viewModel.visibility == View.VISIBLE
        // A null SP shows empty text rather than keeping the previous name.
        selectedSpName.text = viewModel.selectedSp?.name ?: ""
        selectedSpName.setCompoundDrawablesWithIntrinsicBounds(0, 0,
            if (chevronVisibility) R.drawable.spa_chevron_down else 0, 0)
    }

    /**
     * The title getters and setters are routed to the custom TextView instead of the Toolbar's
     * built-in title.
     */
    override fun getTitle(): CharSequence = titleView.text ?: ""

    override fun setTitle(text: CharSequence) {
        titleView.text = text
    }

    override fun setTitle(resId: Int) {
        titleView.setText(resId)
    }

    fun showBackButton() {
        backButton.visibility = View.VISIBLE
    }

    fun onBackHit(handler: () -> Any) {
        backButton.setOnClickListener { handler() }
    }
    /**
     * Logs the error, then rethrows it. Anything that is neither a RuntimeException nor an Error
     * is wrapped in a RuntimeException.
     */
    private fun onErrorLogAndRethrow(e: Throwable) {
        Timber.e(e, e.message)
        when (e) {
            is RuntimeException -> throw e
            is Error -> throw e
            else -> throw RuntimeException(e)
        }
    }

}
