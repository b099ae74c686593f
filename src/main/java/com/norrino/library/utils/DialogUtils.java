package com.norrino.library.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;

import com.norrino.library.R;

@SuppressWarnings({ "UnusedDeclaration" })
public class DialogUtils
{
	/**
	 * Creates a Modal dialog.
	 * @param context (Activity or other Activity-based Context)
	 * @param title Title for the dialog
	 * @param message Message for the dialog
	 * @return Dialog!!!
     */
	public static AlertDialog getModal(Context context, String title, String message)
	{
		// Uses the fixed label "Dismiss" for the single button.
		return getModal(context, title, message, "Dismiss");
	}

	/**
	 * Creates and displays a Modal dialog.
	 * @param context (Activity or other Activity-based Context)
	 * @param title Title for the dialog
	 * @param message Message for the dialog
     * @return Dialog!!!
     */
	public static Dialog showModal(Context context, CharSequence title, CharSequence message)
	{
		return showModal(context, title, message, "Dismiss");
	}

	/**
	 * Creates a Modal dialog.
	 * @param context (Activity or other Activity-based Context)
	 * @param title Title for the dialog
	 * @param message Message for the dialog
	 * @param buttonText Text for the button
     * @return Dialog!!!
     */
	public static AlertDialog getModal(Context context, CharSequence title, CharSequence message, CharSequence buttonText)
	{
		// The wrapper applies the library's alert dialog style whatever theme the passed context
		// carries.
		AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AppCompatAlertDialogStyle));
		// Not cancelable, so the back key and outside taps leave it open and only the button
		// closes it.
		builder.setCancelable(false);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setInverseBackgroundForced(true);
		builder.setNegativeButton(buttonText, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				// cancel() also fires any cancel listener a caller sets on the returned dialog.
				dialog.cancel();
			}
		});
		return builder.create();
	}

	/**
	 * Creates and displays a Modal dialog.
	 * @param context (Activity or other Activity-based Context)
	 * @param title Title for the dialog
	 * @param message Message for the dialog
	 * @param buttonText Text for the button
	 * @return Dialog!!!
     */
	public static Dialog showModal(Context context, CharSequence title, CharSequence message, CharSequence buttonText)
	{
		Dialog dlg = getModal(context, title, message, buttonText);
		// show() needs an Activity-based context; an application context fails when the window is
		// added.
		dlg.show();
		return dlg;
	}
}
