/*
 * Reflectively turns a Parameterizable object's instance fields into a list of name/value pairs,
 * walking from its runtime class up through each superclass until Object. parameterize is the
 * entry point: it runs the optional SerializeListener hooks around the walk and takes the null
 * policy from addNullValue. For each field the name comes from @Parameter or the field itself, and
 * the value comes from a ParameterFactory implemented by the object, a matching list or array
 * factory, ObjectFactory, or the JSON converter. The converter, the pair creator and the factory
 * list are static and shared by every caller.
 */
package com.netease.urs.android.http.utils.parameter;

import com.netease.urs.android.http.NameValuePair;
import com.netease.urs.android.http.message.BasicNameValuePair;
import com.netease.urs.android.http.utils.parameter.annotation.Parameter;
import com.netease.urs.android.http.utils.parameter.annotation.Skip;
import com.netease.urs.android.http.utils.parameter.impl.ArrayNameValueFactory;
import com.netease.urs.android.http.utils.parameter.impl.ListNameValueFactory;
import com.netease.urs.android.http.utils.parameter.impl.ObjectFactory;
import com.netease.urs.android.http.utils.parameter.library.JsonConverter;
import com.netease.urs.android.http.utils.parameter.library.NameValueCreator;
import com.netease.urs.android.http.utils.parameter.library.Parameterizable;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class ParameterUtils {

    private static JsonConverter sConverter;

    /**
     * The default creator builds BasicNameValuePair; setNameValueCreator can replace it, and
     * setting null makes every later addParameter throw.
     */
    private static NameValueCreator sCreator = new NameValueCreator() {
        @Override
        public NameValuePair create(String name, String value) {
            return new BasicNameValuePair(name, value);
        }
    };

    /**
     * The factories are checked in insertion order and the first whose isMyJob accepts the field
     * wins.
     */
    private static List<NameValueFactory> sFactories = new ArrayList<>();
    static {
        sFactories.add(new ListNameValueFactory());
        sFactories.add(new ArrayNameValueFactory());
    }

    /**设置JSON转换器，用于标记了valueToJson的字段**/
    public static void setJsonConverter(JsonConverter conv){
        sConverter = conv;
    }

    public static NameValueCreator getNameValueCreator() {

        if (sCreator == null) {
            throw new NullPointerException("No NameValueCreator Specified");
        }

        return sCreator;
    }

    /**设置用于创建键值对的{@link NameValueCreator}**/
    public static void setNameValueCreator(NameValueCreator creator) {
        sCreator = creator;
    }

    /**
     * A null argument yields an empty list, and no listener hooks run.
     */
    public static List<NameValuePair> parameterize(Parameterizable out) throws ParameterSerializeException {

        List<NameValuePair> pairs = new ArrayList<>();
        if(out != null) {
            boolean listener = (out instanceof SerializeListener);
            // The hook runs before any field is read, so it can still adjust field values.
            if(listener)((SerializeListener) out).onPreSerialize();
            traversalClass(out.getClass(), out, pairs, out.addNullValue());
            if(listener){
                List<NameValuePair> result = ((SerializeListener) out).onSerialized(pairs);
                // A listener may return a replacement list; a null return keeps the collected
                // pairs.
                pairs = result == null ? pairs : result;
            }
        }

        return pairs;
    }

    /**递归调用，遍历类的所有成员变量，包括继承而来的**/
    static void traversalClass(Class<?> clazz, Object value, List<NameValuePair> pairs, boolean serNull) throws ParameterSerializeException {
        // This stops the recursion, so Object's own fields are never read and getSuperclass is
        // never called on Object.
        if (Object.class.equals(clazz)) return; //traversal to the top
        try {
            final Field[] fields = clazz.getDeclaredFields();
            for (Field field : fields) {
                // This makes private fields readable; it is applied even to fields skipped on the
                // next line.
                field.setAccessible(true);
                // Static, transient and @Skip fields produce no pair.
                if (Modifier.isStatic(field.getModifiers()) || isSkippable(field)) continue; //need to be skip
                Class<?> type = field.getType();
                String paramName = field.getName();
                Object paramValue = field.get(value);
                boolean json = false;
                Parameter parameter = field.getAnnotation(Parameter.class);
                if (parameter != null) {
                    // value wins over paramName, and whitespace-only strings count as empty:
                    // @Parameter(value=" ", paramName="uid") on field userId gives the name "uid".
                    if (!isEmpty(parameter.value())) {
                        paramName = parameter.value();
                    } else if(!isEmpty(parameter.paramName())){
                        paramName = parameter.paramName();
                    }
                    json = parameter.valueToJson();
                }
                // This runs before the null check, so the object can emit a value for a null field
                // even when nulls are not serialized.
                if(value instanceof  ParameterFactory){
                    final String result = ((ParameterFactory) value).work(field, paramName, paramValue);
                    if(result != null) {  //if result is null, the field falls back to the default handling below
                        addParameter(pairs, paramName, result);
                        continue;
                    }
                }
                // Null fields are dropped unless the object asked for null values.
                if (serNull || paramValue != null) {
                    if (!json) {
                        boolean done = false;
                        for (final NameValueFactory f : sFactories) {
                            if (f.isMyJob(field, type)) {
                                f.appendNameValuePair(field, paramName, paramValue, pairs);
                                done = true; break;
                            }
                        }
                        if(!done){
                            new ObjectFactory().appendNameValuePair(field,paramName,paramValue,pairs);
                        }
                    } else {
                        // With nulls enabled, a null JSON field becomes an empty string.
                        addParameter(pairs, paramName, paramValue == null ? "" : sConverter.toJson(paramValue));
                    }
                }
            }
        } catch (Exception ex) {
            // Any reflection or factory failure aborts the whole walk; pairs already added stay in
            // the caller's list.
            throw new ParameterSerializeException(ex);
        }

        // Superclass fields come after subclass fields, and a name used at both levels yields two
        // pairs.
        traversalClass(clazz.getSuperclass(), value, pairs, serNull);
    }


    private static boolean isSkippable(Field field) {
        return Modifier.isTransient(field.getModifiers()) || field.getAnnotation(Skip.class) != null;
    }

    private static void addParameter(List<NameValuePair> pairs, String name, String value) {
        pairs.add(getNameValueCreator().create(name, value));
    }

    static boolean isEmpty(String value) {
        // Whitespace-only text counts as empty.
        return value == null || value.trim().length() == 0;
    }

}
