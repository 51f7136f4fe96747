/*
 * Static helpers that turn strings into numbers, maps and arrays, check arrays and lists, and read
 * URLs, cookies, dates, bit flags and streams. A nested Files class creates, copies, moves,
 * appends to and deletes files. No state is kept between calls, so the helpers can be called in
 * any order. Most parsing helpers catch their own exceptions and return a default, null or false
 * instead of throwing. The file helpers mostly let IOException reach the caller.
 */
package com.netease.loginapi.ursuiwidget.tool;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.netease.loginapi.expose.Reserved;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Every member is static and no fields are kept, so callers use the class without an instance.
 */
public class Toolkits implements Reserved {

    /**
     * 将指定的资源中定义的字符串数组装换为Map
     * <p>
     * 定义格式为 Number-String, 如18-中国
     * <p>
     * 若Number不是为数字，返回的map中key还是为String
     * <p>
     * 将根据给定的id遍历数组，并将结果合并输出
     * <pre>
     *     &lt;string-array name="string_array">
     *      &lt;item>cn-China&lt;/item>
     *      &lt;item>jp-Japan&lt;/item>
     *    &lt;/string-array>
     *    Map<Object, String> res = arrayToMap(getContext(), R.array.string_array)
     * </pre>
     */
    public static Map<Object, String> arrayToMap(Context context, int... resId) {
        // A LinkedHashMap keeps keys in resource order across all the given arrays. A duplicate
        // key keeps its first position but takes the last value put.
        Map<Object, String> map = new LinkedHashMap<Object, String>();
        // The pattern must match the whole key, so only keys made purely of digits become Integer
        // keys. "18" becomes 18, while "cn" or "18a" stay String keys.
        Pattern pattern = Pattern.compile("\\d+");
        if (resId != null) {
            for (int rid : resId) {
                String[] array = context.getResources().getStringArray(rid);
                if (array != null) {
                    for (String cell : array) {
                        String[] hold = cell.split("-");
                        String key = hold[0];
                        String value;
                        // A digit run too large for an int makes Integer.valueOf throw
                        // NumberFormatException, which this method does not catch.
                        Object okey = pattern.matcher(key).matches() ? Integer.valueOf(key) : key.toString();
                        // Only a cell that splits into exactly two parts keeps its value. "cn" and
                        // "a-b-c" both map to an empty value.
                        if (hold.length == 2) {
                            value = hold[1];
                        } else {
                            value = "";
                        }
                        map.put(okey, value);
                    }
                }
            }
        }
        return map;
    }

    /**
     * 安全将字符串转换为布尔，解析出错不会引起异常，返回默认值
     */
    public static boolean asBool(String text, boolean defaultValue) {
        try {
            if (!TextUtils.isEmpty(text)) {
                // Only the words true and false, in any letter case, are accepted. "1" or "yes"
                // return defaultValue.
                if ("true".equalsIgnoreCase(text) || "false".equalsIgnoreCase(text)) {
                    return Boolean.valueOf(text);
                }
            }
        } catch (Exception e) {
        }
        return defaultValue;
    }

    /**
     * 安全将字符串转换为double，解析出错不会引起异常，返回默认值
     */
    public static double asDouble(String text, double defaultValue) {
        try {
            // A null or malformed text throws inside valueOf, and the catch below returns
            // defaultValue. Double.valueOf trims surrounding whitespace, so " 2.5 " parses.
            return Double.valueOf(text);
        } catch (Exception e) {
        }
        return defaultValue;
    }

    /**
     * 安全将字符串转换为float，解析出错不会引起异常，返回默认值
     */
    public static float asFloat(String text, float defaultValue) {
        try {
            return Float.valueOf(text);
        } catch (Exception e) {
        }
        return defaultValue;
    }

    /**
     * 安全将字符串转换为int，解析出错不会引起异常，返回默认值
     */
    public static int asInt(String text, int defaultValue) {
        try {
            // Unlike the floating-point parsers, Integer.valueOf rejects surrounding whitespace,
            // so " 12" returns defaultValue.
            return Integer.valueOf(text);
        } catch (Exception e) {
        }
        return defaultValue;
    }

    /**
     * 安全将字符串转换为long，解析出错不会引起异常，返回默认值
     */
    public static long asLong(String text, long defaultValue) {
        try {
            return Long.valueOf(text);
        } catch (Exception e) {
        }
        return defaultValue;
    }


