/*
 * Binds a LinearLayout row holding a map ImageView inside a RelativeLayout, two divider views, a
 * SecondaryColorButton, two TextViews and an InsightBoxView. inflate builds the tree from
 * R.layout.service_edit_city_header_row, and bind resolves the nine children in a fixed order,
 * stopping at the first one it cannot find. A binding is only constructed when all nine are
 * present, so every public field holds a view.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.SecondaryColorButton;
import com.belnomex.ui.components.insightbox.InsightBoxView;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ServiceEditCityHeaderRowBinding implements ViewBinding {
    /**
     * Kept as a plain View with no cast, so a view of any type with ID divider_1 satisfies the
     * lookup. divider2 works the same way.
     */
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final SecondaryColorButton editButtonContainer;
    @NonNull
    public final RelativeLayout mapFrameWithButton;
    @NonNull
    public final ImageView mapImageView;
    /**
     * Like every other field, this view is looked up from the root on its own, so its depth in the
     * tree does not matter to bind.
     */
    @NonNull
    public final LinearLayout mapWithDividers;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvAllZipCodesOnLink;
    @NonNull
    public final TextView tvSelectedZipText;
    @NonNull
    public final InsightBoxView viewOnlyCall;

    private ServiceEditCityHeaderRowBinding(@NonNull LinearLayout rootView, @NonNull View divider1, @NonNull View divider2, @NonNull SecondaryColorButton editButtonContainer, @NonNull RelativeLayout mapFrameWithButton, @NonNull ImageView mapImageView, @NonNull LinearLayout mapWithDividers, @NonNull TextView tvAllZipCodesOnLink, @NonNull TextView tvSelectedZipText, @NonNull InsightBoxView viewOnlyCall) {
        this.rootView = rootView;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.editButtonContainer = editButtonContainer;
        this.mapFrameWithButton = mapFrameWithButton;
        this.mapImageView = mapImageView;
        this.mapWithDividers = mapWithDividers;
        this.tvAllZipCodesOnLink = tvAllZipCodesOnLink;
        this.tvSelectedZipText = tvSelectedZipText;
        this.viewOnlyCall = viewOnlyCall;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ServiceEditCityHeaderRowBinding bind(@NonNull View rootView) {
        // Lookups run in this order: divider_1, divider_2, edit_button_container,
        // map_frame_with_button, map_image_view, map_with_dividers, tv_all_zip_codes_on_link,
        // tvSelectedZipText, viewOnlyCall. id is reassigned before each one. If the first six are
        // found and tv_all_zip_codes_on_link is not, the exception names that ID and the last two
        // are never searched.
        int id = R.id.divider_1;
        View findChildViewById = ViewBindings.findChildViewById(rootView, id);
        if (findChildViewById != null) {
            id = R.id.divider_2;
            View findChildViewById2 = ViewBindings.findChildViewById(rootView, id);
            if (findChildViewById2 != null) {
                id = R.id.edit_button_container;
                // Each typed lookup is cast before its null check. A view with the right ID but
                // the wrong class throws ClassCastException here instead of the missing-view
                // error.
                SecondaryColorButton secondaryColorButton = (SecondaryColorButton) ViewBindings.findChildViewById(rootView, id);
                if (secondaryColorButton != null) {
                    id = R.id.map_frame_with_button;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                    if (relativeLayout != null) {
                        id = R.id.map_image_view;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (imageView != null) {
                            id = R.id.map_with_dividers;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (linearLayout != null) {
                                id = R.id.tv_all_zip_codes_on_link;
                                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textView != null) {
                                    id = R.id.tvSelectedZipText;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (textView2 != null) {
                                        id = R.id.viewOnlyCall;
                                        InsightBoxView insightBoxView = (InsightBoxView) ViewBindings.findChildViewById(rootView, id);
                                        if (insightBoxView != null) {
                                            // The root cast comes last, so a root that is not a
                                            // LinearLayout is only detected once every child has
                                            // been found.
                                            return new ServiceEditCityHeaderRowBinding((LinearLayout) rootView, findChildViewById, findChildViewById2, secondaryColorButton, relativeLayout, imageView, linearLayout, textView, textView2, insightBoxView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer ID left in id into its full resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ServiceEditCityHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ServiceEditCityHeaderRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException. When it is false, parent may be null.
        View root = inflater.inflate(R.layout.service_edit_city_header_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
