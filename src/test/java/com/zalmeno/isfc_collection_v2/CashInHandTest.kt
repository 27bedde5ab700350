/*
 * Tests the cash in hand screen: its rows of collections, the running total of the ticked ones,
 * the IFSC field that fetches bank details, and the deposit that records the ticked collections.
 * Each test logs in, opens the screen from the dashboard and waits for the list. The deposit
 * checks are driven one at a time by leaving a single input wrong.
 */
package com.zalmeno.isfc_collection_v2

import android.app.Activity
import android.app.DatePickerDialog
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.CollectionApiServer
import java.io.File

/** The cash in hand, its IFSC lookup and the deposit. */
class CashInHandTest : AppTest() {

    private fun wallet(): Pair<Activity, List<View>> {
        val screen = open(login(), R.id.card_cash_in_hand)
        return screen to waitFor { rows(screen).takeIf { it.isNotEmpty() } }
    }

    private fun deposit(screen: Activity) {
        // Clears any earlier error, so the assertion that follows reads only what this click sets.
        screen.view<EditText>(R.id.edt_ifsc).error = null
        screen.view<View>(R.id.btn_deposit).performClick()
    }

    @Test
    fun checkedCollectionsAddUpAndADepositTakesThemOffTheList() {
        val (screen, rows) = wallet()
        assertEquals(listOf("Rs. 100.50", "Rs. 20.00", "Rs. 500.00"), rows.map { it.text(R.id.text_amount) })
        rows[0].view<View>(R.id.checkbox).performClick()
        rows[1].view<View>(R.id.checkbox).performClick()
        // 100.50 + 20.00 gives 120.50. Unticking the second row drops the total back to 100.50.
        assertEquals("120.50", screen.text(R.id.text_amount))
        rows[1].view<View>(R.id.checkbox).performClick()
        assertEquals("100.50", screen.text(R.id.text_amount))

        screen.view<EditText>(R.id.edt_ifsc).setText("SBIN0001234")
        // Entering an 11-character code starts the lookup, and the bank tray shows once the answer
        // is in.
        waitFor { screen.view<View>(R.id.ll_bank_detail_tray).takeIf { it.visibility == View.VISIBLE } }
        assertEquals("State Bank of India", screen.text(R.id.text_bank_name))
        pickDate(screen)
        deposit(screen)
        assertEquals("Success: Deposit of 1 collection(s) recorded", waitFor { popup() })
        // The deposited row leaves the list, and the total of ticked amounts returns to 0.00.
        assertEquals(listOf("Rs. 20.00", "Rs. 500.00"), waitFor { rows(screen).takeIf { it.size == 2 } }.map { it.text(R.id.text_amount) })
        assertEquals("0.00", screen.text(R.id.text_amount))
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun aScrolledListShowsOnlyTheTicksOfTheTickedRows() {
        // 30 collections of 10.00, 20.00, ... 300.00: more rows than the screen shows.
        val data = JsonParser.parseString(File("stubs/server/collection-data.json").readText()).asJsonObject
        data.add("collections", JsonArray().apply {
            for (i in 1..30) add(JsonParser.parseString("""{"id":"L$i","lan":"ISFC00012345","userId":"EMP1001","amount":"${i * 10}","daysAgo":0,"status":"approved"}"""))
        })
        val file = File.createTempFile("wallet", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        // The property points the server at the written file for this reset only. finally clears
        // it even if reset throws, so later tests load the usual data.
        System.setProperty("stub.api.data", file.path)
        try { CollectionApiServer.reset() } finally { System.clearProperty("stub.api.data") }

        val screen = open(login(), R.id.card_cash_in_hand)
        val list = waitFor { screen.view<RecyclerView>(R.id.recycler_view).takeIf { it.childCount > 0 } }
        (0..2).forEach { list.getChildAt(it).view<View>(R.id.checkbox).performClick() }
        val seen = mutableSetOf<String>()
        repeat(60) { step ->
            // Down to the end of the list, then back to its top.
            list.scrollBy(0, if (step < 30) 200 else -200)
            shadowOf(Looper.getMainLooper()).idle()
            (0 until list.childCount).map { list.getChildAt(it) }.forEach { row ->
                val shown = row.text(R.id.text_amount).also { seen += it }
                // The amount is the failure message, so a wrong tick names the row that carries
                // it.
                assertEquals(shown, shown in listOf("Rs. 10.00", "Rs. 20.00", "Rs. 30.00"), row.view<CheckBox>(R.id.checkbox).isChecked)
            }
        }
        // Proves that the scroll really reached the last collection.
        assertTrue("Rs. 300.00" in seen)
        assertEquals("60.00", screen.text(R.id.text_amount))
    }

    @Test
    fun depositChecksTheSelectionTheDateTheIfscAndItsLookupInThatOrder() {
        val (screen, rows) = wallet()
        deposit(screen)
        // With nothing ticked, the deposit stops at the first check, before the date.
        assertEquals("No Collections Selected!: Select Collections that you want to deposit", popup())
        popupDialog()!!.dismiss()

        rows[0].view<View>(R.id.checkbox).performClick()
        deposit(screen)
        val picker = ShadowDialog.getLatestDialog()
        // With a row ticked but no date, the deposit opens the date picker instead of going on.
        assertTrue(picker is DatePickerDialog && picker.isShowing)
        picker.dismiss()

        pickDate(screen)
        deposit(screen)
        // With a date set but an empty IFSC field, the deposit fails with the field's error.
        assertEquals("Enter a valid IFSC Code", screen.view<EditText>(R.id.edt_ifsc).error)

        screen.view<EditText>(R.id.edt_ifsc).setText("ABCD0123456")
        // A code the lookup does not find shows an error popup and keeps the tray hidden, and a
        // deposit is still refused.
        assertEquals("Error: Invalid IFSC Code", waitFor { popup() })
        assertEquals(View.GONE, screen.view<View>(R.id.ll_bank_detail_tray).visibility)
        deposit(screen)
        assertEquals("Enter a valid IFSC Code", screen.view<EditText>(R.id.edt_ifsc).error)

        // A found code, cut back to 10 characters, no longer carries its bank's details.
        screen.view<EditText>(R.id.edt_ifsc).setText("SBIN0001234")
        waitFor { screen.view<View>(R.id.ll_bank_detail_tray).takeIf { it.visibility == View.VISIBLE } }
        screen.view<EditText>(R.id.edt_ifsc).setText("SBIN000123")
        assertEquals(View.GONE, screen.view<View>(R.id.ll_bank_detail_tray).visibility)
        deposit(screen)
        assertEquals("Enter a valid IFSC Code", screen.view<EditText>(R.id.edt_ifsc).error)
        // No success popup appeared, so none of the refused attempts recorded a deposit.
        assertNull(popup()?.takeIf { it.startsWith("Success") })
    }
}
