/*
 * Gives typed access to the photo introduction layout: a title, a body and two buttons. inflate
 * adds the layout's views into a caller-supplied parent and binds that parent, so the parent is
 * the root. bind finds all four views or throws naming the first missing id.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatia.sp.R;

/**
 * Binding for screen_home_photo_introduction.xml.
 */
public final class ScreenHomePhotoIntroductionBinding implements ViewBinding {
  /**
   * The view bind received; after inflate it is the parent passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView homePhotoIntroBody;

  /**
   * Cancel and OK are both plain Buttons with no listeners set here; the caller wires their
   * actions.
   */
  @NonNull
  public final Button homePhotoIntroCancel;

  @NonNull
  public final Button homePhotoIntroOk;

  @NonNull
  public final TextView homePhotoIntroTitle;

  /**
   * Parameter order mirrors the alphabetical lookups in bind and its final constructor call.
   */
  private ScreenHomePhotoIntroductionBinding(@NonNull View rootView, @NonNull TextView homePhotoIntroBody, @NonNull Button homePhotoIntroCancel, @NonNull Button homePhotoIntroOk, @NonNull TextView homePhotoIntroTitle) {
    this.rootView = rootView;
    this.homePhotoIntroBody = homePhotoIntroBody;
    this.homePhotoIntroCancel = homePhotoIntroCancel;
    this.homePhotoIntroOk = homePhotoIntroOk;
    this.homePhotoIntroTitle = homePhotoIntroTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenHomePhotoIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so the null check throws with message "parent" before
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, making parent the correct view to
    // bind.
    inflater.inflate(R.layout.screen_home_photo_introduction, parent);
    return bind(parent);
  }

  @NonNull
  public static ScreenHomePhotoIntroductionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first; a break leaves id on the view that was not found.
    missingId: {
      id = R.id.home_photo_intro_body;
      TextView homePhotoIntroBody = ViewBindings.findChildViewById(rootView, id);
      if (homePhotoIntroBody == null) {
        break missingId;
      }

      id = R.id.home_photo_intro_cancel;
      Button homePhotoIntroCancel = ViewBindings.findChildViewById(rootView, id);
      if (homePhotoIntroCancel == null) {
        break missingId;
      }

      id = R.id.home_photo_intro_ok;
      Button homePhotoIntroOk = ViewBindings.findChildViewById(rootView, id);
      if (homePhotoIntroOk == null) {
        break missingId;
      }

      id = R.id.home_photo_intro_title;
      TextView homePhotoIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (homePhotoIntroTitle == null) {
        break missingId;
      }

      // Only reached when all four lookups return non-null views.
      return new ScreenHomePhotoIntroductionBinding(rootView, homePhotoIntroBody, homePhotoIntroCancel, homePhotoIntroOk, homePhotoIntroTitle);
    }
    // The error names only the first missing view; e.g. a missing body reports an id ending in
    // "home_photo_intro_body".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
