/*
 * Builds and shows one day's calendar as a RecyclerView list. The constructor turns the
 * working-hours ranges into one-hour available blocks, with non-working blocks for the gaps
 * between them. It then merges the given entries in: each entry replaces the hourly blocks it
 * overlaps, entries that are not appointments are dropped unless they replace something, and the
 * result is sorted by start time. Appointments bind to a cell that shows one of four status
 * states. Other blocks bind to an hour row whose checkbox reports availability changes to
 * ChangeAvailabilityHandler. The block list and the blockable/unblockable flags are built only in
 * createTimeBlocks.
 */
package com.norrino.pros.calendar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrino.pros.R;
import com.norrino.pros.activities.ChangeAvailabilityHandler;
import com.norrino.pros.activities.ConfirmAppointmentActivityHandler;
import com.norrino.pros.data.Appointment;
import com.norrino.pros.data.AppointmentType;
import com.norrino.pros.data.AppointmentWithLead;
import com.norrino.pros.data.CalendarBlock;
import com.norrino.pros.data.CalendarBlockType;
import com.norrino.pros.data.NonWorkingHourCalendarBlock;
import com.norrino.pros.data.SpLead;
import com.norrino.pros.managerfactory.ManagerFactory;
import com.norrino.pros.persistence.entity.SpInfo;
import com.norrino.pros.persistence.entity.WorkingHours;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

import org.joda.time.DateTime;

public class CalendarDailyAvailabilityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Entries to merge into the hourly grid. This is the caller's own list, so merging removes the
     * dropped entries from it.
     */
    protected List<CalendarBlock> appointments;
    /**
     * Rows in display order, sorted by start time with null starts last; each createTimeBlocks
     * call builds it anew.
     */
    List<CalendarBlock> blocks;

    private final List<WorkingHours> workingHoursForDay;
    private final DateTime day;
    private ConfirmAppointmentActivityHandler confirmAppointmentActivityHandler;
    private ChangeAvailabilityHandler changeAvailabilityHandler;
    private final SpInfo spInfo;

    /**
     * View types: appointments use the appointment cell, and every other block type uses the hour
     * row.
     */
    private static final int TIME_BLOCK_VIEW = 0;
    private static final int APPOINTMENT_VIEW = 1;

    /**
     * Set by updateBlockUnblock from the current blocks; toggling a checkbox does not change them.
     */
    private boolean hasUnblockableBlocks;
    private boolean hasBlockableBlocks;

    CalendarDailyAvailabilityListAdapter(DateTime day, SpInfo spInfo, List<WorkingHours> workingHoursForDay,
            List<CalendarBlock> appointments, ConfirmAppointmentActivityHandler confirmAppointmentActivityHandler,
            ChangeAvailabilityHandler changeAvailabilityHandler) {
        this.day = day;
        this.spInfo = spInfo;
        this.workingHoursForDay = workingHoursForDay;
        this.appointments = appointments;
        this.confirmAppointmentActivityHandler = confirmAppointmentActivityHandler;
        this.changeAvailabilityHandler = changeAvailabilityHandler;

        // Builds blocks at once so that getItemCount and binding can read them as soon as the
        // adapter exists.
        createTimeBlocks();
    }

    /**
     * Only whole hours count, since just getHourOfDay is read: a range 08:30–12:45 yields blocks
     * 8–9 through 11–12. Ranges 08:00–12:00 and 13:00–17:00 give four available blocks, one
     * non-working 12–13 block and four more, nine in all. Each block is made from the day's date
     * in the provider's time zone.
     */
    void createTimeBlocks() {
        blocks = new ArrayList<>(24);

        for (int i=0; i<workingHoursForDay.size(); i++) {
            WorkingHours workingHours = workingHoursForDay.get(i);
            for (int hour=workingHours.getStartLocalTime().getHourOfDay(); hour<workingHours.getEndLocalTime().getHourOfDay(); hour++) {
                DateTime startTime = day.withZone(spInfo.getTimeZone()).withTime(hour, 0, 0, 0);
                DateTime endTime = day.withZone(spInfo.getTimeZone()).withTime(hour+1, 0, 0, 0);
                CalendarBlock calendarBlock = new CalendarBlock(startTime.toDate(), endTime.toDate(), CalendarBlockType.AVAILABLE);
                blocks.add(calendarBlock);
            }
            // Gap blocks fill the hours from this range's end up to the next range's start. When
            // the next range starts at or before this end, none are added.
            if (i < workingHoursForDay.size()-1) {
                WorkingHours nextWorkingHours = workingHoursForDay.get(i+1);
                for (int hour=workingHours.getEndLocalTime().getHourOfDay(); hour<nextWorkingHours.getStartLocalTime().getHourOfDay(); hour++) {
                    DateTime startTime = day.withZone(spInfo.getTimeZone()).withTime(hour, 0, 0, 0);
                    DateTime endTime = day.withZone(spInfo.getTimeZone()).withTime(hour+1, 0, 0, 0);
                    NonWorkingHourCalendarBlock nonWorkingCalendarBlock = new NonWorkingHourCalendarBlock(startTime.toDate(), endTime.toDate());
                    blocks.add(nonWorkingCalendarBlock);
                }
            }
        }

        mergeAppointmentsIntoTimeBlocks();
    }

    /**
     * Each entry drops every generated hour block it overlaps. Entries of type APPOINTMENT are
     * always kept, but any other entry survives only if it replaced at least one block. So a
     * blocked 20:00–21:00 hour outside 08:00–17:00 working hours is discarded. Entries with a null
     * start or end never match, so non-appointment ones with missing dates are dropped.
     */
    private void mergeAppointmentsIntoTimeBlocks() {
        boolean append;
        List<CalendarBlock> toRemove = new ArrayList<>();
        for (CalendarBlock appointment : appointments) {
            append = true;
            // With no working hours there is nothing to replace, so only appointments can remain.
            // Listing such an entry twice in toRemove is harmless for removeAll.
            if (blocks.isEmpty() && (appointment.getBlockType() != CalendarBlockType.APPOINTMENT)) {
                toRemove.add(appointment);
            }
            // drop hourly blocks that overlap this appointment
            for (ListIterator<CalendarBlock> blockIterator=blocks.listIterator(); blockIterator.hasNext();) {
                CalendarBlock block = blockIterator.next();
                if (block.getEventStartDate() != null && appointment.getEventStartDate() != null &&
                        block.getEventEndDate() != null && appointment.getEventEndDate() != null) {

                    // A block overlaps if its start lies in [start, end) of the entry, its end
                    // lies in (start, end], or it holds the whole entry, as a 10:00–11:00 block
                    // around a 10:15–10:45 appointment does.
                    if (block.getEventStartDate().getTime() >= appointment.getEventStartDate().getTime()
                            && block.getEventStartDate().getTime() < appointment.getEventEndDate().getTime()) {
                        blockIterator.remove();
                        append = false;
                    } else if (block.getEventEndDate().getTime() > appointment.getEventStartDate().getTime()
                            && block.getEventEndDate().getTime() <= appointment.getEventEndDate().getTime()) {
                         blockIterator.remove();
                         append = false;
                    } else if (block.getEventStartDate().getTime() < appointment.getEventStartDate().getTime()
                            && block.getEventEndDate().getTime() > appointment.getEventEndDate().getTime()) {
                        blockIterator.remove();
                        append = false;
                    }
                }
            }
            if (appointment.getBlockType() != CalendarBlockType.APPOINTMENT && append) {
                toRemove.add(appointment);
            }
        }
        // This also removes them from the caller's list, since appointments is that list.
        appointments.removeAll(toRemove);
        // Overlap was checked only against generated blocks; entries are added here, after the
        // loop, so two overlapping entries both remain.
        blocks.addAll(appointments);
        // Non-null starts sort before null ones, because Boolean.compare(false, true) is -1. Equal
        // starts keep their relative order because Collections.sort is stable.
        Collections.sort(blocks, (o1, o2) -> {
            if (o1.getEventStartDate() == null || o2.getEventStartDate() == null) {
                return Boolean.compare(o1.getEventStartDate() == null, o2.getEventStartDate() == null);
            } else if (o1.getEventStartDate() != null && o1.getEventStartDate().before(o2.getEventStartDate())) {
                return -1;
            } else if (o1.getEventStartDate() != null && o1.getEventStartDate().after(o2.getEventStartDate())) {
                return 1;
            } else {
                return 0;
            }
        });

        updateBlockUnblock();
    }

    /**
     * Only modifiable blocks count. hasBlockableBlocks means some available hour can be blocked,
     * and hasUnblockableBlocks means some blocked hour can be reopened. Each loop stops at its
     * first match.
     */
    private void updateBlockUnblock() {
        hasBlockableBlocks = false;
        for (CalendarBlock block : blocks) {
            if (block.getBlockType() == CalendarBlockType.AVAILABLE && block.isModifiable()) {
                hasBlockableBlocks = true;
                break;
            }
        }

        hasUnblockableBlocks = false;
        for (CalendarBlock block : blocks) {
            if (block.getBlockType() == CalendarBlockType.NOT_AVAILABLE && block.isModifiable()) {
                hasUnblockableBlocks = true;
                break;
            }
        }
    }

    boolean hasUnblockableBlocks() {
        return hasUnblockableBlocks;
    }

    boolean hasBlockableBlocks() {
        return hasBlockableBlocks;
    }

    @Override
    public long getItemId(int position) {
        return blocks.get(position).getId();
    }

    @Override
    public int getItemCount() {
        return blocks.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Anything but APPOINTMENT, including non-working hours, shows as an hour row.
        if (blocks.get(position).getBlockType() == CalendarBlockType.APPOINTMENT) {
            return APPOINTMENT_VIEW;
        }
        return TIME_BLOCK_VIEW;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TIME_BLOCK_VIEW:
                View blockView = LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_day_time_block_cell, parent, false);
                RecyclerView.ViewHolder blockViewHolder = new CalendarDailyAvailabilityListAdapter.TimeBlockViewHolder(blockView);
                return blockViewHolder;
            case APPOINTMENT_VIEW:
                View appointmentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_day_appointment_cell, parent, false);
                RecyclerView.ViewHolder appointmentViewHolder = new CalendarDailyAvailabilityListAdapter.AppointmentViewHolder(appointmentView);
                return appointmentViewHolder;
            default:
                // Only the two view types from getItemViewType reach this switch.
                throw new IllegalStateException();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the block, so each cast matches the holder that was
        // created for that type.
        switch (getItemViewType(position)) {
            case TIME_BLOCK_VIEW:
                bindTimeBlockView((TimeBlockViewHolder)holder, position);
                break;
            case APPOINTMENT_VIEW:
                bindAppointmentView((AppointmentViewHolder)holder, position);
        }
    }

    /**
     * Every APPOINTMENT block must be an AppointmentWithLead with a non-null appointment, or the
     * cast and getAppointment().getAppointmentType() fail. The lead may be null, which shows
     * placeholder text.
     */
    private void bindAppointmentView(AppointmentViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        AppointmentWithLead blockWithLead = (AppointmentWithLead)blocks.get(position);
        Appointment appointment = blockWithLead.getAppointment();
        SpLead lead = blockWithLead.getLead();
        String startTime = null;

        if (blockWithLead.getEventStartDate() != null) {
            startTime = ManagerFactory.getInstance().getDateUtility().timeFormat(blockWithLead.getEventStartDate());
            holder.timesTextView.setText(startTime);
        }

        if (blockWithLead.getLead() != null) {
            holder.taskNameTextView.setText(blockWithLead.getLead().getTaskDescription());
            holder.consumerNameTextView.setText(blockWithLead.getLead().getConsumerNameForLead());
        } else {
            holder.taskNameTextView.setText("waiting for lead from server");
            holder.consumerNameTextView.setText("");
        }
        int serviceOrEstimateTextId = blockWithLead.getAppointment().getAppointmentType() == AppointmentType.ESTIMATE ?
                R.string.appointment_type_estimate : R.string.appointment_type_service;
        holder.serviceOrEstimateTextView.setText(context.getString(serviceOrEstimateTextId));
        // One container is chosen. Confirmed comes first. Otherwise a lead with suggested times
        // means waiting on the homeowner, and anything else is unconfirmed and tappable to
        // confirm. Outside the confirmed case, an expired appointment shows the expired container
        // instead.
        if (appointment.isConfirmed()) {
            showConfirmed(holder);
            // a confirmed appointment may already be in the past
            if (appointment.isExpired(lead)) {
                holder.confirmedImageView.setImageDrawable(context.getDrawable(R.drawable.ic_past_conf_appt));
            } else {
                // Restores the icon cached from the layout, because a recycled holder may still
                // show the past icon.
                holder.confirmedImageView.setImageDrawable(holder.confirmedIconDrawable);
            }
        } else if (lead != null && lead.getSuggestedAvailability() != null && lead.getSuggestedAvailability().size() > 0){
            if (appointment.isExpired(lead)) {
                showExpired(holder);
            } else {
                showPendingHomeOwnerResponse(holder);
            }
        } else {
            if (appointment.isExpired(lead)) {
                showExpired(holder);
            } else {
                showUnconfirmed(holder);
                // Only unconfirmed, unexpired appointments get this tap handler, which passes the
                // lead and appointment captured for this row.
                holder.unconfirmedContainer.setOnClickListener(v -> {
                    confirmAppointmentActivityHandler.confirmAppointment(lead, appointment);
                });
            }
        }
    }

    /**
     * Each show method makes exactly one of the four status containers visible and hides the other
     * three.
     */
    private void showUnconfirmed(AppointmentViewHolder holder) {
        holder.unconfirmedContainer.setVisibility(View.VISIBLE);
        holder.pendingHomeownerResponseContainer.setVisibility(View.GONE);
        holder.confirmedContainer.setVisibility(View.GONE);
        holder.expiredContainer.setVisibility(View.GONE);
    }

    private void showPendingHomeOwnerResponse(AppointmentViewHolder holder) {
        holder.unconfirmedContainer.setVisibility(View.GONE);
        holder.pendingHomeownerResponseContainer.setVisibility(View.VISIBLE);
        holder.confirmedContainer.setVisibility(View.GONE);
        holder.expiredContainer.setVisibility(View.GONE);
    }

    private void showConfirmed(AppointmentViewHolder holder) {
        holder.unconfirmedContainer.setVisibility(View.GONE);
        holder.pendingHomeownerResponseContainer.setVisibility(View.GONE);
        holder.confirmedContainer.setVisibility(View.VISIBLE);
        holder.expiredContainer.setVisibility(View.GONE);
    }

    private void showExpired(AppointmentViewHolder holder) {
        holder.unconfirmedContainer.setVisibility(View.GONE);
        holder.pendingHomeownerResponseContainer.setVisibility(View.GONE);
        holder.confirmedContainer.setVisibility(View.GONE);
        holder.expiredContainer.setVisibility(View.VISIBLE);
    }

    private void bindTimeBlockView(TimeBlockViewHolder holder, int position) {
        final Context context = holder.itemView.getContext();
        // The old listener is cleared before setChecked below. Otherwise binding a recycled row
        // would fire the previous row's listener and report a change for the wrong hour.
        holder.availableCheckbox.setOnCheckedChangeListener(null);

        CalendarBlock block = blocks.get(position);
        // A row is checked only for AVAILABLE blocks; NOT_AVAILABLE and non-working blocks show
        // unchecked.
        boolean selected = block.getBlockType() == CalendarBlockType.AVAILABLE;

        updateAvailableText(context, holder.availableTextView, selected);

        holder.timesTextView.setText(ManagerFactory.getInstance().getDateUtility().formatTimeRange(block.getEventStartDate(), block.getEventEndDate()));

        // Non-editable rows stay gray and hide both the label and the checkbox; only editable
        // available rows get the selector background.
        boolean editable = block.isModifiable();
        int backgroundId = R.color.gray1;
        if (editable && selected) {
            backgroundId = R.drawable.row_selector;
        }
        holder.itemView.setBackgroundResource(backgroundId);
        holder.availableTextView.setVisibility(editable ? View.VISIBLE : View.GONE);
        holder.availableCheckbox.setChecked(selected);
        holder.availableCheckbox.setVisibility(editable ? View.VISIBLE : View.GONE);
        final View itemView = holder.itemView;
        // Checking a row calls markTimeAvailable with the block cast to Appointment, so a row that
        // can be checked must hold an Appointment. Unchecking passes only the block's start. The
        // block list is not changed here. With no handler the checkbox still flips, but the text
        // and background stay.
        holder.availableCheckbox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (changeAvailabilityHandler != null) {
                if (isChecked) {
                    ManagerFactory.getInstance().getEventLogger().event("Calendar Settings: Unblock Hour");
                    changeAvailabilityHandler.markTimeAvailable((Appointment)block);
                } else {
                    ManagerFactory.getInstance().getEventLogger().event("Calendar Settings: Block Hour");
                    changeAvailabilityHandler.markTimeUnavailable(block.getEventStartDate());
                }
                updateAvailableText(context, holder.availableTextView, isChecked);
                itemView.setBackgroundResource(isChecked ? R.drawable.row_selector : R.color.gray1);
            }
        });
    }

    private void updateAvailableText(Context context, TextView availableTextView, boolean selected) {
        availableTextView.setText(context.getString(selected ? R.string.available : R.string.not_available));
    }

    /**
     * True if a block of any type is modifiable, unlike the two flags, which look at AVAILABLE and
     * NOT_AVAILABLE blocks separately.
     */
    boolean hasEditableBlocks() {
        for (CalendarBlock block : blocks) {
            if (block.isModifiable()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Holds the appointment cell's views, looked up once per inflated cell.
     */
    protected class AppointmentViewHolder extends RecyclerView.ViewHolder {
        TextView timesTextView;
        TextView consumerNameTextView;
        TextView serviceOrEstimateTextView;
        TextView taskNameTextView;
        View unconfirmedContainer;
        View pendingHomeownerResponseContainer;
        View confirmedContainer;
        View expiredContainer;
        ImageView confirmedImageView;
        Drawable confirmedIconDrawable;

        AppointmentViewHolder(View itemView) {
            super(itemView);
            timesTextView = itemView.findViewById(R.id.appointment_times);
            consumerNameTextView = itemView.findViewById(R.id.consumer_name);
            serviceOrEstimateTextView = itemView.findViewById(R.id.appointment_type);
            taskNameTextView = itemView.findViewById(R.id.appointment_task);
            unconfirmedContainer = itemView.findViewById(R.id.appointment_unconfirmed_container);
            pendingHomeownerResponseContainer = itemView.findViewById(R.id.pending_homeowner_response_container);
            confirmedContainer = itemView.findViewById(R.id.appointment_confirmed_container);
            expiredContainer = itemView.findViewById(R.id.appointment_expired_container);
            confirmedImageView = itemView.findViewById(R.id.appointment_confirmed_icon);
            // Keeps the layout's original icon so bindAppointmentView can put it back after
            // showing the past-appointment icon.
            confirmedIconDrawable = confirmedImageView.getDrawable();
        }
    }

    /**
     * Holds an hour row's time range, availability label and checkbox, looked up once per inflated
     * row.
     */
    protected class TimeBlockViewHolder extends RecyclerView.ViewHolder {
        TextView timesTextView;
        TextView availableTextView;
        CheckBox availableCheckbox;

        TimeBlockViewHolder(View itemView) {
            super(itemView);
            timesTextView = itemView.findViewById(R.id.appointment_times);
            availableTextView = itemView.findViewById(R.id.available_indicator);
            availableCheckbox = itemView.findViewById(R.id.available_switch);
        }
    }
}
