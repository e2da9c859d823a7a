/*
 * Scope annotation tying bindings to one RashesComponent instance's lifetime.
 */
package com.telrivel.psmonitor.di.rashes

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ForRashes
