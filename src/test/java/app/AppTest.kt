/*
 * Robolectric test checking that AppBootstrap.eventFlow eventually carries AppConfig.configValue,
 * the application and both posted pairs, and that the stored language "hi" becomes the resource
 * locale.
 */
package app

import android.content.Context
import android.util.Pair
import app.config.AppConfig
import app.startup.AppBootstrap
import com.testbook.tbapp.models.blockedDetails.blockedUserDetails.BlockedUserDetails
import com.testbook.tbapp.models.misc.Student
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppTest {

    @Test
    fun startAndPosts() {
        val app = RuntimeEnvironment.getApplication()
        val events = CopyOnWriteArrayList<Any>()
        // Unconfined runs the collector on this thread until it first suspends, so collection
        // begins before onCreate and the posts below.
        CoroutineScope(Dispatchers.Unconfined).launch {
            AppBootstrap.eventFlow.collect { events.add(it) }
        }
        // commit() writes synchronously, so the language is stored before onCreate runs.
        app.getSharedPreferences("locale", Context.MODE_PRIVATE).edit().putString("language", "hi").commit()
        app.onCreate()
        val student = Pair<Context, Student>(app, Student())
        val blocked = Pair<Context, BlockedUserDetails>(app, BlockedUserDetails())
        AppBootstrap.postStudent(student)
        AppBootstrap.postBlockedUser(blocked)
        val done = {
            events.containsAll(listOf(AppConfig.configValue, app, student, blocked)) &&
                app.resources.configuration.locale.language == "hi"
        }
        // Polls up to 250 times at 20 ms, about five seconds, since events may arrive
        // asynchronously.
        repeat(250) { if (!done()) Thread.sleep(20) }
        assertTrue(done())
    }
}
