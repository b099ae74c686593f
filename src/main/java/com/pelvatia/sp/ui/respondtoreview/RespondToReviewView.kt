/*
 * Shows the screen for writing a response to a review. Dependencies are injected in init, and the
 * toolbar and input are set up there. While the view is attached, it subscribes to the store, maps
 * each AppState to a RespondToReviewViewModel through mapDistinctToMainThread, and passes it to
 * render. Close, back and save all go to RespondToReviewViewEventHandler, and the input is bound
 * to the store under the RespondToReviewScreen key.
 */
package com.pelvatia.sp.ui.respondtoreview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.flow.HandlesBack
import com.pelvatia.mobile.core.ui.edittext.bind
import com.pelvatia.mobile.core.ui.edittext.render
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenRespondToReviewBinding
import com.pelvatia.mobile.core.util.Keyboards

import javax.inject.Inject

import rx.subscriptions.CompositeSubscription

import timber.log.Timber

class RespondToReviewView(context: Context, attr: AttributeSet?) : FrameLayout(context, attr), HandlesBack {

    @Inject lateinit var store: Store<AppState, Any>
    @Inject lateinit var eventHandler: RespondToReviewViewEventHandler
    @Inject lateinit var analytics: ALAnalytics

    /**
     * Inflating with this as parent attaches the layout to this FrameLayout. Property initializers
     * run in order, so toolbar, input and progressView can read binding.
     */
    private val binding: ScreenRespondToReviewBinding = ScreenRespondToReviewBinding.inflate(LayoutInflater.from(context), this)

    private val toolbar = binding.toolbar
    private val input = binding.input
    private val progressView = binding.progress

    private val compSub = CompositeSubscription()

    init {
        // Must run before input.bind, which reads the lateinit store and would throw if injection
        // had not happened yet.
        DaggerService.getAppComponent(context).inject(this)

        toolbar.setTitle(R.string.my_response)
        toolbar.setTitleTextAppearance(context, R.style.NationalRegular)
        // Runs after setTitle so a title view exists. The cast assumes child 0 is a TextView and
        // throws ClassCastException otherwise.
        with(toolbar.getChildAt(0) as TextView) {
            this.textSize = 20f
        }
        toolbar.setNavigationIcon(R.drawable.ic_close_black_24dp)
        toolbar.setNavigationOnClickListener { eventHandler.toolbarBackTapped() }
        toolbar.inflateMenu(R.menu.save)
        // Any menu item triggers save, and returning true marks the click as handled.
        toolbar.setOnMenuItemClickListener { eventHandler.save(); true }

        Keyboards.showKeyboard(input)
        // The same RespondToReviewScreen key and store are passed to render, so both calls refer
        // to one input state.
        input.bind(RespondToReviewScreen, store)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Logs the stream error and rethrows it, wrapping checked throwables
        fun onErrorLogAndRethrow(e: Throwable) {
            Timber.e(e, e.message)
            when (e) {
                is RuntimeException -> throw e
                is Error -> throw e
                else -> throw RuntimeException(e)
            }
        }

        // The subscription goes into compSub so that onDetachedFromWindow can drop it. Each attach
        // adds a new one.
        compSub.add(
            store.state()
                .compose(mapDistinctToMainThread { state: AppState ->
                    val screenState = state.respondToReviewsScreenState
                    // Both flags come from isSending. For example, isSending true gives a disabled
                    // save item and a VISIBLE progress view, while false gives an enabled item and
                    // GONE.
                    RespondToReviewViewModel(
                        input = screenState.input,
                        sendButtonEnabled = !screenState.isSending,
                        progressVisibility = if (screenState.isSending) View.VISIBLE else View.GONE
                    )
                })
                .subscribe(::render, ::onErrorLogAndRethrow)
        )
    }

    override fun onDetachedFromWindow() {
        // clear unsubscribes but leaves compSub usable, so a later reattach can still add to it,
        // which unsubscribe would prevent.
        compSub.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Always consumes back. The handler then picks between the discard dialog and GoBack.
     */
    override fun onBackPressed(): Boolean {
        eventHandler.toolbarBackTapped()
        return true
    }

    fun render(model: RespondToReviewViewModel) {
        input.render(model.input, RespondToReviewScreen, store)
        // findItem returns null if the inflated save menu lacks action_save, which would throw
        // here.
        toolbar.menu.findItem(R.id.action_save).isEnabled = model.sendButtonEnabled
        progressView.visibility = model.progressVisibility
    }
}
