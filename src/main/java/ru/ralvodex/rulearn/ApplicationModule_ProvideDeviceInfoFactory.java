/*
 * Supplies DeviceInfo from ApplicationModule.provideDeviceInfo. It makes a fresh module call per
 * get(), and a null result throws NullPointerException.
 */
package ru.ralvodex.rulearn;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideDeviceInfoFactory implements Factory<DeviceInfo> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDeviceInfoFactory(ApplicationModule module) {  
    this.module = module;
  }

  /**
   * The message shown becomes the NullPointerException text if the module returns null.
   */
  @Override
  public DeviceInfo get() {  
    return Preconditions.checkNotNull(
        module.provideDeviceInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceInfo> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideDeviceInfoFactory(module);
  }
}
