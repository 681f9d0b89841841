/*
 * Wraps the views of the item_words_empty layout in a ViewDataBinding so callers reach them as
 * typed fields, including the subscribe button. Entry is through the static inflate and bind
 * methods. inflate either goes through DataBindingUtil or inflates without a parent and hands the
 * view to bind, which verifies the root tag before constructing the binding. With no variables and
 * no observed fields, a rebind does nothing beyond resetting the dirty flag.
 */
package ru.ralvodex.rulearn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import ru.ralvodex.rulearn.R;

public class ItemWordsEmptyBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.scroll_container, 1);
    viewsWithIds.put(R.id.card_title, 2);
    viewsWithIds.put(R.id.card_description, 3);
    viewsWithIds.put(R.id.subscribe_button, 4);
  }
  /**
   * All bits are set at first, so the binding counts as pending until executeBindings clears it.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  public final TextView cardDescription;
  @NonNull
  public final TextView cardTitle;
  @NonNull
  private final FrameLayout boundView0;
  @NonNull
  public final NestedScrollView scrollContainer;
  @NonNull
  public final Button subscribeButton;

  public ItemWordsEmptyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Five slots hold the root and the four ids above; every cast below assumes the layout puts a
    // view of that type at that id.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
    this.cardDescription = (TextView) bindings[3];
    this.cardTitle = (TextView) bindings[2];
    this.boundView0 = (FrameLayout) bindings[0];
    // Removes the layout tag from the root once mapping is done; bind has already checked it.
    this.boundView0.setTag(null);
    this.scrollContainer = (NestedScrollView) bindings[1];
    this.subscribeButton = (Button) bindings[4];
    setRootTag(root);
    // Marks the binding dirty with flag 1 and asks for a rebind, so a pass is pending as soon as
    // the object exists.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Reads and zeroes the flags under the lock; nothing else happens because there are no
    // variables to apply.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @NonNull
  public static ItemWordsEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemWordsEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemWordsEmptyBinding>inflate(inflater, R.layout.item_words_empty, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemWordsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemWordsEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, then routes the view through bind's tag
    // check.
    return bind(inflater.inflate(R.layout.item_words_empty, null, false), bindingComponent);
  }
  @NonNull
  public static ItemWordsEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemWordsEmptyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Any other tag, null included, throws the RuntimeException below, with the tag that was found
    // in the message.
    if (!"layout/item_words_empty_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
    return new ItemWordsEmptyBinding(bindingComponent, view);
  }
}
