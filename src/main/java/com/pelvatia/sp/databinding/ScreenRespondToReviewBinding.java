/*
 * Binds screen_respond_to_review by inflating its views into a caller-supplied parent and then
 * treating that parent as the root. bind requires an EditText, a ProgressBar and a Toolbar under
 * that root and throws naming the first one missing.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatia.sp.R;
import java.util.Objects;

public final class ScreenRespondToReviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText input;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Toolbar toolbar;

  private ScreenRespondToReviewBinding(@NonNull View rootView, @NonNull EditText input, @NonNull ProgressBar progress, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.input = input;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenRespondToReviewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.screen_respond_to_review, parent);
    // parent is the root that bind searches, so getRoot later returns the caller's own container.
    return bind(parent);
  }

  @NonNull
  public static ScreenRespondToReviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup assigns id first, so a failed lookup leaves the right ID for the message
      // below. input is checked before progress and toolbar, so it is the one reported when
      // several are missing.
      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ScreenRespondToReviewBinding(rootView, input, progress, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
