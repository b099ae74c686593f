/*
 * Wraps the date-range filter screen's inflated layout in an object whose final fields point at
 * its apply text, start and end date inputs with their wrapping layouts, title and toolbar.
 * Callers either inflate the layout through one of the two inflate overloads, both of which end in
 * bind, or call bind directly on a view they already hold. bind looks up each required child, and
 * the private constructor runs only once all seven were found, so every public field is non-null
 * afterwards.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class CustomDateFilterBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot; it is the same view object that was passed to
     * bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView applyTv;

    @NonNull
    public final TextInputEditText endDate;

    @NonNull
    public final TextInputLayout endDateLayout;

    @NonNull
    public final TextInputEditText startDate;

    @NonNull
    public final TextInputLayout startDateLayout;

    @NonNull
    public final TextView title;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Only bind calls this, passing the views in field order; the fields hold references to the
     * live views in the hierarchy.
     */
    private CustomDateFilterBinding(@NonNull LinearLayout linearLayout,
            @NonNull TextView textView,
            @NonNull TextInputEditText textInputEditText,
            @NonNull TextInputLayout textInputLayout,
            @NonNull TextInputEditText textInputEditText2,
            @NonNull TextInputLayout textInputLayout2,
            @NonNull TextView textView2,
            @NonNull Toolbar toolbar) {
        this.rootView = linearLayout;
        this.applyTv = textView;
        this.endDate = textInputEditText;
        this.endDateLayout = textInputLayout;
        this.startDate = textInputEditText2;
        this.startDateLayout = textInputLayout2;
        this.title = textView2;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CustomDateFilterBinding bind(@NonNull View view) {
        // id always holds the id of the lookup being tried so the exception below can name it; for
        // example, if apply_tv is found but end_date is not, id is R.id.end_date when control
        // reaches the throw.
        int id = R.id.apply_tv;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.end_date;
            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (textInputEditText != null) {
                id = R.id.end_date_layout;
                TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                if (textInputLayout != null) {
                    id = R.id.start_date;
                    TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                    if (textInputEditText2 != null) {
                        id = R.id.start_date_layout;
                        TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                        if (textInputLayout2 != null) {
                            id = R.id.title;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView2 != null) {
                                id = R.id.toolbar;
                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                                if (toolbar != null) {
                                    // The root cast throws ClassCastException if the view passed
                                    // in is not a LinearLayout, even when all seven children were
                                    // found.
                                    return new CustomDateFilterBinding((LinearLayout) view, textView, textInputEditText, textInputLayout, textInputEditText2, textInputLayout2, textView2, toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; only the first missing id in lookup order is
        // reported, even if later ones are also absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CustomDateFilterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CustomDateFilterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root rather than the parent,
        // which is the view bind needs.
        View inflate = layoutInflater.inflate(R.layout.fragment_custom_date_filter, viewGroup, false);
        // A true flag with a null viewGroup fails on addView with NullPointerException, so
        // attaching needs a parent.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
