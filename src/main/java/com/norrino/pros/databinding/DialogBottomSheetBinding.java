/*
 * Binds the bottom-sheet dialog layout to typed fields. inflate builds the view tree from
 * dialog_bottom_sheet and hands its root to bind. bind looks up the cancel button, the item
 * container and the title under that root and stores them with the root LinearLayout. Both paths
 * end in the private constructor, so an instance exists only when every required child was found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class DialogBottomSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button bottomSheetCancelButton;
    @NonNull
    public final LinearLayout bottomSheetItemContainer;
    @NonNull
    public final TextView bottomSheetTitle;

    private DialogBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull Button bottomSheetCancelButton, @NonNull LinearLayout bottomSheetItemContainer, @NonNull TextView bottomSheetTitle) {
        this.rootView = rootView;
        this.bottomSheetCancelButton = bottomSheetCancelButton;
        this.bottomSheetItemContainer = bottomSheetItemContainer;
        this.bottomSheetTitle = bottomSheetTitle;
    }

    @NonNull
    public static DialogBottomSheetBinding bind(@NonNull View view) {
        // Holds the id of the view being looked up, so a missing one can be reported.
        int id = R.id.bottomSheetCancelButton;
        // Lookups run in a fixed order and stop at the first miss. If the button and container are
        // found but the title is not, id ends as R.id.bottomSheetTitle and the thrown message
        // names that resource.
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.bottomSheetItemContainer;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout != null) {
                id = R.id.bottomSheetTitle;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    // The root is cast to LinearLayout, so the layout's top-level element must be
                    // one for the cast to succeed.
                    return new DialogBottomSheetBinding((LinearLayout) view, button, linearLayout, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogBottomSheetBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogBottomSheetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater take layout params from
        // the parent without adding the view. The addView below is the only attach step.
        View inflate = layoutInflater.inflate(R.layout.dialog_bottom_sheet, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
