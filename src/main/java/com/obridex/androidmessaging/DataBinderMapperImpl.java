/*
 * Resolves data-binding classes for this module's two bound layouts. A static table maps each
 * layout resource id to a small local constant. getDataBinder uses that constant and the root
 * view's tag to pick the binding class. getLayoutId and convertBrIdToString answer the reverse
 * lookups from tag strings and BR ids. Layouts outside the table get null or 0 here, and
 * collectDependencies returns mappers from other packages.
 */
package com.obridex.androidmessaging;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obridex.androidmessaging.databinding.FragmentMessageThreadBindingImpl;
import com.obridex.androidmessaging.databinding.V2SendMessageInputsBindingImpl;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Instrumented
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 can mean
   * not mapped.
   */
  private static final int LAYOUT_FRAGMENTMESSAGETHREAD = 1;

  private static final int LAYOUT_V2SENDMESSAGEINPUTS = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_thread, LAYOUT_FRAGMENTMESSAGETHREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_send_message_inputs, LAYOUT_V2SENDMESSAGEINPUTS);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.belnomex.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
    // Example: R.layout.fragment_message_thread gives 1. Any layout id not put in the static block
    // gives 0 and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A mapped layout's root must carry its layout tag, because that tag chooses the binding
        // class below.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTMESSAGETHREAD: {
          // The tag must match exactly. A known layout whose root holds another tag throws rather
          // than returning null.
          if ("layout/fragment_message_thread_0".equals(tag)) {
            return new FragmentMessageThreadBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_thread is invalid. Received: " + tag);
        }
        case  LAYOUT_V2SENDMESSAGEINPUTS: {
          if ("layout/v2_send_message_inputs_0".equals(tag)) {
            return new V2SendMessageInputsBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for v2_send_message_inputs is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup. Otherwise only the first view's tag is
    // checked, and a mapped layout whose first view has no tag throws.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Keys are the tag strings that getDataBinder matches, e.g. "layout/v2_send_message_inputs_0"
    // gives R.layout.v2_send_message_inputs. Unknown tags give 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id not listed, such as 2.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Instrumented
  public static class InnerBrLookup {
    /**
     * Indexes match the BR constants: 0 is _all and 1 is viewModel.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }

    private InnerBrLookup() {
    }
  }

  @Instrumented
  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/fragment_message_thread_0", R.layout.fragment_message_thread);
      sKeys.put("layout/v2_send_message_inputs_0", R.layout.v2_send_message_inputs);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
