/*
 * Fills a static privacy statement screen. The layout passed to the AppCompatActivity constructor
 * is inflated during super.onCreate, and then each title and paragraph TextView gets its text from
 * a string resource. The app's display label is read once and passed as a format argument to every
 * string that mentions the app, together with a company name for the description and a contact
 * address for the last two sections.
 */
package com.elmemex.base

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

class PrivacyStatementActivity : AppCompatActivity(R.layout.activity_privacy_statement) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run first, because the constructor's layout is set during this call and the
        // findViewById lookups below would otherwise find no views.
        super.onCreate(savedInstanceState)

        // Reads the installed app's label instead of a fixed string, so the format calls below
        // show the name as the system displays it.
        val appName = applicationInfo.loadLabel(packageManager).toString()
        findViewById<TextView>(R.id.privacyTitle).text = getString(R.string.privacyTitle, appName)
        findViewById<TextView>(R.id.privacyDate).text = getString(R.string.privacyDate)
        // The arguments are positional: the resource must expect the app name first and the
        // company name second.
        findViewById<TextView>(R.id.privacyDescription).text =
            getString(R.string.privacyDescription, appName, "Example Company")
        findViewById<TextView>(R.id.privacyContentTitle1).text = getString(R.string.privacyContentTitle1)
        findViewById<TextView>(R.id.privacyContentText1).text = getString(R.string.privacyContentText1)
        findViewById<TextView>(R.id.privacyContentTitle2).text =
            getString(R.string.privacyContentTitle2, appName)
        findViewById<TextView>(R.id.privacyContentText2).text = getString(R.string.privacyContentText2)
        findViewById<TextView>(R.id.privacyContentTitle3).text = getString(R.string.privacyContentTitle3)
        findViewById<TextView>(R.id.privacyContentText3).text = getString(R.string.privacyContentText3)
        findViewById<TextView>(R.id.privacyContentTitle4).text = getString(R.string.privacyContentTitle4)
        findViewById<TextView>(R.id.privacyContentText4).text =
            getString(R.string.privacyContentText4, appName, "privacy@contact.example")
        findViewById<TextView>(R.id.privacyContentTitle5).text = getString(R.string.privacyContentTitle5)
        findViewById<TextView>(R.id.privacyContentText5).text =
            getString(R.string.privacyContentText5, appName, "privacy@contact.example")
    }
}
