/*
 * Binds the fragment_photo_details layout, whose root must be a ConstraintLayout, to typed fields
 * for its done button, containers, recycler view and toolbar. inflate builds the view tree and
 * passes its root to bind. bind finds six children by id and builds the object only if all are
 * present; otherwise it throws, naming the first absent id. The toolbar is an included layout, so
 * its view is wrapped in a CustomToolbarBinding instead of being stored as a raw view.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.PrimaryButton;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class FragmentPhotoDetailsBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrimaryButton buttonDone;

  @NonNull
  public final LinearLayout doneButtonContainer;

  @NonNull
  public final LinearLayout loadingIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CoordinatorLayout toastContainer;

  /**
   * Holds a nested binding instead of a View, so the toolbar's own children are reached through
   * that object rather than by further lookups here.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  private FragmentPhotoDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryButton buttonDone, @NonNull LinearLayout doneButtonContainer,
      @NonNull LinearLayout loadingIndicator, @NonNull RecyclerView recyclerView,
      @NonNull CoordinatorLayout toastContainer, @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.doneButtonContainer = doneButtonContainer;
    this.loadingIndicator = loadingIndicator;
    this.recyclerView = recyclerView;
    this.toastContainer = toastContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root itself, which
    // bind needs. Attaching, when asked, is done afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_photo_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Six lookups run in field order, and the first null breaks to the throw with id still set. A
    // layout lacking both recycler_view and toolbar therefore reports recycler_view.
    missingId: {
      id = R.id.button_done;
      PrimaryButton buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.doneButtonContainer;
      LinearLayout doneButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (doneButtonContainer == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      LinearLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toastContainer;
      CoordinatorLayout toastContainer = ViewBindings.findChildViewById(rootView, id);
      if (toastContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed as View because only the included layout's root is needed here;
      // CustomToolbarBinding.bind runs only after the null check, so it is never given null.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      // The root cast throws ClassCastException if bind is called on a view that is not a
      // ConstraintLayout.
      return new FragmentPhotoDetailsBinding((ConstraintLayout) rootView, buttonDone,
          doneButtonContainer, loadingIndicator, recyclerView, toastContainer, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
