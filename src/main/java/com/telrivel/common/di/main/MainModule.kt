package com.telrivel.common.di.main

import dagger.Module

/** AppComponent declares a main-screen graph; the main screen hosts the tabs and needs nothing from it. */
@Module
class MainModule
