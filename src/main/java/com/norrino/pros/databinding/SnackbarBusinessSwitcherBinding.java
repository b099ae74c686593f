/*
 * Gives typed access to a two-line message and an action view, all TextViews, under a
 * ConstraintLayout root. Both inflate overloads end in bind. bind resolves lineOne, lineTwo and
 * snackBarButton by id and hands them to a constructor that only stores them. Callers set the text
 * and the action through the public fields after bind returns.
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

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class SnackbarBusinessSwitcherBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView lineOne;

    @NonNull
    public final TextView lineTwo;

    /**
     * This is declared as a TextView, not a Button. The action is a text view, so the layout may
     * use any TextView or subclass for this id.
     */
    @NonNull
    public final TextView snackBarButton;

    /**
     * All three arguments after the root are TextViews. A swapped order would compile but wire
     * lineOne, lineTwo and the button to the wrong views.
     */
    private SnackbarBusinessSwitcherBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull TextView lineOne, @NonNull TextView lineTwo,
                                            @NonNull TextView snackBarButton) {
        this.rootView = rootView;
        this.lineOne = lineOne;
        this.lineTwo = lineTwo;
        this.snackBarButton = snackBarButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SnackbarBusinessSwitcherBinding bind(@NonNull View rootView) {
        // Holds the id being searched, so after a break it names the view that was not found.
        int id;
        // The lookups run lineOne, lineTwo, snackBarButton, and the first null ends the search. If
        // lineTwo and the button are both missing, only lineTwo is named.
        missingId: {
            id = R.id.lineOne;
            // The type is inferred from this declaration. A view with this id that is not a
            // TextView throws ClassCastException here, not the missing-id exception.
            TextView lineOne = ViewBindings.findChildViewById(rootView, id);
            if (lineOne == null) {
                break missingId;
            }

            id = R.id.lineTwo;
            TextView lineTwo = ViewBindings.findChildViewById(rootView, id);
            if (lineTwo == null) {
                break missingId;
            }

            id = R.id.snackBarButton;
            TextView snackBarButton = ViewBindings.findChildViewById(rootView, id);
            if (snackBarButton == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root. Any other root type fails here.
            return new SnackbarBusinessSwitcherBinding((ConstraintLayout) rootView, lineOne,
                    lineTwo, snackBarButton);
        }
        // Reached only through a break. getResourceName gives the readable name of the id that
        // failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SnackbarBusinessSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
        // This form has no parent. The root is not attached and has no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SnackbarBusinessSwitcherBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // attachToRoot is false so the call returns this layout's root for bind. Attaching is left
        // to addView when the caller asks for it.
        View root = inflater.inflate(R.layout.snackbar_business_switcher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
