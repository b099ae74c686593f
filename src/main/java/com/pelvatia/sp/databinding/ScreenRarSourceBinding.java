/*
 * Binds the screen_rar_source layout, whose views are inflated straight into a caller-supplied
 * parent, so that parent serves as the root. bind looks up seven required views in a fixed order.
 * It either returns a binding holding all of them or throws a NullPointerException naming the
 * first ID it could not find.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatia.sp.R;
import com.pelvatia.sp.ui.NetworkErrorView;
import java.util.Objects;

public final class ScreenRarSourceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as the app's own NetworkErrorView, so the lookup in bind yields that custom view
   * directly rather than a nested binding object.
   */
  @NonNull
  public final NetworkErrorView errorLayout;

  @NonNull
  public final CardView manualEnterCard;

  @NonNull
  public final CardView phoneContactsCard;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final CardView recentLeadsCard;

  @NonNull
  public final LinearLayout screenContent;

  @NonNull
  public final Toolbar toolbar;

  private ScreenRarSourceBinding(@NonNull View rootView, @NonNull NetworkErrorView errorLayout, @NonNull CardView manualEnterCard, @NonNull CardView phoneContactsCard, @NonNull ProgressBar progress, @NonNull CardView recentLeadsCard, @NonNull LinearLayout screenContent, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.manualEnterCard = manualEnterCard;
    this.phoneContactsCard = phoneContactsCard;
    this.progress = progress;
    this.recentLeadsCard = recentLeadsCard;
    this.screenContent = screenContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenRarSourceBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into a NullPointerException with the message "parent"
    // before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, the two-argument inflate attaches the layout's
    // views to parent. Its return value is ignored and parent itself is bound, so getRoot returns
    // the caller's container.
    inflater.inflate(R.layout.screen_rar_source, parent);
    return bind(parent);
  }

  @NonNull
  public static ScreenRarSourceBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. When a lookup returns null and breaks out of
    // the block, id still names that missing view, so the code after the block can report it.
    missingId: {
      id = R.id.error_layout;
      NetworkErrorView errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.manual_enter_card;
      CardView manualEnterCard = ViewBindings.findChildViewById(rootView, id);
      if (manualEnterCard == null) {
        break missingId;
      }

      id = R.id.phone_contacts_card;
      CardView phoneContactsCard = ViewBindings.findChildViewById(rootView, id);
      if (phoneContactsCard == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recent_leads_card;
      CardView recentLeadsCard = ViewBindings.findChildViewById(rootView, id);
      if (recentLeadsCard == null) {
        break missingId;
      }

      id = R.id.screen_content;
      LinearLayout screenContent = ViewBindings.findChildViewById(rootView, id);
      if (screenContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ScreenRarSourceBinding(rootView, errorLayout, manualEnterCard, phoneContactsCard, progress, recentLeadsCard, screenContent, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
