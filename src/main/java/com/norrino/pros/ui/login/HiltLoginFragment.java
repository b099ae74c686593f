/*
 * Base class that hooks LoginFragment into Hilt's fragment-level dependency graph. On attach it
 * wraps the host context in a component-aware ContextWrapper and injects LoginFragment's fields
 * once, through the LoginFragmentComponent entry point. The component manager is created lazily
 * and shared by generatedComponent and injectOnce. getContext, the layout inflater and the default
 * ViewModel factory all route through this fragment's component, so views and ViewModels can
 * resolve Hilt bindings. componentContext, injected and componentManager are per-instance state
 * that lasts for the fragment's lifetime.
 */
package com.norrino.pros.ui.login;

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
public abstract class HiltLoginFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
    /**
     * Built on the first attach and never replaced. A non-null value is what onAttach(Activity)
     * checks the new activity against.
     */
    private ContextWrapper componentContext;
    /**
     * Read from the host context when the wrapper is built. When true, getContext keeps returning
     * the stored wrapper after detach.
     */
    private boolean disableGetContextFix = false;

    /**
     * Declared volatile so the unlocked first read in componentManager sees either null or a fully
     * built manager.
     */
    private volatile FragmentComponentManager componentManager;

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists. The
        // inner check stops two threads that both saw null from creating two managers.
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
     * Overridable hook. componentManager calls it at most once per fragment instance.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        // The cast in injectOnce relies on this object implementing LoginFragmentComponent.
        return componentManager().generatedComponent();
    }

    private final Object componentManagerLock = new Object();

    /**
     * Both onAttach overloads call injectOnce. Without this flag, fields would be injected again
     * on each such call.
     */
    private boolean injected = false;

    /**
     * The flag is set before injecting, so a nested call during injection returns at once. The
     * cast assumes the concrete subclass is LoginFragment.
     */
    public void injectOnce() {
        if (!injected) {
            injected = true;
            ((LoginFragmentComponent) generatedComponent())
                    .injectLoginFragment((LoginFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Only the first call builds the wrapper. A later attach keeps the old one, which lets
     * onAttach(Activity) detect a different activity.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectOnce();
    }

    // While detached, null is returned unless the getContext fix is disabled.
    @Override
    public Context getContext() {
        // Example: after detach, super.getContext() is null. With the flag false this returns
        // null; with it true, it returns the wrapper from the earlier attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the standard factory, so ViewModels in Hilt's map are built by Hilt and others
        // fall back to the default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public HiltLoginFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public HiltLoginFragment() {
        super();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this fragment's inflater get a context that can reach the fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Snapshot taken before ensureComponentContext can fill the field. Null means first
        // attach; otherwise it must belong to the same activity.
        ContextWrapper wrappedContext = componentContext;
        // Example: attached to activity A, then reattached to activity B. The stored wrapper
        // resolves to A, which is not B, so checkState throws.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureComponentContext();
        injectOnce();
    }

    public Trace _nr_trace;

    @Override
    public void _nr_setTrace(Trace nr_trace) {
        try {
            _nr_trace = nr_trace;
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
}
