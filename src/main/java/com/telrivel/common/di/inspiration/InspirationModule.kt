package com.telrivel.common.di.inspiration

import dagger.Module

/** AppComponent declares an inspiration graph that no screen takes; the messages screen has its own. */
@Module
class InspirationModule
