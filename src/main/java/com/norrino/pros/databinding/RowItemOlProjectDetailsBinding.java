/*
 * Binds the CardView root of row_item_ol_project_details and twelve views inside it: text,
 * containers, a map image with its card, home icon and loading bar, and the Q and A container.
 * Both inflate overloads inflate the layout and pass the root to bind, which looks up all twelve
 * children by id in field order. If every lookup succeeds, bind passes them in that order to the
 * private constructor; otherwise it throws naming the first missing id. The result is a set of
 * non-null public final fields that callers use without searching the tree again.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class RowItemOlProjectDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot and kept private, so callers reach the card itself only through that
   * method.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView olRowLeadNumber;

  @NonNull
  public final LinearLayout olRowLeadNumberContainer;

  @NonNull
  public final TextView olRowProjectDetailsDescription;

  @NonNull
  public final LinearLayout olRowProjectDetailsLeadFeeContainer;

  @NonNull
  public final TextView olRowProjectDetailsLeadFeeText;

  /**
   * The map image, its CardView wrapper, the home icon and the loading ProgressBar are four
   * separate required fields; removing any of them from the layout makes bind throw, so the
   * layout, the fields, the constructor and bind must change together.
   */
  @NonNull
  public final ImageView olRowProjectDetailsMap;

  /**
   * A second CardView nested under the CardView root, distinct from rootView even though both have
   * the same type.
   */
  @NonNull
  public final CardView olRowProjectDetailsMapContainer;

  @NonNull
  public final ImageView olRowProjectDetailsMapHomeIcon;

  @NonNull
  public final ProgressBar olRowProjectDetailsMapLoading;

  @NonNull
  public final LinearLayout olRowProjectDetailsOtherProsAcceptedContainer;

  @NonNull
  public final TextView olRowProjectDetailsOtherProsAcceptedText;

  @NonNull
  public final LinearLayout olRowProjectDetailsQuestionsAnswersContainer;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null; the parameter order must match the argument order in the call at the end of bind,
   * since several neighbouring parameters share a type and a swap would still compile.
   */
  private RowItemOlProjectDetailsBinding(@NonNull CardView rootView,
      @NonNull TextView olRowLeadNumber, @NonNull LinearLayout olRowLeadNumberContainer,
      @NonNull TextView olRowProjectDetailsDescription,
      @NonNull LinearLayout olRowProjectDetailsLeadFeeContainer,
      @NonNull TextView olRowProjectDetailsLeadFeeText, @NonNull ImageView olRowProjectDetailsMap,
      @NonNull CardView olRowProjectDetailsMapContainer,
      @NonNull ImageView olRowProjectDetailsMapHomeIcon,
      @NonNull ProgressBar olRowProjectDetailsMapLoading,
      @NonNull LinearLayout olRowProjectDetailsOtherProsAcceptedContainer,
      @NonNull TextView olRowProjectDetailsOtherProsAcceptedText,
      @NonNull LinearLayout olRowProjectDetailsQuestionsAnswersContainer) {
    this.rootView = rootView;
    this.olRowLeadNumber = olRowLeadNumber;
    this.olRowLeadNumberContainer = olRowLeadNumberContainer;
    this.olRowProjectDetailsDescription = olRowProjectDetailsDescription;
    this.olRowProjectDetailsLeadFeeContainer = olRowProjectDetailsLeadFeeContainer;
    this.olRowProjectDetailsLeadFeeText = olRowProjectDetailsLeadFeeText;
    this.olRowProjectDetailsMap = olRowProjectDetailsMap;
    this.olRowProjectDetailsMapContainer = olRowProjectDetailsMapContainer;
    this.olRowProjectDetailsMapHomeIcon = olRowProjectDetailsMapHomeIcon;
    this.olRowProjectDetailsMapLoading = olRowProjectDetailsMapLoading;
    this.olRowProjectDetailsOtherProsAcceptedContainer = olRowProjectDetailsOtherProsAcceptedContainer;
    this.olRowProjectDetailsOtherProsAcceptedText = olRowProjectDetailsOtherProsAcceptedText;
    this.olRowProjectDetailsQuestionsAnswersContainer = olRowProjectDetailsQuestionsAnswersContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemOlProjectDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemOlProjectDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value this row's CardView instead of the parent, which bind
    // relies on; parent is used only for layout params, and attaching is done below by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_item_ol_project_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemOlProjectDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each lookup sets id before searching, so when a lookup returns null the break leaves id
    // pointing at the view that was missing; lookups after that one are skipped.
    missingId: {
      id = R.id.olRowLeadNumber;
      // findChildViewById searches the descendants of rootView but not rootView itself, so each of
      // these ids must belong to a view inside the card, at any depth.
      TextView olRowLeadNumber = ViewBindings.findChildViewById(rootView, id);
      if (olRowLeadNumber == null) {
        break missingId;
      }

      id = R.id.olRowLeadNumberContainer;
      LinearLayout olRowLeadNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (olRowLeadNumberContainer == null) {
        break missingId;
      }

      id = R.id.olRowProjectDetailsDescription;
      TextView olRowProjectDetailsDescription = ViewBindings.findChildViewById(rootView, id);
      if (olRowProjectDetailsDescription == null) {
        break missingId;
      }

      id = R.id.olRowProjectDetailsLeadFeeContainer;
      LinearLayout olRowProjectDetailsLeadFeeContainer = ViewBindings.findChildViewById(rootView, id);
      if (olRowProjectDetailsLeadFeeContainer == null) {
        break missingId;
      }

      id = R.id.olRowProjectDetailsLeadFeeText;
      TextView olRowProjectDetailsLeadFeeText = ViewBindings.findChildViewById(rootView, id);
      if (olRowProjectDetailsLeadFeeText == null) {
        break missingId;
      }

      id = R.id.olRowProjectDetailsMap;
      ImageView olRowProjectDetailsMap = ViewBindings.findChildViewById(rootView, id);
      if (olRowProjectDetailsMap == null) {
        break missingId;
      }

      id = R.id.olRowProjectDetailsMapContainer;
      // Typed as CardView, so the view with this id must be a CardView or a subclass; another type
      // fails with ClassCastException at this assignment, not through the missing-id path.
      CardView olRowProjectDetailsMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (olRowProjectDetailsMapContainer == null) {
        break missingId;
      }

      id = R.id.olRowProjectDetailsMapHomeIcon;
      ImageView olRowProjectDetailsMapHomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (olRowProjectDetailsMapHomeIcon == null) {
        break missingId;
      }

      id = R.id.olRowProjectDetailsMapLoading;
      ProgressBar olRowProjectDetailsMapLoading = ViewBindings.findChildViewById(rootView, id);
      if (olRowProjectDetailsMapLoading == null) {
        break missingId;
      }

      id = R.id.olRowProjectDetailsOtherProsAcceptedContainer;
      LinearLayout olRowProjectDetailsOtherProsAcceptedContainer = ViewBindings.findChildViewById(rootView, id);
      if (olRowProjectDetailsOtherProsAcceptedContainer == null) {
        break missingId;
      }

      id = R.id.olRowProjectDetailsOtherProsAcceptedText;
      TextView olRowProjectDetailsOtherProsAcceptedText = ViewBindings.findChildViewById(rootView, id);
      if (olRowProjectDetailsOtherProsAcceptedText == null) {
        break missingId;
      }

      id = R.id.olRowProjectDetailsQuestionsAnswersContainer;
      LinearLayout olRowProjectDetailsQuestionsAnswersContainer = ViewBindings.findChildViewById(rootView, id);
      if (olRowProjectDetailsQuestionsAnswersContainer == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return non-null; the cast throws ClassCastException
      // if the root view is not a CardView.
      return new RowItemOlProjectDetailsBinding((CardView) rootView, olRowLeadNumber,
          olRowLeadNumberContainer, olRowProjectDetailsDescription,
          olRowProjectDetailsLeadFeeContainer, olRowProjectDetailsLeadFeeText,
          olRowProjectDetailsMap, olRowProjectDetailsMapContainer, olRowProjectDetailsMapHomeIcon,
          olRowProjectDetailsMapLoading, olRowProjectDetailsOtherProsAcceptedContainer,
          olRowProjectDetailsOtherProsAcceptedText, olRowProjectDetailsQuestionsAnswersContainer);
    }
    // For example, if olRowProjectDetailsMap is absent, id is R.id.olRowProjectDetailsMap here and
    // the message ends with that resource's full package:type/name; the lookups after it never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
