/*
 * Callback reporting a wallet entry's checked-state change along with its list position.
 */
package com.zalmeno.isfc_collection_v2.model

interface WalletDataInterface {
    fun onCheckChange(current: WalletDataModel, position: Int,isChecked:Boolean)
}
