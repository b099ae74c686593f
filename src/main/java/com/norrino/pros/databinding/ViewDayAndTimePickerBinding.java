/*
 * Binds a day and time picker whose views are inflated directly into a caller-supplied parent,
 * which then serves as the binding's root. The lone inflate attaches
 * R.layout.view_day_and_time_picker to parent and calls bind on parent itself. The eight lookups
 * then search parent for two TextViews, a ViewFlipper, a LinearLayout row, two ImageViews, a
 * RecyclerView and a MaterialButton. Unlike the other bindings, there is no overload that inflates
 * without a parent or leaves the views detached.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ViewDayAndTimePickerBinding implements ViewBinding {
    @NonNull
    public final TextView dtpDate1;
    @NonNull
    public final TextView dtpDate2;
    @NonNull
    public final ViewFlipper dtpDateFlipper;
    @NonNull
    public final LinearLayout dtpDateRow;
    @NonNull
    public final ImageView dtpLeft;
    @NonNull
    public final ImageView dtpRight;
    @NonNull
    public final RecyclerView dtpTimes;
    @NonNull
    public final MaterialButton dtpTimesEmpty;
    /**
     * Typed as a plain View because the root is whatever parent inflate received, not a view
     * declared by the layout.
     */
    @NonNull
    private final View rootView;

    private ViewDayAndTimePickerBinding(@NonNull View rootView, @NonNull TextView dtpDate1, @NonNull TextView dtpDate2, @NonNull ViewFlipper dtpDateFlipper, @NonNull LinearLayout dtpDateRow, @NonNull ImageView dtpLeft, @NonNull ImageView dtpRight, @NonNull RecyclerView dtpTimes, @NonNull MaterialButton dtpTimesEmpty) {
        this.rootView = rootView;
        this.dtpDate1 = dtpDate1;
        this.dtpDate2 = dtpDate2;
        this.dtpDateFlipper = dtpDateFlipper;
        this.dtpDateRow = dtpDateRow;
        this.dtpLeft = dtpLeft;
        this.dtpRight = dtpRight;
        this.dtpTimes = dtpTimes;
        this.dtpTimesEmpty = dtpTimesEmpty;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewDayAndTimePickerBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so a missing view is named in the exception. The order
        // is dtpDate1, dtpDate2, dtpDateFlipper, dtpDateRow, dtpLeft, dtpRight, dtpTimes,
        // dtpTimesEmpty, and the search stops at the first gap.
        int id = R.id.dtpDate1;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            id = R.id.dtpDate2;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView2 != null) {
                id = R.id.dtpDateFlipper;
                // A child with a matching ID but a class that is not ViewFlipper fails this cast
                // with ClassCastException before the null check. The other typed lookups behave
                // the same way.
                ViewFlipper viewFlipper = (ViewFlipper) ViewBindings.findChildViewById(rootView, id);
                if (viewFlipper != null) {
                    id = R.id.dtpDateRow;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (linearLayout != null) {
                        id = R.id.dtpLeft;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (imageView != null) {
                            id = R.id.dtpRight;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (imageView2 != null) {
                                id = R.id.dtpTimes;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                if (recyclerView != null) {
                                    id = R.id.dtpTimesEmpty;
                                    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                    if (materialButton != null) {
                                        // rootView is passed without a cast, so bind accepts any
                                        // View that contains all eight children.
                                        return new ViewDayAndTimePickerBinding(rootView, textView, textView2, viewFlipper, linearLayout, imageView, imageView2, recyclerView, materialButton);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewDayAndTimePickerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent is rejected with an NPE naming the argument before anything is inflated.
        if (parent != null) {
            // The two-argument inflate adds the new views to parent. Calling this method twice on
            // one parent therefore adds the layout's views a second time.
            inflater.inflate(R.layout.view_day_and_time_picker, parent);
            // When it attaches, inflate returns parent, so binding parent directly binds the tree
            // that was just filled.
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }
}
