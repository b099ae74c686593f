/*
 * One time slot in the picker grid, showing the block's start time. After constructing it, callers
 * must call init, which inflates the layout into the frame and picks background and text colors
 * from the selected and gray flags. init attaches the tap callback only for gray cells.
 */
package com.norrino.pros.reschedule.view.timepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.norrino.pros.R;

import org.joda.time.DateTime;

public class DayCellView extends FrameLayout {

    private TextView timeTextView;

    public DayCellView(Context context) {
        super(context);
    }

    public DayCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DayCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each call inflates another copy of the layout into this frame, so the adapter builds a fresh
     * cell for every block rather than re-initializing one.
     */
    public void init(DateTime startTime, DateTime endTime, boolean gray, boolean selected, final Callbacks callbacks) {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.day_cell_view, this, true);


        findViews();

        // The Joda pattern "h:mm a" gives 12-hour time, so a 14:05 start renders as "2:05 PM".
        timeTextView.setText(startTime.toString("h:mm a"));

        // Selected wins over gray: selected gives the blue background, gray alone gives the gray
        // bordered one, and neither gives the third choice.
        timeTextView.setBackground(
                AppCompatResources.getDrawable(
                        getContext(),
                        selected ? R.drawable.blue_background_rounded_border_pressable :
                                gray ? R.drawable.btn_gray_rounded_border : R.color.gray2));

        timeTextView.setTextColor(
                ContextCompat.getColor(
                        getContext(),
                        selected ? R.color.white :
                                gray ? R.color.royal_blue : R.color.gray_6));

        // A selected cell keeps its listener as long as it is gray, so tapping it again lets the
        // presenter deselect it.
        if (gray) {
            setOnClickListener(view -> callbacks.onClicked());
        } else {
            setOnClickListener(null);
        }
    }

    private void findViews() {
        timeTextView = findViewById(R.id.tv_time);
    }

    public interface Callbacks {
        void onClicked();
    }
}
