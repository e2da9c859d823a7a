/*
 * Supplies RxPermissions from the held ShareReportModule, calling the module method on every get()
 * and throwing NullPointerException if it returns null.
 */
package com.telrivel.psmonitor.di.sharereport;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShareReportModule_ProvidesRxPermissionFactory implements Factory<RxPermissions> {
  private final ShareReportModule module;

  public ShareReportModule_ProvidesRxPermissionFactory(ShareReportModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    return providesRxPermission(module);
  }

  public static ShareReportModule_ProvidesRxPermissionFactory create(ShareReportModule module) {
    return new ShareReportModule_ProvidesRxPermissionFactory(module);
  }

  /**
   * Static, so a caller holding a module instance can get the same checked result without building
   * a factory. The null check is the only step added to the module call.
   */
  public static RxPermissions providesRxPermission(ShareReportModule instance) {
    return Preconditions.checkNotNull(instance.providesRxPermission(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
