package com.telrivel.common.utils

import java.util.Locale

/** The locale the app shows its texts and numbers in (its texts are English). */
object AppLocale {
    @JvmStatic
    fun getAppLocale(): Locale = Locale.ENGLISH
}
