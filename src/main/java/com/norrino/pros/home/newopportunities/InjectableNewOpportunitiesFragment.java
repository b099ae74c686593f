/*
 * Base fragment that injects HomeNewOpportunitiesFragment from its fragment-scoped component. Each
 * attach callback first wraps the host context, then injects once through a lazily created
 * component manager. getContext and the layout inflater hand out component-aware wrappers. The
 * default view-model factory is wrapped around the framework one.
 */
package com.norrino.pros.home.newopportunities;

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
public abstract class InjectableNewOpportunitiesFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {

    public Trace _nr_trace;

    private ContextWrapper componentContext;

    private volatile FragmentComponentManager componentManager;

    /**
     * Read once, when the wrapper is first built. While it is false, getContext returns null
     * whenever the framework context is null.
     */
    private boolean disableGetContextFix = false;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    public InjectableNewOpportunitiesFragment() {
        super();
    }

    public InjectableNewOpportunitiesFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public void _nr_setTrace(Trace nr_trace) {
        try {
            this._nr_trace = nr_trace;
        } catch (Exception e) {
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

    /**
     * Only the first call builds anything, so the wrapper and the flag from the first attach
     * persist after a detach.
     */
    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /** Returns the component manager, creating it on first use. */
    @Override
    public final FragmentComponentManager componentManager() {
        // The volatile check skips the lock once the manager exists. The second check under the
        // lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            // Set before injecting, so repeated onAttach calls, including the other attach
            // callback, inject only once. The casts throw ClassCastException unless this object is
            // a HomeNewOpportunitiesFragment whose component implements
            // HomeNewOpportunitiesFragmentComponent.
            injected = true;
            ((HomeNewOpportunitiesFragmentComponent) generatedComponent()).injectFragment((HomeNewOpportunitiesFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before attach or after detach this yields null, unless the fix was disabled; in that
        // case the wrapper built earlier is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // Super runs first so that super.getContext is set when the wrapper is built from it.
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone see the component-aware wrapper, not the plain host
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any wrapper left from an earlier attach must belong to the activity now attaching, or
        // checkState throws. Re-attaching this fragment to a new activity therefore fails here.
        ContextWrapper wrappedActivity = componentContext;
        Preconditions.checkState(
                wrappedActivity == null
                        || FragmentComponentManager.findActivity(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initComponentContext();
        inject();
    }
}
