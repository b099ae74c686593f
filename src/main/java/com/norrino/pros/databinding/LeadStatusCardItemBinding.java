/*
 * Wraps the lead status card item layout, holding its status tag, status icon and status text.
 * inflate() creates the view from the layout resource and passes it to bind(). bind() finds the
 * three children by id in the order tag, icon, text and throws a NullPointerException naming the
 * first one missing.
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

import com.belnomex.ui.components.tag.AngiTag;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class LeadStatusCardItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AngiTag leadMgtStatusTag;

    @NonNull
    public final ImageView leadStatusCardItemStatusIcon;

    @NonNull
    public final TextView leadStatusCardItemStatusText;

    private LeadStatusCardItemBinding(@NonNull LinearLayout rootView, @NonNull AngiTag leadMgtStatusTag, @NonNull ImageView leadStatusCardItemStatusIcon, @NonNull TextView leadStatusCardItemStatusText) {
        this.rootView = rootView;
        this.leadMgtStatusTag = leadMgtStatusTag;
        this.leadStatusCardItemStatusIcon = leadStatusCardItemStatusIcon;
        this.leadStatusCardItemStatusText = leadStatusCardItemStatusText;
    }

    @NonNull
    public static LeadStatusCardItemBinding bind(@NonNull View view) {
        // id always holds the last id tried. If the tag is found but the icon is not, the message
        // names leadStatusCardItemStatusIcon, and the text view is never checked.
        int id = R.id.leadMgtStatusTag;
        AngiTag leadMgtStatusTag = (AngiTag) ViewBindings.findChildViewById(view, id);
        if (leadMgtStatusTag != null) {
            id = R.id.leadStatusCardItemStatusIcon;
            ImageView leadStatusCardItemStatusIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (leadStatusCardItemStatusIcon != null) {
                id = R.id.leadStatusCardItemStatusText;
                TextView leadStatusCardItemStatusText = (TextView) ViewBindings.findChildViewById(view, id);
                if (leadStatusCardItemStatusText != null) {
                    // The given view must itself be a LinearLayout; otherwise the cast throws
                    // ClassCastException after all three children have been found.
                    return new LeadStatusCardItemBinding((LinearLayout) view, leadMgtStatusTag, leadStatusCardItemStatusIcon, leadStatusCardItemStatusText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LeadStatusCardItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LeadStatusCardItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflation never attaches: the parent only supplies layout params. The view is added
        // below only when attachToParent is true, and that case needs a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.view_lead_status_card_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
