/*
 * Presenter behind the time picker. On view creation it sends a "SP viewed reschedule" action
 * update for the current appointment, at most once per appointment id across instances, and hands
 * the returned appointment to the parent presenter on the UI scheduler. Tapping a time block
 * toggles it in the reschedule manager's selection, with new picks capped by the count of
 * suggested times in the shared cache. It then rebinds that column and notifies the parent. The
 * constructor puts the appointment into the manager, and later reads go through the manager.
 */
package com.norrino.pros.reschedule.view.timepicker;

import com.norrino.library.utils.SchedulerProvider;
import com.norrino.pros.data.Appointment;
import com.norrino.pros.data.SpLead;
import com.norrino.pros.reschedule.manager.NeedsRescheduleCache;
import com.norrino.pros.reschedule.manager.NeedsRescheduleManager;
import com.norrino.pros.reschedule.manager.RescheduleManager;
import com.norrino.pros.reschedule.model.TimeBlock;
import com.norrino.pros.reschedule.view.needsrescheduled.NeedsRescheduledViewPresenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public class DefaultTimePickerViewPresenter implements TimePickerViewPresenter {

    private TimePickerView mvpView;
    private final NeedsRescheduleManager needsRescheduleManager;
    private final RescheduleManager rescheduleManager;
    private NeedsRescheduledViewPresenter parentPresenter;
    private final SpLead lead;
    private SchedulerProvider schedulerProvider;

    private CompositeDisposable disposables = new CompositeDisposable();

    // Shared across instances so the "viewed" update is sent only once per appointment per process.
    private static boolean updatedForViewed;
    private static long viewedAppointmentId;

    public DefaultTimePickerViewPresenter(TimePickerView mvpView,
                                          NeedsRescheduledViewPresenter parentPresenter,
                                          NeedsRescheduleManager needsRescheduleManager,
                                          RescheduleManager rescheduleManager,
                                          Appointment appointment, SpLead lead, SchedulerProvider schedulerProvider) {
        this.mvpView = mvpView;
        this.needsRescheduleManager = needsRescheduleManager;
        this.rescheduleManager = rescheduleManager;
        this.parentPresenter = parentPresenter;
        // onViewCreated reads the appointment back from the manager, not from this argument.
        needsRescheduleManager.setAppointment(appointment);
        this.lead = lead;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public void onViewPaused() {

    }

    @Override
    public void onViewCreated() {
        Appointment current = needsRescheduleManager.getAppointment();
        // A null appointment maps to id 0.
        long currentId = current != null ? current.getAppointmentOID() : 0;
        // Example: the first view of appointment 42 sends the update; reopening 42 skips it;
        // switching to 57 sends again because the id differs.
        if (!updatedForViewed || currentId != viewedAppointmentId) {
            disposables.add(
                    rescheduleManager.updateAppointmentForActionReason(needsRescheduleManager.getAppointment(),
                            lead, "SP viewed reschedule")
                            .subscribeOn(schedulerProvider.io())
                            .observeOn(schedulerProvider.ui())
                            .subscribe(new Consumer<Appointment>() {
                                @Override
                                public void accept(Appointment appointment) throws Exception {
                                    parentPresenter.updateAppointment(appointment);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {

                                }
                            }));
        }
        // These are set once the request is queued, not on its result, so another view of the same
        // appointment does not resend it.
        updatedForViewed = true;
        viewedAppointmentId = currentId;
    }

    @Override
    public void onViewDestroyed() {
        // With the view nulled, later taps are ignored by onTimeBlockClicked. Disposing cancels a
        // pending viewed update, and a disposed CompositeDisposable disposes anything added later
        // at once, so this instance cannot be reused.
        this.mvpView = null;

        disposables.dispose();
    }

    @Override
    public void onTimeBlockClicked(TimeBlock timeBlock, int position) {
        if ((parentPresenter != null) && (mvpView != null)) {
            // An already picked block is always removed, even at the limit, so the user can free a
            // slot.
            if (needsRescheduleManager.doesCacheContainTimeBlock(timeBlock)) {
                needsRescheduleManager.removeTimeBlock(timeBlock);
                // The model flag must change before the rebind, because the adapter reads
                // isSelected while rebuilding the column's cells.
                timeBlock.setSelected(false);
                mvpView.updateDataAtPosition(position);
                parentPresenter.timeSelected();
            }
            else if (NeedsRescheduleCache.getInstance().getSuggestedAvailability().getSuggestedAvailabilityDtos().size() >= 10) {
                parentPresenter.tooManyTimesSelected();
            } else {
                needsRescheduleManager.addTimeBlock(timeBlock);
                timeBlock.setSelected(true);
                mvpView.updateDataAtPosition(position);
                parentPresenter.timeSelected();
            }
        }
    }
}
