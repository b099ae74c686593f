/*
 * Shows a list of LightBillingCycle rows in a RecyclerView. Each row is inflated from
 * filter_cell_layout and shows the cycle's display string. A check mark appears on every row whose
 * start date equals the selected start date passed to the constructor. Taps are handed to
 * Callbacks together with the tapped cycle. The adapter never changes its own selection.
 */
package com.norrino.pros.settings.statementsandbilling.statementselection.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrino.pros.R;
import com.norrino.pros.settings.statementsandbilling.statementdetails.model.LightBillingCycle;
import com.norrino.pros.utilities.DefaultDateUtility;

import java.util.List;

/**
 * Adapter for the list of billing cycles to pick a statement from
 */
public class StatementSelectionRecyclerViewAdapter extends RecyclerView.Adapter<StatementSelectionRecyclerViewAdapter.BillingCycleViewHolder> {

    /**
     * The adapter keeps the list it is given, so getItemCount and binding both read whatever that
     * list holds at the time they run.
     */
    private List<LightBillingCycle> lightBillingCycles;
    /**
     * Compared with equals against each cycle's getStartDate(). With null, no row shows the check,
     * and the field has no setter after construction.
     */
    private String selectedBillingCycleStartDate;
    private Callbacks callbacks;

    public StatementSelectionRecyclerViewAdapter(List<LightBillingCycle> lightBillingCycles,
                                                 String selectedBillingCycleStartDate,
                                                 Callbacks callbacks) {
        this.lightBillingCycles = lightBillingCycles;
        this.selectedBillingCycleStartDate = selectedBillingCycleStartDate;
        this.callbacks = callbacks;
    }

    @NonNull
    @Override
    public BillingCycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_cell_layout, parent, false);
        return new BillingCycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BillingCycleViewHolder holder, int position) {
        LightBillingCycle lightBillingCycle = lightBillingCycles.get(position);
        // A new DefaultDateUtility is built on every bind from the row's context. It is passed to
        // toDisplayString to produce the row text.
        DefaultDateUtility dateUtility = new DefaultDateUtility(holder.itemView.getContext());
        holder.textView.setText(lightBillingCycle.toDisplayString(dateUtility));
        // The listener is replaced on every bind. A recycled row therefore reports the cycle it
        // now shows, captured in the lambda, not one it showed before.
        holder.itemView.setOnClickListener((view) -> callbacks.onItemClicked(lightBillingCycle));
        boolean isSelected = selectedBillingCycleStartDate != null && lightBillingCycle.getStartDate().equals(selectedBillingCycleStartDate);
        // Both states are set explicitly because a recycled holder may still show the check from
        // an earlier bind. INVISIBLE keeps the icon's space, so the row layout is the same whether
        // or not the row is selected.
        holder.checkBoxImageView.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return lightBillingCycles.size();
    }

    public class BillingCycleViewHolder extends RecyclerView.ViewHolder {

        private final TextView textView;
        private final ImageView checkBoxImageView;

        public BillingCycleViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.filter_name_tv);
            checkBoxImageView = itemView.findViewById(R.id.selected_filter_check);
        }
    }

    /**
     * Invoked from a row click with that row's cycle. Any change of selection has to be made by
     * the caller, because the adapter does not update it.
     */
    public interface Callbacks {
        void onItemClicked(LightBillingCycle item);
    }
}
