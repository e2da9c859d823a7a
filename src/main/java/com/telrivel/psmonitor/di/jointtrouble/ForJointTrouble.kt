/*
 * Dagger scope giving one instance per JointTroubleComponent, retained at runtime.
 */
package com.telrivel.psmonitor.di.jointtrouble

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ForJointTrouble
