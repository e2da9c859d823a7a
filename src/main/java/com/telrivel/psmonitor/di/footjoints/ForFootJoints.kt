/*
 * Dagger scope that keeps one instance per FootJointsComponent.
 */
package com.telrivel.psmonitor.di.footjoints

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ForFootJoints
