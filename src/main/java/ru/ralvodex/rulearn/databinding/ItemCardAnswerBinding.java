/*
 * Binds the item_card_answer layout: a CardView root exposed as cardAnswerContainer that holds a
 * CardAnswerView. Construction goes through inflate or bind, and bind checks the layout tag before
 * the constructor maps the views. The layout has no variables or expressions, so executeBindings
 * only clears the dirty flags. The card's content has to be set on cardAnswerView directly.
 */
package ru.ralvodex.rulearn.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import ru.ralvodex.rulearn.R;

public class ItemCardAnswerBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The answer view is mapped to slot 1, and the root card takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_answer_view, 1);
    }
    /**
     * Set to all ones at first, then to a single bit by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final android.support.v7.widget.CardView cardAnswerContainer;
    @NonNull
    public final ru.ralvodex.rulearn.ui.views.CardAnswerView cardAnswerView;

    public ItemCardAnswerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root CardView at 0 and the CardAnswerView at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.cardAnswerContainer = (android.support.v7.widget.CardView) bindings[0];
        // Only the root's layout tag is cleared, because that is where bind looks for it.
        this.cardAnswerContainer.setTag(null);
        this.cardAnswerView = (ru.ralvodex.rulearn.ui.views.CardAnswerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a rebind as pending. hasPendingBindings stays true until executeBindings
                // runs.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so the value is ignored and every id counts as set.
        boolean variableSet = true;
        return variableSet;
    }

        @Override
    protected void executeBindings() {
        // Reads and resets the flags under the lock, and no views change.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemCardAnswerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCardAnswerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemCardAnswerBinding>inflate(inflater, ru.ralvodex.rulearn.R.layout.item_card_answer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCardAnswerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCardAnswerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind so the tag is checked.
        return bind(inflater.inflate(ru.ralvodex.rulearn.R.layout.item_card_answer, null, false), bindingComponent);
    }
    @NonNull
    public static ItemCardAnswerBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCardAnswerBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects views that did not come from item_card_answer, since the constructor casts the
        // mapped views to CardView and CardAnswerView.
        if (!"layout/item_card_answer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCardAnswerBinding(bindingComponent, view);
    }
}
