/*
 * Binds the cr_guidelines_view layout to typed view references. inflate builds the tree from the
 * layout resource and passes its root to bind. bind finds each required child by ID and stores it,
 * with the FrameLayout root, in final fields. Lookups run in a fixed order, and the first missing
 * child ends binding with a NullPointerException naming that ID. The toolbar child is wrapped in
 * its own NavigationToolbarBinding, so callers reach its views through mainToolbar.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class CrGuidelinesViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final LinearLayout crGuidelines;

  @NonNull
  public final NavigationToolbarBinding mainToolbar;

  @NonNull
  public final ProgressBar progress;

  private CrGuidelinesViewBinding(@NonNull FrameLayout rootView, @NonNull ScrollView content,
      @NonNull Button continueButton, @NonNull LinearLayout crGuidelines,
      @NonNull NavigationToolbarBinding mainToolbar, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.content = content;
    this.continueButton = continueButton;
    this.crGuidelines = crGuidelines;
    this.mainToolbar = mainToolbar;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the XML root's layout params are not resolved against a container, and the view
   * stays unattached until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static CrGuidelinesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrGuidelinesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachment is deferred (false), so it only supplies layout params;
    // when attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.cr_guidelines_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrGuidelinesViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID that returned
    // null, so the code after the block can report exactly that view.
    missingId: {
      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.cr_guidelines;
      LinearLayout crGuidelines = ViewBindings.findChildViewById(rootView, id);
      if (crGuidelines == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      // The toolbar comes back as a plain View and is turned into its nested binding here, before
      // progress is looked up, so an exception from that call surfaces ahead of the progress
      // check.
      NavigationToolbarBinding binding_mainToolbar = NavigationToolbarBinding.bind(mainToolbar);

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of another type fails with
      // ClassCastException rather than the missing-ID error.
      return new CrGuidelinesViewBinding((FrameLayout) rootView, content, continueButton,
          crGuidelines, binding_mainToolbar, progress);
    }
    // Reached only through a break; if both continue_button and progress are absent, the message
    // names continue_button because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
