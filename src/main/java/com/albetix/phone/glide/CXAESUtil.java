/*
 * Provides the AES, hex and Base64 helpers the image cache relies on: string keys are right-padded
 * with "0" to at least 16 characters, turned into AES keys, and used to encrypt or decrypt
 * strings, whole files, streams and byte arrays. String results travel as uppercase hex or as
 * Base64. encryptFileName chains URL path extraction, AES, hex and MD5 into a stable cache file
 * name. Two static ConcurrentHashMaps memoise results per input string for the life of the
 * process, so repeated calls skip the cipher work. No other state is shared, and no call order is
 * required.
 */
package com.albetix.phone.glide;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密工具类
 */
public class CXAESUtil {
    //默认字符
    private static final String DEFAULT_VALUE = "0";
    //加密的密钥, 长度不能小于 16
    private static final int keyLenght = 16;
    //密钥补位字符
    private static final String defaultV = "0";

    /**
     * Padding target used by getSecretKey; initAESCipher and the hex methods pad to keyLenght
     * instead, which has the same value.
     */
    public static final int SECRET_KEY_LENGTH = 16;

    /**
     * Used only by decryptBase64. With NoPadding the input must be a whole number of 16-byte
     * blocks, and no padding bytes are stripped from the output.
     */
    private static final String CIPHER_ALGORITHM = "AES/ECB/NoPadding";

    private static final String KEY_ALGORITHM = "AES";

    public static byte[] base64Decode(String str) {
        return Base64.decode(str, Base64.NO_WRAP);
    }

    public static String base64Encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * Memoises encrypt(String, String) results, keyed by the cleartext string and holding the hex
     * ciphertext. Nothing here removes entries, so it grows with each distinct text.
     */
    private static Map<String, String> keyMap = new ConcurrentHashMap<>();

    /**
     * Maps a normalised, lowercased URL path to the file name encryptFileName produced for it;
     * like keyMap it only grows.
     */
    private static Map<String, String> fileNameMap = new ConcurrentHashMap<>();

    private static final Charset CHARSET_UTF8 = StandardCharsets.UTF_8;

    /**
     * Right-pads keyA with defaultStr up to size characters and leaves longer keys unchanged, e.g.
     * "abc" with 16 and "0" becomes "abc" plus thirteen zeros. The count is in characters, so
     * multi-byte UTF-8 characters yield more than 16 key bytes, and AES init rejects any byte
     * length other than 16, 24 or 32.
     */
    private static String toMakeKey(String keyA, int size, String defaultStr) {
        String key = keyA;
        int strLen = keyA.length();
        //加密密钥位数不能小于 keyLenght
        if (strLen < size) {
            StringBuilder builder = new StringBuilder();
            builder.append(keyA);
            for (int i = 0; i < size - strLen; i++) {
                builder.append(defaultStr);
            }
            key = builder.toString();
        }
        return key;
    }

    /**
     * Loop form of the same padding, used by the file, stream and hex methods. It appends
     * defaultStr one copy at a time until the length reaches size, so with "0" it matches
     * toMakeKey, and a 20-character key comes back unchanged.
     */
    private static String toMakekey(String keyA, int size, String defaultStr) {
        String key = keyA;
        int strLen = keyA.length();
        //加密密钥位数不能小于 keyLenght
        if (strLen < size) {
            while (strLen < size) {
                StringBuffer buffer = new StringBuffer();
                buffer.append(key).append(defaultStr);
                key = buffer.toString();
                strLen = key.length();
            }
        }
        return key;
    }


    /**
     * Takes the padded key's UTF-8 bytes, whereas initAESCipher and the hex methods call
     * getBytes() with the platform default charset.
     */
    public static SecretKeySpec getSecretKey(String key) {
        key = toMakeKey(key, SECRET_KEY_LENGTH, DEFAULT_VALUE);
        return new SecretKeySpec(key.getBytes(CHARSET_UTF8), KEY_ALGORITHM);
    }

