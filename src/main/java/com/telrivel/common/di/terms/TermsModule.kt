package com.telrivel.common.di.terms

import dagger.Module

/** The terms screen shows text only: nothing to provide. */
@Module
class TermsModule
