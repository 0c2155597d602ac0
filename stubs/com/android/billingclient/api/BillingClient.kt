/*
 * Stand-in for Google Play's billing library, which no registry here serves: its store answers every
 * purchase unpaid. Only tests add purchases.
 */
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import org.json.JSONObject

class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {
    object BillingResponse {
        const val OK = 0
        const val USER_CANCELED = 1
    }

    object SkuType {
        const val INAPP = "inapp"
    }

    class Builder {
        private lateinit var listener: PurchasesUpdatedListener
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun build() = BillingClient(listener)
    }

    /**
     * Calls back at once with OK, unlike Play's library, which binds to the store first and
     * reports the setup result later.
     */
    fun startConnection(listener: BillingClientStateListener) = listener.onBillingSetupFinished(BillingResponse.OK)

    fun queryPurchases(skuType: String) = Purchase.PurchasesResult(purchases.toList())

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams) {
        val bought = purchases.filter { it.sku == params.sku }
        listener.onPurchasesUpdated(if (bought.isEmpty()) BillingResponse.USER_CANCELED else BillingResponse.OK, bought)
    }

    companion object {
        internal val purchases = mutableListOf<Purchase>()
        fun newBuilder(context: Context) = Builder()
    }
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(responseCode: Int)
    fun onBillingServiceDisconnected()
}

interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(responseCode: Int, purchases: List<Purchase>?)
}

class BillingFlowParams(val sku: String) {
    class Builder {
        private lateinit var sku: String
        fun setSku(sku: String) = apply { this.sku = sku }
        /**
         * Ignores the type, which Play's library stores in the params.
         */
        fun setType(type: String) = this
        fun build() = BillingFlowParams(sku)
    }

    companion object {
        fun newBuilder() = Builder()
    }
}

class Purchase(val originalJson: String, val signature: String) {
    val sku: String get() = JSONObject(originalJson).getString("productId")

    class PurchasesResult(val purchasesList: List<Purchase>?)
}
