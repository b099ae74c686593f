/*
 * Calls the needs-rescheduled presenter makes on its screen: open times for a picked day, deliver
 * availability or its failure, toggle Next, and warn when too many times are picked.
 */
package com.norrino.pros.reschedule.view.needsrescheduled;

import com.norrino.pros.baseactivities.view.BottomNavigationBarView;
import com.norrino.pros.reschedule.model.DaySchedule;
import com.norrino.pros.reschedule.model.RescheduleCalendarView;

import java.util.List;

public interface NeedsRescheduledView extends BottomNavigationBarView {
    void showTimePicker(RescheduleCalendarView data);

    void onAvailabilityLoaded(List<DaySchedule> cachedAvailableTimes);

    void onAvailabilityLoadFailed();

    void showNextMenuItem();

    void hideNextMenuItem();

    void showTooManyTimesSelectedDialog();
}
