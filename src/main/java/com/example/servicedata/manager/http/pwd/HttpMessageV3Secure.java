package com.example.servicedata.manager.http.pwd;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Signs and encrypts the JSON bodies of the v3/v4 API (see ChangeUrlInterceptor).
 * Bodies are encrypted with the server's RSA public key below (the server holds the private key)
 * and signed with a SHA-256 digest that the server recomputes from the decrypted text.
 */
public class HttpMessageV3Secure {
    /**
     * 2048-bit RSA: with PKCS#1 v1.5 padding one block takes at most 245 bytes of plain text.
     */
    private static final int RSA_BITS = 2048;
    private static final int RSA_PLAIN_BLOCK = RSA_BITS / 8 - 11;

    private static final String SERVER_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAmEvztF9UBub4PwvE92dAtnCPUjbgDU8fQCrT8RlW35Tg9x4pyLNOty2Li5OeOljjMM05ZIzTc49Qoc7I4fAyvF5o1K2x4vo5sSzn0Jij3Q4MR/VcVUmml5kA5MELCK/v/E3R9oGvkaHe+eccD7WaOUdjstTXTLhWL2ZxnyVL690lUJP0x5dhb6UoUe6rkRe1GZ9V5UUyYYoOeqvtJ/drYlt3eTcp3Gbgtw7HBfaOgFEIQgpLBUu7Gffii3y+vLt2z8131OMuc+esBqxEzlAY+sGk3xI51WRplEbenzzFc+eQrtUCw25yfqh2fZdUZhnhibJrAR+bTwO70sF4kIWuvwIDAQAB";

    /**
     * SHA-256 of the key-sorted JSON, as lower-case hex.
     */
    public static String sign(String json) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(json.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * RSA/ECB/PKCS1Padding with the public key, block by block; the cipher blocks are joined and
     * Base64 encoded.
     */
    public static String RSAData(String json) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(SERVER_PUBLIC_KEY, Base64.NO_WRAP)));
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] plain = json.getBytes(StandardCharsets.UTF_8);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < plain.length; i += RSA_PLAIN_BLOCK) {
                byte[] block = cipher.doFinal(plain, i, Math.min(RSA_PLAIN_BLOCK, plain.length - i));
                out.write(block, 0, block.length);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
