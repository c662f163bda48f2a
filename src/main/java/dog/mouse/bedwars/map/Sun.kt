/*
 * Shows a splash progress bar while checking billing for an active subscription, then opens Dream
 * if one was found or Day if not. A background thread counts progress from 0 to 100 in steps of 30
 * ms and posts each value to the bar on the main thread. Meanwhile the billing callback may set
 * TOL. The choice of screen is made once, at progress 98 (about 98 × 30 ms ≈ 2.9 s), from whatever
 * TOL holds at that moment, and the billing connection is ended right after.
 */
package dog.mouse.bedwars.map

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails

class Sun : AppCompatActivity(), BillingClientStateListener,
    PurchasesUpdatedListener {

    // True once an active subscription has been found
    var TOL = false

    private lateinit var progressBar: ProgressBar
    private var progress = 0
    private var skuDetails: SkuDetails? = null
    /**
     * A Handler created without arguments binds to the looper of the creating thread, which here
     * is the main thread that builds the activity.
     */
    private val handler = Handler()
    private lateinit var billingClient: BillingClient


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_masq)

        progressBar = findViewById(R.id.progress_splash)

        billingClient = BillingClient.newBuilder(this)
            .setListener(this)
            .enablePendingPurchases()
            .build()
            .apply { startConnection(this@Sun) }

        // This is called straight after startConnection, so the countdown runs alongside the
        // billing check rather than waiting for it.
        zoixva()
    }

    fun zoixva() {
        Thread {
            // Each pass checks the threshold, increments, posts the value and sleeps for 30 ms.
            // After 100 passes the loop ends, roughly 3 s in total.
            while (progress < 100) {
                // Near the end of the progress, move on depending on the subscription state
                if (progress == 98) {
                    // If the purchase query has not reported by now, TOL is still false and Day is
                    // opened.
                    if (TOL) {
                        startActivity(
                            Intent(
                                this,
                                Dream::class.java
                            )
                        )
                        finish()
                        billingClient.endConnection()
                    } else {
                        startActivity(
                            Intent(
                                this,
                                Day::class.java
                            )
                        )
                        finish()
                        billingClient.endConnection()
                    }
                }
                // The increment follows the threshold check, so the branch for 98 runs on exactly
                // one pass.
                progress++
                handler.post {
                    // Views may only be touched on the main thread. The lambda reads progress when
                    // it runs, so it can show a value a step later than the one just posted.
                    progressBar.progress = progress
                }
                try {
                    Thread.sleep(30)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    /**
     * Uses the same PURCHASED check as Day, but only sets the flag and leaves navigation to the
     * countdown thread.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { result, purchaseList ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK &&
                    purchaseList.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                ) {
                    TOL = true
                }
            }
        }
    }

    override fun onBillingServiceDisconnected() {

    }

    /**
     * Updates are ignored, since no purchase flow is launched from this screen.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {

    }

}
