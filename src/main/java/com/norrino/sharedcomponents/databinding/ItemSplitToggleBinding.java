/*
 * Binds the item_split_toggle layout: a CardView root with an ImageView isSelected and a TextView
 * treatmentName. inflate creates the layout and hands its root to bind, which finds both children
 * by id and throws if either is missing. The ids match ItemSplitCustomBinding, but here the name
 * is a plain TextView.
 */
package com.norrino.sharedcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.sharedcomponents.R;

@Instrumented
public final class ItemSplitToggleBinding implements ViewBinding {
    @NonNull
    public final ImageView isSelected;
    @NonNull
    public final CardView root;
    /**
     * Typed as TextView, so bind accepts any TextView subclass under treatmentName, including an
     * EditText.
     */
    @NonNull
    public final TextView treatmentName;

    public ItemSplitToggleBinding(@NonNull CardView root2, @NonNull ImageView isSelected2, @NonNull TextView treatmentName2) {
        this.root = root2;
        this.isSelected = isSelected2;
        this.treatmentName = treatmentName2;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemSplitToggleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSplitToggleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the item's own root; when attachToParent is true, the
        // root is added to parent, which must then be non-null.
        View root2 = inflater.inflate(R.layout.item_split_toggle, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    @NonNull
    public static ItemSplitToggleBinding bind(@NonNull View rootView) {
        // id follows each lookup so the error names the first missing view, with isSelected
        // checked before treatmentName.
        int id = R.id.isSelected;
        ImageView isSelected2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (isSelected2 != null) {
            id = R.id.treatmentName;
            TextView treatmentName2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (treatmentName2 != null) {
                return new ItemSplitToggleBinding((CardView) rootView, isSelected2, treatmentName2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
