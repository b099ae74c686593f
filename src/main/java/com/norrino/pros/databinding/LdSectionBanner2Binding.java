/*
 * Holds typed references to the FrameLayout root of the ld_section_banner_2 layout and its three
 * children: ldBanner2Action, ldBanner2Icon and ldBanner2Message. The inflate methods create the
 * layout, optionally add it to a parent, and pass the new root to bind. bind resolves the three
 * children by ID, then either returns a complete binding or throws a NullPointerException naming
 * the first ID it could not find.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class LdSectionBanner2Binding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final FrameLayout rootView;
    @androidx.annotation.NonNull
    public final TextView ldBanner2Action;
    @androidx.annotation.NonNull
    public final ImageView ldBanner2Icon;
    @androidx.annotation.NonNull
    public final TextView ldBanner2Message;

    private LdSectionBanner2Binding(@androidx.annotation.NonNull FrameLayout rootView, @androidx.annotation.NonNull TextView ldBanner2Action, @androidx.annotation.NonNull ImageView ldBanner2Icon, @androidx.annotation.NonNull TextView ldBanner2Message) {
        this.rootView = rootView;
        this.ldBanner2Action = ldBanner2Action;
        this.ldBanner2Icon = ldBanner2Icon;
        this.ldBanner2Message = ldBanner2Message;
    }

    @androidx.annotation.NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LdSectionBanner2Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Without a parent, the root receives no layout params derived from its XML layout_
        // attributes.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LdSectionBanner2Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attach stays false so the new root, not the parent, is what bind receives. A null parent
        // with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.ld_section_banner_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LdSectionBanner2Binding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // id always holds the ID currently being searched. Example: if ldBanner2Icon is missing,
        // id still equals R.id.ldBanner2Icon after the break, ldBanner2Message is not searched,
        // and the exception names ldBanner2Icon.
        missingId: {
            id = R.id.ldBanner2Action;
            TextView ldBanner2Action = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ldBanner2Action == null) {
                break missingId;
            }

            id = R.id.ldBanner2Icon;
            ImageView ldBanner2Icon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ldBanner2Icon == null) {
                break missingId;
            }

            id = R.id.ldBanner2Message;
            TextView ldBanner2Message = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ldBanner2Message == null) {
                break missingId;
            }

            // Reached only when all three lookups returned a view. The cast throws
            // ClassCastException if the root is not a FrameLayout.
            return new LdSectionBanner2Binding((FrameLayout) rootView, ldBanner2Action, ldBanner2Icon, ldBanner2Message);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
