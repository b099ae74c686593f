/*
 * Wraps the view_instantconnect_lead_expired layout, whose root is a RelativeLayout. inflate
 * creates the tree and passes it to bind. bind looks up five descendants in order, jumps to a
 * single error path when one is absent, and otherwise returns an immutable holder of the root and
 * those views.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class InstantConnectLeadExpiredBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as a FrameLayout container, unlike closeButtonBottom, which is a Button. Click
     * handling set on this field attaches to the container.
     */
    @NonNull
    public final FrameLayout closeButton;

    @NonNull
    public final Button closeButtonBottom;

    @NonNull
    public final TextView expiredText;

    @NonNull
    public final LinearLayout expiredTip;

    @NonNull
    public final RelativeLayout opportunityHeader;

    /**
     * Private: bind is the only caller, so an instance exists only once every descendant has been
     * found.
     */
    private InstantConnectLeadExpiredBinding(@NonNull RelativeLayout rootView,
                                             @NonNull FrameLayout closeButton, @NonNull Button closeButtonBottom, @NonNull TextView expiredText,
                                             @NonNull LinearLayout expiredTip, @NonNull RelativeLayout opportunityHeader) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.closeButtonBottom = closeButtonBottom;
        this.expiredText = expiredText;
        this.expiredTip = expiredTip;
        this.opportunityHeader = opportunityHeader;
    }

    @NonNull
    public static InstantConnectLeadExpiredBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the view itself, so bind always gets the layout root. If
     * attachToParent is true, parent must be non-null for addView.
     */
    @NonNull
    public static InstantConnectLeadExpiredBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_instantconnect_lead_expired, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InstantConnectLeadExpiredBinding bind(@NonNull View rootView) {
        // Leaving the block means a required view was not found; id holds its resource ID.
        int id;
        missingId:
        {
            // R.id.close_button is one integer shared across layouts. The lookup is limited to
            // this rootView's descendants, so it can only match this layout's close button, even
            // if another layout with the same id is on screen.
            id = R.id.close_button;
            FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.close_button_bottom;
            Button closeButtonBottom = ViewBindings.findChildViewById(rootView, id);
            if (closeButtonBottom == null) {
                break missingId;
            }

            id = R.id.expired_text;
            TextView expiredText = ViewBindings.findChildViewById(rootView, id);
            if (expiredText == null) {
                break missingId;
            }

            id = R.id.expired_tip;
            LinearLayout expiredTip = ViewBindings.findChildViewById(rootView, id);
            if (expiredTip == null) {
                break missingId;
            }

            // opportunity_header is checked last. If more than one view is absent, the error names
            // whichever comes first in this sequence.
            id = R.id.opportunity_header;
            RelativeLayout opportunityHeader = ViewBindings.findChildViewById(rootView, id);
            if (opportunityHeader == null) {
                break missingId;
            }

            // The cast needs the passed root to be a RelativeLayout, otherwise ClassCastException.
            // The order of the arguments must match the constructor, since closeButton and
            // closeButtonBottom are different types but the remaining views are set by position.
            return new InstantConnectLeadExpiredBinding((RelativeLayout) rootView, closeButton,
                    closeButtonBottom, expiredText, expiredTip, opportunityHeader);
        }
        // Resolves the id that was current at the break into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
