/*
 * Wraps a layout whose top element is itself the RecyclerView. Both the root and typeRecyclerView
 * therefore point to the same object, and bind needs no child lookups and has no missing-view
 * path.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrino.pros.R;

public final class ActivityProfileCredentialsSelectTypeBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * The same object as rootView, so setting an adapter through either field affects the one list.
   */
  @NonNull
  public final RecyclerView typeRecyclerView;

  private ActivityProfileCredentialsSelectTypeBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView typeRecyclerView) {
    this.rootView = rootView;
    this.typeRecyclerView = typeRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileCredentialsSelectTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileCredentialsSelectTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the list layout params suited to parent, and
    // the add happens below only when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_profile_credentials_select_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileCredentialsSelectTypeBinding bind(@NonNull View rootView) {
    // This check fails fast with a message, since there is no child lookup that would otherwise
    // reject a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // The root itself is cast rather than searched, so a layout whose top element is not a
    // RecyclerView throws ClassCastException here.
    RecyclerView typeRecyclerView = (RecyclerView) rootView;

    return new ActivityProfileCredentialsSelectTypeBinding((RecyclerView) rootView,
        typeRecyclerView);
  }
}
