/*
 * Starts background work at app start and publishes values to one shared event stream. initialize
 * stores the Application, then launches three separate IO coroutines: one applies the saved
 * language to the app's resources, one emits the config string, and one emits the Application
 * itself. postStudent and postBlockedUser emit their context pairs to the same flow. Each launch
 * is independent, so emission order is not fixed.
 */
package app.startup

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.util.Pair
import app.config.AppConfig
import com.testbook.tbapp.base.LocaleSettings
import com.testbook.tbapp.models.blockedDetails.blockedUserDetails.BlockedUserDetails
import com.testbook.tbapp.models.misc.Student
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

object AppBootstrap {
    /**
     * With no replay or buffer, emit suspends until every current collector takes the value, and
     * values emitted before anyone collects are lost.
     */
    val eventFlow = MutableSharedFlow<Any>()
    private fun launchInitJobConfig() {
        CoroutineScope(Dispatchers.IO).launch {
            runJobConfig()
        }
    }

    private fun launchInitJobApplication() {
        CoroutineScope(Dispatchers.IO).launch {
            runJobApplication()
        }
    }

    fun initialize(application: Application) {
        // Must be set before the jobs run, because runJobLocale and runJobApplication read it, and
        // reading it unset throws.
        this.application = application
        launchInitJobLocale()
        launchInitJobConfig()
        launchInitJobApplication()
    }

    lateinit var application: Application

    fun updateLocale(context: Context) {
        val config: Configuration = context.resources.configuration
        config.locale = Locale(LocaleSettings.getInstance().getLanguageCode())
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }

    fun launchInitJobLocale() {
        CoroutineScope(Dispatchers.IO).launch {
            runJobLocale()
        }
    }

    /**
     * Compares two unequal literals, so it returns true.
     */
    fun isKeyMismatch(): Boolean {
        return "mpgntstpnst" != "tbapp"
    }

    fun postBlockedUser(contextBlockedUserPair: Pair<Context, BlockedUserDetails>) {
        CoroutineScope(Dispatchers.IO).launch {
            sendBlockedUser(contextBlockedUserPair)
        }
    }

    fun postStudent(contextStudentPair: Pair<Context, Student>) {
        CoroutineScope(Dispatchers.IO).launch {
            sendStudent(contextStudentPair)
        }
    }

    private suspend fun sendStudent(pair: Pair<Context, Student>) = eventFlow.emit(pair)

    private suspend fun sendBlockedUser(pair: Pair<Context, BlockedUserDetails>) = eventFlow.emit(pair)

    private fun runJobLocale() = updateLocale(application)

    private suspend fun runJobConfig() = eventFlow.emit(AppConfig.configValue)

    private suspend fun runJobApplication() = eventFlow.emit(application)
}
