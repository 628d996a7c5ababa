/*
 * Holds a static string picked by comparing two fixed, unequal literals.
 */
package app.config

class AppConfig {

    companion object {

        @JvmStatic
        val configValue: String = if ("mpgntstpnst" != "tbapp") {
            "APP_ID_PLACEHOLDER,mpgntstpnst"
        } else {
            "mpgntstpnst"
        }
    }
}
