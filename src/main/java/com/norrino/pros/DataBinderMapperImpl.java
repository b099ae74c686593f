/*
 * Gives the data binding library the binding class for each of this module's four layouts. The
 * static INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id into a local constant, and getDataBinder
 * switches on that constant, checking the root view's tag before it builds the binding.
 * getLayoutId does the reverse lookup from tag to layout id through InnerLayoutIdLookup, and
 * convertBrIdToString turns binding ids into names. collectDependencies supplies the mappers of
 * other modules, which are consulted along with this one. All tables are filled in static
 * initializers and are only read afterwards.
 */
package com.norrino.pros;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norrino.pros.databinding.DialogQuickMessageBottomSheetBindingImpl;
import com.norrino.pros.databinding.DialogSendMessageBottomSheetBindingImpl;
import com.norrino.pros.databinding.FragmentOnBoardingTasksBindingImpl;
import com.norrino.pros.databinding.OutReachMessageBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not registered".
   */
  private static final int LAYOUT_DIALOGQUICKMESSAGEBOTTOMSHEET = 1;

  private static final int LAYOUT_DIALOGSENDMESSAGEBOTTOMSHEET = 2;

  private static final int LAYOUT_FRAGMENTONBOARDINGTASKS = 3;

  private static final int LAYOUT_BOTTOMSHEETOUTREACH = 4;

  /**
   * Holds one entry for each of the four layouts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_quick_message_bottom_sheet, LAYOUT_DIALOGQUICKMESSAGEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_send_message_bottom_sheet, LAYOUT_DIALOGSENDMESSAGEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_on_boarding_tasks, LAYOUT_FRAGMENTONBOARDINGTASKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_out_reach, LAYOUT_BOTTOMSHEETOUTREACH);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout is not one of those registered above, so null is returned without
    // touching the view.
    if(localizedLayoutId > 0) {
      // The tag is the layout identifier the binding library stores on the inflated root view; a
      // registered layout whose view has no tag throws rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGQUICKMESSAGEBOTTOMSHEET: {
          // For example, a view inflated from dialog_quick_message_bottom_sheet must carry the tag
          // "layout/dialog_quick_message_bottom_sheet_0", and any other tag throws
          // IllegalArgumentException.
          if ("layout/dialog_quick_message_bottom_sheet_0".equals(tag)) {
            return new DialogQuickMessageBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_quick_message_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSENDMESSAGEBOTTOMSHEET: {
          if ("layout/dialog_send_message_bottom_sheet_0".equals(tag)) {
            return new DialogSendMessageBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_send_message_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGTASKS: {
          if ("layout/fragment_on_boarding_tasks_0".equals(tag)) {
            return new FragmentOnBoardingTasksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_on_boarding_tasks is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETOUTREACH: {
          if ("layout/bottom_sheet_out_reach_0".equals(tag)) {
            // This layout is bound by OutReachMessageBinding, whose name does not follow the
            // layout name.
            return new OutReachMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_out_reach is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] is only read when at least
    // one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a null tag throws for a registered layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check keeps unboxing an unknown tag from throwing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // This returns null for any id other than 0 or 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.belnomex.ui.foundation.DataBinderMapperImpl());
    result.add(new com.obridex.androidmessaging.DataBinderMapperImpl());
    result.add(new com.norrino.sharedcomponents.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Binding id 0 maps to "_all" and id 1 maps to "viewModel".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/dialog_quick_message_bottom_sheet_0", R.layout.dialog_quick_message_bottom_sheet);
      sKeys.put("layout/dialog_send_message_bottom_sheet_0", R.layout.dialog_send_message_bottom_sheet);
      sKeys.put("layout/fragment_on_boarding_tasks_0", R.layout.fragment_on_boarding_tasks);
      sKeys.put("layout/bottom_sheet_out_reach_0", R.layout.bottom_sheet_out_reach);
    }
  }
}
