/*
 * Dagger scope: one binding instance per component marked with it.
 */
package com.telrivel.common.di.noteedit

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ForNoteEdit
