/*
 * Renders a flat list of RescheduleCalendarView entries as a calendar in a RecyclerView, with
 * three row kinds: month headers, day headers and day cells. Each entry's CalendarViewType picks
 * the layout through getItemViewType and onCreateViewHolder, and onBindViewHolder fills the row
 * from the entry's data string. A day cell shows one of three text views depending on whether the
 * day is today, not selectable or selectable. Only selectable days send taps to the
 * CalendarDayPickerViewPresenter. isHeader lets callers check whether a position holds a month
 * header.
 */
package com.norrino.pros.reschedule.view.needsrescheduled;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrino.pros.R;
import com.norrino.pros.reschedule.model.CalendarViewType;
import com.norrino.pros.reschedule.model.RescheduleCalendarView;
import com.norrino.pros.reschedule.view.calendardaypicker.CalendarDayPickerViewPresenter;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class RescheduleCalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Adapter view type codes mapped from CalendarViewType in getItemViewType; they only need to
     * be distinct.
     */
    private static final int ITEM_VIEW_TYPE_MONTH_HEADER = 0;
    private static final int ITEM_VIEW_TYPE_DAY = 1;
    private static final int ITEM_VIEW_TYPE_DAY_HEADER = 2;
    private CalendarDayPickerViewPresenter parentPresenter;
    /**
     * The constructor replaces this empty list with the caller's own list, so the adapter reads
     * that same list on every bind.
     */
    private List<RescheduleCalendarView> data = new ArrayList<>();

    public RescheduleCalendarAdapter(CalendarDayPickerViewPresenter parentPresenter, List<RescheduleCalendarView> data) {
        this.parentPresenter = parentPresenter;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any view type other than the two headers gets the day layout.
        if (viewType == ITEM_VIEW_TYPE_MONTH_HEADER) {
            View view = inflater.inflate(R.layout.reschedule_month_header, parent, false);
            return new MonthHeaderViewHolder(view);
        } else if (ITEM_VIEW_TYPE_DAY_HEADER == viewType) {
            View view = inflater.inflate(R.layout.reschedule_day_header_item, parent, false);
            return new DayHeaderViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.reschedule_day_item, parent, false);
            return new DayViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // Declared final so the click listener below can capture this entry.
        final RescheduleCalendarView dataView = data.get(position);
        if (viewType == ITEM_VIEW_TYPE_MONTH_HEADER) {
            ((MonthHeaderViewHolder) holder).monthHeader.setText(dataView.getData());
        } else if (ITEM_VIEW_TYPE_DAY == viewType) {
            DayViewHolder dayHolder = (DayViewHolder) holder;
            String dayText;
            // Non-empty data is parsed as a date and reduced to its day of month, so an entry for
            // the 7th shows "7". Empty or null data is shown as is, which leaves the cell blank.
            if (!TextUtils.isEmpty(dataView.getData())) {
                dayText = String.valueOf(new DateTime(dataView.getData()).getDayOfMonth());
            } else {
                dayText = dataView.getData();
            }

            // Today is checked first, so a today entry uses the current-day view even if it is not
            // selectable. Each branch hides the other two views, because a recycled holder may
            // still show a view from an earlier bind.
            if (dataView.isToday()) {
                dayHolder.dayNumber.setVisibility(View.GONE);
                dayHolder.pastDayHeader.setVisibility(View.GONE);
                dayHolder.currentDayHeader.setVisibility(View.VISIBLE);
                dayHolder.currentDayHeader.setText(dayText);
            } else if (!dataView.isSelectable()) {
                dayHolder.dayNumber.setVisibility(View.GONE);
                dayHolder.currentDayHeader.setVisibility(View.GONE);
                dayHolder.pastDayHeader.setVisibility(View.VISIBLE);
                dayHolder.pastDayHeader.setText(dayText);
            } else {
                dayHolder.pastDayHeader.setVisibility(View.GONE);
                dayHolder.currentDayHeader.setVisibility(View.GONE);
                dayHolder.dayNumber.setVisibility(View.VISIBLE);
                dayHolder.dayNumber.setText(dayText);
            }

            // The listener is cleared for non-selectable days because holders are reused. Without
            // this, a reused holder would still send taps for the day it showed before.
            if (dataView.isSelectable()) {
                dayHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        parentPresenter.onUserClickedDate(dataView);
                    }
                });
            } else {
                dayHolder.itemView.setOnClickListener(null);
            }
        } else if (ITEM_VIEW_TYPE_DAY_HEADER == viewType) {
            ((DayHeaderViewHolder) holder).dayHeader.setText(data.get(position).getData());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // DAY entries and any unmatched type both map to the day view type.
        if (data.get(position).getCalendarViewType() == (CalendarViewType.MONTH_HEADER))
            return ITEM_VIEW_TYPE_MONTH_HEADER;
        else if (data.get(position).getCalendarViewType() == (CalendarViewType.DAY))
            return ITEM_VIEW_TYPE_DAY;
        else if (data.get(position).getCalendarViewType() == (CalendarViewType.DAY_HEADER))
            return ITEM_VIEW_TYPE_DAY_HEADER;

        return ITEM_VIEW_TYPE_DAY;
    }

    public boolean isHeader(int position) {
        return data.get(position).getCalendarViewType() == (CalendarViewType.MONTH_HEADER);
    }

    @Override
    public int getItemCount() {
        // Returns zero when there is no list.
        return data != null ? data.size() : 0;
    }

    public class MonthHeaderViewHolder extends RecyclerView.ViewHolder {
        TextView monthHeader;

        public MonthHeaderViewHolder(View itemView) {
            super(itemView);
            this.monthHeader = itemView.findViewById(R.id.month_header);
        }
    }

    public class DayHeaderViewHolder extends RecyclerView.ViewHolder {
        TextView dayHeader;

        public DayHeaderViewHolder(View itemView) {
            super(itemView);
            // The day header layout uses the day_number_view id for its text.
            this.dayHeader = itemView.findViewById(R.id.day_number_view);
        }
    }

    public class DayViewHolder extends RecyclerView.ViewHolder {
        TextView dayNumber;
        TextView currentDayHeader;
        TextView pastDayHeader;

        public DayViewHolder(View itemView) {
            super(itemView);
            this.dayNumber = itemView.findViewById(R.id.day_number_view);
            this.currentDayHeader = itemView.findViewById(R.id.current_day_view);
            this.pastDayHeader = itemView.findViewById(R.id.past_day_view);
        }
    }
}
