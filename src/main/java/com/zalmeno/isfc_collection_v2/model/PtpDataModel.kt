/*
 * Ties a lan to a last date and customer name, all strings.
 */
package com.zalmeno.isfc_collection_v2.model

data class PtpDataModel(    var lan:String,
                            var lastDate:String,
                            var customerName:String
)
