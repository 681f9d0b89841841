/*
 * Binds the item_language_change layout and exposes its flag image, name text and check image as
 * fields. The static inflate and bind methods are the entry points, and each one ends in the
 * constructor: bind calls it directly after checking the root's tag, and inflate calls it through
 * DataBindingUtil with the layout id. The constructor maps the views into a four-slot array using
 * the id table, clears the root's tag, stores this binding on the root and requests a rebind. The
 * dirty flag it sets is then read by hasPendingBindings and cleared by executeBindings.
 */
package ru.ralvodex.rulearn.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import ru.ralvodex.rulearn.R;

/**
 * Binding for item_language_change: a LinearLayout root holding the flag, the language name and
 * the check mark. No variables are declared.
 */
public class ItemLanguageChangeBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 match the casts in the constructor; slot 0 is the root.
        sViewsWithIds.put(R.id.langauge_flag, 1);
        sViewsWithIds.put(R.id.language_name, 2);
        sViewsWithIds.put(R.id.check_button, 3);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final android.widget.ImageView langaugeFlag;
    @NonNull
    public final android.widget.TextView languageName;
    @NonNull
    public final android.widget.ImageView checkButton;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemLanguageChangeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: index 0 for the root and 1 to 3 for the ids in the table above, read back by
        // the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.langaugeFlag = (android.widget.ImageView) bindings[1];
        this.languageName = (android.widget.TextView) bindings[2];
        this.checkButton = (android.widget.ImageView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag means a second bind on this same view fails the tag check in bind.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemLanguageChangeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Without an explicit component, the default one from DataBindingUtil is used. Every
        // overload ends in the four-argument inflate or in bind.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLanguageChangeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemLanguageChangeBinding>inflate(inflater, ru.ralvodex.rulearn.R.layout.item_language_change, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemLanguageChangeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLanguageChangeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and not attached, so the root gets no layout params
        // from a parent; bind then checks its tag.
        return bind(inflater.inflate(ru.ralvodex.rulearn.R.layout.item_language_change, null, false), bindingComponent);
    }
    @NonNull
    public static ItemLanguageChangeBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLanguageChangeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag string marks a root inflated from this layout. Any other view, or one whose tag
        // an earlier binding already cleared, throws here instead of being cast into the wrong
        // view types.
        if (!"layout/item_language_change_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLanguageChangeBinding(bindingComponent, view);
    }
}
