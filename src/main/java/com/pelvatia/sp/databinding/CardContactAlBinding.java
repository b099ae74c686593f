/*
 * Binds a contact card layout whose views are inflated directly into a container the caller
 * supplies, rather than under a root of their own. inflate requires that container, attaches the
 * layout to it, and then binds against the container, so getRoot returns the parent passed in.
 * bind looks up two ImageViews, a name TextView, a Guideline and two more TextViews by ID, and
 * throws on the first one that is absent.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

import java.util.Objects;

public final class CardContactAlBinding implements ViewBinding {
  /**
   * Typed as a plain View with no cast: whatever bind receives becomes the root, so any view type
   * works as long as all six IDs are found below it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView csmChevron;

  @NonNull
  public final ImageView csmIcon;

  @NonNull
  public final TextView csmName;

  /**
   * A ConstraintLayout Guideline is bound like any other child, so the layout must declare one
   * with this ID even though it draws nothing.
   */
  @NonNull
  public final Guideline halfHorizGuideline;

  @NonNull
  public final TextView homeCsmSubheaderText;

  @NonNull
  public final TextView homeCsmUnreadCount;

  private CardContactAlBinding(@NonNull View rootView, @NonNull ImageView csmChevron,
      @NonNull ImageView csmIcon, @NonNull TextView csmName, @NonNull Guideline halfHorizGuideline,
      @NonNull TextView homeCsmSubheaderText, @NonNull TextView homeCsmUnreadCount) {
    this.rootView = rootView;
    this.csmChevron = csmChevron;
    this.csmIcon = csmIcon;
    this.csmName = csmName;
    this.halfHorizGuideline = halfHorizGuideline;
    this.homeCsmSubheaderText = homeCsmSubheaderText;
    this.homeCsmUnreadCount = homeCsmUnreadCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent; a container is mandatory here.
   */
  @NonNull
  public static CardContactAlBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with a NullPointerException whose message is "parent" before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, so they become its children.
    inflater.inflate(R.layout.card_contact_al, parent);
    // Binding against parent means the lookups search all of the parent's descendants, and the
    // returned binding's root is the container itself.
    return bind(parent);
  }

  @NonNull
  public static CardContactAlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.csm_chevron;
      ImageView csmChevron = ViewBindings.findChildViewById(rootView, id);
      if (csmChevron == null) {
        break missingId;
      }

      id = R.id.csm_icon;
      ImageView csmIcon = ViewBindings.findChildViewById(rootView, id);
      if (csmIcon == null) {
        break missingId;
      }

      id = R.id.csm_name;
      TextView csmName = ViewBindings.findChildViewById(rootView, id);
      if (csmName == null) {
        break missingId;
      }

      id = R.id.half_horiz_guideline;
      Guideline halfHorizGuideline = ViewBindings.findChildViewById(rootView, id);
      if (halfHorizGuideline == null) {
        break missingId;
      }

      id = R.id.home_csm_subheader_text;
      TextView homeCsmSubheaderText = ViewBindings.findChildViewById(rootView, id);
      if (homeCsmSubheaderText == null) {
        break missingId;
      }

      // If every view but the unread count is found, id ends as home_csm_unread_count and that
      // name is the one reported.
      id = R.id.home_csm_unread_count;
      TextView homeCsmUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (homeCsmUnreadCount == null) {
        break missingId;
      }

      return new CardContactAlBinding(rootView, csmChevron, csmIcon, csmName, halfHorizGuideline,
          homeCsmSubheaderText, homeCsmUnreadCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
