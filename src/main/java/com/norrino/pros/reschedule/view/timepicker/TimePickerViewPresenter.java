/*
 * Picker presenter contract, which adds to the base lifecycle one event: a tapped time block with
 * its day column position.
 */
package com.norrino.pros.reschedule.view.timepicker;

import com.norrino.pros.mvp.ViewPresenter;
import com.norrino.pros.reschedule.model.TimeBlock;

public interface TimePickerViewPresenter extends ViewPresenter {

    public void onTimeBlockClicked(TimeBlock timeBlock, int position);
}
