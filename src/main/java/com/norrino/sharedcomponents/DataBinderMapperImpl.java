/*
 * Data binding mapper that declares no layouts of its own: requiredTagIds and LayoutIds are empty,
 * and BrIds names only id 0. As a result, the local lookups find nothing. Both getDataBinder
 * overloads return null and getLayoutId returns 0. collectDependencies lists the two other
 * mappers, the base adapters mapper and the ui module's mapper, that the data binding library
 * consults as well.
 */
package com.norrino.sharedcomponents;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Instrumented
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Empty, so get returns the default 0 for every id, and neither getDataBinder overload reaches
     * its exception.
     */
    public static final SparseIntArray requiredTagIds = new SparseIntArray(0);

    @Instrumented
    public static class BrIds {
        public static final SparseArray<String> nameById = new SparseArray<>(1);

        static {
            // Id 0 is the catch-all "_all" name; any other id maps to null.
            nameById.put(0, "_all");
        }
    }

    @Instrumented
    public static class LayoutIds {
        public static final HashMap<String, Integer> idsByName = new HashMap<>(0);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.belnomex.ui.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int i) {
        return BrIds.nameById.get(i);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int i) {
        // With an empty requiredTagIds, get(i) is 0 for any i, so this returns null. The exception
        // is reached only when a layout requires a tag and its view has none.
        if (requiredTagIds.get(i) <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String str) {
        // Null and unknown names both give 0; since idsByName is empty, every lookup misses.
        if (str == null) {
            return 0;
        }
        Integer num = LayoutIds.idsByName.get(str);
        if (num == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int i) {
        // Only the first view's tag is checked, and a null or empty array returns null before any
        // indexing.
        if (views == null || views.length == 0 || requiredTagIds.get(i) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
