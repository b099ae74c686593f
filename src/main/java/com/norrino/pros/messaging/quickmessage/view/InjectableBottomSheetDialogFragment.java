/*
 * Gives a BottomSheetDialogFragment Hilt field injection. On attach it wraps the host Context in a
 * component-aware ContextWrapper. It then asks a lazily created FragmentComponentManager for the
 * fragment component and injects through the QuickMessageBottomSheetDialogInjector entry point.
 * getContext and onGetLayoutInflater both hand out wrapped contexts, so lookups and inflated views
 * reach this fragment's component. The injected flag limits injection to one run per instance, and
 * the default ViewModel factory is swapped for Hilt's. The instance must be a
 * QuickMessageBottomSheetDialog, or the cast in injectIfNeeded fails at runtime.
 */
package com.norrino.pros.messaging.quickmessage.view;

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

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

@Instrumented
public abstract class InjectableBottomSheetDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {

    /** The ContextWrapper for this Fragment. Initialized in {@link #ensureComponentContext()}*/
    private ContextWrapper componentContext;

    /** Whether {@link #getContext()} keeps returning the wrapper even when the Fragment has no Context. */
    private boolean disableGetContextFix = false;

    /** The ComponentManager instance for this Fragment. */
    private volatile FragmentComponentManager componentManager;

    /** Lock used to potentially create the ComponentManager for this Fragment. */
    private final Object componentManagerLock = new Object();

    /** Whether or not the Fragment is injected. */
    private boolean injected = false;


    public InjectableBottomSheetDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public InjectableBottomSheetDialogFragment() {
        super();
    }


    /**
     * Initializes the ContextWrapper for this Fragment, if necessary.
     */
    private void ensureComponentContext() {
        // The wrapper is built once and kept, which is why onAttach(Activity) checks that a later
        // attach targets the same Activity. The fix flag is read from the same base context at the
        // same moment.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the {@link FragmentComponentManager}
     * managing the component for this fragment.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        // This is double-checked locking. The volatile field lets the unlocked first read see a
        // fully built manager, and the second check inside the lock stops two threads from each
        // creating one.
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
     * Creates the Fragment's component manager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /** This is in a method to be called after the super.onAttach method is called in onAttach. */
    public void injectIfNeeded() {
        // Both onAttach overloads call this, and the framework's onAttach(Context) can itself
        // invoke onAttach(Activity). The flag is set before injecting, so only the first call
        // injects.
        if (!injected) {
            injected = true;
            QuickMessageBottomSheetDialogInjector injector = ((QuickMessageBottomSheetDialogInjector) generatedComponent());
            QuickMessageBottomSheetDialog fragment = UnsafeCasts.unsafeCast(this);
            injector.inject(fragment);
        }
    }

    @Override
    public Context getContext() {
        // By default the flag is false, so this returns null while the fragment has no host
        // context, as a plain Fragment would. With the fix disabled, the cached wrapper is
        // returned instead.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the framework default, so view models registered in the Hilt view
        // model map, such as QuickMessageViewModel, are built with their injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = this.componentContext;
        // An existing wrapper means an earlier attach happened. If that attach was to a different
        // Activity, checkState throws IllegalStateException rather than keep a component tied to
        // the old Activity.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // super.onAttach runs first so that super.getContext() is non-null when the wrapper is
        // built. The component context must exist before injection asks for the component.
        ensureComponentContext();
        injectIfNeeded();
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
        // The cloned inflater carries a wrapper around the original inflater's context, so views
        // inflated by this fragment resolve against its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }


    @Override
    public final Object generatedComponent() {
        // injectIfNeeded casts this result to QuickMessageBottomSheetDialogInjector, so the
        // fragment component must implement that interface.
        return componentManager().generatedComponent();
    }
}
