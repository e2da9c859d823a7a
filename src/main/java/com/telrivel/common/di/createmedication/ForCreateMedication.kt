/*
 * Dagger scope: one instance per component annotated with it.
 */
package com.telrivel.common.di.createmedication

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ForCreateMedication
