/*
 * Gives typed access to two toolbar icons, a header text and a RecyclerView from
 * screen_message_al_details. Only inflate(inflater, parent) creates the views. bind then finds
 * each of the four required ids in order and throws on the first one it cannot find, so every
 * returned binding carries all four views.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

import java.util.Objects;

/**
 * Binding for screen_message_al_details, whose views are inflated straight into a caller's parent. The layout has no
 * root of its own, so getRoot() returns that parent.
 */
public final class ScreenMessageAlDetailsBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was handed to bind; it is stored without
   * a cast to a narrower type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView messageAlDetailsToolbarBackButton;

  @NonNull
  public final ImageView messageAlDetailsToolbarContactInfo;

  @NonNull
  public final RecyclerView messageAlDetailsList;

  @NonNull
  public final TextView messageAlDetailsToolbarHeader;

  private ScreenMessageAlDetailsBinding(@NonNull View rootView, @NonNull ImageView messageAlDetailsToolbarBackButton, @NonNull ImageView messageAlDetailsToolbarContactInfo, @NonNull RecyclerView messageAlDetailsList, @NonNull TextView messageAlDetailsToolbarHeader) {
    this.rootView = rootView;
    this.messageAlDetailsToolbarBackButton = messageAlDetailsToolbarBackButton;
    this.messageAlDetailsToolbarContactInfo = messageAlDetailsToolbarContactInfo;
    this.messageAlDetailsList = messageAlDetailsList;
    this.messageAlDetailsToolbarHeader = messageAlDetailsToolbarHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenMessageAlDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is parent, before anything is inflated,
    // since bind below searches the parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate adds the layout's views to parent. Its return value is not needed
    // because bind works on parent directly.
    inflater.inflate(R.layout.screen_message_al_details, parent);
    return bind(parent);
  }

  @NonNull
  public static ScreenMessageAlDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.message_al_details_toolbar_back_button;
      // Each lookup searches rootView's descendants. A view of another class under this id fails
      // at the assignment with ClassCastException instead of being reported as missing.
      ImageView messageAlDetailsToolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (messageAlDetailsToolbarBackButton == null) {
        break missingId;
      }

      id = R.id.message_al_details_toolbar_contact_info;
      ImageView messageAlDetailsToolbarContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (messageAlDetailsToolbarContactInfo == null) {
        break missingId;
      }

      id = R.id.message_al_details_list;
      RecyclerView messageAlDetailsList = ViewBindings.findChildViewById(rootView, id);
      if (messageAlDetailsList == null) {
        break missingId;
      }

      id = R.id.message_al_details_toolbar_header;
      TextView messageAlDetailsToolbarHeader = ViewBindings.findChildViewById(rootView, id);
      if (messageAlDetailsToolbarHeader == null) {
        break missingId;
      }

      return new ScreenMessageAlDetailsBinding(rootView, messageAlDetailsToolbarBackButton, messageAlDetailsToolbarContactInfo, messageAlDetailsList, messageAlDetailsToolbarHeader);
    }
    // Reached only through a break, with id naming the first absent view. For example, it is
    // R.id.message_al_details_list when the list is missing but both toolbar icons were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
