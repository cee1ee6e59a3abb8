/*
 * Runnable that AdManager.showInterstitial posts to prepare the next request on the manager's
 * shared interstitialAd object. It first builds that object when the manager was created before
 * the date gate opened, then sends a fresh request on every run.
 */
package app.ads;

import c.e.b.a.a.i;
import c.e.b.a.g.a.Caa;
import c.e.b.a.g.a.Daa;

import app.promo.KeyConstants;

public class AdRequestTask implements Runnable {

    public final AdManager manager;

    public AdRequestTask(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // Null when the manager was constructed before the configured date; it is built here with
        // the same decrypted id the constructor would use.
        if (manager.interstitialAd == null) {
            manager.interstitialAd = new i(manager.context);
            manager.interstitialAd.a(AdManager.decryptHex(KeyConstants.encryptedInterstitialId));
        }
        if (manager.interstitialAd.a.b()) {
            manager.interstitialAd.a.c();
        }
        Caa requestBuilder = new Caa();
        requestBuilder.a("B3EEABB8EE11C2BE770B684D95219ECB");
        Daa request = new Daa(requestBuilder);
        manager.interstitialAd.a.a(request);
    }

}
