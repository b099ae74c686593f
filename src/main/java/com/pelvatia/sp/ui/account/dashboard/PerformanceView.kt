/*
 * A FrameLayout screen that shows performance data from the app's redux store while it is attached
 * to a window. Each store state goes through mapDistinctToMainThread with toPerformanceViewModel
 * and then to render, which feeds the adapter and sets the list, spinner and error visibility.
 * Retry and back clicks go to the injected event handler, and compSub holds the store subscription
 * from attach to detach.
 */
package com.pelvatia.sp.ui.account.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.ui.recyclerview.CommonAdapter
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenPerformanceBinding
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class PerformanceView(
    context: Context,
    attr: AttributeSet? = null
) : FrameLayout(context, attr) {

    @Inject
    lateinit var analytics: ALAnalytics

    @Inject
    lateinit var eventHandler: PerformanceViewEventHandler

    @Inject
    lateinit var store: Store<AppState, Any>

    private val adapter: CommonAdapter
    val compSub = CompositeSubscription()
    private val binding = ScreenPerformanceBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Injection must come first because eventHandler is lateinit and is read on the next line,
        // so building the adapter earlier would throw.
        DaggerService.getAppComponent(context).inject(this)
        adapter = CommonAdapter(PerformanceTypesFactory(eventHandler))

        setBackgroundColor(ContextCompat.getColor(context, R.color.light_gray))

        binding.networkErrorLayout.networkErrorRetryButton.setOnClickListener { eventHandler.onRetryClicked() }
        binding.backButton.setOnClickListener { eventHandler.goBack() }
        binding.recyclerPerformanceContent.layoutManager = LinearLayoutManager(context)
        binding.recyclerPerformanceContent.adapter = adapter
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Subscribing on attach and clearing on detach ties updates to the window; clear, unlike
        // unsubscribe, leaves compSub usable for the next attach.
        compSub.add(store.state()
            .compose(mapDistinctToMainThread(::toPerformanceViewModel))
            .subscribe(::render, ::onErrorLogAndRethrow))
    }

    override fun onDetachedFromWindow() {
        compSub.clear()
        super.onDetachedFromWindow()
    }

    fun render(model: PerformanceViewModel) = with(binding) {
        recyclerPerformanceContent.visibility = model.contentVisibility
        adapter.swapData(model.buildPerformanceViewModel())
        progress.visibility = model.progressVisibility
        networkErrorLayout.root.visibility = model.errorVisibility
        performanceSubheading.text = model.spName
    }

    /**
     * Logs the error, rethrows RuntimeException and Error unchanged, and wraps any other Throwable
     * in a RuntimeException.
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
