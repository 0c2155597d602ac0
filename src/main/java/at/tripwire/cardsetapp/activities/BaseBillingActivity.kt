/*
 * Gives every screen that extends it a fullCardsetPurchased flag fed from the billing store.
 * onCreate builds the client and connects, and a successful setup sends the owned in-app purchases
 * through onPurchasesUpdated. That is the same path a finished purchase flow takes, so both end in
 * the signature check. The flag only ever turns true.
 */
package at.tripwire.cardsetapp.activities

import android.app.Activity
import android.os.Bundle
import android.util.Base64
import at.tripwire.cardsetapp.AppConfigImpl
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/**
 * Base of the app's screens: knows from the store whether the full cardset is purchased.
 */
abstract class BaseBillingActivity : Activity(), BillingClientStateListener, PurchasesUpdatedListener {
    /**
     * Set in onCreate; calling purchaseFullCardset before that throws an uninitialised-property
     * error.
     */
    private lateinit var billingClient: BillingClient
    var fullCardsetPurchased = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        billingClient = BillingClient.newBuilder(this).setListener(this).build()
        billingClient.startConnection(this)
    }

    override fun onBillingSetupFinished(responseCode: Int) {
        if (responseCode == BillingClient.BillingResponse.OK) {
            // Stored purchases pass the same product match and signature check as new ones; a
            // non-OK setup leaves the flag as it is.
            onPurchasesUpdated(responseCode, billingClient.queryPurchases(BillingClient.SkuType.INAPP).purchasesList)
        }
    }

    override fun onBillingServiceDisconnected() {

    }

    /**
     * A purchase counts only when its signature verifies.
     */
    override fun onPurchasesUpdated(responseCode: Int, purchases: List<Purchase>?) {
        // A null or empty list gives false; one matching, verified purchase is enough, and other
        // products are ignored.
        if (purchases.orEmpty().any { it.sku == AppConfigImpl.skuFullCardset() && verify(it) }) {
            fullCardsetPurchased = true
        }
    }

    protected fun purchaseFullCardset() {
        billingClient.launchBillingFlow(this, BillingFlowParams.newBuilder()
                .setSku(AppConfigImpl.skuFullCardset()).setType(BillingClient.SkuType.INAPP).build())
    }

    /**
     * Any exception while decoding the key or signature, building the key or verifying makes the
     * purchase count as unpaid instead of propagating.
     */
    private fun verify(purchase: Purchase) = try {
        val signature = Signature.getInstance("SHA1withRSA")
        val key = Base64.decode(AppConfigImpl.base64PublicKey(), Base64.DEFAULT)
        signature.initVerify(KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(key)))
        signature.update(purchase.originalJson.toByteArray())
        signature.verify(Base64.decode(purchase.signature, Base64.DEFAULT))
    } catch (e: Exception) {
        false
    }
}
