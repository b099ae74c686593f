/*
 * Row view for the filter list. It looks up the cell's name, check mark, extra text, divider and
 * header views once, then exposes setters that the cell presenter calls to draw the row as either
 * a header or a selectable filter. The presenter is built through the factory from the parent
 * presenter, this holder as its view and the shared date utility. It is replaced on each bind, so
 * createFilterCellViewPresenter must run before viewPresenter is used.
 */
package com.norrino.pros.leads.filterandsort.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrino.pros.R;
import com.norrino.pros.leads.view.FilterCellView;
import com.norrino.pros.leads.view.factory.LeadsPresenterFactory;
import com.norrino.pros.leads.view.presenter.FilterCellViewPresenter;
import com.norrino.pros.leads.view.presenter.FilterViewPresenter;
import com.norrino.pros.managerfactory.ManagerFactory;

public class FilterViewHolder extends RecyclerView.ViewHolder implements FilterCellView {
    public Context context;
    public FilterCellViewPresenter viewPresenter;
    public FilterViewPresenter parentPresenter;
    public TextView filterName;
    public ImageView currentlySelectedFilter;
    public TextView filterExtra;
    public View fullBleedDivider;
    public TextView filterHeader;

    public FilterViewHolder(View v, final Context context, FilterViewPresenter parentPresenter) {
        super(v);
        this.context = context;
        this.parentPresenter = parentPresenter;
        filterName = v.findViewById(R.id.filter_name_tv);
        currentlySelectedFilter = v.findViewById(R.id.selected_filter_check);
        filterExtra = v.findViewById(R.id.filter_extra_tv);
        filterHeader = v.findViewById(R.id.filter_header_tv);
        fullBleedDivider = v.findViewById(R.id.filter_fullbleed_divider);
        // The extra line starts hidden; only setCustomDateRange makes it visible.
        filterExtra.setVisibility(View.GONE);
    }

    public void createFilterCellViewPresenter() {
        // Replaces any earlier presenter; the adapter calls this at the start of each bind.
        viewPresenter = LeadsPresenterFactory.Companion.getInstance().createFilterCellViewPresenter(parentPresenter, this, ManagerFactory.getInstance().getDateUtility());
    }

    @Override
    public void setAsHeaderWithText(int textResourceID) {
        // Clickable is cleared here and set again in setDisplayName, because one holder may show
        // headers and filters in turn.
        itemView.setClickable(false);
        // Header and name share the row: showing one hides the other, here and in setDisplayName.
        filterName.setVisibility(View.GONE);
        filterHeader.setText(context.getString(textResourceID));
        filterHeader.setVisibility(View.VISIBLE);
    }

    @Override
    public void setDisplayName(int filterNameResourceId) {
        itemView.setClickable(true);
        filterHeader.setVisibility(View.GONE);
        filterName.setVisibility(View.VISIBLE);
        filterName.setText(context.getString(filterNameResourceId));
    }

    @Override
    public void setUseFullBleedDivider(boolean shouldUseFullBleedDivider) {
        fullBleedDivider.setVisibility(shouldUseFullBleedDivider ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSelectedCheck() {
        currentlySelectedFilter.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSelectedCheck() {
        // INVISIBLE rather than GONE keeps the space the check takes in the layout.
        currentlySelectedFilter.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setCustomDateRange(String date) {
        // The date arrives already formatted as a string; this only shows it.
        filterExtra.setVisibility(View.VISIBLE);
        filterExtra.setText(date);
    }
}
