/*
 * RecyclerView adapter listing calendars that have help content, followed by a single footer row.
 * setCalendars filters and sorts the input, then refreshes the list. Rows before the last show a
 * calendar's display name and pass taps to the listener. The last row is the footer and binds
 * nothing. Before setCalendars is called the adapter has no rows, not even the footer.
 */
package com.norrino.pros.calendar.views.calendarsync.help;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrino.pros.R;
import com.norrino.pros.calendar.webservice.CalendarApiModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CalendarSyncHelpAdapter extends RecyclerView.Adapter<CalendarSyncHelpAdapter.HelpViewHolder> {
    private static final int VIEW_TYPE_CALENDAR = 0;
    private static final int VIEW_TYPE_FOOTER = 1;

    private List<CalendarApiModel> calendars;
    private HelpItemClickListener listener;

    public CalendarSyncHelpAdapter(HelpItemClickListener listener) {
        this.listener = listener;
    }

    public void setCalendars(List<CalendarApiModel> calendars) {
        // Builds a new list on each call, so the caller's list is neither kept nor changed. A null
        // argument throws in the loop below.
        this.calendars = new ArrayList<>();
        for(CalendarApiModel calendar : calendars){
            String faqUrl = calendar.getSettings().getFaqUrl();
            String videoUrl = calendar.getSettings().getVideoUrl();
            // TextUtils.isEmpty treats null as empty. A displayable calendar with an empty FAQ URL
            // but a set video URL is kept. One with both URLs null or empty is dropped.
            if(calendar.shouldDisplay() && (!TextUtils.isEmpty(faqUrl) || !TextUtils.isEmpty(videoUrl))){
                this.calendars.add(calendar);
            }
        }
        // Sorts by CalendarApiModel's natural ordering, which Collections.sort requires it to
        // define.
        Collections.sort(this.calendars);
        this.notifyDataSetChanged();
    }

    @Override
    public CalendarSyncHelpAdapter.HelpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CalendarSyncHelpAdapter.HelpViewHolder calendarSyncHelpViewHolder;
        // The footer needs no view references, so it uses the plain base holder. Only calendar
        // rows get the subclass that onBindViewHolder casts to.
        if (viewType == VIEW_TYPE_CALENDAR) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_calendar_sync_help, parent, false);
            calendarSyncHelpViewHolder = new CalendarSyncHelpViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_calendar_sync_help_footer, parent, false);
            calendarSyncHelpViewHolder = new CalendarSyncHelpAdapter.HelpViewHolder(view);
        }
        return calendarSyncHelpViewHolder;
    }

    @Override
    public void onBindViewHolder(CalendarSyncHelpAdapter.HelpViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_CALENDAR) {
            CalendarApiModel item = getItem(position);
            CalendarSyncHelpViewHolder calendarSyncHelpViewHolder = (CalendarSyncHelpViewHolder) holder;
            calendarSyncHelpViewHolder.calendarName.setText(item.getDisplayName());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 calendars the count is 4: positions 0 to 2 are calendars and 3 is the footer.
        // With an empty filtered list the count is 1 and position 0 is the footer.
        return position != getItemCount() - 1 ? VIEW_TYPE_CALENDAR : VIEW_TYPE_FOOTER;
    }

    private CalendarApiModel getItem(int position) {
        // The null branch is not reached through binding, because getItemCount returns 0 while
        // calendars is null.
        return (calendars != null) ? calendars.get(position) : null;
    }

    @Override
    public int getItemCount() {
        // one extra row for the footer
        return (calendars != null) ? calendars.size() + 1 : 0;
    }

    protected class HelpViewHolder extends RecyclerView.ViewHolder {

        private HelpViewHolder(View view) {
            super(view);
        }
    }

    protected class CalendarSyncHelpViewHolder extends HelpViewHolder {
        TextView calendarName;

        private CalendarSyncHelpViewHolder(View view) {
            super(view);

            calendarName = view.findViewById(R.id.calendar_sync_name);
            // getAdapterPosition returns NO_POSITION while the row is being removed or rebound.
            // Such taps are ignored instead of indexing the list.
            view.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                CalendarApiModel item = getItem(position);
                listener.onHelpItemClick(item);
            });
        }
    }

    public interface HelpItemClickListener {
        void onHelpItemClick(CalendarApiModel calendar);
    }
}
