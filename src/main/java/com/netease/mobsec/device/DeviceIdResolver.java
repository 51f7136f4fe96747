/*
 * Chooses where to read a device identifier by comparing upper-cased Build.MANUFACTURER, BRAND or
 * PRODUCT with decode constants, one vendor test after another. getOaid must run off the main
 * thread. It returns from the first branch whose vendor test and minimum API level both hold, so
 * no later source is consulted once such a branch is entered. Only the settings branch reads
 * Settings.Global before falling back to DeviceIdFetcher.queryIdResult. The isSpecialVendor
 * helpers and checkRomProperty supply compound tests for some branches, and a device that matches
 * nothing gets null.
 */
package com.netease.mobsec.device;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class DeviceIdResolver {
    /**
     * Both flags are read once at class load from SDK_INT and serve as minimum-version gates
     * below.
     */
    public static final boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    public static final boolean isAndroidP = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    public static String getOaid(Context context) {
        // Refuses the main looper because the binder branches can block for up to five seconds in
        // BinderConnection.takeBinder.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalArgumentException(decode(new char[]{}, ""));
        }
        // Only this first check uses manu; the later checks upper-case Build.MANUFACTURER again.
        String manu = Build.MANUFACTURER.toUpperCase();
        if (decode(new char[]{}, "").equals(manu) && isAndroidQ) {
            try {
                // A missing package throws NameNotFoundException, which is caught below, so the
                // branch returns null without binding.
                context.getPackageManager().getPackageInfo(decode(new char[]{}, ""), 0);
                Intent intent = new Intent();
                intent.setAction(decode(new char[]{}, ""));
                intent.setComponent(new ComponentName(decode(new char[]{}, ""),
                        decode(new char[]{}, "")));
                BinderConnection connection = new BinderConnection();
                // If bindService refuses, control falls through to the return null after the try,
                // and no unbind is attempted.
                if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                    try {
                        // Any failure while waiting for the binder or calling getSupplierId gives
                        // null; the finally block unbinds in every outcome and swallows its own
                        // errors.
                        return SupplierService.Stub.asInterface(connection.takeBinder()).getSupplierId();
                    } catch (Exception e) {
                        return null;
                    } finally {
                        try {
                            context.unbindService(connection);
                        } catch (Exception e) {
                        }

                    }
                }
            }catch (Exception e){
                return null;
            }
            // Once this branch is entered it always returns, even null, so the later vendor checks
            // are skipped.
            return null;
        }
        // Unlike the other vendor branches, this one has no version gate and always returns.
        if (decode(new char[]{}, "").equals(Build.MANUFACTURER.toUpperCase())
                || decode(new char[]{}, "").equals(Build.MANUFACTURER.toUpperCase())
                || decode(new char[]{}, "").equals(Build.BRAND.toUpperCase())) {
            DeviceIdFetcher.IdResult result = null;
            // Settings.Global values are tried first on API 24 and above; older releases go
            // straight to the binder query.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    String value = Settings.Global.getString(context.getContentResolver(), DeviceIdFetcher.idSettingKey);
                    String limitTracking = Settings.Global.getString(context.getContentResolver(), DeviceIdFetcher.trackingSettingKey);
                    // Both settings must be non-empty, or result stays null and queryIdResult is
                    // used instead. When both are set, an InitTask is queued on reportExecutor,
                    // which drops it if 2048 tasks are already waiting.
                    if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(limitTracking)) {
                        DeviceIdFetcher.reportExecutor.execute(new InitTask(context));
                        // Boolean.parseBoolean gives true only for "true" in any case, and
                        // IdResult does not keep the flag.
                        result = new DeviceIdFetcher.IdResult(value, Boolean.parseBoolean(limitTracking));
                    }
                } catch (Throwable ignored) {
                }
            }
            if (result == null) {
                result = DeviceIdFetcher.queryIdResult(context);
            }
            return result == null ? null : result.value;
        }
        if (decode(new char[]{}, "").equals(Build.MANUFACTURER.toUpperCase())
                || decode(new char[]{}, "").equals(Build.MANUFACTURER.toUpperCase())
                || decode(new char[]{}, "").equals(Build.BRAND.toUpperCase())
        )
        {
            // Each vendor branch from here returns only when its version gate holds; otherwise
            // matching falls through to the later checks.
            if (isAndroidQ){
                return DeviceIdentifier.getInterfaceIdentifier(context);
            }
        }
        if (decode(new char[]{}, "")
                .equals(Build.MANUFACTURER.toUpperCase())) {
            if (isAndroidQ){
                return DeviceIdentifier.getProviderIdentifier(context);
            }
        }
        if (decode(new char[]{}, "")
                .equals(Build.MANUFACTURER.toUpperCase())) {
            if (isAndroidQ){
                return DeviceIdentifier.getBundleIdentifier(context);
            }

        }
        if (isSpecialVendorA()) {
            if (isAndroidQ){
                return FallbackIdProvider.fetchRemoteToken(context);
            }
        }
        if (decode(new char[]{}, "").equals(Build.MANUFACTURER.toUpperCase())) {
            if (isAndroidQ){
                return DeviceIdentifier.getSerialFromService(context);
            }
        }
        if (decode(new char[]{}, "").equals(Build.MANUFACTURER.toUpperCase())) {
            // This branch and the isSpecialVendorC one gate on Android P, one level below the
            // others.
            if (isAndroidP) {
                return DeviceIdentifier.readSystemIdentifier(context);
            }
        }
        if (isSpecialVendorC()) {
            if (isAndroidP){
                return DeviceIdentifier.getReflectiveIdentifier(context);
            }

        }
        if (decode(new char[]{}, "").equals(Build.MANUFACTURER.toUpperCase())) {
            if (isAndroidQ){
                String serialId = DeviceIdentifier.getConstructorIdentifier(context);
                // The constructor-based value is accepted only if it is non-null and at least 32
                // characters long; otherwise getIdentifierFromService1 is used.
                if (serialId != null && serialId.length() >= 32) {
                    return serialId;
                } else {
                    return DeviceIdentifier.getIdentifierFromService1(context);
                }
            }
        }
        // checkRomProperty lets this branch match on a system property even when the manufacturer
        // differs.
        if ((decode(new char[]{}, "").equals(Build.MANUFACTURER.toUpperCase()) || checkRomProperty())) {
            if (isAndroidQ){
                return DeviceIdentifier.getServiceIdentifier(context);
            }
        }
        if (isSpecialVendorB()) {
            if (isAndroidQ) {
                return DeviceIdentifier.getSecureAndroidId(context);
            }
        }
        if (decode(new char[]{}, "").equals(Build.MANUFACTURER.toUpperCase())
                || decode(new char[]{}, "").equals(Build.BRAND.toUpperCase())) {
            if (isAndroidQ) {
                return DeviceIdentifier.getSettingsIdentifier(context);
            }
        }
        if (decode(new char[]{}, "").equals(Build.MANUFACTURER.toUpperCase())) {
            if (isAndroidQ) {
                return DeviceIdentifier.getIdentifierViaBinder(context);
            }
        }
        if (decode(new char[]{}, "").equals(Build.MANUFACTURER.toUpperCase())) {
            if (isAndroidQ){
                return DeviceIdentifier.getKeyguardIdentifier(context);
            }
        }
        // Reached when no vendor test matched, or when a matching branch's version gate failed.
        return null;
    }
    /**
     * Reads a system property by reflection and compares it, ignoring case, with a constant; an
     * empty property name skips the lookup and yields false.
     */
    public static boolean checkRomProperty() {
        String rom = decode(new char[]{}, "");
        String systemRom = null;
        if (!TextUtils.isEmpty(rom)) {
            try {
                Class<?> romClazz = Class.forName(decode(new char[]{}, ""));
                Method method = romClazz.getMethod(decode(new char[]{}, ""), new Class[]{String.class, String.class});
                // Method.invoke ignores the receiver for a static method; any reflective exception
                // leaves systemRom null, so the method returns false.
                systemRom = (String) method.invoke(romClazz, new Object[]{rom, decode(new char[]{}, "")});
            } catch (Exception e) {
            }
        }
        return !TextUtils.isEmpty(systemRom) && decode(new char[]{}, "").equalsIgnoreCase(systemRom);
    }

    // Decodes an obfuscated string in place with the given key.
    public static String decode(char[] chars, String key) {
        int keyLength = key.length();
        // Uses the same in-place transform as DeviceIdFetcher.decodeString, but the byte steps add
        // 254 and subtract 2 instead of adding 148 and subtracting 108.
        for (int i = 0; i < chars.length; i++) {
            char ch = chars[i];
            if (ch > '\u00ff') {
                chars[i] = (char) ((ch ^ 0xff & key.charAt(i % keyLength)) & 0xffff);
            } else {
                int step1 = ((((ch << 7 | ch >> 1) & 0xff) + i & 0xff ^ i) & 0xff) + 254 & 0xff;
                int step2 = ((step1 << 7 & 0xff ^ step1 >> 1 & 0xff) & 0xff) - 2 & 0xff;
                chars[i] = (char) (((step2 << 5 & 0xff | step2 >> 3 & 0xff) & 0xff ^ key.charAt(i % keyLength)) & 0xff & 0xff);
            }
        }
        return new String(chars);
    }

    /**
     * True when the manufacturer equals any of three constants, or when the product name starts
     * with a fourth.
     */
    public static boolean isSpecialVendorA() {
        String manufacturer = Build.MANUFACTURER.toUpperCase();
        String product = Build.PRODUCT.toUpperCase();
        return decode(new char[]{}, "").equals(manufacturer)
                || decode(new char[]{}, "").equals(manufacturer)
                || decode(new char[]{}, "").equals(manufacturer)
                || product.startsWith(decode(new char[]{}, ""));
    }

    /**
     * True when the brand matches one constant or the manufacturer matches another.
     */
    public static boolean isSpecialVendorB() {
        String manufacturer = Build.MANUFACTURER.toUpperCase();
        String brand = Build.BRAND.toUpperCase();
        return decode(new char[]{}, "").equals(brand)
                || decode(new char[]{}, "").equals(manufacturer);
    }

    /**
     * True when the manufacturer matches any of three constants, or when the brand matches a
     * fourth.
     */
    public static boolean isSpecialVendorC() {
        String manufacturer = Build.MANUFACTURER.toUpperCase();
        String brand = Build.BRAND.toUpperCase();
        return decode(new char[]{}, "").equals(manufacturer)
                || decode(new char[]{}, "").equals(manufacturer)
                || decode(new char[]{}, "").equals(manufacturer)
                || decode(new char[]{}, "").equals(brand);
    }
}
