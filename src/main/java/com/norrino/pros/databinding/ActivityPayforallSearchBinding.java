/*
 * Binds the layout R.layout.activity_payforall_search, a LinearLayout root with a close icon, a
 * progress bar, a text field, a results list and a title. The inflate overloads build the tree and
 * delegate to bind. bind resolves the five ids in a fixed order and throws a NullPointerException
 * naming the first one missing. Only a binding with every field set is returned.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ActivityPayforallSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * Uses the id R.id.progress, the same id the request-and-track layout uses. This does not clash,
   * because each lookup only searches beneath the root passed to bind.
   */
  @NonNull
  public final ProgressBar progress;

  /**
   * Typed as EditText so callers can read and watch the query text without casting.
   */
  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final RecyclerView searchResultsRecyclerview;

  @NonNull
  public final TextView titleText;

  private ActivityPayforallSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull ProgressBar progress,
      @NonNull EditText searchEditText, @NonNull RecyclerView searchResultsRecyclerview,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.progress = progress;
    this.searchEditText = searchEditText;
    this.searchResultsRecyclerview = searchResultsRecyclerview;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayforallSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes do not become LayoutParams until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayforallSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so suitable LayoutParams are built; attachToRoot is false so the
    // returned root is the inflated layout.
    View root = inflater.inflate(R.layout.activity_payforall_search, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayforallSearchBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // Lookups follow field order, so if both search_edit_text and title_text are missing, only
    // search_edit_text is reported.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_results_recyclerview;
      RecyclerView searchResultsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsRecyclerview == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all lookups succeed and fails with
      // ClassCastException if the layout root differs.
      return new ActivityPayforallSearchBinding((LinearLayout) rootView, closeButton, progress,
          searchEditText, searchResultsRecyclerview, titleText);
    }
    // For example a missing results list gives the message suffix
    // com.norrino.pros:id/search_results_recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
