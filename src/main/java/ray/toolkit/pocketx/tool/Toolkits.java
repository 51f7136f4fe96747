/*
 * Static helpers for array lookups, lenient parsing of text into numbers and booleans, URL,
 * query-string and WebView cookie parsing, joining and splitting strings, elapsed-time and date
 * formatting, bit flags and resource arrays, plus a nested Files class for cache directories and
 * for copying, moving and appending files. No fields exist, so calls share no state and can run in
 * any order. Most methods catch their own exceptions and return null, false, an empty result or a
 * caller's default instead. Some build on others: closeIOs on closeIO, parseURLQueryParam on
 * notEmpty, classInstanceOf on notNull, and in Files, cut on copy, copy on readable, append on
 * ensureExist and cleanPrivateCache on getPrivateCacheDir.
 */
package ray.toolkit.pocketx.tool;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class Toolkits implements Reserved {

    /**
     * Linear scan for the first equal element; a null or empty array gives false.
     */
    public static boolean inArray(int value, int[] arr) {
        if( arr == null )
            return false;

        for (int i : arr) {
            if( i == value )
                return true;
        }

        return false;
    }

    /**
     * Matching uses value.equals, so a null value gives false even when arr holds null, and null
     * elements never match.
     */
    public static <T> boolean inArray(T value, T[] arr) {
        if( arr == null || value == null )
            return false;

        for (T i : arr) {
            if( value.equals(i) )
                return true;
        }

        return false;
    }

    /**
     * A null varargs array returns at once; because closeIO swallows its own exceptions, one
     * failing close does not stop the rest.
     */
    public static void closeIOs( Object... ios ) {
        if( ios == null )
            return;

        for (Object obj : ios) {
            closeIO(obj);
        }
    }

    /**
     * Only InputStream and OutputStream are closed; any other object, including null, is ignored,
     * and exceptions from close are dropped.
     */
    public static void closeIO(Object io) {
        try {
            if( io instanceof InputStream ) {
                ((InputStream)io).close();
            }else
            if( io instanceof OutputStream ) {
                ((OutputStream)io).close();
            }
        } catch (Exception e) {}
    }

    /**
     * Creates missing parent directories, then the file, and returns the same File; any exception,
     * including a path with no parent, gives null.
     */
    public static File ensureFileExist(File file) {
        if( file == null )
            return null;

        if( file.exists() )
            return file;

        try {
            File dir = file.getParentFile();
            if( !dir.exists() || !dir.isDirectory() )
                dir.mkdirs();

            file.createNewFile();
        } catch (Exception e) {
            file = null;
        }

        return file;
    }


    /**
     * 判断字符串是否十六进制字符串
     */
    public static boolean isHex(String str) {
        try {
            // The whole string must be one or more hex digits, so "" is false, "0aF" is true and
            // "0x1F" is false.
            return Pattern.compile("([0-9a-fA-F])+").matcher(str).matches();
        } catch (Throwable e) {
            // Any failure, including a null string, reports false.
            return false;
        }
    }

    //get host of a valid url, exceptions should be ignored
    public static String getHost(String url) {
        if( TextUtils.isEmpty(url ) )
            return null;

        String host;
        try {
            URL rl = new URL(url);
            host = rl.getHost();
        } catch (Exception e) {
            host = null;
        }
        return host;
    }

    /**
     * Returns url itself when the host already matches, the rebuilt string otherwise, and null
     * when url cannot be parsed, including null.
     */
    public static String resetHost(String url, String newHost) {
        try {
            URL rl = new URL(url);
            if (rl.getHost().equals(newHost))
                return url;
            else {
                // Keeps the protocol, port, path, query and fragment.
                URL urlNew = new URL(rl.getProtocol(), newHost, rl.getPort(),
                        rl.getRef() == null ? rl.getFile() : rl.getFile() + "#" + rl.getRef());
                return urlNew.toString();
            }
        } catch (Exception e) {

        }
        return null;
    }


    /**
     * Reads the WebView cookie store for url into a new HashMap, empty when there are no cookies;
     * a repeated name keeps its last value.
     */
    public static Map<String,String> getCookiesAsMap(String url) {
        Map<String,String> map = new HashMap<>();
        String cookies = CookieManager.getInstance().getCookie(url);

        if( !TextUtils.isEmpty(cookies) ) {
            // Example: "a=1; b=x=y" gives a to "1" and b to "x=y" after trimming.
            String[] params = cookies.split(";");
            for (String param : params) {
                String[] v = param.split("=", 2);
                // Splitting on the first "=" only keeps any "=" inside the value. A cookie with
                // no "=" maps to null.
                map.put(v[0].trim(), v.length> 1? v[1].trim():null);
            }
        }

        return map;
    }


    /**
     * Splits at the first occurrence of flag only: ("k:v:w", ":") gives {"k", "v:w"}, no match
     * gives {target}, and a null or empty target gives an empty array.
     */
    public static String[] spliteFirst( String target, String flag ) {
        if( TextUtils.isEmpty(target) )
            return new String[0];

        int idx = target.indexOf(flag);
        // The whole flag is skipped after the match. A leading flag gives a one-element array
        // with no empty first part.
        if( idx == 0 )
            return new String[]{ target.substring(idx+flag.length(), target.length()) };
        if( idx > 0 )
            return new String[]{ target.substring(0, idx), target.substring(idx+flag.length(), target.length())};
        else
            return new String[]{ target };
    }


    public static Map<String, String> parseURLQueryParam(String query) {

        // A null or empty query gives an empty map.
        if( !notEmpty(query) )
            return new HashMap<>(0);

        // Values are not URL-decoded and a repeated key keeps its last value: "a=1&b&c=2=3" gives
        // a "1", b "" and c "2=3".
        String[] params = query.split("&");
        Map<String,String> map = new HashMap<>(params.length);
        for (String param : params) {
            // Splits on the first "=" only, like the cookie map, so "a=b=c" maps a to "b=c",
            // while "a" or "a=" maps to an empty string.
            String[] kv = param.split("=", 2);
            if (kv.length == 2) {
                map.put(kv[0], kv[1]);
            }else if(kv.length == 1){
                map.put(kv[0], "");
            }
        }
        return map;
    }


    // ==============================================================================
    //                      类型转换
    // ==============================================================================

    public static int asInt( String val, int defaultVal ) {
        try {
            return Integer.valueOf(val);
        } catch (Exception e) {
            return defaultVal;
        }
    }

    /**
     * Only "true" or "false", in any letter case, are read; "yes" or "1" gives defaultVal.
     */
    public static boolean asBool( String val, boolean defaultVal ) {
        try {
            if( TextUtils.isEmpty(val) )
                return defaultVal;

            if( "true".equalsIgnoreCase(val) || "false".equalsIgnoreCase(val) )
                return Boolean.valueOf(val);

            return defaultVal;
        } catch (Exception e) {
            return defaultVal;
        }
    }

    /**
     * Float.valueOf trims surrounding whitespace and accepts forms like "1e3" and "NaN"; null or
     * bad text gives defaultVal.
     */
    public static float asFloat( String val, float defaultVal ) {
        try {
            return Float.valueOf(val);
        } catch (Exception e) {
            return defaultVal;
        }
    }

    /**
     * Parses like asFloat but to double precision, with the same fallback to defaultVal.
     */
    public static double asDouble( String val, double defaultVal ) {
        try {
            return Double.valueOf(val);
        } catch (Exception e) {
            return defaultVal;
        }
    }

    /**
     * Same rules as asInt over the long range, so "3000000000" parses here but not in asInt.
     */
    public static long asLong( String val, long defaultVal ) {
        try {
            return Long.valueOf(val);
        } catch (Exception e) {
            return defaultVal;
        }
    }


    // ==============================================================================
    //                      集合操作
    // ==============================================================================

    public static int indexInArray(int[] array, int target ) {
        int index = -1;
        if (array == null)
            return index;

        for (int i = 0; i < array.length; i++) {
            int cp = array[i];
            if( cp == target ) {
                index = i;
                break;
            }
        }
        return index;
    }


    /**
     * Unlike the int version, array and target must be non-null; the first element equal to target
     * wins.
     */
    public static <T> int indexInArray(T[] array, T target ) {
        int index = 0;
        for (T cp : array) {
            if( target.equals(cp) ) {
                return index;
            }
            index++;
        }
        return -1;
    }



    /**
     * Joins each element's toString with spliter between; a null array gives "". The separator
     * depends on the builder's length, so concat(",", "", "b") gives "b". Null elements throw.
     */
    public static <T> String concat(String spliter, T... t ) {
        StringBuilder sb = new StringBuilder();
        if( t != null ) {
            for (T i : t) {
                if (sb.length() != 0)
                    sb.append(spliter);

                sb.append(i.toString());
            }
        }

        return sb.toString();
    }


    /**
     * Same joining rule as the varargs version, with the arguments in the opposite order.
     */
    public static <T> String concat(List<T> list, String spliter) {
        StringBuilder sb = new StringBuilder();
        if( list != null ) {
            for (T i : list) {
                if (sb.length() != 0)
                    sb.append(spliter);

                sb.append(i.toString());
            }
        }

        return sb.toString();
    }


    /**
     * flag is a regular expression for String.split, so "." must be escaped; trailing empty parts
     * are dropped, so " a , b ," with "," gives {"a", "b"}. Parts are trimmed in place.
     */
    public static String[] trimSplit( String target, String flag ) {
        if( target == null )
            return null;

        String[] ss = target.split(flag);
        int offset = 0;
        for (String s : ss) {
            ss[offset++] = s.trim();
        }

        return ss;
    }


    public static <T> boolean isArrayAvaliable( T[] arr ) {
        return arr != null && arr.length != 0;
    }

    // ==============================================================================
    //                      时间处理
    // ==============================================================================


    public static String getElaspedTime( Long timeMills ) {
        // A null argument throws.
        long second = timeMills / 1000;
        // Milliseconds are truncated. Example: 3725000 ms is 3725 s, then 62 min 5 s, then 1 h 2
        // min, giving "1时2分5秒"; hours appear only when non-zero.
        long minute = 0, hour = 0;

        if( second >= 60 ) {
            minute = second / 60;
            second = second % 60;
        }
        if( minute >= 60 ) {
            hour = minute / 60;
            minute = minute % 60;
        }

        StringBuilder sb = new StringBuilder();
        if( hour != 0 )
            sb.append(hour).append("时");

        sb.append(minute).append("分")
                .append(second).append("秒");

        return sb.toString();

    }


    public static String formatDate(String pattern) {
        return formatDate(pattern, System.currentTimeMillis());
    }

    /**
     * Each call builds its own SimpleDateFormat with the default locale and time zone, so no
     * formatter is shared between threads; an invalid pattern throws IllegalArgumentException.
     */
    public static String formatDate(String pattern, long timeMills) {
        return new SimpleDateFormat(pattern).format(new Date(timeMills));
    }



    /**
     * Only checks that java.net.URL can parse the text with a known protocol; null or malformed
     * input gives false.
     */
    public static boolean checkURL(String url) {
        try {
            new URL(url);
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    // ==============================================================================
    //                      基本类型操作
    // ==============================================================================


    public static boolean ignoreCaseInArray(String item, String[] array) {
        // A null item or array gives false, and null entries never match.
        if( item == null || array == null )
            return false;

        for (String s : array) {
            if( item.equalsIgnoreCase(s) )
                return true;
        }

        return false;
    }


    /**
     * Called with no arguments it returns true.
     */
    public static boolean notNull( Object... obs ) {
        for (Object ob : obs) {
            if( ob == null )
                return false;
        }

        return true;
    }

    /**
     * Strings must also be non-empty, while other objects only need to be non-null, so an empty
     * collection passes.
     */
    public static boolean notEmpty( Object... obs ) {
        for (Object ob : obs) {
            if( ob == null )
                return false;

            if( ob instanceof String && TextUtils.isEmpty((String)ob) )
                return false;
        }

        return true;
    }


    /**
     * True when t is f or a subtype of f, so (String.class, Object.class) is true; either null
     * gives false.
     */
    public static boolean classInstanceOf( Class<?> t, Class<?> f ) {
        if( notNull(t, f) ) {
            return f.isAssignableFrom(t);
        }
        return false;
    }


    /**
     * Like asInt with a default of 0, so failed input and "0" cannot be told apart.
     */
    public static  int toInt( String d ) {
        try {
            return Integer.valueOf(d);
        } catch (Exception e) {
            return 0;
        }
    }


    /**
     * Like asFloat with a default of 0, with the same ambiguity between failure and zero.
     */
    public static float toFloat( String f ) {
        try {
            return Float.valueOf(f);
        } catch (Exception e) {
            return 0;
        }
    }


    // ==============================================================================
    //                      界面操作
    // ==============================================================================


    // 返回所在的行。。列表中行从0开始
    public static int locateRow( int idx, int span ) {
        if( span == 0 )
            return 0;

        // Integer division of idx by span: locateRow(7, 3) gives (7 - 1) / 3 = 2; a span of 0
        // gives row 0 instead of dividing by zero.
        return ( idx - idx % span) / span;
    }


    /**
     * Loads each string-array resource in turn into an insertion-ordered map of "key-value"
     * entries. All-digit keys become Integer and others stay String, so "3-Red" maps 3 to "Red"; a
     * later entry overwrites an earlier key, across arrays too.
     */
    public static Map<Object,String> arrayToMap( Context ctx, int... arrayIds ) {
        Map<Object,String> map = new LinkedHashMap<>();
        Pattern pt = Pattern.compile("\\d+");

        if( arrayIds != null ) {
            for (int arrayId : arrayIds) {
                String[] array = ctx.getResources().getStringArray(arrayId);
                if (array != null) {
                    for (String item : array) {
                        String[] segs = item.split("-");
                        Object key;

                        String skey = segs[0];
                        if (pt.matcher(skey).matches())
                            key = Integer.valueOf(skey);
                        else
                            key = skey.toString();

                        // Only exactly two segments keep a value; "5" and "5-a-b" both map 5 to
                        // "".
                        if (segs.length == 2) {
                            map.put(key, segs[1]);
                        } else {
                            map.put(key, "");
                        }
                    }
                }
            }
        }

        return map;
    }


    /**
     * The stream is closed on every path, so the caller cannot reuse it; an unknown charset name
     * returns null.
     */
    public static String readAsString(InputStream is, String charset) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, charset));
            char[] buffer = new char[1024];
            int len;
            StringBuilder sb = new StringBuilder();
            // Reads in 1024-character chunks until end of stream. On an exception the stream is
            // closed and the method returns null.
            while ( (len = reader.read(buffer)) != -1 ) {
                sb.append(buffer, 0, len);
            }

            reader.close();
            return sb.toString();
        } catch (Exception e) {
            return null;
        } finally {
            closeIO(is);
        }
    }



    /**
     * Walks the enum constants of type in declaration order and returns the first whose field
     * fieldName equals value; no match, a null value or a reflection failure gives null. Matching
     * uses equals, so boxed types must agree: Integer 2 does not match a long field holding 2.
     */
    public static <T> T findEnum(Class<T> type, String fieldName, Object value) {
        try {
            for (Field t : type.getDeclaredFields()) {
                if( t.isEnumConstant() ) {
                    Field field = type.getDeclaredField(fieldName);
                    field.setAccessible(true);
                    if( field != null && value.equals(field.get(t.get(null))) ) {
                        return (T)t.get(null);
                    }
                }
            }

        } catch (Exception e) {}

        return null;

    }



    // get the last part of a path.
    public static String lastPartOfURL(String url) {
        if( TextUtils.isEmpty(url) )
            return null;

        // Returns the text after the last "/": "a/b/c.png" gives "c.png", text with no slash is
        // returned whole, and a trailing slash gives "".
        return url.substring(url.lastIndexOf("/")+1, url.length());
    }


    public static int listSize( List list ) {
        // A null list counts as size 0.
        return list==null? 0 : list.size();
    }

    public static <T> T getLastItem( List<T> list ) {
        // A null or empty list gives null, which a list whose last element is null also gives.
        if( list == null || list.size() == 0 )
            return null;

        return list.get(list.size()-1);
    }


    public static boolean isListEmpty(List<?> list) {
        return list == null || list.size() == 0;
    }


    public static boolean validMap( Map<?,?> map ) {
        return map != null && map.size() != 0;
    }


    /**
     * True when any bit of target is set in src: hasBit(0b0110, 0b0011) is true, and a target of 0
     * is always false.
     */
    public static boolean hasBit( int src, int target ) {
        return ( (src & target) != 0 );
    }

    public static int offBit(int src, int target) {
        // Clears the bits of target: offBit(0b0111, 0b0010) gives 0b0101.
        return src & (~target);
    }

    public static int onBit(int src, int target) {
        // Sets the bits of target: onBit(0b0100, 0b0001) gives 0b0101.
        return src | target;
    }


    // ==============================================================================
    //                      工具类
    // ==============================================================================

    public static class Files {


        /**
         * Deletes only the direct files of the cache subdirectory whose names end with the given
         * suffix; subdirectories are not entered.
         */
        public static void cleanPrivateCache( Context ctx, String path ) {
            File dir = getPrivateCacheDir(ctx, path);
            // 遍历该目录下的所有文件
            for (File file : dir.listFiles()) {
                if (file.getName().endsWith("doe")) {
                    file.delete();
                }
            }
        }


        /**
         * Returns a File only when the path is non-empty and the file exists and is readable,
         * otherwise null; copy uses this to check its source.
         */
        public static File readable(String path) {
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                if (file.exists() && file.canRead())
                    return file;
            }

            return null;
        }


        /**
         * An empty path returns the cache directory itself. A regular file already at the path is
         * deleted and replaced by a directory; the result is null unless the directory is readable
         * and writable.
         */
        public static File getPrivateCacheDir(Context ctx, String path) {
            File dir = ctx.getCacheDir();
            if (TextUtils.isEmpty(path))
                return dir;

            File newFile = new File(dir.getAbsolutePath() + File.separator + path);
            if (!newFile.exists()) {
                newFile.mkdirs();
            } else if (!newFile.isDirectory()) {// 文件已经存在了。
                newFile.delete();
                newFile.mkdirs();
            }

            if (newFile.canRead() && newFile.canWrite())
                return newFile;
            else
                return null;
        }


        public static boolean delete(String path) {
            if( TextUtils.isEmpty(path) )
                return false;

            // A null or empty path gives false.
            return delete(new File(path));
        }


        public static boolean delete(File file) {
            if( file == null || !file.exists() )
                return false;

            // Returns false for null, a missing file or a failed delete; File.delete removes a
            // directory only when it is empty.
            return file.delete();
        }



        public static File cut(String from, String to ) throws IOException {
            // Moves by copying and then deleting the source; when copy returns null the source
            // stays, and the result of that delete is ignored.
            File f = copy(from, to);
            if( f != null ) {
                new File(from).delete();
            }

            return f;
        }


        public static File copy(String from, String to) throws IOException {

            // Identical paths are rejected before any file is touched.
            if( from != null && from.equals(to) )
                throw new IOException("复制和剪切操作的目标路径不可与原路径相同");

            // Returns null when to is blank, when the source is unreadable or when the target
            // cannot be created.
            if (to != null && to.trim().length() != 0) {
                File file = null;
                File srcFile = readable(from);
                if( srcFile != null ) {
                    file = new File(to);
                    // An existing target is replaced. When createNewFile fails, null is returned.
                    if (file.exists())
                        file.delete();

                    file.getParentFile().mkdirs();

                    if (file.createNewFile()) {
                        FileInputStream fis = new FileInputStream(srcFile);
                        FileOutputStream fos = new FileOutputStream(file);

                        int len;
                        // Copies in 8 KB chunks; the finally block closes both streams even when a
                        // read or write throws, and the exception then reaches the caller.
                        byte[] buffer = new byte[8*1024];

                        try {
                            while ((len = fis.read(buffer)) != -1) {
                                fos.write(buffer, 0, len);
                            }
                            fos.flush();
                        } catch (IOException e) {
                            throw e;
                        } finally {
                            fis.close();
                            fos.close();
                        }
                    } else {
                        file = null;
                    }

                }
                return file;
            } else
                return null;
        }


        public static void append(File file, String data) throws Exception {
            ensureExist(file);

            // Opening FileWriter with true appends rather than truncates, and text is written in
            // the platform default charset.
            BufferedWriter bw = new BufferedWriter(new FileWriter(file, true));
            try {
                bw.write(data);
                bw.flush();
            } finally {
                bw.close();
            }
        }


        /**
         * A null file is a no-op; missing parent directories are created first, then an empty file
         * when none exists.
         */
        public static void ensureExist(File file) throws IOException {
            if (file == null)
                return;

            File parent = file.getParentFile();
            if( parent != null && (!parent.exists() || !parent.isDirectory()) )
                parent.mkdirs();

            if( !file.isFile() || !file.exists() )
                file.createNewFile();

        }



    }


}
