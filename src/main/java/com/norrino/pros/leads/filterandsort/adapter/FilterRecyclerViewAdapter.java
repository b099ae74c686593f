/*
 * Binds a list of filter types into RecyclerView rows, one row per entry. Each bind gives the
 * row's holder a fresh cell presenter, starts it with onViewCreated, and hands it the row's filter
 * plus the selection passed to the constructor. Clicks on non-header rows go to that presenter,
 * and a recycled row's presenter is told its view is gone.
 */
package com.norrino.pros.leads.filterandsort.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrino.pros.R;
import com.norrino.pros.database.leadfiltertypes.FilterType;
import com.norrino.pros.database.leadfiltertypes.LeadFilter;
import com.norrino.pros.leads.filterandsort.adapter.viewholder.FilterViewHolder;
import com.norrino.pros.leads.view.presenter.FilterViewPresenter;

import java.util.List;

public class FilterRecyclerViewAdapter extends RecyclerView.Adapter<FilterViewHolder> {

    private FilterViewPresenter parentPresenter;
    private List<FilterType> filters;
    /**
     * Never changed after construction, so every bind compares against the same selection.
     */
    private LeadFilter currentlySelectedFilter;
    public FilterRecyclerViewAdapter(List<FilterType> filters, FilterViewPresenter parentPresenter, LeadFilter currentlySelectedFilter) {
        this.parentPresenter = parentPresenter;
        this.filters = filters;
        this.currentlySelectedFilter = currentlySelectedFilter;
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_cell_layout, parent, false);
        return new FilterViewHolder(view, parent.getContext(), parentPresenter);
    }

    @Override
    public void onBindViewHolder(final FilterViewHolder holder, int position) {
        // Captured final so the click listener reports the filter bound here, not whatever the
        // holder shows after a later bind.
        final FilterType filter = filters.get(position);
        holder.createFilterCellViewPresenter();
        holder.viewPresenter.onViewCreated();
        holder.viewPresenter.bindData(filter, currentlySelectedFilter);

        if(!filter.isHeader()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.viewPresenter.filterItemClicked(filter);
                }
            });
        } else {
            // Holders are reused, so a header row must drop any listener left from a non-header
            // item it showed before.
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    @Override
    public void onViewRecycled(FilterViewHolder holder) {
        // Pairs with onViewCreated in onBindViewHolder: each bind starts a presenter, and this
        // ends it before the holder is reused.
        holder.viewPresenter.onViewDestroyed();
        super.onViewRecycled(holder);
    }
}
