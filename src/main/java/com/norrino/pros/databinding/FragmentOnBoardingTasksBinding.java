/*
 * Data-binding class for the onboarding tasks screen, exposing a container, a task RecyclerView
 * and a progress bar plus a bindable view model slot. Every static inflate and bind overload
 * funnels into the ViewDataBinding helpers with the fragment_on_boarding_tasks layout id, using
 * DataBindingUtil's default component when none is given. The class is abstract with setViewModel
 * left without a body, so any instance is a subclass obtained through those helpers.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norrino.pros.R;
import com.norrino.pros.home.onboard.tasks.OnBoardingTasksViewModel;

public abstract class FragmentOnBoardingTasksBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView onBoardingTaskRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @Bindable
  protected OnBoardingTasksViewModel mViewModel;

  /**
   * _localFieldCount is handed straight to ViewDataBinding along with the component and root; the
   * three view fields are stored as given, with no lookup or null check here.
   */
  protected FragmentOnBoardingTasksBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, RecyclerView onBoardingTaskRecyclerView,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.onBoardingTaskRecyclerView = onBoardingTaskRecyclerView;
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(@Nullable OnBoardingTasksViewModel viewModel);

  @Nullable
  public OnBoardingTasksViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOnBoardingTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentOnBoardingTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflation and the child lookups happen inside inflateInternal; this overload only supplies
    // the layout id, so attaching follows the parent and flag passed in.
    return ViewDataBinding.<FragmentOnBoardingTasksBinding>inflateInternal(inflater, R.layout.fragment_on_boarding_tasks, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentOnBoardingTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentOnBoardingTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parented overload with no parent and no attach, so the caller gets a detached
    // tree it must add to a container itself.
    return ViewDataBinding.<FragmentOnBoardingTasksBinding>inflateInternal(inflater, R.layout.fragment_on_boarding_tasks, null, false, component);
  }

  @NonNull
  public static FragmentOnBoardingTasksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentOnBoardingTasksBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned for this layout id to this class.
    return (FragmentOnBoardingTasksBinding)bind(component, view, R.layout.fragment_on_boarding_tasks);
  }
}
