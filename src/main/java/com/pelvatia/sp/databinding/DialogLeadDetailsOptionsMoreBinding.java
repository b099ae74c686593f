/*
 * Gives typed access to the close image and four text rows of the dialog_lead_details_options_more
 * layout. The views are hosted in a parent the caller supplies rather than under a root of their
 * own. inflate adds the layout's views to that parent and binds against it, so getRoot returns the
 * parent. bind alone works on any view under which all five IDs can be found. Every view is
 * required, including both the archive and unarchive rows, and the first absent ID in lookup order
 * is the one reported.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

import java.util.Objects;

/**
 * Binding for dialog_lead_details_options_more: one field per view with an ID, set once by bind.
 */
public final class DialogLeadDetailsOptionsMoreBinding implements ViewBinding {
  /**
   * Holds the parent or the view given to bind, kept as a plain View because no cast is applied to
   * it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView leadDetailsOptionsCloseBtn;

  @NonNull
  public final TextView leadDetailsOptionsEmail;

  @NonNull
  public final TextView leadDetailsOptionsMarkUnread;

  @NonNull
  public final TextView leadDetailsOptionsArchive;

  @NonNull
  public final TextView leadDetailsOptionsUnarchive;

  private DialogLeadDetailsOptionsMoreBinding(@NonNull View rootView, @NonNull ImageView leadDetailsOptionsCloseBtn, @NonNull TextView leadDetailsOptionsEmail, @NonNull TextView leadDetailsOptionsMarkUnread, @NonNull TextView leadDetailsOptionsArchive, @NonNull TextView leadDetailsOptionsUnarchive) {
    this.rootView = rootView;
    this.leadDetailsOptionsCloseBtn = leadDetailsOptionsCloseBtn;
    this.leadDetailsOptionsEmail = leadDetailsOptionsEmail;
    this.leadDetailsOptionsMarkUnread = leadDetailsOptionsMarkUnread;
    this.leadDetailsOptionsArchive = leadDetailsOptionsArchive;
    this.leadDetailsOptionsUnarchive = leadDetailsOptionsUnarchive;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLeadDetailsOptionsMoreBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a NullPointerException whose message is "parent", before anything
    // is inflated.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, this inflate overload attaches the layout's views to it. The
    // returned view is ignored because bind works on parent.
    inflater.inflate(R.layout.dialog_lead_details_options_more, parent);
    // Lookups run over all of parent's children, so views added to parent earlier are searched
    // too.
    return bind(parent);
  }

  @NonNull
  public static DialogLeadDetailsOptionsMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Trace: if the close image and email row exist but mark_unread is missing, the break leaves
      // id at lead_details_options_mark_unread, and the archive rows are never looked up.
      id = R.id.lead_details_options_close_btn;
      ImageView leadDetailsOptionsCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (leadDetailsOptionsCloseBtn == null) {
        break missingId;
      }

      id = R.id.lead_details_options_email;
      TextView leadDetailsOptionsEmail = ViewBindings.findChildViewById(rootView, id);
      if (leadDetailsOptionsEmail == null) {
        break missingId;
      }

      id = R.id.lead_details_options_mark_unread;
      TextView leadDetailsOptionsMarkUnread = ViewBindings.findChildViewById(rootView, id);
      if (leadDetailsOptionsMarkUnread == null) {
        break missingId;
      }

      id = R.id.lead_details_options_archive;
      TextView leadDetailsOptionsArchive = ViewBindings.findChildViewById(rootView, id);
      if (leadDetailsOptionsArchive == null) {
        break missingId;
      }

      id = R.id.lead_details_options_unarchive;
      TextView leadDetailsOptionsUnarchive = ViewBindings.findChildViewById(rootView, id);
      if (leadDetailsOptionsUnarchive == null) {
        break missingId;
      }

      // No cast is made here, so any View passes as the root once all five IDs were found.
      return new DialogLeadDetailsOptionsMoreBinding(rootView, leadDetailsOptionsCloseBtn, leadDetailsOptionsEmail, leadDetailsOptionsMarkUnread, leadDetailsOptionsArchive, leadDetailsOptionsUnarchive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
