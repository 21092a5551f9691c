package com.elmemex.cleaning.bean

/** A found file; month is 0-based, group sorts by month (year * 12 + month). */
class AllFileBean(var absolutePath: String?, var group: Int, var year: Int, var month: Int) {
    var check = false
}
