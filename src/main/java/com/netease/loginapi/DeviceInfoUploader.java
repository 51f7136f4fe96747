/*
 * Collects a device profile as JSON, optionally adds a network location fix, encrypts it and sends
 * it in a GET request. requestUpload validates the ids and builds an Info. Info.request waits for
 * at most one location update, then onGetLocationStateComplete encrypts the JSON with a fresh
 * random key and encrypts that key with RSAUtils. It then hands the Info to the callback, which
 * passes it as the request parameters. Upload results are only traced.
 */
package com.netease.loginapi;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.netease.loginapi.expose.Reserved;
import com.netease.loginapi.expose.URSAPIBuilder;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.http.AsyncHttpComms;
import com.netease.loginapi.http.ResponseReader;
import com.netease.loginapi.http.URSHttp;
import com.netease.loginapi.http.comms.AsyncCommsBuilder;
import com.netease.loginapi.http.comms.HttpCommsBuilder;
import com.netease.loginapi.util.Devices;
import com.netease.loginapi.util.SdkUtils;
import com.netease.loginapi.util.Trace;
import com.netease.loginapi.util.encryption.AESUtils;
import com.netease.loginapi.util.encryption.RSAUtils;
import com.netease.loginapi.util.encryption.RandomNumUtils;
import com.netease.urs.android.http.HttpMethod;
import com.netease.urs.android.http.HttpResponse;
import com.netease.urs.android.http.utils.parameter.library.Parameterizable;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONObject;

public class DeviceInfoUploader {
	
	public static final String LOCAL_HEADER_NAME = "LH_DeviceInfo";
	public static DeviceInfoUploader INSTANCE = new DeviceInfoUploader();
	
	private DeviceInfoUploader() {
	}
	
	private static class Info implements Parameterizable, Reserved {
		private transient Context context;
		/**
		 * Starts as an empty object, so an Info built with a context but no utid still has JSON to
		 * encrypt; initDeviceInfo can replace it with null, and request then does nothing.
		 */
		private transient JSONObject mDeviceInfoJson = new JSONObject();

		/**
		 * aesKey and di stay unset until onGetLocationStateComplete fills them with the
		 * URL-encoded encrypted key and encrypted JSON.
		 */
		private String aesKey;
		private String di;
		private String src = "SDK_Android";
		private String utid;
		private String rtid;
		private String time;
		private String product;

		public Info(Context context,String rtid, String utid,String product) {
			this.context = context;
			if (this.context != null && !TextUtils.isEmpty(utid)) {
				this.utid = utid;
				this.rtid=rtid;
				this.time = System.currentTimeMillis() + "";
				this.product=product;
				mDeviceInfoJson  = initDeviceInfo(context);
			}
		}

		private JSONObject initDeviceInfo(Context context) {
			JSONObject obj = new JSONObject();
			try {
				obj.put("sn", "android");
				obj.put("sv", Build.VERSION.SDK_INT);
				obj.put("dn", Devices.getBluetoothName(context));
				obj.put("md", Build.MODEL);
				obj.put("rs", Devices.getResolution(context));
				obj.put("ca", Devices.getSimOperatorName(this.context));
				obj.put("nw", Devices.getNetType(context));

				obj.put("im", Devices.getIMEI(context));

				// Empty placeholders for latitude and longitude; the location listener overwrites
				// them with numbers when a fix arrives.
				obj.put("la", "");
				obj.put("lo", "");
				obj.put("mac", Devices.getMacAddr(context));
				obj.put("is", Devices.isEmulator());

				obj.put("uid", Devices.getDeviceId(context));
				obj.put("idcf", Devices.getDeviceId(context));

				//获取安卓ID
				String androidId = Devices.getAndroidId(context);
				obj.put("aid", androidId);

				//上传平台标记
				obj.put("pdt", product);	//主APPProduct

				//上传主APP版本号
				obj.put("pv", getProductVersionName(context));

				//上传SDK版本号
				obj.put("yv", "2.4.7.2");

				// p_uid and p_idcf are added only when the product has a registered config with
				// non-null values; otherwise those keys are absent.
				String p_uniqueID=null;
				String p_uniqueID_cf=null;
				if (!TextUtils.isEmpty(product)) {
					NEConfig neConfig = URSdk.getConfig(product);
					if (neConfig!=null){
						if (neConfig.getP_uniqueID()!=null){
							p_uniqueID = neConfig.getP_uniqueID();
							obj.put("p_uid",p_uniqueID);
						}
						if (neConfig.getP_uniqueID_cf()!=null){
							p_uniqueID_cf = neConfig.getP_uniqueID_cf();
							obj.put("p_idcf",p_uniqueID_cf);
						}
					}
				}
			} catch (Exception e) {
				// Any failure while filling the object drops the whole profile, and request then
				// returns without calling back.
				obj = null;
			}
			return obj;
		}
		/**
		 * 获取宿主APP Version Name
		 */
		private String getProductVersionName(Context context) {
			String name = "";
			try {
				PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
				name = pinfo.versionName;
			} catch (PackageManager.NameNotFoundException e) {
			}
			return name;
		}
		
