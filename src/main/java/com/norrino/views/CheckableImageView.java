/*
 * An ImageView whose checked flag drives only its visibility: checked shows it, unchecked hides
 * it. setChecked, toggle and the end of inflation all go through updateVisibility.
 */
package com.norrino.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class CheckableImageView extends ImageView implements Checkable {

	public CheckableImageView(Context context) {
		super(context);
	}

	public CheckableImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CheckableImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private boolean checked;

	/**
	 * INVISIBLE rather than GONE keeps the view's layout space, so nearby views do not shift when
	 * it toggles.
	 */
	private void updateVisibility() {
		if (checked) {
			this.setVisibility(View.VISIBLE);
		} else {
			this.setVisibility(View.INVISIBLE);
		}
	}

	public boolean isChecked() {
		return checked;
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		// The flag starts false, so the view is hidden after inflation until it is checked.
		updateVisibility();
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
		updateVisibility();

	}

	public void toggle() {
		checked = !checked;
		updateVisibility();
	}

}
