/*
 * Binds the home welcome layout. inflate creates it from fragment_home_welcome, and bind pulls out
 * two text actions, an icon, a message and a title, keeping them with the root ConstraintLayout.
 * Fields are final and set once in the private constructor, so a binding either has all five
 * children or is never created.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class FragmentHomeWelcomeBinding implements ViewBinding {
    @NonNull
    public final TextView callNow;
    @NonNull
    public final TextView emailNow;
    @NonNull
    public final ImageView imageIcon;
    @NonNull
    public final TextView messageText;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView titleText;

    private FragmentHomeWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView callNow, @NonNull TextView emailNow, @NonNull ImageView imageIcon, @NonNull TextView messageText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.callNow = callNow;
        this.emailNow = emailNow;
        this.imageIcon = imageIcon;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    @NonNull
    public static FragmentHomeWelcomeBinding bind(@NonNull View view) {
        // Holds the id of the view being looked up, so a missing one can be reported.
        int id = R.id.callNow;
        // Each lookup is nested inside the previous success, in the order callNow, emailNow,
        // imageIcon, messageText, titleText. id is overwritten before each lookup, so on failure
        // it names the first missing view.
        TextView callNowView = (TextView) ViewBindings.findChildViewById(view, id);
        if (callNowView != null) {
            id = R.id.emailNow;
            TextView emailNowView = (TextView) ViewBindings.findChildViewById(view, id);
            if (emailNowView != null) {
                id = R.id.imageIcon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                // Each cast assumes the id maps to the declared widget type. A view with the right
                // id but another class throws ClassCastException rather than taking the null path
                // below.
                if (imageView != null) {
                    id = R.id.messageText;
                    TextView messageTextView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (messageTextView != null) {
                        id = R.id.titleText;
                        TextView titleTextView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (titleTextView != null) {
                            return new FragmentHomeWelcomeBinding((ConstraintLayout) view, callNowView, emailNowView, imageView, messageTextView, titleTextView);
                        }
                    }
                }
            }
        }
        // For instance, with callNow and emailNow present but imageIcon absent, control skips
        // every later lookup and the message reports imageIcon's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentHomeWelcomeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentHomeWelcomeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater only borrows the parent's layout params here; attaching happens solely
        // through addView when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.fragment_home_welcome, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
