/*
 * Supplies a DialogManager by asking the held ShareReportModule for one each time get() is called,
 * and throws NullPointerException if the module returns null.
 */
package com.telrivel.psmonitor.di.sharereport;

import com.telrivel.common.utils.DialogManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShareReportModule_ProvidesDialogManagerFactory implements Factory<DialogManager> {
  private final ShareReportModule module;

  public ShareReportModule_ProvidesDialogManagerFactory(ShareReportModule module) {
    this.module = module;
  }

  @Override
  public DialogManager get() {
    // Nothing is cached here: every call reaches the module method again, so whether callers share
    // one instance depends on what that method returns.
    return providesDialogManager(module);
  }

  public static ShareReportModule_ProvidesDialogManagerFactory create(ShareReportModule module) {
    return new ShareReportModule_ProvidesDialogManagerFactory(module);
  }

  public static DialogManager providesDialogManager(ShareReportModule instance) {
    return Preconditions.checkNotNull(instance.providesDialogManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
