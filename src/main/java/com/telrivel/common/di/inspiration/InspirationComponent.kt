/*
 * Has no methods and an empty module, so it exposes nothing.
 */
package com.telrivel.common.di.inspiration

import dagger.Subcomponent

@Subcomponent(modules = [InspirationModule::class])
interface InspirationComponent
