/*
 * Shows an alert dialog with a title, a message, a Close button and a Retry button, built from
 * values that newInstance stores in the fragment's argument bundle. onCreateDialog reads those
 * values back when the dialog is built, so they survive fragment re-creation. It routes Retry to a
 * RetryDialogListener taken from the parent fragment or, when there is none, from the host
 * activity.
 */
package com.norrino.pros.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.norrino.pros.R;

@Instrumented
public class MessageDialogFragment extends DialogFragment implements TraceFieldInterface {

    public static final String MESSAGE = "MESSAGE";
    public static final String TITLE = "TITLE";
    public static final String CANCELABLE = "CANCELABLE";
    public Trace _nr_trace;

    public static MessageDialogFragment newInstance(String title, String message, boolean isCancelable) {
        MessageDialogFragment messageDialogFragment = new MessageDialogFragment();
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(MESSAGE, message);
        args.putBoolean(CANCELABLE, isCancelable);
        messageDialogFragment.setArguments(args);
        return messageDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The parent fragment takes priority over the activity. Whichever host is chosen must
        // implement RetryDialogListener, or this cast throws ClassCastException when the dialog is
        // created.
        final RetryDialogListener listener = getParentFragment() != null
                ? (RetryDialogListener) getParentFragment()
                : (RetryDialogListener) getActivity();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        String message = getArguments().getString(MESSAGE);
        String title = getArguments().getString(TITLE);
        boolean isCancelable = getArguments().getBoolean(CANCELABLE);

        builder.setTitle(title);
        builder.setMessage(message);
        // Cancelability is set on the fragment rather than on the builder, because DialogFragment
        // applies its own cancelable flag to the dialog it shows.
        setCancelable(isCancelable);

        builder.setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dismiss();
            }
        });

        builder.setPositiveButton(R.string.retry_dialog_retry, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // The listener is notified before the fragment dismisses itself.
                listener.onRetry();
                dismiss();
            }
        });
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Receives the trace object through TraceFieldInterface and keeps it in _nr_trace.
     */
    @Override
    public void _nr_setTrace(Trace trace) {
        try {
            this._nr_trace = trace;
        } catch (Exception e) {
        }
    }
}
