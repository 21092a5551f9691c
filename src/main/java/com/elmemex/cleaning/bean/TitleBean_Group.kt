package com.elmemex.cleaning.bean

class TitleBean_Group {
    var title: String? = null
    var check = false
}
