/*
 * Holds the weekday and date text views of one day header, looked up once when the holder is built
 * so each bind only sets text.
 */
package com.norrino.pros.reschedule.view.timepicker;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrino.pros.R;

public class DayHeaderViewHolder extends RecyclerView.ViewHolder {

    public final TextView dayTextView;
    public final TextView dateTextView;
    private Context context;

    /**
     * The ids must exist in the inflated day header layout; otherwise the fields are null and the
     * setters throw.
     */
    public DayHeaderViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        dayTextView =  itemView.findViewById(R.id.tv_header_day);
        dateTextView = itemView.findViewById(R.id.tv_header_date);
    }

    public void setDayTextView(String text) {
        dayTextView.setText(text);
    }

    public void setDateTextView(String text) {
        dateTextView.setText(text);
    }
}
