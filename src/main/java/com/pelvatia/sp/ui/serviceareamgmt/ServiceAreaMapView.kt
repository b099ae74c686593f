/*
 * Shows a map that shades postal-code areas by advertising status and pins the primary address
 * held in serviceAreaMgmtState. Construction injects dependencies and renders the pin drawable
 * into a bitmap icon. Once the map and style load, it adds a vector boundary source with one line
 * layer and three fill layers beneath it. While the view is attached, store state is mapped
 * through toServiceAreaMapViewModel and handed to render, which narrows the two colored fill
 * layers to the model's postal codes. toServiceAreaMapViewModel must be assigned before
 * attachment, and detaching drops both the listener registration and the subscription.
 */
package com.pelvatia.sp.ui.serviceareamgmt

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.pelvatia.mobile.core.CoreAppLog
import com.pelvatia.mobile.core.activity.ActivityLifecycleOwner
import com.pelvatia.mobile.core.util.mapDistinctToMainThread
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.annotations.Icon
import com.mapbox.mapboxsdk.annotations.IconFactory
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.VectorSource
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

class ServiceAreaMapView(context: Context, attrs: AttributeSet?): MapView(context, attrs), ActivityLifecycleOwner.ActivityLifecycleListener {

    /**
     * Holds the store subscription; clear() on detach unsubscribes it but keeps the composite
     * usable, so re-attaching can add a new subscription.
     */
    val compSub = CompositeSubscription()

    @Inject
    internal lateinit var store: Store<AppState, Any>
    @Inject
    internal lateinit var activityLifecycleOwner: ActivityLifecycleOwner
    /**
     * Must be assigned before the view is attached, because onAttachedToWindow reads it and an
     * unset lateinit throws.
     */
    lateinit var toServiceAreaMapViewModel: (AppState) -> ServiceAreaMapViewModel

    /**
     * Kept so setCameraPosition can remove the previous pin before adding another, leaving at most
     * one on the map.
     */
    private var spAddressMarker: Marker? = null

    val icon: Icon

