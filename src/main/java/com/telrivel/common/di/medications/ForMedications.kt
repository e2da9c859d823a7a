/*
 * Dagger scope: one binding instance per component carrying it.
 */
package com.telrivel.common.di.medications

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ForMedications
