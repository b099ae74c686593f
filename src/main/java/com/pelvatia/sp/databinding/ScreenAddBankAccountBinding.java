/*
 * Binds the screen_add_bank_account layout under a ConstraintLayout root, including one nested
 * binding for an included progress bar layout. Inflation follows the same pattern as the other
 * bindings: build the tree unattached, optionally add it to a parent, then call bind. bind finds
 * each view by ID in order. For the progress bar container, it finds the view and then hands it to
 * ViewProgressBarBinding.bind, storing the nested binding instead of the raw view. Any ID that is
 * not found stops the lookups and raises a NullPointerException naming that ID.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvatia.sp.R;

public final class ScreenAddBankAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewProgressBarBinding progressbarContainer;

  @NonNull
  public final Button addBankAccountToolbarCancelButton;

  @NonNull
  public final TextInputEditText addBankAccountRoutingNumberInput;

  /**
   * The account number and its confirmation are separate inputs. This binding exposes both and
   * does not compare their contents.
   */
  @NonNull
  public final TextInputEditText addBankAccountAccountNumberInput;

  @NonNull
  public final TextInputEditText addBankAccountConfirmAccountNumberInput;

  @NonNull
  public final TextView addBankAccountTerms;

  @NonNull
  public final Button addBankAccountNextButton;

  /**
   * Looked up under the same resource ID as the container in
   * ScreenAddBankAccountInformationBinding. Each binding searches only its own root, so the two
   * never clash.
   */
  @NonNull
  public final LinearLayout nonBmtDataContainer;

  @NonNull
  public final TextView addBankAccountToolbarViewSubHeader;

  private ScreenAddBankAccountBinding(@NonNull ConstraintLayout rootView, @NonNull ViewProgressBarBinding progressbarContainer, @NonNull Button addBankAccountToolbarCancelButton, @NonNull TextInputEditText addBankAccountRoutingNumberInput, @NonNull TextInputEditText addBankAccountAccountNumberInput, @NonNull TextInputEditText addBankAccountConfirmAccountNumberInput, @NonNull TextView addBankAccountTerms, @NonNull Button addBankAccountNextButton, @NonNull LinearLayout nonBmtDataContainer, @NonNull TextView addBankAccountToolbarViewSubHeader) {
    this.rootView = rootView;
    this.progressbarContainer = progressbarContainer;
    this.addBankAccountToolbarCancelButton = addBankAccountToolbarCancelButton;
    this.addBankAccountRoutingNumberInput = addBankAccountRoutingNumberInput;
    this.addBankAccountAccountNumberInput = addBankAccountAccountNumberInput;
    this.addBankAccountConfirmAccountNumberInput = addBankAccountConfirmAccountNumberInput;
    this.addBankAccountTerms = addBankAccountTerms;
    this.addBankAccountNextButton = addBankAccountNextButton;
    this.nonBmtDataContainer = nonBmtDataContainer;
    this.addBankAccountToolbarViewSubHeader = addBankAccountToolbarViewSubHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenAddBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attachment. The caller is then responsible for placing
    // getRoot() into a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenAddBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent contributes only layout params. Attaching is
    // decided separately by the flag.
    View root = inflater.inflate(R.layout.screen_add_bank_account, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenAddBankAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressbar_container;
      // Found first as a plain View. Only after the null check is it passed to the nested bind, so
      // a missing container reports this binding's own ID.
      View progressbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressbarContainer == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from the nested bind surfaces before
      // the later IDs here are checked.
      ViewProgressBarBinding binding_progressbarContainer = ViewProgressBarBinding.bind(progressbarContainer);

      id = R.id.add_bank_account_toolbar_cancel_button;
      Button addBankAccountToolbarCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (addBankAccountToolbarCancelButton == null) {
        break missingId;
      }

      id = R.id.add_bank_account_routing_number_input;
      TextInputEditText addBankAccountRoutingNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (addBankAccountRoutingNumberInput == null) {
        break missingId;
      }

      id = R.id.add_bank_account_account_number_input;
      TextInputEditText addBankAccountAccountNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (addBankAccountAccountNumberInput == null) {
        break missingId;
      }

      id = R.id.add_bank_account_confirm_account_number_input;
      TextInputEditText addBankAccountConfirmAccountNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (addBankAccountConfirmAccountNumberInput == null) {
        break missingId;
      }

      id = R.id.add_bank_account_terms;
      TextView addBankAccountTerms = ViewBindings.findChildViewById(rootView, id);
      if (addBankAccountTerms == null) {
        break missingId;
      }

      id = R.id.add_bank_account_next_button;
      Button addBankAccountNextButton = ViewBindings.findChildViewById(rootView, id);
      if (addBankAccountNextButton == null) {
        break missingId;
      }

      id = R.id.non_bmt_data_container;
      LinearLayout nonBmtDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (nonBmtDataContainer == null) {
        break missingId;
      }

      id = R.id.add_bank_account_toolbar_view_sub_header;
      TextView addBankAccountToolbarViewSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (addBankAccountToolbarViewSubHeader == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, and the nested binding is passed in place of the
      // container view.
      return new ScreenAddBankAccountBinding((ConstraintLayout) rootView, binding_progressbarContainer, addBankAccountToolbarCancelButton, addBankAccountRoutingNumberInput, addBankAccountAccountNumberInput, addBankAccountConfirmAccountNumberInput, addBankAccountTerms, addBankAccountNextButton, nonBmtDataContainer, addBankAccountToolbarViewSubHeader);
    }
    // id still holds the ID of the lookup that returned null, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
