/*
 * Shows a subscription paywall and sends users who already subscribe straight to Dream. onCreate
 * wires the privacy and terms links, plays a looping GIF and a looping bundled video, and starts
 * the billing connection, whose outcome arrives later in onBillingSetupFinished. Once setup
 * succeeds, a purchased subscription opens Dream; otherwise the details of the single product are
 * requested. onSkuDetailsResponse stores them and puts the store price into the offer text. The
 * buy button uses those stored details, and a completed purchase is acknowledged, with a
 * successful acknowledgement opening Dream.
 */
package dog.mouse.bedwars.map

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.bumptech.glide.Glide
import dog.mouse.bedwars.map.databinding.ForcePowerBinding

class Day : AppCompatActivity(), BillingClientStateListener, SkuDetailsResponseListener, AcknowledgePurchaseResponseListener, PurchasesUpdatedListener {

    private lateinit var binding: ForcePowerBinding
    private lateinit var billingClient: BillingClient
    /**
     * Set to true only inside the purchase-query callback, when a purchased subscription is found.
     */
    private var subscribed = false
    /**
     * Stays null until onSkuDetailsResponse finds the entry matching skuName, so the buy button
     * has nothing to launch before then.
     */
    private var skuDetails: SkuDetails? = null
    private val skuName = "coffee_oclock"
    /**
     * This one-element list is the whole request sent to the details query, so at most this one
     * product comes back.
     */
    private val skuList = arrayListOf(skuName)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ForcePowerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.po4Priv.setOnClickListener {
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.linkaPriv)))
            )
        }
        binding.po4Term.setOnClickListener {
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.linkaTerm)))
            )
        }

        // The activity serves as both the purchase-update listener and the connection-state
        // listener. startConnection returns at once, and the result arrives later in
        // onBillingSetupFinished.
        billingClient = BillingClient.newBuilder(this)
            .setListener(this)
            .enablePendingPurchases()
            .build()
            .apply { startConnection(this@Day) }

        binding.femk.setOnClickListener {
            // If the details have not arrived, or their query failed, no billing flow starts and a
            // short "no sku" toast appears instead.
            skuDetails?.let {
                val flowParams = BillingFlowParams
                    .newBuilder()
                    .setSkuDetails(it)
                    .build()
                billingClient.launchBillingFlow(this, flowParams)
            } ?: Toast.makeText(this, "no sku", Toast.LENGTH_SHORT).show()
        }

        Glide.with(this)
            .asGif()
            .load(R.drawable.wooden)
            .into(binding.filka)

        // Builds an android.resource URI from the package name and the raw resource id, so the
        // video plays from inside the app package.
        binding.conster.setVideoPath("android.resource://$packageName/${R.raw.video}")
        binding.conster.setOnPreparedListener { mediaPlayer ->
            mediaPlayer.isLooping = true
            mediaPlayer.start()
        }

    }



    override fun onBillingServiceDisconnected() {

    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // Only purchases in the PURCHASED state count, so a pending purchase does not unlock
            // anything. On a match this screen hands over to Dream and closes.
            billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { result, purchaseList ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK &&
                    purchaseList.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                ) {
                    subscribed = true
                    startActivity(Intent(this, Dream::class.java))
                    finish()
                }
            }

            if (!subscribed) {
                // The request is for the subscription type of the ids in skuList. The answer
                // arrives in onSkuDetailsResponse because this activity is passed as the listener.
                billingClient.querySkuDetailsAsync(
                    SkuDetailsParams
                        .newBuilder()
                        .setSkusList(skuList)
                        .setType(BillingClient.SkuType.SUBS)
                        .build(),
                    this
                )
            }
        }
    }

    override fun onSkuDetailsResponse(
        billingResult: BillingResult,
        skuDetailsList: MutableList<SkuDetails>?
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // A null or empty list leaves skuDetails null and the price text unchanged.
            if (!skuDetailsList.isNullOrEmpty()) {
                for (item in skuDetailsList) {
                    // Entries whose id is not skuName are ignored.
                    if (item.sku == skuName) {
                        skuDetails = item
                        // Put the store price in place of the placeholder price in the text
                        findViewById<TextView>(R.id.po4emText).text =
                            getString(R.string.uuuuuuu).replace("$ 30.99", item.price)
                    }
                }
            }
        }
    }

    /**
     * Reached after acknowledgePurchase in onPurchasesUpdated. An OK result opens Dream and
     * finishes this screen, while any other code leaves the user on the paywall.
     */
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

            startActivity(Intent(
                this,
                Dream::class.java
            ))
            finish()
        }

    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            if (!purchases.isNullOrEmpty()) {
                for (item in purchases) {
                    // Purchases from another package, or ones not yet PURCHASED (such as pending
                    // ones), are skipped. Each remaining purchase is acknowledged with its token.
                    // A non-OK result, such as a cancelled flow, skips the whole loop.
                    if (item.packageName == packageName &&
                        item.purchaseState == Purchase.PurchaseState.PURCHASED
                    ) {
                        val params = AcknowledgePurchaseParams
                            .newBuilder()
                            .setPurchaseToken(item.purchaseToken)
                            .build()
                        billingClient.acknowledgePurchase(params, this)
                    }
                }
            }
        }
    }
}
