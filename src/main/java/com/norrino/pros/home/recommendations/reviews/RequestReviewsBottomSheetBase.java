/*
 * Base bottom sheet that plugs a fragment into Hilt. On attach, it wraps the host context in a
 * component-aware wrapper and then injects the fragment once through
 * RequestReviewsBottomSheetInjector. The fragment component manager is built lazily under a lock
 * and supplies the generated component used for injection. getContext, the layout inflater and the
 * default view model factory all go through Hilt, so inflated views and view models can resolve
 * fragment bindings. The concrete subclass must be RequestReviewsBottomSheetFragment, since
 * injectFragment casts this to that type.
 */
package com.norrino.pros.home.recommendations.reviews;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

@Instrumented
public abstract class RequestReviewsBottomSheetBase extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Stays null until the first attach, then is reused for the fragment's lifetime.
     */
    private ContextWrapper componentContext;
    /**
     * Read once, when the wrapper is first built. When true, getContext still returns the wrapper
     * after the host context is gone.
     */
    private boolean disableGetContextFix;
    /**
     * Declared volatile so the unlocked null check in componentManager sees a fully constructed
     * manager.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    /**
     * Both onAttach overloads call injectFragment, and this flag makes sure members are injected
     * only once.
     */
    private boolean injected;

    /**
     * Only the first call wraps the context and reads the flag, so the wrapper stays tied to the
     * first host.
     */
    private void injectIfNecessary() {
        if (this.componentContext == null) {
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public RequestReviewsBottomSheetBase() {
        this.disableGetContextFix = false;
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public RequestReviewsBottomSheetBase(int contentLayoutId) {
        super(contentLayoutId);
        this.disableGetContextFix = false;
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    /**
     * Uses double-checked locking: the outer check skips the lock once the manager exists, and the
     * inner check stops two racing threads from each creating one.
     */
    @Override
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Overridable hook that componentManager calls at most once per fragment instance.
     */
    public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    /**
     * The flag is set before inject runs, so a nested call during injection does nothing.
     */
    public void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            ((RequestReviewsBottomSheetInjector) generatedComponent()).inject((RequestReviewsBottomSheetFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With the fix enabled, a fragment with no host context reports null instead of a stale
        // wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        injectIfNecessary();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Fails if an existing wrapper belongs to a different activity, because the wrapper and
        // the injected members stay bound to the first host.
        Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary();
        injectFragment();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNecessary();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater over a Hilt wrapper so views inflated by this fragment can reach its
        // component.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
