/*
 * Keeps a set of observers through weak references and delivers notifications to them on the main
 * thread. Callers register and unregister observers. notifyObservers posts one task per observer
 * to the handler. Each task either applies the given NotifyStrategy to the live observer or drops
 * the entry whose referent has been collected. Map values are only a fixed tag, so the map works
 * as a concurrent set.
 */
package com.norrino.library.basemanager;

import android.content.Context;
import android.os.Handler;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import timber.log.Timber;

@SuppressWarnings("unused")
public class BaseManager<T extends LeadMessageNavigation> {
    private static final String OBSERVER_TAG = "O";
    /**
     * Keys are the weak wrappers and every value is OBSERVER_TAG, so only the key set matters.
     * ConcurrentHashMap lets the posted tasks remove entries while another thread iterates or
     * registers.
     */
    protected final Map<BaseManagerWeakReference<T>, String> observers = new ConcurrentHashMap<>();
    private Handler mainThreadHandler;
    protected Context context;

    public BaseManager(Context context) {
        this.context = context;
        // Tasks go to the looper of the context's main thread, so observers are notified there
        // whatever thread calls notifyObservers.
        mainThreadHandler = new Handler(context.getMainLooper());
        Timber.i("main thread handler: %s", mainThreadHandler);
    }

    public void clearObservers(){
        observers.clear();
    }

    public void notifyObservers(final NotifyStrategy<T> notifyStrategy){

        Timber.d("notifyObservers - before - observer list: %s", observers);
        final List<BaseManagerWeakReference<T>> badReferences = new CopyOnWriteArrayList<>();

        // The key set iterator is weakly consistent, so removals made by tasks that are already
        // running do not throw here. Each observer present during iteration gets one posted task.
        for (final BaseManagerWeakReference<T> observerReference : observers.keySet()) {
            mainThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (observerReference.get() == null) {
                        Timber.d(BaseManager.this.getClass().getSimpleName() + " bad reference, observer list: %s, %s",
                                getClass().getName(), observers);
                        badReferences.add(observerReference);
                        // the posted runnables run after the loop below, so drop the stale reference here
                        observers.remove(observerReference);
                    } else {
                        // An exception from one observer is logged and kept from propagating into
                        // the main looper, so the remaining posted tasks still run.
                        try {
                            Timber.d("notifying observer: %s", observerReference.get());
                            notifyStrategy.notifyObserver(observerReference.get());
                        } catch (Exception e) {
                            Timber.e(e, "Error notifying observer");
                        }
                    }
                }
            });
        }

        for (BaseManagerWeakReference<T> badReference : badReferences) {
            observers.remove(badReference);
        }
        Timber.d("notifyObservers - after - observer list: %s", observers);
    }

    public void registerObserver(T observer) {
        Timber.d("registerObserver:" +observer);
        Timber.d("%s registerObserver - before - observer list: %s, %s",
                getClass().getName(), observers, observer);
        // Each call wraps the observer in a new reference. Whether registering the same observer
        // twice adds a second entry depends on how BaseManagerWeakReference defines equality.
        observers.put(new BaseManagerWeakReference<>(observer), OBSERVER_TAG);
        Timber.d("%s registerObserver - after - observer list: %s, %s",
                getClass().getName(), observers,  observer);
    }

    /**
     * Replaces the handler that later notifyObservers calls post to. Tasks already posted stay
     * queued on the previous handler.
     */
    public void setMainThreadHandler(Handler mainThreadHandler) {
        this.mainThreadHandler = mainThreadHandler;
    }

    public void unregisterObserver(T observer) {
        Timber.d("%s unregisterObserver - before - observer list: %s, %s",
                getClass().getName(), observers, observer);
        // The new wrapper removes the stored entry only if it compares equal to it under
        // BaseManagerWeakReference's equals and hashCode.
        observers.remove(new BaseManagerWeakReference(observer));
        Timber.d("%s unregisterObserver - after - observer list: %s, %s",
                getClass().getName(), observers, observer);
    }
}
