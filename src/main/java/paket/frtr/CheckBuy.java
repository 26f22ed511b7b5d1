/*
 * Re-checks ownership without any UI. run builds a billing client for the given activity and
 * connects. When setup succeeds, checkit queries one-time purchases and passes each one to
 * handlePurchase. Any purchase of Genel.URUN in the PURCHASED state goes to izinvar, which writes
 * the premium flag, token and package name to the default shared preferences unless Genel.mPremium
 * is already true. Purchase updates delivered to this object go through the same check.
 */
package paket.frtr;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.List;

public class CheckBuy implements PurchasesUpdatedListener {
    private BillingClient mBillingClient;

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        }
    }

    /**
     * run must come before checkit, which uses the mBillingClient assigned here.
     */
    void run(Activity activity) {

        mBillingClient = BillingClient.newBuilder(activity)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .setListener(this).build();

        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult){
                // A failed setup or a disconnect leaves the stored premium state unchanged.
                if (billingResult.getResponseCode() ==
                        BillingClient.BillingResponseCode.OK) {
                    checkit();
                }
            }
            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    void checkit(){
        PurchasesResponseListener listener = new PurchasesResponseListener() {
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchasesList) {
                if (purchasesList != null) {
                    for (Purchase purchase : purchasesList) {
                        handlePurchase(purchase);
                    }
                }
            }
        };
        mBillingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), listener);

        destroy();
    }

    private void handlePurchase(Purchase purchase) {
        if (purchase.getProducts().contains(Genel.URUN)
                && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED){
            izinvar(purchase);
        }
    }

    /**
     * The write is skipped when Genel.mPremium is already true. It uses the same keys as BuyNow,
     * and commit stores them synchronously.
     */
    void izinvar(Purchase purchase){
        if (Genel.mPremium) return;
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(Genel.AppContext).edit();
        edit.putBoolean("premium",true);
        edit.putString("token1",purchase.getPurchaseToken());
        edit.putString("buy1name",purchase.getPackageName());
        edit.commit();
    }

    /**
     * This is the reverse of izinvar: it clears the stored flag only when Genel.mPremium reports
     * premium.
     */
    void izinyok(){
        if (!Genel.mPremium) return;
        Genel.saveShared("premium",false);
    }

    /**
     * The connection is ended and the field cleared only when the client is ready.
     */
    public void destroy() {
        if (mBillingClient != null && mBillingClient.isReady()) {
            mBillingClient.endConnection();
            mBillingClient = null;
        }
    }
}
