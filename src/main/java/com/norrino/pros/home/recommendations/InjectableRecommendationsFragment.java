/*
 * Base fragment that injects HomeRecommendationsFragment from its fragment-scoped component. Each
 * attach callback builds a component-aware context wrapper and then calls inject, which runs once
 * via a lazily created component manager. getContext and the layout inflater expose that wrapper.
 * The default view-model factory is wrapped around the framework one.
 */
package com.norrino.pros.home.recommendations;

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
public abstract class InjectableRecommendationsFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {

    public Trace _nr_trace;

    /** The ContextWrapper for the component*/
    private ContextWrapper componentContext;

    /** The ComponentManager used to access the component */
    private volatile FragmentComponentManager componentManager;

    /**
     * Set from the unwrapped context when the wrapper is first built. While it stays false,
     * getContext reports null whenever the framework context is null.
     */
    private boolean disableGetContextFix = false;

    /** Lock guarding the lazy creation of the component manager */
    private final Object componentManagerLock = new
            Object();

    /** Whether the fragment's members have already been injected */
    private boolean injected = false;

    public InjectableRecommendationsFragment() {
        super();
    }

    /**
     * @param layoutId The resource id of the layout to inflate during onCreateView
     * @see Fragment#Fragment(int)
     */
    public InjectableRecommendationsFragment(int layoutId) {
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

    private void initComponentContext() {
        // The null check means the wrapper and the flag are computed once per fragment instance
        // and survive a later detach.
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
    public final FragmentComponentManager componentManager
            () {
        // The volatile read avoids locking after the first call. Rechecking inside the lock keeps
        // two threads from both creating a manager.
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
     * Creates the ComponentManager for the fragment.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
    /**
     * Injects the fragment's members through its component, once.
     */
    public void inject() {
        if (!injected) {
            // Setting the flag first means the other onAttach callback and any later attach skip
            // injection. The unchecked casts fail with ClassCastException unless this is a
            // HomeRecommendationsFragment whose component implements HomeRecommendationsComponent.
            injected = true;
            ((HomeRecommendationsComponent) generatedComponent()).injectFragment((HomeRecommendationsFragment) UnsafeCasts.unsafeCast(this));
        }
    }


    @Override
    public Context getContext() {
        // With no framework context, callers get null unless the fix was disabled; in that case
        // the wrapper kept from the first attach is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the framework's default factory to the component-aware wrapper as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // Super is called first so the framework context exists when initComponentContext wraps
        // it.
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation through the clone sees the component-aware wrapper instead of the bare
        // inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper left from an earlier attach must resolve to the activity now attaching, or
        // checkState throws. Retaining this fragment into a new activity therefore fails here.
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
