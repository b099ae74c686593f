/*
 * Gives typed access to the single header text view inside a layout rooted at a RelativeLayout.
 * inflate creates the view and hands it to bind. bind finds the header by id and wraps the root
 * and header in a new instance.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class LoginHeaderBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView loginHeader;

    /**
     * Only stores the references. bind already checked the header, so this constructor never sees
     * a null view.
     */
    private LoginHeaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView loginHeader) {
        this.rootView = rootView;
        this.loginHeader = loginHeader;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginHeaderBinding bind(@NonNull View rootView) {
        // Keeps the searched id so that, on failure, the error can name the view.
        int id;
        missingId: {
            // With only one required child, the exception can name only login_header.
            id = R.id.login_header;
            TextView loginHeader = ViewBindings.findChildViewById(rootView, id);
            if (loginHeader == null) {
                break missingId;
            }

            // Casting the root assumes the layout's top element is a RelativeLayout. Any other
            // root type throws ClassCastException here.
            return new LoginHeaderBinding((RelativeLayout) rootView, loginHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LoginHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params, but attaching is deferred so bind receives the
        // header's own root. The caller's flag then decides whether addView attaches it.
        View root = inflater.inflate(R.layout.include_login_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
