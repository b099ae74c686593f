/*
 * Chooses one of four lead flow modes from the presenter's feature checks. It then maps that mode
 * to the fragment for the main settings, pause duration and pause reason steps. Each getter works
 * the mode out again at call time, so the result follows the presenter's current answers. Each
 * call builds a new fragment instance. The date picker fragment is the same in every mode.
 */
package com.norrino.pros.settings.leadflowmanagementrefactored.data

import androidx.fragment.app.Fragment
import com.norrino.pros.settings.leadflowmanagementrefactored.LeadFlowManagementRefactoredViewPresenter
import com.norrino.pros.settings.leadflowmanagementrefactored.ui.LeadFlowMgmtAFMCustomSettingsFragment
import com.norrino.pros.settings.leadflowmanagementrefactored.ui.LeadFlowMgmtAFMSettingsFragment
import com.norrino.pros.settings.leadflowmanagementrefactored.ui.LeadFlowMgmtMainSettingsFragment
import com.norrino.pros.settings.leadflowmanagementrefactored.ui.LeadFlowMgmtPausedAFMMatchSettingsFragment
import com.norrino.pros.settings.leadflowmanagementrefactored.ui.LeadFlowMgmtPausedAFMSettingsFragment
import com.norrino.pros.settings.leadflowmanagementrefactored.ui.LeadFlowMgmtPausedDatePickerFragment
import com.norrino.pros.settings.leadflowmanagementrefactored.ui.LeadFlowMgmtPausedMainSettingsFragment
import com.norrino.pros.settings.leadflowmanagementrefactored.ui.LeadFlowMgmtPausedReasonAFMFragment
import com.norrino.pros.settings.leadflowmanagementrefactored.ui.LeadFlowMgmtPausedReasonMainFragment

enum class LeadFlowMgmtType {
    MAIN, AFM_V30N, AFM_CUSTOM, AFM_BIZ_HOURS;

    companion object{
        /**
         * The checks run in priority order. If isAfmV3On is true, the result is AFM_V30N even when
         * the custom or match flags are also on. For example, custom off and match on gives
         * AFM_BIZ_HOURS, and all three false gives MAIN.
         */
        fun getLeadFlowMgmtType(presenter: LeadFlowManagementRefactoredViewPresenter): LeadFlowMgmtType{
            return if(presenter.isAfmV3On()){
                AFM_V30N
            }else if(presenter.isAfmCustomLeadHoursOn()){
                AFM_CUSTOM
            }else if(presenter.isAfmMatchBusinessHoursOn()){
                AFM_BIZ_HOURS
            }else{
                MAIN
            }
        }

        fun getMainFragmentFor(presenter: LeadFlowManagementRefactoredViewPresenter): Fragment {
            val type = getLeadFlowMgmtType(presenter)

            return when (type) {
                AFM_V30N -> LeadFlowMgmtAFMSettingsFragment()
                // AFM_CUSTOM and AFM_BIZ_HOURS share one main fragment here, but the duration
                // getter treats them differently.
                AFM_CUSTOM, AFM_BIZ_HOURS -> LeadFlowMgmtAFMCustomSettingsFragment()
                else -> LeadFlowMgmtMainSettingsFragment()
            }
        }

        fun getDurationFragmentFor(presenter: LeadFlowManagementRefactoredViewPresenter): Fragment {
            val type = getLeadFlowMgmtType(presenter)

            return when (type) {
                AFM_V30N -> LeadFlowMgmtPausedAFMSettingsFragment()
                // Only the match business hours mode gets its own duration fragment here.
                // AFM_CUSTOM falls to the else branch alongside MAIN.
                AFM_BIZ_HOURS -> LeadFlowMgmtPausedAFMMatchSettingsFragment()
                else -> LeadFlowMgmtPausedMainSettingsFragment()
            }
        }

        fun getReasonFragmentFor(presenter: LeadFlowManagementRefactoredViewPresenter): Fragment {
            val type = getLeadFlowMgmtType(presenter)

            return when (type) {
                // Only AFM_V30N gets the AFM reason fragment. The custom and business-hours modes
                // use the main reason fragment.
                AFM_V30N -> LeadFlowMgmtPausedReasonAFMFragment()
                else -> LeadFlowMgmtPausedReasonMainFragment()
            }
        }

        fun getDatePickerFragment(): Fragment{
            return LeadFlowMgmtPausedDatePickerFragment()
        }
    }
}
