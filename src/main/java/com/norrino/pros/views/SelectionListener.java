package com.norrino.pros.views;

/**
 * Callback interface for indicating things are selected or not
 */
public interface SelectionListener {

    /**
     * Called after an answer is chosen. CRSelectionView casts its context to this interface.
     */
    void onItemSelected();

    /**
     * Called when "other" is picked but no spinner answer is chosen.
     */
    void onItemDeselect();
}
