/*
 * Attaches a fragment to Hilt, wraps its context and injects it as a ServiceLocationsFragment. On
 * attach, initComponentContext wraps the host context once, then inject runs a single time by
 * asking generatedComponent for the component, which componentManager creates lazily under a lock.
 * getContext returns the wrapper instead of the raw context, and onGetLayoutInflater clones the
 * inflater over a component wrapper. The default view model factory is routed through Hilt's
 * fragment factory. The concrete instance must be a ServiceLocationsFragment, because inject casts
 * itself to that type.
 */
package com.norrino.pros.tasksandgeos.view.servicelocations;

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
public abstract class Hilt_BaseHiltFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {

	/**
	 * Null until the first attach or getContext call; once set it is kept, so later attaches reuse
	 * the first wrapper.
	 */
	private ContextWrapper componentContext;

	/**
	 * Read together with componentContext; when true, getContext skips its null return after
	 * detach and hands back the wrapper.
	 */
	private boolean disableGetContextFix;

	/**
	 * Volatile so the unlocked first null check in componentManager sees a fully built manager.
	 */
	private volatile FragmentComponentManager componentManager;

	private final Object componentManagerLock;

	/**
	 * Stops injection from running again when onAttach is called more than once.
	 */
	private boolean injected;
	public Trace _nr_trace;

	public Hilt_BaseHiltFragment() {
		this.componentManagerLock = new Object();
		this.injected = false;
	}

	public Hilt_BaseHiltFragment(int contentLayoutId) {
		super(contentLayoutId);
		this.componentManagerLock = new Object();
		this.injected = false;
	}

	private void initComponentContext() {
		if (this.componentContext == null) {
			this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final FragmentComponentManager componentManager() {
		// Double-checked lock: the lock is taken only while the manager is null, and the inner
		// check stops two threads from each creating one.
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
	 * Creates a new component manager that is used in {@link #componentManager()}.
	 *
	 * <p>Subclasses can override this method to provide custom component managers.
	 */
	public FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	public void inject() {
		if (!this.injected) {
			// The flag is set before the component call, so a reentrant inject during injection
			// does nothing.
			this.injected = true;
			((ServiceLocationsFragmentInjector) generatedComponent()).injectFragment(
					(ServiceLocationsFragment) UnsafeCasts.unsafeCast(this));
		}
	}

	@Override
	public Context getContext() {
		// When detached (base context null) and the fix is enabled, this returns null like a plain
		// Fragment; otherwise it falls through to the stored or newly built wrapper.
		if (super.getContext() == null && !this.disableGetContextFix) {
			return null;
		}
		initComponentContext();
		return this.componentContext;
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@CallSuper
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The wrapper is set up before injection, so getContext already returns it while fields
		// are injected.
		initComponentContext();
		inject();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// The clone carries a component wrapper, so views inflated through it resolve to the
		// fragment's component context.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	@MainThread
	@CallSuper
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper wrapper = componentContext;
		// A repeat attach is allowed only for the same activity the existing wrapper was built on;
		// a different activity fails this check.
		Preconditions.checkState(
				wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments"
						+ " should not be retained."
		);
		initComponentContext();
		inject();
	}

	@Override
	public void _nr_setTrace(Trace trace) {
		try {
			this._nr_trace = trace;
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
