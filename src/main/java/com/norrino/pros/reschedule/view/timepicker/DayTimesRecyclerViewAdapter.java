/*
 * Feeds the time grid below the headers. Each item is one day's column, filled with one cell per
 * time block of that day. Positions match the header adapter because both are built from the same
 * list. A tap sends the block and its column position to the presenter, so only that column is
 * rebound afterwards.
 */
package com.norrino.pros.reschedule.view.timepicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrino.pros.R;
import com.norrino.pros.reschedule.model.BlockType;
import com.norrino.pros.reschedule.model.DaySchedule;
import com.norrino.pros.reschedule.model.TimeBlock;

import java.util.List;

public class DayTimesRecyclerViewAdapter extends RecyclerView.Adapter<HoursInDayViewHolder> {

    /**
     * Column count of a full schedule.
     */
    public static final int DAYS_COUNT = 22;

    private List<DaySchedule> availableTimes;
    private final TimePickerViewPresenter presenter;

    public DayTimesRecyclerViewAdapter(TimePickerViewPresenter presenter) {
        this.presenter = presenter;
    }

    public DayTimesRecyclerViewAdapter(TimePickerViewPresenter presenter, List<DaySchedule> availableTimes) {
        this.presenter = presenter;
        this.availableTimes = availableTimes;
    }

    @Override
    public HoursInDayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hours_in_day_list_view, parent, false);

        return new HoursInDayViewHolder(view, parent.getContext());
    }

    @Override
    public void onBindViewHolder(final HoursInDayViewHolder holder, final int position) {
        if (availableTimes != null) {

            DaySchedule thisDay = availableTimes.get(position);
            if (thisDay != null) {
                // Holders are recycled, so the old cells must be cleared first; otherwise cells
                // from the previously bound day would stay above the new ones.
                holder.hoursList.removeAllViews();
                for (final TimeBlock thisTimeBlock : thisDay.getBlocks()) {
                    final DayCellView dayCellView = new DayCellView(holder.itemView.getContext());

                    dayCellView.init(
                            thisTimeBlock.getStartTime(),
                            thisTimeBlock.getEndTime(),
                            thisTimeBlock.getBlockType() != BlockType.APPOINTMENT,
                            thisTimeBlock.isSelected(),
                            new DayCellView.Callbacks() {
                                @Override
                                public void onClicked() {
                                    // The position is captured at bind time and comes back through
                                    // updateDataAtPosition, which rebinds just this column.
                                    presenter.onTimeBlockClicked(thisTimeBlock, position);
                                }
                            }
                    );
                    holder.hoursList.addView(dayCellView);
                }
            }
        }
    }

    /**
     * Lets the view search the same list when scrolling to a day; it is null until availability
     * has loaded.
     */
    public List<DaySchedule> getAvailableTimes() {
        return availableTimes;
    }

    @Override
    public int getItemCount() {
        return availableTimes != null ? availableTimes.size() : 0;
    }
}
