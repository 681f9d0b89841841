/*
 * Binds the header_all_words layout to typed view fields: a FrameLayout root holding a divider, a
 * category icon and a category name. The static inflate methods either inflate through
 * DataBindingUtil or inflate directly and pass the view to bind. bind checks the layout tag and
 * then runs the constructor. The layout has no variables or expressions, so the dirty flags only
 * track whether a rebind is pending and executeBindings sets no view values.
 */
package ru.ralvodex.rulearn.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import ru.ralvodex.rulearn.R;

public class HeaderAllWordsBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array; slot 0 is left for the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.category_icon, 2);
        sViewsWithIds.put(R.id.category_name, 3);
    }
    /**
     * Starts with every bit set and is reduced to one bit by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final android.widget.ImageView categoryIcon;
    @NonNull
    public final android.widget.TextView categoryName;
    @NonNull
    public final android.view.View divider;
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public HeaderAllWordsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 slots: the root plus the three id'd views, placed at the indexes given in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.categoryIcon = (android.widget.ImageView) bindings[2];
        this.categoryName = (android.widget.TextView) bindings[3];
        this.divider = (android.view.View) bindings[1];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag from the root once it has been mapped. This is why bind must check
        // the tag before the constructor runs.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag bit is enough because nothing here is bound to data. Any nonzero value
                // means executeBindings is still due.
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
        boolean variableSet = true;
        return variableSet;
    }

        @Override
    protected void executeBindings() {
        // Reads and clears the flags under the lock, so hasPendingBindings turns false. There are
        // no view updates to apply.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static HeaderAllWordsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderAllWordsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<HeaderAllWordsBinding>inflate(inflater, ru.ralvodex.rulearn.R.layout.header_all_words, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HeaderAllWordsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderAllWordsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check also applies to
        // this path.
        return bind(inflater.inflate(ru.ralvodex.rulearn.R.layout.header_all_words, null, false), bindingComponent);
    }
    @NonNull
    public static HeaderAllWordsBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderAllWordsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view inflated from header_all_words carries this tag. Any other view, or one
        // already bound, fails with a RuntimeException.
        if (!"layout/header_all_words_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderAllWordsBinding(bindingComponent, view);
    }
}
