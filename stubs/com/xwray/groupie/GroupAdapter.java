// Stand-in for groupie's GroupAdapter, 1.x databinding shape (library not served here): a
// RecyclerView adapter over a flat list of items. Each item's layout is its view type; the row is
// inflated through DataBindingUtil and the item binds its data into the binding. The span size
// lookup asks each item for its span in a grid of spanCount columns.
package com.xwray.groupie;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GroupAdapter extends RecyclerView.Adapter<ViewHolder<? extends ViewDataBinding>> {

  private final List<Item> items = new ArrayList<>();
  private int spanCount = 1;

  private final GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
    @Override public int getSpanSize(int position) {
      return items.get(position).getSpanSize(spanCount, position);
    }
  };

  public int getSpanCount() {
    return spanCount;
  }

  public void setSpanCount(int spanCount) {
    this.spanCount = spanCount;
  }

  public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
    return spanSizeLookup;
  }

  public void add(Item item) {
    items.add(item);
    notifyItemInserted(items.size() - 1);
  }

  public void addAll(Collection<? extends Item> newItems) {
    int start = items.size();
    items.addAll(newItems);
    notifyItemRangeInserted(start, newItems.size());
  }

  public void clear() {
    int count = items.size();
    items.clear();
    notifyItemRangeRemoved(0, count);
  }

  @Override public int getItemCount() {
    return items.size();
  }

  @Override public int getItemViewType(int position) {
    return items.get(position).getLayout();
  }

  @Override public ViewHolder<? extends ViewDataBinding> onCreateViewHolder(ViewGroup parent, int layoutId) {
    ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
    return new ViewHolder<>(binding);
  }

  @SuppressWarnings("unchecked")
  @Override public void onBindViewHolder(ViewHolder<? extends ViewDataBinding> holder, int position) {
    Item item = items.get(position);
    ((ViewHolder) holder).item = item;
    item.bind(holder.binding, position);
    holder.binding.executePendingBindings();
  }

  @SuppressWarnings("unchecked")
  @Override public void onViewRecycled(ViewHolder<? extends ViewDataBinding> holder) {
    holder.getItem().unbind((ViewHolder) holder);
  }
}
