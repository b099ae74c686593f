/*
 * Wraps the cr_task_search_empty_view_item layout, a LinearLayout root holding one required
 * TextView. inflate builds the tree and passes its root to bind, which finds the text view and
 * returns a binding, or throws with that view's resource name if it is absent.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class TaskSearchEmptyViewBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    /**
     * Found by id under the root, and never the root itself.
     */
    @androidx.annotation.NonNull
    public final TextView queryText;

    private TaskSearchEmptyViewBinding(
            @androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull TextView queryText
    ) {
        this.rootView = rootView;
        this.queryText = queryText;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static TaskSearchEmptyViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static TaskSearchEmptyViewBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater only builds layout params from the parent; attaching happens in the addView
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.cr_task_search_empty_view_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static TaskSearchEmptyViewBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        id = R.id.queryText;
        // Searches only the root's descendants, so a root that itself had this id would not count.
        TextView queryText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (queryText != null) {
            // Throws ClassCastException if the root is not a LinearLayout.
            return new TaskSearchEmptyViewBinding((LinearLayout) rootView, queryText);
        }
        // Reached only when queryText is missing; id still holds R.id.queryText, so the message
        // names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
