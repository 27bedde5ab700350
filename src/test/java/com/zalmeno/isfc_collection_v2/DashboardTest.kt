/*
 * Logs in through the AppTest helpers and checks the dashboard. The three tiles show count/amount
 * pairs for the signed-in user's accounts, and each card or the profile tray starts its own
 * activity.
 */
package com.zalmeno.isfc_collection_v2

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.zalmeno.isfc_collection_v2.ui.CashInHandActivity
import com.zalmeno.isfc_collection_v2.ui.CollectionListActivity
import com.zalmeno.isfc_collection_v2.ui.DpdStatusActivity
import com.zalmeno.isfc_collection_v2.ui.ProfileActivity
import com.zalmeno.isfc_collection_v2.ui.PtpActivity
import com.zalmeno.isfc_collection_v2.ui.ReportsActivity
import com.zalmeno.isfc_collection_v2.ui.UnapprovedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The dashboard's tiles and the cards that open each screen. */
class DashboardTest : AppTest() {

    @Test
    fun tilesShowTheUsersAllocationCollectionAndDues() {
        val dashboard = login()
        // Six accounts due 200000 in all; 1620.50 collected on four of them.
        assertEquals("6/2.00 Lac", waitFor { dashboard.text(R.id.text_allocated).takeIf { it != "0/0.00 Lac" } })
        assertEquals("4/0.02 Lac", dashboard.text(R.id.text_collected))
        // Dues are 6 - 4 = 2 accounts and 200000 - 1620.50 = 198379.50, which is 1.98 Lac. The
        // collected 1620.50 rounds to 0.02.
        assertEquals("2/1.98 Lac", dashboard.text(R.id.text_dues))
        assertTrue(dashboard.view<ImageView>(R.id.image_user_profile).drawable is BitmapDrawable)
    }

    @Test
    fun eachCardOpensItsScreen() {
        val dashboard = login()
        mapOf(
            R.id.card_collection to CollectionListActivity::class, R.id.card_dpd to DpdStatusActivity::class,
            R.id.card_ptp to PtpActivity::class, R.id.card_reports to ReportsActivity::class,
            R.id.card_unapproved to UnapprovedActivity::class, R.id.card_cash_in_hand to CashInHandActivity::class,
            R.id.ll_profile_tray to ProfileActivity::class
        ).forEach { (card, screen) -> assertEquals(screen, open(dashboard, card)::class) }
    }
}
