package com.meldevio.jyfs.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Signature check for in-app purchase data: SHA256withRSA over the UTF-8 content, with a base64
 * signature and a base64 X.509 RSA public key.
 */
public class CipherUtils {
    private static final String SIGN_ALGORITHMS = "SHA256withRSA";

    /**
     * The app's IAP public key. None ships, so it is left empty and every purchase is refused.
     */
    private static final String PUBLIC_KEY = "";

    public static String getPublicKey() {
        return PUBLIC_KEY;
    }

    /**
     * Returns true only when the signature verifies; an empty or invalid key, a missing signature
     * or any other failure gives false.
     */
    public static boolean doCheck(String content, String sign, String publicKey) {
        if (publicKey == null || publicKey.isEmpty() || content == null || sign == null) {
            return false;
        }
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            // The key is the base64 DER of an X.509 SubjectPublicKeyInfo. Android's base64
            // decoding skips line breaks in it.
            byte[] encodedKey = Base64.decode(publicKey, Base64.DEFAULT);
            PublicKey pubKey = keyFactory.generatePublic(new X509EncodedKeySpec(encodedKey));
            Signature signature = Signature.getInstance(SIGN_ALGORITHMS);
            signature.initVerify(pubKey);
            // These must be the UTF-8 bytes of content exactly as received. Re-serializing the
            // data first would change them and fail the check.
            signature.update(content.getBytes(StandardCharsets.UTF_8));
            return signature.verify(Base64.decode(sign, Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
