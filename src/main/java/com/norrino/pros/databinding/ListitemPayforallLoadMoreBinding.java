/*
 * Wraps a load-more row: a FrameLayout root holding a Button and a ProgressBar. inflate creates
 * the row, optionally under a parent, and passes it to bind. bind requires both views, checking
 * the button before the progress bar. It returns a binding holding both, or throws a
 * NullPointerException naming the first one missing. The binding only gives access to the two
 * views and does not set their visibility.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ListitemPayforallLoadMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button loadMoreButton;

  @NonNull
  public final ProgressBar progress;

  private ListitemPayforallLoadMoreBinding(@NonNull FrameLayout rootView,
      @NonNull Button loadMoreButton, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.loadMoreButton = loadMoreButton;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemPayforallLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row is returned detached, so the caller must place it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemPayforallLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The optional addView then attaches the row
    // once, and only when attachToParent is true and parent is not null.
    View root = inflater.inflate(R.layout.listitem_payforall_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemPayforallLoadMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is checked first, so a row missing both views reports load_more_button. A row
      // with only the progress bar missing reports R.id.progress.
      id = R.id.load_more_button;
      Button loadMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreButton == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Both views were found by this point. The cast needs the root to be a FrameLayout and
      // throws ClassCastException otherwise.
      return new ListitemPayforallLoadMoreBinding((FrameLayout) rootView, loadMoreButton, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
