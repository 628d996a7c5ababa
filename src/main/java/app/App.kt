/*
 * Application subclass that hands startup work to AppBootstrap on creation.
 */
package app

import android.app.Application
import app.startup.AppBootstrap

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        AppBootstrap.initialize(this)
    }
}
