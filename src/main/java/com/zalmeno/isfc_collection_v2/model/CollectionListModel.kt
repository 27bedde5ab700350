/*
 * Bundles one collection list entry's lan, status, customer name, ids and both addresses as
 * mutable strings.
 */
package com.zalmeno.isfc_collection_v2.model

/**
 * As a data class, equality compares all eight properties, so two entries with identical strings
 * are equal.
 */
data class CollectionListModel( var lan: String,
                                var appStatus: String,
                                var customerName: String,
                                var appId: String,
                                var fileId: String,
                                var leadId: String,
                                var currentAddress :String,
                                var permanentAddress :String)
