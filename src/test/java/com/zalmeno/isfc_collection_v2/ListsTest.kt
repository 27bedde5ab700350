/*
 * Opens each list screen from a logged-in dashboard and checks it against the API server's data:
 * the DPD brackets with their colours, one PTP row per account with its actions, today's amounts
 * and total, and the deletion of a rejected collection. EMP1002 has no collection today and none
 * rejected, which drives the empty cases.
 */
package com.zalmeno.isfc_collection_v2

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.zalmeno.isfc_collection_v2.ui.AddPtpActivity
import com.zalmeno.isfc_collection_v2.ui.WebviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** DPD status, the PTP list, today's report and the unapproved collections. */
class ListsTest : AppTest() {

    @Test
    fun dpdStatusShowsEachBracketWithItsFiguresAndColour() {
        val screen = open(login(), R.id.card_dpd)
        // Rows read as empty until the reply is shown, so the wait repeats the lookup until at
        // least one row exists.
        val rows = waitFor { rows(screen).takeIf { it.isNotEmpty() } }
        // Fresh holds 1 of 6 accounts, so 100 × 1 / 6 = 16.666…, rounded half-up to 16.67%. Its
        // 0.10 lac of the 2.00 lac total is 5.00%.
        assertEquals(listOf("Fresh", "0.10 lac/5.00%", "1.0/16.67%"), texts(rows[0]))
        // CollectionApiServer sends no row for a bracket with no accounts, so all six names show
        // that this user has an account in each bracket, in bracket order.
        assertEquals(listOf("Fresh", "0-30", "31-60", "61-90", "91-180", "180+"), rows.map { it.text(R.id.tv_name) })
        val colours = listOf(R.color.dpd_r1, R.color.dpd_r2, R.color.dpd_r3, R.color.dpd_r4, R.color.dpd_r5, R.color.dpd_r6)
        assertEquals(colours.map { app.getColor(it) }, rows.map { (it.view<TextView>(R.id.tv_name).background as ColorDrawable).color })
    }

    @Test
    fun ptpListOpensTheFormAndTheReceiptOfARow() {
        val screen = open(login(), R.id.card_ptp)
        val rows = waitFor { rows(screen).takeIf { it.isNotEmpty() } }
        // Each LAN gets one row with its latest promised date, because ptpStatus keeps the
        // greatest yyyy-MM-dd per LAN.
        assertEquals(listOf(listOf("ISFC00012347", "Mohan Reddy", "2025-02-05"), listOf("ISFC00012349", "Geeta Iyer", "2025-01-20")), rows.map { texts(it) })
        rows[0].view<View>(R.id.image_promise_to_pay).performClick()
        // nextStartedActivity removes the intent it returns, so the receipt check below sees only
        // what the second click started.
        val form = shadowOf(app).nextStartedActivity
        assertEquals(AddPtpActivity::class.java.name, form.component!!.className)
        assertEquals("ISFC00012347", form.getStringExtra("lan"))
        rows[0].view<View>(R.id.image_collect).performClick()
        val receipt = shadowOf(app).nextStartedActivity
        assertEquals(WebviewActivity::class.java.name, receipt.component!!.className)
        assertEquals("Mohan Reddy Receipt", receipt.getStringExtra("heading"))
    }

    @Test
    fun reportsShowTodaysCollectionsWithTheirAmountsAndTotal() {
        val screen = open(login(), R.id.card_reports)
        val rows = waitFor { rows(screen).takeIf { it.isNotEmpty() } }
        assertEquals(listOf("100", "20"), rows.map { it.text(R.id.tv_amt) })
        // The rows show 100 and 20 while the total is 120.5, so at least one row's amount is shown
        // without its fraction and the total keeps it.
        assertEquals("120.5", screen.text(R.id.total_amount))
        assertEquals(View.GONE, screen.view<View>(R.id.text_empty).visibility)
    }

    @Test
    fun reportsWithNoCollectionTodayShowTheEmptyLabel() {
        // todayCollection lists only collections with daysAgo 0, and EMP1002 has none.
        val screen = open(login("EMP1002", "secret#2"), R.id.card_reports)
        waitFor { screen.view<View>(R.id.text_empty).takeIf { it.visibility == View.VISIBLE } }
        assertEquals("0", screen.text(R.id.total_amount))
    }

    @Test
    fun aRejectedCollectionIsDeletedForGood() {
        val dashboard = login()
        val screen = open(dashboard, R.id.card_unapproved)
        val rows = waitFor { rows(screen).takeIf { it.isNotEmpty() } }
        assertEquals(2, rows.size)
        rows[0].view<View>(R.id.image_delete).performClick()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Delete Permanently", confirm.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        // The positive button confirms. The server keeps the removal, so fetching the list again
        // shows only the other row.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals("Successful: Collection removed", waitFor { popup() })
        val again = open(dashboard, R.id.card_unapproved)
        assertEquals(listOf("Geeta Iyer"), waitFor { rows(again).takeIf { it.isNotEmpty() } }.map { it.text(R.id.tv_name) })
    }

    @Test
    fun nothingRejectedShowsNoDataAndLeaves() {
        val screen = open(login("EMP1002", "secret#2"), R.id.card_unapproved)
        assertEquals("No Data: No rejected collections", waitFor { popup() })
        popupDialog()!!.findViewById<View>(R.id.ll_button)!!.performClick()
        // Idling the main looper runs whatever the click posted before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
    }
}
