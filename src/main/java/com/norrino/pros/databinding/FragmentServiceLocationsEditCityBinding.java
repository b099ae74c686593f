/*
 * Binds the city-editing screen: a FrameLayout root with a loading indicator, a RecyclerView and
 * two included layouts, a no-admin banner and a toolbar. Each included layout is wrapped in its
 * own nested binding. bind resolves the children in order and builds the object only when all four
 * exist. The inflate overloads produce the view tree and delegate to bind.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class FragmentServiceLocationsEditCityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout loadingIndicator;
    @NonNull
    public final NoAdminBannerBinding noAdminBanner;
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final RecyclerView serviceLocationsEditCityRecyclerView;
    @NonNull
    public final CustomToolbarBinding toolbar;

    private FragmentServiceLocationsEditCityBinding(@NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout, @NonNull NoAdminBannerBinding noAdminBannerBinding, @NonNull RecyclerView recyclerView, @NonNull CustomToolbarBinding customToolbarBinding) {
        this.rootView = frameLayout;
        this.loadingIndicator = linearLayout;
        this.noAdminBanner = noAdminBannerBinding;
        this.serviceLocationsEditCityRecyclerView = recyclerView;
        this.toolbar = customToolbarBinding;
    }

    @NonNull
    public static FragmentServiceLocationsEditCityBinding bind(@NonNull View view) {
        // id tracks the current lookup, so the thrown message names the first missing view in the
        // order loading_indicator, noAdminBanner, serviceLocationsEditCityRecyclerView, toolbar.
        int id = R.id.loading_indicator;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.noAdminBanner;
            View noAdminBannerView = ViewBindings.findChildViewById(view, id);
            if (noAdminBannerView != null) {
                // The banner is bound as soon as it is found, before the RecyclerView is looked
                // up, so an error inside the banner's own binding is raised ahead of any later
                // missing ID. The toolbar, by contrast, is bound only after every lookup has
                // succeeded.
                NoAdminBannerBinding bind = NoAdminBannerBinding.bind(noAdminBannerView);
                id = R.id.serviceLocationsEditCityRecyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    id = R.id.toolbar;
                    View toolbarView = ViewBindings.findChildViewById(view, id);
                    if (toolbarView != null) {
                        return new FragmentServiceLocationsEditCityBinding((FrameLayout) view, linearLayout, bind, recyclerView, CustomToolbarBinding.bind(toolbarView));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentServiceLocationsEditCityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentServiceLocationsEditCityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching, so layout params come from the parent, and adds the view to
        // the parent only when asked. bind performs all checks on the new root.
        View inflate = layoutInflater.inflate(R.layout.fragment_service_locations_edit_city, viewGroup, false);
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
