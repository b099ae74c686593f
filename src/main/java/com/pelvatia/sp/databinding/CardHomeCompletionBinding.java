/*
 * Binds the card_home_completion layout, exposing a percentage label, a progress image and a
 * profile title. inflate puts the layout's views into the given parent and binds the parent, so
 * the parent is the root. bind finds the three children in order and throws, naming the id, at the
 * first one that is missing.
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

public final class CardHomeCompletionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView completionPercentage;

  @NonNull
  public final ImageView completionProgress;

  @NonNull
  public final TextView profileTitle;

  private CardHomeCompletionBinding(@NonNull View rootView, @NonNull TextView completionPercentage,
      @NonNull ImageView completionProgress, @NonNull TextView profileTitle) {
    this.rootView = rootView;
    this.completionPercentage = completionPercentage;
    this.completionProgress = completionProgress;
    this.profileTitle = profileTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings("ConstantConditions")
  public static CardHomeCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the parent both receives the inflated views and becomes the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so the views bind looks for are now
    // parent's descendants.
    inflater.inflate(R.layout.card_home_completion, parent);
    return bind(parent);
  }

  @NonNull
  public static CardHomeCompletionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run completion_percentage, completion_progress, profile_title; if
    // completion_progress is absent, id holds that value when the block is left.
    missingId: {
      id = R.id.completion_percentage;
      TextView completionPercentage = ViewBindings.findChildViewById(rootView, id);
      if (completionPercentage == null) {
        break missingId;
      }

      id = R.id.completion_progress;
      ImageView completionProgress = ViewBindings.findChildViewById(rootView, id);
      if (completionProgress == null) {
        break missingId;
      }

      id = R.id.profile_title;
      TextView profileTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileTitle == null) {
        break missingId;
      }

      return new CardHomeCompletionBinding(rootView, completionPercentage, completionProgress,
          profileTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
