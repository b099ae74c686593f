/*
 * Wraps the status catch prompt list item layout and gives typed access to its views. Both inflate
 * methods build R.layout.status_catch_prompt_lead_list_item and hand its root to bind, which finds
 * each required child by ID and stores it in a final field. bind can also wrap a root inflated
 * elsewhere. A missing child, or a root that is not a ConstraintLayout, makes bind throw instead
 * of returning a partial binding.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class StatusCatchPromptLeadListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout statusCatchPromptItemContainer;

  @NonNull
  public final TextView statusCatchPromptItemDateTextView;

  @NonNull
  public final TextView statusCatchPromptItemNameTextView;

  @NonNull
  public final Button statusCatchPromptItemStatusButton;

  @NonNull
  public final ImageView statusCatchPromptItemStatusImageView;

  @NonNull
  public final TextView statusCatchPromptItemStatusTextView;

  /**
   * Holds the binding of the included divider layout, not the raw view, so the divider's own
   * children are reached through it.
   */
  @NonNull
  public final IncludeFullBleedDividerBinding statusCatchPromptItemStatusTextViewBottomDivider;

  @NonNull
  public final TextView statusCatchPromptItemTaskTextView;

  private StatusCatchPromptLeadListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout statusCatchPromptItemContainer,
      @NonNull TextView statusCatchPromptItemDateTextView,
      @NonNull TextView statusCatchPromptItemNameTextView,
      @NonNull Button statusCatchPromptItemStatusButton,
      @NonNull ImageView statusCatchPromptItemStatusImageView,
      @NonNull TextView statusCatchPromptItemStatusTextView,
      @NonNull IncludeFullBleedDividerBinding statusCatchPromptItemStatusTextViewBottomDivider,
      @NonNull TextView statusCatchPromptItemTaskTextView) {
    this.rootView = rootView;
    this.statusCatchPromptItemContainer = statusCatchPromptItemContainer;
    this.statusCatchPromptItemDateTextView = statusCatchPromptItemDateTextView;
    this.statusCatchPromptItemNameTextView = statusCatchPromptItemNameTextView;
    this.statusCatchPromptItemStatusButton = statusCatchPromptItemStatusButton;
    this.statusCatchPromptItemStatusImageView = statusCatchPromptItemStatusImageView;
    this.statusCatchPromptItemStatusTextView = statusCatchPromptItemStatusTextView;
    this.statusCatchPromptItemStatusTextViewBottomDivider = statusCatchPromptItemStatusTextViewBottomDivider;
    this.statusCatchPromptItemTaskTextView = statusCatchPromptItemTaskTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusCatchPromptLeadListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root gets
    // none at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusCatchPromptLeadListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params suit that parent type. attachToRoot is
    // false here, so the inflater returns the item root rather than the parent.
    View root = inflater.inflate(R.layout.status_catch_prompt_lead_list_item, parent, false);
    if (attachToParent) {
      // Attaching happens here instead of in the inflater. With attachToParent true and a null
      // parent, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusCatchPromptLeadListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id before it searches, so a break leaves id naming the first
    // missing view in this order. For example, if the date and name views exist but the status
    // button does not, id holds R.id.statusCatchPromptItemStatusButton when the exception is
    // built.
    missingId: {
      // The container is the root itself, so it is taken by cast and not searched among the
      // children. A root of another type throws ClassCastException here.
      ConstraintLayout statusCatchPromptItemContainer = (ConstraintLayout) rootView;

      id = R.id.statusCatchPromptItemDateTextView;
      TextView statusCatchPromptItemDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusCatchPromptItemDateTextView == null) {
        break missingId;
      }

      id = R.id.statusCatchPromptItemNameTextView;
      TextView statusCatchPromptItemNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusCatchPromptItemNameTextView == null) {
        break missingId;
      }

      id = R.id.statusCatchPromptItemStatusButton;
      Button statusCatchPromptItemStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (statusCatchPromptItemStatusButton == null) {
        break missingId;
      }

      id = R.id.statusCatchPromptItemStatusImageView;
      ImageView statusCatchPromptItemStatusImageView = ViewBindings.findChildViewById(rootView, id);
      if (statusCatchPromptItemStatusImageView == null) {
        break missingId;
      }

      id = R.id.statusCatchPromptItemStatusTextView;
      TextView statusCatchPromptItemStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusCatchPromptItemStatusTextView == null) {
        break missingId;
      }

      id = R.id.statusCatchPromptItemStatusTextViewBottomDivider;
      // The included divider is first found as a plain View, so its absence is reported like any
      // other missing ID. Only then is it wrapped, and that inner bind can throw for the divider
      // layout's own children.
      View statusCatchPromptItemStatusTextViewBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (statusCatchPromptItemStatusTextViewBottomDivider == null) {
        break missingId;
      }
      IncludeFullBleedDividerBinding binding_statusCatchPromptItemStatusTextViewBottomDivider = IncludeFullBleedDividerBinding.bind(statusCatchPromptItemStatusTextViewBottomDivider);

      id = R.id.statusCatchPromptItemTaskTextView;
      TextView statusCatchPromptItemTaskTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusCatchPromptItemTaskTextView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as the container field, so both fields hold the
      // same ConstraintLayout.
      return new StatusCatchPromptLeadListItemBinding((ConstraintLayout) rootView,
          statusCatchPromptItemContainer, statusCatchPromptItemDateTextView,
          statusCatchPromptItemNameTextView, statusCatchPromptItemStatusButton,
          statusCatchPromptItemStatusImageView, statusCatchPromptItemStatusTextView,
          binding_statusCatchPromptItemStatusTextViewBottomDivider,
          statusCatchPromptItemTaskTextView);
    }
    // This is reached only through a break. It turns the numeric ID into its resource name, so the
    // message names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
