/*
 * Container type for Java arrays, whose single item type is the array's component type. map
 * applies a function to each element in index order and stores each result at the same index of a
 * new array.
 */
package com.pelvatia.mobile.differ;

import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.util.List;

final class ArrayType extends ContainerType {

    ArrayType(Type baseJavaType) {
        super(baseJavaType);
    }

    @Override
    public List<Type> getConcreteClassTypeArguments() {
        return Lists.immutableListOf(getBaseJavaClass().getComponentType());
    }

    @Override
    public Object map(Object cdo, EnumerableFunction mapFunction, OwnerContext ownerContext) {
        Differ.notNull(cdo, mapFunction, ownerContext);
        int len = Array.getLength(cdo);
        Object tmp;
        // A primitive component type needs a matching primitive array so that Array.set can unbox
        // each result. Any other component type gets a plain Object[] rather than an array of the
        // component class.
        if (getItemClass().isPrimitive()) {
            tmp = Array.newInstance(getItemClass(), len);
        } else {
            tmp = new Object[len];
        }

        // A single context object is created once and passed to every element's call.
        IndexableEnumerationOwnerContext enumerationOwnerContext = new IndexableEnumerationOwnerContext(
                ownerContext);
        for (int i = 0; i < len; i++) {
            Array.set(tmp, i,
                    mapFunction.apply(Array.get(cdo, i), enumerationOwnerContext));
        }
        return tmp;
    }

    @Override
    public boolean isEmpty(Object cdo) {
        return cdo == null || Array.getLength(cdo) == 0;
    }

}
