/*
 * Gives typed access to a checkbox and two text views inside a layout whose root is a
 * ConstraintLayout. Both inflate overloads end in bind, which finds the three children by id and
 * passes them to the private constructor. Callers then read the public fields, or call getRoot for
 * the root. The only state is the final references captured at bind time, so one instance always
 * points at one inflated tree.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class CheckboxTitleSubtitleViewBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot, so the root a caller receives is exactly the
     * view that was handed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox checkboxCtsv;

    @NonNull
    public final TextView subtitleCtsv;

    @NonNull
    public final TextView titleCtsv;

    private CheckboxTitleSubtitleViewBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull CheckBox checkboxCtsv,
                                             @NonNull TextView subtitleCtsv, @NonNull TextView titleCtsv) {
        this.rootView = rootView;
        this.checkboxCtsv = checkboxCtsv;
        this.subtitleCtsv = subtitleCtsv;
        this.titleCtsv = titleCtsv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckboxTitleSubtitleViewBinding bind(@NonNull View rootView) {
        // Holds the id currently being searched, so that after a break it still names the view
        // that was not found.
        int id;
        // Looks up the checkbox, then the subtitle, then the title. The first null breaks out with
        // only that id reported. For example, if the subtitle is missing, the title is never
        // searched and the message names the subtitle.
        missingId: {
            id = R.id.checkbox_ctsv;
            CheckBox checkboxCtsv = ViewBindings.findChildViewById(rootView, id);
            if (checkboxCtsv == null) {
                break missingId;
            }

            id = R.id.subtitle_ctsv;
            TextView subtitleCtsv = ViewBindings.findChildViewById(rootView, id);
            if (subtitleCtsv == null) {
                break missingId;
            }

            id = R.id.title_ctsv;
            TextView titleCtsv = ViewBindings.findChildViewById(rootView, id);
            if (titleCtsv == null) {
                break missingId;
            }

            // The root must really be a ConstraintLayout, or this cast throws ClassCastException
            // instead of the missing-id message.
            return new CheckboxTitleSubtitleViewBinding((ConstraintLayout) rootView, checkboxCtsv,
                    subtitleCtsv, titleCtsv);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CheckboxTitleSubtitleViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckboxTitleSubtitleViewBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // Passing the parent lets the inflater build layout params that suit it. Forcing attach to
        // false makes inflate return the layout's own root rather than the parent, which bind
        // needs. Attaching is then done by hand with addView.
        View root = inflater.inflate(R.layout.checkbox_title_subtitle_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
