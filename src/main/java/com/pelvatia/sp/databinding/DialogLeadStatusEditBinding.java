/*
 * Gives typed access to the status-edit dialog: a close button, six status option texts, an update
 * button and a progress view, all inflated into a caller-supplied parent. inflate attaches the
 * layout's views to that parent and binds the parent, so getRoot returns it. bind resolves nine
 * IDs in order and throws if any is absent, so every field of a built binding holds a found view.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;
import com.pelvatia.sp.ui.misc.MaterialProgressView;

import java.util.Objects;

/**
 * Binding for dialog_lead_status_edit: one field per view with an ID, set once by bind.
 */
public final class DialogLeadStatusEditBinding implements ViewBinding {
  /**
   * The view passed to bind, which is the caller's parent when the binding comes from inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView closeBtn;

  /**
   * The six statusOption fields are separate TextViews; nothing in this class groups them or
   * tracks which one is chosen.
   */
  @NonNull
  public final TextView statusOptionNew;

  @NonNull
  public final TextView statusOptionNotContacted;

  @NonNull
  public final TextView statusOptionContacted;

  @NonNull
  public final TextView statusOptionScheduled;

  @NonNull
  public final TextView statusOptionClosedWon;

  @NonNull
  public final TextView statusOptionClosedLost;

  @NonNull
  public final Button updateStatusBtn;

  @NonNull
  public final MaterialProgressView progress;

  private DialogLeadStatusEditBinding(@NonNull View rootView, @NonNull ImageView closeBtn, @NonNull TextView statusOptionNew, @NonNull TextView statusOptionNotContacted, @NonNull TextView statusOptionContacted, @NonNull TextView statusOptionScheduled, @NonNull TextView statusOptionClosedWon, @NonNull TextView statusOptionClosedLost, @NonNull Button updateStatusBtn, @NonNull MaterialProgressView progress) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.statusOptionNew = statusOptionNew;
    this.statusOptionNotContacted = statusOptionNotContacted;
    this.statusOptionContacted = statusOptionContacted;
    this.statusOptionScheduled = statusOptionScheduled;
    this.statusOptionClosedWon = statusOptionClosedWon;
    this.statusOptionClosedLost = statusOptionClosedLost;
    this.updateStatusBtn = updateStatusBtn;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLeadStatusEditBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent must be non-null because the layout is attached to it and it becomes the binding's
    // root; null fails here rather than inside bind.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.dialog_lead_status_edit, parent);
    return bind(parent);
  }

  @NonNull
  public static DialogLeadStatusEditBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id and then searches for it, so at a break id holds exactly the ID that was
    // not found. A layout missing only update_status_btn still yields the seven views before it,
    // then exits without looking up progress.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.status_option_new;
      TextView statusOptionNew = ViewBindings.findChildViewById(rootView, id);
      if (statusOptionNew == null) {
        break missingId;
      }

      id = R.id.status_option_not_contacted;
      TextView statusOptionNotContacted = ViewBindings.findChildViewById(rootView, id);
      if (statusOptionNotContacted == null) {
        break missingId;
      }

      id = R.id.status_option_contacted;
      TextView statusOptionContacted = ViewBindings.findChildViewById(rootView, id);
      if (statusOptionContacted == null) {
        break missingId;
      }

      id = R.id.status_option_scheduled;
      TextView statusOptionScheduled = ViewBindings.findChildViewById(rootView, id);
      if (statusOptionScheduled == null) {
        break missingId;
      }

      id = R.id.status_option_closed_won;
      TextView statusOptionClosedWon = ViewBindings.findChildViewById(rootView, id);
      if (statusOptionClosedWon == null) {
        break missingId;
      }

      id = R.id.status_option_closed_lost;
      TextView statusOptionClosedLost = ViewBindings.findChildViewById(rootView, id);
      if (statusOptionClosedLost == null) {
        break missingId;
      }

      id = R.id.update_status_btn;
      Button updateStatusBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateStatusBtn == null) {
        break missingId;
      }

      id = R.id.progress;
      MaterialProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // All nine lookups succeeded, so every argument is non-null as the field annotations
      // require.
      return new DialogLeadStatusEditBinding(rootView, closeBtn, statusOptionNew, statusOptionNotContacted, statusOptionContacted, statusOptionScheduled, statusOptionClosedWon, statusOptionClosedLost, updateStatusBtn, progress);
    }
    // Runs only after a break; getResourceName converts the int ID to its package:type/entry name
    // so the message shows a readable ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
