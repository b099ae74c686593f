/*
 * Binds the monthly budget input layout under a LinearLayout root: an amount field inside a custom
 * input layout, a title, a subtitle, terms text and an update button. Both inflate overloads route
 * the new view into bind. bind looks up the six children in a fixed order and stops at the first
 * one missing. The root is kept twice, once as the private value returned by getRoot and once as
 * the public root field.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.PrimaryButton;
import com.google.android.material.textfield.TextInputEditText;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;
import com.norrino.pros.views.CustomTextInputLayout;

@Instrumented
public final class MonthlyBudgetInputBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextInputEditText budgetAmt;

    @NonNull
    public final CustomTextInputLayout budgetAmtLayout;

    /**
     * Not a child lookup: bind fills this with the same LinearLayout that getRoot returns.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView termsAndConditions;

    @NonNull
    public final TextView title;

    @NonNull
    public final PrimaryButton updateBudget;

    /**
     * Private; each instance comes from bind after all lookups succeed, so no field is ever null.
     */
    private MonthlyBudgetInputBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextInputEditText budgetAmt,
            @NonNull CustomTextInputLayout budgetAmtLayout,
            @NonNull LinearLayout root,
            @NonNull TextView subTitle,
            @NonNull TextView termsAndConditions,
            @NonNull TextView title,
            @NonNull PrimaryButton updateBudget
    ) {
        this.rootView = rootView;
        this.budgetAmt = budgetAmt;
        this.budgetAmtLayout = budgetAmtLayout;
        this.root = root;
        this.subTitle = subTitle;
        this.termsAndConditions = termsAndConditions;
        this.title = title;
        this.updateBudget = updateBudget;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static MonthlyBudgetInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated unattached and then added with addView only on request. With
     * attachToParent true, a null parent makes addView throw.
     */
    @NonNull
    public static MonthlyBudgetInputBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.layout_monthly_budget_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MonthlyBudgetInputBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in this order: budgetAmt, budgetAmtLayout, subTitle, termsAndConditions,
        // title, updateBudget. For example, if budgetAmt is present but budgetAmtLayout is not, id
        // is left at budgetAmtLayout and control leaves the labeled block for the throw below.
        missingId:
        {
            id = R.id.budgetAmt;
            TextInputEditText budgetAmt = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (budgetAmt != null) {
                id = R.id.budgetAmtLayout;
                // This casts to the project's CustomTextInputLayout. A view with this id of
                // another class fails here with ClassCastException, not with the missing-view
                // error.
                CustomTextInputLayout budgetAmtLayout = (CustomTextInputLayout) ViewBindings.findChildViewById(rootView, id);
                if (budgetAmtLayout != null) {
                    // The root cast sits between lookups and sets no id. A wrong root type
                    // therefore surfaces as ClassCastException only after the first two children
                    // were found.
                    LinearLayout root = (LinearLayout) rootView;
                    id = R.id.subTitle;
                    TextView subTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (subTitle != null) {
                        id = R.id.termsAndConditions;
                        TextView termsAndConditions = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (termsAndConditions != null) {
                            id = R.id.title;
                            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (title != null) {
                                id = R.id.updateBudget;
                                PrimaryButton updateBudget = (PrimaryButton) ViewBindings.findChildViewById(rootView, id);
                                if (updateBudget != null) {
                                    return new MonthlyBudgetInputBinding((LinearLayout) rootView, budgetAmt, budgetAmtLayout,
                                            root, subTitle, termsAndConditions, title, updateBudget);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. getResourceName turns the int id into a readable
        // name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
