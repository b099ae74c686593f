/*
 * Wraps the calling tray layout, whose LinearLayout root is itself the tray, together with the
 * calling-now text and the phone icon inside it. inflate builds the view and hands it to bind,
 * which checks that both children exist before creating the holder.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class IcCallingTrayBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as the root: bind assigns it from the root view rather than searching for it.
     */
    @NonNull
    public final LinearLayout icConnectTray;

    @NonNull
    public final TextView icConnectionCallingNowTv;

    @NonNull
    public final ImageView icPhoneIcon;

    private IcCallingTrayBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout icConnectTray,
            @NonNull TextView icConnectionCallingNowTv,
            @NonNull ImageView icPhoneIcon
    ) {
        this.rootView = rootView;
        this.icConnectTray = icConnectTray;
        this.icConnectionCallingNowTv = icConnectionCallingNowTv;
        this.icPhoneIcon = icPhoneIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static IcCallingTrayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, because the root is added by an explicit
     * addView after being inflated unattached.
     */
    @NonNull
    public static IcCallingTrayBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.include_ic_calling_tray, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IcCallingTrayBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. If the text view is absent, the phone icon is never
        // searched and the error names the text view's id.
        int id;
        missingId:
        {
            // The tray gets no lookup and sets no id, so it can never be the view reported as
            // missing. A root that is not a LinearLayout throws ClassCastException at this cast.
            LinearLayout icConnectTray = (LinearLayout) rootView;
            id = R.id.ic_connection_calling_now_tv;
            TextView icConnectionCallingNowTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (icConnectionCallingNowTv != null) {
                id = R.id.ic_phone_icon;
                ImageView icPhoneIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (icPhoneIcon != null) {
                    return new IcCallingTrayBinding((LinearLayout) rootView, icConnectTray, icConnectionCallingNowTv,
                            icPhoneIcon);
                }
            }
        }
        // The failing id is resolved to its full resource name, so the NullPointerException
        // message identifies which child was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
