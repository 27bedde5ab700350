/*
 * Pairs a last date with a comment, both kept as strings.
 */
package com.zalmeno.isfc_collection_v2.model

data class PreviousPtpModel(
    var lastDate: String,
    var comment: String)
