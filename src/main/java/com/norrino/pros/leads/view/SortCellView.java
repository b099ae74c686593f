package com.norrino.pros.leads.view;

/**
 * Cell in the sort list. Each bind sets the name and either shows or hides the check.
 */
public interface SortCellView {

    /**
     * Changes the cell title to the specified name
     * @param nameResourceId
     */
    void setName(int nameResourceId);

    /**
     * Shows a checkmark next to the sort name
     */
    void showSelectedCheck();

    /**
     * Hides the check mark
     */
    void hideSelectedCheck();

}
