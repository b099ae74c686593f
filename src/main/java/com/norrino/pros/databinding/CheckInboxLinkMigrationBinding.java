/*
 * Binds the views of the fragment_check_inbox_link_migration layout to typed fields. inflate
 * builds the view tree from the layout and hands its root to bind, which looks up each required
 * child by id and then calls the private constructor. A nested CustomToolbarBinding is built from
 * the toolbar child. The first child not found stops binding with a NullPointerException naming
 * its resource, so no partial binding is returned.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class CheckInboxLinkMigrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView callSupportTextview;

  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final TextView emailBodyTextview;

  @NonNull
  public final TextView emailDescriptionTextview;

  @NonNull
  public final TextView needHelpTextview;

  @NonNull
  public final TextView title;

  /**
   * Holds a nested binding built from the child with id toolbar, not the view itself.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  private CheckInboxLinkMigrationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView callSupportTextview, @NonNull ImageView checkmark,
      @NonNull TextView emailBodyTextview, @NonNull TextView emailDescriptionTextview,
      @NonNull TextView needHelpTextview, @NonNull TextView title,
      @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.callSupportTextview = callSupportTextview;
    this.checkmark = checkmark;
    this.emailBodyTextview = emailBodyTextview;
    this.emailDescriptionTextview = emailDescriptionTextview;
    this.needHelpTextview = needHelpTextview;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckInboxLinkMigrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckInboxLinkMigrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without adding
    // the view; attaching happens separately below, so when attachToParent is true parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_check_inbox_link_migration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckInboxLinkMigrationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    // The lookups run in a fixed order, so when several children are missing the one reported is
    // the first in this sequence; id always holds the id of the view just searched.
    missingId: {
      id = R.id.call_support_textview;
      TextView callSupportTextview = ViewBindings.findChildViewById(rootView, id);
      if (callSupportTextview == null) {
        break missingId;
      }

      id = R.id.checkmark;
      ImageView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.email_body_textview;
      TextView emailBodyTextview = ViewBindings.findChildViewById(rootView, id);
      if (emailBodyTextview == null) {
        break missingId;
      }

      id = R.id.email_description_textview;
      TextView emailDescriptionTextview = ViewBindings.findChildViewById(rootView, id);
      if (emailDescriptionTextview == null) {
        break missingId;
      }

      id = R.id.need_help_textview;
      TextView needHelpTextview = ViewBindings.findChildViewById(rootView, id);
      if (needHelpTextview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any failure raised by CustomToolbarBinding.bind surfaces from this call, before this
      // binding is constructed.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      return new CheckInboxLinkMigrationBinding((LinearLayout) rootView, callSupportTextview,
          checkmark, emailBodyTextview, emailDescriptionTextview, needHelpTextview, title,
          binding_toolbar);
    }
    // getResourceName turns the numeric id of the failed lookup into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
