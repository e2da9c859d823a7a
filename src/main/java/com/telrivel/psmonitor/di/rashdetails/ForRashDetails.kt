/*
 * Dagger scope giving one instance per RashDetailsComponent, retained at runtime.
 */
package com.telrivel.psmonitor.di.rashdetails

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ForRashDetails
