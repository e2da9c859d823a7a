/*
 * Scope annotation limiting bindings to one ReportsComponent instance's lifetime.
 */
package com.telrivel.psmonitor.di.reports

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ForReports
