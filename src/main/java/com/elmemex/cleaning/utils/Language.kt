package com.elmemex.cleaning.utils

import java.util.Locale

enum class Language { zh_CN, en }

/** The language of the default locale: any Chinese locale reads as zh_CN. */
val language: Language
    get() = if (Locale.getDefault().language == "zh") Language.zh_CN else Language.en
