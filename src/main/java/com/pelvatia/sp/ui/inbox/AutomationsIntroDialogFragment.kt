/*
 * Shows a full-screen onboarding dialog for automated messages and logs its display and taps.
 * Dependencies are injected in onAttach, before onCreateDialog wires the buttons. Try it now
 * stores an onboarding flag and dispatches three actions through the app store: navigation to the
 * inbox, an unread count load and a delayed user agreement check. It then dismisses. Close only
 * logs and dismisses.
 */
package com.pelvatia.sp.ui.inbox

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.unreadcount.UnreadCountsActionCreator
import com.pelvatia.sp.databinding.FragmentAutomationsIntroDialogBinding
import com.pelvatia.sp.feature.automatedmessage.AutomatedMessageLogger
import com.pelvatia.sp.ui.bottomnavbar.BottomNavBarActionCreator
import com.pelvatia.sp.util.delayedAction
import javax.inject.Inject

class AutomationsIntroDialogFragment : DialogFragment() {

    @Inject
    lateinit var automatedMessageLogger: AutomatedMessageLogger

    @Inject
    lateinit var bottomNavBarActionCreator: BottomNavBarActionCreator

    @Inject
    lateinit var inboxScreenActionCreator: InboxScreenActionCreator

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var store: Store<AppState, Any>

    @Inject
    lateinit var unreadCountsActionCreator: UnreadCountsActionCreator

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must come before onCreateDialog and onStart, which use the injected fields;
        // without it, lateinit access would throw.
        DaggerService.getAppComponent(context).inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val binding = FragmentAutomationsIntroDialogBinding.inflate(LayoutInflater.from(context))

        dialog.setContentView(binding.root)

        binding.tryItNowButton.setOnClickListener {
            automatedMessageLogger.onOnboardingTryItNowTapped()
            // commit writes synchronously, so the flag is stored before the actions below are
            // dispatched.
            sharedPreferences.edit().putBoolean("isOnboarding", true).commit()
            store.dispatch(inboxScreenActionCreator.toInboxScreen())
            store.dispatch(unreadCountsActionCreator.loadUnreadCounts())
            // Wrapped by delayedAction with 200L, unlike the two actions above, which are
            // dispatched at once.
            store.dispatch(
                delayedAction(bottomNavBarActionCreator.showUserAgreementIfNeeded(), 200L)
            )
            dismiss()
        }

        binding.closeButton.setOnClickListener {
            automatedMessageLogger.onOnboardingModalDismissed()
            dismiss()
        }

        return dialog
    }

    override fun onStart() {
        super.onStart()
        // A transparent window background and MATCH_PARENT size let the inflated layout draw over
        // the whole screen.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        // onStart runs at each start, so this event can be logged more than once for one dialog.
        automatedMessageLogger.onOnboardingModalShown()
    }

    companion object {
        const val TAG = "AutomationsIntroDialogFragment"
    }
}
