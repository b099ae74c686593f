/*
 * Gives typed access to the activity_profile_overview layout: a FrameLayout root holding a header,
 * an InsightBox, name, phone and two address TextViews, a ScrollView of content, a divider, a
 * ProgressBar, an AvatarUploadTile, a LinearLayout of sections and a button. Instances come only
 * from bind, reached directly or after inflate creates the view tree. bind looks up all twelve
 * children by id in a fixed order and throws on the first that is absent, so every field of a
 * returned binding refers to a real view.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.design.AvatarUploadTile;
import com.norrino.design.InsightBox;
import com.norrino.pros.R;

public final class ActivityProfileOverviewBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a FrameLayout, so callers holding the binding need no cast to use
   * the root's own type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final InsightBox insightBox;

  @NonNull
  public final TextView profileOverviewAddress;

  @NonNull
  public final TextView profileOverviewAddress2;

  @NonNull
  public final ScrollView profileOverviewContent;

  /**
   * Declared as plain View, so any view class carrying this id satisfies the lookup; the other
   * fields require the class named, or a subclass of it.
   */
  @NonNull
  public final View profileOverviewDivider;

  @NonNull
  public final ProgressBar profileOverviewLoading;

  @NonNull
  public final TextView profileOverviewName;

  @NonNull
  public final TextView profileOverviewPhone;

  @NonNull
  public final AvatarUploadTile profileOverviewPhotoContainer;

  @NonNull
  public final LinearLayout profileOverviewSectionsContainer;

  @NonNull
  public final Button profileOverviewViewProfileButton;

  /**
   * Private; bind is the only caller and passes views that have all passed a null check.
   */
  private ActivityProfileOverviewBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout header, @NonNull InsightBox insightBox,
      @NonNull TextView profileOverviewAddress, @NonNull TextView profileOverviewAddress2,
      @NonNull ScrollView profileOverviewContent, @NonNull View profileOverviewDivider,
      @NonNull ProgressBar profileOverviewLoading, @NonNull TextView profileOverviewName,
      @NonNull TextView profileOverviewPhone,
      @NonNull AvatarUploadTile profileOverviewPhotoContainer,
      @NonNull LinearLayout profileOverviewSectionsContainer,
      @NonNull Button profileOverviewViewProfileButton) {
    this.rootView = rootView;
    this.header = header;
    this.insightBox = insightBox;
    this.profileOverviewAddress = profileOverviewAddress;
    this.profileOverviewAddress2 = profileOverviewAddress2;
    this.profileOverviewContent = profileOverviewContent;
    this.profileOverviewDivider = profileOverviewDivider;
    this.profileOverviewLoading = profileOverviewLoading;
    this.profileOverviewName = profileOverviewName;
    this.profileOverviewPhone = profileOverviewPhone;
    this.profileOverviewPhotoContainer = profileOverviewPhotoContainer;
    this.profileOverviewSectionsContainer = profileOverviewSectionsContainer;
    this.profileOverviewViewProfileButton = profileOverviewViewProfileButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root receives no layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout parameters, but attaching is left to the
    // following lines; a true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_profile_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileOverviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The checks follow the order written, so if header and profileOverviewName were both absent,
    // the exception would name header, the first one checked, and nothing after it would be
    // searched.
    missingId: {
      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.insightBox;
      // InsightBox and AvatarUploadTile come from com.norrino.design, but they are found the same
      // way as the framework views: by id among the root's descendants.
      InsightBox insightBox = ViewBindings.findChildViewById(rootView, id);
      if (insightBox == null) {
        break missingId;
      }

      id = R.id.profileOverviewAddress;
      TextView profileOverviewAddress = ViewBindings.findChildViewById(rootView, id);
      if (profileOverviewAddress == null) {
        break missingId;
      }

      id = R.id.profileOverviewAddress2;
      TextView profileOverviewAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (profileOverviewAddress2 == null) {
        break missingId;
      }

      id = R.id.profileOverviewContent;
      ScrollView profileOverviewContent = ViewBindings.findChildViewById(rootView, id);
      if (profileOverviewContent == null) {
        break missingId;
      }

      id = R.id.profileOverviewDivider;
      View profileOverviewDivider = ViewBindings.findChildViewById(rootView, id);
      if (profileOverviewDivider == null) {
        break missingId;
      }

      id = R.id.profileOverviewLoading;
      ProgressBar profileOverviewLoading = ViewBindings.findChildViewById(rootView, id);
      if (profileOverviewLoading == null) {
        break missingId;
      }

      id = R.id.profileOverviewName;
      TextView profileOverviewName = ViewBindings.findChildViewById(rootView, id);
      if (profileOverviewName == null) {
        break missingId;
      }

      id = R.id.profileOverviewPhone;
      TextView profileOverviewPhone = ViewBindings.findChildViewById(rootView, id);
      if (profileOverviewPhone == null) {
        break missingId;
      }

      id = R.id.profileOverviewPhotoContainer;
      AvatarUploadTile profileOverviewPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileOverviewPhotoContainer == null) {
        break missingId;
      }

      id = R.id.profileOverviewSectionsContainer;
      LinearLayout profileOverviewSectionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileOverviewSectionsContainer == null) {
        break missingId;
      }

      id = R.id.profileOverviewViewProfileButton;
      Button profileOverviewViewProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (profileOverviewViewProfileButton == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout; a different root class throws ClassCastException
      // here after all twelve lookups succeed.
      return new ActivityProfileOverviewBinding((FrameLayout) rootView, header, insightBox,
          profileOverviewAddress, profileOverviewAddress2, profileOverviewContent,
          profileOverviewDivider, profileOverviewLoading, profileOverviewName,
          profileOverviewPhone, profileOverviewPhotoContainer, profileOverviewSectionsContainer,
          profileOverviewViewProfileButton);
    }
    // Only reached by a break; the value left in id is converted to its resource name so the
    // message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
