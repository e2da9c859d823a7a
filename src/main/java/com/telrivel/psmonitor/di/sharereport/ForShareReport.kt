/*
 * Scope annotation so each ShareReportComponent keeps one instance of every marked binding.
 */
package com.telrivel.psmonitor.di.sharereport

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ForShareReport
