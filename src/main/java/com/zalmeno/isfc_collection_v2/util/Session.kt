/*
 * Reads and writes the user's profile in the private "session" SharedPreferences file. login
 * stores the fifteen profile strings, and setLogin sets the logged-in flag separately. The getters
 * read the file each time they are used, so they reflect the latest write made by any instance in
 * the process.
 */
package com.zalmeno.isfc_collection_v2.util

import android.content.Context
import android.content.SharedPreferences

/**
 * The logged-in user, kept in SharedPreferences so that it outlives a restart of the app.
 */
class Session private constructor(context: Context) {

    /**
     * Using applicationContext keeps the instance from holding on to an activity. Every instance
     * opens the same file, so the state is shared rather than kept per object, even though
     * getInstance builds a new Session on each call.
     */
    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("session", Context.MODE_PRIVATE)

    val isLoggedIn: Boolean get() = prefs.getBoolean("isLoggedIn", false)
    val userId: String? get() = prefs.getString("userId", null)
    val userName: String? get() = prefs.getString("userName", null)
    val userImage: String? get() = prefs.getString("userImage", null)
    /**
     * Reads the "mobile" key, which is the key login writes the mobile argument under.
     */
    val userMobile: String? get() = prefs.getString("mobile", null)
    val userEmail: String? get() = prefs.getString("email", null)
    val userGender: String? get() = prefs.getString("gender", null)
    val deptId: String? get() = prefs.getString("deptId", null)

    fun login(
        userId: String, userName: String, productId: String, roleId: String, rights: String,
        branchId: String, zoneId: String, stateId: String, regionId: String, userImage: String,
        mobile: String, email: String, name: String, gender: String, deptId: String
    ) {
        // login leaves isLoggedIn untouched, so a caller must also call setLogin(true). apply
        // makes the values visible in memory at once and writes the file in the background.
        prefs.edit()
            .putString("userId", userId)
            .putString("userName", userName)
            .putString("productId", productId)
            .putString("roleId", roleId)
            .putString("rights", rights)
            .putString("branchId", branchId)
            .putString("zoneId", zoneId)
            .putString("stateId", stateId)
            .putString("regionId", regionId)
            .putString("userImage", userImage)
            .putString("mobile", mobile)
            .putString("email", email)
            .putString("name", name)
            .putString("gender", gender)
            .putString("deptId", deptId)
            .apply()
    }

    fun setLogin(isLoggedIn: Boolean) {
        prefs.edit().putBoolean("isLoggedIn", isLoggedIn).apply()
    }

    companion object {
        fun getInstance(context: Context): Session = Session(context)
    }
}
