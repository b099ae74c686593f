/*
 * Holds one day column of the time grid. hoursList is the container the adapter empties and
 * refills with time cells on every bind.
 */
package com.norrino.pros.reschedule.view.timepicker;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norrino.pros.R;

public class HoursInDayViewHolder extends RecyclerView.ViewHolder {

    public final LinearLayout hoursList;
    private Context context;

    public HoursInDayViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        hoursList = itemView.findViewById(R.id.hours_list);
    }
}
