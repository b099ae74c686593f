/*
 * Base class that makes IcSdsAlreadyAcceptedFragment injectable by Hilt. On attach it wraps the
 * host context in a component-aware ContextWrapper, then injects fields once through
 * IcSdsAlreadyAcceptedFragmentInjector, reached from a lazily created FragmentComponentManager.
 * getContext and the layout inflater hand out wrapped contexts, so views and lookups see the
 * fragment's component. The default ViewModel factory is replaced so that view models bound in
 * Hilt can be created. The manager is created under double-checked locking, and a flag keeps
 * injection to a single run.
 */
package com.norrino.pros.opportunityleads.accepted;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

@Instrumented
public abstract class HiltIcSdsAlreadyAcceptedFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
    /**
     * Trace slot written by _nr_setTrace.
     */
    public Trace _nr_trace;
    /**
     * Stays null until the first attach, or until getContext is called while a host context
     * exists. After that it is reused.
     */
    private ContextWrapper componentContext;
    /**
     * volatile so a thread reading it outside the lock sees a fully constructed manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Read from the host context at the same moment the wrapper is created, and not re-read
     * afterwards.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Set before the injector runs, so a second onAttach call does not inject again.
     */
    private boolean injected = false;

    public HiltIcSdsAlreadyAcceptedFragment() {
        this.disableGetContextFix = false;
    }

    /**
     * Runs only once. Later calls keep the existing wrapper and flag even if the host context has
     * changed, which is why onAttach(Activity) checks the activity first.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
    @Override
    public final FragmentComponentManager componentManager() {
        // The first unlocked read avoids locking once the manager exists. The recheck under the
        // lock ensures concurrent callers create only one manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
    @Override
    public Context getContext() {
        // With the fix enabled (the default, since the flag starts false), a detached fragment
        // returns null like a plain fragment. With the fix disabled, it falls through to the
        // wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();

        return this.componentContext;
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the fragment's own default factory, so view models keyed in Hilt's map come from
        // the component and other view models fall back to the default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    @Override
    @androidx.annotation.CallSuper
    public void onAttach(Context context) {
        // super.onAttach runs first so super.getContext is set before the wrapper is built from
        // it.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);

        // Cloning the inflater with a wrapped context lets views inflated for this fragment
        // resolve the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
    @Override
    @androidx.annotation.CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;

        // Throws if a wrapper already exists whose activity is not this one. That happens when the
        // same fragment instance is reattached to a different activity.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();
        inject();
    }

    public HiltIcSdsAlreadyAcceptedFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.disableGetContextFix = false;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Both onAttach overloads call this, and the injected flag turns the second call into a no-op.
     * The unsafe cast is needed because this abstract base is not itself the injected type.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((IcSdsAlreadyAcceptedFragmentInjector) generatedComponent()).injectIcSdsAlreadyAcceptedFragment((IcSdsAlreadyAcceptedFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        try {
            this._nr_trace = trace;
        } catch (Exception unused) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
