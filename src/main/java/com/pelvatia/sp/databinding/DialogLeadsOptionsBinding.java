/*
 * Gives typed access to the leads options dialog's close icon and two option texts after the
 * layout is inflated into a caller-supplied parent. inflate attaches the views to the parent and
 * binds the parent, so getRoot returns that parent; bind throws if any of the three IDs is absent.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

import java.util.Objects;

/**
 * Binding for dialog_leads_options: one field per view with an ID, set once by bind.
 */
public final class DialogLeadsOptionsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView leadsOptionsCloseBtn;

  @NonNull
  public final TextView leadsOptionsChangeReadStatus;

  @NonNull
  public final TextView leadsOptionsArchive;

  private DialogLeadsOptionsBinding(@NonNull View rootView, @NonNull ImageView leadsOptionsCloseBtn, @NonNull TextView leadsOptionsChangeReadStatus, @NonNull TextView leadsOptionsArchive) {
    this.rootView = rootView;
    this.leadsOptionsCloseBtn = leadsOptionsCloseBtn;
    this.leadsOptionsChangeReadStatus = leadsOptionsChangeReadStatus;
    this.leadsOptionsArchive = leadsOptionsArchive;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLeadsOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null parent attaches the views there, so the parent, not
    // the returned view, is bound.
    inflater.inflate(R.layout.dialog_leads_options, parent);
    return bind(parent);
  }

  @NonNull
  public static DialogLeadsOptionsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it on the missing ID; if
    // leads_options_archive is the only one absent, both earlier views are found before the block
    // exits.
    missingId: {
      id = R.id.leads_options_close_btn;
      ImageView leadsOptionsCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (leadsOptionsCloseBtn == null) {
        break missingId;
      }

      id = R.id.leads_options_change_read_status;
      TextView leadsOptionsChangeReadStatus = ViewBindings.findChildViewById(rootView, id);
      if (leadsOptionsChangeReadStatus == null) {
        break missingId;
      }

      id = R.id.leads_options_archive;
      TextView leadsOptionsArchive = ViewBindings.findChildViewById(rootView, id);
      if (leadsOptionsArchive == null) {
        break missingId;
      }

      return new DialogLeadsOptionsBinding(rootView, leadsOptionsCloseBtn, leadsOptionsChangeReadStatus, leadsOptionsArchive);
    }
    // Reached only via a break; the message uses the resource name of the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
