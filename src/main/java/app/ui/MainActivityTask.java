/*
 * Runnable whose behaviour depends on kind: 0 shows the activity's interstitial ad, and any other
 * value starts a purchase of the selected product.
 */
package app.ui;

import com.black.white.theme.activity.MainActivity;

public final class MainActivityTask implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public MainActivityTask(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                this.activity.interstitialAd.show(this.activity);
                return;
            default:
                MainActivity owner = this.activity;
                // An empty selectedProductId starts no purchase, and the task then ends without
                // any other effect.
                if (!owner.selectedProductId.isEmpty()) {
                    owner.purchaseProduct(owner.selectedProductId);
                }
        }
    }
}
