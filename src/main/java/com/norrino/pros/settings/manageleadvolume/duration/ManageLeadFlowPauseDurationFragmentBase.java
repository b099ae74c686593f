/*
 * Adds dependency injection to ManageLeadFlowPauseDurationFragment. On attach it builds a wrapped
 * context once, then injects the fragment once through the component reached via o() and z().
 * After that, getContext, the layout inflater and the default view model factory return values
 * built by Hilt helpers instead of the plain ones. Only the component manager is guarded by a
 * lock; the other fields are set during attach.
 */
package com.norrino.pros.settings.manageleadvolume.duration;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.w1;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.internal.d;
import dagger.hilt.internal.f;

@Instrumented
public abstract class ManageLeadFlowPauseDurationFragmentBase extends Fragment implements d, TraceFieldInterface {
    private ContextWrapper componentContext;

    private volatile dagger.hilt.android.internal.managers.i componentManager;

    /**
     * Read from the attached context on the first init; while it is false, getContext returns null
     * whenever the fragment itself has no context.
     */
    private boolean disableGetContextFix = false;

    private final Object componentManagerLock = new Object();

    /**
     * Set before the injection call, so neither a repeat attach nor a later attach after a
     * throwing injection injects again.
     */
    private boolean injected = false;

    public ManageLeadFlowPauseDurationFragmentBase() {
    }

    public ManageLeadFlowPauseDurationFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.i.b(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.a_2.a(super.getContext());
        }
    }

    @Override
    public final dagger.hilt.android.internal.managers.i o() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public dagger.hilt.android.internal.managers.i createComponentManager() {
        return new dagger.hilt.android.internal.managers.i(this);
    }

    public void injectOnce() {
        if (!injected) {
            injected = true;
            ((ManageLeadFlowPauseDurationFragmentComponent) z()).injectFragment((ManageLeadFlowPauseDurationFragment) dagger.hilt.internal.i.a(this));
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public w1.c getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @androidx.annotation.CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.i.c(inflater, this));
    }

    @Override
    public final Object z() {
        return o().z();
    }

    @MainThread
    @androidx.annotation.CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        f.d(componentContext == null
                        || dagger.hilt.android.internal.managers.i.d(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectOnce();
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        try {
            this._nr_trace = trace;
        } catch (Exception e) {
        }
    }

    public Trace _nr_trace;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