    /**
     * 检测url是否合法
     */
    public static boolean checkURL(String url) {
        try {
            new URL(url);  // valid url
        } catch (Exception e) {
            // invalid url rule
            return false;
        }
        return true;
    }

    /**
     * 检测第一个参数是否为第二个参数的子类型
     */
    public static boolean classInstanceOf(Class<?> childCandidate, Class<?> intf) {
        // The null check comes first, so a null argument returns false instead of throwing. For
        // example, ArrayList.class with List.class returns true.
        return notNull(childCandidate, intf) && intf.isAssignableFrom(childCandidate);
    }

    /**
     * 关闭一个IO流
     */
    public static void closeIO(Object io) {
        try {
            // An object that is not Closeable is ignored. A failure while closing is swallowed.
            if (io instanceof Closeable) ((Closeable) io).close();
        } catch (Exception e) {
        }
    }

    /**
     * 关闭一些IO流
     */
    public static void closeIOs(Object... io) {
        if (io != null) {
            for (Object i : io) {
                closeIO(i);
            }
        }
    }

    /**
     * 将集合中的每个元素连接为一个字符串并返回
     */
    public static <T> String concat(String flag, T... collection) {
        StringBuilder builder = new StringBuilder();
        if (collection != null) {
            for (T e : collection) {
                // The separator is added only after the builder holds text, so an element whose
                // text is empty adds no separator. concat(",", "", "a") gives "a", not ",a".
                if (builder.length() != 0) builder.append(flag);
                builder.append(e.toString());
            }
        }
        return builder.toString();
    }

    /**
     * 将集合中的每个元素连接为一个字符串并返回
     */
    public static <T> String concat(List<T> list, String flag) {
        StringBuilder builder = new StringBuilder();
        if (list != null) {
            for (T e : list) {
                if (builder.length() != 0) builder.append(flag);
                builder.append(e.toString());
            }
        }
        return builder.toString();
    }

