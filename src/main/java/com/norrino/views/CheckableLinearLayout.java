/*
 * A LinearLayout that holds a checked state and passes it down. After inflation it collects every
 * Checkable below it. setChecked then copies a changed state to them, notifies the
 * CheckableListeners, and refreshes the drawable state so the background can show state_checked.
 */
package com.norrino.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.LinearLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class CheckableLinearLayout extends LinearLayout implements Checkable {

	private static final int[] CHECKED_STATE_SET = { android.R.attr.state_checked };
	/**
	 * This list is filled only in onFinishInflate, so children added later are not updated.
	 */
	private List<Checkable> checkableViews = new ArrayList<Checkable>();
	
	private List<CheckableListener> checkableListeners = new ArrayList<CheckableListener>();
	
	boolean mChecked;

	public CheckableLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CheckableLinearLayout(Context context) {
		super(context);
	}

	/**
	 * Depth-first walk: a view that is both Checkable and a ViewGroup is recorded and its children
	 * are searched too.
	 */
	private void findCheckableChildren(View v) {
		if (v instanceof Checkable) {
			checkableViews.add((Checkable) v);
		}

		if (v instanceof ViewGroup) {
			ViewGroup vg = (ViewGroup) v;
			final int childCount = vg.getChildCount();

			for (int i = 0; i < childCount; i++) {
				findCheckableChildren(vg.getChildAt(i));
			}
		}

	}
	
	public void addCheckableListener(CheckableListener listener) {
		checkableListeners.add(listener);
	}
	
	public void removeCheckableListener(CheckableListener listener) {
		checkableListeners.remove(listener);
	}
	
	public void notifityCheckableListeners(boolean checked) {
		for (CheckableListener listener : checkableListeners) {
			listener.onChecked(checked);
		}
	}
	

	public void drawableStateChanged() {
		super.drawableStateChanged();

		if (getBackground() != null) {
			getBackground().setState(getDrawableState());
		}

		invalidate();
	}

	public boolean isChecked() {
		return mChecked;
	}

	@Override
	public int[] onCreateDrawableState(int extraSpace) {
		// Reserves one extra slot so that mergeDrawableStates has room to append state_checked.
		final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
		if (isChecked()) {
			mergeDrawableStates(drawableState, CHECKED_STATE_SET);
		}
		return drawableState;
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();

		final int childCount = getChildCount();
		// The walk starts at the children, not at this view, so the layout never adds itself to
		// its own list.
		for (int i = 0; i < childCount; i++) {
			findCheckableChildren(getChildAt(i));
		}
	}

	public void setChecked(boolean checked) {

		// Setting the same value again does nothing: no child updates, no listener calls and no
		// redraw.
		if (mChecked != checked) {
			mChecked = checked;

			for (Checkable v : checkableViews) {
				v.setChecked(mChecked);
			}

			notifityCheckableListeners(mChecked);

			refreshDrawableState();
		}

	}

	public void toggle() {
		setChecked(!mChecked);
	}
}
