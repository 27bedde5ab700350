package com.zalmeno.isfc_collection_v2

import android.app.Activity
import android.app.DatePickerDialog
import android.view.View
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Job 13: the cash in hand, its IFSC lookup and the deposit. */
class CashInHandTest : AppTest() {

    private fun wallet(): Pair<Activity, List<View>> {
        val screen = open(login(), R.id.card_cash_in_hand)
        return screen to waitFor { rows(screen).takeIf { it.isNotEmpty() } }
    }

    private fun deposit(screen: Activity) {
        screen.view<EditText>(R.id.edt_ifsc).error = null
        screen.view<View>(R.id.btn_deposit).performClick()
    }

    @Test
    fun checkedCollectionsAddUpAndADepositTakesThemOffTheList() {
        val (screen, rows) = wallet()
        assertEquals(listOf("Rs. 100.50", "Rs. 20.00", "Rs. 500.00"), rows.map { it.text(R.id.text_amount) })
        rows[0].view<View>(R.id.checkbox).performClick()
        rows[1].view<View>(R.id.checkbox).performClick()
        assertEquals("120.50", screen.text(R.id.text_amount))
        rows[1].view<View>(R.id.checkbox).performClick()
        assertEquals("100.50", screen.text(R.id.text_amount))

        screen.view<EditText>(R.id.edt_ifsc).setText("SBIN0001234")
        waitFor { screen.view<View>(R.id.ll_bank_detail_tray).takeIf { it.visibility == View.VISIBLE } }
        assertEquals("State Bank of India", screen.text(R.id.text_bank_name))
        pickDate(screen)
        deposit(screen)
        assertEquals("Success: Deposit of 1 collection(s) recorded", waitFor { popup() })
        assertEquals(listOf("Rs. 20.00", "Rs. 500.00"), waitFor { rows(screen).takeIf { it.size == 2 } }.map { it.text(R.id.text_amount) })
    }

    @Test
    fun depositChecksTheSelectionTheDateTheIfscAndItsLookupInThatOrder() {
        val (screen, rows) = wallet()
        deposit(screen)
        assertEquals("No Collections Selected!: Select Collections that you want to deposit", popup())
        popupDialog()!!.dismiss()

        rows[0].view<View>(R.id.checkbox).performClick()
        deposit(screen)
        val picker = ShadowDialog.getLatestDialog()
        assertTrue(picker is DatePickerDialog && picker.isShowing)
        picker.dismiss()

        pickDate(screen)
        deposit(screen)
        assertEquals("Enter a valid IFSC Code", screen.view<EditText>(R.id.edt_ifsc).error)

        screen.view<EditText>(R.id.edt_ifsc).setText("ABCD0123456")
        assertEquals("Error: Invalid IFSC Code", waitFor { popup() })
        assertEquals(View.GONE, screen.view<View>(R.id.ll_bank_detail_tray).visibility)
        deposit(screen)
        assertEquals("Enter a valid IFSC Code", screen.view<EditText>(R.id.edt_ifsc).error)
        assertNull(popup()?.takeIf { it.startsWith("Success") })
    }
}
