/*
 * An activity that sells one in-app product, Genel.URUN, through the Play Billing client. onCreate
 * hides the buy button, builds a client with this activity as the purchase listener, and connects.
 * Once setup succeeds, queryPurchases checks for existing purchases. Only when there are none does
 * getList load the product details, fill in the title and description, and show the button. A tap
 * launches the billing flow with the stored details. The result returns through
 * onPurchasesUpdated, which saves a completed purchase to the default shared preferences and
 * acknowledges it; onDestroy closes the connection.
 */
package paket.frtr;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.List;

public class BuyNow extends Activity implements PurchasesUpdatedListener {
    TextView aciklama, baslik1, detay1;
    Button buy1;
    private BillingClient mBillingClient;
    Activity activity;
    /**
     * getList sets this on the UI thread and buyProduct reads it, so the buy button must stay
     * hidden until it is non-null.
     */
    ProductDetails mskuDetails;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buynow);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        activity = this;

        aciklama = findViewById(R.id.aciklama);

        buy1 = findViewById(R.id.buy1);
        baslik1 = findViewById(R.id.baslik1);
        detay1 = findViewById(R.id.detay1);

        // The button starts hidden, so buyProduct cannot run before getList has stored product
        // details.
        enableOrDisableButtons(false);

        buy1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyProduct("1");
            }
        });

        // Enabling pending purchases for one-time products lets PENDING purchases be delivered,
        // but handlePurchase only records those in the PURCHASED state.
        mBillingClient = BillingClient
                .newBuilder(activity)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .setListener(this).build();

        final BillingClientStateListener listener = new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(final BillingResult billingResult) {
                if (billingResult.getResponseCode() ==
                        BillingClient.BillingResponseCode.OK) {
                    // Ownership is checked before product details are fetched, so an owner is
                    // never shown the buy button.
                    queryPurchases();
                } else {
                    aciklama.setText("Please check your google account !");
                    enableOrDisableButtons(false);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // After a disconnect the button stays hidden, and no reconnect is attempted here.
                enableOrDisableButtons(false);
                aciklama.setText("Can not connect to payment service");
            }
        };

        mBillingClient.startConnection(listener);
    }

    private void queryPurchases() {
        PurchasesResponseListener listener = new PurchasesResponseListener() {
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchasesList) {
                // The first purchase in a non-null list sets er and ends the loop. A null or empty
                // list falls through to getList.
                boolean er = false;
                if (purchasesList != null) {
                    for (Purchase purchase : purchasesList) {
                        aciklama.setText("Uygulamayı satın aldınız !");
                        er = true;
                        break;
                    }
                    if (er) return;
                }
                getList();
            }
        };

        // INAPP limits the query to one-time products.
        mBillingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), listener);
    }

    void getList() {
        // The query asks for exactly one product, Genel.URUN, as an in-app type.
        List<QueryProductDetailsParams.Product> skuList = new ArrayList<>();
        skuList.add(
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(Genel.URUN)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
        );

        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(skuList)
                        .build();

        ProductDetailsResponseListener listener = new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult productDetailsResult) {
                // 0 is BillingResponseCode.OK.
                if (billingResult.getResponseCode() == 0) {
                    List<ProductDetails> skuDetailsList = productDetailsResult.getProductDetailsList();
                    if (skuDetailsList != null) {
                        for (ProductDetails skuDetails : skuDetailsList) {
                            // Results are filtered to the requested id. Views are updated through
                            // runOnUiThread because this callback may arrive off the main thread.
                            if (Genel.URUN.equals(skuDetails.getProductId())) {
                                BuyNow.this.runOnUiThread(() -> {
                                    detay1.setText(skuDetails.getDescription());
                                    // The title line joins the product title and its formatted
                                    // price with a space, for example "Title 1,99 €".
                                    baslik1.setText(skuDetails.getTitle() + " " + skuDetails.getOneTimePurchaseOfferDetails().getFormattedPrice());
                                    mskuDetails = skuDetails;
                                    enableOrDisableButtons(true);
                                });
                            }
                        }
                    }
                } else {
                    aciklama.setText("Ürün bilgisi alınamadı. Kod: " + billingResult.getResponseCode());
                }
            }
        };

        mBillingClient.queryProductDetailsAsync(queryProductDetailsParams, listener);
    }

    private void handlePurchase(Purchase purchase) {
        // Only a PURCHASED purchase that includes Genel.URUN is handled, so pending purchases and
        // other products change nothing.
        if (purchase.getProducts().contains(Genel.URUN) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            int state1 = purchase.getPurchaseState();
            if (state1 == Purchase.PurchaseState.PURCHASED) {
                // commit writes synchronously, so the flag and token are stored before the message
                // appears. The keys premium, token1 and buy1name are the same ones CheckBuy
                // writes.
                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(Genel.AppContext).edit();
                edit.putBoolean("premium", true);
                edit.putString("token1", purchase.getPurchaseToken());
                edit.putString("buy1name", purchase.getPackageName());
                edit.commit();
                aciklama.setText(Genel.GetString("saleok"));
                buy1.setVisibility(View.GONE);
            }
            // Google Play refunds purchases left unacknowledged, so a new purchase is acknowledged
            // here. The acknowledgement result is ignored.
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener =
                        new AcknowledgePurchaseResponseListener() {
                            @Override
                            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                            }
                        };
                mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
            }
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // USER_CANCELED shows nothing. An OK with a null list falls to the generic message that
        // includes the code.
        int respCode = billingResult.getResponseCode();
        if (respCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else if (respCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // nothing to report when the user cancels
        } else if (respCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // Already owned is reported with a string resource, and the other failures with
            // literal text.
            aciklama.setText(R.string.alreadybuyed);
        } else if (respCode == BillingClient.BillingResponseCode.ITEM_NOT_OWNED) {
            aciklama.setText("Item has not been bought ! ");
        } else {
            aciklama.setText("Unknown error. Response code: " + respCode);
        }
    }

    /**
     * Only the buy button's visibility changes; the labels keep their text.
     */
    void enableOrDisableButtons(final boolean enable) {
        if (enable) {
            buy1.setVisibility(View.VISIBLE);
        } else {
            buy1.setVisibility(View.GONE);
        }
    }

    /**
     * This relies on mskuDetails having been set by getList, which is why the button is hidden
     * until then.
     */
    private void buyProduct(String sku) {
        List<BillingFlowParams.ProductDetailsParams> productDetails = new ArrayList<>();
        productDetails.add(
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(mskuDetails).build()
        );
        final BillingFlowParams billingFlowParams =
                BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetails)
                        .build();
        // The outcome arrives later in onPurchasesUpdated, not as a return value here.
        mBillingClient.launchBillingFlow(activity, billingFlowParams);

    }

    /**
     * The connection is ended and the field cleared only when the client is ready; otherwise the
     * reference is kept.
     */
    public void destroy() {
        if (mBillingClient != null && mBillingClient.isReady()) {
            mBillingClient.endConnection();
            mBillingClient = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroy();
    }

}
