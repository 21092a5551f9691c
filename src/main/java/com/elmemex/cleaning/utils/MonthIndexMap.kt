package com.elmemex.cleaning.utils

/** Month names by the 0-based month that Calendar gives. */
enum class MonthIndexMap(val month: Int) {
    January(0), February(1), March(2), April(3), May(4), June(5), July(6),
    August(7), September(8), October(9), November(10), December(11), Undecimber(12)
}
