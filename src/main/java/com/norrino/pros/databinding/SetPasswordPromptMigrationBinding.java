/*
 * Binds the fragment_set_password_prompt_migration layout, whose LinearLayout root holds a close
 * image, a dismiss button, a text view and a positive button. Both inflate overloads inflate the
 * tree and hand its root to bind. bind looks the four children up in a fixed order, casts each to
 * its declared class and only then builds the binding. The first id that cannot be found stops the
 * process with a NullPointerException that names it.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.PrimaryButton;
import com.belnomex.ui.components.button.SecondaryNeutralButton;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class SetPasswordPromptMigrationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final SecondaryNeutralButton dismissButton;

    @NonNull
    public final TextView newPasswordTexts;

    @NonNull
    public final PrimaryButton positiveButton;

    private SetPasswordPromptMigrationBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull SecondaryNeutralButton dismissButton, @NonNull TextView newPasswordTexts, @NonNull PrimaryButton positiveButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.dismissButton = dismissButton;
        this.newPasswordTexts = newPasswordTexts;
        this.positiveButton = positiveButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SetPasswordPromptMigrationBinding bind(@NonNull View rootView) {
        int id;
        // Because id is assigned before every lookup, breaking out leaves the failed id for the
        // message. For example, with close_button and dismiss_button present and
        // new_password_texts absent, the error names new_password_texts.
        missingId: {
            id = R.id.close_button;
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.dismiss_button;
            SecondaryNeutralButton dismissButton = (SecondaryNeutralButton) ViewBindings.findChildViewById(rootView, id);
            if (dismissButton == null) {
                break missingId;
            }

            id = R.id.new_password_texts;
            TextView newPasswordTexts = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (newPasswordTexts == null) {
                break missingId;
            }

            id = R.id.positive_button;
            PrimaryButton positiveButton = (PrimaryButton) ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; the LinearLayout cast fails with
            // ClassCastException if rootView is a different view class.
            return new SetPasswordPromptMigrationBinding((LinearLayout) rootView, closeButton, dismissButton,
                    newPasswordTexts, positiveButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SetPasswordPromptMigrationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SetPasswordPromptMigrationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent shapes layout params only, since attach is always false here. addView below runs
        // only when attachToParent is true and then requires a non-null parent. If bind throws
        // after that, the root remains attached.
        View root = inflater.inflate(R.layout.fragment_set_password_prompt_migration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
