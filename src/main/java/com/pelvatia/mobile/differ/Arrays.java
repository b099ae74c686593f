package com.pelvatia.mobile.differ;

import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.Map;

final class Arrays {

    /**
     * returns a Map that maps from array index to array element.
     */
    static <T> Map<Integer, T> asMap(Object arrayInstance) {
        Map<Integer, T> map = new HashMap<Integer, T>();
        // Null input yields an empty map, not null; keys run from 0 to length-1.
        if (arrayInstance == null) {
            return map;
        }
        for (int idx = 0; idx < Array.getLength(arrayInstance); idx++) {
            map.put(idx, (T) Array.get(arrayInstance, idx));
        }
        return map;
    }
}
