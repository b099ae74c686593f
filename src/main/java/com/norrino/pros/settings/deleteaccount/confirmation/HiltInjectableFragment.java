/*
 * Base fragment that connects DeleteAccountFragment to Hilt. It lazily builds a
 * FragmentComponentManager, wraps the host context in a component-aware wrapper, and injects the
 * fragment once during attach through DeleteAccountFragmentInjector. Both onAttach overloads set
 * up the wrapper before injecting. getContext, the layout inflater and the default view-model
 * factory then hand out the wrapped or Hilt-aware versions in place of the plain ones.
 */
package com.norrino.pros.settings.deleteaccount.confirmation;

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
public abstract class HiltInjectableFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
    public Trace _nr_trace;

    // The lazily-created ComponentManager for this Fragment.
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set before inject runs, so a second onAttach overload, or a re-entrant call, does not inject
     * again. It also means a failed inject is not retried.
     */
    private boolean injected = false;

    private ContextWrapper componentContext;
    // Whether the getContext() fix is disabled
    private boolean disableGetContextFix = false;

    public HiltInjectableFragment() {
        super();
    }

    public HiltInjectableFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Returns the ComponentManager for this Fragment.
     *
     * @see #createComponentManager()
     */
    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the unlocked check keeps later calls cheap, and the check inside
        // the lock stops two threads from each creating a manager. The volatile field makes the
        // finished manager visible to other threads.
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
     * Creates and returns the ComponentManager for this Fragment.
     *
     * <p>
     * Override this if you'd like to control the way the ComponentManager is created.
     *
     * @see #componentManager()
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void injectIfNeeded() {
        if (!injected) {
            // Precondition: this object must be a DeleteAccountFragment, because the checked cast
            // in the next line fails for any other subclass.
            injected = true;
            ((DeleteAccountFragmentInjector) generatedComponent()).inject((DeleteAccountFragment) UnsafeCasts.<DeleteAccountFragment>unsafeCast(this));
        }
    }

    /**
     * Ensures that the component context is initialized.
     */
    private void ensureComponentContext() {
        // If the component context is null, then create its wrapper for the first time.
        if (componentContext == null) {
            // Uses super.getContext so that the wrapper wraps the host context and not a wrapper
            // returned by this class's own getContext.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read only here, together with the wrapper, so the flag keeps its first value for the
            // fragment's life.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the component context wrapper, or null when the fragment has no context and the
     * getContext() fix is not disabled.
     */
    @Override
    public Context getContext() {
        // Before the first attach the flag is still false, so a null host context yields null.
        // Once the fix is disabled, the kept wrapper is returned even after the fragment detaches.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the stock factory in as the fallback, so view models outside Hilt's key set are
        // still created the usual way.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        // Clones the inflater with a wrapper around it, so views inflated for this fragment get a
        // context tied to the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = componentContext;
        // A non-null wrapper means an earlier attach. The check fails if the new activity differs
        // from the one found behind that wrapper, as when a retained fragment is re-attached to a
        // recreated activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        try {
            _nr_trace = trace;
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
