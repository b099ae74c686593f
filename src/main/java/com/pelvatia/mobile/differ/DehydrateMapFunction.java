/*
 * Used while mapping a map's entries. For each key or value it calls GlobalIdFactory.dehydrate
 * with the map's declared key type or value type, and the owner context says which of the two the
 * current item is.
 */
package com.pelvatia.mobile.differ;

/**
 * The map function that will be applied to key/value pairs in maps during
 * dehydration.
 */
class DehydrateMapFunction implements EnumerableFunction {

    private final GlobalIdFactory globalIdFactory;
    private final MapContentType mapContentType;

    DehydrateMapFunction(GlobalIdFactory globalIdFactory, MapContentType mapContentType) {
        Differ.notNull(globalIdFactory, mapContentType);
        this.globalIdFactory = globalIdFactory;
        this.mapContentType = mapContentType;
    }

    @Override
    public Object apply(Object cdo, EnumerationAwareOwnerContext ownerContext) {
        // The cast requires that this function is applied only during a map walk. Any other
        // EnumerationAwareOwnerContext throws ClassCastException here.
        MapEnumerationOwnerContext enumerationOwnerContext = ((MapEnumerationOwnerContext) ownerContext);
        // For a key such as a String, dehydrate is given getKeyType(); for the entry's value it is
        // given getValueType(). Both calls share the same context.
        if (enumerationOwnerContext.isKey()) {
            return globalIdFactory.dehydrate(cdo, mapContentType.getKeyType(),
                    enumerationOwnerContext);
        } else {
            return globalIdFactory.dehydrate(cdo, mapContentType.getValueType(),
                    enumerationOwnerContext);
        }
    }
}
