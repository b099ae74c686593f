/*
 * Binds the service-area zip-code list screen: a toolbar, a RecyclerView of zip codes, a progress
 * view and the RelativeLayout holding the progress. inflate attaches the layout to a
 * caller-supplied parent and binds from that parent, while bind can be used on any tree already
 * holding the layout. bind succeeds only when all four IDs are found; otherwise it throws, naming
 * the first one missing.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;
import com.pelvatia.sp.ui.misc.MaterialProgressView;

import java.util.Objects;

@SuppressWarnings("all")
public final class ScreenServiceAreaMgmtListZipBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent rather than a view made from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialProgressView progress;

  @NonNull
  public final RelativeLayout progressLayoutSamlz;

  @NonNull
  public final Toolbar toolbarSamlz;

  @NonNull
  public final RecyclerView zipCodes;

  private ScreenServiceAreaMgmtListZipBinding(@NonNull View rootView,
      @NonNull MaterialProgressView progress, @NonNull RelativeLayout progressLayoutSamlz,
      @NonNull Toolbar toolbarSamlz, @NonNull RecyclerView zipCodes) {
    this.rootView = rootView;
    this.progress = progress;
    this.progressLayoutSamlz = progressLayoutSamlz;
    this.toolbarSamlz = toolbarSamlz;
    this.zipCodes = zipCodes;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenServiceAreaMgmtListZipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.screen_service_area_mgmt_list_zip, parent);
    // Binding from parent means getRoot later returns the caller's own ViewGroup.
    return bind(parent);
  }

  @NonNull
  public static ScreenServiceAreaMgmtListZipBinding bind(@NonNull View rootView) {
    // Kept outside the block so the failing ID survives the break.
    int id;
    missingId: {
      id = R.id.progress;
      MaterialProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_layout_samlz;
      RelativeLayout progressLayoutSamlz = ViewBindings.findChildViewById(rootView, id);
      if (progressLayoutSamlz == null) {
        break missingId;
      }

      id = R.id.toolbar_samlz;
      Toolbar toolbarSamlz = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSamlz == null) {
        break missingId;
      }

      id = R.id.zip_codes;
      RecyclerView zipCodes = ViewBindings.findChildViewById(rootView, id);
      if (zipCodes == null) {
        break missingId;
      }

      return new ScreenServiceAreaMgmtListZipBinding(rootView, progress, progressLayoutSamlz,
          toolbarSamlz, zipCodes);
    }
    // Example: if toolbar_samlz is absent, progress and progress_layout_samlz are found first, id
    // is left at R.id.toolbar_samlz, and the message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
