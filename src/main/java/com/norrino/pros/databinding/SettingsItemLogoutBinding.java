/*
 * Binds the settings logout item layout, exposing its app version text and logout button under a
 * ConstraintLayout root. inflate builds the view and hands it to bind, which resolves the text
 * view and then the button. bind throws if either is missing, naming the first id that failed.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.SecondaryColorButton;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class SettingsItemLogoutBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same view passed into bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView appVersion;

    @NonNull
    public final SecondaryColorButton logoutBtn;

    private SettingsItemLogoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appVersion,
            @NonNull SecondaryColorButton logoutBtn) {
        this.rootView = rootView;
        this.appVersion = appVersion;
        this.logoutBtn = logoutBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsItemLogoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsItemLogoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent gives layout params only; attaching is handled once below.
        View root = inflater.inflate(R.layout.view_settings_item_logout, parent, false);
        // A null parent with attachToParent true causes addView to throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsItemLogoutBinding bind(@NonNull View rootView) {
        // Tracks which lookup is in progress, so a break leaves it set to the failing id.
        int id;
        // appVersion is resolved first, then logoutBtn; a break from either check skips the
        // constructor and reaches the throw.
        missingId: {
            id = R.id.appVersion;
            TextView appVersion = ViewBindings.findChildViewById(rootView, id);
            if (appVersion == null) {
                break missingId;
            }

            id = R.id.logoutBtn;
            // If the view with this id is not a SecondaryColorButton, the typed assignment throws
            // ClassCastException instead of breaking out.
            SecondaryColorButton logoutBtn = ViewBindings.findChildViewById(rootView, id);
            if (logoutBtn == null) {
                break missingId;
            }

            // Both children are non-null here; the cast requires a ConstraintLayout root.
            return new SettingsItemLogoutBinding((ConstraintLayout) rootView, appVersion, logoutBtn);
        }
        // Example: if only logoutBtn is missing, id is R.id.logoutBtn and its resource name
        // appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
