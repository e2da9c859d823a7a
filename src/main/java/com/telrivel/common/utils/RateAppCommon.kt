package com.telrivel.common.utils

/** The string resources of the app's rate-the-app prompt. */
abstract class RateAppCommon {
    abstract fun getTitle(): Int

    abstract fun getMessage(): Int
}
