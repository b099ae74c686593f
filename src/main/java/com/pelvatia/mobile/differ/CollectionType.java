/*
 * Container type for java.util.Collection values. map applies a function to each element and
 * gathers the results in an unmodifiable Set, so element order is lost and equal results collapse
 * into a single entry.
 */
package com.pelvatia.mobile.differ;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

class CollectionType extends ContainerType {

    public CollectionType(Type baseJavaType) {
        super(baseJavaType);
    }

    @Override
    boolean isEmpty(Object cdo) {
        return cdo == null || ((Collection<?>) cdo).isEmpty();
    }


    @Override
    Object map(Object cdo, EnumerableFunction mapFunction, OwnerContext ownerContext) {
        // Only mapFunction is checked here, because cdo may be null and is handled just below.
        Differ.notNull(mapFunction);
        Collection<Object> collection = (Collection) cdo;
        // A null or empty collection returns Collections.emptySet() without calling the function
        // or creating a context.
        if (collection == null || collection.isEmpty()) {
            return Collections.emptySet();
        }
        Set<Object> tmp = new HashSet<Object>(collection.size());
        CollectionEnumerationOwnerContext enumerationOwnerContext = new CollectionEnumerationOwnerContext(
                ownerContext);
        for (Object o : collection) {
            tmp.add(mapFunction.apply(o, enumerationOwnerContext));
        }
        return Collections.unmodifiableSet(tmp);
    }

    /**
     * Adds nothing to its parent; only its type differs.
     */
    static class CollectionEnumerationOwnerContext extends EnumerationAwareOwnerContext {
        CollectionEnumerationOwnerContext(OwnerContext ownerContext) {
            super(ownerContext);
        }
    }
}
