/*
 * Time picker built from two horizontal RecyclerViews: a header row of days and a grid of per-day
 * time columns. init must run first. It inflates the layout, gets a presenter from the factory,
 * hooks up scroll syncing and sets the layout managers. When the presenter delivers availability,
 * both lists get new adapters over the same list so that positions line up, and after a tap the
 * presenter asks for one column to be rebound. scrollToSelectedDay both scrolls the grid and
 * reports view creation to the presenter.
 */
package com.norrino.pros.reschedule.view.timepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrino.pros.R;
import com.norrino.pros.data.Appointment;
import com.norrino.pros.data.SpLead;
import com.norrino.pros.reschedule.factory.RescheduleViewPresenterFactory;
import com.norrino.pros.reschedule.model.DaySchedule;
import com.norrino.pros.reschedule.view.needsrescheduled.NeedsRescheduledViewPresenter;

import java.util.List;

import org.joda.time.DateTime;

public class DefaultTimePickerView extends FrameLayout implements TimePickerView {

    TimePickerViewPresenter presenter;

    private RecyclerView headerRecyclerView;
    private RecyclerView dayTimesRecyclerView;
    private DayHeadersRecyclerViewAdapter headerRecyclerViewAdapter;
    private DayTimesRecyclerViewAdapter dayTimesRecyclerViewAdapter;

    private LinearLayoutManager headerLinearLayoutManager, dayTimesLinearLayoutManager;
    private boolean ignoreHeaderScroll, ignoreRecyclerScroll;


    public DefaultTimePickerView(Context context) {
        super(context);
    }

    public DefaultTimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DefaultTimePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(Appointment appointment, SpLead lead, NeedsRescheduledViewPresenter parentPresenter) {
        LayoutInflater.from(getContext()).inflate(R.layout.time_picker_view, this, true);

        // The presenter must exist before the adapters are made, since both take it.
        presenter = RescheduleViewPresenterFactory.Holder.getInstance().createTimePickerViewPresenter(this, appointment, lead, parentPresenter);

        findViews();
        addListeners();

        // These empty adapters are only stored, not attached; the lists first get adapters in
        // availabilityLoaded.
        headerRecyclerViewAdapter = new DayHeadersRecyclerViewAdapter(presenter);
        headerLinearLayoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false);
        headerRecyclerView.setLayoutManager(headerLinearLayoutManager);

        dayTimesRecyclerViewAdapter = new DayTimesRecyclerViewAdapter(presenter);
        dayTimesLinearLayoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false);
        dayTimesRecyclerView.setLayoutManager(dayTimesLinearLayoutManager);
    }


    private void findViews() {
        headerRecyclerView = findViewById(R.id.header_rv);
        dayTimesRecyclerView = findViewById(R.id.time_picker_rv);
    }

    // Keeps the header row and the time grid scrolled together; the flags stop the mirrored scroll from echoing back.
    private void addListeners() {

        headerRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!ignoreHeaderScroll) {
                    // The guard is reset right after scrollBy because the other list's onScrolled
                    // runs during that call; only dx is mirrored, since both lists scroll
                    // horizontally.
                    ignoreRecyclerScroll = true;
                    dayTimesRecyclerView.scrollBy(dx, 0);
                    ignoreRecyclerScroll = false;
                }
            }
        });

        dayTimesRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
               if (!ignoreRecyclerScroll) {
                   ignoreHeaderScroll = true;
                   headerRecyclerView.scrollBy(dx, 0);
                   ignoreHeaderScroll = false;
               }
            }
        });

    }

    @Override
    public void availabilityLoaded(List<DaySchedule> availableTimes) {
        // Fresh adapters are built on each load from the same list, so header i and grid column i
        // always describe the same day.
        headerRecyclerViewAdapter = new DayHeadersRecyclerViewAdapter(presenter, availableTimes);
        headerRecyclerView.setAdapter(headerRecyclerViewAdapter);

        dayTimesRecyclerViewAdapter = new DayTimesRecyclerViewAdapter(presenter, availableTimes);
        dayTimesRecyclerView.setAdapter(dayTimesRecyclerViewAdapter);
    }

    @Override
    public void updateDataAtPosition(int position) {
        // Relies on the adapter made in init or availabilityLoaded; the column's cells are all
        // rebuilt by onBindViewHolder.
        dayTimesRecyclerViewAdapter.notifyItemChanged(position);
    }

    public void scrollToSelectedDay(DateTime selectedDateTime) {
        if (dayTimesRecyclerViewAdapter.getAvailableTimes() != null) {
            int count = 0;
            int index = 0;
            for (DaySchedule daySchedule : dayTimesRecyclerViewAdapter.getAvailableTimes()) {
                // Only day-of-year is compared, not the year. If nothing matches, index stays 0.
                // Example: schedules for days 100 to 121 with a selected day of 103 give index 3.
                if (daySchedule.getDate().getDayOfYear() == selectedDateTime.getDayOfYear()) {
                    index = count;
                    break;
                }
                count++;
            }
            // Only the grid is scrolled here; the header follows through the grid's scroll
            // listener.
            dayTimesRecyclerView.smoothScrollToPosition(index);
            dayTimesRecyclerViewAdapter.notifyDataSetChanged();
        }
        // Runs even when no data is loaded yet, so the presenter's viewed update is triggered from
        // this call.
        presenter.onViewCreated();
    }

    public void resetToStartPosition() {
        // Both lists are reset directly rather than through the scroll sync.
        dayTimesRecyclerView.scrollToPosition(0);
        headerRecyclerView.scrollToPosition(0);
    }
}
