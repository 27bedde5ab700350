/*
 * Wallet entry with text fields and a mutable selection flag.
 */
package com.zalmeno.isfc_collection_v2.model

/**
 * isSelected is part of the generated equals and hashCode, so flipping it changes equality.
 */
data class WalletDataModel(var collectionId:String,
                           var lan:String,
                           var customerName:String,
                           var lanColour:String,
                           var colDate:String,
                           var amount:String,
                           var isSelected:Boolean)
