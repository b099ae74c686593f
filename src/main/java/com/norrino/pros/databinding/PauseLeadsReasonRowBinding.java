/*
 * Wraps the pause_leads_reason_row layout, whose root is itself its single CheckedTextView. bind
 * therefore does no child lookup, and both the root and text1 refer to that same view.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class PauseLeadsReasonRowBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final CheckedTextView rootView;
    @androidx.annotation.NonNull
    public final CheckedTextView text1;

    private PauseLeadsReasonRowBinding(@androidx.annotation.NonNull CheckedTextView rootView, @androidx.annotation.NonNull CheckedTextView text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    @androidx.annotation.NonNull
    @Override
    public CheckedTextView getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static PauseLeadsReasonRowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PauseLeadsReasonRowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so root is the CheckedTextView itself. attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.pause_leads_reason_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Unlike a child search, this bind only rejects a null root and then casts it. A root of any
     * other type raises ClassCastException at the cast below.
     */
    @androidx.annotation.NonNull
    public static PauseLeadsReasonRowBinding bind(@androidx.annotation.NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // text1 is the root itself, so changes made through text1 and through getRoot act on one
        // view.
        CheckedTextView text1 = (CheckedTextView) rootView;

        return new PauseLeadsReasonRowBinding((CheckedTextView) rootView, text1);
    }
}
