/*
 * Dagger scope: one instance per component annotated with it.
 */
package com.telrivel.common.di.mood

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ForMood