    /**
     * Base64-decodes text and decrypts it with AES/ECB/NoPadding. Bad Base64, a decoded length
     * that is not a multiple of 16, or a rejected key is printed, and the method returns null. Any
     * filler bytes at the end of the plaintext stay in the returned string.
     */
    public static String decryptBase64(String text, String key) {

        try {
            byte[] base64Bytes = base64Decode(text);

            //creating cipher
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            //initializing the cipher in decrypt mode with the secret key
            cipher.init(Cipher.DECRYPT_MODE, getSecretKey(key));
            //It is a decryption operation
            byte[] decryptedTextBytes = cipher.doFinal(base64Bytes);
            //getting decrypted value
            return new String(decryptedTextBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            handleException(e);
        }
        return null;
    }

    /**
     * Only prints the stack trace; callers report failure through their null return value.
     */
    private static void handleException(Exception e) {
        e.printStackTrace();
    }

    /**
     * 加密文件。
     * <p/>
     */
    public static File encryptFile(File sourceFile, String targetFileName, String key) {
        // Streams sourceFile through an encrypting CipherInputStream into targetFileName in 1 KB
        // chunks. Returns the target file, or null if opening, reading or writing fails, in which
        // case a partly written target may remain on disk.
        OutputStream out = null;
        InputStream in = null;
        File targetFile = null;
        try {
            in = new FileInputStream(sourceFile);
            targetFile = new File(targetFileName);
            out = new FileOutputStream(targetFile);
            //获取加密对象
            Cipher cipher = initAESCipher(key, Cipher.ENCRYPT_MODE);
            CipherInputStream cis = new CipherInputStream(in, cipher);
            int b;
            byte[] d = new byte[1024];
            // CipherInputStream emits the final padded block only once the source reaches end of
            // file, so the loop must run until -1 to get the whole ciphertext.
            while ((b = cis.read(d)) != -1) {
                out.write(d, 0, b);
                out.flush();
            }
            cis.close();
        } catch (FileNotFoundException e) {
            handleException(e);
            targetFile = null;
        } catch (IOException e) {
            handleException(e);
            targetFile = null;
        } finally {
            // Both raw streams are closed here on every path, and close errors are ignored so they
            // cannot change the returned result.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {

                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {

                }
            }
        }
        return targetFile;
    }

    /**
     * 解密文件。
     * <p/>
     */
    public static File decryptFile(File sourceFile, String targetFileName, String key) {
        // Decrypts by pushing the file's bytes through a CipherOutputStream wrapped around the
        // target. Returns the target file, or null on an I/O error.
        InputStream in = null;
        OutputStream out = null;
        File targetFile = null;
        try {
            targetFile = new File(targetFileName);
            Cipher cipher = initAESCipher(key, Cipher.DECRYPT_MODE);
            in = new FileInputStream(sourceFile);
            out = new FileOutputStream(targetFile);
            CipherOutputStream cipherOutputStream = new CipherOutputStream(out, cipher);
            int b;
            byte[] d = new byte[1024];
            while ((b = in.read(d)) >= 0) {
                cipherOutputStream.write(d, 0, b);
            }
            // Closing the cipher stream runs the final cipher step and writes the last block to
            // out. It has to happen before out is closed in finally, or the output loses its tail.
            cipherOutputStream.close();
        } catch (IOException e) {
            handleException(e);
            targetFile = null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
        }
        return targetFile;
    }

    /**
     * 解密文件到Inputstream。
     */
    public static InputStream decryptFileToInputStream(File sourceFile, String key) {
        // Returns a stream that decrypts as it is read; the caller owns it and closing it closes
        // the file. If the file cannot be opened, the result is null.
        InputStream in = null;
        Cipher cipher = initAESCipher(key, Cipher.DECRYPT_MODE);
        try {
            in = new FileInputStream(sourceFile);
            return new CipherInputStream(in, cipher);
        } catch (FileNotFoundException e) {
            return in;
        }
    }

