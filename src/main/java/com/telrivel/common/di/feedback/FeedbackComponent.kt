/*
 * Has no inject or provision methods, so it exposes no bindings.
 */
package com.telrivel.common.di.feedback

import dagger.Subcomponent

@Subcomponent(modules = [FeedbackModule::class])
interface FeedbackComponent
