package com.telrivel.common.di.feedback

import dagger.Module

/** AppComponent declares a feedback graph; no screen of this app uses it. */
@Module
class FeedbackModule
