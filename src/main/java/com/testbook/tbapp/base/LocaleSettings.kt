/*
 * Reads the stored app language code from the "locale" preferences, defaulting to "en" when none
 * is saved.
 */
package com.testbook.tbapp.base

import android.content.Context
import app.startup.AppBootstrap

class LocaleSettings {

    fun getLanguageCode() =
        AppBootstrap.application.getSharedPreferences("locale", Context.MODE_PRIVATE).getString("language", "en")

    companion object {

        @JvmStatic
        fun getInstance() = LocaleSettings()
    }
}
