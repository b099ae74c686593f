package com.norrino.pros.leads.view;

/**
 * Cell in the lead filter list. Header rows and selectable rows share this view.
 */
public interface FilterCellView {

    /**
     * Shows the given string resource as the cell name
     * @param nameResourceId
     */
    void setDisplayName(int nameResourceId);

    /**
     * Shows the given string resource as a header
     * @param nameResourceId
     */
    void setAsHeaderWithText(int nameResourceId);

    /**
     * Shows a checkmark next to the filter name
     */
    void showSelectedCheck();

    /**
     * Hides the check mark
     */
    void hideSelectedCheck();

    /**
     * Sets the sub title to represent a custom date range.
     * @param text
     */
    void setCustomDateRange(String text);

    /**
     * Called on every bind with the filter type's own flag, so the divider style is reset each
     * time.
     */
    void setUseFullBleedDivider(boolean useFullBleedDivider);
}
