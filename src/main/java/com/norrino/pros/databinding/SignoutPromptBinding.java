/*
 * Binds the sign-out prompt screen: a ConstraintLayout root holding angiIcon as a CardView, a
 * callSupport text, a signInButton of type PrimaryButton and a title text. bind resolves the four
 * children in declared order and fails on the first missing one. The inflate overloads build the
 * view tree and delegate to bind, so the fields are only reachable through a fully checked holder.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.PrimaryButton;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class SignoutPromptBinding implements ViewBinding {
    @NonNull
    public final CardView angiIcon;
    @NonNull
    public final TextView callSupport;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final PrimaryButton signInButton;
    @NonNull
    public final TextView title;
    
    private SignoutPromptBinding(@NonNull final ConstraintLayout rootView, @NonNull final CardView angiIcon, @NonNull final TextView callSupport, @NonNull final PrimaryButton signInButton, @NonNull final TextView title) {
        this.rootView = rootView;
        this.angiIcon = angiIcon;
        this.callSupport = callSupport;
        this.signInButton = signInButton;
        this.title = title;
    }
    
    @NonNull
    public static SignoutPromptBinding bind(@NonNull final View view) {
        int id = R.id.angiIcon;
        final CardView cardView = ViewBindings.findChildViewById(view, id);
        if (cardView != null) {
            id = R.id.callSupport;
            final TextView callSupportView = ViewBindings.findChildViewById(view, id);
            if (callSupportView != null) {
                id = R.id.signInButton;
                final PrimaryButton primaryButton = ViewBindings.findChildViewById(view, id);
                if (primaryButton != null) {
                    id = R.id.title;
                    final TextView titleView = ViewBindings.findChildViewById(view, id);
                    if (titleView != null) {
                        return new SignoutPromptBinding((ConstraintLayout)view, cardView, callSupportView, primaryButton, titleView);
                    }
                }
            }
        }
        // Reached only on a failed lookup; getResourceName turns the integer ID into its readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    @NonNull
    public static SignoutPromptBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static SignoutPromptBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // Uses fragment_signout_prompt. Attaching is left to addView, so the binding's root is the
        // ConstraintLayout from this layout.
        final View root = layoutInflater.inflate(R.layout.fragment_signout_prompt, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
