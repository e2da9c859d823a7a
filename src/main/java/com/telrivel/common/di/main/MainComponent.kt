/*
 * Has no methods; with an empty module it exposes no bindings.
 */
package com.telrivel.common.di.main

import dagger.Subcomponent

@Subcomponent(modules = [MainModule::class])
interface MainComponent