    public static File ensureFileExist(File file) {
        if (file == null) {
            return null;
        }
        if (file.exists()) {
            return file;
        }
        try {
            // An existing file is returned unchanged. Otherwise any missing parent directories are
            // created before the file, and any exception makes the method return null.
            File parent = file.getParentFile();
            if (!parent.exists() || !parent.isDirectory()) {
                parent.mkdirs();
            }
            file.createNewFile();
            return file;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 查找枚举对象
     *
     * @param filed 待查子成员
     * @param value 子成员所表示的枚举值
     * @return 找到返回匹配枚举对象并返回，找不到返回null
     */
    public static <T> T findEnum(Class<T> type, String filed, Object value) {
        try {
            Field[] fields = type.getDeclaredFields();
            // The method checks each enum constant by reading the named field from it and
            // comparing it with value.equals. For enum Color { RED(1) } with field code,
            // findEnum(Color.class, "code", 1) returns RED.
            for (Field f : fields) {
                if (f.isEnumConstant()) {
                    Field ff = type.getDeclaredField(filed);
                    ff.setAccessible(true);
                    if (ff != null && value.equals(ff.get(f.get(null)))) {
                        return (T) f.get(null);
                    }
                }
            }
        } catch (Exception e) {
            // ignore
        }
        return null;
    }

    /**
     * 将当前时间格式化为指定的格式并返回
     *
     * @see SimpleDateFormat
     */
    public static String formatDate(String format) {
        return formatDate(format, System.currentTimeMillis());
    }


    /**
     * 将指定时间格式化为指定的格式并返回
     *
     * @see SimpleDateFormat
     */
    public static String formatDate(String format, long timestamp) {
        // A new formatter is built on each call, using the default locale and time zone. A bad
        // pattern throws IllegalArgumentException to the caller.
        SimpleDateFormat f = new SimpleDateFormat(format);
        return f.format(new Date(timestamp));
    }

    /**
     * 获取指定url所属的cookie
     *
     * @return 该url下的所有cookie列表
     */
    public static Map<String , String> getCookiesAsMap(String url) {
        Map<String, String> mapCookies = new HashMap<String, String>();
        // CookieManager gives the cookies as one "a=1; b=2" string. Because a HashMap is used, the
        // order is lost and a repeated name keeps its last value.
        String cookie = CookieManager.getInstance().getCookie(url);
        if (! TextUtils.isEmpty(cookie)) {
            String[] values = cookie.split(";");
            for (String v : values) {
                // Only the first '=' is split on, so a value that itself contains '=' is kept
                // whole. A pair with no '=' is stored with a null value.
                String[] sep = v.split("=", 2);
                mapCookies.put(
                        sep[0].trim(), sep.length > 1 ? sep[1].trim() : null);
            }
        }
        return mapCookies;
    }

    /**
     * 获取跨越的时间，输出为 时 分 秒
     * @param deltaTimestamp 跨越(经过)的毫秒时间
     */
    public static String getElaspedTime(Long deltaTimestamp) {
        // For example, 3725000 ms gives 3725 s, which prints as 1时2分5秒. Hours appear only when
        // they are non-zero.
        long timeSecond = deltaTimestamp / 1000;
        // Integer division drops the remaining milliseconds, so 59999 ms prints as 0分59秒. Minutes
        // and seconds are always printed, so 5000 ms gives 0分5秒.
        long timeMinutes = 0;
        long timeHours = 0;
        String text;
        if (timeSecond >= 60) {
            timeMinutes = timeSecond / 60;
            timeSecond = timeSecond % 60;
            if (timeMinutes >= 60) {
                timeHours = timeMinutes / 60;
                timeMinutes = timeMinutes % 60;
            }
        }
        StringBuilder builder = new StringBuilder();
        if (timeHours != 0) {
            builder.append(timeHours).append("时");
        }
        builder.append(timeMinutes).append("分").append(timeSecond).append("秒");
        text = builder.toString();
        return text;
    }

    /**
     * 提取一个url的host部分
     *
     * @param url 要进行提取的url
     * @return 返回提取结果
     */
    public static String getHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            // A malformed URL or an unknown protocol makes the constructor throw, so the method
            // returns null.
            return new URL(url).getHost();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取一个list中的最后一项元素
     *
     * @param list 待操作的list
     * @return 返回该list的最后一个元素, 若集合为空返回null代替
     */
    public static <T> T getLastItem(List<T> list) {
        return list == null || list.size() == 0 ? null : list.get(list.size() - 1);
    }

    /**
     * 判断字符串是否再满足忽略大小写的情况下被包含在一个数组中
     *
     * @param dest  待检测串
     * @param array 字符串数组
     * @return true表示包含在数组中，否则不是
     */
    public static boolean ignoreCaseInArray(String dest, String[] array) {
        if (dest == null || array == null) return false;
        for (String item : array) {
            // equalsIgnoreCase returns false for null items, so nulls in the array are skipped
            // without error.
            if (dest.equalsIgnoreCase(item)) return true;
        }
        return false;
    }

    /**
     * 检测指定值是否在给定数组中
     *
     * @param array 有效目标数组
     * @return true代表包含在该数组中反之不存在
     */
    public static boolean inArray(int value, int[] array) {
        if (array == null) {
            return false;
        }
        for (int anArray : array) {
            if (anArray == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * 检测指定值是否在给定数组中
     *
     * @param value 指定值，使用equals进行对比
     * @param array 有效目标数组
     * @return true代表包含在该数组中反之不存在
     */
    public static <T> boolean inArray(T value, T[] array) {
        // A null value returns false even when the array holds null.
        if (array != null && value != null) {
            for (T a : array) {
                if (value.equals(a)) return true;
            }
        }
        return false;
    }

    /**
     * 检测数组中的值是否在指定数组中
     *
     * @param array 有效目标数组
     * @return 返回参数1的索引位置，若不存在返回-1
     */
    public static <T> int indexInArray(T[] array, T value) {
        int index = 0;
        // The array and the value must be non-null. The index of the first equal item is returned.
        for (T a : array) {
            if (value.equals(a)) return index;
            else index++;
        }
        return -1;
    }

    /**
     * 计算指定参数在数组中的索引位置
     * @param array 查找目标
     * @return 存在返回此索引值，不存在返回-1
     */
    public static int indexInArray(int[] array, int param) {
        if (array == null)
            return -1;
        for (int i = 0; i < array.length; i++) {
            if (array[i] == param) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 检测给定的列表有数据
     *
     * @param list 待检测的数据
     * @return 有数据返回true, 为空或null返回false
     */
    public static <T> boolean isArrayAvaliable(T[] list) {
        return list != null && list.length != 0;
    }

    /**
     * 判断字符串为16进制
     */
    public static boolean isHex(String text) {
        boolean result = false;
        try {
            // The trailing + needs at least one digit, so "" returns false. A "0x" prefix also
            // fails because x is not a hex digit.
            Pattern pattern = Pattern.compile("([0-9a-fA-F])+");
            result = pattern.matcher(text).matches();
        } catch(Throwable thr) {
            // A null text makes matcher throw, and that path returns false.
            result = false;
        }
        return result;
    }

    /**
     * 判断列表是否为空(空和null返回true)
     *
     * @param list 待检查的列表
     * @return 是否为空
     */
    public static boolean isListEmpty(List<?> list) {
        return list == null || list.size() == 0;
    }

    /**
     * 获取URL最后为的参数
     * @param url url地址
     */
    public static String lastPartOfURL(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        } else {
            return url.substring(url.lastIndexOf("/") + 1, url.length());
        }
    }

    /**
     * 计算集合的长度
     *
     * @param list 待计算的集合
     */
    public static int listSize(List list) {
        if (list == null)
            return 0;
        else
            return list.size();
    }

    /**
     * 计算grid类布局中id所在的行数
     *
     * @param columnNumber 若为0返回0
     */
    public static int locateRow(int id, int columnNumber) {
        if (columnNumber == 0) return 0;
        // Subtracting the remainder first makes the division exact. For id 7 and 3 columns, (7 -
        // 1) / 3 = 2, so the id is in the third row counting from 0.
        return (id - (id % columnNumber)) / columnNumber;
    }

    /**
     * 检测所有参数列表是否非空，存在null或empty（字符串）返回false，反之存在
     */
    public static boolean notEmpty(Object... os) {
        // Only String values are checked for emptiness, so an empty list or array still counts as
        // present. With no arguments the method returns true.
        for (Object o : os) {
            if (o == null) {
                return false;
            } else if (o instanceof String && TextUtils.isEmpty((String) o)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 检测指定对象是否存在null
     *
     * @return 存在null对象返回false, 反之true
     */
    public static boolean notNull(Object... os) {
        for (Object o : os) {
            if (o == null)
                return false;
        }
        return true;
    }

    /**
     * 解析url中参数，如 ?a=b&c=d, 返回map中键为 a, c; 值为 b, d;
     *
     * @param query 待解析的参数， 如 a=b&c=d
     * @return 若参数为空返回的map长度为0
     */
    public static Map<String, String> parseURLQueryParam(String query) {
        // A leading '?' is not stripped, so "?a=b" stores the key "?a". A later duplicate key
        // overwrites an earlier one.
        if (!Toolkits.notEmpty(query)) {
            return new HashMap<String, String>(0);
        }
        // split drops trailing empty strings, so "a=1&" yields one pair. An empty middle segment,
        // as in "a=1&&b=2", stores the key "" with value "".
        String[] params = query.split("&");
        Map<String, String> pair = new HashMap<String, String>(params.length);
        String key, value;
        for (String param : params) {
            // Only the first '=' is split on, so "a=b=c" maps a to "b=c". "a" alone maps to "".
            // Values are not URL-decoded.
            String[] part = param.split("=", 2);
            if (part.length == 2) {
                key = part[0];
                value = part[1];
            } else if (part.length == 1) {
                key = part[0];
                value = "";
            } else {
                continue;
            }
            pair.put(key, value);
        }
        return pair;
    }

    /**
     * 以给定的编码读取一个输入流，返回一个字符串，如果出现异常，返回null
     */
    public static String readAsString(InputStream stream, String charset) {
        try {
            // An unsupported charset name throws here and is turned into null. The stream is
            // closed in the finally block on both success and failure.
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, charset));
            char[] buf = new char[1024];
            int len;
            StringBuilder builder = new StringBuilder();
            while ((len = reader.read(buf)) != -1) {
                builder.append(buf, 0, len);
            }
            reader.close();
            return builder.toString();
        } catch (Exception e) {
            return null;
        } finally {
            closeIO(stream);
        }
    }

    /**
     * 将指定的URL的host修改为给定的信息并返回新的URL
     * @param rawUrl 待修改的URL
     * @param host 重设置的Host值
     * @return 若格式错误或为null，返回null
     */
    public static String resetHost(String rawUrl, String host) {
        try {
            URL url = new URL(rawUrl);
            // An unchanged host returns the original string. The new URL keeps the port, path,
            // query and fragment.
            if (url.getHost().equals(host))
                return rawUrl;
            return new URL(url.getProtocol(), host, url.getPort(),
                    url.getRef() == null ? url.getFile() : url.getFile() + "#" + url.getRef()).toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 将字符串在分隔符第一次出现的位置进行拆分，拆分后的对象存放到一个字符串数组中
     *
     * @param line 需要拆分的字符串
     * @param sep 以此字符串进行
     * @return 拆分成功，大于等于2个字段，1个也可以，主要是第一字段可能为空
     */
    public static String[] spliteFirst(String line, String sep) {
        if (TextUtils.isEmpty(line))
            return new String[0];
        // An empty sep is found at index 0, so the whole line comes back as a single element.
        // "k:v:w" with ":" gives ["k", "v:w"].
        int index = line.indexOf(sep);
        // The whole separator is skipped. A leading separator gives a one-element array.
        if (index == 0)
            return new String[] { line.substring(index + sep.length()) };
        if (index > 0)
            return new String[] { line.substring(0, index), line.substring(index + sep.length()) };
        else
            return new String[] { line };
    }

    /**
     * 文本安全转float，字符串为null或解析出错会返回0代替
     */
    public static float toFloat(String text) {
        try {
            // Unlike asFloat, which lets the caller choose the fallback, failure here always
            // yields 0.
            return Float.valueOf(text);
        } catch (Exception e) {
            return 0f;
        }
    }


    /**
     * 文本安全转int，字符串为null或解析出错会返回0代替
     */
    public static int toInt(String text) {
        try {
            return Integer.valueOf(text);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * trim一个字符串数组将前后的空格都去除
     * @param src 待trim的字符串列表
     * @param sep 将要执行的分隔符
     */
    public static String[] trimSplit(String src, String sep) {
        if (src == null) {
            return null;
        } else {
            // sep is a regular expression, so a literal "." or "|" must be escaped. Trailing empty
            // parts are dropped before trimming: "a, b, " with "," gives ["a", "b", ""].
            String[] s = src.split(sep);
            int i = 0;
            for (String _s : s) {
                // The split array is trimmed in place and returned. No copy is made.
                s[i++] = _s.trim();
            }
            return s;
        }
    }

    /**
     * 判断map是否可用，即非null且内部存在对象
     * @param map 待验证的map
     * @return 可用true, 反之false
     */
    public static boolean validMap(Map<?, ?> map) {
        return map != null && map.size() != 0;
    }

    public static boolean hasBit(int flags, int bit) {
        // If bit holds several bits, the check is true when any of them is set in flags.
        // hasBit(0b0101, 0b0110) is true because bit 0b0100 is shared.
        return (flags & bit) != 0;
    }

    public static int offBit(int flags, int bit) {
        // Every bit set in bit is cleared in flags. offBit(0b0111, 0b0101) gives 0b0010.
        return flags & ~bit;
    }

    public static int onBit(int flags, int bit) {
        return flags | bit;
    }

    /**
     * File helpers. copy checks the source with readable, cut builds on copy, append builds on
     * ensureExist, and cleanPrivateCache uses getPrivateCacheDir.
     */
    public static class Files {

        /**
         * 向一个文件中追加内容，若文件不存在会创建此文件
         *
         * @param output 源文件
         * @param msg 需要追加的内容
         */
        public static void append(File output, String msg) throws Exception {
            // The file and its parent directories are created first, so the writer in append mode
            // never starts on a missing path. FileWriter uses the platform default charset.
            ensureExist(output);
            BufferedWriter writer = new BufferedWriter(new FileWriter(output, true));
            try {
                writer.write(msg);
                writer.flush();
            } finally {
                // The writer is closed in finally, so it is released even when write throws. The
                // exception still reaches the caller.
                writer.close();
            }
        }

        /**
         * 清理指定默认路径下的所有doe文件
         * @param dir 私有缓存目录下的子目录名
         */
        public static void cleanPrivateCache(Context context, String dir) {
            File path = getPrivateCacheDir(context, dir);
            // getPrivateCacheDir creates the directory when it is missing before it is listed.
            File[] files = path.listFiles();
            for (File f : files) {
                // The match is on the name suffix, not on the extension after a dot, so "abcdoe"
                // is deleted as well as "a.doe". Failed deletes are ignored.
                if (f.getName().endsWith("doe")) {
                    f.delete();
                }
            }
        }

        /**
         * 复制源文件到指定的路径
         *
         * @param originPath 原路径
         * @param targetPath 目标路径 例如: /sdcard/a.mp4
         * @return 生成的文件或null
         */
        public static File copy(String originPath,
                                String targetPath) throws IOException {
            // Identical path strings are rejected before any file is touched. Without this check,
            // the target delete below would remove the source itself.
            if (originPath != null && originPath.equals(targetPath)) {
                throw new IOException("复制和剪切操作的目标路径不可与原路径相同");
            }
            // A blank target returns null, but only after the same-path check has run.
            if (targetPath == null || targetPath.trim().length() == 0)
                return null;
            File rawFile = readable(originPath);
            if (rawFile == null)
                return null;
            File targetFile = new File(targetPath);
            // An existing target is removed first, so createNewFile below can succeed and the copy
            // starts from an empty file.
            if (targetFile.exists()) {
                targetFile.delete();
            }
            targetFile.getParentFile().mkdirs();
            // If createNewFile fails, no data is copied and null is returned.
            if (targetFile.createNewFile()) {
                FileInputStream fis = new FileInputStream(rawFile);
                FileOutputStream fos = new FileOutputStream(targetFile);
                // Data is copied in 8 KB chunks. Both streams are closed in finally whether or not
                // a read or write fails.
                byte[] buffer = new byte[8 * 1024];
                int len = -1;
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
                return null;
            }
            return targetFile;
        }

        /**
         * 剪切指定文件到目标路径
         * @param fromPath 需要被剪切的文件
         * @param toPath 移动后在对应的目标路径 文件生成的目标路径
         * @return 移动成功返回移动成功的对应的目标文件, 否则null
         */
        public static File cut(String fromPath, String toPath) throws IOException {
            File targetFile = Files.copy(fromPath, toPath);
            if (targetFile != null) {
                // The source is deleted only when the copy produced a file. When copy throws, the
                // method exits before this line, so the source is kept.
                new File(fromPath).delete();
            }
            return targetFile;
        }

        public static boolean delete(String file) {
            if(TextUtils.isEmpty(file)){
                return false;
            }
            return delete(new File(file));
        }

        /**
         * 根据指定的路径创建一个文件或文件夹(若不存在)
         *
         * @param output 原始路径
         * @throws IOException 操作失效后抛一个异常
         */
        public static void ensureExist(File output) throws IOException {
            if (output == null)
                return;
            File parentDir = output.getParentFile();
            // A bare file name has no parent, so directory creation is skipped for it.
            if (parentDir != null && (!parentDir.exists() || !parentDir.isDirectory())) {
                parentDir.mkdirs();
            }
            // createNewFile creates the file only if it is missing; it does not replace an
            // existing one.
            if (!output.isFile() || !output.exists()) {
                output.createNewFile();
            }
        }

        public static File getPrivateCacheDir(Context context, String dirName) {
            File baseDir = context.getCacheDir();
            // An empty name returns the app cache directory itself, without the access checks
            // below.
            if (TextUtils.isEmpty(dirName))
                return baseDir;
            File dir = new File(baseDir.getAbsolutePath() + File.separator + dirName);
            if (!dir.exists()) {
                dir.mkdirs();
            } else if (!dir.isDirectory()) {
                dir.delete();
                dir.mkdirs();
            }
            // A directory that cannot be both read and written gives null, so callers must handle
            // a null result.
            if (!dir.canRead() || !dir.canWrite())
                return null;
            return dir;
        }

        /**
         * 以指定的存储路径读取文件并校验文件可读性
         *
         * @param path 文件路径
         */
        public static File readable(String path) {
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                // Both existence and read permission are required; otherwise the method returns
                // null.
                if (file.exists() && file.canRead())
                    return file;
            }
            return null;
        }

        public static boolean delete(File file) {
            // A null or missing file returns false without calling delete.
            if (file != null && file.exists()) {
                return file.delete();
            }
            return false;
        }
    }
}
