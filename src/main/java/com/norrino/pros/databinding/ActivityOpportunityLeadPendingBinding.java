/*
 * Binds the activity_opportunity_lead_pending layout, rooted in a LinearLayout, to nineteen typed
 * view fields. inflate inflates the layout and delegates to bind. bind looks each id up in a fixed
 * order and stops at the first one it cannot find, so an instance exists only when every view is
 * present. After construction the fields never change, and all of them point into the tree
 * returned by getRoot.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;
import com.norrino.pros.views.CloseableHeader;
import com.norrino.pros.views.NoEmojiEditText;

public final class ActivityOpportunityLeadPendingBinding implements ViewBinding {
  /**
   * The same object getRoot returns; every public field below is a view that bind found beneath
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field type matches the local variable type used in bind. A layout element of a different
   * class at one of these ids therefore fails in bind with ClassCastException, not later when a
   * caller uses the field.
   */
  @NonNull
  public final FrameLayout oppLeadIntroMessageLoading;

  @NonNull
  public final Button oppLeadPendingBottomCloseButton;

  @NonNull
  public final LinearLayout oppLeadPendingEnterMessageLayout;

  @NonNull
  public final CloseableHeader oppLeadPendingHeader;

  @NonNull
  public final FrameLayout oppLeadPendingIntroMessageFeatureContainer;

  @NonNull
  public final TextView oppLeadPendingLocation;

  @NonNull
  public final ScrollView oppLeadPendingScrollview;

  @NonNull
  public final LinearLayout oppLeadPendingSentMessageLayout;

  @NonNull
  public final TextView oppLeadPendingSentMessageText;

  /**
   * Typed as NoEmojiEditText rather than a plain EditText, so callers get that class's own methods
   * without casting.
   */
  @NonNull
  public final NoEmojiEditText oppLeadPendingSpIntroMessageBox;

  @NonNull
  public final TextView oppLeadPendingSpIntroMessageCharCount;

  @NonNull
  public final CheckBox oppLeadPendingSpIntroMessageCheckbox;

  @NonNull
  public final Button oppLeadPendingSpIntroMessageSendBtn;

  @NonNull
  public final TextView oppLeadPendingSubtitle;

  @NonNull
  public final TextView oppLeadPendingTaskDescription;

  @NonNull
  public final ImageView oppLeadPendingTaskLocationIcon;

  @NonNull
  public final ImageView oppLeadPendingWhatsNextIcon;

  @NonNull
  public final TextView oppLeadPendingWhatsNextInfo;

  @NonNull
  public final TextView oppLeadPendingWhatsNextTitle;

  /**
   * Argument order follows the field declarations and the lookup order in bind. Seven parameters
   * are TextView and two are ImageView, so swapping two of the same type would still compile but
   * bind the wrong views.
   */
  private ActivityOpportunityLeadPendingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout oppLeadIntroMessageLoading,
      @NonNull Button oppLeadPendingBottomCloseButton,
      @NonNull LinearLayout oppLeadPendingEnterMessageLayout,
      @NonNull CloseableHeader oppLeadPendingHeader,
      @NonNull FrameLayout oppLeadPendingIntroMessageFeatureContainer,
      @NonNull TextView oppLeadPendingLocation, @NonNull ScrollView oppLeadPendingScrollview,
      @NonNull LinearLayout oppLeadPendingSentMessageLayout,
      @NonNull TextView oppLeadPendingSentMessageText,
      @NonNull NoEmojiEditText oppLeadPendingSpIntroMessageBox,
      @NonNull TextView oppLeadPendingSpIntroMessageCharCount,
      @NonNull CheckBox oppLeadPendingSpIntroMessageCheckbox,
      @NonNull Button oppLeadPendingSpIntroMessageSendBtn, @NonNull TextView oppLeadPendingSubtitle,
      @NonNull TextView oppLeadPendingTaskDescription,
      @NonNull ImageView oppLeadPendingTaskLocationIcon,
      @NonNull ImageView oppLeadPendingWhatsNextIcon,
      @NonNull TextView oppLeadPendingWhatsNextInfo,
      @NonNull TextView oppLeadPendingWhatsNextTitle) {
    this.rootView = rootView;
    this.oppLeadIntroMessageLoading = oppLeadIntroMessageLoading;
    this.oppLeadPendingBottomCloseButton = oppLeadPendingBottomCloseButton;
    this.oppLeadPendingEnterMessageLayout = oppLeadPendingEnterMessageLayout;
    this.oppLeadPendingHeader = oppLeadPendingHeader;
    this.oppLeadPendingIntroMessageFeatureContainer = oppLeadPendingIntroMessageFeatureContainer;
    this.oppLeadPendingLocation = oppLeadPendingLocation;
    this.oppLeadPendingScrollview = oppLeadPendingScrollview;
    this.oppLeadPendingSentMessageLayout = oppLeadPendingSentMessageLayout;
    this.oppLeadPendingSentMessageText = oppLeadPendingSentMessageText;
    this.oppLeadPendingSpIntroMessageBox = oppLeadPendingSpIntroMessageBox;
    this.oppLeadPendingSpIntroMessageCharCount = oppLeadPendingSpIntroMessageCharCount;
    this.oppLeadPendingSpIntroMessageCheckbox = oppLeadPendingSpIntroMessageCheckbox;
    this.oppLeadPendingSpIntroMessageSendBtn = oppLeadPendingSpIntroMessageSendBtn;
    this.oppLeadPendingSubtitle = oppLeadPendingSubtitle;
    this.oppLeadPendingTaskDescription = oppLeadPendingTaskDescription;
    this.oppLeadPendingTaskLocationIcon = oppLeadPendingTaskLocationIcon;
    this.oppLeadPendingWhatsNextIcon = oppLeadPendingWhatsNextIcon;
    this.oppLeadPendingWhatsNextInfo = oppLeadPendingWhatsNextInfo;
    this.oppLeadPendingWhatsNextTitle = oppLeadPendingWhatsNextTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpportunityLeadPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpportunityLeadPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater. With true, inflate would return parent instead of the
    // layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_opportunity_lead_pending, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root as the layout's own top view. parent must be non-null
      // whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpportunityLeadPendingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that failed.
    missingId: {
      id = R.id.oppLeadIntroMessageLoading;
      // findChildViewById returns null when no view with this id exists below rootView. The check
      // turns that null into a break instead of storing it.
      FrameLayout oppLeadIntroMessageLoading = ViewBindings.findChildViewById(rootView, id);
      if (oppLeadIntroMessageLoading == null) {
        break missingId;
      }

      // Lookups run in alphabetical order by field name. Reordering them changes only which id is
      // reported when several views are absent at once.
      id = R.id.oppLeadPendingBottomCloseButton;
      Button oppLeadPendingBottomCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (oppLeadPendingBottomCloseButton == null) {
        break missingId;
      }

      id = R.id.oppLeadPendingEnterMessageLayout;
      LinearLayout oppLeadPendingEnterMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (oppLeadPendingEnterMessageLayout == null) {
        break missingId;
      }

      id = R.id.oppLeadPendingHeader;
      CloseableHeader oppLeadPendingHeader = ViewBindings.findChildViewById(rootView, id);
      if (oppLeadPendingHeader == null) {
        break missingId;
      }

      id = R.id.oppLeadPendingIntroMessageFeatureContainer;
      FrameLayout oppLeadPendingIntroMessageFeatureContainer = ViewBindings.findChildViewById(rootView, id);
      if (oppLeadPendingIntroMessageFeatureContainer == null) {
        break missingId;
      }

      id = R.id.oppLeadPendingLocation;
      TextView oppLeadPendingLocation = ViewBindings.findChildViewById(rootView, id);
      if (oppLeadPendingLocation == null) {
        break missingId;
      }

      id = R.id.oppLeadPendingScrollview;
      ScrollView oppLeadPendingScrollview = ViewBindings.findChildViewById(rootView, id);
      if (oppLeadPendingScrollview == null) {
        break missingId;
      }

      id = R.id.oppLeadPendingSentMessageLayout;
      LinearLayout oppLeadPendingSentMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (oppLeadPendingSentMessageLayout == null) {
        break missingId;
      }

      id = R.id.oppLeadPendingSentMessageText;
      TextView oppLeadPendingSentMessageText = ViewBindings.findChildViewById(rootView, id);
      if (oppLeadPendingSentMessageText == null) {
        break missingId;
      }

      // The cast to NoEmojiEditText happens on assignment. An element of another class at this id
      // throws ClassCastException instead of breaking out with the missing-view message.
      id = R.id.oppLeadPendingSpIntroMessageBox;
      NoEmojiEditText oppLeadPendingSpIntroMessageBox = ViewBindings.findChildViewById(rootView, id);
      if (oppLeadPendingSpIntroMessageBox == null) {
        break missingId;
      }

      id = R.id.oppLeadPendingSpIntroMessageCharCount;
      TextView oppLeadPendingSpIntroMessageCharCount = ViewBindings.findChildViewById(rootView, id);
      if (oppLeadPendingSpIntroMessageCharCount == null) {
        break missingId;
      }

      id = R.id.oppLeadPendingSpIntroMessageCheckbox;
      CheckBox oppLeadPendingSpIntroMessageCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (oppLeadPendingSpIntroMessageCheckbox == null) {
        break missingId;
      }

      id = R.id.oppLeadPendingSpIntroMessageSendBtn;
      Button oppLeadPendingSpIntroMessageSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (oppLeadPendingSpIntroMessageSendBtn == null) {
        break missingId;
      }

      id = R.id.oppLeadPendingSubtitle;
      TextView oppLeadPendingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (oppLeadPendingSubtitle == null) {
        break missingId;
      }

      id = R.id.oppLeadPendingTaskDescription;
      TextView oppLeadPendingTaskDescription = ViewBindings.findChildViewById(rootView, id);
      if (oppLeadPendingTaskDescription == null) {
        break missingId;
      }

      id = R.id.oppLeadPendingTaskLocationIcon;
      ImageView oppLeadPendingTaskLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (oppLeadPendingTaskLocationIcon == null) {
        break missingId;
      }

      id = R.id.oppLeadPendingWhatsNextIcon;
      ImageView oppLeadPendingWhatsNextIcon = ViewBindings.findChildViewById(rootView, id);
      if (oppLeadPendingWhatsNextIcon == null) {
        break missingId;
      }

      id = R.id.oppLeadPendingWhatsNextInfo;
      TextView oppLeadPendingWhatsNextInfo = ViewBindings.findChildViewById(rootView, id);
      if (oppLeadPendingWhatsNextInfo == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all nineteen views were found.
      id = R.id.oppLeadPendingWhatsNextTitle;
      TextView oppLeadPendingWhatsNextTitle = ViewBindings.findChildViewById(rootView, id);
      if (oppLeadPendingWhatsNextTitle == null) {
        break missingId;
      }

      // rootView is cast only after every lookup succeeds, so a wrong root type shows up as
      // ClassCastException rather than as the missing-view error.
      return new ActivityOpportunityLeadPendingBinding((LinearLayout) rootView,
          oppLeadIntroMessageLoading, oppLeadPendingBottomCloseButton,
          oppLeadPendingEnterMessageLayout, oppLeadPendingHeader,
          oppLeadPendingIntroMessageFeatureContainer, oppLeadPendingLocation,
          oppLeadPendingScrollview, oppLeadPendingSentMessageLayout, oppLeadPendingSentMessageText,
          oppLeadPendingSpIntroMessageBox, oppLeadPendingSpIntroMessageCharCount,
          oppLeadPendingSpIntroMessageCheckbox, oppLeadPendingSpIntroMessageSendBtn,
          oppLeadPendingSubtitle, oppLeadPendingTaskDescription, oppLeadPendingTaskLocationIcon,
          oppLeadPendingWhatsNextIcon, oppLeadPendingWhatsNextInfo, oppLeadPendingWhatsNextTitle);
    }
    // For example, if every view up to oppLeadPendingSubtitle is found but
    // oppLeadPendingTaskDescription is absent, id equals R.id.oppLeadPendingTaskDescription here.
    // The three ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int id into its resource name, so the exception text names the
    // missing view instead of showing a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
