/*
 * Base for enumerable types with exactly one type argument. The item type is the first concrete
 * type argument, and getItemClass reduces it to a Class.
 */
package com.pelvatia.mobile.differ;

import java.lang.reflect.Type;

abstract class ContainerType extends EnumerableType {

    public ContainerType(Type baseJavaType) {
        super(baseJavaType, 1);
    }

    Type getItemType() {
        return getConcreteClassTypeArguments().get(0);
    }

    Class getItemClass() {
        return ReflectionUtil.extractClass(getItemType());
    }
}
