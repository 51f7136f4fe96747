/*
 * Collects device and app identifiers from several independent sources: services in other
 * installed packages reached over Binder, content providers, system settings, system services and
 * classes reached by reflection, and a system property. Nearly every getter swallows its failures
 * and returns null, so callers can try sources one after another; fetchIdentifierBlocking is the
 * exception and throws instead. The Binder getters share one sequence: confirm the target package
 * exists, bind, wait for the binder, wrap it in a local or proxy interface, make one call, then
 * unbind. Each group of literals comes from its own decoder, which transforms a char array in
 * place using a key string. Small helpers cover stream reading, package presence, process kind and
 * URL checks.
 */
package com.netease.mobsec.device;

import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.URI;

public class DeviceIdentifier {
    /**
     * Copies the whole stream into memory in 1024-byte reads until read returns -1. Returns null
     * if any read throws IOException; other throwables propagate to the caller.
     */
    public static byte[] readFully(InputStream inputStream) {
        ByteArrayOutputStream outputStream;
        try {
            outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            while (true) {
                // A read of 0 bytes just loops again; only -1 ends the loop, so a stream that
                // never reaches its end keeps this method running.
                int read = inputStream.read(buffer, 0, 1024);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
        } catch (IOException e) {
            closeQuietly();
            return null;
        } catch (Throwable th) {
            closeQuietly();
            throw th;
        }
        closeQuietly();
        return outputStream.toByteArray();
    }

    /**
     * Reads one property through a reflected static two-String method, taking the second argument
     * as the default. Only when the value equals an expected decoded value does it query a content
     * URI and return the first row's column. Returns null on a mismatch, a missing row, an empty
     * value or any exception.
     */
    public static String readSystemIdentifier(Context context) {
        String propertyKey = decodeSystemString(new char[]{}, "");
        String propertyValue = decodeSystemString(new char[]{}, "");
        try {
            Class<?> cls = Class.forName(decodeSystemString(new char[]{}, ""));
            // The method is invoked with the Class object as the receiver, which is accepted
            // because a static method ignores its receiver. If the lookup fails, propagationValue
            // keeps its decoded default, and the comparison below decides from that.
            propertyValue = (String) cls.getMethod(decodeSystemString(new char[]{}, ""), String.class, String.class).invoke(cls, propertyKey, propertyValue);
        } catch (Exception e) {
        }
        if (!decodeSystemString(new char[]{}, "").equals(propertyValue)) {
            return null;
        }
        try {
            Uri parse = Uri.parse(decodeSystemString(new char[]{}, ""));
            Cursor query = context.getContentResolver().query(parse, null, null, null, null);
            if (query == null) {
                return null;
            }
            if (!query.moveToFirst()) {
                return null;
            }
            // getColumnIndex returns -1 for an unknown column, so getString throws, and the catch
            // below turns this into a null result.
            String string = query.getString(query.getColumnIndex(decodeSystemString(new char[]{}, "")));
            query.close();
            if (string != null && string.length() > 0) {
                return string;
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Needs two steps before binding: the package lookup throws NameNotFoundException when the
     * package is absent, which the outer catch turns into null, and the service is explicitly
     * started first. The bind intent carries a class name, an action and the caller's package name
     * as an extra.
     */
    public static String getIdentifierFromService1(Context context) {
        BinderConnection binderConnection;
        String identifier;
        try {
            context.getPackageManager().getPackageInfo(decodeIdentifierServiceString(new char[]{}, ""), 0);
            if (!startIdentifierService(context)) {
                return null;
            }
            Intent intent = new Intent();
            intent.setClassName(decodeIdentifierServiceString(new char[]{}, ""), decodeIdentifierServiceString(new char[]{}, ""));
            intent.setAction(decodeIdentifierServiceString(new char[]{}, ""));
            intent.putExtra(decodeIdentifierServiceString(new char[]{}, ""), context.getPackageName());
            binderConnection = new BinderConnection();
            // Flag 1 is Context.BIND_AUTO_CREATE, so binding also creates the service if it is not
            // running. A false return means nothing was bound, so unbindService is not called on
            // this path.
            if (!context.bindService(intent, binderConnection, 1)) {
                return null;
            }
            try {
                IBinder takeBinder = binderConnection.takeBinder();
                int i = IdentifierService.Stub.defaultFlags;
                IdentifierService identifierService;
                if (takeBinder == null) {
                    identifierService = null;
                } else {
                    // A non-null local interface means the service lives in this process and can
                    // be called directly. Otherwise a Proxy marshals the call across processes.
                    IInterface localInterface = takeBinder.queryLocalInterface("");
                    identifierService = localInterface != null && localInterface instanceof IdentifierService ? (IdentifierService) localInterface : new IdentifierService.Stub.Proxy(takeBinder);
                }
                // If takeBinder returned null, the service reference is null and this call throws
                // NullPointerException. The catch just below then unbinds and returns null.
                identifier = identifierService.getIdentifier();
            } catch (Exception e) {
                context.unbindService(binderConnection);
                return null;
            } catch (Throwable th) {
                try {
                    context.unbindService(binderConnection);
                } catch (Exception e) {
                }
                throw th;
            }
        } catch (Exception e) {
            return null;
        }
        // Unbinding happens only after a successful call; each failing path above has already
        // unbound on its own.
        try {
            context.unbindService(binderConnection);
        } catch (Exception e) {
        }
        return identifier;
    }

    /**
     * Follows the same bind, wrap, call and unbind sequence as getIdentifierFromService1, but with
     * no explicit start step, and the target is named by a ComponentName. The remote call takes
     * the caller's package name as its argument.
     */
    public static String getIdentifierViaBinder(Context context) {
        BinderConnection binderConnection;
        String identifier;
        try {
            context.getPackageManager().getPackageInfo(decodeBinderString(new char[]{}, ""), 0);
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(decodeBinderString(new char[]{}, ""), decodeBinderString(new char[]{}, "")));
            binderConnection = new BinderConnection();
            if (!context.bindService(intent, binderConnection, 1)) {
                return null;
            }
            try {
                IBinder takeBinder = binderConnection.takeBinder();
                int i = DeviceIdService.Stub.defaultFlags;
                DeviceIdService deviceIdService;
                if (takeBinder == null) {
                    deviceIdService = null;
                } else {
                    IInterface localInterface = takeBinder.queryLocalInterface("");
                    deviceIdService = localInterface != null && localInterface instanceof DeviceIdService ? (DeviceIdService) localInterface : new DeviceIdService.Stub.Proxy(takeBinder);
                }
                identifier = deviceIdService.getIdentifier(context.getPackageName());
            } catch (Exception e) {
                context.unbindService(binderConnection);
                return null;
            } catch (Throwable th) {
                try {
                    context.unbindService(binderConnection);
                } catch (Exception e) {
                }
                throw th;
            }
        } catch (Exception e) {
            return null;
        }
        try {
            context.unbindService(binderConnection);
        } catch (Exception e) {
        }
        return identifier;
    }

    /**
     * Binds by action together with setPackage, which makes the intent explicit. Unlike the other
     * Binder getters, a failing remote call is swallowed inside: str stays null and the normal
     * unbind below still runs.
     */
    public static String getServiceIdentifier(Context context) {
        String str = null;
        try {
            context.getPackageManager().getPackageInfo(decodeServiceString(new char[]{}, ""), 0);
            Intent intent = new Intent(decodeServiceString(new char[]{}, ""));
            intent.setPackage(decodeServiceString(new char[]{}, ""));
            BinderConnection binderConnection = new BinderConnection();
            if (context.bindService(intent, binderConnection, 1)) {
                try {
                    IBinder takeBinder = binderConnection.takeBinder();
                    int i = IdentifierAidl.Stub.defaultFlags;
                    IdentifierAidl identifierAidl;
                    if (takeBinder == null) {
                        identifierAidl = null;
                    } else {
                        IInterface localInterface = takeBinder.queryLocalInterface("");
                        identifierAidl = localInterface != null && localInterface instanceof IdentifierAidl ? (IdentifierAidl) localInterface : new IdentifierAidl.Stub.Proxy(takeBinder);
                    }
                    str = identifierAidl.getIdentifier();
                } catch (Exception e) {
                } catch (Throwable th) {
                    try {
                        context.unbindService(binderConnection);
                    } catch (Exception e) {
                    }
                    throw th;
                }
                // Reached after a successful call or a swallowed exception. If unbindService
                // itself throws, the outer catch keeps str, which may already hold the identifier.
                context.unbindService(binderConnection);
            }
        } catch (Exception e2) {
        }
        return str;
    }

    /**
     * Same sequence as getIdentifierViaBinder. The remote side is wrapped by
     * IDeviceIdService.Stub.Proxy2 and answers getDeviceId.
     */
    public static String getInterfaceIdentifier(Context context) {
        BinderConnection binderConnection;
        String deviceId;
        try {
            context.getPackageManager().getPackageInfo(decodeInterfaceString(new char[]{}, ""), 0);
            Intent intent = new Intent();
            intent.setClassName(decodeInterfaceString(new char[]{}, ""), decodeInterfaceString(new char[]{}, ""));
            binderConnection = new BinderConnection();
            if (!context.bindService(intent, binderConnection, 1)) {
                return null;
            }
            try {
                IBinder takeBinder = binderConnection.takeBinder();
                int i = IDeviceIdService.Stub.defaultFlags;
                IDeviceIdService iDeviceIdService;
                if (takeBinder == null) {
                    iDeviceIdService = null;
                } else {
                    IInterface localInterface = takeBinder.queryLocalInterface("");
                    iDeviceIdService = localInterface != null && localInterface instanceof IDeviceIdService ? (IDeviceIdService) localInterface : new IDeviceIdService.Stub.Proxy2(takeBinder);
                }
                deviceId = iDeviceIdService.getDeviceId();
            } catch (Exception e) {
                context.unbindService(binderConnection);
                return null;
            } catch (Throwable th) {
                try {
                    context.unbindService(binderConnection);
                } catch (Exception e) {
                }
                throw th;
            }
        } catch (Exception e) {
            return null;
        }
        try {
            context.unbindService(binderConnection);
        } catch (Exception e) {
        }
        return deviceId;
    }

    /**
     * Same sequence as getInterfaceIdentifier, with ServiceStub as the remote interface. It
     * returns whatever getSerial answers, including null.
     */
    public static String getSerialFromService(Context context) {
        BinderConnection binderConnection;
        String serial;
        try {
            context.getPackageManager().getPackageInfo(decodeSerialString(new char[]{}, ""), 0);
            Intent intent = new Intent();
            intent.setClassName(decodeSerialString(new char[]{}, ""), decodeSerialString(new char[]{}, ""));
            binderConnection = new BinderConnection();
            if (!context.bindService(intent, binderConnection, 1)) {
                return null;
            }
            try {
                IBinder takeBinder = binderConnection.takeBinder();
                int i = ServiceStub.Stub.defaultFlags;
                ServiceStub serviceStub;
                if (takeBinder == null) {
                    serviceStub = null;
                } else {
                    IInterface localInterface = takeBinder.queryLocalInterface("");
                    serviceStub = localInterface != null && localInterface instanceof ServiceStub ? (ServiceStub) localInterface : new ServiceStub.Stub.Proxy(takeBinder);
                }
                serial = serviceStub.getSerial();
            } catch (Exception e) {
                context.unbindService(binderConnection);
                return null;
            } catch (Throwable th) {
                try {
                    context.unbindService(binderConnection);
                } catch (Exception e) {
                }
                throw th;
            }
        } catch (Exception e) {
            return null;
        }
        try {
            context.unbindService(binderConnection);
        } catch (Exception e) {
        }
        return serial;
    }

    /**
     * Finds the current process's name, first from the trimmed first line of a file. If that
     * fails, it uses a reflected static no-argument method. It then checks whether that name
     * equals this app's package name, which is true for the main process.
     */
    public static boolean isCurrentPackageMatch(Context context) {
        String str = null;
        try {
            BufferedReader bufferedReader = new BufferedReader(new FileReader(new File(decodePackageMatchString(new char[]{}, ""))));
            // An empty file makes readLine return null, so trim throws. The catch leaves str null,
            // which sends control to the reflective fallback.
            str = bufferedReader.readLine().trim();
            bufferedReader.close();
        } catch (Exception e) {
        }
        if (str == null) {
            try {
                Method declaredMethod = Class.forName(decodePackageMatchString(new char[]{}, "")).getDeclaredMethod(decodePackageMatchString(new char[]{}, ""), new Class[0]);
                declaredMethod.setAccessible(true);
                str = (String) declaredMethod.invoke(null, new Object[0]);
            } catch (Exception e2) {
            }
        }
        if (str == null) {
            return false;
        }
        return context.getPackageName().equals(str);
    }

    // Isolated and app-zygote isolated processes use app ids in these ranges.
    public static boolean isIsolatedProcess() {
        // The uid modulo 100000 is the per-user app id. For example, uid 1099005 gives 99005,
        // which falls in 99000..99999, so this returns true. Uid 10123 gives 10123, which is
        // outside both ranges, so it returns false.
        int myUid = android.os.Process.myUid() % 100000;
        return (myUid >= 99000 && myUid <= 99999) || (myUid >= 90000 && myUid <= 98999);
    }

    /**
     * Returns false for a null context, a null or empty name, a null PackageManager, or any lookup
     * exception. Flag 128 is PackageManager.GET_META_DATA; only whether an info object comes back
     * matters.
     */
    public static boolean isPackageInstalled(Context context, String str) {
        PackageInfo packageInfo = null;
        if (!TextUtils.isEmpty(str) && context != null) {
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    packageInfo = packageManager.getPackageInfo(str, 128);
                }
            } catch (Exception e) {
            }
        }
        return packageInfo != null;
    }

    /**
     * Reports failures by throwing rather than returning null. It refuses the main looper's
     * thread, because waiting for the binder blocks. A missing package surfaces as
     * NameNotFoundException from getPackageInfo.
     */
    public static IdValue fetchIdentifierBlocking(Context context, long timeoutMillis) throws Exception {
        Looper mainLooper = Looper.getMainLooper();
        Looper myLooper = Looper.myLooper();
        if (mainLooper == myLooper) {
            throw new IllegalStateException(decodeBlockingString(new char[]{}, ""));
        } else if ((context.getPackageManager().getPackageInfo(decodeBlockingString(new char[]{}, ""), 0).applicationInfo.flags & 1) == 0) {
            // The service package must be a system app.
            throw new IllegalStateException(decodeBlockingString(new char[]{}, ""));
        } else {
            // The waiter is both the ServiceConnection passed to bindService and the object that
            // blocks until the binder arrives, bounded by timeoutMillis.
            BinderWaiter binderWaiter = new BinderWaiter(timeoutMillis);
            Intent intent = new Intent(decodeBlockingString(new char[]{}, ""));
            intent.setPackage(decodeBlockingString(new char[]{}, ""));
            if (!context.bindService(intent, binderWaiter, 1)) {
                throw new IOException(decodeBlockingString(new char[]{}, ""));
            }
            try {
                IdServiceProxy idServiceProxy = new IdServiceProxy(binderWaiter.awaitBinder());
                // Two remote calls are made on one proxy: the id and the result of
                // setTrackingEnabled(true). Both go into the returned IdValue.
                return new IdValue(idServiceProxy.getId(), idServiceProxy.setTrackingEnabled(true));
            } catch (Exception e) {
                throw e;
            } finally {
                // The finally block unbinds whether the calls succeed or throw. An exception from
                // unbindService here would replace any exception in flight.
                context.unbindService(binderWaiter);
            }
        }
    }

    /**
     * Checks up to three packages in order and returns the value paired with the first one
     * installed. If none is installed, it returns a fourth fallback value.
     */
    public static String getFirstAvailableId(Context context) {
        return isPackageInstalled(context, DeviceIdFetcher.decodeString(new char[]{}, ""))
                ? DeviceIdFetcher.decodeString(new char[]{}, "")
                : isPackageInstalled(context, DeviceIdFetcher.decodeString(new char[]{}, ""))
                ? DeviceIdFetcher.decodeString(new char[]{}, "")
                : isPackageInstalled(context, DeviceIdFetcher.decodeString(new char[]{}, ""))
                ? DeviceIdFetcher.decodeString(new char[]{}, "")
                : DeviceIdFetcher.decodeString(new char[]{}, "");
    }

    // Decodes the obfuscated strings used by isHttpUrl.
    public static String decodeUrlString(char[] c, String str) {
        // Used by isHttpUrl. The key str is indexed with i modulo its length, so a key shorter
        // than c repeats cyclically. The array c is overwritten in place before being copied into
        // the result.
        int length = str.length();
        for (int i = 0; i < c.length; i++) {
            char ch = c[i];
            // A char above 0xff is only XORed with the low byte of its key char, because & binds
            // tighter than ^. Its high byte passes through unchanged.
            if (ch > '\u00ff') {
                c[i] = (char) ((ch ^ 0xff & str.charAt(i % length)) & 0xffff);
            } else {
                // (ch << 7 | ch >> 1) & 0xff rotates the byte right by one bit; for example, 0x03
                // becomes 0x81. Next, i is added mod 256 and the result is XORed with i, and then
                // 250 is added mod 256.
                int rotated = ((((ch << 7 | ch >> 1) & 0xff) + i & 0xff ^ i) & 0xff) + 250 & 0xff;
                // The << 7 and >> 1 parts never share bits, so the XOR acts as OR and this is
                // another one-bit right rotation. Subtracting 6 mod 256 equals adding 250, the
                // same offset as the line above.
                int mixed = ((rotated << 7 & 0xff ^ rotated >> 1 & 0xff) & 0xff) - 6 & 0xff;
                // The 5-left and 3-right shifts combine into a three-bit right rotation. The
                // result is then XORed with the key char and masked to one byte.
                c[i] = (char) (((mixed << 5 & 0xff | mixed >> 3 & 0xff) & 0xff ^ str.charAt(i % length)) & 0xff & 0xff);
            }
        }
        return new String(c);
    }

    /**
     * Null entries are skipped and IOException from close is ignored, so every non-null entry gets
     * its close attempt.
     */
    public static void closeQuietly(Closeable... closeableArr) {
        for (Closeable closeable : closeableArr) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public static boolean isEmptyText(CharSequence charSequence) {
        return charSequence == null || charSequence.length() == 0;
    }

    /**
     * Returns true only for a parseable URI that has a host and whose scheme matches either
     * decoded value, ignoring case. Parse errors and other exceptions give false.
     */
    public static boolean isHttpUrl(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        try {
            URI uri = new URI(str);
            if (uri.getHost() == null) {
                return false;
            }
            // A URI such as "//host/path" has a host but no scheme. getScheme then returns null,
            // this line throws NullPointerException, and the catch returns false.
            if (uri.getScheme().equalsIgnoreCase(decodeUrlString(new char[]{}, "")) || uri.getScheme().equalsIgnoreCase(decodeUrlString(new char[]{}, ""))) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Accepts only a value exactly 32 characters long: first from a global setting, then from a
     * no-argument method reflected on a system service. A wrong length from the setting falls
     * through to the service.
     */
    public static String getSettingsIdentifier(Context context) {
        try {
            String string = Settings.Global.getString(context.getContentResolver(), decodeSettingsString(new char[]{}, ""));
            if (!TextUtils.isEmpty(string) && string.length() == 32) {
                return string;
            }
            Object systemService = context.getSystemService(decodeSettingsString(new char[]{}, ""));
            if (systemService == null) {
                return null;
            }
            // getDeclaredMethod searches only the service's runtime class, not its superclasses.
            // Without setAccessible, a non-public method makes invoke throw, and the catch turns
            // that into null.
            String str2 = (String) systemService.getClass().getDeclaredMethod(decodeSettingsString(new char[]{}, "")).invoke(systemService);
            if (str2 != null && str2.length() == 32) {
                return str2;
            }
        } catch (Exception e) {
        }
        return null;
    }

    // Decodes the obfuscated strings used by getSerialFromService.
    public static String decodeSerialString(char[] c, String str) {
        // Used by getSerialFromService. Its byte path adds 55 and later subtracts 201; the two are
        // equal mod 256.
        int length = str.length();
        for (int i = 0; i < c.length; i++) {
            char ch = c[i];
            if (ch > '\u00ff') {
                c[i] = (char) ((ch ^ 0xff & str.charAt(i % length)) & 0xffff);
            } else {
                int rotated = ((((ch << 7 | ch >> 1) & 0xff) + i & 0xff ^ i) & 0xff) + 55 & 0xff;
                int mixed = ((rotated << 7 & 0xff ^ rotated >> 1 & 0xff) & 0xff) - 201 & 0xff;
                c[i] = (char) (((mixed << 5 & 0xff | mixed >> 3 & 0xff) & 0xff ^ str.charAt(i % length)) & 0xff & 0xff);
            }
        }
        return new String(c);
    }

    // Decodes the obfuscated strings used by getProviderIdentifier.
    public static String decodeProviderString(char[] c, String str) {
        int length = str.length();
        for (int i = 0; i < c.length; i++) {
            char ch = c[i];
            if (ch > '\u00ff') {
                c[i] = (char) ((ch ^ 0xff & str.charAt(i % length)) & 0xffff);
            } else {
                int rotated = ((((ch << 7 | ch >> 1) & 0xff) + i & 0xff ^ i) & 0xff) + 27 & 0xff;
                int mixed = ((rotated << 7 & 0xff ^ rotated >> 1 & 0xff) & 0xff) - 229 & 0xff;
                c[i] = (char) (((mixed << 5 & 0xff | mixed >> 3 & 0xff) & 0xff ^ str.charAt(i % length)) & 0xff & 0xff);
            }
        }
        return new String(c);
    }

    /**
     * Needs a public no-argument constructor for newInstance and a public instance method taking a
     * Context. Any missing class, member or access problem gives null.
     */
    public static String getReflectiveIdentifier(Context context) {
        try {
            Class<?> cls = Class.forName(decodeReflectiveString(new char[]{}, ""));
            Object instance = cls.newInstance();
            return (String) cls.getMethod(decodeReflectiveString(new char[]{}, ""), Context.class).invoke(instance, context);
        } catch (Exception e) {
            return null;
        }
    }

    // Decodes the obfuscated strings used by getConstructorIdentifier.
    public static String decodeConstructorString(char[] c, String str) {
        // Same transform as the other decoders, with offsets 166 and 90. The two sum to 256, so
        // the subtraction mod 256 adds 166.
        int length = str.length();
        for (int i = 0; i < c.length; i++) {
            char ch = c[i];
            if (ch > '\u00ff') {
                c[i] = (char) ((ch ^ 0xff & str.charAt(i % length)) & 0xffff);
            } else {
                int rotated = ((((ch << 7 | ch >> 1) & 0xff) + i & 0xff ^ i) & 0xff) + 166 & 0xff;
                int mixed = ((rotated << 7 & 0xff ^ rotated >> 1 & 0xff) & 0xff) - 90 & 0xff;
                c[i] = (char) (((mixed << 5 & 0xff | mixed >> 3 & 0xff) & 0xff ^ str.charAt(i % length)) & 0xff & 0xff);
            }
        }
        return new String(c);
    }

    /**
     * setAccessible lets a non-public Context constructor and a non-public method be used. The
     * same Context is passed both to the constructor and to the call.
     */
    public static String getConstructorIdentifier(Context context) {
        try {
            Class<?> cls = Class.forName(decodeConstructorString(new char[]{}, ""));
            Constructor<?> declaredConstructor = cls.getDeclaredConstructor(Context.class);
            declaredConstructor.setAccessible(true);
            Method declaredMethod = cls.getDeclaredMethod(decodeConstructorString(new char[]{}, ""), Context.class);
            declaredMethod.setAccessible(true);
            return (String) declaredMethod.invoke(declaredConstructor.newInstance(context), context);
        } catch (Exception e) {
            return null;
        }
    }

    // Decodes the obfuscated strings used by readSystemIdentifier.
    public static String decodeSystemString(char[] c, String str) {
        // Byte path offsets are 105 and 151; subtracting 151 mod 256 adds 105. A char above 0xff
        // takes the XOR-only path instead.
        int length = str.length();
        for (int i = 0; i < c.length; i++) {
            char ch = c[i];
            if (ch > '\u00ff') {
                c[i] = (char) ((ch ^ 0xff & str.charAt(i % length)) & 0xffff);
            } else {
                int rotated = ((((ch << 7 | ch >> 1) & 0xff) + i & 0xff ^ i) & 0xff) + 105 & 0xff;
                int mixed = ((rotated << 7 & 0xff ^ rotated >> 1 & 0xff) & 0xff) - 151 & 0xff;
                c[i] = (char) (((mixed << 5 & 0xff | mixed >> 3 & 0xff) & 0xff ^ str.charAt(i % length)) & 0xff & 0xff);
            }
        }
        return new String(c);
    }

    // Decodes the obfuscated strings used by getReflectiveIdentifier.
    public static String decodeReflectiveString(char[] c, String str) {
        // Offsets are 18 and 238, which are equal mod 256 after the subtraction. Each decoded
        // character depends only on its own code, its index and one key char.
        int length = str.length();
        for (int i = 0; i < c.length; i++) {
            char ch = c[i];
            if (ch > '\u00ff') {
                c[i] = (char) ((ch ^ 0xff & str.charAt(i % length)) & 0xffff);
            } else {
                int rotated = ((((ch << 7 | ch >> 1) & 0xff) + i & 0xff ^ i) & 0xff) + 18 & 0xff;
                int mixed = ((rotated << 7 & 0xff ^ rotated >> 1 & 0xff) & 0xff) - 238 & 0xff;
                c[i] = (char) (((mixed << 5 & 0xff | mixed >> 3 & 0xff) & 0xff ^ str.charAt(i % length)) & 0xff & 0xff);
            }
        }
        return new String(c);
    }

    /**
     * If the named system service is not a KeyguardManager, the cast throws ClassCastException and
     * null is returned. The reflected method must be declared on the service's runtime class
     * itself.
     */
    public static String getKeyguardIdentifier(Context context) {
        try {
            KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(decodeKeyguardString(new char[]{}, ""));
            if (keyguardManager == null) {
                return null;
            }
            Method declaredMethod = keyguardManager.getClass().getDeclaredMethod(decodeKeyguardString(new char[]{}, ""), new Class[0]);
            declaredMethod.setAccessible(true);
            return (String) declaredMethod.invoke(keyguardManager, new Object[0]);
        } catch (Exception e) {
            return null;
        }
    }

    // Decodes the obfuscated strings used by getServiceIdentifier.
    public static String decodeServiceString(char[] c, String str) {
        // Offsets 1 and 255: subtracting 255 mod 256 is the same as adding 1. Every decoder
        // applies the same three rotations and differs only in this pair.
        int length = str.length();
        for (int i = 0; i < c.length; i++) {
            char ch = c[i];
            if (ch > '\u00ff') {
                c[i] = (char) ((ch ^ 0xff & str.charAt(i % length)) & 0xffff);
            } else {
                int rotated = ((((ch << 7 | ch >> 1) & 0xff) + i & 0xff ^ i) & 0xff) + 1 & 0xff;
                int mixed = ((rotated << 7 & 0xff ^ rotated >> 1 & 0xff) & 0xff) - 255 & 0xff;
                c[i] = (char) (((mixed << 5 & 0xff | mixed >> 3 & 0xff) & 0xff ^ str.charAt(i % length)) & 0xff & 0xff);
            }
        }
        return new String(c);
    }

    // Decodes the obfuscated strings used by getSettingsIdentifier.
    public static String decodeSettingsString(char[] c, String str) {
        // Offsets 26 and 230 sum to 256, so both steps add 26 mod 256.
        int length = str.length();
        for (int i = 0; i < c.length; i++) {
            char ch = c[i];
            if (ch > '\u00ff') {
                c[i] = (char) ((ch ^ 0xff & str.charAt(i % length)) & 0xffff);
            } else {
                int rotated = ((((ch << 7 | ch >> 1) & 0xff) + i & 0xff ^ i) & 0xff) + 26 & 0xff;
                int mixed = ((rotated << 7 & 0xff ^ rotated >> 1 & 0xff) & 0xff) - 230 & 0xff;
                c[i] = (char) (((mixed << 5 & 0xff | mixed >> 3 & 0xff) & 0xff ^ str.charAt(i % length)) & 0xff & 0xff);
            }
        }
        return new String(c);
    }

    // Decodes the obfuscated strings used by getIdentifierViaBinder.
    public static String decodeBinderString(char[] c, String str) {
        // Offsets 135 and 121; 256 - 121 = 135, so subtracting 121 mod 256 adds 135.
        int length = str.length();
        for (int i = 0; i < c.length; i++) {
            char ch = c[i];
            if (ch > '\u00ff') {
                c[i] = (char) ((ch ^ 0xff & str.charAt(i % length)) & 0xffff);
            } else {
                int rotated = ((((ch << 7 | ch >> 1) & 0xff) + i & 0xff ^ i) & 0xff) + 135 & 0xff;
                int mixed = ((rotated << 7 & 0xff ^ rotated >> 1 & 0xff) & 0xff) - 121 & 0xff;
                c[i] = (char) (((mixed << 5 & 0xff | mixed >> 3 & 0xff) & 0xff ^ str.charAt(i % length)) & 0xff & 0xff);
            }
        }
        return new String(c);
    }

    // Decodes obfuscated strings with its own key offsets.
    public static String decodeReservedString(char[] c, String str) {
        // Offsets 115 and 141, which together make 256, so each step adds 115 mod 256.
        int length = str.length();
        for (int i = 0; i < c.length; i++) {
            char ch = c[i];
            if (ch > '\u00ff') {
                c[i] = (char) ((ch ^ 0xff & str.charAt(i % length)) & 0xffff);
            } else {
                int rotated = ((((ch << 7 | ch >> 1) & 0xff) + i & 0xff ^ i) & 0xff) + 115 & 0xff;
                int mixed = ((rotated << 7 & 0xff ^ rotated >> 1 & 0xff) & 0xff) - 141 & 0xff;
                c[i] = (char) (((mixed << 5 & 0xff | mixed >> 3 & 0xff) & 0xff ^ str.charAt(i % length)) & 0xff & 0xff);
            }
        }
        return new String(c);
    }

    /**
     * Confirms the package exists before querying; a missing package returns null without touching
     * the resolver. The query passes a single selection argument and reads one column from the
     * first row.
     */
    public static String getProviderIdentifier(Context context) {
        try {
            context.getPackageManager().getPackageInfo(decodeProviderString(new char[]{}, ""), 0);
        } catch (Exception e) {
            return null;
        }
        try {
            Uri parse = Uri.parse(decodeProviderString(new char[]{}, ""));
            Cursor query = context.getContentResolver().query(parse, null, null, new String[]{decodeProviderString(new char[]{}, "")}, null);
            if (query == null) {
                return null;
            }
            if (!query.moveToFirst()) {
                return null;
            }
            int columnIndex = query.getColumnIndex(decodeProviderString(new char[]{}, ""));
            // getColumnIndex returns -1 when the column is absent. In that case no value is read
            // and the result stays null.
            String string = columnIndex >= 0 ? query.getString(columnIndex) : null;
            query.close();
            if (!TextUtils.isEmpty(string)) {
                return string;
            }
        } catch (Throwable th) {
        }
        return null;
    }

    // Decodes the obfuscated strings used by getInterfaceIdentifier.
    public static String decodeInterfaceString(char[] c, String str) {
        // Offsets 112 and 144 sum to 256, so subtracting 144 mod 256 adds 112.
        int length = str.length();
        for (int i = 0; i < c.length; i++) {
            char ch = c[i];
            if (ch > '\u00ff') {
                c[i] = (char) ((ch ^ 0xff & str.charAt(i % length)) & 0xffff);
            } else {
                int rotated = ((((ch << 7 | ch >> 1) & 0xff) + i & 0xff ^ i) & 0xff) + 112 & 0xff;
                int mixed = ((rotated << 7 & 0xff ^ rotated >> 1 & 0xff) & 0xff) - 144 & 0xff;
                c[i] = (char) (((mixed << 5 & 0xff | mixed >> 3 & 0xff) & 0xff ^ str.charAt(i % length)) & 0xff & 0xff);
            }
        }
        return new String(c);
    }

    /**
     * Calls a provider method through a ContentProviderClient and accepts the returned string only
     * when the bundle's status int is 0. A missing status key reads as -1 and is rejected.
     */
    public static String getBundleIdentifier(Context context) {
        Uri parse = Uri.parse(decodeBundleString(new char[]{}, ""));
        try {
            int i = Build.VERSION.SDK_INT;
            // acquireContentProviderClient returns null when no provider matches the URI. The next
            // line then throws NullPointerException, which the catch turns into null.
            ContentProviderClient acquireContentProviderClient = context.getContentResolver().acquireContentProviderClient(parse);
            Bundle call = acquireContentProviderClient.call(decodeBundleString(new char[]{}, ""), null, null);
            // ContentProviderClient.close exists from API 24 (Android N); older releases only have
            // release().
            if (i >= 24) {
                acquireContentProviderClient.close();
            } else {
                acquireContentProviderClient.release();
            }
            if (call == null) {
                // The thrown IOException is caught immediately below, so a null bundle also ends
                // in a null result.
                throw new IOException(decodeBundleString(new char[]{}, ""));
            }
            if (call.getInt(decodeBundleString(new char[]{}, ""), -1) == 0) {
                return call.getString(decodeBundleString(new char[]{}, ""));
            }
        } catch (Exception e) {
        }
        return null;
    }

    // Decodes the obfuscated strings used by fetchIdentifierBlocking.
    public static String decodeBlockingString(char[] c, String str) {
        // Offsets 125 and 131; subtracting 131 mod 256 adds 125.
        int length = str.length();
        for (int i = 0; i < c.length; i++) {
            char ch = c[i];
            if (ch > '\u00ff') {
                c[i] = (char) ((ch ^ 0xff & str.charAt(i % length)) & 0xffff);
            } else {
                int rotated = ((((ch << 7 | ch >> 1) & 0xff) + i & 0xff ^ i) & 0xff) + 125 & 0xff;
                int mixed = ((rotated << 7 & 0xff ^ rotated >> 1 & 0xff) & 0xff) - 131 & 0xff;
                c[i] = (char) (((mixed << 5 & 0xff | mixed >> 3 & 0xff) & 0xff ^ str.charAt(i % length)) & 0xff & 0xff);
            }
        }
        return new String(c);
    }

    // Decodes the obfuscated strings used by getKeyguardIdentifier.
    public static String decodeKeyguardString(char[] c, String str) {
        // Offsets 95 and 161 sum to 256, so subtracting 161 mod 256 adds 95.
        int length = str.length();
        for (int i = 0; i < c.length; i++) {
            char ch = c[i];
            if (ch > '\u00ff') {
                c[i] = (char) ((ch ^ 0xff & str.charAt(i % length)) & 0xffff);
            } else {
                int rotated = ((((ch << 7 | ch >> 1) & 0xff) + i & 0xff ^ i) & 0xff) + 95 & 0xff;
                int mixed = ((rotated << 7 & 0xff ^ rotated >> 1 & 0xff) & 0xff) - 161 & 0xff;
                c[i] = (char) (((mixed << 5 & 0xff | mixed >> 3 & 0xff) & 0xff ^ str.charAt(i % length)) & 0xff & 0xff);
            }
        }
        return new String(c);
    }

    /**
     * Reads a secure setting and accepts it only if it is exactly 36 characters long and differs
     * from one decoded value, which excludes that value. Anything else, including exceptions,
     * gives null.
     */
    public static String getSecureAndroidId(Context context) {
        try {
            String string = Settings.Secure.getString(context.getContentResolver(), decodeSecureString(new char[]{}, ""));
            if (!TextUtils.isEmpty(string) && string.length() == 36 && !decodeSecureString(new char[]{}, "").equals(string)) {
                return string;
            }
        } catch (Exception e) {
        }
        return null;
    }

    // Decodes the obfuscated strings used by getIdentifierFromService1 and startIdentifierService.
    public static String decodeIdentifierServiceString(char[] c, String str) {
        // Shared by two methods, so its output must stay the same for both the start intent and
        // the bind intent. Offsets 185 and 71 sum to 256.
        int length = str.length();
        for (int i = 0; i < c.length; i++) {
            char ch = c[i];
            if (ch > '\u00ff') {
                c[i] = (char) ((ch ^ 0xff & str.charAt(i % length)) & 0xffff);
            } else {
                int rotated = ((((ch << 7 | ch >> 1) & 0xff) + i & 0xff ^ i) & 0xff) + 185 & 0xff;
                int mixed = ((rotated << 7 & 0xff ^ rotated >> 1 & 0xff) & 0xff) - 71 & 0xff;
                c[i] = (char) (((mixed << 5 & 0xff | mixed >> 3 & 0xff) & 0xff ^ str.charAt(i % length)) & 0xff & 0xff);
            }
        }
        return new String(c);
    }

    // Decodes the obfuscated strings used by isCurrentPackageMatch.
    public static String decodePackageMatchString(char[] c, String str) {
        // Offsets 73 and 183; subtracting 183 mod 256 adds 73.
        int length = str.length();
        for (int i = 0; i < c.length; i++) {
            char ch = c[i];
            if (ch > '\u00ff') {
                c[i] = (char) ((ch ^ 0xff & str.charAt(i % length)) & 0xffff);
            } else {
                int rotated = ((((ch << 7 | ch >> 1) & 0xff) + i & 0xff ^ i) & 0xff) + 73 & 0xff;
                int mixed = ((rotated << 7 & 0xff ^ rotated >> 1 & 0xff) & 0xff) - 183 & 0xff;
                c[i] = (char) (((mixed << 5 & 0xff | mixed >> 3 & 0xff) & 0xff ^ str.charAt(i % length)) & 0xff & 0xff);
            }
        }
        return new String(c);
    }

    // Decodes the obfuscated strings used by getBundleIdentifier.
    public static String decodeBundleString(char[] c, String str) {
        // Offsets 130 and 126 sum to 256, so both steps add 130 mod 256.
        int length = str.length();
        for (int i = 0; i < c.length; i++) {
            char ch = c[i];
            if (ch > '\u00ff') {
                c[i] = (char) ((ch ^ 0xff & str.charAt(i % length)) & 0xffff);
            } else {
                int rotated = ((((ch << 7 | ch >> 1) & 0xff) + i & 0xff ^ i) & 0xff) + 130 & 0xff;
                int mixed = ((rotated << 7 & 0xff ^ rotated >> 1 & 0xff) & 0xff) - 126 & 0xff;
                c[i] = (char) (((mixed << 5 & 0xff | mixed >> 3 & 0xff) & 0xff ^ str.charAt(i % length)) & 0xff & 0xff);
            }
        }
        return new String(c);
    }

    /**
     * Builds the same class, action and package-name extra as the bind in
     * getIdentifierFromService1, plus one boolean extra set to true. It returns true as soon as
     * startService does not throw; the returned ComponentName, which would be null for an unknown
     * service, is not checked.
     */
    public static boolean startIdentifierService(Context context) {
        try {
            Intent intent = new Intent();
            intent.setClassName(decodeIdentifierServiceString(new char[]{}, ""), decodeIdentifierServiceString(new char[]{}, ""));
            intent.setAction(decodeIdentifierServiceString(new char[]{}, ""));
            intent.putExtra(decodeIdentifierServiceString(new char[]{}, ""), context.getPackageName());
            intent.putExtra(decodeIdentifierServiceString(new char[]{}, ""), true);
            context.startService(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    // Decodes the obfuscated strings used by getSecureAndroidId.
    public static String decodeSecureString(char[] c, String str) {
        // Offsets 111 and 145 sum to 256, so subtracting 145 mod 256 adds 111.
        int length = str.length();
        for (int i = 0; i < c.length; i++) {
            char ch = c[i];
            if (ch > '\u00ff') {
                c[i] = (char) ((ch ^ 0xff & str.charAt(i % length)) & 0xffff);
            } else {
                int rotated = ((((ch << 7 | ch >> 1) & 0xff) + i & 0xff ^ i) & 0xff) + 111 & 0xff;
                int mixed = ((rotated << 7 & 0xff ^ rotated >> 1 & 0xff) & 0xff) - 145 & 0xff;
                c[i] = (char) (((mixed << 5 & 0xff | mixed >> 3 & 0xff) & 0xff ^ str.charAt(i % length)) & 0xff & 0xff);
            }
        }
        return new String(c);
    }
}
