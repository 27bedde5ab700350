/*
 * Holds one collection record as mutable strings, so the amount and the date stay unparsed text
 * rather than numbers or dates.
 */
package com.zalmeno.isfc_collection_v2.model

data class TodayCollectionModel(var lan:String,
                                var paymentMode:String,
                                var customerName:String,
                                var totalAmount:String,
                                var collectionDate:String,
                                var status:String)
