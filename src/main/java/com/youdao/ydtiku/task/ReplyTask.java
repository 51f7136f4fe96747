/*
 * Posts a reply to an article on a background thread. doInBackground logs analytics events and
 * copies the login cookie into the shared network client. It uploads the attached image, blocking
 * on a latch until the upload callback fires, and the attached audio, each only if not already
 * uploaded. It then sends the text with the uploaded URLs embedded, plus product, item and an
 * optional reply floor. The uploaded URLs and Files are static, so they are shared across tasks
 * until onPostExecute clears the URLs; onPostExecute turns the JSON reply into a callback result,
 * and onCancelled detaches the task from its fragment.
 */
package com.youdao.ydtiku.task;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.youdao.commoninfo.info.YDCommonLogManager;
import com.youdao.dict.resourcemanager.core.UserTask;
import com.youdao.support.manager.NetworkManager;
import com.youdao.tools.StringUtils;
import com.youdao.ydaccount.login.YDUserManager;
import com.youdao.ydphotoupload.OnUploadListener;
import com.youdao.ydphotoupload.Upload;
import com.youdao.ydphotoupload.UploadUtils;
import com.youdao.ydtiku.fragment.CSWFragment;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class ReplyTask extends UserTask<Void, Void, JsonObject> {
	/**
	 * Static and shared by every ReplyTask; non-empty only after a successful upload and until
	 * clean() runs.
	 */
	private static String sUploadedImageUrl;
	private static String sUploadedAudioUrl;
	private String content;
	private String item;
	private String product;
	private int replyFloor;
	private File localImagePath;
	private File localAudioPath;
	private long audioLength;
	/**
	 * Paired with sUploadedImageUrl; compared to localImagePath by reference, so an equal but
	 * distinct File object does not match.
	 */
	private static File sUploadedImageFile;
	private static File sUploadedAudioFile;
	private String url;
	private ResultCallback callback;
	/**
	 * Weak, so the task does not keep the fragment alive; getFragment and getActivity can return
	 * null once it is gone.
	 */
	private WeakReference<CSWFragment> ref;
	private String cswId;

	/**
	 * Clears the static URLs but not the static Files; a stale File alone never counts as
	 * uploaded, because the checks also need a non-empty URL.
	 */
	private void clean() {
		sUploadedAudioUrl = null;
		sUploadedImageUrl = null;
		localImagePath = null;
		localAudioPath = null;
	}

	public ReplyTask(CSWFragment fragment, String cswId, File mImagePath, File mAudioPath, long mAudioLength,
					 String content, String url, String item, String product, int replyFloor, ResultCallback callback) {
		this.item = item;
		this.content = content;
		this.replyFloor = replyFloor;
		localImagePath = mImagePath;
		localAudioPath = mAudioPath;
		audioLength = mAudioLength;
		this.product = product;
		this.url = url;
		ref = new WeakReference<>(fragment);
		this.callback = callback;
		this.cswId =cswId;
	}

	private FragmentActivity getActivity() {
		CSWFragment fragment = getFragment();
		return fragment != null ? fragment.getActivity() : null;
	}

	private CSWFragment getFragment() {
		return ref.get();
	}

	@Override
	public void onPreExecute() {
		super.onPreExecute();
		getActivity();
	}

	/**
	 * True when no image is attached, or when this exact File object was uploaded and its URL is
	 * still set. Otherwise the stale URL is cleared, so a failed upload leaves it empty and
	 * buildContent cannot embed an old image.
	 */
	private boolean isImageUploaded() {
		boolean uploaded;
		if (localImagePath == null) {
			uploaded = true;
		} else {
			uploaded = sUploadedImageFile == localImagePath && !TextUtils.isEmpty(sUploadedImageUrl);
		}

		if (!uploaded) {
			sUploadedImageUrl = null;
		}

		return uploaded;
	}

	private boolean isAudioUploaded() {
		boolean uploaded;
		if (localAudioPath == null) {
			uploaded = true;
		} else {
			uploaded = sUploadedAudioFile == localAudioPath && !TextUtils.isEmpty(sUploadedAudioUrl);
		}

		if (!uploaded) {
			sUploadedAudioUrl = null;
		}

		return uploaded;
	}

	@Override
	public JsonObject doInBackground(Void... params) {
		try {
			final Activity activity = getActivity();
			if (activity == null) {
				return null;
			}

			//手动记录
			Map<String, String> properties = new HashMap<>();
			properties.put("articleId", cswId);
			YDCommonLogManager.getInstance().logWithActionName(activity, "ArticleComment",properties);

			// Applies the account cookie before any network call, so the uploads and the post
			// below carry the user's session.
			NetworkManager.getInstance().setCookie(YDUserManager.getInstance(getFragment().getContext()).getCookieString());

			if (!isImageUploaded()) {
				try {
					// The image upload reports through a callback, so wait for it here; a failed
					// or cancelled upload aborts the whole reply.
					final CountDownLatch latch = new CountDownLatch(1);
					Upload.Companion.with(ref.get().getContext()).setFile(localImagePath).setCallBack(new OnUploadListener() {
						@Override
						public void onSuccess(String url) {
							boolean imageUploaded = !TextUtils.isEmpty(url);
							if (imageUploaded) {
								sUploadedImageUrl = url;
								sUploadedImageFile = localImagePath;
								Map<String, String> properties = new HashMap<>();
								properties.put("articleId", cswId);
								YDCommonLogManager.getInstance().logWithActionName(activity, "ArticleCommentPhoto",properties);
							}
							latch.countDown();
						}

						@Override
						public void onCanceled() {
							latch.countDown();
						}

						@Override
						public void onFail(String message) {
							latch.countDown();
						}

						@Override
						public void onProgress(int progress, int total) {

						}
					}).start();
					// Waits with no timeout until onSuccess, onCanceled or onFail counts down;
					// onProgress never releases it. A success with an empty URL leaves
					// sUploadedImageUrl null, so the check below aborts.
					latch.await();
					if (TextUtils.isEmpty(sUploadedImageUrl)) {
						return null;
					}
				} catch (Exception e) {
					e.printStackTrace();
					return null;
				}
			}

			if (!isAudioUploaded()) {
				try {
					// Synchronous upload; a null or empty URL aborts the reply before any text is
					// posted.
					String url = UploadUtils.uploadAudio(activity, NetworkManager.getInstance().getOkHttpClient(), localAudioPath, null);
					boolean audioUploaded = !TextUtils.isEmpty(url);
					if (!audioUploaded) {
						return null;
					}

					sUploadedAudioUrl = url;
					sUploadedAudioFile = localAudioPath;
					properties = new HashMap<>();
					properties.put("articleId", cswId);
					YDCommonLogManager.getInstance().logWithActionName(activity, "ArticleCommentVoice",properties);
				} catch (Exception e) {
					e.printStackTrace();
					return null;
				}
			}

			if (!StringUtils.isEmpty(content)) {
				properties = new HashMap<>();
				properties.put("articleId", cswId);
				YDCommonLogManager.getInstance().logWithActionName(activity, "ArticleCommentWord",properties);
			}

			try {
				Map<String, String> contentParam = buildContent();
				contentParam.put("product", product);
				contentParam.put("item", item);

				// Only a positive floor marks this as a reply to another comment; 0 or less posts
				// a top-level comment.
				if (replyFloor > 0) {
					contentParam.put("reply", String.valueOf(replyFloor));
				}

				String result = UploadUtils.uploadContent(NetworkManager.getInstance().getOkHttpClient(), url, contentParam, null);

				// A null response falls through to return null, which onPostExecute reports as
				// onFail(null).
				if (result != null) {
					return (new Gson()).fromJson(result, JsonObject.class);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			Log.e(this.toString(), e.toString());
		}

		return null;
	}

	/**
	 * Turns newlines into <br/> and appends the media tags. For example, "hi\nyo" with image URL u
	 * gives hi<br/>yo<br/><img src="u"/>; an audio URL adds an <audio> tag carrying audioLength as
	 * data-length.
	 */
	private HashMap<String, String> buildContent() {
		StringBuilder contentBuilder = new StringBuilder();
		HashMap<String, String> contentParam = new HashMap<>();

		contentBuilder.append(content.replace("\n", "<br/>"));
		if (!TextUtils.isEmpty(sUploadedImageUrl)) {
			contentBuilder.append("<br/><img src=\"").append(sUploadedImageUrl).append("\"/>");
		}

		if (!TextUtils.isEmpty(sUploadedAudioUrl)) {
			contentBuilder.append("<br/><audio src=\"").append(sUploadedAudioUrl).append("\" data-length=\"").append(audioLength).append("\"/>");
		}

		contentParam.put("content", contentBuilder.toString());
		return contentParam;
	}


	@Override
	public void onPostExecute(JsonObject jsonObject) {
		// Runs first, so the static URLs are cleared on every outcome, including when the fragment
		// is gone.
		clean();

		FragmentActivity activity = getActivity();
		CSWFragment fragment = getFragment();

		if (activity == null || fragment == null) {
			callback.onFail(null);
			return;
		}

		if (jsonObject != null) {
			// A missing or non-numeric "code" yields -1, which is treated as failure; only 0
			// counts as success.
			int code = optInt(jsonObject, "code", -1);
			if (code == 0) {
				callback.onSuccess(content);
			} else {
				String info = optString(jsonObject, "msg", "");
				callback.onFail(info);
			}
		} else {
			callback.onFail(null);
		}
	}

	@Override
	public void onCancelled() {
		// Clears the fragment's task reference so it stops pointing at this cancelled task, then
		// reports the cancellation.
		CSWFragment fragment = getFragment();
		if (fragment != null) {
			fragment.setmReplyTask(null);
		}
		super.onCancelled();
		callback.onCancel();
	}

	/**
	 * Returns defaultValue when the object or key is null, when the key is absent, or when the
	 * element cannot be read as a string (getAsString throws and the exception is swallowed).
	 */
	public static String optString(JsonObject jsonObject, String key, String defaultValue) {
		if (jsonObject != null && key != null) {
			if (!jsonObject.has(key)) {
				return defaultValue;
			}
			JsonElement element = jsonObject.get(key);
			try {
				defaultValue = element.getAsString();
			} catch (Throwable e) {
			}
		}
		return defaultValue;
	}

	/**
	 * Same as optString but for ints; Gson parses numeric strings, so {"code":"0"} gives 0, while
	 * {"code":"x"} throws inside getAsInt and returns defaultValue.
	 */
	public static int optInt(JsonObject jsonObject, String key, int defaultValue) {
		if (jsonObject != null && key != null) {
			if (!jsonObject.has(key)) {
				return defaultValue;
			}
			JsonElement element = jsonObject.get(key);
			try {
				defaultValue = element.getAsInt();
			} catch (Throwable e) {
			}
		}
		return defaultValue;
	}

}
