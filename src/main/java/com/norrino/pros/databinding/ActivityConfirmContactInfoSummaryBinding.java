/*
 * Maps the activity_confirm_contact_info_summary layout onto an object whose final fields give
 * typed access to its header, close control, RecyclerView, divider and confirm and update buttons.
 * The inflate overloads create the tree and pass its root to bind. bind looks up each child by ID
 * in a fixed order and throws on the first one absent, so a returned binding never has a null
 * field. Here the root is a RelativeLayout, and swipeRefreshLayout refers to that same root.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ActivityConfirmContactInfoSummaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final FrameLayout closeButtonContainer;

  @NonNull
  public final ImageView closeButtonImageView;

  @NonNull
  public final Button confirmButton;

  /**
   * Typed only as View, so any widget class under R.id.divider satisfies the binding.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Alias of rootView; bind assigns the same cast root to both.
   */
  @NonNull
  public final RelativeLayout swipeRefreshLayout;

  @NonNull
  public final Button updateButton;

  private ActivityConfirmContactInfoSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull FrameLayout closeButtonContainer,
      @NonNull ImageView closeButtonImageView, @NonNull Button confirmButton, @NonNull View divider,
      @NonNull RelativeLayout headerContainer, @NonNull TextView headerTextView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout swipeRefreshLayout,
      @NonNull Button updateButton) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.closeButtonContainer = closeButtonContainer;
    this.closeButtonImageView = closeButtonImageView;
    this.confirmButton = confirmButton;
    this.divider = divider;
    this.headerContainer = headerContainer;
    this.headerTextView = headerTextView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmContactInfoSummaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form that leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmContactInfoSummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. With attachToParent=true the parent must be non-null, or
    // parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_confirm_contact_info_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmContactInfoSummaryBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    // Lookups run buttonContainer, closeButtonContainer, closeButtonImageView, confirmButton,
    // divider, headerContainer, headerTextView, recyclerView, then updateButton. id is overwritten
    // before each one, so a break leaves it on the first one not found.
    missingId: {
      id = R.id.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.closeButtonContainer;
      FrameLayout closeButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonContainer == null) {
        break missingId;
      }

      id = R.id.closeButtonImageView;
      ImageView closeButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonImageView == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast runs before the updateButton lookup. If the root is not a RelativeLayout,
      // this throws ClassCastException even when updateButton is also missing, and the missing-ID
      // message is never reached.
      RelativeLayout swipeRefreshLayout = (RelativeLayout) rootView;

      id = R.id.updateButton;
      Button updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // This second cast of the root cannot fail, because the same cast already succeeded above.
      return new ActivityConfirmContactInfoSummaryBinding((RelativeLayout) rootView, buttonContainer,
          closeButtonContainer, closeButtonImageView, confirmButton, divider, headerContainer,
          headerTextView, recyclerView, swipeRefreshLayout, updateButton);
    }
    // Resolves the failing ID to a name such as com.norrino.pros:id/updateButton for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
