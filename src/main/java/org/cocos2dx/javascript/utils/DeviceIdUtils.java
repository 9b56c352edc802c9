/*
 * Builds a hashed device identifier: getDeviceId reads the IMEI through getIMIEStatus, appends the
 * caller's id and a random number, and hashes the result with getMD5, which converts the digest to
 * lowercase hex via bytesToHex. A missing telephony service, a missing READ_PHONE_STATE
 * permission, a null IMEI or an exception in either step all lead to an empty result.
 */
package org.cocos2dx.javascript.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;

import java.security.MessageDigest;

public class DeviceIdUtils {

    // 将指定byte数组转换成16进制字符串
    private static String bytesToHex(byte[] b) {
        StringBuilder hexString = new StringBuilder();
        for (byte aB : b) {
            // Masking with 0xFF turns the signed byte into 0..255, so byte -1 becomes 255 and
            // prints as "ff" rather than as a negative value.
            int v = aB & 0xFF;
            // Values below 16 give only one hex digit, so the leading '0' keeps every byte two
            // characters wide, e.g. 0x0A becomes "0a".
            if (v < 16) {
                hexString.append('0');
            }
            hexString.append(Integer.toHexString(v));
        }
        return hexString.toString().toLowerCase();
    }

    /**
     * Returns "" when the IMEI lookup yields null or an empty string, or throws. Otherwise it returns the
     * MD5 of IMEI + id + a random number, so repeated calls give different results.
     */
    public static String getDeviceId(Context context, String id) {
        StringBuilder deviceId = new StringBuilder();
        try {
            //IMEI（imei）
            String imei = getIMIEStatus(context);
            if (imei != null) deviceId.append(imei);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty string from getIMIEStatus ends up here too, because appending "" leaves the
        // length at zero.
        if (deviceId.length() <= 0) return "";
        // r is in 0..9999.
        int r = (int) (Math.random() * 10000);
        deviceId.append(id).append(r);
        return getMD5(deviceId.toString());
    }

    private static String getIMIEStatus(Context context) {
        TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (mTelephonyManager == null) return "";
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        return mTelephonyManager.getDeviceId();
    }

    private static String getMD5(String info) {
        String md5Id = "";
        try {
            //获得MD5摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            //使用指定的字节更新摘要
            mdInst.update(info.getBytes());
            // MD5 produces 16 bytes, so a successful result is always 32 hex characters.
            md5Id = bytesToHex(mdInst.digest());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return md5Id;
    }

}
