/*
 * Wraps the cr_results_bestpractices_list_item layout, an image and a text view under a
 * LinearLayout root. inflate inflates the layout detached, adds it to the parent only when asked,
 * and passes it to bind. bind resolves both children by id and either returns the holder or throws
 * naming the missing id.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class CrResultsBestpracticesListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bestPracticesImage;

  @NonNull
  public final TextView bestPracticesText;

  private CrResultsBestpracticesListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bestPracticesImage, @NonNull TextView bestPracticesText) {
    this.rootView = rootView;
    this.bestPracticesImage = bestPracticesImage;
    this.bestPracticesText = bestPracticesText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrResultsBestpracticesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the row is built standalone and its root layout_ attributes
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrResultsBestpracticesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the item root; attaching is done
    // by hand afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.cr_results_bestpractices_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrResultsBestpracticesListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The image is checked first, so when both children are absent the message names
      // best_practices_image.
      id = R.id.best_practices_image;
      ImageView bestPracticesImage = ViewBindings.findChildViewById(rootView, id);
      if (bestPracticesImage == null) {
        break missingId;
      }

      id = R.id.best_practices_text;
      TextView bestPracticesText = ViewBindings.findChildViewById(rootView, id);
      if (bestPracticesText == null) {
        break missingId;
      }

      // The cast runs only after both children are found; a root that is not a LinearLayout then
      // fails with ClassCastException, not the missing-view error.
      return new CrResultsBestpracticesListItemBinding((LinearLayout) rootView, bestPracticesImage,
          bestPracticesText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
