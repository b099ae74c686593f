/*
 * Lists appointment times as buttons in a RecyclerView. Each row inflates the caller-supplied
 * layout and shows its Date as hour and minute in the device's 12- or 24-hour style. On tap, a row
 * logs an "SDS Selected Time" event before handing that Date to the AppointmentTimeClickListener.
 * The list is held by reference, so changes to it show only after the adapter is notified.
 */
package com.norrino.pros.samedayservice;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrino.pros.managerfactory.ManagerFactory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PotentialLeadAppointmentTimeRVAdapter
        extends RecyclerView.Adapter<PotentialLeadAppointmentTimeRVAdapter.
        AppointmentTimesViewHolder> {
    private List<Date> appointmentTimes;
    private AppointmentTimeClickListener appointmentTimeClickListener;
    private int buttonLayout;

    public PotentialLeadAppointmentTimeRVAdapter(List<Date> appointmentTimes,
                                                 AppointmentTimeClickListener
                                                         appointmentListener,
                                                 int buttonLayout) {
        this.appointmentTimes = appointmentTimes;
        this.appointmentTimeClickListener = appointmentListener;
        this.buttonLayout = buttonLayout;
    }

    @NonNull
    @Override
    public AppointmentTimesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout's root view is cast to Button, so buttonLayout must inflate a Button.
        Button appointmentTimeButton = (Button) LayoutInflater.from(parent.getContext())
                .inflate(buttonLayout, parent, false);
        return new AppointmentTimesViewHolder(appointmentTimeButton);
    }

    @Override
    public void onBindViewHolder(@NonNull AppointmentTimesViewHolder holder,
                                 final int position) {
        SimpleDateFormat sdf;
        // For 14:05 the label reads "14:05" in 24-hour mode and "2:05 PM" otherwise, with the
        // AM/PM marker taken from the default locale.
        if (DateFormat.is24HourFormat(holder.itemView.getContext())) {
            sdf = new SimpleDateFormat("HH:mm");
        } else {
            sdf = new SimpleDateFormat("h:mm a");
        }
        holder.appointmentTimeButton.setText(sdf.format(appointmentTimes.get(position)));
        // The handler reads the Date at the position captured when this row was bound.
        holder.appointmentTimeButton.setOnClickListener(view -> {
            ManagerFactory.getInstance().getEventLogger().event("SDS Selected Time");
            appointmentTimeClickListener.appointmentTimeClicked(appointmentTimes.
                    get(position));
        });
    }

    @Override
    public int getItemCount() {
        return appointmentTimes.size();
    }

    /**
     * Keeps the inflated Button typed so binding can set its text and click handler without
     * casting.
     */
    public static class AppointmentTimesViewHolder extends RecyclerView.ViewHolder {
        Button appointmentTimeButton;

        public AppointmentTimesViewHolder(Button itemView) {
            super(itemView);
            appointmentTimeButton = itemView;
        }
    }

    public interface AppointmentTimeClickListener {
        void appointmentTimeClicked(Date appointmentTime);
    }
}
