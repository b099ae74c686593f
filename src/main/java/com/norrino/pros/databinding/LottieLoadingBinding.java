/*
 * Binds a loading screen whose ConstraintLayout root holds a TextView, a LottieAnimationView and
 * an included toolbar wrapped in its own CustomToolbarBinding. The inflate overloads create the
 * view from loading_lotti and pass it to bind. bind checks lotti_text, lottie_view and toolbar in
 * that order and throws on the first one absent.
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

import com.airbnb.lottie.LottieAnimationView;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class LottieLoadingBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView lottiText;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final CustomToolbarBinding toolbar;

    private LottieLoadingBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView,
            @NonNull LottieAnimationView lottieAnimationView, @NonNull CustomToolbarBinding customToolbarBinding) {
        this.rootView = constraintLayout;
        this.lottiText = textView;
        this.lottieView = lottieAnimationView;
        this.toolbar = customToolbarBinding;
    }

    @NonNull
    public static LottieLoadingBinding bind(@NonNull View view) {
        int id = R.id.lotti_text;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.lottie_view;
            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
            if (lottieAnimationView != null) {
                // The toolbar is looked up last, and only its root View is found here.
                // CustomToolbarBinding.bind validates the views inside it and can throw its own
                // exception after every check in this method has passed.
                id = R.id.toolbar;
                View toolbarView = ViewBindings.findChildViewById(view, id);
                if (toolbarView != null) {
                    // The root is cast to ConstraintLayout without a check. Binding a view with a
                    // different root type fails with ClassCastException even when all the children
                    // exist.
                    return new LottieLoadingBinding((ConstraintLayout) view, textView, lottieAnimationView, CustomToolbarBinding.bind(toolbarView));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LottieLoadingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The one-argument form inflates with no parent. The root then has no parent to resolve
        // its layout_ attributes against and is left unattached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LottieLoadingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.loading_lotti, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
