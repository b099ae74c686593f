/*
 * Binds an onboarding overview layout: a LinearLayout root with a title TextView, three more
 * TextViews and a Button. inflate creates the tree from R.layout.view_onboarding_leads_overview,
 * attaches it if asked, and delegates to bind. bind must find all five children by ID before it
 * builds the binding, and otherwise throws naming the first missing one.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ViewOnboardingLeadsOverviewBinding implements ViewBinding {
    @NonNull
    public final TextView obLeadsOverviewText1;
    @NonNull
    public final TextView obLeadsOverviewText2;
    @NonNull
    public final TextView obLeadsOverviewText3;
    @NonNull
    public final TextView obLeadsOverviewTitle;
    /**
     * Held as android.widget.Button, so a view of any Button subclass with this ID passes the cast
     * in bind.
     */
    @NonNull
    public final Button onboardingPrimaryButton;
    /**
     * Returned by getRoot, while the five public fields are views found beneath it.
     */
    @NonNull
    private final LinearLayout rootView;

    private ViewOnboardingLeadsOverviewBinding(@NonNull LinearLayout rootView, @NonNull TextView obLeadsOverviewText1, @NonNull TextView obLeadsOverviewText2, @NonNull TextView obLeadsOverviewText3, @NonNull TextView obLeadsOverviewTitle, @NonNull Button onboardingPrimaryButton) {
        this.rootView = rootView;
        this.obLeadsOverviewText1 = obLeadsOverviewText1;
        this.obLeadsOverviewText2 = obLeadsOverviewText2;
        this.obLeadsOverviewText3 = obLeadsOverviewText3;
        this.obLeadsOverviewTitle = obLeadsOverviewTitle;
        this.onboardingPrimaryButton = onboardingPrimaryButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewOnboardingLeadsOverviewBinding bind(@NonNull View rootView) {
        // Lookups run obLeadsOverviewText1, obLeadsOverviewText2, obLeadsOverviewText3,
        // obLeadsOverviewTitle, onboardingPrimaryButton. id always names the current lookup. If
        // the three texts are found but the title is not, the exception reports
        // obLeadsOverviewTitle and the button is never searched.
        int id = R.id.obLeadsOverviewText1;
        // A child with the right ID but a class that is not TextView fails this cast with
        // ClassCastException before the null check runs.
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            id = R.id.obLeadsOverviewText2;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView2 != null) {
                id = R.id.obLeadsOverviewText3;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView3 != null) {
                    id = R.id.obLeadsOverviewTitle;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView4 != null) {
                        id = R.id.onboardingPrimaryButton;
                        Button button = (Button) ViewBindings.findChildViewById(rootView, id);
                        if (button != null) {
                            // The cast of the root to LinearLayout waits until all five children
                            // are found, so a wrong root type surfaces only here.
                            return new ViewOnboardingLeadsOverviewBinding((LinearLayout) rootView, textView, textView2, textView3, textView4, button);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewOnboardingLeadsOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewOnboardingLeadsOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so the attachToParent branch is the
        // only place the view joins parent. parent must be non-null whenever that flag is true.
        View root = inflater.inflate(R.layout.view_onboarding_leads_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
