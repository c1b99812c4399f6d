/*
 * Encrypts and decrypts strings with AES in ECB mode, and carries the ciphertext as Base64 text
 * through encode and decode. There are two pairs of methods. encryptAes and decryptAes pad and
 * unpad by hand around a cipher with no padding, while encrypt and decrypt leave padding to the
 * PKCS5 transformation. Every method without a key argument reads the shared static key, so
 * changing it affects all later calls.
 */
package com.galsalia.qbh_mall.utils;

import com.sina.weibo.sdk.utils.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {

    public static final String algorithm = "AES";
    /**
     * This cipher adds no padding, so encryptAes must hand it input whose length is a multiple of
     * 16 bytes.
     */
    public static final String transformation = "AES/ECB/NOPadding";
    public static final String transformationpadding = "AES/ECB/PKCS5Padding";
    /**
     * Shared key for every method that takes no key parameter; its bytes become the AES key, so
     * their count must be 16, 24 or 32.
     */
    public static String key = "PLACEHOLDER_KEY_";

    public static void main(String[] args) throws Exception {

    }

    public static String encryptAes(String content) throws Exception {
        byte[] contentBuffer = content.getBytes("utf-8");
        byte[] keyBuffer = key.getBytes("utf-8");
        // The pad length is 1 to 16 and never 0: 5 bytes gives b = 11, while 16 bytes gives b =
        // 16, a full extra block. Each added byte holds the value b.
        int b = 16 - contentBuffer.length % 16;
        for (int i = 0; i < b; i++) {
            // concat allocates a new array on each pass, one pad byte at a time.
            contentBuffer = concat(contentBuffer, new byte[]{(byte) b});
        }
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBuffer, algorithm);
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            byte[] result = cipher.doFinal(contentBuffer);
            return encode(result);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * @param srcContent 需解密内容
     * @param key        秘钥
     * @return 解密后的原内容
     * @throws Exception
     */
    public static String decryptAes(String srcContent, String key)
            throws Exception {
        try {
            byte[] buffer = decode(srcContent);
            // Drops trailing zero bytes from the decoded ciphertext before it is decrypted.
            byte[] contentBuffer = noPadding(buffer, -1);
            byte[] keyBuffer = key.getBytes("utf-8");
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBuffer, algorithm);
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            buffer = cipher.doFinal(contentBuffer);
            // Keeps only the first (byte at index 4, read unsigned) + 5 bytes of plaintext; a byte
            // of 10 keeps 15 bytes. A target at or above the buffer length leaves the buffer
            // whole.
            buffer = noPadding(buffer, byteToInt(buffer[4]) + 2 + 3);

            // The bytes are decoded with the platform default charset, and trim removes leading
            // and trailing whitespace and control characters.
            return new String(buffer).trim();
        } catch (Exception err) {
            err.printStackTrace();
            throw err;
        }
    }

    /**
     * Same as the two-argument form, using the shared key.
     */
    public static String decryptAes(String srcContent) throws Exception {
        return decryptAes(srcContent, key);
    }


    /**
     * 两个byte数组合并成一个byte数组
     *
     * @param src1
     * @param src2
     * @return
     */
    public static byte[] concat(byte[] src1, byte[] src2) {
        if (null != src1 && null != src2) {
            byte[] dst = new byte[src1.length + src2.length];
            System.arraycopy(src1, 0, dst, 0, src1.length);
            System.arraycopy(src2, 0, dst, src1.length, src2.length);
            return dst;
        }
        // Returns null if either array is null, rather than copying the other one.
        return null;
    }

    /**
     * 去除补码后的byte数组
     *
     * @param src
     * @param destLenght
     * @return
     */
    public static byte[] noPadding(byte[] src, int destLenght) {
        byte[] dest = null;
        if (src == null) {
            return null;
        }
        // A positive length truncates the array to at most that many bytes; an array that is
        // shorter or equal is returned as is.
        if (destLenght > 0) {
            if (src.length > destLenght) {
                dest = new byte[destLenght];
                System.arraycopy(src, 0, dest, 0, destLenght);
            } else {
                dest = src;
            }
        } else {
            // Otherwise the array is cut after its last non-zero byte; an empty or all-zero array
            // gives -1, so dest stays null.
            int paddingIndex = 0;
            if ((paddingIndex = paddingIndex(src)) > 0) {
                dest = new byte[paddingIndex];
                System.arraycopy(src, 0, dest, 0, paddingIndex);
            }
        }
        return dest;
    }

    /**
     * Scans backwards and returns the count up to and including the last non-zero byte, so {7, 3,
     * 0, 0} gives 2.
     */
    private static int paddingIndex(byte[] src) {
        for (int i = src.length - 1; i >= 0; i--) {
            if (src[i] == 0x0) {
                continue;
            }
            return i + 1;
        }
        return -1;
    }

    public static String encode(byte[] data) {
        Base64 base64 = new Base64();
        char[] baseR = base64.encode(data);

        return new String(baseR);
    }

    public static byte[] decode(String data) {
        Base64 base64 = new Base64();

        return base64.decode(data.getBytes());
    }


    /**
     * Padding is left to the PKCS5 transformation. On any failure this prints the trace and
     * returns null instead of throwing.
     */
    public static String encrypt(String data) throws Exception {
        byte[] buffer = data.getBytes("utf-8");
        byte[] keyBuffer = key.getBytes("utf-8");
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBuffer, algorithm);
            Cipher cipher = Cipher.getInstance(transformationpadding);
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            byte[] result = cipher.doFinal(buffer);
            return encode(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reverses encrypt, but failures propagate here, and the key bytes use the platform default
     * charset.
     */
    public static String decrypt(String content) throws Exception {
        SecretKeySpec skeyspec = new SecretKeySpec(key.getBytes(), algorithm);
        Cipher cipher = Cipher.getInstance(transformationpadding);
        cipher.init(Cipher.DECRYPT_MODE, skeyspec);
        byte[] result = cipher.doFinal(decode(content));
        return new String(result);
    }

    /**
     * Reads the byte as unsigned (0 to 255), so -1 becomes 255.
     */
    public static int byteToInt(byte b) {
        return b & 0xFF;
    }

}
