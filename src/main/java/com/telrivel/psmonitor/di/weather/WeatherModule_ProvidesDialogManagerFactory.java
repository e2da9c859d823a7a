/*
 * Supplies a DialogManager to the injection graph by asking the module for one on each get call,
 * so it never holds an instance of its own.
 */
package com.telrivel.psmonitor.di.weather;

import com.telrivel.common.utils.DialogManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WeatherModule_ProvidesDialogManagerFactory implements Factory<DialogManager> {

    private final WeatherModule module;

    public WeatherModule_ProvidesDialogManagerFactory(WeatherModule module) {
        this.module = module;
    }

    @Override
    public DialogManager get() {
        return providesDialogManager(module);
    }

    public static WeatherModule_ProvidesDialogManagerFactory create(WeatherModule module) {
        return new WeatherModule_ProvidesDialogManagerFactory(module);
    }

    /**
     * Can be called without a factory instance; Preconditions.checkNotNull throws a
     * NullPointerException with this message when the module returns null, so consumers never
     * receive null.
     */
    public static DialogManager providesDialogManager(WeatherModule instance) {
        return Preconditions.checkNotNull(instance.providesDialogManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
