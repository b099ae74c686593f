/*
 * Binds a date input layout with a LinearLayout root containing two TextInputEditText fields and a
 * CustomTextInputLayout container. bind resolves the three child IDs in order and throws on the
 * first one that is missing; inflate creates the tree from R.layout.view_pause_leads_date_picker
 * and always delegates to bind.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;
import com.norrino.pros.views.CustomTextInputLayout;

@Instrumented
public final class ViewPauseLeadsDatePickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextInputEditText pauseOnEditText;
    /**
     * Typed as the app's CustomTextInputLayout, so bind casts the found view to that class and
     * throws ClassCastException for a plain text input layout.
     */
    @NonNull
    public final CustomTextInputLayout resumeContainer;
    @NonNull
    public final TextInputEditText resumeOnEditText;

    private ViewPauseLeadsDatePickerBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText pauseOnEditText, @NonNull CustomTextInputLayout resumeContainer, @NonNull TextInputEditText resumeOnEditText) {
        this.rootView = rootView;
        this.pauseOnEditText = pauseOnEditText;
        this.resumeContainer = resumeContainer;
        this.resumeOnEditText = resumeOnEditText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewPauseLeadsDatePickerBinding bind(@NonNull View rootView) {
        String missingId;
        // i follows the lookup in progress. For example, if pause_on_edit_text is found but
        // resume_container is not, i is R.id.resume_container at the throw and resume_on_edit_text
        // is never looked up.
        int i = R.id.pause_on_edit_text;
        TextInputEditText pauseOnEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.pause_on_edit_text);
        if (pauseOnEditText != null) {
            i = R.id.resume_container;
            CustomTextInputLayout resumeContainer = (CustomTextInputLayout) ViewBindings.findChildViewById(rootView, R.id.resume_container);
            if (resumeContainer != null) {
                i = R.id.resume_on_edit_text;
                TextInputEditText resumeOnEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.resume_on_edit_text);
                if (resumeOnEditText != null) {
                    // The root cast to LinearLayout is made only after all three children are
                    // found.
                    return new ViewPauseLeadsDatePickerBinding((LinearLayout) rootView, pauseOnEditText, resumeContainer, resumeOnEditText);
                }
            }
        }
        // Reached when any lookup returned null; getResourceName converts the ID held in i into
        // its package:id/name form for the message.
        missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewPauseLeadsDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root gets no container-derived
        // layout params.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ViewPauseLeadsDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflating without attaching makes the call return the root itself rather than
        // parent; attachment is then done manually, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_pause_leads_date_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
