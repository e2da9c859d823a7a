package com.telrivel.common.di.tutorial

import dagger.Module

/** The tutorial slides need nothing from the graph. */
@Module
class TutorialModule
