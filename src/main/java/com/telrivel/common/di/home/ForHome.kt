/*
 * Scope annotation: Dagger keeps one instance per component marked with it.
 */
package com.telrivel.common.di.home

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ForHome
