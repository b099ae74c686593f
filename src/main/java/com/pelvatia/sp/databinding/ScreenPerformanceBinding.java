/*
 * Holds typed references to the views of the performance screen. The layout is inflated straight
 * into a caller-supplied parent, and bind is then run on that same parent, so the binding's root
 * is the parent and not a view built from the layout. bind looks up five required children by ID
 * and wraps the network error view in its own NetworkErrorBinding. If any child is missing, it
 * throws a NullPointerException that names the first missing ID.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatia.sp.R;
import com.pelvatia.sp.ui.misc.MaterialProgressView;

/**
 * Binding for screen_performance.xml.
 */
public final class ScreenPerformanceBinding implements ViewBinding {
  /**
   * This is whatever view bind received; after inflate it is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final NetworkErrorBinding networkErrorLayout;

  @NonNull
  public final TextView performanceSubheading;

  @NonNull
  public final MaterialProgressView progress;

  @NonNull
  public final RecyclerView recyclerPerformanceContent;

  private ScreenPerformanceBinding(@NonNull View rootView, @NonNull ImageView backButton, @NonNull NetworkErrorBinding networkErrorLayout, @NonNull TextView performanceSubheading, @NonNull MaterialProgressView progress, @NonNull RecyclerView recyclerPerformanceContent) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.networkErrorLayout = networkErrorLayout;
    this.performanceSubheading = performanceSubheading;
    this.progress = progress;
    this.recyclerPerformanceContent = recyclerPerformanceContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent both receives the inflated views and serves as the search root, so a null parent
    // fails here with the message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so its return value isn't kept.
    inflater.inflate(R.layout.screen_performance, parent);
    return bind(parent);
  }

  @NonNull
  public static ScreenPerformanceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of this labeled block on null, so the constructor runs only when all
    // five views exist; otherwise id still holds the failing ID.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.network_error_layout;
      View network_error_layout = ViewBindings.findChildViewById(rootView, id);
      if (network_error_layout == null) {
        break missingId;
      }
      // The included view is found as a plain View and wrapped by NetworkErrorBinding.bind, so the
      // field holds that binding rather than the raw view.
      NetworkErrorBinding binding_networkErrorLayout = NetworkErrorBinding.bind(network_error_layout);

      id = R.id.performance_subheading;
      TextView performanceSubheading = ViewBindings.findChildViewById(rootView, id);
      if (performanceSubheading == null) {
        break missingId;
      }

      id = R.id.progress;
      MaterialProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler_performance_content;
      RecyclerView recyclerPerformanceContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPerformanceContent == null) {
        break missingId;
      }

      return new ScreenPerformanceBinding(rootView, backButton, binding_networkErrorLayout, performanceSubheading, progress, recyclerPerformanceContent);
    }
    // Turns the numeric ID into a name such as com.pelvatia.sp:id/progress for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
