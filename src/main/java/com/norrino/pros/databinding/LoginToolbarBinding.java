/*
 * Binds the login toolbar layout, a FrameLayout root with one Toolbar child, to a typed holder;
 * inflate creates the view tree and hands its root to bind, which resolves the toolbar or fails.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class LoginToolbarBinding implements ViewBinding {
    @NonNull
    public final Toolbar mainToolbar;
    @NonNull
    private final FrameLayout rootView;
    
    private LoginToolbarBinding(@NonNull final FrameLayout rootView, @NonNull final Toolbar mainToolbar) {
        this.rootView = rootView;
        this.mainToolbar = mainToolbar;
    }
    
    @NonNull
    public static LoginToolbarBinding bind(@NonNull final View view) {
        final int id = R.id.main_toolbar;
        final Toolbar toolbar = ViewBindings.findChildViewById(view, id);
        if (toolbar != null) {
            return new LoginToolbarBinding((FrameLayout)view, toolbar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    @NonNull
    public static LoginToolbarBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static LoginToolbarBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // The parent, when given, only supplies layout parameters here. Attaching is done by the
        // explicit addView below, so bind always receives the inflated root.
        final View root = layoutInflater.inflate(R.layout.login_toolbar, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
