/*
 * Encrypts and decrypts strings with AES/CBC/PKCS5Padding and tags them with an HMAC-SHA512 hex
 * digest. Encrypt puts the IV before the Base64 ciphertext, computes the tag over that text with
 * the same key, prepends the tag and URL-encodes the whole string. Decrypt reverses these steps
 * and checks the tag before decrypting. Both directions share encodeHmacSHA512, so the tag always
 * covers the same IV-plus-Base64 text.
 */
package com.pelvelix.utils;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.Hex;

/**
 * Android AES 加密，解密
 */
public class AESUtil {
    /**
     * Output is the URL-encoded string of HMAC hex, then the IV, then Base64 ciphertext. With a
     * 16-character IV that is 128 + 16 + Base64 characters, the layout Decrypt expects. A null key
     * or a key not 16 or 32 characters long returns null. Any other failure also returns null.
     */
    public static String Encrypt(String cleartext, String key, String initializationVector) {
        String encrypted = null;
        String hmac;
        String encryptKey = null;
        if (key == null) {
            System.out.print("Key为空null");
            return null;
        }
        // 判断Key是否为16位
        if (key.length() != 16 && key.length() != 32) {
            System.out.print("Key长度不是16位");
            return null;
        }
        byte[] raw = key.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The IV must be 16 bytes for AES/CBC, or init throws and null is returned.
            IvParameterSpec iv = new IvParameterSpec(initializationVector.getBytes());// 使用CBC模式，需要一个向量iv，可增加加密算法的强度
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
            byte[] encryptedByte = cipher.doFinal(cleartext.getBytes("UTF-8"));
            encryptKey = new String(Base64.encodeBase64(encryptedByte));
            // The IV is kept as plain text so Decrypt can read it back as the 16 characters after
            // the tag.
            encrypted = initializationVector + encryptKey;
            hmac = encodeHmacSHA512(encrypted, key);
            // The tag is 128 hex characters (64 HMAC bytes), which is why Decrypt splits at index
            // 128.
            encrypted = hmac + encrypted;
            encrypted = URLEncoder.encode(encrypted, "utf8");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return TextUtils.isEmpty(encrypted) ? null : encrypted;
    }

    //解密
    public static String Decrypt(String encryptKey, String key) throws Exception {
        try {
            String encryptKey2 = URLDecoder.decode(encryptKey);
            String hamc = encryptKey2.substring(0, 128);
            encryptKey2 = encryptKey2.substring(128, encryptKey2.length());
            // Both tags are lowercased before comparing, so an uppercase hex tag also passes.
            // MessageDigest.isEqual compares the whole arrays rather than stopping at the first
            // differing byte.
            byte[] expectedHmac = encodeHmacSHA512(encryptKey2, key).toLowerCase(Locale.ROOT).getBytes("UTF-8");
            byte[] receivedHmac = hamc.toLowerCase(Locale.ROOT).getBytes("UTF-8");
            if (!MessageDigest.isEqual(expectedHmac, receivedHmac)) {
                return null;
            }
            String iv = encryptKey2.substring(0, 16);
            encryptKey2 = encryptKey2.substring(16, encryptKey2.length());

            byte[] raw = key.getBytes("UTF-8");
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec iv2 = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv2);
            byte[] encrypted1 = Base64.decodeBase64(encryptKey2.getBytes());//先用base64解密
            // A wrong key or damaged ciphertext usually fails here with a padding error and yields
            // null.
            try {
                byte[] original = cipher.doFinal(encrypted1);
                // Uses the platform default charset, which on Android is UTF-8, matching the UTF-8
                // bytes Encrypt produced.
                String originalString = new String(original);
                return originalString;
            } catch (Exception e) {
                System.out.println(e.toString());
                return null;
            }
        } catch (Exception ex) {
            System.out.println(ex.toString());
            return null;
        }
    }

    /**
     * Returns the 64-byte HMAC-SHA512 of input as 128 lowercase hex characters, since
     * commons-codec Hex emits lowercase. The key bytes are used directly as the MAC key.
     */
    public static String encodeHmacSHA512(String input, String key) throws Exception {
        byte[] raw = key.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "HmacSHA512");

        Mac mac = Mac.getInstance(skeySpec.getAlgorithm());
        mac.init(skeySpec);
        byte[] rawHmac = mac.doFinal(input.getBytes());

        /**
         * 将byte数组转换为16进制字符串
         */
        Hex hex = new Hex();
        byte[] hexBytes = hex.encode(rawHmac);
        String hexString = new String(hexBytes, "ISO-8859-1");
        return hexString;
    }
}
