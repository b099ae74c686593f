/*
 * Gives typed access to a divider and two text views in a row laid out under a LinearLayout root.
 * inflate creates the row and calls bind, which resolves each child by id and builds the binding.
 * Callers fill the date and time views through the public fields.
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

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ConfirmRescheduleRowBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvTime;

    private ConfirmRescheduleRowBinding(@NonNull LinearLayout rootView, @NonNull View bottomDivider,
                                        @NonNull TextView tvDate, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.tvDate = tvDate;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfirmRescheduleRowBinding bind(@NonNull View rootView) {
        // After a failed lookup this still holds that view's id, and the code below uses it to
        // name the view in the error.
        int id;
        // The searches run in the order divider, date, time, and stop at the first miss. If the
        // date and time views were both absent, only the date id would appear in the message.
        missingId: {
            id = R.id.bottom_divider;
            // The divider is kept as a plain View, so any view type with this id is accepted.
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout. Any other root type fails here
            // with ClassCastException.
            return new ConfirmRescheduleRowBinding((LinearLayout) rootView, bottomDivider, tvDate,
                    tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ConfirmRescheduleRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller must add getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfirmRescheduleRowBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching returns the row's own root, which bind
        // needs, while still giving it layout params from the parent. addView then performs the
        // attach when it is requested.
        View root = inflater.inflate(R.layout.activity_confirm_reschedule_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
