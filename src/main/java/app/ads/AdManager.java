/*
 * Gates the app's ads behind a date check: isAppActive decrypts a stored date with decryptHex and
 * compares it with today's date as yyyyMMdd integers, and each show or load method returns early
 * until that date is reached. The constructor reads a JSON settings string from the "appwebview"
 * preferences and, when the gate is open, builds and loads the object kept in interstitialAd.
 * showInterstitial queues an AdRequestTask on the handler, which reuses that object or builds it.
 * loadBanner registers a BannerShowListener whose a(int) callback calls showBanner with the same
 * container.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import b.a.a.n;

import c.e.b.a.a.e_2;
import c.e.b.a.a.f_2;
import c.e.b.a.a.g_2;
import c.e.b.a.a.i;
import c.e.b.a.g.a.Caa;
import c.e.b.a.g.a.Daa;

import app.promo.KeyConstants;

import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.SDKAdPreferences;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class AdManager {

    /**
     * Built in the constructor only when isAppActive is true; otherwise it stays null until
     * AdRequestTask builds it on its first run.
     */
    public i interstitialAd;

    public Context context;

    /**
     * The no-argument constructor binds the handler to the looper of the thread that builds this
     * manager, so queued AdRequestTask runs happen on that thread.
     */
    public Handler handler;

    public AdManager(Context context) {

        this.context = context;

        handler = new Handler();

        Boolean published = false;
        String appStartapp;
        String banner;
        String interstitial;
        int publish;
        SharedPreferences settings = context.getSharedPreferences("appwebview", Context.MODE_PRIVATE);
        // The empty default means nothing was stored, and parsing is skipped.
        String jsonString = settings.getString("json", "");
        if (!jsonString.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                appStartapp = jsonObject.getString("startapp");
                banner = jsonObject.getString("admob_banner");
                interstitial = jsonObject.getString("admob_interstitial");
                publish = jsonObject.getInt("publish");

                // Only the exact value 1 counts as published; any other number leaves the flag
                // false.
                if (publish == 1) {
                    published = true;
                }

            } catch (JSONException e) {
                // A missing key or malformed JSON is logged, leaves the remaining locals unset,
                // and construction continues.
                e.printStackTrace();
            }
        }

        // Before the configured date nothing is built here, so interstitialAd stays null.
        if (this.isAppActive()) {

            interstitialAd = new i(context);

            // The id comes from decryptHex, so a failed decryption passes an empty string.
            interstitialAd.a(decryptHex(KeyConstants.encryptedInterstitialId));
            Caa requestBuilder = new Caa();
            // The same fixed hex string is added here, in loadBanner and in AdRequestTask before
            // each request is sent.
            requestBuilder.a("B3EEABB8EE11C2BE770B684D95219ECB");
            Daa request = new Daa(requestBuilder);
            interstitialAd.a.a(request);
        }

        // Logs the gate result beside the configured date and today's date in the same yyyyMMdd
        // form that isAppActive compares.
        Log.d("VARIABLE", "Status Aplikasi: " + isAppActive() + ";\n" +
                "Tanggal Online: " + decryptHex(KeyConstants.hashKey) + ";\n" +
                "Tanggal Sekarang: " + new SimpleDateFormat("yyyyMMdd").format(new Date()) + ";\n" +
                "Interstitial: " + decryptHex(KeyConstants.encryptedInterstitialId) + ";\n" +
                "Banner: " + decryptHex(KeyConstants.encryptedBannerId) + ";\n" +
                "StartApp: " + decryptHex(KeyConstants.encryptedStartAppId) + ";"
        );

    }

    /**
     * Decrypts a hex-encoded AES/CBC string and strips the trailing zero padding.
     * Returns an empty string on any failure.
     */
    public static String decryptHex(String encrypted) {

        // Key and IV are fixed 16-byte strings, which gives AES-128; the same pair is used for
        // every stored value.
        IvParameterSpec iv = new IvParameterSpec("AES_IV_16_BYTES!".getBytes());
        SecretKeySpec skeySpec = new SecretKeySpec("AES_KEY_16_BYTES".getBytes(), "AES");

        Cipher cipher = null;
        try {
            // NoPadding means the cipher strips nothing itself; the trailing-zero loop below does
            // that job.
            cipher = Cipher.getInstance("AES/CBC/NoPadding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            e.printStackTrace();
        }

        String decrypted = "";

        try {
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);

            byte[] original = null;

            byte[] result = null;
            // Each pair of hex digits becomes one byte, so "0aff" gives {10, -1}; a 5-character
            // input keeps 2 bytes and drops the odd digit. Null or one-character input leaves
            // result null, doFinal then throws, and "" is returned.
            if (encrypted != null && encrypted.length() >= 2) {
                result = new byte[encrypted.length() / 2];
                for (int i = 0; i < result.length; i++) {
                    int index = i * 2;
                    // A non-hex pair throws NumberFormatException, which the catch below turns
                    // into "".
                    int value = Integer.parseInt(encrypted.substring(index, index + 2), 16);
                    result[i] = (byte) value;
                }
            }

            // Without padding the input must be a whole number of 16-byte blocks (32 hex
            // characters each), or doFinal throws and "" is returned.
            original = cipher.doFinal(result);
            int last = original.length - 1;
            // Walks back over trailing zero bytes: {50, 48, 0, 0} ends with last = 1 and keeps two
            // bytes, while an all-zero block ends at -1 and yields "".
            while (last >= 0) {
                if (original[last] != 0)
                    break;
                last--;
            }
            byte[] decrypt = Arrays.copyOf(original, last + 1);
            // Decodes with the platform default charset.
            decrypted = new String(decrypt);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return decrypted;
    }

    public void showBanner(ViewGroup container) {
        if (!this.isAppActive()) {
            return;
        }

        // Clearing first makes the StartApp banner replace whatever the container held, including
        // a view added by loadBanner.
        container.removeAllViews();
        container.addView(new Banner(context));
    }

    public void showInterstitial() {
        if (!this.isAppActive()) {
            return;
        }

        // The StartApp ad is shown at once, and the reload is posted rather than run inline, so it
        // runs later on the handler's thread.
        StartAppAd.showAd(context);

        handler.post(new AdRequestTask(this));
    }

    public void showSplash(Activity activity, Bundle bundle) {
        if (!this.isAppActive()) {
            return;
        }

        // The SDK is initialised with the decrypted app id right before the splash; a failed
        // decryption passes an empty id.
        StartAppSDK.init(activity, decryptHex(KeyConstants.encryptedStartAppId), new SDKAdPreferences(), true);
        StartAppAd.showSplash(activity, bundle);
    }

    public void loadBanner(ViewGroup container) {
        if (!this.isAppActive()) {
            return;
        }

        g_2 adView = new f_2(context);
        adView.a.a(decryptHex(KeyConstants.encryptedBannerId));
        adView.setAdSize(e_2.g);
        // The view is added before its listener and request are set, so it occupies the container
        // while it loads.
        container.addView(adView);
        // When the listener's a(int) fires, showBanner empties the container and adds a StartApp
        // banner, subject to the date gate.
        adView.setAdListener(new BannerShowListener(this, container));
        Caa requestBuilder = new Caa();
        requestBuilder.a("B3EEABB8EE11C2BE770B684D95219ECB");
        Daa request = new Daa(requestBuilder);
        adView.a.a(request);
    }

    /**
     * Unlike the ad methods, this dialog is not gated by isAppActive.
     */
    public void showExitDialog(String message, Activity activity) {
        final n.Builder builder = new n.Builder(context);
        final RelativeLayout dialogView = new RelativeLayout(context);
        dialogView.setPadding(5, 0, 0, 0);
        dialogView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        builder.a.f = message;
        builder.a.z = dialogView;
        builder.a.y = 0;
        builder.a.E = false;

        // The listener paired with "Yes" dismisses the dialog and finishes the given activity.
        ExitClickListener listener = new ExitClickListener(this, activity);
        builder.a.i = "Yes";
        builder.a.k = listener;
        builder.a.l = "No";
        builder.a.n = null;
        final n mDialog = builder.a();
        // Back presses and outside taps cannot close it, so the user must choose a button.
        mDialog.setCancelable(false);
        mDialog.show();
    }

    /**
     * Ads are active once the current date reaches the configured date.
     **/

    public static Boolean isAppActive() {
        Integer serverDate;
        try {
            // A wrong key or corrupt data gives "" from decryptHex, which fails to parse and is
            // handled by the catch below.
            serverDate = Integer.parseInt(decryptHex(KeyConstants.hashKey));
        } catch (NumberFormatException e) {
            // A configured date that can't be read is never reached.
            return false;
        }
        // The yyyyMMdd layout makes later days larger integers, because year digits outweigh month
        // digits and month digits outweigh day digits.
        Integer currDate = Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(new Date()));

        // Equality counts as active, so ads start on the configured day itself.
        if (currDate >= serverDate) {
            return true;
        }

        return false;
    }

}
