/*
 * Drives the app from its launcher and covers several steps. These are routing by the session's
 * login flag, the empty-field checks, the server's rejection, the no-network message and the
 * device-id popup, then the profile screen and logout back to login. The Session singleton holds
 * what a successful login stores, and AppHost.launch restarts from the launcher each time.
 */
package com.zalmeno.isfc_collection_v2

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.provider.Settings
import android.view.View
import android.widget.EditText
import com.zalmeno.isfc_collection_v2.ui.DashboardActivity
import com.zalmeno.isfc_collection_v2.ui.LoginActivity
import com.zalmeno.isfc_collection_v2.ui.ProfileActivity
import com.zalmeno.isfc_collection_v2.util.Session
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubhost.AppHost

/** The start, the login and its unique id, the profile and logout. */
class LoginTest : AppTest() {

    @Test
    fun aNewInstallStartsOnLoginAndALoggedInOneOnTheDashboard() {
        assertTrue(AppHost.launch() is LoginActivity)
        // Only the session's login flag changes between the two launches, so it alone picks the
        // first screen.
        Session.getInstance(app).setLogin(true)
        assertTrue(AppHost.launch() is DashboardActivity)
    }

    @Test
    fun theRightPasswordStoresTheUserAndOpensTheDashboard() {
        val dashboard = login()
        assertEquals("Ravi Kumar", dashboard.text(R.id.text_user_name))
        val session = Session.getInstance(app)
        assertTrue(session.isLoggedIn)
        // Called without arguments, login() signs in as EMP1001. The dept_id 3 comes from the
        // server's userdata.
        assertEquals("EMP1001", session.userId)
        assertEquals("3", session.deptId)
    }

    @Test
    fun anEmptyFieldGetsItsErrorAndNothingIsSent() {
        val login = AppHost.launch()
        login.view<View>(R.id.card_login).performClick()
        assertEquals("Username can't be empty!", login.view<EditText>(R.id.edt_user_name).error)
        login.view<EditText>(R.id.edt_user_name).setText("EMP1001")
        login.view<View>(R.id.card_login).performClick()
        assertEquals("Password can't be empty!", login.view<EditText>(R.id.edt_password).error)
        // No dialog at all means neither click opened a progress or error popup.
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun aWrongPasswordShowsTheServersMessage() {
        val login = AppHost.launch()
        login.view<EditText>(R.id.edt_user_name).setText("EMP1001")
        login.view<EditText>(R.id.edt_password).setText("wrong")
        login.view<View>(R.id.card_login).performClick()
        // Only a popup starting with Error ends the wait, and the server's failure text follows
        // that prefix.
        assertEquals("Error: Invalid user id or password", waitFor { popup()?.takeIf { it.startsWith("Error") } })
        assertFalse(Session.getInstance(app).isLoggedIn)
    }

    @Test
    fun uniqueIdShowsTheDeviceId() {
        val login = AppHost.launch()
        login.view<View>(R.id.text_unique_id).performClick()
        // AppHost.launch writes the ANDROID_ID before starting, so the expected id is read back
        // rather than fixed here.
        assertEquals("Unique Id: " + Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID), popup())
    }

    @Test
    fun offlineLoginSaysInternetNotConnected() {
        val login = AppHost.launch()
        // The network is cleared after launch, so the screen started online and only the click
        // meets no network.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        login.view<EditText>(R.id.edt_user_name).setText("EMP1001")
        login.view<EditText>(R.id.edt_password).setText("pass@123")
        login.view<View>(R.id.card_login).performClick()
        // popup is read without waitFor, so the message must already be up when the click returns.
        assertTrue(popup()!!.startsWith("Internet Not Connected: "))
    }

    @Test
    fun profileShowsTheUserAndLogoutLeadsToLogin() {
        val profile = open(login(), R.id.ll_profile_tray) as ProfileActivity
        assertEquals(listOf("Ravi Kumar", "9876500001", "ravi.kumar@collection.example", "EMP1001", "Male"),
            listOf(R.id.text_name, R.id.text_contact, R.id.text_email, R.id.text_employee_code, R.id.text_gender).map { profile.text(it) })
        profile.view<View>(R.id.text_login).performClick()
        // Login starts a fresh task, so Back from it cannot return to the profile or the dashboard.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, shadowOf(app).peekNextStartedActivity().flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        assertTrue(started() is LoginActivity)
        // A fresh launch also lands on login, so logout left the session logged out.
        assertTrue(AppHost.launch() is LoginActivity)
    }

    @Test
    fun anEmptyProfileContactFallsBackToTheUserData() {
        val profile = open(login("EMP1002", "secret#2"), R.id.ll_profile_tray)
        // EMP1002's profile has no mobile or email, so these are the mobile_no and mail_id that
        // login sent in userdata.
        assertEquals("9876500002", profile.text(R.id.text_contact))
        assertEquals("priya.s@collection.example", profile.text(R.id.text_email))
    }
}
