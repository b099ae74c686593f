package com.norrino.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.R;

import java.util.ArrayList;
import java.util.Stack;

import timber.log.Timber;

/**
 * A ViewGroup that uses a horizontal view stack to manage its contents. The idea is to move
 * forwards and backwards through a linear path of views. Each time a new view is moved to through
 * 'moveToView', the current view is disguarded from the HAStackContainer but all of its states
 * is saved and pushed on to a backstack. When a user needs to go back, the previous view on the
 * backstack is displayed again. Previous refers to the order when the views were pushed onto
 * the backstack.
 */
@Instrumented
public class HAStackContainer extends FrameLayout {

	/**
	 * Holds the views that were navigated away from, most recent on top. The view on screen is not
	 * in it, except briefly during onSaveInstanceState.
	 */
	private Stack<View> backstack = new Stack<View>();
	private Animation outLeft;
	private Animation inRight;
	private Animation inLeft;
	private Animation outRight;
	private View currentView;

	private static final String TAG = "HAContainer";

	private HAAnimationListener haAnimationListener;


	@Instrumented
	public interface HAAnimationListener {
		public void animationFinishedListener();
	}

	public HAStackContainer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setupAnimation();
	}

	public HAStackContainer(Context context) {
		super(context);
		setupAnimation();
	}

	public HAStackContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupAnimation();
	}

	/**
	 * Forward moves pair outLeft with inRight, and back moves pair outRight with inLeft. All four
	 * use a linear interpolator.
	 */
	private void setupAnimation() {
		outLeft = AnimationUtils.loadAnimation(getContext(), R.anim.out_left);
		inRight = AnimationUtils.loadAnimation(getContext(), R.anim.in_right);
		inRight.setInterpolator(getContext(), android.R.interpolator.linear);
		outLeft.setInterpolator(getContext(), android.R.interpolator.linear);

		outRight = AnimationUtils.loadAnimation(getContext(), R.anim.out_right);
		outRight.setInterpolator(getContext(), android.R.interpolator.linear);
		inLeft = AnimationUtils.loadAnimation(getContext(), R.anim.in_left);
		inLeft.setInterpolator(getContext(), android.R.interpolator.linear);
	}

	public void addViewToBackstack(View view) {
		backstack.add(view);
	}

	public View getCurrentView() {
		return this.currentView;
	}

	/**
	 * Pops the entry, so it leaves the backstack. Stack.pop throws EmptyStackException when the
	 * stack is empty.
	 */
	public View getPreviousView() {
		return backstack.pop();
	}

	private AnimationListener getOutLeftListener(final View newView) {
		return new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

				// The incoming view starts sliding in as soon as the outgoing one starts, so both
				// move together.
				newView.startAnimation(inRight);

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

			}

		};
	}

	private AnimationListener getOutRightListener(final View newView) {
		return new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

				newView.startAnimation(inLeft);

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {


			}

		};
	}

	private AnimationListener getInLeftListener(final View newView) {
		return new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				newView.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Removes child 0, the view being left. The incoming view was added after it and
				// becomes child 0.
				removeViewAt(0);

			}

		};
	}


	private AnimationListener getInRightListener(final View newView) {
		return new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				newView.setVisibility(View.VISIBLE);

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Child 0 is the old view here as well. haAnimationListener is notified only after
				// forward moves.
				removeViewAt(0);

				if(getHaAnimationListener() != null)
					getHaAnimationListener().animationFinishedListener();

			}

		};
	}

	public View moveToView(int resource) {
		// Child 0 is the view on screen. It goes on the backstack before the new view is added
		// behind it.
		View lastView = getChildAt(0);
		addViewToBackstack(lastView);

		// The layout id is stored as the tag because onSaveInstanceState reinflates views from it.
		View newView = inflate(getContext(), resource, null);
		newView.setTag(resource);
		// The view stays hidden until inRight starts and its listener makes it visible.
		newView.setVisibility(View.INVISIBLE);
		
		//need this for restore
		addView(newView);

		outLeft.setAnimationListener(getOutLeftListener(newView));
		inRight.setAnimationListener(getInRightListener(newView));
		lastView.startAnimation(outLeft);
		this.currentView = newView;
		// While the old view is still attached, child 1 is the view just added, the same as
		// currentView.
		return getChildAt(1);
	}

	public boolean onBackPressed() {
		// Returns false when nothing is stacked, which leaves the back press to the caller.
		if (backstack.isEmpty()) {
			return false;
		}

		View poppedView = backstack.pop();

		if (poppedView != null){
			poppedView.setVisibility(View.INVISIBLE);

			//need this for save/restore
			addView(poppedView);

			// inLeft is started only from outRight's start listener. Its end listener removes
			// child 0, which by then is the outgoing view.
			inLeft.setAnimationListener(getInLeftListener(poppedView));

			// With no child 0, neither animation runs and poppedView stays INVISIBLE.
			if(getChildAt(0) != null)
			{
				outRight.setAnimationListener(getOutRightListener(poppedView));
				getChildAt(0).startAnimation(outRight);
			}

			this.currentView = poppedView;
			return true;
		}

		return false;
	}

	public void removeHaAnimationListener()
	{
		this.haAnimationListener = null;
	}
	
	public void setHaAnimationListener(HAAnimationListener haAnimationListener)
	{
		this.haAnimationListener = haAnimationListener;
	}

	private HAAnimationListener getHaAnimationListener()
	{
		return this.haAnimationListener;
	}





	/**
	 * Only records the view as current. It is neither added as a child nor given a layout id tag.
	 */
	public View setInitialView(int initialViewResourceId, View view)
	{
		this.currentView = view;
		return view;

	}


	public View setInitialView(int initialViewResourceId, boolean clearViewStack)
	{
		// Without clearing, older backstack entries remain and back presses return to them.
		if(clearViewStack)
			backstack.clear();

		View initialView = inflate(getContext(), initialViewResourceId, null);
		initialView.setTag(initialViewResourceId);
		addView(initialView);
		this.currentView = initialView;
		return initialView;

	}


	public View setInitialView(int initialViewResourceId)
	{
		return setInitialView(initialViewResourceId, false);
	}
	
	@Override
	public void onFinishInflate() {
		super.onFinishInflate();

	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {

		// Expects the Bundle built by onSaveInstanceState; any other Parcelable fails this cast.
		Bundle bundle = (Bundle)state;

		ArrayList<Integer> viewLayoutIds = bundle.getIntegerArrayList(HA_CONTAINER_VIEW_LAYOUT_IDS);

		Timber.tag(TAG).e("View layout list size %d", viewLayoutIds.size());

		// Id i pairs with the state key suffixed with i. Index 0 is the bottom of the stack, so
		// pushing in index order rebuilds the saved order.
		for(int i = 0; i < viewLayoutIds.size(); i++)
		{
			//bring back the view
			SparseArray<Parcelable> viewState = bundle.getSparseParcelableArray(HA_CONTAINER_VIEW_STATE + i);

			int layoutId = viewLayoutIds.get(i);

			// Inflated with this as parent to get layout params, but not attached; only the top
			// view is added.
			View view = LayoutInflater.from(this.getContext()).inflate(layoutId, this, false);




			//restore state
			view.restoreHierarchyState(viewState);
			view.setTag(layoutId);

			addViewToBackstack(view);
		}

		// The last entry is the view that was on screen when the state was saved. An empty id list
		// makes this pop throw EmptyStackException.
		View topView = this.getPreviousView();
		this.addView(topView);
		this.currentView = topView;

		super.onRestoreInstanceState(bundle.getParcelable(SUPERSTATE));

	}
	
	@Override
	public Parcelable onSaveInstanceState() {

		// the stack does not store the last view unless when another view has been adde
		// push the current view to the stack before saving.
		backstack.add(getChildAt(0));

		Bundle bundle = new Bundle();

		// Save the super's state.
		bundle.putParcelable(SUPERSTATE, super.onSaveInstanceState());
		ArrayList<Integer> viewLayoutIds = new ArrayList<Integer>();

		// State keys count down from size-1 while walking down the stack, and each id is inserted at index 0.
		// Example: stack A,B,C with C on top gives ids [A,B,C] and keys 2 for C, 1 for B, 0 for A.
		int size = backstack.size();

		//save the whole frame layout
		while(size > 0)
		{
			SparseArray<Parcelable> viewState = new SparseArray<Parcelable>();

			//get the layout id of the view for restoration later
			View view = backstack.get(size - 1);
			int layoutId = (Integer)view.getTag();
			viewLayoutIds.add(0, layoutId);

			//now save the state of the view
			view.saveHierarchyState(viewState);
			--size;
			bundle.putSparseParcelableArray(HA_CONTAINER_VIEW_STATE + size, viewState);

		}

		// take the current view back off the stack, it stays on screen
		backstack.pop();

		bundle.putIntegerArrayList(HA_CONTAINER_VIEW_LAYOUT_IDS, viewLayoutIds);

		return bundle;
	}

	private static final String SUPERSTATE = "SUPERSTATE";
	private static final String HA_CONTAINER_VIEW_STATE = "HA_CONTAINER_VIEW_STATE";
	private static final String HA_CONTAINER_VIEW_LAYOUT_IDS = "HA_CONTAINER_VIEW_LAYOUT_IDS";


}
