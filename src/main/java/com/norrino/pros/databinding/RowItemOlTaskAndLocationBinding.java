/*
 * Binds a list row showing a task title and location inside a CardView root, with opt-in labels, a
 * see-map button, an outside-coverage notice and a tag container. inflate creates the row's view
 * tree and gives the root to bind. bind resolves eight required children in declaration order and
 * throws a NullPointerException naming the first one missing. The resulting object holds fixed
 * references, and getRoot returns the CardView that every lookup searched under.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class RowItemOlTaskAndLocationBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;
    @NonNull
    public final TextView consumerOptIn;
    @NonNull
    public final TextView olRowLocationAndConsumerText;
    @NonNull
    public final LinearLayout olRowLocationContainer;
    @NonNull
    public final Button olRowSeeMapButton;
    /**
     * Bound as a required view like the others, so the layout must always contain it even when the
     * row does not show it.
     */
    @NonNull
    public final LinearLayout olRowTaskOutsideZipCoverage;
    @NonNull
    public final TextView olRowTaskTitle;
    @NonNull
    public final TextView proOptIn;
    /**
     * A ConstraintLayout, so callers can position tag views inside it with constraints.
     */
    @NonNull
    public final ConstraintLayout tagContainer;
    private RowItemOlTaskAndLocationBinding(@NonNull CardView rootView, @NonNull TextView consumerOptIn, @NonNull TextView olRowLocationAndConsumerText, @NonNull LinearLayout olRowLocationContainer, @NonNull Button olRowSeeMapButton, @NonNull LinearLayout olRowTaskOutsideZipCoverage, @NonNull TextView olRowTaskTitle, @NonNull TextView proOptIn, @NonNull ConstraintLayout tagContainer) {
        this.rootView = rootView;
        this.consumerOptIn = consumerOptIn;
        this.olRowLocationAndConsumerText = olRowLocationAndConsumerText;
        this.olRowLocationContainer = olRowLocationContainer;
        this.olRowSeeMapButton = olRowSeeMapButton;
        this.olRowTaskOutsideZipCoverage = olRowTaskOutsideZipCoverage;
        this.olRowTaskTitle = olRowTaskTitle;
        this.proOptIn = proOptIn;
        this.tagContainer = tagContainer;
    }

    @NonNull
    public static RowItemOlTaskAndLocationBinding bind(@NonNull View rootView) {
        // Each step reassigns id before searching, so a failure at any depth leaves id naming that
        // view. For example, with olRowSeeMapButton missing, the four lookups after it never run
        // and the message names olRowSeeMapButton.
        int id = R.id.consumerOptIn;
        // findChildViewById searches only beneath the root's children and returns null when
        // rootView is not a ViewGroup, which also leads to the error below.
        TextView consumerOptIn = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (consumerOptIn != null) {
            id = R.id.olRowLocationAndConsumerText;
            TextView olRowLocationAndConsumerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (olRowLocationAndConsumerText != null) {
                id = R.id.olRowLocationContainer;
                LinearLayout olRowLocationContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (olRowLocationContainer != null) {
                    id = R.id.olRowSeeMapButton;
                    // The cast requires the layout to declare a Button, or a subclass of it, under
                    // this id; a different widget type throws ClassCastException instead of the
                    // missing-view error.
                    Button olRowSeeMapButton = (Button) ViewBindings.findChildViewById(rootView, id);
                    if (olRowSeeMapButton != null) {
                        id = R.id.olRowTaskOutsideZipCoverage;
                        LinearLayout olRowTaskOutsideZipCoverage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (olRowTaskOutsideZipCoverage != null) {
                            id = R.id.olRowTaskTitle;
                            TextView olRowTaskTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (olRowTaskTitle != null) {
                                id = R.id.proOptIn;
                                TextView proOptIn = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (proOptIn != null) {
                                    id = R.id.tagContainer;
                                    ConstraintLayout tagContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (tagContainer != null) {
                                        // The root is cast to CardView, so the layout's top
                                        // element must be a CardView or a subclass of it.
                                        return new RowItemOlTaskAndLocationBinding((CardView) rootView, consumerOptIn, olRowLocationAndConsumerText, olRowLocationContainer, olRowSeeMapButton, olRowTaskOutsideZipCoverage, olRowTaskTitle, proOptIn, tagContainer);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the remembered numeric id into its package:id/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RowItemOlTaskAndLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowItemOlTaskAndLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the row root, not the parent; parent is
        // used only to build layout params for the root.
        View root = inflater.inflate(R.layout.row_item_ol_task_and_location, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }
}
