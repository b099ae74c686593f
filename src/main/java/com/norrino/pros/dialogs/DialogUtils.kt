/*
 * Static helpers that build a CustomOverlayDialog from string resources and show it as a
 * non-cancelable dialog, using the dialog's own tag. The bank-info helper forwards each button
 * press to an optional caller lambda. The rooted-device helper finishes the hosting activity
 * whichever button is pressed.
 */
package com.norrino.pros.dialogs

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.norrino.pros.R

class DialogUtils {
    companion object {
        fun showVerifyBankInfoDialog(
            context: Context,
            fragmentManager: FragmentManager,
            onVerifyInfoAction: (() -> Unit)? = null,
            onReminderAction: (() -> Unit)? = null,
            onCloseAction: (() -> Unit)? = null,
        ) {
            val title = context.getString(R.string.reverify_bank_info_title)
            val description = context.getString(R.string.reverify_bank_info_desc)
            val btn1 = context.getString(R.string.reverify_info_btn)
            val btn2 = context.getString(R.string.remind_me_later)

            val customOverlayDialog = CustomOverlayDialog.create(
                title,
                description,
                btn1,
                btn2,
                null,
                object : CustomOverlayDialog.OverlayDialogListener {
                    override fun onFirstButtonClicked() {
                        // Each action is optional, so passing null makes that button do nothing
                        // here.
                        onVerifyInfoAction?.invoke()
                    }

                    override fun onSecondButtonClicked() {
                        onReminderAction?.invoke()
                    }

                    override fun onCloseButtonClicked() {
                        onCloseAction?.invoke()
                    }

                })
            // Back presses and outside touches no longer cancel the dialog, so the user has to act
            // through its buttons.
            customOverlayDialog.isCancelable = false
            customOverlayDialog.show(fragmentManager, CustomOverlayDialog.getTag())
        }

        fun showRootedDeviceDetectedDialog(context: AppCompatActivity) {
            val title = context.getString(R.string.root_detected_title)
            val description = context.getString(R.string.root_detected_body)
            val btn1 = context.getString(R.string.ok)

            val customOverlayDialog = CustomOverlayDialog.create(
                title,
                description,
                btn1,
                null,
                null,
                object : CustomOverlayDialog.OverlayDialogListener {
                    override fun onFirstButtonClicked() {
                        // Finishing the activity from every button leaves the user no way to stay
                        // on this screen.
                        context.finish()
                    }

                    override fun onSecondButtonClicked() {
                        context.finish()
                    }

                    override fun onCloseButtonClicked() {
                        context.finish()
                    }
                })
            customOverlayDialog.isCancelable = false
            // Uses the activity's own fragment manager, so the caller only has to pass the
            // activity.
            customOverlayDialog.show(context.supportFragmentManager, CustomOverlayDialog.getTag())
        }
    }


    /**
     * Callback set for a bank-info dialog, with one method for when it is shown and one for each
     * of its three buttons.
     */
    interface VerifyBankInfoDialogCallback {
        fun onShowDialog()
        fun onClickVerifyInfoBtn()
        fun onClickReminderBtn()
        fun onClickCloseBtn()
    }
}
