/*
 * Static hex string constants: a hashKey plus three values named as encrypted ids, kept as public
 * fields that nothing here decodes.
 */
package app.promo;

public class KeyConstants {
    public static String hashKey="32b0cea16f1437325a57ac21bd413218";
    public static String encryptedBannerId="8ea4268ff15c71dfe50983b54c5b53f5491073653223d5f513b1c12e77964db7ad5f2c04dcb9d7285b7f7b852d72284e";
    public static String encryptedInterstitialId="8ea4268ff15c71dfe50983b54c5b53f5cc0ad97b2731c4f87b799284a0cb9d754bd2fa23d4a87e058bdb7b96c85f4503";
    public static String encryptedStartAppId="b1292ceb3e23c088b5e72832a824ff10";
}
