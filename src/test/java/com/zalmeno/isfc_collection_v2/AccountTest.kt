/*
 * Drives the account screens end to end against CollectionApiServer: log in, search, then open an
 * account's detail, promise to pay or receipt page from its row. search is the shared first step.
 * Each test reads what a screen shows only once the server's reply has arrived. The promise tests
 * control the location permission and a simulated GPS fix to reach each outcome of a save.
 */
package com.zalmeno.isfc_collection_v2

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.zalmeno.isfc_collection_v2.ui.AddPtpActivity
import com.zalmeno.isfc_collection_v2.ui.ApplicantDetailActivity
import com.zalmeno.isfc_collection_v2.ui.CollectionListActivity
import com.zalmeno.isfc_collection_v2.ui.WebviewActivity
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubhost.AppHost

/** Account search, the applicant's detail, promise to pay and the receipt page. */
class AccountTest : AppTest() {

    /**
     * Opens the collection list from the dashboard, searches through the icon and waits until at
     * least one row is laid out. It returns the screen together with the rows, so a test can keep
     * using the screen.
     */
    private fun search(query: String): Pair<CollectionListActivity, List<View>> {
        val screen = open(login(), R.id.card_collection) as CollectionListActivity
        screen.view<EditText>(R.id.edt_search).setText(query)
        screen.view<View>(R.id.image_search).performClick()
        return screen to waitFor { rows(screen).takeIf { it.isNotEmpty() } }
    }

    @Test
    fun searchListsTheMatchingAccountsAndTheLocationIconTogglesTheAddress() {
        val (screen, rows) = search("patil")
        assertEquals(listOf("ISFC00012345", "Suresh Patil", "Address: 14 MG Road, Pune 411001"), texts(rows.single()))
        val address = rows.single().view<TextView>(R.id.text_address)
        // The location icon toggles the address: the first click hides it and the second shows it
        // again.
        rows.single().view<View>(R.id.image_location).performClick()
        assertEquals(View.GONE, address.visibility)
        rows.single().view<View>(R.id.image_location).performClick()
        assertEquals(View.VISIBLE, address.visibility)

        // The keyboard's search action; with no current address the permanent one shows.
        screen.view<EditText>(R.id.edt_search).setText("desai")
        screen.view<EditText>(R.id.edt_search).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The wait looks for the new name, so it does not pass on rows left from the previous
        // search.
        assertEquals(listOf("ISFC00012346", "Anita Desai", "Address: 22 Lake View, Nashik 422001"),
            waitFor { rows(screen).map { texts(it) }.singleOrNull()?.takeIf { "Anita Desai" in it } })
    }

    @Test
    fun fewerThanFiveLettersAreNotSearched() {
        val screen = open(login(), R.id.card_collection)
        screen.view<EditText>(R.id.edt_search).setText("pati")
        screen.view<View>(R.id.image_search).performClick()
        // Four letters bring up the warning and leave the list empty.
        waitFor { texts(screen.window.decorView).takeIf { "Enter minimum 5 letters!" in it } }
        assertTrue(rows(screen).isEmpty())
    }

    @Test
    fun detailShowsTheDuesAndTheCoApplicants() {
        val (_, rows) = search("patil")
        // The detail icon opens the applicant screen. Its heading appears once the server answers,
        // and the dues and the two co-applicant rows are read only after that.
        val detail = open(rows.single().view(R.id.image_detail)) as ApplicantDetailActivity
        waitFor { detail.text(R.id.text_heading).takeIf { it == "Suresh Patil" } }
        assertEquals("10000.00", detail.text(R.id.text_total_due))
        assertEquals("2", detail.text(R.id.text_no_of_emi_due))
        assertEquals(2, rows(detail).size)
    }

    @Test
    fun aPromiseIsSavedWithTheLocationAndListed() {
        val (_, rows) = search("mohan")
        val form = open(rows.single().view(R.id.image_promise_to_pay)) as AddPtpActivity
        // The form lists the account's two earlier promises before the new one is added.
        assertEquals(2, waitFor { rows(form).takeIf { it.isNotEmpty() } }.size)
        // Gives the location manager a GPS fix stamped with the current time before the save asks
        // for one.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 17.385; longitude = 78.4867; time = System.currentTimeMillis() })
        pickDate(form)
        form.view<EditText>(R.id.edt_comment).setText("Pays on the 15th")
        form.view<View>(R.id.btn_save).performClick()
        // The location permission is asked for, and the user allows it.
        AppHost.follow(AppHost.nextStarted())
        assertEquals("Success!: Promise to pay saved", waitFor { popup() })
        // After a save, both the date field and the comment field are empty again.
        assertEquals("", form.text(R.id.text_date) + form.text(R.id.edt_comment))
        // The list reloads to three rows, with the new promise first.
        assertEquals(listOf("2027-01-15", "Pays on the 15th"), waitFor { rows(form).takeIf { it.size == 3 } }.first().let { texts(it) })
    }

    @Test
    fun aPromiseNeedsACommentAndALocationFix() {
        // The permission is granted up front but no fix is simulated, so once the comment is given
        // the save ends in the GPS error popup.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val (_, rows) = search("mohan")
        val form = open(rows.single().view(R.id.image_promise_to_pay))
        pickDate(form)
        form.view<View>(R.id.btn_save).performClick()
        assertEquals("Add Comment!", form.view<EditText>(R.id.edt_comment).error)
        form.view<EditText>(R.id.edt_comment).setText("Pays on the 15th")
        form.view<View>(R.id.btn_save).performClick()
        assertTrue(waitFor { popup() }.startsWith("GPS Not Working!: "))
    }

    @Test
    fun aDeniedLocationEndsTheSaveWithoutAskingAgain() {
        val (_, rows) = search("mohan")
        val form = open(rows.single().view(R.id.image_promise_to_pay))
        pickDate(form)
        form.view<EditText>(R.id.edt_comment).setText("Pays on the 15th")
        // The user has since denied the location for good: the system refuses each request at once.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        form.view<View>(R.id.btn_save).performClick()
        // The save starts the permission prompt. The test builds that prompt by hand so it can
        // answer with every permission denied.
        val intent = AppHost.nextStarted()!!
        val prompt = Robolectric.buildActivity(AppHost.activityClass(intent), intent).setup().get()
        val request = shadowOf(prompt).lastRequestedPermission
        prompt.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        // After the refusal the app starts no further screen, so the prompt is not shown again.
        assertNull(AppHost.nextStarted())
    }

    @Test
    fun theCollectIconOpensTheReceiptPage() {
        val (_, rows) = search("patil")
        val page = open(rows.single().view(R.id.image_collect)) as WebviewActivity
        assertEquals("Suresh Patil Receipt", page.text(R.id.text_heading))
        // The expected address puts the logged-in user's id in uid and the Base64 of the form
        // query in referer. The test builds it here the same way the app's page address must be
        // built.
        val referer = Base64.getEncoder().encodeToString(
            "pid=157&action=collection_form&lan=ISFC00012345&client_id=&file_id=FILE7001&lead_id=LEAD9001".toByteArray())
        assertEquals(BuildConfig.BASE_URL + "ajax/route.php?uid=EMP1001&referer=" + referer,
            shadowOf(page.view<WebView>(R.id.webview)).lastLoadedUrl)
    }
}
