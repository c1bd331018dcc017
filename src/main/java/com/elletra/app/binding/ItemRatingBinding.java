/*
 * Binds a rating bar, a comment input and an icon to three MutableLiveData values, two of them
 * two-way. The typed setters register each LiveData under a local field id and mark its bit; value
 * changes come back through onFieldChange with the same bits, and executeBindings writes only the
 * views whose bits are set. Two InverseBindingListeners, attached on the full-refresh bit 0x8,
 * copy the user's edits to the input text and the rating back into commentValue and ratingValue.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textfield.TextInputEditText;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ItemRatingBinding extends DialogStationReviewBinding  {
  /**
   * Runs on text edits and copies the text into commentValue only when one is set, so edits made
   * before setCommentValue are not kept.
   */
  private androidx.databinding.InverseBindingListener inputAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      String inputGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ItemRatingBinding.this.input);
      androidx.lifecycle.MutableLiveData<String> commentValue = ItemRatingBinding.this.commentValue;
      if (commentValue != null) {
        commentValue.setValue(inputGetText);
      }
    }
  };
  /**
   * Copies the bar's current rating into ratingValue when it is set.
   */
  private androidx.databinding.InverseBindingListener ratingAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      float ratingBarGetRating = ItemRatingBinding.this.ratingBar.getRating();
      androidx.lifecycle.MutableLiveData<Float> ratingValue = ItemRatingBinding.this.ratingValue;
      if (ratingValue != null) {
        ratingValue.setValue(ratingBarGetRating);
      }
    }
  };
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  private final FlexboxLayout tagsLayout;
  private final ImageView icon;
  private final TextInputEditText input;

  static {
    sIncludes = null;
    // No layouts are included and no views are id-only; all four slots of the bindings array have
    // their tags cleared in the constructor.
    sViewsWithIds = null;
  }

  public ItemRatingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemRatingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 local LiveData ids are 0 for rating, 1 for comment and 2 for enabled.
    super(bindingComponent, root, 3
        , (MaterialRatingBar) bindings[1]
        );
    this.tagsLayout = (FlexboxLayout) bindings[0];
    this.tagsLayout.setTag(null);
    this.icon = (ImageView) bindings[2];
    this.icon.setTag(null);
    this.input = (TextInputEditText) bindings[3];
    this.input.setTag(null);
    this.ratingBar.setTag(null);
    setRootTag(root);
    // Sets only bit 0x8, which all masks in executeBindings include, and schedules the first pass.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitle((androidx.lifecycle.MutableLiveData<Float>) object, fieldId);
      case 1 :
        return onChangeComment((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
      case 2 :
        return onChangeEnabled((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<Float> ratingValue, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }
  private boolean onChangeComment(androidx.lifecycle.MutableLiveData<String> commentValue, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }
  private boolean onChangeEnabled(androidx.lifecycle.MutableLiveData<Boolean> enabledValue, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
        return true;
      }
    }
    return false;
  }

  @Override
  public void setEnabledValue(androidx.lifecycle.MutableLiveData<Boolean> EnabledValue) {
    updateLiveDataRegistration(2, EnabledValue);
    this.enabledValue = EnabledValue;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(57);
    super.requestRebind();
  }

  @Override
  public void setCommentValue(androidx.lifecycle.MutableLiveData<String> CommentValue) {
    updateLiveDataRegistration(1, CommentValue);
    this.commentValue = CommentValue;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(55);
    super.requestRebind();
  }

  @Override
  public void setRatingValue(androidx.lifecycle.MutableLiveData<Float> RatingValue) {
    updateLiveDataRegistration(0, RatingValue);
    this.ratingValue = RatingValue;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(56);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // The snapshot and reset happen under the lock, so setter bits raised during this pass are
      // kept.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    float ratingValueValue = 0f;
    LiveData ratingValue = this.ratingValue;
    LiveData commentValue = this.commentValue;
    LiveData enabledValue = this.enabledValue;
    if ((dirtyFlags & 0x9L) != 0) {
        // A null LiveData or a null value unboxes to 0f, so setRating receives 0.
        ratingValueValue = ViewDataBinding.safeUnbox(ratingValue != null ? (Float) ratingValue.getValue() : null);
    }
    String commentValueValue = (dirtyFlags & 0xaL) != 0 && commentValue != null ? (String) commentValue.getValue() : null;
    int iconVisibility = 0;
    long enabledValueDirty = dirtyFlags & 0xcL;
    if (enabledValueDirty != 0) {
        // Example: a null enabledValue or one holding false gives false, so iconVisibility becomes
        // 8; true keeps 0, the visible value.
        boolean enabledValueValue = ViewDataBinding.safeUnbox(enabledValue != null ? (Boolean) enabledValue.getValue() : null);
        if (enabledValueDirty != 0) {
          dirtyFlags |= enabledValueValue ? 0x20L : 0x10L;
        }
        // hide the icon (View.GONE) unless enabled
        if (!enabledValueValue) {
          iconVisibility = 8;
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.icon.setVisibility(iconVisibility);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.input, commentValueValue);
    }
    // The text watcher and rating listener are attached only on the full-refresh bit, so later
    // rebinds leave them in place.
    if ((dirtyFlags & 0x8L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.input, null, null, null, inputAttrChanged);
      androidx.databinding.adapters.RatingBarBindingAdapter.setListeners(this.ratingBar, null, ratingAttrChanged);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, ratingValueValue);
    }
  }
  // one bit per binding variable that changed since the last executeBindings
  private long dirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns false for every id, so variables passed by id are never applied.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The screens set the variables through the typed setters.
        return false;
    }
}
