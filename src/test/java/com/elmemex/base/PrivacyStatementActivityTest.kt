package com.elmemex.base

import android.widget.TextView

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class PrivacyStatementActivityTest {

    @Test
    fun fieldsCarryAppNameAndContactInPlace() {
        val activity = Robolectric.buildActivity(PrivacyStatementActivity::class.java).setup().get()
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        assertEquals("Phone Cleaner privacy statement", text(R.id.privacyTitle))
        assertEquals("For Phone Cleaner, write to privacy@contact.example.", text(R.id.privacyContentText4))
        assertEquals("Phone Cleaner: privacy@contact.example", text(R.id.privacyContentText5))
    }
}
