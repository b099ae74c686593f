/*
 * Shows the associate whose access may be removed and routes close and remove taps to the event
 * handler. The view inflates its layout and gets its dependencies from the app component. While
 * the view is attached to a window, it subscribes to store state, maps each state to a view model,
 * skips repeated models and renders on the main thread. Detaching clears that subscription.
 */
package com.pelvatia.sp.feature.manageassociates.ui.remove.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenRemoveAssociateAccessBinding
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class RemoveAssociateAccessView(context: Context, attr: AttributeSet?) : FrameLayout(context, attr) {

    @Inject lateinit var eventHandler: RemoveAssociateAccessViewEventHandler
    @Inject lateinit var store: Store<AppState, Any>
    @Inject lateinit var analytics: ALAnalytics

    /**
     * Passing this as the parent attaches the inflated layout to the FrameLayout.
     */
    private val binding = ScreenRemoveAssociateAccessBinding.inflate(LayoutInflater.from(context), this)
    private val compSub = CompositeSubscription()

    private val toolbarCloseButton: ImageView = binding.rmvAccessToolbarCloseButton
    private val associateName: TextView = binding.associateName
    private val associateAdminLabel: TextView = binding.rmvAccessAdminLabel
    private val associateEmail: TextView = binding.associateEmail
    private val removeAccessButton: TextView = binding.rmvAccessBtn

    /**
     * Injection fills the lateinit eventHandler that the click listeners below read on each tap.
     */
    init {
        DaggerService.getAppComponent(context).inject(this)
    }

    init {
        toolbarCloseButton.setOnClickListener {
            eventHandler.onCloseTapped()
        }
        removeAccessButton.setOnClickListener {
            eventHandler.onRemoveAccessBtnTapped()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Logs the error and rethrows it as an unchecked exception
        fun onErrorLogAndRethrow(e: Throwable) {
            Timber.e(e, e.message)
            // Rethrowing makes a failing state mapping crash the app rather than quietly end the
            // stream. Checked throwables are wrapped in RuntimeException.
            when (e) {
                is RuntimeException -> throw e
                is Error -> throw e
                else -> throw RuntimeException(e)
            }
        }

        compSub.add(
            store.state()
                .compose(mapDistinctToMainThread(::toRemoveAssociateAccessViewModel))
                .subscribe(::render, ::onErrorLogAndRethrow)
        )
    }

    override fun onDetachedFromWindow() {
        // Clearing before super stops renders from reaching a detached view. The composite stays
        // usable, so a later attach can subscribe again.
        compSub.clear()
        super.onDetachedFromWindow()
    }

    internal fun render(model: RemoveAssociateAccessViewModel) {
        associateName.text = model.associateName
        associateAdminLabel.visibility = model.associateAdminLabelVisibility
        associateEmail.text = model.associateEmail
    }
}
