/*
 * Callbacks the fork presenter uses to open the already-rescheduled or the needs-rescheduled
 * screen, each with the appointment and lead.
 */
package com.norrino.pros.reschedule.view.fork;

import com.norrino.pros.baseactivities.view.BottomNavigationBarView;
import com.norrino.pros.data.Appointment;
import com.norrino.pros.data.SpLead;

public interface RescheduleForkView extends BottomNavigationBarView {
    void launchNeedsRescheduledActivity(Appointment appointment, SpLead lead);

    void launchAlreadyRescheduledActivity(Appointment appointment, SpLead lead);
}
