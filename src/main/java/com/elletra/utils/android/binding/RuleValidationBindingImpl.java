/*
 * Binding for view_rule_validation that finds the layout's views once and tracks whether a rebind
 * is pending. The public constructor runs mapBindings over the root to collect the root layout
 * plus the icon and text views in slots 0 to 2. The private constructor casts them, clears the
 * root's tag and requests the first rebind. There are no variables to bind, so executeBindings
 * only clears dirtyFlags, and hasPendingBindings reports whether that has happened since the last
 * invalidateAll.
 */
package com.elletra.utils.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elletra.utils.android.R;

public class RuleValidationBindingImpl extends RuleValidationBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the mapBindings result. Slot 0 is the root, so these start at
   * 1.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ivRuleIcon, 1);
    sViewsWithIds.put(R.id.tvRuleText, 2);
  }
  // views
  private final LinearLayout rootLayout;
  // -1 marks every binding as pending until the first rebind
  private long dirtyFlags = -1L;

  public RuleValidationBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 3 is the slot count: the root plus the two ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private RuleValidationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // After mapping, the layout tag is no longer needed. setRootTag then stores this binding on
    // the root so it can be found from the view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the bindings dirty and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With nothing to apply, clearing the flags is the whole rebind.
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the single dirty bit; hasPendingBindings treats any nonzero value as pending.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so there is none to set.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The observed-field count passed up is 0, so no observable is registered to report a change
    // here.
    return false;
  }

}
