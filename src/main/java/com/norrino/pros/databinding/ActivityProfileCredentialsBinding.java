/*
 * Connects the credentials overview layout to typed fields. inflate builds
 * R.layout.activity_profile_credentials and forwards the tree to bind, which finds nine
 * descendants by ID and stores them with the ScrollView root. The fields expose two add buttons,
 * two LinearLayout lists, their titles and divider views. Callers can fill the lists and wire the
 * buttons through these fields without any further lookups. Every field is final, so the binding
 * stays fixed to one inflated tree.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ActivityProfileCredentialsBinding implements ViewBinding {
  /**
   * Holds the bound view after a ScrollView cast, and getRoot() returns it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView addInsuranceButton;

  @NonNull
  public final ImageView addLicenseButton;

  /**
   * Typed as plain View, so any kind of element can carry this ID without failing the assignment
   * in bind.
   */
  @NonNull
  public final View insuranceDivider1;

  /**
   * A LinearLayout reached by ID; the binding only holds the reference and never adds or removes
   * its children.
   */
  @NonNull
  public final LinearLayout insuranceList;

  @NonNull
  public final TextView insuranceTitle;

  @NonNull
  public final LinearLayout licenseList;

  @NonNull
  public final View licensesDivider1;

  @NonNull
  public final View licensesDivider2;

  @NonNull
  public final TextView licensesTitle;

  private ActivityProfileCredentialsBinding(@NonNull ScrollView rootView,
      @NonNull ImageView addInsuranceButton, @NonNull ImageView addLicenseButton,
      @NonNull View insuranceDivider1, @NonNull LinearLayout insuranceList,
      @NonNull TextView insuranceTitle, @NonNull LinearLayout licenseList,
      @NonNull View licensesDivider1, @NonNull View licensesDivider2,
      @NonNull TextView licensesTitle) {
    this.rootView = rootView;
    this.addInsuranceButton = addInsuranceButton;
    this.addLicenseButton = addLicenseButton;
    this.insuranceDivider1 = insuranceDivider1;
    this.insuranceList = insuranceList;
    this.insuranceTitle = insuranceTitle;
    this.licenseList = licenseList;
    this.licensesDivider1 = licensesDivider1;
    this.licensesDivider2 = licensesDivider2;
    this.licensesTitle = licensesTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileCredentialsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileCredentialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent but attachToRoot false produces layout params suited to parent
    // while keeping the root detached until the explicit add below.
    View root = inflater.inflate(R.layout.activity_profile_credentials, parent, false);
    // parent is used without a null check, so attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileCredentialsBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks to the code after this block with id left on the failing
    // ID. Only when all nine views are found does control reach the return inside.
    missingId: {
      id = R.id.add_insurance_button;
      // findChildViewById only looks below rootView. Because the result is narrowed to ImageView
      // on assignment, an element of another class under this ID throws ClassCastException.
      ImageView addInsuranceButton = ViewBindings.findChildViewById(rootView, id);
      if (addInsuranceButton == null) {
        break missingId;
      }

      id = R.id.add_license_button;
      ImageView addLicenseButton = ViewBindings.findChildViewById(rootView, id);
      if (addLicenseButton == null) {
        break missingId;
      }

      id = R.id.insurance_divider1;
      View insuranceDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (insuranceDivider1 == null) {
        break missingId;
      }

      id = R.id.insurance_list;
      LinearLayout insuranceList = ViewBindings.findChildViewById(rootView, id);
      if (insuranceList == null) {
        break missingId;
      }

      id = R.id.insurance_title;
      TextView insuranceTitle = ViewBindings.findChildViewById(rootView, id);
      if (insuranceTitle == null) {
        break missingId;
      }

      id = R.id.license_list;
      LinearLayout licenseList = ViewBindings.findChildViewById(rootView, id);
      if (licenseList == null) {
        break missingId;
      }

      id = R.id.licenses_divider1;
      View licensesDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (licensesDivider1 == null) {
        break missingId;
      }

      id = R.id.licenses_divider2;
      View licensesDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (licensesDivider2 == null) {
        break missingId;
      }

      id = R.id.licenses_title;
      TextView licensesTitle = ViewBindings.findChildViewById(rootView, id);
      if (licensesTitle == null) {
        break missingId;
      }

      // The root must itself be a ScrollView; if it is not, this cast fails after all the lookups
      // have succeeded.
      return new ActivityProfileCredentialsBinding((ScrollView) rootView, addInsuranceButton,
          addLicenseButton, insuranceDivider1, insuranceList, insuranceTitle, licenseList,
          licensesDivider1, licensesDivider2, licensesTitle);
    }
    // Looks up the textual name of the first ID that was missing in lookup order. For example, a
    // missing licenses_divider2 gives a message ending in id/licenses_divider2.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null result, so no caller gets a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
