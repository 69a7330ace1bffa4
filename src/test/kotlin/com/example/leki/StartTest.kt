/*
 * Follows a cold start without a test server. The splash shows the app name, then after its delay
 * starts MainActivity and finishes. MainActivity's splash fragment then hands over to the login
 * screen.
 */
package com.example.leki

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.host.Screen

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun splashOpensMainWhoseSplashFragmentLeadsToLogin() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(Screen.texts(splash).contains(splash.getString(R.string.app_name)))
        // Waits past the splash delay.
        Screen.idle(2600)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)

        // Started with the splash's own intent, as the system would start it.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        Screen.idle(300)
        assertTrue(Screen.texts(main).contains(main.getString(R.string.splash_initializing)))
        Screen.waitFor { Screen.texts(main).contains(main.getString(R.string.login)) }
        // The bottom navigation is hidden on the login screen.
        assertEquals(View.GONE, main.findViewById<BottomNavigationView>(R.id.nav_view).visibility)

        Screen.click(main, "btnLogin")
        // An empty login is refused, with the error on the password field.
        assertEquals("Wprowadź nazwę użytkownika i hasło", Screen.find<TextInputLayout>(main, "tilPassword").error)
    }
}
