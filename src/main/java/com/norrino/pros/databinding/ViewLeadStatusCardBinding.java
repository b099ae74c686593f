/*
 * Binds the view_lead_status_card layout, a CardView root with ten required children: images, a
 * status TextView, two Buttons, a FrameLayout and four LinearLayouts. The two inflate overloads
 * create the tree and then delegate to bind, the single place where instances are built. bind
 * resolves every child by id in a fixed order and throws on the first missing one, so callers
 * never see a partly filled binding. Each field is final and refers to a view inside the tree
 * whose root getRoot returns.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ViewLeadStatusCardBinding implements ViewBinding {
  /**
   * Private so the root is reached through getRoot, typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView leadStatusCardArrow;

  @NonNull
  public final FrameLayout leadStatusCardBlockInteraction;

  @NonNull
  public final Button leadStatusCardCancel;

  @NonNull
  public final ImageView leadStatusCardCurrentStatusIcon;

  @NonNull
  public final TextView leadStatusCardCurrentStatusText;

  @NonNull
  public final LinearLayout leadStatusCardError;

  @NonNull
  public final LinearLayout leadStatusCardExpandCollapse;

  @NonNull
  public final Button leadStatusCardRetry;

  @NonNull
  public final LinearLayout leadStatusCardSelectedRow;

  @NonNull
  public final LinearLayout leadStatusCardUpdating;

  /**
   * Private constructor taking all ten children in bind's lookup order; only bind creates
   * instances, once every lookup is non-null.
   */
  private ViewLeadStatusCardBinding(@NonNull CardView rootView, @NonNull ImageView leadStatusCardArrow,
      @NonNull FrameLayout leadStatusCardBlockInteraction, @NonNull Button leadStatusCardCancel,
      @NonNull ImageView leadStatusCardCurrentStatusIcon, @NonNull TextView leadStatusCardCurrentStatusText,
      @NonNull LinearLayout leadStatusCardError, @NonNull LinearLayout leadStatusCardExpandCollapse,
      @NonNull Button leadStatusCardRetry, @NonNull LinearLayout leadStatusCardSelectedRow,
      @NonNull LinearLayout leadStatusCardUpdating) {
    this.rootView = rootView;
    this.leadStatusCardArrow = leadStatusCardArrow;
    this.leadStatusCardBlockInteraction = leadStatusCardBlockInteraction;
    this.leadStatusCardCancel = leadStatusCardCancel;
    this.leadStatusCardCurrentStatusIcon = leadStatusCardCurrentStatusIcon;
    this.leadStatusCardCurrentStatusText = leadStatusCardCurrentStatusText;
    this.leadStatusCardError = leadStatusCardError;
    this.leadStatusCardExpandCollapse = leadStatusCardExpandCollapse;
    this.leadStatusCardRetry = leadStatusCardRetry;
    this.leadStatusCardSelectedRow = leadStatusCardSelectedRow;
    this.leadStatusCardUpdating = leadStatusCardUpdating;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLeadStatusCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLeadStatusCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // inflate is told never to attach, so it returns the card's own root; the attach step, if
    // requested, follows.
    View root = inflater.inflate(R.layout.view_lead_status_card, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLeadStatusCardBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // The ten lookups run from leadStatusCardArrow to leadStatusCardUpdating. Each sets id first,
    // so a break leaves id naming the first child not found; with both Cancel and Retry absent,
    // the error names Cancel.
    missingId: {
      id = R.id.leadStatusCardArrow;
      // findChildViewById is generic, so the target type comes from this assignment; a view with
      // this id but of another class throws ClassCastException here rather than returning null.
      ImageView leadStatusCardArrow = ViewBindings.findChildViewById(rootView, id);
      if (leadStatusCardArrow == null) {
        break missingId;
      }

      id = R.id.leadStatusCardBlockInteraction;
      FrameLayout leadStatusCardBlockInteraction = ViewBindings.findChildViewById(rootView, id);
      if (leadStatusCardBlockInteraction == null) {
        break missingId;
      }

      id = R.id.leadStatusCardCancel;
      Button leadStatusCardCancel = ViewBindings.findChildViewById(rootView, id);
      if (leadStatusCardCancel == null) {
        break missingId;
      }

      id = R.id.leadStatusCardCurrentStatusIcon;
      ImageView leadStatusCardCurrentStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadStatusCardCurrentStatusIcon == null) {
        break missingId;
      }

      id = R.id.leadStatusCardCurrentStatusText;
      TextView leadStatusCardCurrentStatusText = ViewBindings.findChildViewById(rootView, id);
      if (leadStatusCardCurrentStatusText == null) {
        break missingId;
      }

      id = R.id.leadStatusCardError;
      LinearLayout leadStatusCardError = ViewBindings.findChildViewById(rootView, id);
      if (leadStatusCardError == null) {
        break missingId;
      }

      id = R.id.leadStatusCardExpandCollapse;
      LinearLayout leadStatusCardExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (leadStatusCardExpandCollapse == null) {
        break missingId;
      }

      id = R.id.leadStatusCardRetry;
      Button leadStatusCardRetry = ViewBindings.findChildViewById(rootView, id);
      if (leadStatusCardRetry == null) {
        break missingId;
      }

      id = R.id.leadStatusCardSelectedRow;
      LinearLayout leadStatusCardSelectedRow = ViewBindings.findChildViewById(rootView, id);
      if (leadStatusCardSelectedRow == null) {
        break missingId;
      }

      id = R.id.leadStatusCardUpdating;
      LinearLayout leadStatusCardUpdating = ViewBindings.findChildViewById(rootView, id);
      if (leadStatusCardUpdating == null) {
        break missingId;
      }

      // Casts the given view to CardView, throwing ClassCastException for any other root type.
      return new ViewLeadStatusCardBinding((CardView) rootView, leadStatusCardArrow,
          leadStatusCardBlockInteraction, leadStatusCardCancel, leadStatusCardCurrentStatusIcon,
          leadStatusCardCurrentStatusText, leadStatusCardError, leadStatusCardExpandCollapse,
          leadStatusCardRetry, leadStatusCardSelectedRow, leadStatusCardUpdating);
    }
    // Converts the failing id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