    /**
     * 解密文件到byte数组。
     */
    public static byte[] decryptFileToByteArray(File sourceFile, String key) throws Exception {
        // Holds the whole decrypted file in memory, read in 4 KB chunks. A missing file throws to
        // the caller instead of returning null.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        Cipher cipher = initAESCipher(key, Cipher.DECRYPT_MODE);
        try (InputStream in = new FileInputStream(sourceFile)) {
            CipherInputStream cipherInputStream = new CipherInputStream(in, cipher);
            int b;
            byte[] d = new byte[4096];
            while ((b = cipherInputStream.read(d)) != -1) {
                byteArrayOutputStream.write(d, 0, b);
            }
        }
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * 初始化AES密钥
     *
     * @param key    密钥
     * @param opmode 加密 {@link javax.crypto.Cipher#ENCRYPT_MODE },
     *               解密 {@link javax.crypto.Cipher#DECRYPT_MODE}
     */
    public static Cipher initAESCipher(String key, int opmode) {
        // Pads the key with toMakekey and builds a Cipher for plain "AES", so mode and padding are
        // the provider defaults, the same ones used by encrypt and decrypt below. Returns null
        // when the algorithm or key is rejected, e.g. key bytes not 16, 24 or 32 long.
        Cipher cipher = null;
        try {
            key = toMakekey(key, keyLenght, defaultV);
            //生成密匙对象
            SecretKeySpec aesKey = new SecretKeySpec(key.getBytes(), "AES");
            cipher = Cipher.getInstance("AES");
            cipher.init(opmode, aesKey);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException e) {
        }
        return cipher;
    }

    /**
     * 加密
     */
    public static String encrypt(String key, String cleartext) throws Exception {
        // A cleartext encrypted before is served from keyMap; otherwise the hex result is
        // computed, stored, and read back from the map.
        String result = keyMap.get(cleartext);
        if (result != null) {
            return result;
        }
        byte[] rawKey = toMakekey(key, keyLenght, defaultV).getBytes();
        byte[] result2 = encrypt(rawKey, cleartext.getBytes("utf-8"));
        keyMap.put(cleartext, toHex(result2));
        return keyMap.get(cleartext);
    }

    /**
     * 解密
     */
    public static String decrypt(String key, String encrypted) throws Exception {
        // Reverses encrypt: hex to bytes with toByte, then AES with the same padded key, then
        // UTF-8 text. Bad hex or ciphertext the cipher rejects throws to the caller.
        String makeKey = toMakekey(key, keyLenght, defaultV);
        byte[] rawKey = makeKey.getBytes();
        byte[] enc = toByte(encrypted);
        byte[] result = decrypt(rawKey, enc);
        return new String(result, "utf-8");
    }

    /**
     * A new Cipher is created per call, so these helpers keep no cipher state between calls.
     */
    private static byte[] encrypt(byte[] raw, byte[] clear) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        //加密为ENCRYPT_MODE
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        byte[] encrypted = cipher.doFinal(clear);
        return encrypted;
    }

    private static byte[] decrypt(byte[] raw, byte[] encrypted) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        //解密为DECRYPT_MODE
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        byte[] decrypted = cipher.doFinal(encrypted);
        return decrypted;
    }

    /**
     * 加密（AES/CBC/PKCS5Padding），结果为十六进制字符串
     */
    public static String encrypt2Java(String key, String cleartext) throws Exception {
        // Not cached, unlike encrypt. PKCS5 padding always adds bytes, so 5 bytes of text give 16
        // bytes (32 hex characters) and 16 bytes give 32.
        byte[] rawKey = toMakekey(key, keyLenght, defaultV).getBytes();
        byte[] result = encrypt2Java(rawKey, cleartext.getBytes("utf-8"));
        return toHex(result);
    }

    private static byte[] encrypt2Java(byte[] raw, byte[] clear) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        //IV为全零
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(new byte[cipher.getBlockSize()]));
        byte[] encrypted = cipher.doFinal(clear);
        return encrypted;
    }

    private static final String HEX = "0123456789ABCDEF";

    /**
     * Masking after the shift drops the sign extension of negative bytes: for -1 (0xFF) both
     * nibbles are 15, giving "FF".
     */
    private static void appendHex(StringBuffer sb, byte b) {
        sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
    }

    /**
     * Uses the platform default charset, as fromHex does, so a round trip holds only under the
     * same charset.
     */
    public static String toHex(String txt) {
        return toHex(txt.getBytes());
    }

    public static String fromHex(String hex) {
        return new String(toByte(hex));
    }

    /**
     * Reads two hex digits per byte, and an odd trailing digit is dropped: "ABC" gives one byte,
     * "AB" = 171, stored as -85. Non-hex characters throw NumberFormatException.
     */
    public static byte[] toByte(String hexString) {
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return result;
    }

    public static String toHex(byte[] buf) {
        if (buf == null) {
            return "";
        }
        StringBuffer result = new StringBuffer(2 * buf.length);
        for (int i = 0; i < buf.length; i++) {
            appendHex(result, buf[i]);
        }
        return result.toString();
    }

    /**
     * 用图片url路径的加密结果再取MD5，作为缓存文件名
     */
    public static String encryptFileName(String key, String imgUrl) throws Exception {
        // Normalising first means URLs that differ only in host, query or letter case share one
        // map entry and one file name.
        imgUrl = getImgUrlPath(imgUrl);
        String enOut = fileNameMap.get(imgUrl);
        if (enOut != null) {
            return enOut;
        }
        byte[] rawKey = toMakekey(key, keyLenght, defaultV).getBytes();
        byte[] result2 = encrypt(rawKey, imgUrl.getBytes("utf-8"));
        enOut = toHex(result2);

        // MD5 of the hex text's bytes is 16 bytes, so the name is 32 uppercase hex characters
        // whatever the URL length.
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        byte[] md5Out = md5.digest(enOut.getBytes());
        String md5Hex = toHex(md5Out);
        if (md5Hex.length() > 64) {
            md5Hex = toHex(md5Out).substring(0, 64);//截取0~64
        }
        // Stored only after success; a thrown exception leaves no entry, so the next call tries
        // again.
        fileNameMap.put(imgUrl, md5Hex);
        return md5Hex;
    }

    /**
     * 只对url路径进行加密 不包含域名，并且使用小写
     */
    public static String getImgUrlPath(String url) {
        try {
            URL oUrl = new URL(url);
            String path = oUrl.getPath();
            int searchIndex = path.indexOf('?');
            if (searchIndex != -1) {
                path = path.substring(0, searchIndex);
            }

            if (path.length() > 0) {
                return path.toLowerCase();
            }
            return path.toLowerCase();
        } catch (MalformedURLException e) {
        }
        return url;
    }
}
