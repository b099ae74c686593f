package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.PrimaryButton;
import com.google.android.material.card.MaterialCardView;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

/**
 * A view binding for <code>card_recommended_action.xml</code> layout file
 */
@Instrumented
public final class CardRecommendedActionBinding implements ViewBinding {

    /**
     * The root view of this binding.
     */
    @NonNull
    private final MaterialCardView rootView;

    /**
     * The <code>com.google.android.material.card.MaterialCardView</code> at the root of this layout.
     */
    @NonNull
    public final MaterialCardView card;

    /**
     * The <code>android.widget.ImageView</code> with ID <code>closeButton</code>
     */
    @NonNull
    public final ImageView closeButton;

    /**
     * The <code>android.widget.TextView</code> with ID <code>closedMessage</code>
     */
    @NonNull
    public final TextView closedMessage;

    /**
     * The <code>androidx.constraintlayout.widget.ConstraintLayout</code> with ID <code>closedView</code>
     */
    @NonNull
    public final ConstraintLayout closedView;

    /**
     * The <code>androidx.constraintlayout.widget.ConstraintLayout</code> with ID <code>contentView</code>
     */
    @NonNull
    public final ConstraintLayout contentView;

    /**
     * The <code>android.widget.FrameLayout</code> with ID <code>extraInfo</code>
     */
    @NonNull
    public final FrameLayout extraInfo;

    /**
     * The <code>android.widget.ImageView</code> with ID <code>icon</code>
     */
    @NonNull
    public final ImageView icon;

    /**
     * The <code>com.belnomex.ui.components.button.PrimaryButton</code> with ID <code>reviewsButton</code>
     */
    @NonNull
    public final PrimaryButton reviewsButton;

    /**
     * The <code>android.widget.TextView</code> with ID <code>subtitle</code>
     */
    @NonNull
    public final TextView subtitle;

    /**
     * The <code>android.widget.TextView</code> with ID <code>successMessage</code>
     */
    @NonNull
    public final TextView successMessage;

    /**
     * The <code>androidx.constraintlayout.widget.ConstraintLayout</code> with ID <code>successView</code>
     */
    @NonNull
    public final ConstraintLayout successView;

    /**
     * The <code>android.widget.TextView</code> with ID <code>title</code>
     */
    @NonNull
    public final TextView title;

    /**
     * Private; bind passes the root twice, so rootView and card are the same MaterialCardView. All
     * eleven child views have been found before this runs, so no field is null.
     */
    private CardRecommendedActionBinding(
            @NonNull MaterialCardView rootView,
            @NonNull MaterialCardView card,
            @NonNull ImageView closeButton,
            @NonNull TextView closedMessage,
            @NonNull ConstraintLayout closedView,
            @NonNull ConstraintLayout contentView,
            @NonNull FrameLayout extraInfo,
            @NonNull ImageView icon,
            @NonNull PrimaryButton reviewsButton,
            @NonNull TextView subtitle,
            @NonNull TextView successMessage,
            @NonNull ConstraintLayout successView,
            @NonNull TextView title
    ) {
        this.rootView = rootView;

        this.card = card;
        this.closeButton = closeButton;
        this.closedMessage = closedMessage;
        this.closedView = closedView;
        this.contentView = contentView;
        this.extraInfo = extraInfo;
        this.icon = icon;
        this.reviewsButton = reviewsButton;
        this.subtitle = subtitle;
        this.successMessage = successMessage;
        this.successView = successView;
        this.title = title;
    }

    /**
     * The root view of this binding.
     */
    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * Inflate a new <code>CardRecommendedActionBinding</code> instance from the <code>card_recommended_action.xml</code> layout file.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout
     */
    @NonNull
    public static CardRecommendedActionBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new <code>CardRecommendedActionBinding</code> instance from the <code>card_recommended_action.xml</code> layout file.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout
     * @param parent An optional parent to be used for the inflated hierarchy
     * @param attachToParent set to <code>true</code> if the inflated layout should be attached to the <code>parent</code> <code>ViewGroup</code>
     */
    @NonNull
    public static CardRecommendedActionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false, so inflate returns the card itself. parent, if given, only
        // supplies layout parameters.
        View root = inflater.inflate(R.layout.card_recommended_action, parent, false);
        // A true value requires a non-null parent. The card is attached before bind checks its
        // children.
        if (attachToParent) {
            parent.addView(root);
        }
        return CardRecommendedActionBinding.bind(root);
    }

    /**
     * Bind a <code>card_recommended_action.xml</code> layout file to a set of UI views and generate a binding.
     *
     * @param rootView the root view containing the given layout file to bind to
     */
    @NonNull
    public static CardRecommendedActionBinding bind(@NonNull View rootView) {
        // The cast comes first, so a root that is not a MaterialCardView fails with
        // ClassCastException before any ID is checked. Casting null succeeds, so a null root still
        // reaches the first lookup.
        MaterialCardView card = (MaterialCardView) rootView;

        // Set only just before throwing. It carries the resource name of the first absent ID.
        String missingId;

        // Lookups run in field order from closeButton to title. The first absent ID ends binding
        // and is the only one reported. Each lookup searches the card's descendants, never the
        // card itself.
        int id = R.id.closeButton;
        ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.closedMessage;
        TextView closedMessage = ViewBindings.findChildViewById(rootView, id);
        if (closedMessage == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.closedView;
        ConstraintLayout closedView = ViewBindings.findChildViewById(rootView, id);
        if (closedView == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // contentView, closedView and successView must all be present. A layout with only one of
        // them fails to bind.
        id = R.id.contentView;
        ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
        if (contentView == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.extraInfo;
        FrameLayout extraInfo = ViewBindings.findChildViewById(rootView, id);
        if (extraInfo == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // reviewsButton must be a PrimaryButton. A different widget with this ID throws
        // ClassCastException at this assignment.
        id = R.id.reviewsButton;
        PrimaryButton reviewsButton = ViewBindings.findChildViewById(rootView, id);
        if (reviewsButton == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.subtitle;
        TextView subtitle = ViewBindings.findChildViewById(rootView, id);
        if (subtitle == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.successMessage;
        TextView successMessage = ViewBindings.findChildViewById(rootView, id);
        if (successMessage == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.successView;
        ConstraintLayout successView = ViewBindings.findChildViewById(rootView, id);
        if (successView == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // title is the last check. For example, with only title missing, the message ends
        // "<package>:id/title".
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // card appears twice: once as the private root returned by getRoot and once as the public
        // card field.
        return new CardRecommendedActionBinding(
                card,
                card,
                closeButton,
                closedMessage,
                closedView,
                contentView,
                extraInfo,
                icon,
                reviewsButton,
                subtitle,
                successMessage,
                successView,
                title
        );
    }
}
