/*
 * Declares a no-argument callback for reporting that a dialog was dismissed.
 */
package com.norrino.pros.dialogs;

public interface DialogDismissedListener {
    void onDialogDismissed();
}
