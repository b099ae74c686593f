/*
 * Wraps a domain object together with its GlobalId and managed type, and checks that the object is
 * an instance of that type. Property reads and null checks go through DifferField against the
 * wrapped object. Equality and hashing use only the GlobalId, so two Cdo objects that wrap
 * different objects with equal ids compare equal.
 */
package com.pelvatia.mobile.differ;

final class Cdo {

    private final GlobalId globalId;
    public final ManagedType managedType;
    private final Object wrappedCdo;

    Cdo(Object wrappedCdo, GlobalId globalId, ManagedType managedClass) {
        Differ.notNull(wrappedCdo, globalId, managedClass);
        this.globalId = globalId;
        this.managedType = managedClass;
        this.wrappedCdo = wrappedCdo;
        // Runs after the fields are assigned and checks the object against the type passed in, for
        // example a String wrapped with a managed type for Integer.
        Differ.argumentCheck(managedClass.isInstance(wrappedCdo),
                "wrappedCdo is not an instance of given managedClass");
    }

    Object getPropertyValue(DifferField field) {
        return field.get(wrappedCdo);
    }

    Object getWrappedCdo() {
        return wrappedCdo;
    }

    boolean isNull(DifferField field) {
        return field.isNull(wrappedCdo);
    }

    GlobalId getGlobalId() {
        return globalId;
    }

    @Override
    public String toString() {
        return globalId.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof Cdo)) {
            return false;
        }
        Cdo other = (Cdo) obj;
        return globalId.equals(other.globalId);
    }

    @Override
    public int hashCode() {
        return globalId.hashCode();
    }
}
