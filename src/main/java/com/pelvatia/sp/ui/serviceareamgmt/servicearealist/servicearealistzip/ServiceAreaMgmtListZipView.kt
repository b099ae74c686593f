/*
 * Shows the zip codes of one city as a checkable list. Taps on list rows and on the toolbar back
 * button are passed to the injected event handler. While the view is attached to a window, it
 * subscribes to store state, maps the state to a view model only when it changes, and renders on
 * the main thread. Detaching the view ends that subscription. render takes the zip list from the
 * view model, but reads the selected and advertising zip sets directly from the store's current
 * state.
 */
package com.pelvatia.sp.ui.serviceareamgmt.servicearealist.servicearealistzip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.pelvatia.mobile.core.CoreAppLog
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.ui.recyclerview.bind
import com.pelvatia.mobile.core.util.mapDistinctToMainThread
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.ScreenServiceAreaMgmtListZipBinding

import javax.inject.Inject

import rx.subscriptions.CompositeSubscription

class ServiceAreaMgmtListZipView(context: Context, attr: AttributeSet?) : LinearLayout(
    context,
    attr
) {
    @Inject
    lateinit var analytics: ALAnalytics

    @Inject
    lateinit var eventHandler: ServiceAreaMgmtListZipViewEventHandler

    @Inject
    lateinit var store: Store<AppState, Any>

    /**
     * Inflated with this view as parent, so the layout's views become children of this
     * LinearLayout.
     */
    private val b = ScreenServiceAreaMgmtListZipBinding.inflate(LayoutInflater.from(context), this)
    val compSub = CompositeSubscription()
    /**
     * The lambda reads eventHandler only when a row is tapped, so building the adapter before
     * injection in init does not touch the lateinit field too early.
     */
    val adapter = ServiceAreaMgmtListZipAdapter(context) { zipCode, isChecked ->
        eventHandler.zipCodeTapped(zipCode, isChecked)
    }

    init {
        // Must run before anything reads analytics, eventHandler or store; the bind call below
        // uses store.
        DaggerService.getAppComponent(context).inject(this)
        setBackgroundColor(ContextCompat.getColor(context, R.color.screen_background))
        b.toolbarSamlz.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        b.toolbarSamlz.setNavigationOnClickListener { eventHandler.toolbarBackTapped() }
        val layoutManager = LinearLayoutManager(context)
        b.zipCodes.layoutManager = layoutManager
        b.zipCodes.adapter = adapter
        b.zipCodes.bind(ServiceAreaMgmtListZipScreen, store)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Subscribed here and cleared on detach, so state is rendered only while the view is on
        // screen.
        compSub.add(
            store
                .state()
                .compose(mapDistinctToMainThread { state: AppState -> ServiceAreaMgmtListZipViewModel(state) })
                .subscribe(
                    { viewModel -> render(viewModel) },
                    { err ->
                        CoreAppLog.e(err)
                        // The error is logged first, then rethrown: RuntimeException and Error
                        // pass through unchanged, and anything else is wrapped in a
                        // RuntimeException.
                        if (err is RuntimeException) {
                            throw err
                        }
                        if (err is Error) {
                            throw err
                        }
                        throw RuntimeException(err)
                    }
                )
        )
    }

    override fun onDetachedFromWindow() {
        // clear unsubscribes all current subscriptions but leaves compSub usable, so the next
        // attach can add a new one.
        compSub.clear()
        super.onDetachedFromWindow()
    }

    fun render(model: ServiceAreaMgmtListZipViewModel) {
        b.toolbarSamlz.title = model.cityName
        b.toolbarSamlz.setTitleTextAppearance(context, R.style.NationalRegular)
        (b.toolbarSamlz.getChildAt(1) as TextView).textSize = 20f
        b.progressLayoutSamlz.visibility = model.loadingVisibility
        // The list is the opposite of the progress layout: a loading visibility of VISIBLE hides
        // the list (GONE), while INVISIBLE or GONE shows it.
        b.zipCodes.visibility = if (model.loadingVisibility == VISIBLE) GONE else VISIBLE
        // Read separately from the view model, so the selection and advertising sets come from the
        // store at render time and not from the mapped model.
        val currentState =
            store.currentState()
        adapter.swapData(
            model.zipCodes,
            currentState.serviceAreaMgmtState.serviceAreaPostalCodes
        )
        adapter.advertisingAreaZipCodes(currentState.serviceAreaMgmtState.advertisingPostalCodes)
    }
}
