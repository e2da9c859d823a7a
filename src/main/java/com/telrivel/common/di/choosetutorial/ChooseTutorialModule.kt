package com.telrivel.common.di.choosetutorial

import dagger.Module

/** Choosing a tutorial needs nothing from the graph. */
@Module
class ChooseTutorialModule
