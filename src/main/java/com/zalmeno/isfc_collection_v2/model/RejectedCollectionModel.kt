/*
 * Records one rejected collection: its lan, collection id, customer name, amount, date and
 * comment.
 */
package com.zalmeno.isfc_collection_v2.model

/**
 * Amount and date stay strings, so sorting or summing them needs parsing.
 */
data class RejectedCollectionModel(var lan: String,
                                   var collectionId: String,
                                   var customerName: String,
                                   var amount: String,
                                   var collectionDate: String,
                                   var comment: String)
