/*
 * Base for the Robolectric tests. Each test starts with a fresh CollectionApiServer. The helpers
 * log in, follow the activity that a click starts, and poll the main looper until a condition
 * holds. Replies can land after the action that asked for them, so tests wrap their reads in
 * waitFor, which idles the looper so that queued replies reach the UI.
 */
package com.zalmeno.isfc_collection_v2

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalmeno.isfc_collection_v2.ui.DashboardActivity
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubhost.AppHost
import stubserver.CollectionApiServer

/**
 * The steps that the tests share: the stand-in API server from its data file, a user's login, and
 * reading what a screen shows once the server has answered.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        // start runs first so that reset has a server to act on. reset then returns the server to
        // its data file before every test.
        CollectionApiServer.start()
        CollectionApiServer.reset()
    }

    /** Starts the app from its launcher and logs in through LoginActivity; returns the dashboard. */
    fun login(user: String = "EMP1001", password: String = "pass@123"): DashboardActivity {
        val login = AppHost.launch()
        login.view<EditText>(R.id.edt_user_name).setText(user)
        login.view<EditText>(R.id.edt_password).setText(password)
        login.view<View>(R.id.card_login).performClick()
        // Login succeeds only when the dashboard is started; any other screen fails the cast.
        return waitFor { started() } as DashboardActivity
    }

    /** Runs the screen that the app has started, or null when none is started. */
    fun started(): Activity? {
        shadowOf(Looper.getMainLooper()).idle()
        // Only peeks first, so nothing is consumed when no activity is pending. AppHost then takes
        // the next started activity and builds it.
        return shadowOf(app).peekNextStartedActivity()?.let { AppHost.follow(AppHost.nextStarted()) }
    }

    /** Clicks a view and runs the screen that this opens. */
    fun open(clicked: View): Activity {
        clicked.performClick()
        return waitFor { started() }
    }

    fun open(activity: Activity, id: Int) = open(activity.view<View>(id))

    /** Waits, letting the app take the server's replies, until what() gives a value. */
    fun <T> waitFor(what: () -> T?): T {
        // Runs at most 500 rounds of about 20 ms each, roughly ten seconds. Each round idles the
        // main looper so posted replies reach the UI before what() is asked again.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("Timed out waiting")
    }

    /** Picks 15 January 2027 in the date picker that the screen's date field opens. */
    fun pickDate(screen: Activity) {
        screen.view<View>(R.id.text_date).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Months are zero-based, so 0 is January. The click goes through the positive button so
        // that the app's date listener runs.
        picker.updateDate(2027, 0, 15)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The app's last popup that is still showing. */
    fun popupDialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<TextView>(R.id.text_title) != null }

    /** "title: message" of that popup. */
    fun popup(): String? = popupDialog()?.let { "${it.findViewById<TextView>(R.id.text_title)!!.text}: ${it.findViewById<TextView>(R.id.text_msg)!!.text}" }

    /** The rows of a list, laid out on a tall screen. */
    fun rows(activity: Activity): List<View> {
        val list = activity.view<RecyclerView>(R.id.recycler_view)
        // An exact size of 1080 by 8000 pixels lets the RecyclerView lay out every row of a short
        // list, not just the rows a real screen would show.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Every visible text under a view, in layout order. */
    fun texts(view: View): List<String> = when {
        // Hidden or gone views and their children add nothing, so toggled text drops out of the
        // result.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Fails at once with a NullPointerException when the id is missing from the screen.
     */
    fun <T : View> Activity.view(id: Int): T = findViewById(id)!!

    fun Activity.text(id: Int): String = view<TextView>(id).text.toString()

    fun <T : View> View.view(id: Int): T = findViewById(id)!!

    fun View.text(id: Int): String = view<TextView>(id).text.toString()
}
