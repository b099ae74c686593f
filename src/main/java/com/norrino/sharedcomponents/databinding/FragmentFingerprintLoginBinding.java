/*
 * Wraps the root ConstraintLayout of fragment_fingerprint_login; no child views are exposed, so
 * bind only checks and casts the root. inflate creates the layout, optionally adds it to a parent,
 * and passes it to bind.
 */
package com.norrino.sharedcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.sharedcomponents.R;

@Instrumented
public final class FragmentFingerprintLoginBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public FragmentFingerprintLoginBinding(@NonNull ConstraintLayout root2) {
        this.root = root2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static FragmentFingerprintLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFingerprintLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout's root; adding it to parent, which must
        // then be non-null, is done separately.
        View root2 = inflater.inflate(R.layout.fragment_fingerprint_login, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    @NonNull
    public static FragmentFingerprintLoginBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message rootView; a root that is not a
        // ConstraintLayout throws ClassCastException at the cast.
        if (rootView != null) {
            return new FragmentFingerprintLoginBinding((ConstraintLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
