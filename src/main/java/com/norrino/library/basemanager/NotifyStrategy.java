/*
 * Callback that BaseManager applies to each live observer it notifies.
 */
package com.norrino.library.basemanager;

public interface NotifyStrategy<T extends LeadMessageNavigation> {
    void notifyObserver(T observer);
}
