/*
 * Binds the map-editing screen: a FrameLayout root holding a loading indicator, a MapView and an
 * included toolbar, whose own binding is nested here. bind resolves the three children in a fixed
 * order and wraps the toolbar view with CustomToolbarBinding.bind. The inflate overloads feed
 * freshly inflated views into bind.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.maps.MapView;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class FragmentEditLocationsOnMapBinding implements ViewBinding {
    @NonNull
    public final LinearLayout loadingIndicator;
    @NonNull
    public final MapView mapView;
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final CustomToolbarBinding toolbar;

    private FragmentEditLocationsOnMapBinding(@NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout, @NonNull MapView mapView, @NonNull CustomToolbarBinding customToolbarBinding) {
        this.rootView = frameLayout;
        this.loadingIndicator = linearLayout;
        this.mapView = mapView;
        this.toolbar = customToolbarBinding;
    }

    @NonNull
    public static FragmentEditLocationsOnMapBinding bind(@NonNull View view) {
        // Lookups run in the order loading_indicator, mapView, toolbar, and id holds the one just
        // tried, so the exception names the first absent view. If mapView is missing, the toolbar
        // is never searched.
        int id = R.id.loading_indicator;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.mapView;
            MapView mapView = (MapView) ViewBindings.findChildViewById(view, id);
            if (mapView != null) {
                id = R.id.toolbar;
                View toolbarView = ViewBindings.findChildViewById(view, id);
                if (toolbarView != null) {
                    // The toolbar is an included layout, so its child views are bound by
                    // CustomToolbarBinding.bind; any failure there comes from that call, not from
                    // the throw below.
                    return new FragmentEditLocationsOnMapBinding((FrameLayout) view, linearLayout, mapView, CustomToolbarBinding.bind(toolbarView));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentEditLocationsOnMapBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentEditLocationsOnMapBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // false keeps the inflater from attaching the view. A true attachToParent then adds the
        // root by hand, which requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.fragment_edit_locations_on_map, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
