// Host stand-in: Robolectric is the device here. These helpers let the start command and the
// tests use the running app as a person would: wait, read the visible texts, type and tap.
package stubs.host

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

object Screen {

    /** Lets [ms] of app time pass on the main looper, giving background work real time too. */
    fun idle(ms: Long = 1000) {
        repeat((ms / 50).toInt().coerceAtLeast(1)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** Idles until [done] holds, for at most [ms] of app time. */
    fun waitFor(ms: Long = 10000, done: () -> Boolean): Boolean {
        repeat((ms / 50).toInt()) { if (done()) return true; idle(50) }
        return done()
    }

    /** The window on top: the last shown dialog that still shows, else the activity. */
    fun top(activity: Activity): View =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView
            ?: activity.window.decorView

    /** Visible texts of the top window, top to bottom (an empty field shows its hint in brackets). */
    fun texts(activity: Activity): List<String> {
        val found = mutableListOf<Triple<Int, Int, String>>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView) {
                val text = view.text?.toString().orEmpty()
                val shown = if (text.isEmpty() && view is EditText) view.hint?.let { "[$it]" } else text
                val location = IntArray(2).also { view.getLocationOnScreen(it) }
                if (!shown.isNullOrBlank()) found += Triple(location[1], location[0], shown.toString())
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(top(activity))
        return found.sortedWith(compareBy({ it.first }, { it.second })).map { it.third }
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun <T : View> find(activity: Activity, idName: String): T {
        val id = activity.resources.getIdentifier(idName, "id", activity.packageName)
        return top(activity).findViewById<T>(id) ?: activity.findViewById(id)
            ?: throw IllegalArgumentException("No view $idName on the screen")
    }

    fun click(activity: Activity, idName: String) {
        find<View>(activity, idName).performClick()
        idle(300)
    }

    fun type(activity: Activity, idName: String, text: String) {
        find<EditText>(activity, idName).setText(text)
    }

    /** The first visible view whose text is [label]. */
    private fun withText(activity: Activity, label: String): View {
        fun search(view: View): View? {
            if (!view.isShown) return null
            if (view is TextView && view.text?.toString() == label) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) search(view.getChildAt(i))?.let { return it }
            return null
        }
        return search(top(activity)) ?: throw IllegalArgumentException("No \"$label\" on the screen")
    }

    /**
     * Taps the first visible view whose text is [label] (dialog buttons, list items, chips): its first
     * clickable parent is clicked; an item of a list (AdapterView) gets that list's item click.
     */
    fun tap(activity: Activity, label: String) {
        val view = withText(activity, label)
        var target: View? = view
        while (target != null && !target.isClickable) {
            val parent = target.parent as? View
            if (parent is AdapterView<*>) {
                val position = parent.getPositionForView(target)
                parent.performItemClick(target, position, parent.getItemIdAtPosition(position))
                idle(300)
                return
            }
            target = parent
        }
        (target ?: view).performClick()
        idle(300)
    }

    /** Long-presses the first visible view whose text is [label], or its first long-clickable parent. */
    fun hold(activity: Activity, label: String) {
        val view = withText(activity, label)
        var target: View? = view
        while (target != null && !target.isLongClickable) target = target.parent as? View
        (target ?: view).performLongClick()
        idle(300)
    }
}
