/*
 * Holds typed references to the views of the recognize-email-migration layout, so callers get each
 * one without their own ID lookups. A caller either inflates the layout through one of the two
 * inflate methods or hands an already inflated root to bind. Both paths end in bind, which finds
 * twelve child views by ID, wraps the toolbar view in its own nested binding, and only then calls
 * the private constructor. If any of those IDs is absent, bind throws instead of returning a
 * partial object, so every public field of a returned binding is set.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belnomex.ui.components.button.PrimaryButton;
import com.belnomex.ui.components.input.AngiPasswordTextInput;
import com.belnomex.ui.components.input.AngiTextInput;
import com.belnomex.ui.components.insightbox.InsightBoxView;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

/**
 * Immutable once built: every field is final and assigned once by the private constructor. The
 * root stays private and is exposed only through getRoot, as the ViewBinding interface requires.
 */
@Instrumented
public final class FragmentRecognizeEmailMigrationBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The layout's top-level view. bind casts whatever view it receives to ConstraintLayout, so
     * the layout's root element must be of that type.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;
    @androidx.annotation.NonNull
    public final TextView callSupportTextview;
    @androidx.annotation.NonNull
    public final View divider;
    @androidx.annotation.NonNull
    public final AngiTextInput emailAddress;
    @androidx.annotation.NonNull
    public final TextView forgotPassword;
    @androidx.annotation.NonNull
    public final LinearLayout loadingIndicator;
    @androidx.annotation.NonNull
    public final TextView loginHeader;
    @androidx.annotation.NonNull
    public final InsightBoxView messageInsightBox;
    @androidx.annotation.NonNull
    public final TextView needHelpTextview;
    @androidx.annotation.NonNull
    public final AngiPasswordTextInput password;
    @androidx.annotation.NonNull
    public final PrimaryButton submitBtn;
    /**
     * A nested binding rather than a view. It holds what CustomToolbarBinding.bind built from the
     * view with ID toolbar.
     */
    @androidx.annotation.NonNull
    public final CustomToolbarBinding toolbar;
    @androidx.annotation.NonNull
    public final TextView usernameInputLayout;

    /**
     * Private so that bind is the only way to get an instance, which keeps the non-null guarantee
     * on all fields. It stores its arguments without checking them.
     */
    private FragmentRecognizeEmailMigrationBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull TextView callSupportTextview, @androidx.annotation.NonNull View divider, @androidx.annotation.NonNull AngiTextInput emailAddress, @androidx.annotation.NonNull TextView forgotPassword, @androidx.annotation.NonNull LinearLayout loadingIndicator, @androidx.annotation.NonNull TextView loginHeader, @androidx.annotation.NonNull InsightBoxView messageInsightBox, @androidx.annotation.NonNull TextView needHelpTextview, @androidx.annotation.NonNull AngiPasswordTextInput password, @androidx.annotation.NonNull PrimaryButton submitBtn, @androidx.annotation.NonNull CustomToolbarBinding toolbar, @androidx.annotation.NonNull TextView usernameInputLayout) {
        this.rootView = rootView;
        this.callSupportTextview = callSupportTextview;
        this.divider = divider;
        this.emailAddress = emailAddress;
        this.forgotPassword = forgotPassword;
        this.loadingIndicator = loadingIndicator;
        this.loginHeader = loginHeader;
        this.messageInsightBox = messageInsightBox;
        this.needHelpTextview = needHelpTextview;
        this.password = password;
        this.submitBtn = submitBtn;
        this.toolbar = toolbar;
        this.usernameInputLayout = usernameInputLayout;
    }

    /**
     * Returns the exact view that was passed to bind, typed as ConstraintLayout.
     */
    @androidx.annotation.NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container to build layout params from, so the root's
     * layout_ attributes in the XML are not turned into layout params at this point.
     */
    @androidx.annotation.NonNull
    public static FragmentRecognizeEmailMigrationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentRecognizeEmailMigrationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false. It only lets the inflater give the root
        // layout params of the right type. Inflating with attach true would return the parent
        // instead of the new view, and bind needs the new view.
        View root = inflater.inflate(R.layout.fragment_recognize_email_migration, parent, false);
        // attachToParent true requires a non-null parent, otherwise addView is called on null and
        // throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches the descendants of rootView, not rootView itself, for each required child in a
     * fixed order. Before each lookup it stores the ID in id, so a failed lookup leaves id naming
     * the missing view. Each lookup result is cast to the declared local type at its assignment,
     * so a view of the wrong class under a known ID throws ClassCastException rather than being
     * skipped.
     */
    @androidx.annotation.NonNull
    public static FragmentRecognizeEmailMigrationBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Every failed lookup breaks out of this labeled block. The block ends in a return, so the
        // code after it runs only after a break.
        missingId: {
            // Example: if call_support_textview is found but divider is not, the second lookup
            // returns null and id still holds R.id.divider. The exception then names divider, and
            // the ten later IDs are never checked, so only the first missing view is ever
            // reported.
            id = R.id.call_support_textview;
            TextView callSupportTextview = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (callSupportTextview == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.email_address;
            AngiTextInput emailAddress = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (emailAddress == null) {
                break missingId;
            }

            id = R.id.forgot_password;
            TextView forgotPassword = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (forgotPassword == null) {
                break missingId;
            }

            id = R.id.loading_indicator;
            LinearLayout loadingIndicator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = R.id.loginHeader;
            TextView loginHeader = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (loginHeader == null) {
                break missingId;
            }

            id = R.id.message_insight_box;
            InsightBoxView messageInsightBox = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (messageInsightBox == null) {
                break missingId;
            }

            id = R.id.need_help_textview;
            TextView needHelpTextview = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (needHelpTextview == null) {
                break missingId;
            }

            id = R.id.password;
            AngiPasswordTextInput password = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (password == null) {
                break missingId;
            }

            id = R.id.submit_btn;
            PrimaryButton submitBtn = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (submitBtn == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Looked up as a plain View and then handed to CustomToolbarBinding.bind. This null
            // check covers only the toolbar view itself, and anything thrown by that nested bind
            // is not caught here.
            View toolbarView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            CustomToolbarBinding toolbar = CustomToolbarBinding.bind(toolbarView);

            // Checked after the toolbar, so if the nested toolbar bind throws, this lookup never
            // happens.
            id = R.id.usernameInputLayout;
            TextView usernameInputLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (usernameInputLayout == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded. The cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new FragmentRecognizeEmailMigrationBinding((ConstraintLayout) rootView, callSupportTextview, divider, emailAddress, forgotPassword, loadingIndicator, loginHeader, messageInsightBox, needHelpTextview, password, submitBtn, toolbar, usernameInputLayout);
        }
        // getResourceName turns the int ID into its full package:type/entry name, so the message
        // ends with something like id/divider instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers either receive a complete binding or this exception. No binding with an absent
        // view is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
