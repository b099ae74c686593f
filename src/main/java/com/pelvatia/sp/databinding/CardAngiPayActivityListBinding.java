package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

/**
 * Binding for card_angi_pay_activity_list: one field per view with an ID, set once by bind.
 */
public final class CardAngiPayActivityListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView angiPayActivityListRv;

  @NonNull
  public final LinearLayout angiPayActivityListButtonContainer;

  @NonNull
  public final TextView angiPayActivityListButton;

  private CardAngiPayActivityListBinding(@NonNull CardView rootView, @NonNull RecyclerView angiPayActivityListRv, @NonNull LinearLayout angiPayActivityListButtonContainer, @NonNull TextView angiPayActivityListButton) {
    this.rootView = rootView;
    this.angiPayActivityListRv = angiPayActivityListRv;
    this.angiPayActivityListButtonContainer = angiPayActivityListButtonContainer;
    this.angiPayActivityListButton = angiPayActivityListButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardAngiPayActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardAngiPayActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_angi_pay_activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardAngiPayActivityListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.angi_pay_activity_list_rv;
      RecyclerView angiPayActivityListRv = ViewBindings.findChildViewById(rootView, id);
      if (angiPayActivityListRv == null) {
        break missingId;
      }

      id = R.id.angi_pay_activity_list_button_container;
      LinearLayout angiPayActivityListButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (angiPayActivityListButtonContainer == null) {
        break missingId;
      }

      id = R.id.angi_pay_activity_list_button;
      TextView angiPayActivityListButton = ViewBindings.findChildViewById(rootView, id);
      if (angiPayActivityListButton == null) {
        break missingId;
      }

      return new CardAngiPayActivityListBinding((CardView) rootView, angiPayActivityListRv, angiPayActivityListButtonContainer, angiPayActivityListButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
