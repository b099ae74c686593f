package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

/**
 * A view binding for <code>reschedule_day_header_item.xml</code> layout file
 */
@Instrumented
public final class RescheduleDayHeaderItemBinding implements ViewBinding {

    /**
     * The root view of this binding.
     */
    @NonNull
    private final TextView rootView;

    /**
     * The <code>android.widget.TextView</code> at the root of this layout.
     */
    @NonNull
    public final TextView dayNumberView;

    /**
     * The layout is a single TextView, so rootView and dayNumberView are the same object. A change
     * made through one shows through the other.
     */
    private RescheduleDayHeaderItemBinding(
            @NonNull TextView rootView,
            @NonNull TextView dayNumberView
    ) {
        this.rootView = rootView;

        this.dayNumberView = dayNumberView;
    }

    /**
     * The root view of this binding.
     */
    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    /**
     * Inflate a new <code>RescheduleDayHeaderItemBinding</code> instance from the <code>reschedule_day_header_item.xml</code> layout file.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout
     */
    @NonNull
    public static RescheduleDayHeaderItemBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new <code>RescheduleDayHeaderItemBinding</code> instance from the <code>reschedule_day_header_item.xml</code> layout file.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout
     * @param parent An optional parent to be used for the inflated hierarchy
     * @param attachToParent set to <code>true</code> if the inflated layout should be attached to the <code>parent</code> <code>ViewGroup</code>
     */
    @NonNull
    public static RescheduleDayHeaderItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.reschedule_day_header_item, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return RescheduleDayHeaderItemBinding.bind(root);
    }

    /**
     * Bind a <code>reschedule_day_header_item.xml</code> layout file to a set of UI views and generate a binding.
     *
     * @param rootView the root view containing the given layout file to bind to
     */
    @NonNull
    public static RescheduleDayHeaderItemBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java. Without this check a null root would be stored in both
        // fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No ID is looked up in this layout. A root that is not a TextView fails here with
        // ClassCastException.
        TextView dayNumberView = (TextView) rootView;

        return new RescheduleDayHeaderItemBinding(
                ((TextView) rootView),
                dayNumberView
        );
    }
}
