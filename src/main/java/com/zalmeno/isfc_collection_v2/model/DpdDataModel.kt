/*
 * Describes one bracket's count and amount with their percentages; every figure is a String, so
 * arithmetic needs parsing first.
 */
package com.zalmeno.isfc_collection_v2.model

data class DpdDataModel(var bracketName: String,
                        var count: String,
                        var countPercentage: String,
                        var amount: String,
                        var amountPercentage: String)
