/*
 * Hosts the service-area map screen and ties all of its work to window attachment.
 * onAttachedToWindow routes button and map taps to the event handler and subscribes to store
 * state, and onDetachedFromWindow clears that subscription. The handler dispatches actions, and
 * the resulting state comes back through the subscription into render.
 */
package com.pelvatia.sp.ui.serviceareamgmt.serviceareamap

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.pelvatia.mobile.core.CoreAppLog
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.util.mapDistinctToMainThread
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.ScreenServiceAreaMgmtMapBinding
import com.pelvatia.sp.ui.serviceareamgmt.ServiceAreaMapViewModel
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class ServiceAreaMgmtMapView(context: Context, attr: AttributeSet?) : RelativeLayout(context, attr) {

    @Inject
    lateinit var store: Store<AppState, Any>

    @Inject
    lateinit var analytics: ALAnalytics

    @Inject
    lateinit var eventHandler: ServiceAreaMgmtMapViewEventHandler

    private val b: ScreenServiceAreaMgmtMapBinding = ScreenServiceAreaMgmtMapBinding.inflate(
      LayoutInflater.from(context),
      this,
      true
    )
    val compSub = CompositeSubscription()
    private var clickListenerMap: Any? = null

    init {
        // Injection runs in init so the lateinit fields are set before onAttachedToWindow reads
        // them.
        DaggerService.getAppComponent(context).inject(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The map view builds its own model from each AppState, using the advertising and
        // non-advertising postal codes of serviceAreaMgmtState.
        b.mapView.toServiceAreaMapViewModel = { state: AppState ->
            val aplSelectorState = state.serviceAreaMgmtState
            ServiceAreaMapViewModel(
                true,
                aplSelectorState.advertisingPostalCodes,
                aplSelectorState.nonAdvertisingServiceAreaPostalCodes
            )
        }
        b.samFtuxClose.setOnClickListener {
            eventHandler.closeFtux()
        }
        b.samLegendToggle.setOnClickListener {
            // Passes the legend's current visibility, and the handler dispatches the opposite, so
            // a visible legend is hidden and a hidden one is shown.
            eventHandler.toggleLegendVisibility(b.samLegend.visibility == VISIBLE)
        }
        b.legendClose.setOnClickListener {
            // Passing true makes the handler dispatch false, so this button only ever hides the
            // legend.
            eventHandler.toggleLegendVisibility(true)
        }
        b.samCrosshairs.setOnClickListener {
            eventHandler.centerMap()
            b.mapView.setCameraPosition()
        }
        b.mapView.getMapAsync { map ->
            // The click listener is added once per map instance, so reattaching keeps a single listener.
            if (clickListenerMap === map) return@getMapAsync
            clickListenerMap = map
            map.addOnMapClickListener { point ->
                val projection = map.projection
                val screenPoint: PointF = projection.toScreenLocation(point)
                val features = map.queryRenderedFeatures(screenPoint)
                // Zoom is truncated to an Int, so 12.8 is reported as 12, and returning true marks
                // the click as handled.
                eventHandler.mapClicked(features, map.cameraPosition.zoom.toInt())
                true
            }
        }
        b.mapView.setCameraPosition()
        // The subscription goes into compSub so detach can cancel it, and each AppState becomes a
        // ServiceAreaMgmtMapViewModel before render.
        compSub.add(
          store.state().compose(mapDistinctToMainThread { state: AppState -> ServiceAreaMgmtMapViewModel(state) })
            .subscribe(::render, { t ->
                CoreAppLog.e(t)
                // Errors are logged, then rethrown: RuntimeExceptions and Errors as they are, and
                // any other Throwable wrapped in a RuntimeException.
                if (t is RuntimeException) {
                    throw t
                }
                if (t is Error) {
                    throw t
                }
                throw RuntimeException(t)
            })
        )
    }

    override fun onDetachedFromWindow() {
        // Unlike unsubscribe, clear leaves compSub usable, so the next attach can add a new
        // subscription.
        compSub.clear()
        super.onDetachedFromWindow()
    }

    fun render(model: ServiceAreaMgmtMapViewModel) {
        // Each divider follows the visibility of its panel.
        b.progress.visibility = model.loadingVisibility
        b.samFtux.visibility = model.ftuxVisibility
        b.samFtuxDivider.visibility = model.ftuxVisibility
        b.samLegend.visibility = model.legendVisibility
        b.samLegendDivider.visibility = model.legendVisibility
    }
}
