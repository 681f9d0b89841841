/*
 * Holds typed references to the views of the item_words layout and hooks them into the
 * ViewDataBinding rebind cycle. The static inflate and bind methods are the entry points. inflate
 * either delegates to DataBindingUtil or inflates without a parent and passes the view to bind.
 * bind checks the root tag and then runs the constructor, which maps the view tree once into a
 * five-slot array and keeps each slot as a field. The layout has no variables or observed fields,
 * so a rebind only resets the dirty flag.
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
import ru.ralvodex.rulearn.ui.views.ReadMoreTextView;

public class ItemWordsBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.scroll_container, 1);
    viewsWithIds.put(R.id.card_title, 2);
    viewsWithIds.put(R.id.card_description, 3);
    viewsWithIds.put(R.id.learn_word_button, 4);
  }
  /**
   * Bit set of pending work; starting at -1 marks everything dirty, and any non-zero value counts
   * as a pending binding.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  public final ReadMoreTextView cardDescription;
  @NonNull
  public final TextView cardTitle;
  @NonNull
  public final Button learnWordButton;
  @NonNull
  private final FrameLayout boundView0;
  @NonNull
  public final NestedScrollView scrollContainer;

  public ItemWordsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The count 5 covers the root plus the four ids in viewsWithIds; each cast below relies on the
    // layout having a view of that type at that slot.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
    this.cardDescription = (ReadMoreTextView) bindings[3];
    this.cardTitle = (TextView) bindings[2];
    this.learnWordButton = (Button) bindings[4];
    this.boundView0 = (FrameLayout) bindings[0];
    // Clears the layout tag from the root after mapping; bind has already checked it.
    this.boundView0.setTag(null);
    this.scrollContainer = (NestedScrollView) bindings[1];
    setRootTag(root);
    // Sets the flag to 1 and schedules a first pass, so hasPendingBindings reports true right
    // after construction.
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
        // Reports success for any id and keeps nothing.
        boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Takes and clears the flags under the lock, which makes hasPendingBindings false; no view is
    // written.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @NonNull
  public static ItemWordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemWordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemWordsBinding>inflate(inflater, R.layout.item_words, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemWordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the view is inflated unattached and still has to pass bind's tag
    // check.
    return bind(inflater.inflate(R.layout.item_words, null, false), bindingComponent);
  }
  @NonNull
  public static ItemWordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemWordsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Comparing from the literal side means a null tag also fails here and ends in the
    // RuntimeException rather than a NullPointerException.
    if (!"layout/item_words_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
    return new ItemWordsBinding(bindingComponent, view);
  }
}
