/*
 * Scope annotation so each SymptomForDayComponent keeps one instance per marked binding.
 */
package com.telrivel.psmonitor.di.symptomforday

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ForSymptomForDay
