package android.databinding;

import android.view.View;

/**
 * The mapper the databinding library creates by name. It hands every lookup to
 * {@link DataBinderMapperImpl}, which holds this app's layouts; the impl overrides each method, so
 * it never creates a delegate of its own.
 */
public class DataBinderMapper {
  /**
   * The app's minSdkVersion.
   */
  public static final int TARGET_MIN_SDK = 19;

  private DataBinderMapper impl;

  private DataBinderMapper impl() {
    if (impl == null) {
      impl = new DataBinderMapperImpl();
    }
    return impl;
  }

  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return impl().getDataBinder(component, view, layoutId);
  }

  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return impl().getDataBinder(component, views, layoutId);
  }

  public int getLayoutId(String tag) {
    return impl().getLayoutId(tag);
  }

  public String convertBrIdToString(int localId) {
    return impl().convertBrIdToString(localId);
  }
}
