/*
 * Row view for the sort list, built on the same cell layout as the filter rows but using only its
 * name text and check mark. On each bind the adapter calls createFilterCellViewPresenter, which
 * builds a sort cell presenter from the parent presenter, this holder as its view and the shared
 * event logger. That presenter then drives the name and check through the setters below.
 */
package com.norrino.pros.leads.filterandsort.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrino.pros.R;
import com.norrino.pros.leads.view.SortCellView;
import com.norrino.pros.leads.view.factory.LeadsPresenterFactory;
import com.norrino.pros.leads.view.presenter.SortCellViewPresenter;
import com.norrino.pros.leads.view.presenter.SortViewPresenter;
import com.norrino.pros.managerfactory.ManagerFactory;

public class SortViewHolder extends RecyclerView.ViewHolder implements SortCellView {
    public Context context;
    public SortCellViewPresenter viewPresenter;
    public SortViewPresenter parentPresenter;
    public TextView sortedByName;
    public ImageView currentlySelectedSort;

    public SortViewHolder(View v, Context context, SortViewPresenter parentPresenter) {
        super(v);
        this.context = context;
        this.parentPresenter = parentPresenter;
        // These IDs come from the filter cell layout, which both lists inflate.
        sortedByName = v.findViewById(R.id.filter_name_tv);
        currentlySelectedSort = v.findViewById(R.id.selected_filter_check);
    }

    public void createFilterCellViewPresenter() {
        viewPresenter = LeadsPresenterFactory.Companion.getInstance().createSortCellViewPresenter(parentPresenter,
                this, ManagerFactory.getInstance().getEventLogger());
    }

    @Override
    public void setName(int nameResourceID) {
        sortedByName.setText(context.getString(nameResourceID));
    }

    @Override
    public void showSelectedCheck() {
        currentlySelectedSort.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSelectedCheck() {
        // INVISIBLE keeps the check's space in the layout, unlike GONE.
        currentlySelectedSort.setVisibility(View.INVISIBLE);
    }
}
