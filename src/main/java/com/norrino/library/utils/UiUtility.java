package com.norrino.library.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

@SuppressWarnings({ "UnusedDeclaration" })
public class UiUtility
{

	/**
	 * dpToPx(...)
	 * Function to convert dp values to px.
	 * @param dp Value to be converted to px.
	 * @return Value in px.
	 */
	public static int dpToPx(int dp)
	{
		// Uses system display metrics, so no Context is needed; 16dp at density 2.0 gives 32px.
		return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
	}

	/**
	 * getScreenHeightInDp(...)
	 * @param context
	 * @return Height of the screen in dp.
	 */
	public static int getScreenHeightInDp(Activity context)
	{
		DisplayMetrics metrics = new DisplayMetrics();
		// Reported size follows the current rotation and may leave out system decorations, so it
		// can be smaller than the physical screen.
		context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return pxToDp(metrics.heightPixels);
	}

	/**
	 * getScreenSmallestWidthInDp
	 * @return smallest screen dimension in dp(getScreenHeightInDp() or getScreenWidthInDp(), whichever is smallest)
     */
	public static int getScreenSmallestWidthInDp(Activity context)
	{
		// Width and height swap with rotation, so the minimum is the same in either orientation.
		return Math.min(getScreenWidthInDp(context), getScreenHeightInDp(context));
	}

	/**
	 * getScreenWidthInDp(...)
	 * @param context
	 * @return Width of the screen in dp.
	 */
	public static int getScreenWidthInDp(Activity context)
	{
		DisplayMetrics metrics = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return pxToDp(metrics.widthPixels);
	}

	/**
	 * hideKeyboard(...)
	 * Hides keyboard.
	 * @param activity
     */
	public static void hideKeyboard(Activity activity)
	{
		InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The content view's token works whichever child has focus; HIDE_NOT_ALWAYS leaves a
		// keyboard that was forced open on screen.
		inputMethodManager.hideSoftInputFromWindow(activity.findViewById(android.R.id.content).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		// Also keeps the keyboard hidden when the window regains focus.
		activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	/**
	 * isLargeScreen
	 * @param context
	 * @return true for large screen devices(tablets), false otherwise.
     */
	public static boolean isLargeScreen(Context context)
	{
		// The mask isolates the size bits; only exactly LARGE passes, so xlarge devices return
		// false.
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	/**
	 * isNormalScreen
	 * @param context
	 * @return true for normal screen devices(phones), false otherwise.
	 */
	public static boolean isNormalScreen(Context context)
	{
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL;
	}

	/**
	 * isSmallScreen
	 * @param context
	 * @return true for small screen devices, false otherwise.
	 */
	public static boolean isSmallScreen(Context context)
	{
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL;
	}

	/**
	 * pxToDp(...)
	 * Function to convert px values to dp.
	 * @param px Value to be converted to dp.
	 * @return Value in dp.
	 */
	public static int pxToDp(int px)
	{
		// Rounds to nearest; 3px at density 2.0 is 1.5, giving 2dp.
		return Math.round(px / Resources.getSystem().getDisplayMetrics().density);
	}
}
