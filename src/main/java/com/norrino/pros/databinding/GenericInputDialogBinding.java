/*
 * Gives typed access to the two required children of the generic_input_dialog layout, a
 * TextInputEditText and a TextView, under a LinearLayout root. inflate builds the tree and
 * delegates to bind. bind checks both children in order and throws for the first one absent before
 * it constructs the holder.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class GenericInputDialogBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final TextInputEditText inputDialogEditText;
    @androidx.annotation.NonNull
    public final TextView inputDialogMessage;

    private GenericInputDialogBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull TextInputEditText inputDialogEditText, @androidx.annotation.NonNull TextView inputDialogMessage) {
        this.rootView = rootView;
        this.inputDialogEditText = inputDialogEditText;
        this.inputDialogMessage = inputDialogMessage;
    }

    @androidx.annotation.NonNull
    public static GenericInputDialogBinding bind(@androidx.annotation.NonNull View rootView) {
        // The edit text is checked first, so if both children are missing the error message names
        // input_dialog_edit_text, not the message view.
        int id = R.id.input_dialog_edit_text;
        TextInputEditText inputDialogEditText = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (inputDialogEditText != null) {
            id = R.id.input_dialog_message;
            TextView inputDialogMessage = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (inputDialogMessage != null) {
                // rootView must be a LinearLayout; any other root type makes this cast throw
                // ClassCastException.
                return new GenericInputDialogBinding((LinearLayout) rootView, inputDialogEditText, inputDialogMessage);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @androidx.annotation.NonNull
    public static GenericInputDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static GenericInputDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the inflated root rather than parent, which is
        // what bind needs; attaching is handled separately below.
        View root = inflater.inflate(R.layout.generic_input_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
