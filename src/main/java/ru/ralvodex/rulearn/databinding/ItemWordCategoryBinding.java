/*
 * Binds item_word_category so callers reach its WordCategoryView through the categoryView field
 * without looking it up by id. The constructor maps the inflated tree once, clears the root's
 * layout tag and marks the binding dirty. Later, executeBindings clears that mark without touching
 * any view, because no variables exist. The inflate overloads either hand the layout to
 * DataBindingUtil or inflate it themselves and go through bind, whose tag check guards the
 * constructor.
 */
package ru.ralvodex.rulearn.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import ru.ralvodex.rulearn.R;

/**
 * Binding for item_word_category: a FrameLayout root holding a WordCategoryView. No variables are declared.
 */
public class ItemWordCategoryBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // category_view goes to slot 1 of the mapped array. The view found there must match the
        // cast in the constructor, or construction throws ClassCastException.
        sViewsWithIds.put(R.id.category_view, 1);
    }
    /**
     * All bits start set. The constructor's invalidateAll narrows this to the single bit that
     * hasPendingBindings and executeBindings use.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final ru.ralvodex.rulearn.ui.views.WordCategoryView categoryView;
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public ItemWordCategoryBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 2: slot 0 for the root and slot 1 for category_view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.categoryView = (ru.ralvodex.rulearn.ui.views.WordCategoryView) bindings[1];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // After the tag is cleared, a later bind(view) on this same root fails its tag check.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            // For example, right after construction the flags are 1, so this returns true until
            // the scheduled executeBindings sets them to 0.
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
        // This layout has no variable ids, yet any id, known or not, is reported as accepted and
        // the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemWordCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWordCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the binding class from the layout id. With attachToRoot true,
        // the inflated root is added to the given parent.
        return android.databinding.DataBindingUtil.<ItemWordCategoryBinding>inflate(inflater, ru.ralvodex.rulearn.R.layout.item_word_category, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemWordCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWordCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(ru.ralvodex.rulearn.R.layout.item_word_category, null, false), bindingComponent);
    }
    @NonNull
    public static ItemWordCategoryBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWordCategoryBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_word_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWordCategoryBinding(bindingComponent, view);
    }
}
