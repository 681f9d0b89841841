/*
 * Gives typed access to the views of an inflated item_word_category_alert. The id table assigns
 * each view a slot in the array that mapBindings fills, and the constructor casts those slots into
 * fields. The layout has no variables and no observed fields, so the only state is the dirty flag.
 * Construction and invalidateAll set it and request a rebind, executeBindings clears it, and
 * hasPendingBindings reports it. Every static inflate and bind path ends in the constructor.
 */
package ru.ralvodex.rulearn.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import ru.ralvodex.rulearn.R;

/**
 * Binding for item_word_category_alert: a FrameLayout root holding the alert message and its close button. No variables are declared.
 */
public class ItemWordCategoryAlertBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are indexes into the array that mapBindings returns, so alert_message goes
        // to bindings[1] and alert_close_button to bindings[2]. Slot 0 is the tagged root.
        sViewsWithIds.put(R.id.alert_message, 1);
        sViewsWithIds.put(R.id.alert_close_button, 2);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final android.widget.TextView alertMessage;
    @NonNull
    public final android.widget.ImageView alertCloseButton;
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public ItemWordCategoryAlertBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The trailing 0 is the number of observable fields. That is why onFieldChange has nothing
        // to handle.
        super(bindingComponent, root, 0);
        // The count 3 covers slot 0 for the root and slots 1 and 2 from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.alertMessage = (android.widget.TextView) bindings[1];
        this.alertCloseButton = (android.widget.ImageView) bindings[2];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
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
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked step. An invalidateAll that races with this
        // pass is either consumed now or leaves its bit set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemWordCategoryAlertBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWordCategoryAlertBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemWordCategoryAlertBinding>inflate(inflater, ru.ralvodex.rulearn.R.layout.item_word_category_alert, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemWordCategoryAlertBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWordCategoryAlertBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent and then passed to bind, which checks the root's
        // layout tag before it builds the binding.
        return bind(inflater.inflate(ru.ralvodex.rulearn.R.layout.item_word_category_alert, null, false), bindingComponent);
    }
    @NonNull
    public static ItemWordCategoryAlertBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWordCategoryAlertBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root inflated from another layout fails this check. So does a root whose tag was
        // already cleared: binding the same root twice throws, because the constructor set that
        // tag to null.
        if (!"layout/item_word_category_alert_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWordCategoryAlertBinding(bindingComponent, view);
    }
}
