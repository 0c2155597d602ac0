/*
 * Shows the imprint screen with a version label and a button that starts the full-cardset purchase
 * inherited from BaseBillingActivity.
 */
package at.tripwire.cardsetapp.activities

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import at.tripwire.cardsetapp.R

/**
 * Imprint of this app.
 */
class ImprintActivity : BaseBillingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_imprint)

        val appVersion = findViewById<TextView>(R.id.textviewAppVersion)!!
        // The version text is a literal, not read from the build's version name.
        appVersion.text = "1.2.10"

        val purchaseButton = findViewById<Button>(R.id.buttonPurchase)!!
        purchaseButton.setOnClickListener { purchaseFullCardset() }
    }
}
