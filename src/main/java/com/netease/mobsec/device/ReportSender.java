/*
 * Finds a named entry under an ABI-specific folder inside the app's base and split APKs and copies
 * it to a file. extractEntry calls findEntry, which scans the paths from getApkPaths in order and
 * returns the first match together with its open ZipFile. extractEntry then copies with retries,
 * checks the size, sets permissions, and closes the ZipFile in finally. If nothing matches,
 * listMatchingNames scans every APK with a regex to gather names for the ApkLoadException. Each
 * entry path is a decoded prefix, the ABI and the entry name, joined with File.separatorChar.
 */
package com.netease.mobsec.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.Closeable;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ReportSender implements ResourceSource {

    /**
     * Keeps the ZipFile open next to its entry, because the entry can only be read through that
     * file. Whoever receives it must close it, as extractEntry does.
     */
    public static class ApkEntry {
        public ZipFile zipFile;
        public ZipEntry zipEntry;

        public ApkEntry(ZipFile file, ZipEntry entry) {
            zipFile = file;
            zipEntry = entry;
        }
    }

    /**
     * APK order comes before ABI order. The first APK with any match wins, and within it the
     * earliest ABI in the array.
     */
    public final ApkEntry findEntry(Context context, String[] abis,
                                    String entryName,
                                    SdkInitializer initializer) {
        String[] apks = getApkPaths(context);
        String resourceName = null;
        for (String value : apks) {
            ZipFile zipFile = null;
            // Each APK gets up to five open attempts; if all of them fail, the APK is skipped.
            for (int k = 0; k < 5; k++) {
                try {
                    zipFile = new ZipFile(new File(value), ZipFile.OPEN_READ);
                    break;
                } catch (IOException e) {
                    // Try again
                }
            }
            if (zipFile == null) {
                continue;
            }

            for (int k = 0; k < 5; k++) {
                for (String abi : abis) {
                    resourceName = decode(new char[]{},
                            "") + File.separatorChar + abi + File.separatorChar + entryName;
                    String.format(Locale.US, decode(new char[]{},
                            ""), resourceName, value);
                    ZipEntry apkEntry = zipFile.getEntry(resourceName);
                    if (apkEntry != null) {
                        // The ZipFile is handed over still open, and the caller closes it.
                        return new ApkEntry(zipFile, apkEntry);
                    }
                }
            }

            try {
                // Only APKs without a match are closed here.
                zipFile.close();
            } catch (IOException ignored) {
            }
        }
        return null;
    }

    @Override
    public void extractEntry(Context context, String[] abis,
                             String entryName, File output,
                             SdkInitializer initializer) {
        ApkEntry entry = null;
        try {
            entry = findEntry(context, abis, entryName, initializer);
            if (entry == null) {
                String[] validNames;
                try {
                    // If listing fails, the exception text becomes the only name, so
                    // ApkLoadException is still thrown with a diagnostic.
                    validNames = listMatchingNames(context, entryName);
                } catch (Exception e) {
                    validNames = new String[]{e.toString()};
                }
                // This is thrown inside the try, so finally runs with entry null and closes
                // nothing.
                throw new ApkLoadException(entryName, abis, validNames);
            }
            FileOutputStream outputStream = null;
            InputStream inputStream = null;
            boolean copied = false;
            // Up to five copy attempts. If none succeeds, copied stays false and no permissions
            // are changed.
            for (int j = 0; j < 5; j++) {
                String.format(Locale.US, decode(new char[]{}, ""), entryName);
                try {
                    // An existing file is reused, and FileOutputStream truncates it. The attempt
                    // is skipped only when the file is absent and cannot be created. An
                    // IOException from createNewFile is caught by the outer catch.
                    if (!(output.exists() || output.createNewFile())) {
                        continue;
                    }
                    try {
                        inputStream = entry.zipFile.getInputStream(entry.zipEntry);
                        outputStream = new FileOutputStream(output);

                        long total = 0;
                        byte[] buffer = new byte[4096];
                        int count;
                        while ((count = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, count);
                            total += count;
                        }

                        outputStream.flush();
                        FileDescriptor descriptor = outputStream.getFD();
                        // sync pushes the written bytes to storage before the size check.
                        descriptor.sync();
                        // If the bytes copied do not match the file length, the loop makes another
                        // attempt instead of accepting a short file.
                        if (total == output.length()) {
                            copied = true;
                            break;
                        }
                    } catch (IOException e) {
                        // Try again
                    } finally {
                        // Both streams are closed after every attempt, whether it worked or not,
                        // so a retry opens fresh ones.
                        closeQuietly(inputStream);
                        closeQuietly(outputStream);
                    }
                } catch (IOException e) {
                    // Try again
                }
            }
            if (copied) {
                // The file becomes readable and executable by everyone, while write permission
                // stays with the owner only.
                output.setReadable(true, false);
                output.setExecutable(true, false);
                output.setWritable(true);
            } else {
                decode(new char[]{}, "");
            }

        } finally {
            if (entry != null) {
                try {
                    if (entry.zipFile != null) {
                        // The ZipFile handed over by findEntry is closed here, whether or not the
                        // copy worked.
                        entry.zipFile.close();
                    }
                } catch (IOException ignored) {
                }
            }
        }
    }

    // Decodes an obfuscated string in place using the given key
    public static String decode(char[] chars, String key) {
        // Uses the same in-place scheme as the other decode methods, with the constants 164 and 92
        // in the two add/subtract steps.
        int length = key.length();
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            if (c > '\u00ff') {
                chars[i] = (char) ((c ^ 0xff & key.charAt(i % length)) & 0xffff);
            } else {
                int first = ((((c << 7 | c >> 1) & 0xff) + i & 0xff ^ i) & 0xff) + 164 & 0xff;
                int second = ((first << 7 & 0xff ^ first >> 1 & 0xff) & 0xff) - 92 & 0xff;
                chars[i] = (char) (((second << 5 & 0xff | second >> 3 & 0xff) & 0xff ^ key.charAt(i % length)) & 0xff & 0xff);
            }
        }
        return new String(chars);
    }

    /**
     * Null-safe close that swallows IOException.
     */
    public final void closeQuietly(Closeable s) {
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * The base APK always comes first, then any splits. For example, a base plus two splits gives
     * an array of three with sourceDir at index 0.
     */
    public final String[] getApkPaths(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String[] splits = applicationInfo.splitSourceDirs;
        if ((splits == null) || (splits.length == 0)) {
            return new String[]{applicationInfo.sourceDir};
        }
        String[] ret = new String[splits.length + 1];
        ret[0] = applicationInfo.sourceDir;
        System.arraycopy(splits, 0, ret, 1, splits.length);
        return ret;
    }

    /**
     * Builds a regex from three decoded parts and lib. lib is inserted without escaping, so any
     * regex characters in it take effect. Group 1 of each full match is collected into a HashSet,
     * which drops duplicates and gives no fixed order. APKs that fail to open are skipped without
     * retry.
     */
    public final String[] listMatchingNames(Context context, String lib) {
        int trailingIndex = 1;
        Pattern pattern = Pattern.compile(decode(new char[]{},
                "") + File.separatorChar
                + decode(new char[]{}, "") + File.separatorChar
                + decode(new char[]{}, "") + File.separatorChar + lib);
        Set<String> names = new HashSet<>();

        for (String apk : getApkPaths(context)) {
            ZipFile file;
            try {
                file = new ZipFile(new File(apk), ZipFile.OPEN_READ);
            } catch (IOException e) {
                continue;
            }

            Enumeration<? extends ZipEntry> iterator = file.entries();
            while (iterator.hasMoreElements()) {
                String name = iterator.nextElement().getName();
                Matcher matcher = pattern.matcher(name);
                if (matcher.matches()) {
                    names.add(matcher.group(trailingIndex));
                }
            }
        }
        return names.toArray(new String[names.size()]);
    }
}
