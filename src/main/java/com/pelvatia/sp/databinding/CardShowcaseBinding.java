/*
 * Binds the card_showcase layout: a LinearLayout root with a title, a description, a
 * photos-and-year line, a main image and an edit-options image. inflate creates the tree
 * unattached, adds it to the parent when asked, and calls bind. bind resolves the five IDs in
 * declaration order and returns only when every one is found. Otherwise it throws a
 * NullPointerException naming the first missing ID, so a returned binding has all five fields set.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatia.sp.R;

public final class CardShowcaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView showcaseDescription;

  /**
   * An ImageView rather than a button. Any click behaviour must be attached by the caller.
   */
  @NonNull
  public final ImageView showcaseEditOptions;

  @NonNull
  public final ImageView showcaseImage;

  @NonNull
  public final TextView showcasePhotosYearText;

  @NonNull
  public final TextView showcaseTitle;

  private CardShowcaseBinding(@NonNull LinearLayout rootView, @NonNull TextView showcaseDescription, @NonNull ImageView showcaseEditOptions, @NonNull ImageView showcaseImage, @NonNull TextView showcasePhotosYearText, @NonNull TextView showcaseTitle) {
    this.rootView = rootView;
    this.showcaseDescription = showcaseDescription;
    this.showcaseEditOptions = showcaseEditOptions;
    this.showcaseImage = showcaseImage;
    this.showcasePhotosYearText = showcasePhotosYearText;
    this.showcaseTitle = showcaseTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardShowcaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardShowcaseBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned root as the inflated LinearLayout, while a non-null parent
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.card_showcase, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardShowcaseBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id on the ID that failed. For example, a missing image reports
    // showcase_image even if title is also missing, since title is checked later.
    missingId: {
      id = R.id.showcase_description;
      TextView showcaseDescription = ViewBindings.findChildViewById(rootView, id);
      if (showcaseDescription == null) {
        break missingId;
      }

      id = R.id.showcase_edit_options;
      ImageView showcaseEditOptions = ViewBindings.findChildViewById(rootView, id);
      if (showcaseEditOptions == null) {
        break missingId;
      }

      id = R.id.showcase_image;
      ImageView showcaseImage = ViewBindings.findChildViewById(rootView, id);
      if (showcaseImage == null) {
        break missingId;
      }

      id = R.id.showcase_photos_year_text;
      TextView showcasePhotosYearText = ViewBindings.findChildViewById(rootView, id);
      if (showcasePhotosYearText == null) {
        break missingId;
      }

      id = R.id.showcase_title;
      TextView showcaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (showcaseTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new CardShowcaseBinding((LinearLayout) rootView, showcaseDescription, showcaseEditOptions, showcaseImage, showcasePhotosYearText, showcaseTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message combines the fixed prefix with the resource name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
