/*
 * Calls the presenter uses to push data to the picker: load the full day list, or rebind one day
 * column by position.
 */
package com.norrino.pros.reschedule.view.timepicker;

import com.norrino.pros.reschedule.model.DaySchedule;

import java.util.List;

public interface TimePickerView {

    public void updateDataAtPosition(int position);

    public void availabilityLoaded(List<DaySchedule> availableTimes);
}
