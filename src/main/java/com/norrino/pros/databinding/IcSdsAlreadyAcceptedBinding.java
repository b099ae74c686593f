/*
 * Binds the fragment_ic_sds_already_accepted layout, a FrameLayout root with five required
 * children, one of them a CloseableHeader, exposed as public final fields. Instances come only
 * from bind, either called directly on an existing view tree or through inflate, which creates the
 * tree first. bind resolves the children one by one and throws NullPointerException naming the
 * first absent id, so every field of a returned binding is non-null.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;
import com.norrino.pros.views.CloseableHeader;

@Instrumented
public final class IcSdsAlreadyAcceptedBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final FrameLayout rootView;
    /**
     * Declared as a LinearLayout, so the view with id loading_indicator must be a LinearLayout or
     * a subclass for the cast in bind to succeed.
     */
    @androidx.annotation.NonNull
    public final LinearLayout loadingIndicator;
    @androidx.annotation.NonNull
    public final Button oppLeadAlreadyAcceptedBottomCloseButton;
    /**
     * The cast in bind requires the view at this id to be a CloseableHeader; another view type
     * there throws ClassCastException.
     */
    @androidx.annotation.NonNull
    public final CloseableHeader oppLeadAlreadyAcceptedHeader;
    /**
     * Held as a TextView, so any TextView subclass at this id satisfies the cast in bind.
     */
    @androidx.annotation.NonNull
    public final TextView oppLeadAlreadyAcceptedViewLeadsButton;
    @androidx.annotation.NonNull
    public final TextView title;

    /**
     * Private, so an instance exists only after bind has confirmed every argument is non-null.
     */
    private IcSdsAlreadyAcceptedBinding(@androidx.annotation.NonNull FrameLayout rootView, @androidx.annotation.NonNull LinearLayout loadingIndicator, @androidx.annotation.NonNull Button oppLeadAlreadyAcceptedBottomCloseButton, @androidx.annotation.NonNull CloseableHeader oppLeadAlreadyAcceptedHeader, @androidx.annotation.NonNull TextView oppLeadAlreadyAcceptedViewLeadsButton, @androidx.annotation.NonNull TextView title) {
        this.rootView = rootView;
        this.loadingIndicator = loadingIndicator;
        this.oppLeadAlreadyAcceptedBottomCloseButton = oppLeadAlreadyAcceptedBottomCloseButton;
        this.oppLeadAlreadyAcceptedHeader = oppLeadAlreadyAcceptedHeader;
        this.oppLeadAlreadyAcceptedViewLeadsButton = oppLeadAlreadyAcceptedViewLeadsButton;
        this.title = title;
    }

    @androidx.annotation.NonNull
    public static IcSdsAlreadyAcceptedBinding bind(@androidx.annotation.NonNull View rootView) {
        int id = R.id.loading_indicator;
        LinearLayout loadingIndicator = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (loadingIndicator != null) {
            id = R.id.oppLeadAlreadyAcceptedBottomCloseButton;
            Button oppLeadAlreadyAcceptedBottomCloseButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (oppLeadAlreadyAcceptedBottomCloseButton != null) {
                id = R.id.oppLeadAlreadyAcceptedHeader;
                CloseableHeader oppLeadAlreadyAcceptedHeader = (CloseableHeader) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (oppLeadAlreadyAcceptedHeader != null) {
                    id = R.id.oppLeadAlreadyAcceptedViewLeadsButton;
                    TextView oppLeadAlreadyAcceptedViewLeadsButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (oppLeadAlreadyAcceptedViewLeadsButton != null) {
                        id = R.id.title;
                        TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                            // The FrameLayout cast runs last, after all five children are found,
                            // and throws ClassCastException if the root is another type.
                            return new IcSdsAlreadyAcceptedBinding((FrameLayout) rootView, loadingIndicator, oppLeadAlreadyAcceptedBottomCloseButton, oppLeadAlreadyAcceptedHeader, oppLeadAlreadyAcceptedViewLeadsButton, title);
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @androidx.annotation.NonNull
    public static IcSdsAlreadyAcceptedBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static IcSdsAlreadyAcceptedBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the root itself, which bind requires; addView below
        // attaches it only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_ic_sds_already_accepted, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        // Returns the root as a FrameLayout through a covariant override, so callers need no cast.
        return this.rootView;
    }
}
