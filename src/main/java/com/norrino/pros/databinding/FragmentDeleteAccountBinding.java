/*
 * Binds the views of the fragment_delete_account layout to typed final fields, so callers reach
 * them without their own id lookups. Either inflate overload inflates that layout and passes its
 * root to bind, or a caller hands bind a view already inflated from it. bind looks up twenty-four
 * required descendants in a fixed order and wraps the toolbar view in its own
 * CustomToolbarBinding. It then passes everything to the private constructor. The first lookup
 * that finds nothing stops the chain and throws, so a binding is only returned once all
 * twenty-four lookups have found a view. getRoot returns the root bind was given, cast to
 * ConstraintLayout.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.PrimaryButton;
import com.belnomex.ui.components.button.SecondaryColorButton;
import com.belnomex.ui.components.inlinenotifications.InlineNotification;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

/**
 * Holds references only and changes no view itself. Every field is final and set once, so a
 * binding stays tied to the tree it was bound to, and a freshly inflated tree needs a new binding.
 */
@Instrumented
public final class FragmentDeleteAccountBinding implements ViewBinding {
    /**
     * Each view-typed public field is set only from a lookup that bind has already checked for
     * null, which is what the NonNull annotations here rely on.
     */
    @NonNull
    public final CheckBox accountCredentialsCheckBox;
    @NonNull
    public final TextView accountCredentialsHeader;
    @NonNull
    public final TextView additionalInfo;
    @NonNull
    public final TextView bulletedTextView;
    @NonNull
    public final TextView cancelAgreementLink;
    @NonNull
    public final ConstraintLayout deleteAccountButtonHolder;
    @NonNull
    public final SecondaryColorButton deleteAccountCredentials;
    @NonNull
    public final LinearLayout firstCheckBoxGroup;
    @NonNull
    public final LinearLayout fourthCheckBoxGroup;
    @NonNull
    public final InlineNotification infoBox;
    @NonNull
    public final CheckBox informationToBeRemovedCheckBox;
    @NonNull
    public final TextView informationToBeRemovedHeading;
    @NonNull
    public final PrimaryButton keepMyAccountButton;
    @NonNull
    public final TextView privacyPolicyLink;
    @NonNull
    public final CheckBox processingTimeCheckBox;
    @NonNull
    public final TextView processingTimeHeading;
    /**
     * Declared as a ConstraintLayout, so bind's cast requires the view with this id to be one, and
     * only ConstraintLayout members are reachable through it.
     */
    @NonNull
    public final ConstraintLayout progressBar;
    @NonNull
    public final TextView publicProfilesLink;
    @NonNull
    public final CheckBox requestDeleteAccountCheckBox;
    @NonNull
    public final TextView requestDeleteAccountHeader;
    /**
     * Private; callers reach the root through getRoot, which returns it already typed as
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout secondCheckBoxGroup;
    @NonNull
    public final LinearLayout thirdCheckBoxGroup;
    @NonNull
    public final TextView title;
    /**
     * Not a view but a nested binding built by CustomToolbarBinding.bind from the view with id
     * toolbar, so toolbar content is reached through that binding's members.
     */
    @NonNull
    public final CustomToolbarBinding toolbar;

