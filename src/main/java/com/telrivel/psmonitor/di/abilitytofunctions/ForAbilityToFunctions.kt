/*
 * Dagger scope that keeps one instance per AbilityToFunctionsComponent.
 */
package com.telrivel.psmonitor.di.abilitytofunctions

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ForAbilityToFunctions
