/*
 * Binds the template chooser bottom sheet layout, whose FrameLayout root holds cancel, close and
 * save controls, a swipe bar, a template Spinner and two text views. inflate creates the tree and
 * passes it to bind. bind finds each child in turn and builds the binding, or throws naming the
 * first child it could not find. The root is exposed both as root and as container.
 */
package com.norrino.sharedcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.SecondaryNeutralButton;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.sharedcomponents.R;

@Instrumented
public final class FragmentAutomationsTemplateChooserBottomSheetBinding implements ViewBinding {
    @NonNull
    public final SecondaryNeutralButton cancelButton;
    /**
     * Never looked up by ID. bind passes the root FrameLayout for both this field and root, so
     * container and root are the same object.
     */
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final FrameLayout root;
    /**
     * Typed as plain View, so the swipe_bar entry may be any view class without causing a cast
     * failure in bind.
     */
    @NonNull
    public final View swipeBar;
    @NonNull
    public final Spinner templateSelectorSpinner;
    @NonNull
    public final TextView templateText;
    @NonNull
    public final TextView title;

    /**
     * root and container arrive as separate parameters, but bind fills both with the same object.
     * The remaining parameters follow the order of the lookups in bind.
     */
    public FragmentAutomationsTemplateChooserBottomSheetBinding(@NonNull FrameLayout frameLayout, @NonNull SecondaryNeutralButton secondaryNeutralButton, @NonNull ImageView imageView, @NonNull FrameLayout frameLayout2, @NonNull Button button, @NonNull View view, @NonNull Spinner spinner, @NonNull TextView textView, @NonNull TextView textView2) {
        this.root = frameLayout;
        this.cancelButton = secondaryNeutralButton;
        this.closeButton = imageView;
        this.container = frameLayout2;
        this.saveButton = button;
        this.swipeBar = view;
        this.templateSelectorSpinner = spinner;
        this.templateText = textView;
        this.title = textView2;
    }

    @NonNull
    public static FragmentAutomationsTemplateChooserBottomSheetBinding bind(@NonNull View view) {
        int id = R.id.cancel_button;
        SecondaryNeutralButton secondaryNeutralButton = (SecondaryNeutralButton) ViewBindings.findChildViewById(view, id);
        if (secondaryNeutralButton != null) {
            id = R.id.close_button;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                // The root is cast partway through: after cancel_button and close_button are found
                // but before save_button is sought. A root that is not a FrameLayout therefore
                // throws ClassCastException here, even if a later child is also missing.
                FrameLayout frameLayout = (FrameLayout) view;
                id = R.id.save_button;
                Button button = (Button) ViewBindings.findChildViewById(view, id);
                if (button != null) {
                    id = R.id.swipe_bar;
                    // No cast is applied, so only the absence of swipe_bar can stop the binding at
                    // this step.
                    View swipeBarView = ViewBindings.findChildViewById(view, id);
                    if (swipeBarView != null) {
                        id = R.id.template_selector_spinner;
                        Spinner spinner = (Spinner) ViewBindings.findChildViewById(view, id);
                        if (spinner != null) {
                            id = R.id.template_text;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView != null) {
                                id = R.id.title;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView2 != null) {
                                    return new FragmentAutomationsTemplateChooserBottomSheetBinding(frameLayout, secondaryNeutralButton, imageView, frameLayout, button, swipeBarView, spinner, textView, textView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last ID tried. For example, with title missing and every other child found,
        // the message names title.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentAutomationsTemplateChooserBottomSheetBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentAutomationsTemplateChooserBottomSheetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false because inflate would otherwise return the parent, and bind
        // would then search and cast the parent instead of the layout's own root. Attachment is
        // done by addView afterwards, which needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.fragment_automations_template_chooser_bottom_sheet, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }
}
