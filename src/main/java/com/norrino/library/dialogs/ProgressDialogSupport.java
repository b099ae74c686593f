/*
 * Shows a progress dialog that is indeterminate and cannot be cancelled. Its message resource ID
 * travels in the fragment arguments, so the dialog can be rebuilt with the same message when the
 * fragment is recreated.
 */
package com.norrino.library.dialogs;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.norrino.library.R;

public class ProgressDialogSupport extends DialogFragment{

    public static ProgressDialogSupport newInstance(int messageId) {
        ProgressDialogSupport instance = new ProgressDialogSupport();
        Bundle bundle = new Bundle();
        bundle.putInt("MESSAGE_ID", messageId);
        instance.setArguments(bundle);
        return instance;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        // R.string.loading_dialog is used only when the key is absent, which newInstance never
        // allows.
        dialog.setMessage(getString(getArguments().getInt("MESSAGE_ID", R.string.loading_dialog)));
        dialog.setIndeterminate(true);
        // Cancelability is set on the fragment, which stops back-press dismissal of the dialog it
        // owns.
        setCancelable(false);
        return dialog;
    }
}
