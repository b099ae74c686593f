/*
 * Holds typed references to the four text views of a cell layout whose root is a ConstraintLayout.
 * Both inflate overloads create the view and pass it to bind, and callers with an already inflated
 * view can call bind directly. bind looks up each child by id and builds the holder only when all
 * four are found. The fields are final and set once in the constructor.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class Generic4textsCellViewholderBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView dollarAmount;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    /**
     * Private, so every instance comes from bind, which has already checked that each view exists.
     */
    private Generic4textsCellViewholderBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView date,
            @NonNull TextView dollarAmount,
            @NonNull TextView subtitle,
            @NonNull TextView title
    ) {
        this.rootView = rootView;
        this.date = date;
        this.dollarAmount = dollarAmount;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static Generic4textsCellViewholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater with attach set to false, which lets it supply layout params
     * without adding the view. When attachToParent is true, the root is added here instead, and
     * parent must then be non-null or addView fails.
     */
    @NonNull
    public static Generic4textsCellViewholderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.generic_4texts_cell_viewholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Generic4textsCellViewholderBinding bind(@NonNull View rootView) {
        // id is set before each lookup. When a lookup returns null, control falls out of the
        // labeled block with id still naming the missing view.
        int id;
        missingId:
        {
            id = R.id.date;
            TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (date != null) {
                id = R.id.dollar_amount;
                TextView dollarAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (dollarAmount != null) {
                    id = R.id.subtitle;
                    TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (subtitle != null) {
                        id = R.id.title;
                        TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                            // A root that is not a ConstraintLayout fails at this cast with
                            // ClassCastException, not with the missing-view error.
                            return new Generic4textsCellViewholderBinding((ConstraintLayout) rootView, date, dollarAmount,
                                    subtitle, title);
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. The int id is turned into its package:type/entry
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