		public void request(final Callback callback) {
			if (context == null || mDeviceInfoJson == null) {
				return;
			}
            String[] permissions = new String[]{
				Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION};
			// When Devices.checkSelfPermissions reports the location permissions missing, the data
			// is encrypted and delivered at once, with la and lo left empty.
			boolean isGotPermission = Devices.checkSelfPermissions(context, permissions);
			if (!isGotPermission) {
				onGetLocationStateComplete(callback);
			} else {
				try {
					LocationManager lManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
					if (lManager != null) {
						LocationListener lml = new LocationListener() {

							@Override
							public void onLocationChanged(Location location) {
								Trace.p(DeviceInfoUploader.class, "onLocationChanged");
								if (location != null) {
									try {
										mDeviceInfoJson.put("la", location.getLatitude());
										mDeviceInfoJson.put("lo", location.getLongitude());
									} catch (Exception exception) {
									}
								}
								// Completes whether or not a location came, so a null fix still
								// leads to an upload.
								onGetLocationStateComplete(callback);
							}

							@Override
							public void onStatusChanged(String provider, int status, Bundle extras) {
								Trace.p(DeviceInfoUploader.class, "onStatusChanged:%s", status);
							}

							@Override
							public void onProviderEnabled(String provider) {
								Trace.p(DeviceInfoUploader.class, "onProviderEnabled");
							}

							@Override
							public void onProviderDisabled(String provider) {
								Trace.p(DeviceInfoUploader.class, "onProviderDisabled");
								// A disabled provider also finishes the request, so the upload
								// does not wait for a fix that cannot come.
								onGetLocationStateComplete(callback);
							}
						};
						// Asks the network provider for one update; the null looper means the
						// listener runs on the calling thread's looper.
						lManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, lml, null);
					}
				} catch (Exception e) {
					Trace.p(DeviceInfoUploader.class, "Error:%s", e);
					onGetLocationStateComplete(callback);
				}
			}
		}
		
		private void onGetLocationStateComplete(Callback callback) {
			try {
				// Each completion draws a new 16-character key; the JSON is encrypted with it, the
				// key itself goes through RSAUtils, and both results are URL-encoded as UTF-8.
				String key = RandomNumUtils.createRandomString(16);
				String content = mDeviceInfoJson.toString();
				String aesKey = RSAUtils.rsaEncode(key);
				content = AESUtils.encrypt(content, key);
				di = URLEncoder.encode(content, "utf-8");
				this.aesKey = URLEncoder.encode(aesKey, "utf-8");
			} catch (UnsupportedEncodingException e) {
			} catch (InvalidKeyException e) {
			} catch (NoSuchAlgorithmException e) {
			} catch (NoSuchPaddingException e) {
			} catch (InvalidAlgorithmParameterException e) {
			} catch (IllegalBlockSizeException e) {
			} catch (BadPaddingException e) {
			}
			// The listed exceptions are swallowed, so the callback still runs, and any of di or
			// aesKey not yet reached stays unset.
			callback.onFinish(this);
		}

		@Override
		public boolean addNullValue() {
			return true;
		}

		public String toString() {
			// Returns the unencrypted JSON, which is what the trace call in requestUpload prints.
			return mDeviceInfoJson.toString();
		}

		public interface Callback {
			void onFinish(Info info);
		}
	}

	private static class StringResponseReader implements ResponseReader {

		@Override
		public Object read(HttpCommsBuilder<?, ?> builder, HttpResponse response) throws URSException {
			try {
				return response.getResponseAsString("utf-8");
			} catch (IOException e) {
				throw URSException.from(e);
			}
		}

		@Override
		public Object findBizError(HttpResponse response) throws URSException {
			// Returning null reports no business error for any response.
			return null;
		}
	}

	public void requestUpload(Context context,final String rtid, final String utid,String product, final URSAPIBuilder builder) {
		if (context == null) {
			return;
		}
		// utid must pass SdkUtils.validateId and rtid must be exactly 32 characters long;
		// otherwise nothing is collected or sent.
		if (!SdkUtils.validateId(utid) || TextUtils.isEmpty(rtid) || !(rtid.length()==32)) {
			return;
		}
		new Info(context,rtid, utid, product).request(new Info.Callback() {

			@Override
			public void onFinish(Info info) {
				Trace.p(DeviceInfoUploader.class, "提交的设备信息：%s", info);
				// Sent as a parallel asynchronous GET that expects a String, with the Info as its
				// parameters and the caller's builder attached; success and error are only traced.
				URSHttp.async(new AsyncHttpComms.AsyncCommsCallback() {
					@Override
					public void onSuccess(Object object, AsyncCommsBuilder builder, int what, Object extra) {
						Trace.p(DeviceInfoUploader.class, "Response:%s", object);
					}

					@Override
					public void onError(URSException e, AsyncCommsBuilder builder, int what, Object extra) {
						Trace.p(DeviceInfoUploader.class, "Error:%s", e);
					}
				}).setResponseReader(new StringResponseReader()).setURSAPIBuilder(builder).parallel().want(String.class)
				        .request(HttpMethod.GET, "https://fl.reg.example/urs/__utm.gif", info);
			}
		});
		// Logged right after collection starts, which can be before the location step and the
		// upload finish.
		Trace.p(getClass(), "Do DeviceInfo Upload:%s", rtid);
	}

}
