/*
 * Binds the showcase screen: a header, back and share images, a RecyclerView of showcase content,
 * a SwipeRefreshLayout, an empty-state layout and a background view. inflate attaches the layout
 * to a caller-supplied parent and binds from it; bind works on any tree holding the layout. All
 * eight IDs must be found; the first one missing stops the lookups and is named in the exception.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

import java.util.Objects;

public final class ScreenShowcasesBinding implements ViewBinding {
  /**
   * For an instance from inflate this is the parent given to inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Bound alongside the RecyclerView in every case; nothing here decides which of the two is
   * shown.
   */
  @NonNull
  public final LinearLayout emptyStateView;

  @NonNull
  public final TextView projectShowcaseHeader;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final RecyclerView showcaseContentRecyclerview;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final View whiteBackground;

  /**
   * Private; bind creates instances only once all eight views are found.
   */
  private ScreenShowcasesBinding(@NonNull View rootView, @NonNull ImageView backButton,
      @NonNull ConstraintLayout container, @NonNull LinearLayout emptyStateView,
      @NonNull TextView projectShowcaseHeader, @NonNull ImageView shareBtn,
      @NonNull RecyclerView showcaseContentRecyclerview,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull View whiteBackground) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.container = container;
    this.emptyStateView = emptyStateView;
    this.projectShowcaseHeader = projectShowcaseHeader;
    this.shareBtn = shareBtn;
    this.showcaseContentRecyclerview = showcaseContentRecyclerview;
    this.swipeToRefresh = swipeToRefresh;
    this.whiteBackground = whiteBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenShowcasesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflation, with "parent" as the message.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.screen_showcases, parent);
    // bind runs on parent, so the views just attached to it are searched there.
    return bind(parent);
  }

  @NonNull
  public static ScreenShowcasesBinding bind(@NonNull View rootView) {
    // Keeps the last ID tried so the error path can name a missing view.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.container;
      // If the ID occurs more than once under rootView, the first match the view search reaches is
      // used.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.empty_state_view;
      LinearLayout emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.id.project_showcase_header;
      TextView projectShowcaseHeader = ViewBindings.findChildViewById(rootView, id);
      if (projectShowcaseHeader == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.showcase_content_recyclerview;
      RecyclerView showcaseContentRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (showcaseContentRecyclerview == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh;
      // A view under this ID that is not a SwipeRefreshLayout throws ClassCastException at this
      // assignment instead of the missing-view error.
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.white_background;
      View whiteBackground = ViewBindings.findChildViewById(rootView, id);
      if (whiteBackground == null) {
        break missingId;
      }

      return new ScreenShowcasesBinding(rootView, backButton, container, emptyStateView,
          projectShowcaseHeader, shareBtn, showcaseContentRecyclerview, swipeToRefresh,
          whiteBackground);
    }
    // Only a break leads here; getResourceName gives the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with share_btn absent, id holds R.id.share_btn and the message is the fixed prefix
    // plus that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
