package com.norrino.library.basemanager;

/**
 * Marker interface for the observers a {@link BaseManager} notifies.
 */
public interface LeadMessageNavigation {
}
