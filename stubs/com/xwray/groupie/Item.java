// Stand-in for groupie's Item, 1.x databinding shape (library not served here): one row of a
// GroupAdapter, with its layout, the data bound into that layout's binding, its span in a grid,
// its swipe directions and extras the item decorations read.
package com.xwray.groupie;

import android.databinding.ViewDataBinding;

import java.util.HashMap;
import java.util.Map;

public abstract class Item<T extends ViewDataBinding> {

  public abstract int getLayout();

  public abstract void bind(T viewBinding, int position);

  /** Called when the row's view is recycled. */
  public void unbind(ViewHolder<T> holder) {
  }

  /** By default an item fills the whole row. */
  public int getSpanSize(int spanCount, int position) {
    return spanCount;
  }

  /** ItemTouchHelper directions this row may be swiped in; none by default. */
  public int getSwipeDirs() {
    return 0;
  }

  public Map<String, String> getExtras() {
    return new HashMap<>();
  }
}
