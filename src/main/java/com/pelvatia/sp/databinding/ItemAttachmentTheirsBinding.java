/*
 * Gives typed access to an attachment row of the item_attachment_theirs layout: an initials label,
 * a time label, an image and a document name. inflate creates the layout, and bind looks up the
 * four views under its root in that order. bind returns a binding only when every one is found.
 */
package com.pelvatia.sp.databinding;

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

import com.pelvatia.sp.R;

public final class ItemAttachmentTheirsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Present only in this layout; the other three fields share their IDs with
   * ItemAttachmentMineBinding.
   */
  @NonNull
  public final TextView initials;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView docName;

  private ItemAttachmentTheirsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView initials, @NonNull TextView time, @NonNull ImageView image, @NonNull TextView docName) {
    this.rootView = rootView;
    this.initials = initials;
    this.time = time;
    this.image = image;
    this.docName = docName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachmentTheirsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttachmentTheirsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only; adding is done by addView below.
    View root = inflater.inflate(R.layout.item_attachment_theirs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachmentTheirsBinding bind(@NonNull View rootView) {
    int id;
    // initials is checked first, so a layout missing both initials and time is reported as missing
    // initials.
    missingId: {
      id = R.id.initials;
      TextView initials = ViewBindings.findChildViewById(rootView, id);
      if (initials == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.doc_name;
      TextView docName = ViewBindings.findChildViewById(rootView, id);
      if (docName == null) {
        break missingId;
      }

      // All four views were found; the root is cast to ConstraintLayout, so the layout's root
      // element must be one.
      return new ItemAttachmentTheirsBinding((ConstraintLayout) rootView, initials, time, image, docName);
    }
    // The thrown NullPointerException carries the resource name of id, not the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
