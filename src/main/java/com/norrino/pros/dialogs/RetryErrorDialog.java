/*
 * Shows an alert with a caller-supplied title and message, a close button and a retry button.
 * newInstance packs the two strings and a cancelable flag into the arguments. onCreateDialog reads
 * them back and applies the flag to the fragment. On retry it calls onRetry on the parent
 * fragment, or on the activity if there is no parent, and then dismisses.
 */
package com.norrino.pros.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.norrino.pros.R;

public class RetryErrorDialog extends DialogFragment {
    /**
     * Public argument keys, used both for writing in newInstance and for reading in
     * onCreateDialog.
     */
    public static final String TITLE = "TITLE";
    public static final String MESSAGE = "MESSAGE";
    public static final String CANCELABLE = "CANCELABLE";

    public static RetryErrorDialog newInstance(String title, String message, boolean cancelable) {
        RetryErrorDialog dialog = new RetryErrorDialog();
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(MESSAGE, message);
        args.putBoolean(CANCELABLE, cancelable);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final RetryDialogListener listener;
        if (getParentFragment() != null) {
            // calling fragment implemented callback
            listener = (RetryDialogListener) getParentFragment();
        } else {
            // calling activity implemented callback
            listener = (RetryDialogListener) getActivity();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        String message = getArguments().getString(MESSAGE);
        String title = getArguments().getString(TITLE);
        // getBoolean returns false when the key is absent, so a dialog created without arguments
        // is not cancelable.
        boolean cancelable = getArguments().getBoolean(CANCELABLE);

        builder.setTitle(title);
        builder.setMessage(message);
        // The flag is set on the fragment rather than the builder, and it decides whether back
        // presses and outside touches can dismiss the dialog.
        setCancelable(cancelable);
        builder.setNegativeButton(R.string.close,
                (dialog, id) -> dismiss());
        builder.setPositiveButton(R.string.retry_dialog_retry, (dialog, id) -> {
            listener.onRetry();
            dismiss();
        });
        return builder.create();
    }

}
