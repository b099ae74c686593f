/*
 * Binds the fragment_ratings_and_reviews_open_review layout, a LinearLayout root, to typed fields
 * for its text views, containers, three dividers, a progress indicator and four nested bindings.
 * inflate builds the tree from the layout and passes the root to bind. bind looks up each child by
 * id in a fixed order, builds each nested binding right after its include view is found, and calls
 * the private constructor only when all sixteen children are found. The first child not found
 * stops binding with a NullPointerException naming its resource.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.AngiCircularProgressIndicator;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class RatingsAndReviewsOpenReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The dividers are typed as plain View, so any view class under these ids is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * emailInputLayout and textInputLayout are separate instances of the same binding class, each
   * built from its own include root, so identical ids inside the two includes stay apart.
   */
  @NonNull
  public final EditFieldWithButtonBinding emailInputLayout;

  @NonNull
  public final TextView emailPreview;

  @NonNull
  public final LinearLayout emailRequestContainer;

  @NonNull
  public final TextView emailRequestTitle;

  /**
   * A component library progress indicator; the view under loadingSpinner must be that class or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AngiCircularProgressIndicator loadingSpinner;

  @NonNull
  public final TextView openReviewImportContacts;

  @NonNull
  public final TextView openReviewSubTitle;

  @NonNull
  public final TextView openReviewTitle;

  @NonNull
  public final ViewReviewsSharableLinkBinding sharableLinkView;

  @NonNull
  public final EditFieldWithButtonBinding textInputLayout;

  @NonNull
  public final LinearLayout textRequestContainer;

  @NonNull
  public final TextView textRequestTitle;

  @NonNull
  public final CustomToolbarBinding toolbar;

  private RatingsAndReviewsOpenReviewBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull View divider1, @NonNull View divider2,
      @NonNull EditFieldWithButtonBinding emailInputLayout, @NonNull TextView emailPreview,
      @NonNull LinearLayout emailRequestContainer, @NonNull TextView emailRequestTitle,
      @NonNull AngiCircularProgressIndicator loadingSpinner,
      @NonNull TextView openReviewImportContacts, @NonNull TextView openReviewSubTitle,
      @NonNull TextView openReviewTitle, @NonNull ViewReviewsSharableLinkBinding sharableLinkView,
      @NonNull EditFieldWithButtonBinding textInputLayout,
      @NonNull LinearLayout textRequestContainer, @NonNull TextView textRequestTitle,
      @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.emailInputLayout = emailInputLayout;
    this.emailPreview = emailPreview;
    this.emailRequestContainer = emailRequestContainer;
    this.emailRequestTitle = emailRequestTitle;
    this.loadingSpinner = loadingSpinner;
    this.openReviewImportContacts = openReviewImportContacts;
    this.openReviewSubTitle = openReviewSubTitle;
    this.openReviewTitle = openReviewTitle;
    this.sharableLinkView = sharableLinkView;
    this.textInputLayout = textInputLayout;
    this.textRequestContainer = textRequestContainer;
    this.textRequestTitle = textRequestTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingsAndReviewsOpenReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingsAndReviewsOpenReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attachToParent true requires a non-null parent, since
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_ratings_and_reviews_open_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingsAndReviewsOpenReviewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.email_input_layout;
      // Found as a plain View and wrapped in a binding right away; the nested bind runs before any
      // later id is checked, so an error inside it takes precedence over a missing child further
      // down.
      View emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }
      EditFieldWithButtonBinding binding_emailInputLayout = EditFieldWithButtonBinding.bind(emailInputLayout);

      id = R.id.email_preview;
      TextView emailPreview = ViewBindings.findChildViewById(rootView, id);
      if (emailPreview == null) {
        break missingId;
      }

      id = R.id.email_request_container;
      LinearLayout emailRequestContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailRequestContainer == null) {
        break missingId;
      }

      id = R.id.email_request_title;
      TextView emailRequestTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailRequestTitle == null) {
        break missingId;
      }

      // Example: if loadingSpinner and text_request_title are both missing, the search breaks at
      // loadingSpinner, the eighth lookup, and the exception names only that id.
      id = R.id.loadingSpinner;
      AngiCircularProgressIndicator loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.open_review_import_contacts;
      TextView openReviewImportContacts = ViewBindings.findChildViewById(rootView, id);
      if (openReviewImportContacts == null) {
        break missingId;
      }

      id = R.id.open_review_sub_title;
      TextView openReviewSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (openReviewSubTitle == null) {
        break missingId;
      }

      id = R.id.open_review_title;
      TextView openReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (openReviewTitle == null) {
        break missingId;
      }

      id = R.id.sharable_link_view;
      View sharableLinkView = ViewBindings.findChildViewById(rootView, id);
      if (sharableLinkView == null) {
        break missingId;
      }
      // Any failure raised by ViewReviewsSharableLinkBinding.bind surfaces from this call, before
      // text_input_layout is searched.
      ViewReviewsSharableLinkBinding binding_sharableLinkView = ViewReviewsSharableLinkBinding.bind(sharableLinkView);

      id = R.id.text_input_layout;
      View textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }
      EditFieldWithButtonBinding binding_textInputLayout = EditFieldWithButtonBinding.bind(textInputLayout);

      id = R.id.text_request_container;
      LinearLayout textRequestContainer = ViewBindings.findChildViewById(rootView, id);
      if (textRequestContainer == null) {
        break missingId;
      }

      id = R.id.text_request_title;
      TextView textRequestTitle = ViewBindings.findChildViewById(rootView, id);
      if (textRequestTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is last in the sequence, so it is bound only after every other child here has
      // been found.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      // The root is cast to LinearLayout without a check; another root class throws
      // ClassCastException here, after all lookups have passed.
      return new RatingsAndReviewsOpenReviewBinding((LinearLayout) rootView, divider, divider1,
          divider2, binding_emailInputLayout, emailPreview, emailRequestContainer, emailRequestTitle,
          loadingSpinner, openReviewImportContacts, openReviewSubTitle, openReviewTitle,
          binding_sharableLinkView, binding_textInputLayout, textRequestContainer, textRequestTitle,
          binding_toolbar);
    }
    // id still holds the id of the failed lookup, because each break happens right after its
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
