/*
 * Gives PhotoOptionsBottomSheetDialog its injected dependencies once it attaches to a host. On
 * attach, it wraps the host context a single time and caches it. It then asks the object returned
 * by z() to inject the concrete dialog, at most once. getContext and onGetLayoutInflater hand out
 * the cached wrapper instead of the host context, so they give the host's raw context only if
 * onAttach has run. The object behind z() is built lazily and only once, even under concurrent
 * first calls.
 */
package com.norrino.pros.profile.projects.photopicker.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.MainThread;
import androidx.lifecycle.w1;

import com.google.android.material.bottomsheet.b;
import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.android.internal.managers.i;
import dagger.hilt.internal.d;
import dagger.hilt.internal.f;

/**
 * Base class that sets up Hilt injection for {@link PhotoOptionsBottomSheetDialog}.
 */
@Instrumented
public abstract class HiltPhotoOptionsBottomSheetDialog extends b implements d {

  public HiltPhotoOptionsBottomSheetDialog() {
    super();
  }

  public HiltPhotoOptionsBottomSheetDialog(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Assigned only inside componentManagerLock; volatile so the unlocked first check in o() sees a
   * fully constructed instance.
   */
  private volatile i componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Called only from o(), so each dialog gets at most one manager; overriding it changes what z()
   * delegates to.
   */
  public i createComponentManager() {
    return new i(this);
  }

  /**
   * The first call fixes both the wrapper and the flag from the host context at that moment; later
   * calls keep them, which is why onAttach(Activity) compares the cached wrapper with the new
   * activity.
   */
  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = i.b(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.a_2.a(super.getContext());
    }
  }

  public void ensureInjected() {
    // The flag is set before injecting, so a nested or repeated call does nothing, and an
    // injection that throws is not retried.
    if (!injected) {
      injected = true;
      ((PhotoOptionsBottomSheetDialogInjector) z()).injectPhotoOptionsBottomSheetDialog((PhotoOptionsBottomSheetDialog) dagger.hilt.internal.i.a(this));
    }
  }

  private ContextWrapper componentContext;

  private boolean injected = false;

  private boolean disableGetContextFix = false;

  @Override
  public final i o() {
    // Double-checked locking: the common case skips the lock, and the second check stops two
    // threads that both saw null from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public Context getContext() {
    // Not attached yet: report no context unless the fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Reached once the host context is non-null or the flag is set; callers get the cached
    // wrapper, never the raw host context.
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public w1.c getDefaultViewModelProviderFactory() {
    // The superclass default is passed through a_2.b with this dialog, and the result is what
    // ViewModels requested without an explicit factory are built with.
    return dagger.hilt.android.internal.lifecycle.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @androidx.annotation.CallSuper
  public void onAttach(Context context) {
    // The superclass runs first so super.getContext() is the new host when it is wrapped;
    // injection follows so fields are set before onCreate.
    super.onAttach(context);
    ensureComponentContext();
    ensureInjected();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning keeps the inflater's settings but makes views inflated for this dialog see the
    // wrapped context.
    return inflater.cloneInContext(i.c(inflater, this));
  }

  /**
   * This provides the Dagger-generated component instance for the Fragment.
   */
  @Override
  public final Object z() {
    return o().z();
  }

  @Override
  @androidx.annotation.CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Holds on first attach, when nothing is cached, or when the cached wrapper leads back to this
    // same activity; reattaching to another activity fails here before the stale wrapper could be
    // reused.
    f.d(wrappedContext == null || i.d(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    ensureInjected();
  }
}
