// Host stand-in: starts the app the way the device would (launcher activity, then the activity it
// opens) under Robolectric, against the replacement server in stubs/server, and prints what each
// screen shows. Optional actions: -Dleki.actions="type:etUsername=jan;click:btnLogin;tab:navigation_cart;..."
// The camera (granted) sees the picture -Dleki.camera.image=<PNG/JPEG path>, or after the action ean:<code> a drawn EAN-13 code.
package stubs.host

import android.app.Activity
import com.example.leki.MainActivity
import com.example.leki.R
import com.example.leki.SplashActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.LekiServer

// A phone's height, so that a list shows more than its first row.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
class StartApp {

    @Test
    fun start() {
        val server = LekiServer()
        System.setProperty("leki.api.url", server.start())
        Robolectric.setupContentProvider(CalendarProviderStub::class.java, "com.android.calendar")
        println("Serwer: ${System.getProperty("leki.api.url")} (użytkownik ${LekiServer.USERNAME} / ${LekiServer.PASSWORD})")

        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        show("SplashActivity", splash)
        Screen.idle(2600)
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        Screen.idle(600)
        show("MainActivity", main)
        Screen.idle(3000)
        show("MainActivity", main)

        System.getProperty("leki.actions").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }.forEach { action ->
            val (verb, arg) = action.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            when (verb) {
                "type" -> arg.split('=', limit = 2).let { Screen.type(main, it[0], it[1]) }
                "click" -> Screen.click(main, arg)
                "tap" -> Screen.tap(main, arg)
                "hold" -> Screen.hold(main, arg)
                "tab" -> main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId =
                    main.resources.getIdentifier(arg, "id", main.packageName)
                "back" -> main.onBackPressed()
                "wait" -> Screen.idle(arg.toLong())
                "ean" -> System.setProperty("leki.camera.image", Pictures.ean13(arg).path)
                else -> throw IllegalArgumentException("Unknown action $action")
            }
            Screen.idle(1500)
            show(action, main)
        }
        server.stop()
    }

    private fun show(title: String, activity: Activity) {
        println("=== $title ===")
        Screen.texts(activity).forEach { println("  $it") }
        Screen.toast()?.let { println("  (toast) $it") }
    }
}
