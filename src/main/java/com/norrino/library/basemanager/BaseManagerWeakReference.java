package com.norrino.library.basemanager;

import java.lang.ref.WeakReference;

/**
 * A weak reference to an observer that equals another one holding the same observer, so a new
 * reference finds the stored one in a map.
 */
public class BaseManagerWeakReference<T> extends WeakReference<T> {
    private final int hash;

    public BaseManagerWeakReference(T referent) {
        super(referent);
        hash = System.identityHashCode(referent);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof BaseManagerWeakReference
                && get() != null && get() == ((BaseManagerWeakReference<?>) other).get();
    }

    @Override
    public int hashCode() {
        return hash;
    }
}
