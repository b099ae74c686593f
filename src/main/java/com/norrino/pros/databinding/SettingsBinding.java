/*
 * Binds the settings screen: a FrameLayout root with a RecyclerView list, a loading LinearLayout
 * and an included toolbar wrapped in CustomToolbarBinding. inflate creates the view from
 * fragment_settings and always delegates to bind. bind resolves the three children in order and
 * fails on the first missing one.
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
public final class SettingsBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView settingsList;

    @NonNull
    public final LinearLayout settingsLoadingLayout;

    @NonNull
    public final CustomToolbarBinding toolbar;

    private SettingsBinding(@NonNull FrameLayout frameLayout,
                            @NonNull RecyclerView recyclerView,
                            @NonNull LinearLayout linearLayout,
                            @NonNull CustomToolbarBinding customToolbarBinding) {
        this.rootView = frameLayout;
        this.settingsList = recyclerView;
        this.settingsLoadingLayout = linearLayout;
        this.toolbar = customToolbarBinding;
    }

    @NonNull
    public static SettingsBinding bind(@NonNull View view) {
        // Each ID must exist under view exactly as written here. If settingsList is found but
        // settings_loading_layout is not, id holds R.id.settings_loading_layout and the toolbar is
        // never searched.
        int id = R.id.settingsList;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.settings_loading_layout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout != null) {
                id = R.id.toolbar;
                View toolbarView = ViewBindings.findChildViewById(view, id);
                if (toolbarView != null) {
                    // The included toolbar is bound only after the list and loading layout are
                    // found. Its binding is created here and stored, so the toolbar's child views
                    // are reached through the toolbar field.
                    return new SettingsBinding((FrameLayout) view, recyclerView, linearLayout, CustomToolbarBinding.bind(toolbarView));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attachment, leaving the caller to place getRoot() into a
        // container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_settings, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
