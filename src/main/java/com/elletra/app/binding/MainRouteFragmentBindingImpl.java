package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elletra.utils.android.view.searchbar.SearchBarView;
import com.xitaso.elletra.R;

/**
 * The route planner's binding (fragment_main_route), which the mapper creates: views by id, no expressions.
 */
public class MainRouteFragmentBindingImpl extends MainRouteFragmentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.containerWaypoints, 1);
    sViewsWithIds.put(R.id.rvWaypointsSelection, 2);
    sViewsWithIds.put(R.id.containerSearch, 3);
    sViewsWithIds.put(R.id.searchBarView, 4);
    sViewsWithIds.put(R.id.rvSearchSuggestions, 5);
  }

  private long dirtyFlags = -1L;

  public MainRouteFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private MainRouteFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (CoordinatorLayout) bindings[0], (LinearLayout) bindings[1],
        (RecyclerView) bindings[2], (FrameLayout) bindings[3], (SearchBarView) bindings[4],
        (RecyclerView) bindings[5]);
    this.coordinatorMainRoute.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables in this layout.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }
}
