/*
 * Callbacks a presenter uses to drive the reschedule screen: open a bounded date picker and report
 * the update result.
 */
package com.norrino.pros.reschedule.view.alreadyrescheduled;

import com.norrino.pros.baseactivities.view.BottomNavigationBarView;
import com.norrino.pros.data.SpLead;

public interface AlreadyRescheduledView extends BottomNavigationBarView {
    void showDatePickerDialog(long minDate, long maxDate);
    void appointmentUpdated(SpLead spLead);
    void appointmentUpdateFailed();
}
