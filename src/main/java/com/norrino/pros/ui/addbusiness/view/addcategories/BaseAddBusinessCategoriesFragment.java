/*
 * Base fragment that connects AddBusinessCategoriesFragment to Hilt. Each onAttach overload builds
 * a context wrapper once and injects fields once through AddBusinessCategoriesInjector.
 * componentManager lazily creates a FragmentComponentManager under a lock, and generatedComponent
 * reads the component from it. getContext returns the wrapper instead of the host context, and
 * onGetLayoutInflater gives inflation a wrapper bound to this fragment. The injected flag keeps
 * injection to a single run however often attach occurs.
 */
package com.norrino.pros.ui.addbusiness.view.addcategories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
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
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

@Instrumented
public abstract class BaseAddBusinessCategoriesFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
    public Trace _nr_trace;
    /**
     * Built on the first initComponentContext call and kept afterwards; getContext returns it in
     * place of the host context.
     */
    private ContextWrapper componentContext;
    /**
     * volatile so a thread skipping the lock in componentManager never sees a half-built manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Taken from the host context when the wrapper is first made; if true, getContext keeps
     * returning the wrapper after super loses its context.
     */
    private boolean disableGetContextFix = false;
    private final Object componentManagerLock = new Object();
    /**
     * Flipped before inject is called, so injection never repeats, not even after an inject that
     * threw.
     */
    private boolean injected = false;

    private void initComponentContext() {
        // The wrapper is made once; later contexts are ignored here, and onAttach(Activity)
        // rejects a changed activity.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // First check avoids locking once the manager exists; the second, under the lock, prevents
        // a second manager when two threads race.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Overridable factory method; componentManager invokes it no more than once per fragment.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((AddBusinessCategoriesInjector) generatedComponent()).inject((AddBusinessCategoriesFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // When super has no context and the fix is on, null is returned as with a plain Fragment;
        // with the fix off, the cached wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can build the view models in its key set and pass
        // other requests to the default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // Repeated attaches change nothing here: the wrapper is kept once built and the injected
        // flag blocks a second inject.
        initComponentContext();
        injectIfNeeded();
    }

    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflates with a clone whose context is a wrapper tied to this fragment, not the bare
        // host context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A null wrapper, as on first attach, passes; otherwise the activity behind the existing
        // wrapper must be the one now attaching, or the state check fails.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectIfNeeded();
    }

    /**
     * Fragment inflates this layout id in its default onCreateView.
     */
    public BaseAddBusinessCategoriesFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public BaseAddBusinessCategoriesFragment() {
    }

    @Override // com.newrelic.agent.android.api.v2.TraceFieldInterface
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
