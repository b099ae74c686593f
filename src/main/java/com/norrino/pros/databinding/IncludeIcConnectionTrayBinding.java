/*
 * Binds the connection tray layout. Its root LinearLayout doubles as the icConnectTray field,
 * alongside connect and not-interested buttons and a footer, all LinearLayouts. bind finds the
 * three children under the root in order, and inflate builds include_ic_connection_tray before
 * calling bind.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class IncludeIcConnectionTrayBinding implements ViewBinding {
    @NonNull
    public final LinearLayout connectButton;
    @NonNull
    public final LinearLayout icConnectTray;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout notInterestedButton;
    @NonNull
    public final LinearLayout opportunityFooter;

    private IncludeIcConnectionTrayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout connectButton, @NonNull LinearLayout icConnectTray, @NonNull LinearLayout notInterestedButton, @NonNull LinearLayout opportunityFooter) {
        this.rootView = rootView;
        this.connectButton = connectButton;
        this.icConnectTray = icConnectTray;
        this.notInterestedButton = notInterestedButton;
        this.opportunityFooter = opportunityFooter;
    }

    @NonNull
    public static IncludeIcConnectionTrayBinding bind(@NonNull View view) {
        // Holds the id of the view being looked up, so a missing one can be reported.
        int id = R.id.connect_button;
        // findChildViewById searches beneath the given view, so the tray's own id cannot be found
        // that way. The root cast below takes the place of that lookup.
        LinearLayout connectLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (connectLayout != null) {
            // The root view itself is the connect tray.
            LinearLayout trayLayout = (LinearLayout) view;
            id = R.id.not_interested_button;
            LinearLayout notInterestedLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (notInterestedLayout != null) {
                id = R.id.opportunity_footer;
                LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (footerLayout != null) {
                    // trayLayout is passed twice, once as rootView and once as icConnectTray, so
                    // getRoot() and icConnectTray return the same object.
                    return new IncludeIcConnectionTrayBinding(trayLayout, connectLayout, trayLayout, notInterestedLayout, footerLayout);
                }
            }
        }
        // Only three ids can fail here; the tray needs no check because it is the root. For
        // example, with connect_button and not_interested_button present but opportunity_footer
        // absent, the message names opportunity_footer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static IncludeIcConnectionTrayBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static IncludeIcConnectionTrayBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attach set to false keeps the parent's layout params without adding the
        // view. Attaching happens only through the addView below.
        View inflate = layoutInflater.inflate(R.layout.include_ic_connection_tray, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
