/*
 * Feeds the horizontal header row above the time grid, with one item per day schedule showing its
 * weekday and short date. It is first created with no list and then replaced by one built with
 * data once availability loads, so the row stays empty until then.
 */
package com.norrino.pros.reschedule.view.timepicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrino.pros.R;
import com.norrino.pros.reschedule.model.DaySchedule;

import java.util.List;

public class DayHeadersRecyclerViewAdapter extends RecyclerView.Adapter<DayHeaderViewHolder> {


    private List<DaySchedule> availableTimes;
    private final TimePickerViewPresenter presenter;

    public DayHeadersRecyclerViewAdapter(TimePickerViewPresenter presenter) {
        this.presenter = presenter;

    }

    public DayHeadersRecyclerViewAdapter(TimePickerViewPresenter presenter, List<DaySchedule> availableTimes) {
        this.presenter = presenter;
        this.availableTimes = availableTimes;
    }


    @Override
    public int getItemCount() {
        // A null list, as in the one-argument constructor, gives zero items.
        return availableTimes != null ? availableTimes.size() : 0;
    }


    @Override
    public DayHeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.day_header_view, parent, false);

        return new DayHeaderViewHolder(view, parent.getContext());
    }

    @Override
    public void onBindViewHolder(final DayHeaderViewHolder holder, int position) {
        if (availableTimes != null) {
            DaySchedule thisDay = availableTimes.get(position);
            if (thisDay != null) {
                // "EEE" yields a three-letter weekday, and "MMM d" a month abbreviation with an
                // unpadded day number.
                holder.setDayTextView(thisDay.getDate().toString("EEE"));
                holder.setDateTextView(thisDay.getDate().toString("MMM d"));
            }
        }
    }
}
