/*
 * Callback for deleting a rejected collection entry at a list position.
 */
package com.zalmeno.isfc_collection_v2.model

interface UnApprovedInterface{
    fun deleteData(current: RejectedCollectionModel, position: Int)
}
