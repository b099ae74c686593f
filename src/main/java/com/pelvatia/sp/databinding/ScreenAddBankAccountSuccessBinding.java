/*
 * Binds the screen_add_bank_account_success layout to seven typed view fields plus the root view.
 * inflate places the layout's views inside a parent the caller supplies and then calls bind on
 * that parent. bind resolves each id in a fixed order and stops at the first one it cannot find.
 * It either builds a complete instance through the private constructor or throws a
 * NullPointerException that names the missing resource, so each public field of a returned binding
 * holds a view found under the root.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

import java.util.Objects;

public final class ScreenAddBankAccountSuccessBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given, which is the caller's parent when the binding came from
   * inflate.
   */
  @NonNull
  private final View rootView;

  /**
   * This field and the six after it are final and set once in the constructor; they keep pointing
   * at the same views for the binding's lifetime.
   */
  @NonNull
  public final Button addBankAccountSuccessAngiPayActivityButton;

  @NonNull
  public final LinearLayout addBankAccountSuccessAngiPayButtonContainer;

  @NonNull
  public final ConstraintLayout addBankAccountSuccessContainer;

  @NonNull
  public final TextView addBankAccountSuccessHeader;

  @NonNull
  public final ImageView addBankAccountSuccessIv;

  @NonNull
  public final Button addBankAccountSuccessRequestPaymentButton;

  @NonNull
  public final TextView addBankAccountSuccessSubHeader;

  /**
   * Private, so the only way to get an instance is through bind, which passes only views it has
   * already found.
   */
  private ScreenAddBankAccountSuccessBinding(@NonNull View rootView,
      @NonNull Button addBankAccountSuccessAngiPayActivityButton,
      @NonNull LinearLayout addBankAccountSuccessAngiPayButtonContainer,
      @NonNull ConstraintLayout addBankAccountSuccessContainer,
      @NonNull TextView addBankAccountSuccessHeader, @NonNull ImageView addBankAccountSuccessIv,
      @NonNull Button addBankAccountSuccessRequestPaymentButton,
      @NonNull TextView addBankAccountSuccessSubHeader) {
    this.rootView = rootView;
    this.addBankAccountSuccessAngiPayActivityButton = addBankAccountSuccessAngiPayActivityButton;
    this.addBankAccountSuccessAngiPayButtonContainer = addBankAccountSuccessAngiPayButtonContainer;
    this.addBankAccountSuccessContainer = addBankAccountSuccessContainer;
    this.addBankAccountSuccessHeader = addBankAccountSuccessHeader;
    this.addBankAccountSuccessIv = addBankAccountSuccessIv;
    this.addBankAccountSuccessRequestPaymentButton = addBankAccountSuccessRequestPaymentButton;
    this.addBankAccountSuccessSubHeader = addBankAccountSuccessSubHeader;
  }

  /**
   * Satisfies ViewBinding by returning the stored root unchanged.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Uses the overload that attaches to parent, so the inflated views become children of parent and
   * parent is what bind receives as its root.
   */
  @NonNull
  public static ScreenAddBankAccountSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent stops here with a NullPointerException whose message is "parent", instead of
    // failing later inside the inflater.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.screen_add_bank_account_success, parent);
    return bind(parent);
  }

  /**
   * rootView can come from inflate or from a tree the caller built some other way. Either way,
   * every one of the seven ids must be present below it.
   */
  @NonNull
  public static ScreenAddBankAccountSuccessBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so that the code after the block can report which
    // one failed.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path. Only when all seven
    // lookups succeed does the return inside the block run.
    missingId: {
      id = R.id.add_bank_account_success_angi_pay_activity_button;
      // The Button type is inferred from the assignment, so if the id matches a view of another
      // class, the call site throws ClassCastException.
      Button addBankAccountSuccessAngiPayActivityButton = ViewBindings.findChildViewById(rootView, id);
      if (addBankAccountSuccessAngiPayActivityButton == null) {
        break missingId;
      }

      id = R.id.add_bank_account_success_angi_pay_button_container;
      // Here the expected class is LinearLayout; a view of any other class with this id fails the
      // same way.
      LinearLayout addBankAccountSuccessAngiPayButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (addBankAccountSuccessAngiPayButtonContainer == null) {
        break missingId;
      }

      id = R.id.add_bank_account_success_container;
      ConstraintLayout addBankAccountSuccessContainer = ViewBindings.findChildViewById(rootView, id);
      if (addBankAccountSuccessContainer == null) {
        break missingId;
      }

      id = R.id.add_bank_account_success_header;
      TextView addBankAccountSuccessHeader = ViewBindings.findChildViewById(rootView, id);
      if (addBankAccountSuccessHeader == null) {
        break missingId;
      }

      id = R.id.add_bank_account_success_iv;
      ImageView addBankAccountSuccessIv = ViewBindings.findChildViewById(rootView, id);
      if (addBankAccountSuccessIv == null) {
        break missingId;
      }

      id = R.id.add_bank_account_success_request_payment_button;
      Button addBankAccountSuccessRequestPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (addBankAccountSuccessRequestPaymentButton == null) {
        break missingId;
      }

      id = R.id.add_bank_account_success_sub_header;
      TextView addBankAccountSuccessSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (addBankAccountSuccessSubHeader == null) {
        break missingId;
      }

      // At this point all seven locals are non-null, so the instance is fully populated.
      return new ScreenAddBankAccountSuccessBinding(rootView, addBankAccountSuccessAngiPayActivityButton, addBankAccountSuccessAngiPayButtonContainer, addBankAccountSuccessContainer, addBankAccountSuccessHeader, addBankAccountSuccessIv, addBankAccountSuccessRequestPaymentButton, addBankAccountSuccessSubHeader);
    }
    // Example: if the header and the sub-header are both missing, the header lookup comes first
    // and breaks out. id then equals R.id.add_bank_account_success_header, and that is the only
    // name reported.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with the resource name appended to a
    // fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
