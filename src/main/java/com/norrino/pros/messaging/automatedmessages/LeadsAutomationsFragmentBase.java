/*
 * Injects the LeadsAutomationsFragment subclass through Hilt when it attaches. It also routes the
 * fragment's context, inflater and view model factory through the fragment's component.
 * componentManager() lazily creates one FragmentComponentManager per fragment. onAttach builds a
 * wrapped context once and then calls injectFragment, which uses the component as a
 * LeadsAutomationsFragmentInjector at most once.
 */
package com.norrino.pros.messaging.automatedmessages;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.sharedcomponents.automatedmessages.AutomationsFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

@Instrumented
public abstract class LeadsAutomationsFragmentBase extends AutomationsFragment implements GeneratedComponentManagerHolder {
    /**
     * Wrapper around the host context, built once and reused, which is why onAttach rejects a
     * different activity.
     */
    private ContextWrapper componentContext;

    /**
     * Volatile so the unlocked first check in componentManager() sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Both onAttach overloads call injectFragment, so this flag keeps injection to one call.
     */
    private boolean injected = false;

    /**
     * Stays false until the wrapper is first built; until then getContext returns null while the
     * host context is null.
     */
    private boolean disableGetContextFix = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }


    @Override
    public final FragmentComponentManager componentManager() {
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

    public void injectFragment() {
        if (!injected) {
            // Set before injecting, so even if injection throws, a later attach does not inject
            // again.
            injected = true;
            ((LeadsAutomationsFragmentInjector) generatedComponent()).injectLeadsAutomationsFragment(UnsafeCasts.<LeadsAutomationsFragment>unsafeCast(this));
        }
    }

    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // The wrapper is cached, so attaching again to another activity would keep the old
        // component; this check fails in that case.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentContext();
        injectFragment();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a context wrapper so views it inflates can be injected from
        // this fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public Context getContext() {
        // Before the first attach, or after detach, the host context is null and this returns
        // null. If the flag disables the fix, it returns the cached wrapper instead.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models are built by Hilt and other view models
        // fall back to the superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
