/*
 * Binds the first banner section, a FrameLayout root that contains an appointment layout, a
 * content frame, a loading group with its text, and a retry group with retry and cancel buttons.
 * Both inflate overloads create the view unattached, add it to the parent when asked, and then
 * call bind. bind looks up seven ids in a fixed order and throws on the first absent one. A
 * successful binding therefore has all seven views.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class LdSectionBanner1Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The content, loading and retry containers are bound separately. The binding itself does not
     * switch between them.
     */
    @NonNull
    public final FrameLayout appointmentContent;

    @NonNull
    public final LinearLayout appointmentLoading;

    @NonNull
    public final LinearLayout appointmentRetry;

    @NonNull
    public final Button cancelButton;

    /**
     * A FrameLayout found by id under the root. It is a separate view from rootView, which getRoot
     * returns.
     */
    @NonNull
    public final FrameLayout ldBanner1AppointmentLayout;

    @NonNull
    public final TextView loadingText;

    @NonNull
    public final Button retryButton;

    private LdSectionBanner1Binding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout appointmentContent, @NonNull LinearLayout appointmentLoading,
            @NonNull LinearLayout appointmentRetry, @NonNull Button cancelButton,
            @NonNull FrameLayout ldBanner1AppointmentLayout, @NonNull TextView loadingText,
            @NonNull Button retryButton) {
        this.rootView = rootView;
        this.appointmentContent = appointmentContent;
        this.appointmentLoading = appointmentLoading;
        this.appointmentRetry = appointmentRetry;
        this.cancelButton = cancelButton;
        this.ldBanner1AppointmentLayout = ldBanner1AppointmentLayout;
        this.loadingText = loadingText;
        this.retryButton = retryButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LdSectionBanner1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LdSectionBanner1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false. The explicit addView below is the only attach, and
        // the parent, if present, gives layout params.
        View root = inflater.inflate(R.layout.ld_section_banner_1, parent, false);
        // attachToParent true requires a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LdSectionBanner1Binding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        // The lookups follow the constructor's parameter order and stop at the first miss. For
        // example, if the cancel button is absent, the content frame, loading group and retry
        // group are found, id stays at R.id.cancel_button, and the appointment layout, loading
        // text and retry button are not searched.
        missingId: {
            id = R.id.appointment_content;
            FrameLayout appointmentContent = ViewBindings.findChildViewById(rootView, id);
            if (appointmentContent == null) {
                break missingId;
            }

            id = R.id.appointment_loading;
            LinearLayout appointmentLoading = ViewBindings.findChildViewById(rootView, id);
            if (appointmentLoading == null) {
                break missingId;
            }

            id = R.id.appointment_retry;
            LinearLayout appointmentRetry = ViewBindings.findChildViewById(rootView, id);
            if (appointmentRetry == null) {
                break missingId;
            }

            id = R.id.cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.ldBanner1AppointmentLayout;
            // The appointment layout is found among the root's descendants like the other views.
            // It must be a FrameLayout for this assignment to succeed.
            FrameLayout ldBanner1AppointmentLayout = ViewBindings.findChildViewById(rootView, id);
            if (ldBanner1AppointmentLayout == null) {
                break missingId;
            }

            id = R.id.loading_text;
            TextView loadingText = ViewBindings.findChildViewById(rootView, id);
            if (loadingText == null) {
                break missingId;
            }

            id = R.id.retry_button;
            Button retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded. The root cast requires the inflated
            // root to be a FrameLayout and throws ClassCastException otherwise.
            return new LdSectionBanner1Binding((FrameLayout) rootView, appointmentContent,
                    appointmentLoading, appointmentRetry, cancelButton, ldBanner1AppointmentLayout,
                    loadingText, retryButton);
        }
        // Only a break leads here, so id holds the first missing view. getResourceName produces a
        // name such as com.norrino.pros:id/cancel_button for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
