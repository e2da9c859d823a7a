package com.telrivel.psmonitor.di.updatepsoriasistracker

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

/**
 * A scoping annotation for the Dagger components and providers that share this scope.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ForUpdateTracker