    init {
        // Injection comes first because store and activityLifecycleOwner are lateinit and are used
        // later.
        DaggerService.getAppComponent(context).inject(this)
        Mapbox.getInstance(context, "YOUR_MAPBOX_ACCESS_TOKEN")

        val realDrawable = ContextCompat.getDrawable(context, R.drawable.ic_map_pin)

        realDrawable?.let {
            // A drawable with empty bounds draws nothing, so without this the bitmap below would
            // stay blank.
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
        }

        // ARGB_8888 keeps the alpha channel, so the pin's transparent parts stay see-through on
        // the map.
        val bitmap = Bitmap.createBitmap(
                realDrawable!!.intrinsicWidth,
                realDrawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )

        realDrawable.draw(Canvas(bitmap))
        icon = IconFactory.getInstance(context).fromBitmap(bitmap)

        // Style and layer setup waits until the map is ready and the style has loaded, since
        // layers can only be added to a loaded style.
        getMapAsync { map ->

            map.setStyle(Style.Builder().fromUrl("mapbox://styles/mapbox/light-v10")) {
                it.addSource(
                    VectorSource(
                        "postal-4",
                        "mapbox://mapbox.enterprise-boundaries-p4-v2"
                    )
                )

                // Boundary layers go below the first symbol layer so labels stay on top
                val lastId = it.layers.first { layer -> layer is SymbolLayer }?.id ?: ""

                map.setMaxZoomPreference(22.0)

                val postal4Layer = LineLayer("postal-4-line", "postal-4")

                postal4Layer.sourceLayer = "boundaries_postal_4"
                postal4Layer.setProperties(
                    PropertyFactory.lineColor(ContextCompat.getColor(context, R.color.service_area_border)),
                    PropertyFactory.lineWidth(1f)
                )

                it.addLayerBelow(postal4Layer, lastId)

                val invisibleLayer = FillLayer("available-area", "postal-4")

                invisibleLayer.sourceLayer = "boundaries_postal_4"

                invisibleLayer.setProperties(
                    PropertyFactory.fillColor(ContextCompat.getColor(context, R.color.white)),
                    PropertyFactory.fillOpacity(0f)
                )

                it.addLayerBelow(invisibleLayer, "postal-4-line")

                // No filter is set here, so until render applies one, this layer fills every
                // boundary at 0.6 opacity.
                val layer0 = FillLayer("postal-service-area", "postal-4")

                layer0.sourceLayer = "boundaries_postal_4"

                layer0.setProperties(
                    PropertyFactory.fillColor(ContextCompat.getColor(context, R.color.service_area_non_advertising)),
                    PropertyFactory.fillOpacity(0.6f)
                )

                it.addLayerBelow(layer0, "postal-4-line")

                val layer1 = FillLayer("postal-advertising-area", "postal-4")

                layer1.sourceLayer = "boundaries_postal_4"

                layer1.setProperties(
                    PropertyFactory.fillColor(ContextCompat.getColor(context, R.color.service_area_advertising)),
                    PropertyFactory.fillOpacity(0.6f)
                )

                // Each fill goes directly under the line layer, so the stack from top is line,
                // advertising, service, available, and advertising wins where areas overlap.
                it.addLayerBelow(layer1, "postal-4-line")
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registered only while attached, so the owner never holds a listener reference to a
        // detached view.
        activityLifecycleOwner.registerListener(this)

        val stateChanges = store.state()
                .compose(mapDistinctToMainThread(toServiceAreaMapViewModel))

        // Each model is passed to render; stream errors go to onErrorLogAndRethrow.
        compSub.add(stateChanges.subscribe(this::render, this::onErrorLogAndRethrow))
    }

    override fun onDetachedFromWindow() {
        activityLifecycleOwner.unregisterListener(this)
        compSub.clear()
        super.onDetachedFromWindow()
    }

    private fun getSpLocation(): LatLng {
        // A missing address or location falls back to latitude 0.0 and longitude 0.0.
        val spLocation = store.currentState().serviceAreaMgmtState.spPrimaryAddress?.location

        return LatLng(spLocation?.latitude ?: 0.0, spLocation?.longitude ?: 0.0)
    }

    /**
     * The default arguments are evaluated on each call, so calling with no arguments targets the
     * current stored address at zoom 8.
     */
    fun setCameraPosition(
        latLng: LatLng = getSpLocation(),
        zoomLevel: Double = 8.0
    ) {
        // A 1 ms animation duration makes the camera move practically a jump.
        getMapAsync { map ->
            map.animateCamera(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition.Builder()
                        .target(latLng)
                        .tilt(0.0)
                        .bearing(0.0)
                        .zoom(zoomLevel)
                        .build()
                ),
                1
            )

            spAddressMarker?.let { map.removeMarker(it) }

            // The pin is placed at getSpLocation(), whatever latLng the camera was given.
            spAddressMarker = map.addMarker(MarkerOptions()
                .setIcon(icon)
                .setPosition(getSpLocation()))
        }
    }

    internal fun render(model: ServiceAreaMapViewModel) {

        getMapAsync { map ->

            map.getStyle { style ->
                map.uiSettings.isAttributionEnabled = model.showAttribution

                // The as? casts yield null if a layer is absent, and addPostalCodeLayer then
                // leaves it untouched.
                val advertisingPostalCodes = style.getLayer("postal-advertising-area") as? FillLayer
                val nonAdvertisingPostalCodes = style.getLayer("postal-service-area") as? FillLayer

                addPostalCodeLayer(advertisingPostalCodes, model.advertisingPostalCodes)
                addPostalCodeLayer(nonAdvertisingPostalCodes, model.nonAdvertisingServiceAreaPostalCodes)
            }
        }
    }

    private fun addPostalCodeLayer(
        fillLayer: FillLayer?,
        postalCodes: List<String>
    ) {
        // Each code gets the prefix "USP4"; listOf("10001", "94105") becomes ,"USP410001","USP494105".
        val list = postalCodes.joinToString("") { ",\"USP4$it\"" }
        // The "in" filter keeps only features whose id equals a listed string; for listOf("10001")
        // the expression is ["in","id","USP410001"].
        fillLayer?.setFilter(Expression.raw("[\"in\",\"id\"$list]"))
    }


    /**
     * Logs, then rethrows, wrapping checked throwables in RuntimeException so a state stream
     * failure is not silently dropped.
     */
    private fun onErrorLogAndRethrow(e: Throwable) {
        CoreAppLog.e(e)
        when (e) {
            is RuntimeException -> throw e
            is Error -> throw e
            else -> throw RuntimeException(e)
        }
    }
}
