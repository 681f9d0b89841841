// Stand-in for groupie's ViewHolder, 1.x databinding shape (library not served here): holds a
// row's binding and the item last bound into it.
package com.xwray.groupie;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

import java.util.Map;

public class ViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
  public final T binding;
  Item<T> item;

  public ViewHolder(T binding) {
    super(binding.getRoot());
    this.binding = binding;
  }

  public Item<T> getItem() {
    return item;
  }

  public Map<String, String> getExtras() {
    return item.getExtras();
  }
}
