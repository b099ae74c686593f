/*
 * Binds one switch-business item: a ConstraintLayout root holding businessProfileCardView, a
 * childContainer layout, companyName and companyAddress texts, a delegationTag, and packageType
 * and spId texts. bind checks seven child IDs in order and fills eight public fields plus the
 * private root. parentContainer and rootView both point at the same root object. inflate creates
 * the item detached and optionally attaches it before binding.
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

import com.belnomex.ui.components.tag.AngiTag;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class SwitchBusinessItemBinding implements ViewBinding {
    @NonNull
    public final CardView businessProfileCardView;
    @NonNull
    public final ConstraintLayout childContainer;
    @NonNull
    public final TextView companyAddress;
    @NonNull
    public final TextView companyName;
    @NonNull
    public final AngiTag delegationTag;
    @NonNull
    public final TextView packageType;
    /**
     * Not a separate child but the same object as rootView, so changes made through
     * parentContainer affect the item's root layout.
     */
    @NonNull
    public final ConstraintLayout parentContainer;
    /**
     * The root that bind received after its cast; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView spId;
    
    private SwitchBusinessItemBinding(@NonNull final ConstraintLayout rootView, @NonNull final CardView businessProfileCardView, @NonNull final ConstraintLayout childContainer, @NonNull final TextView companyAddress, @NonNull final TextView companyName, @NonNull final AngiTag delegationTag, @NonNull final TextView packageType, @NonNull final ConstraintLayout parentContainer, @NonNull final TextView spId) {
        this.rootView = rootView;
        this.businessProfileCardView = businessProfileCardView;
        this.childContainer = childContainer;
        this.companyAddress = companyAddress;
        this.companyName = companyName;
        this.delegationTag = delegationTag;
        this.packageType = packageType;
        this.parentContainer = parentContainer;
        this.spId = spId;
    }
    
    @NonNull
    public static SwitchBusinessItemBinding bind(@NonNull final View view) {
        int id = R.id.businessProfileCardView;
        final CardView cardView = ViewBindings.findChildViewById(view, id);
        if (cardView != null) {
            id = R.id.childContainer;
            final ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, id);
            if (constraintLayout != null) {
                id = R.id.companyAddress;
                final TextView companyAddressView = ViewBindings.findChildViewById(view, id);
                if (companyAddressView != null) {
                    id = R.id.companyName;
                    final TextView companyNameView = ViewBindings.findChildViewById(view, id);
                    if (companyNameView != null) {
                        id = R.id.delegationTag;
                        final AngiTag angiTag = ViewBindings.findChildViewById(view, id);
                        if (angiTag != null) {
                            id = R.id.packageType;
                            final TextView packageTypeView = ViewBindings.findChildViewById(view, id);
                            if (packageTypeView != null) {
                                // the root layout doubles as the parent container
                                final ConstraintLayout rootLayout = (ConstraintLayout)view;
                                id = R.id.spId;
                                final TextView spIdView = ViewBindings.findChildViewById(view, id);
                                if (spIdView != null) {
                                    // Argument order must match the constructor's parameter order;
                                    // the same rootLayout goes first and seventh.
                                    return new SwitchBusinessItemBinding(rootLayout, cardView, constraintLayout, companyAddressView, companyNameView, angiTag, packageTypeView, rootLayout, spIdView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The resource name comes from the view's Resources, so the message shows the full ID name
        // rather than an integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    @NonNull
    public static SwitchBusinessItemBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static SwitchBusinessItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // Inflates item_switch_business detached. With attachToParent true, the item is appended
        // via addView and viewGroup must be non-null.
        final View root = layoutInflater.inflate(R.layout.item_switch_business, viewGroup, false);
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
