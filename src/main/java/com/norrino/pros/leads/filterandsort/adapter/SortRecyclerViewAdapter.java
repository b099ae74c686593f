/*
 * Shows a list of sort types as RecyclerView rows, reusing the filter cell layout. Binding mirrors
 * the filter adapter: a new cell presenter per bind, started with onViewCreated, given the row's
 * sort type and the selection fixed at construction, and ended in onViewRecycled. Every row is
 * clickable, and a click passes that row's sort type to its presenter.
 */
package com.norrino.pros.leads.filterandsort.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrino.pros.R;
import com.norrino.pros.database.SortType;
import com.norrino.pros.leads.filterandsort.adapter.viewholder.SortViewHolder;
import com.norrino.pros.leads.view.presenter.SortViewPresenter;

import java.util.List;

public class SortRecyclerViewAdapter extends RecyclerView.Adapter<SortViewHolder> {
    private List<SortType> sortTypes;
    private SortType currentlySelectedSort;
    private SortViewPresenter parentPresenter;

    public SortRecyclerViewAdapter(List<SortType> sortTypes, SortType currentlySelectedSort,
            SortViewPresenter parentPresenter) {
        this.sortTypes = sortTypes;
        this.currentlySelectedSort = currentlySelectedSort;
        this.parentPresenter = parentPresenter;
    }

    @Override
    public SortViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_cell_layout, parent, false);
        return new SortViewHolder(view, parent.getContext(), this.parentPresenter);
    }

    @Override
    public void onBindViewHolder(final SortViewHolder holder, int position) {
        final SortType sortType = sortTypes.get(position);
        holder.createFilterCellViewPresenter();
        holder.viewPresenter.onViewCreated();
        holder.viewPresenter.bindData(sortType, currentlySelectedSort);
        // There is no header case here, so each row gets a listener and each bind replaces the one
        // set before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.viewPresenter.sortItemClicked(sortType);
            }
        });
    }

    @Override
    public int getItemCount() {
        return sortTypes.size();
    }

    @Override
    public void onViewRecycled(SortViewHolder holder) {
        // Ends the presenter created on the last bind before the holder shows another row.
        holder.viewPresenter.onViewDestroyed();
        super.onViewRecycled(holder);
    }
}
