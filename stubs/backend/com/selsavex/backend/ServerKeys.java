package com.selsavex.backend;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * Part of the cloud-backend stand-in: the server side of the app's body protection
 * (HttpMessageV3Secure). It holds the private half of the RSA key whose public half the app
 * encrypts with, decrypts the Base64 "encryptData" block by block, and recomputes the SHA-256
 * "sign" of the key-sorted JSON.
 */
public final class ServerKeys {
    private static final String PRIVATE_KEY = "MIIEvgIBADANBgkqhkiG9w0BAQEFAASCBKgwggSkAgEAAoIBAQCYS/O0X1QG5vg/C8T3Z0C2cI9SNuANTx9AKtPxGVbflOD3HinIs063LYuLk546WOMwzTlkjNNzj1Chzsjh8DK8XmjUrbHi+jmxLOfQmKPdDgxH9VxVSaaXmQDkwQsIr+/8TdH2ga+Rod755xwPtZo5R2Oy1NdMuFYvZnGfJUvr3SVQk/THl2FvpShR7quRF7UZn1XlRTJhig56q+0n92tiW3d5NyncZuC3DscF9o6AUQhCCksFS7sZ9+KLfL68u3bPzXfU4y5z56wGrETOUBj6waTfEjnVZGmURt6fPMVz55Cu1QLDbnJ+qHZ9l1RmGeGJsmsBH5tPA7vSwXiQha6/AgMBAAECggEAGaXo4/6N6x+ovQ1hXX0BE/h+2oytTPB/RdIwoVDwJXUwMc3doZQ49HZyIs54fkEL+eMGAF4LGlIPdUCa6hoGoVyQ8QhThfM4FhOG8sVSC19bSB8VLrPZn3w//0ZXcl4W33nHm2kZxT/qilGWkzq1P2I7cxmPLLd6pD7vcarZT15LSY4febgP3rovX65EEfsQq3zP5ZG+NGls0fxe5hOoA5L/KqO7nt/MQ5JDUf2/ggauLK1Tg+kJ+CAemWGWugnTzU3zD/slUzvS71kYw0QSNuKbTCkqWb8DheU9macm9SHJcC++nUYYOQlgPKHVihqQIbeeG/DRnhcIAc0ke9674QKBgQC4WWftJwKA6KVAaCwBzLrE+yDq83+e09SQsa+Tuga7G2+deliAbkXnhOf+MySsxkGhctDBufHE0uNRiuEgDAj6x84dMy5QCQu/XKS26E2xKEYG3RetoWlrkN8i+zdtizl3uw3NzcOV4tvjBgdvEzXGpucExeDSz49htwCmTLyRjwKBgQDTfVgHicTInlUNJMyelNttQ9N8rfV0m7Q101lusEmRj9hfvqVdaDRWefkpuaD5yPJhX6WGwrjC95cLBKOwa2zJwO9Fhq4K33SWj7nZdVtGy0ASeUgTYkTEs4cyWou4KQ0i22VyH6gXDmPqSN6Xagl3W1HuxAaveQ+XiClsQREX0QKBgGU4Mef001sUYifLCt6yGpqtiJV4vUnn5X7NESp7qdZyagZ9drqN0bQdNYRNcIWtFbwf3p+ACU+Yu1e6eYGvGf8YVgOSZotrbBfWNlp3krEC+/Ao1SdwyQFWui3q4bQ0DYnAGwQ1Rn614SX12X8TfSNl4NKuE5Osg32TjbfByofhAoGBAJ3GmPGmugPg+xp/JZf4/Woae6A8Ny3zKxIsxj9pjLjnU0i6daulncYV4Ohb79fpLcmvDVHn2ua4xxoVL/jha5toMBjyTM0Xv2bDeqbcgmfiIb6mdDrhyOPl+yp5mlqdZYtnmdr1+vSYa7nQ+x6CoOVGX219GG+4JQWrMxvrvtDBAoGBAK0xvUtQgKkGK+Yd1eBOUCtUS0hM9FyJAWgVDJ90xAFl7aq3tVijM5zFuc67wwHL+aSptnKE19EV3IiERne9hN6GVC2X22t/a82Gi74NAj3rsqf8HHGEs6vGBPt3C5XbJ+mq910tNBw8lsCYl8aXCHar2BCnbA8XHsA8FoCgMWI3";
    private static final int RSA_BLOCK = 256;

    private ServerKeys() {
    }

    public static String decrypt(String encryptData) {
        try {
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(
                    new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] data = Base64.getDecoder().decode(encryptData);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < data.length; i += RSA_BLOCK) {
                byte[] plain = cipher.doFinal(data, i, Math.min(RSA_BLOCK, data.length - i));
                out.write(plain, 0, plain.length);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static String sign(String sortedJson) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(sortedJson.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
