/*
 * Holds one co-applicant's name, mobile number, status and address as mutable strings.
 */
package com.zalmeno.isfc_collection_v2.model

data class CoApplicantModel( var name:String,
                             var mobileNo:String,
                             var status:String,
                             var address:String
)
