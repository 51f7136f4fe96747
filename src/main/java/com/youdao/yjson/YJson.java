package com.youdao.yjson;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 对外接口关于youdao json的封装类
 */

public class YJson {

	private static final String TAG = "YJson";

	/**
	 * 由json串转换为一个对象，具有兼容性
	 * 
	 * @param json
	 *            json串
	 * @param clazz
	 *            类
	 * @return 一个对象，失败则返回null
	 */
	public static <T> T getObj(String json, Class<T> clazz) {
		T ret = null;
		// A null result can mean empty input, JSON null or a parse failure; callers cannot tell
		// them apart.
		try {
			Gson gson = new Gson();
			ret = gson.fromJson(json, clazz);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * 由JSONObject转换为一个对象，具有兼容性
	 * 
	 * @param json
	 *            json对象
	 * @param clazz
	 *            类
	 * @return 一个对象，失败则返回null
	 */
	public static <T> T getObj(JSONObject json, Class<T> clazz) {
		T ret = null;
		// A null JSONObject returns null before any Gson call.
		if (json == null) {
			return null;
		}
		try {
			Gson gson = new Gson();
			ret = gson.fromJson(json.toString(), clazz);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * 由JSONObject转换为一个对象，具有兼容性
	 * 
	 * @param json
	 *            json对象
	 * @return 一个对象，失败则返回null
	 */
	public static <T> T getObj(JSONObject json, TypeToken<T> typeToken) {
		T ret = null;
		if (json == null) {
			return null;
		}
		try {
			Gson gson = new Gson();
			ret = gson.fromJson(json.toString(), typeToken.getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * 由json串转换为一个对象，具有兼容性
	 * 
	 * @param json
	 *            json串
	 * @return 一个对象，失败则返回null
	 */
	public static <T> T getObj(String json, TypeToken<T> typeToken) {
		T ret = null;
		// A null string returns null here, while the Class overload passes null straight to Gson.
		if (json == null) {
			return null;
		}
		try {
			Gson gson = new Gson();
			ret = gson.fromJson(json, typeToken.getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * 获取JSONArray中的数据
	 * 
	 * @param jsonArray
	 *            jsonArray数据
	 * @param clazz
	 *            数据类型
	 * @return list
	 */
	public static <T> List<T> getList(JSONArray jsonArray, Class<T> clazz) {
		List<T> listBean = null;
		try {
			Gson gson = new Gson();
			// Each element is read with clazz, so the list holds T and not generic maps.
			JsonArray array = gson.fromJson(jsonArray.toString(), JsonArray.class);
			List<T> list = new ArrayList<T>();
			for (JsonElement element : array) {
				list.add(gson.fromJson(element, clazz));
			}
			listBean = list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listBean;
	}

	/**
	 * 由json串转换为一个对象，具有兼容性
	 * 
	 * @param json
	 *            json串
	 * @return 一个对象，失败则返回null
	 */
	public static <T> List<T> getList(String json, Class<T[]> clazz) {
		List<T> ret = null;
		try {
			Gson gson = new Gson();
			// Arrays.asList wraps the parsed array in a fixed-size list; add and remove throw
			// UnsupportedOperationException.
			ret = Arrays.asList(gson.fromJson(json, clazz));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * 获取一个对象的json
	 * 
	 * @param obj
	 *            对象
	 * @param clazz
	 *            对象的class
	 * @return 对象的json
	 */
	public static <T> String getString(T obj, Class<T> clazz) {
		String ret = null;
		// A null object gives null, not the text "null".
		if (obj == null) {
			return null;
		}
		try {
			Gson gson = new Gson();
			ret = gson.toJson(obj, clazz);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * 获取一个list的json
	 * 
	 * @param objs
	 *            list对象
	 * @param clazz
	 *            list中对象的class
	 * @return list的josn
	 */
	public static <T> String getString(List<T> objs, Class<T> clazz) {
		if (objs == null) {
			return null;
		}
		String ret = null;
		try {
			Gson gson = new Gson();
			// With T erased, elements are written by their runtime class, not by clazz.
			Type type = new TypeToken<List<T>>() {
			}.getType();
			ret = gson.toJson(objs, type);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * 读取youdao json类对象到JSONObject
	 * 
	 * @param obj
	 *            对象
	 * @param clazz
	 *            对象的类型
	 * @return 返回JSONObject
	 */
	public static <T> JSONObject getJSObj(T obj, Class<T> clazz) {
		JSONObject jobj = null;
		try {
			Gson gson = new Gson();
			String ret = gson.toJson(obj, clazz);
			// If obj is null, Gson writes "null" and the JSONObject constructor throws, so null is
			// returned.
			jobj = new JSONObject(ret);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jobj;
	}

	/**
	 * 获取JSONArray数据，失败则返回null
	 */
	public static <T> JSONArray getJSArray(List<T> objs, Class<T> clazz) {
		try {
			Gson gson = new Gson();
			// A null list serializes to "null", which JSONArray rejects, so null is returned.
			Type type = new TypeToken<List<T>>() {
			}.getType();
			String string = gson.toJson(objs, type);
			return new JSONArray(string);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
