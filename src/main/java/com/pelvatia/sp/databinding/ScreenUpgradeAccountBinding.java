/*
 * Binds the screen_upgrade_account layout, whose root is a ConstraintLayout, and holds typed
 * references to its four text views and its RecyclerView. Both inflate overloads create the
 * layout's own root and pass it to bind; the one-argument form inflates with no parent and leaves
 * the view detached. bind finds each child by id, casts the root, and either returns a complete
 * binding or throws naming the first absent id.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

public final class ScreenUpgradeAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView upgradeAccountGetQualityLeads;

  @NonNull
  public final TextView upgradeNow;

  @NonNull
  public final TextView infoHeader;

  @NonNull
  public final TextView noThanks;

  @NonNull
  public final RecyclerView upgradeAccountRv;

  private ScreenUpgradeAccountBinding(@NonNull ConstraintLayout rootView, @NonNull TextView upgradeAccountGetQualityLeads, @NonNull TextView upgradeNow, @NonNull TextView infoHeader, @NonNull TextView noThanks, @NonNull RecyclerView upgradeAccountRv) {
    this.rootView = rootView;
    this.upgradeAccountGetQualityLeads = upgradeAccountGetQualityLeads;
    this.upgradeNow = upgradeNow;
    this.infoHeader = infoHeader;
    this.noThanks = noThanks;
    this.upgradeAccountRv = upgradeAccountRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenUpgradeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenUpgradeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets layout params suited to that parent, but attachToRoot
    // stays false and attaching is done by addView below; with attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.screen_upgrade_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenUpgradeAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so breaking out leaves id pointing at the view that
    // was not found.
    missingId: {
      id = R.id.upgrade_account_get_quality_leads;
      TextView upgradeAccountGetQualityLeads = ViewBindings.findChildViewById(rootView, id);
      if (upgradeAccountGetQualityLeads == null) {
        break missingId;
      }

      id = R.id.upgrade_now;
      TextView upgradeNow = ViewBindings.findChildViewById(rootView, id);
      if (upgradeNow == null) {
        break missingId;
      }

      id = R.id.info_header;
      TextView infoHeader = ViewBindings.findChildViewById(rootView, id);
      if (infoHeader == null) {
        break missingId;
      }

      id = R.id.no_thanks;
      TextView noThanks = ViewBindings.findChildViewById(rootView, id);
      if (noThanks == null) {
        break missingId;
      }

      id = R.id.upgrade_account_rv;
      RecyclerView upgradeAccountRv = ViewBindings.findChildViewById(rootView, id);
      if (upgradeAccountRv == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root that is not a ConstraintLayout
      // fails with ClassCastException rather than with the absent-view message.
      return new ScreenUpgradeAccountBinding((ConstraintLayout) rootView, upgradeAccountGetQualityLeads, upgradeNow, infoHeader, noThanks, upgradeAccountRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
