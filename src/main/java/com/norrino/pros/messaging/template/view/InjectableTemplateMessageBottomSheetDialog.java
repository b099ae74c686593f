/*
 * Makes a bottom sheet dialog fragment injectable with Hilt. When the fragment attaches, it wraps
 * the host context in a component context and then injects the dialog once through a fragment
 * component from a lazily built component manager. getContext hands out that wrapper, inflaters
 * are cloned onto a component-bound wrapper, and view model creation goes through Hilt's fragment
 * factory. Both onAttach overloads call ensureComponentContext before injectIfNeeded, so the
 * wrapper exists before injection runs.
 */
package com.norrino.pros.messaging.template.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.messaging.view.SendMessageBottomSheetDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

@Instrumented
public abstract class InjectableTemplateMessageBottomSheetDialog extends SendMessageBottomSheetDialog implements GeneratedComponentManagerHolder {
  /**
   * Built once, on the first attach or the first getContext call that reaches
   * ensureComponentContext, and kept afterward, which lets onAttach(Activity) compare a later
   * attach against the activity first wrapped.
   */
  private ContextWrapper componentContext;

  /**
   * volatile so a thread whose unsynchronized null check in componentManager sees a non-null value
   * also sees the fully constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Read from the host context when the wrapper is built; when true, getContext keeps returning
   * the wrapper even while super.getContext() is null.
   */
  private boolean disableGetContextFix = false;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call injectIfNeeded, and this flag keeps the dialog from being
   * injected twice.
   */
  private boolean injected = false;

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking so the manager is created only once
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Called at most once, under componentManagerLock, and only from componentManager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    // Not attached yet: report no context unless the get-context fix is disabled
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public void injectIfNeeded() {
    if (injected) {
      return;
    }
    // The flag is set before injecting, so a repeated or re-entrant call returns early even if the
    // first injection fails; the cast assumes the runtime instance is a
    // TemplateMessageBottomSheetDialog.
    injected = true;
    ((TemplateMessageBottomSheetDialogInjector) generatedComponent())
        .injectDialog(((TemplateMessageBottomSheetDialog) UnsafeCasts.unsafeCast(this)));
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // The superclass runs first so super.getContext() is available when the wrapper is created
    // from it.
    super.onAttach(context);
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // The clone keeps the inflater's configuration, but views inflated with it get a context
    // wrapper tied to this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // The first call creates the component manager through componentManager.
    return componentManager().generatedComponent();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // On a first attach the wrapper is null and the check passes; on a later attach, the activity
    // inside the existing wrapper must be the new activity, or checkState throws with this
    // message.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureComponentContext();
    injectIfNeeded();
  }
}
