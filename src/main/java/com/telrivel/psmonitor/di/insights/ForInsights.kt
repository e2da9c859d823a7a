/*
 * Dagger scope giving one instance per InsightsComponent, retained at runtime.
 */
package com.telrivel.psmonitor.di.insights

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ForInsights
