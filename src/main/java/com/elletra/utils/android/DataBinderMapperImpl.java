/*
 * Maps the module's two data-binding layouts, view_rule_validation and view_search_input, to their
 * binding classes. A static lookup turns a layout resource id into a small local id. getDataBinder
 * switches on that id and checks the root view's tag before building RuleValidationBindingImpl or
 * SearchInputBindingImpl, and getLayoutId goes the other way, from tag to layout. Layouts not
 * found here give null or 0, and collectDependencies names the base-adapters mapper for the
 * data-binding library to consult as well.
 */
package com.elletra.utils.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elletra.utils.android.binding.RuleValidationBindingImpl;
import com.elletra.utils.android.binding.SearchInputBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_VIEWRULEVALIDATION = 1;

  private static final int LAYOUT_VIEWSEARCHINPUT = 2;

  /**
   * Maps a layout resource id to a local constant. SparseIntArray returns 0 for an absent key,
   * which the callers treat as a layout not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_rule_validation, LAYOUT_VIEWRULEVALIDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_input, LAYOUT_VIEWSEARCHINPUT);
  }

  @Override
  public int getLayoutId(String tag) {
    // The root tags checked below, back to their layouts; 0 for a tag that isn't this module's.
    if ("layout/view_rule_validation_0".equals(tag)) {
      return R.layout.view_rule_validation;
    }
    if ("layout/view_search_input_0".equals(tag)) {
      return R.layout.view_search_input;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Neither layout declares a variable, so the only BR id is _all (0).
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.view_search_input gives 2, while any other layout id gives 0, and the
    // method then returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root must carry the expected layout/<name>_0 tag string; without a tag the view can't
      // be matched to a layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWRULEVALIDATION: {
          if ("layout/view_rule_validation_0".equals(tag)) {
            return new RuleValidationBindingImpl(component, view);
          }
          // A known layout with a different tag throws instead of returning null, so a mismatched
          // view fails at once.
          throw new IllegalArgumentException("The tag for view_rule_validation is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSEARCHINPUT: {
          if ("layout/view_search_input_0".equals(tag)) {
            return new SearchInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_search_input is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty input returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    // This overload ends in null for every input. A layout known here only adds a check on the
    // first view's tag, which throws when the tag is missing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