    /**
     * Private, so instances come only from bind; it stores its arguments without checks, and bind
     * passes them in field order with the root first.
     */
    private FragmentDeleteAccountBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox accountCredentialsCheckBox, @NonNull TextView accountCredentialsHeader, @NonNull TextView additionalInfo, @NonNull TextView bulletedTextView, @NonNull TextView cancelAgreementLink, @NonNull ConstraintLayout deleteAccountButtonHolder, @NonNull SecondaryColorButton deleteAccountCredentials, @NonNull LinearLayout firstCheckBoxGroup, @NonNull LinearLayout fourthCheckBoxGroup, @NonNull InlineNotification infoBox, @NonNull CheckBox informationToBeRemovedCheckBox, @NonNull TextView informationToBeRemovedHeading, @NonNull PrimaryButton keepMyAccountButton, @NonNull TextView privacyPolicyLink, @NonNull CheckBox processingTimeCheckBox, @NonNull TextView processingTimeHeading, @NonNull ConstraintLayout progressBar, @NonNull TextView publicProfilesLink, @NonNull CheckBox requestDeleteAccountCheckBox, @NonNull TextView requestDeleteAccountHeader, @NonNull LinearLayout secondCheckBoxGroup, @NonNull LinearLayout thirdCheckBoxGroup, @NonNull TextView title, @NonNull CustomToolbarBinding toolbar) {
        this.rootView = rootView;
        this.accountCredentialsCheckBox = accountCredentialsCheckBox;
        this.accountCredentialsHeader = accountCredentialsHeader;
        this.additionalInfo = additionalInfo;
        this.bulletedTextView = bulletedTextView;
        this.cancelAgreementLink = cancelAgreementLink;
        this.deleteAccountButtonHolder = deleteAccountButtonHolder;
        this.deleteAccountCredentials = deleteAccountCredentials;
        this.firstCheckBoxGroup = firstCheckBoxGroup;
        this.fourthCheckBoxGroup = fourthCheckBoxGroup;
        this.infoBox = infoBox;
        this.informationToBeRemovedCheckBox = informationToBeRemovedCheckBox;
        this.informationToBeRemovedHeading = informationToBeRemovedHeading;
        this.keepMyAccountButton = keepMyAccountButton;
        this.privacyPolicyLink = privacyPolicyLink;
        this.processingTimeCheckBox = processingTimeCheckBox;
        this.processingTimeHeading = processingTimeHeading;
        this.progressBar = progressBar;
        this.publicProfilesLink = publicProfilesLink;
        this.requestDeleteAccountCheckBox = requestDeleteAccountCheckBox;
        this.requestDeleteAccountHeader = requestDeleteAccountHeader;
        this.secondCheckBoxGroup = secondCheckBoxGroup;
        this.thirdCheckBoxGroup = thirdCheckBoxGroup;
        this.title = title;
        this.toolbar = toolbar;
    }

    /**
     * Precondition: view must be a ConstraintLayout whose descendants carry all these ids with the
     * classes cast to below. A wrong root class, or a view of another class under one of the ids,
     * fails with ClassCastException rather than with the missing-view message.
     */
    @NonNull
    public static FragmentDeleteAccountBinding bind(@NonNull View view) {
        // id is reassigned just before each lookup so that, when one returns null, it still holds
        // the id that failed, and the throw at the end can name it.
        int id = R.id.accountCredentialsCheckBox;
        // ViewBindings.findChildViewById searches the root's descendants for the id and yields
        // null instead of throwing when none has it; a found view of another class throws
        // ClassCastException at this cast.
        CheckBox accountCredentialsCheckBox = (CheckBox) ViewBindings.findChildViewById(view, id);
        // Each null check guards the next lookup, and the first null falls through every enclosing
        // block to the throw, skipping all later lookups. For example, if the layout lacked
        // infoBox, the nine lookups before it succeed, the tenth returns null and id is left at
        // R.id.infoBox.
        if (accountCredentialsCheckBox != null) {
            id = R.id.accountCredentialsHeader;
            TextView accountCredentialsHeader = (TextView) ViewBindings.findChildViewById(view, id);
            if (accountCredentialsHeader != null) {
                id = R.id.additionalInfo;
                TextView additionalInfo = (TextView) ViewBindings.findChildViewById(view, id);
                if (additionalInfo != null) {
                    id = R.id.bulletedTextView;
                    TextView bulletedTextView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (bulletedTextView != null) {
                        id = R.id.cancelAgreementLink;
                        TextView cancelAgreementLink = (TextView) ViewBindings.findChildViewById(view, id);
                        if (cancelAgreementLink != null) {
                            id = R.id.deleteAccountButtonHolder;
                            ConstraintLayout deleteAccountButtonHolder = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                            if (deleteAccountButtonHolder != null) {
                                id = R.id.deleteAccountCredentials;
                                SecondaryColorButton deleteAccountCredentials = (SecondaryColorButton) ViewBindings.findChildViewById(view, id);
                                if (deleteAccountCredentials != null) {
                                    id = R.id.firstCheckBoxGroup;
                                    LinearLayout firstCheckBoxGroup = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (firstCheckBoxGroup != null) {
                                        // Lookups run in the order written here, not in layout
                                        // order, so when several views are absent the one reported
                                        // is the first missing one in this sequence.
                                        id = R.id.fourthCheckBoxGroup;
                                        LinearLayout fourthCheckBoxGroup = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                        if (fourthCheckBoxGroup != null) {
                                            id = R.id.infoBox;
                                            InlineNotification infoBox = (InlineNotification) ViewBindings.findChildViewById(view, id);
                                            if (infoBox != null) {
                                                id = R.id.informationToBeRemovedCheckBox;
                                                CheckBox informationToBeRemovedCheckBox = (CheckBox) ViewBindings.findChildViewById(view, id);
                                                if (informationToBeRemovedCheckBox != null) {
                                                    id = R.id.informationToBeRemovedHeading;
                                                    TextView informationToBeRemovedHeading = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (informationToBeRemovedHeading != null) {
                                                        id = R.id.keepMyAccountButton;
                                                        PrimaryButton keepMyAccountButton = (PrimaryButton) ViewBindings.findChildViewById(view, id);
                                                        if (keepMyAccountButton != null) {
                                                            id = R.id.privacyPolicyLink;
                                                            TextView privacyPolicyLink = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (privacyPolicyLink != null) {
                                                                id = R.id.processingTimeCheckBox;
                                                                CheckBox processingTimeCheckBox = (CheckBox) ViewBindings.findChildViewById(view, id);
                                                                if (processingTimeCheckBox != null) {
                                                                    id = R.id.processingTimeHeading;
                                                                    TextView processingTimeHeading = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (processingTimeHeading != null) {
                                                                        id = R.id.progressBar;
                                                                        ConstraintLayout progressBar = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                        if (progressBar != null) {
                                                                            id = R.id.publicProfilesLink;
                                                                            TextView publicProfilesLink = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (publicProfilesLink != null) {
                                                                                id = R.id.requestDeleteAccountCheckBox;
                                                                                CheckBox requestDeleteAccountCheckBox = (CheckBox) ViewBindings.findChildViewById(view, id);
                                                                                if (requestDeleteAccountCheckBox != null) {
                                                                                    id = R.id.requestDeleteAccountHeader;
                                                                                    TextView requestDeleteAccountHeader = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (requestDeleteAccountHeader != null) {
                                                                                        id = R.id.secondCheckBoxGroup;
                                                                                        LinearLayout secondCheckBoxGroup = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                        if (secondCheckBoxGroup != null) {
                                                                                            id = R.id.thirdCheckBoxGroup;
                                                                                            LinearLayout thirdCheckBoxGroup = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                            if (thirdCheckBoxGroup != null) {
                                                                                                id = R.id.title;
                                                                                                TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (title != null) {
                                                                                                    id = R.id.toolbar;
                                                                                                    // Unlike the other lookups this result is not cast,
                                                                                                    // because it is only passed to
                                                                                                    // CustomToolbarBinding.bind below.
                                                                                                    View toolbarView = ViewBindings.findChildViewById(view, id);
                                                                                                    if (toolbarView != null) {
                                                                                                        // Runs only after all twenty-four lookups succeeded.
                                                                                                        // The root is cast to ConstraintLayout only here, so
                                                                                                        // a root of another class throws ClassCastException
                                                                                                        // even when every child was found.
                                                                                                        // CustomToolbarBinding.bind runs last, on the
                                                                                                        // toolbar view, and anything it throws propagates
                                                                                                        // out of this bind.
                                                                                                        return new FragmentDeleteAccountBinding((ConstraintLayout) view, accountCredentialsCheckBox, accountCredentialsHeader, additionalInfo, bulletedTextView, cancelAgreementLink, deleteAccountButtonHolder, deleteAccountCredentials, firstCheckBoxGroup, fourthCheckBoxGroup, infoBox, informationToBeRemovedCheckBox, informationToBeRemovedHeading, keepMyAccountButton, privacyPolicyLink, processingTimeCheckBox, processingTimeHeading, progressBar, publicProfilesLink, requestDeleteAccountCheckBox, requestDeleteAccountHeader, secondCheckBoxGroup, thirdCheckBoxGroup, title, CustomToolbarBinding.bind(toolbarView));
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the id left by the
        // failed lookup into its full resource name, so the infoBox case above yields "Missing
        // required view with ID: " followed by the resource name of R.id.infoBox.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent, so the layout_ attributes on the XML root are not turned into
     * layout params; a caller adding the root to a container later must supply them.
     */
    @NonNull
    public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates the layout against viewGroup, optionally adds the root to it, then binds. If
     * attachToParent is true, viewGroup must be non-null, or the addView call throws
     * NullPointerException.
     */
    @NonNull
    public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false, even when attachToParent is true. Passing viewGroup still
        // lets the inflater build layout params for the root from that parent, and inflate then
        // returns the layout's own root rather than the parent, which is the view bind needs.
        View inflate = layoutInflater.inflate(R.layout.fragment_delete_account, viewGroup, false);
        if (attachToParent) {
            // addView happens before bind, so if a required view is missing the exception is
            // thrown after the root is already in the parent.
            viewGroup.addView(inflate);
        }
        // The root is bound whether or not it was attached, so both overloads return a binding
        // over the same root.
        return bind(inflate);
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, the class bind cast the root to.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the very instance bind received, the top of the bound tree.
        return this.rootView;
    }
}
