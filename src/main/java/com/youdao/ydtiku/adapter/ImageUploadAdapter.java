/*
 * Shows a list of picked or captured images with a trailing "add" cell, uploads each image, and
 * tracks when every upload is done. New photos arrive through addImagesToUpload, which adds an
 * ImageModel per photo and calls addUpload; the upload callbacks set the model's status, refresh
 * the list and decrement uploadFinishedCount. postFinishIfNeeded tells the UploadImageView that
 * uploading is finished once that counter reaches zero, and removal, failure, success and
 * reordering all pass through it. Item moves come from a drag helper through onItemMove, and
 * lessonId and quizId are carried into every analytics event through logMap.
 */
package com.youdao.ydtiku.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.Log;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.MultiPicPreviewActivity;
import cc.shinichi.library.model.ImageModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.youdao.commoninfo.info.YDCommonLogManager;
import com.youdao.keuirepos.dialog.KeDialogShort;
import com.youdao.keuirepos.iOSWidgets.IOSSheetDialog;
import com.youdao.photo.base.PicUtil;
import com.youdao.retrofitlib.RetrofitManager;
import com.youdao.router.JumpRouterManager;
import com.youdao.support.permission.PermissionHelper;
import com.youdao.support.permission.PermissionRequestListener;
import com.youdao.ydphotoupload.OnEnhanceListener;
import com.youdao.ydphotoupload.OnUploadListener;
import com.youdao.ydphotoupload.Upload;
import com.youdao.ydtiku.R;
import com.youdao.ydtiku.activity.ImageEnhanceCameraActivity;
import com.youdao.ydtiku.activity.MockExamActivity;
import com.youdao.ydtiku.databinding.AdapterImageUploadAddBinding;
import com.youdao.ydtiku.databinding.AdapterImageUploadBinding;
import com.youdao.ydtiku.helper.ItemTouchHelperAdapter;
import com.youdao.ydtiku.helper.OnStartDragListener;
import com.youdao.ydtiku.util.permission.PermissionHelperUtils;
import com.youdao.ydtiku.view.UploadImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.entity.Photo;

/**
 * Positions 0..size-1 hold image cells, and while fewer than MAX_PIC images exist, one extra
 * position at the end holds the add cell.
 */
public class ImageUploadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchHelperAdapter {
    private static final int TYPE_PIC = 1;
    private static final int TYPE_ADD_PIC = 2;
    private static final String TAG = "ImageUploadAdapter";
    /**
     * Shared by every image cell so the placeholder shows while Glide loads.
     */
    private static RequestOptions glideOptions = new RequestOptions().placeholder(R.drawable.ic_default_small_rect);
    public final static int MAX_PIC = 6;
    /**
     * Passed to Glide's thumbnail(), so a copy at a tenth of full size is shown first while the
     * full image loads.
     */
    private static float thumbScale = 0.1f;
    private Context mContext;
    private ArrayList<ImageModel> imageModels = new ArrayList<>();
    private OnStartDragListener mDragStartListener;
    /**
     * Number of uploads started but not yet settled. addUpload increments it, while success,
     * failure and removal of an in-flight item decrement it. Zero means everything is done.
     */
    private AtomicInteger uploadFinishedCount = new AtomicInteger();
    /**
     * Kept so a second delete tap cannot open another dialog on top of one that is already
     * showing.
     */
    private KeDialogShort deletePictureDialog;
    private UploadImageView uploadImageView;
    private long lastTouchDownEvnetTime = 0L;
    private String lessonId, quizId;
    /**
     * Base analytics parameters, filled by setLessonId and setQuizId and sent with every log
     * event.
     */
    private HashMap<String, String> logMap = new HashMap<>();

    public ImageUploadAdapter(Context context, UploadImageView uploadImageView, OnStartDragListener dragListener) {
        mContext = context;
        this.uploadImageView = uploadImageView;
        mDragStartListener = dragListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater
                inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        switch (viewType) {
            case TYPE_PIC:
                View vPic = inflater.inflate(R.layout.adapter_image_upload, parent, false);
                vPic.setMinimumHeight(parent.getMeasuredWidth() / 3);
                ImageHolder imageHolder = new ImageHolder(vPic);
                imageHolder.binding.ivContent.setMinimumHeight(parent.getMeasuredWidth() / 3);
                imageHolder.binding.maskView.setMinimumHeight(parent.getMeasuredWidth() / 3);
                return imageHolder;
            case TYPE_ADD_PIC:
                View vAdd = inflater.inflate(R.layout.adapter_image_upload_add, parent, false);
                return new AddHolder(vAdd);
        }
        return null;
    }

    class ImageHolder extends RecyclerView.ViewHolder {
        AdapterImageUploadBinding binding;

        public ImageHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    class AddHolder extends RecyclerView.ViewHolder {
        AdapterImageUploadAddBinding binding;

        public AddHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Collects the local file path of every model that has one, skipping models whose path is null
     * or empty.
     */
    private ArrayList<String> getSelectedPhotos() {
        ArrayList<String> list = new ArrayList<>();
        if (imageModels != null) {
            for (ImageModel imageModel : imageModels) {
                if (!TextUtils.isEmpty(imageModel.getLocalNormalUrl())) {
                    list.add(imageModel.getLocalNormalUrl());
                }
            }
        }
        return list;
    }

    private int getSelectedPhotoCount() {
        int count = 0;
        if (imageModels != null) {
            for (ImageModel imageModel : imageModels) {
                if (!TextUtils.isEmpty(imageModel.getLocalNormalUrl())) {
                    count++;
                }
            }
        }
        return count;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AddHolder) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (YDCommonLogManager.getInstance() != null) {
                        YDCommonLogManager.getInstance().logWithActionName(mContext, "QuizCameraClick", logMap);
                    }
                    // Sheet index 0 is the camera and index 1 is the album, and the which checks
                    // below rely on that order.
                    IOSSheetDialog.SheetItem[] items = new IOSSheetDialog.SheetItem[]{
                            new IOSSheetDialog.SheetItem(mContext.getResources().getString(R.string.take_photo),
                                    mContext.getResources().getColor(R.color.ke_general_black)),
                            new IOSSheetDialog.SheetItem(mContext.getResources().getString(R.string.dialog_qu_gen_pai_album_text),
                                    mContext.getResources().getColor(R.color.ke_general_black))};

                    new IOSSheetDialog.Builder(mContext)
                            .setData(items, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (which == 0) {
                                        boolean hasPermission = PermissionHelperUtils.Companion.checkCameraPermission(mContext);
                                        if (hasPermission) {
                                            // When hosted by a live MockExamActivity, its camera
                                            // is released first so the camera activity can open
                                            // it.
                                            if (mContext != null && mContext instanceof MockExamActivity) {
                                                MockExamActivity mockExamActivity = (MockExamActivity) mContext;
                                                if (!mockExamActivity.isFinishing() && !mockExamActivity.isDestroyed()) {
                                                    mockExamActivity.releaseCamera(false);
                                                }
                                            }
                                            ((Activity) mContext).startActivityForResult(
                                                    new Intent(mContext, ImageEnhanceCameraActivity.class), 233);
                                        } else {
                                            PermissionHelper.requestCameraPermission(mContext, new PermissionRequestListener() {
                                                @Override
                                                public void onDenied(Activity activity, int requestCode) {

                                                }

                                                @Override
                                                public void onGranted(Activity activity, int requestCode) {
                                                    ((Activity) mContext).startActivityForResult(
                                                            new Intent(mContext, ImageEnhanceCameraActivity.class), 233);
                                                }

                                                @Override
                                                public void onAsked(Activity activity, int requestCode) {

                                                }
                                            });
                                        }
                                    } else if (which == 1) {
                                        // The add cell exists only while there is at least one
                                        // image, so getItemCount() is images + 1 here. With 2
                                        // images: 6 - 3 + 1 = 4 more may be picked, exactly the
                                        // free slots.
                                        PhotoPicker.builder()
                                                .setPhotoCount(MAX_PIC - getItemCount() + 1)
                                                .setShowCamera(false)
                                                .setShowGif(true)
                                                .setPreviewEnabled(true)
                                                .start((Activity) mContext, 233);
                                    }
                                }
                            })
                            .show();
                }
            });
        } else if (holder instanceof ImageHolder) {
            // Captured by the listeners below, so a click acts on the model that was bound, not on
            // whatever sits at that position later.
            ImageModel imageModel = imageModels.get(holder.getAdapterPosition());
            // Nothing is loaded until a successful upload has stored the remote URL in imgNormal.
            if (!TextUtils.isEmpty(imageModel.getImgNormal())) {
                Glide.with(holder.itemView).load(imageModel.getImgNormal()).apply(glideOptions).thumbnail(thumbScale)
                        .into(((ImageHolder) holder).binding.ivContent);
            }
            ((ImageHolder) holder).binding.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time because earlier moves or removals may
                    // have shifted this holder.
                    showDeletePicDialog(holder.getAdapterPosition());
                }
            });
            ((ImageHolder) holder).binding.ivContent.setOnDragListener(new View.OnDragListener() {
                @Override
                public boolean onDrag(View v, DragEvent event) {
                    // Any drag event reaching the image starts a drag through the listener.
                    // Returning false means the view asks for no further events of that drag.
                    mDragStartListener.onStartDrag(holder);
                    return false;
                }
            });

            // Status 0, set on upload success, clears every overlay. Statuses 1 and 2 show the
            // spinner. Status 3, set on failure or a missing file, shows the retry text.
            switch (imageModel.getUploadStatus()) {
                case 0:
                    ((ImageHolder) holder).binding.maskView.setVisibility(View.GONE);
                    ((ImageHolder) holder).binding.tvRetry.setVisibility(View.GONE);
                    ((ImageHolder) holder).binding.progressBar.setVisibility(View.GONE);
                    break;
                case 1:
                    ((ImageHolder) holder).binding.maskView.setVisibility(View.VISIBLE);
                    ((ImageHolder) holder).binding.tvRetry.setVisibility(View.GONE);
                    ((ImageHolder) holder).binding.progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                    ((ImageHolder) holder).binding.progressBar.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    ((ImageHolder) holder).binding.maskView.setVisibility(View.VISIBLE);
                    ((ImageHolder) holder).binding.tvRetry.setVisibility(View.GONE);
                    ((ImageHolder) holder).binding.progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                    ((ImageHolder) holder).binding.progressBar.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    ((ImageHolder) holder).binding.maskView.setVisibility(View.VISIBLE);
                    ((ImageHolder) holder).binding.tvRetry.setVisibility(View.VISIBLE);
                    ((ImageHolder) holder).binding.progressBar.setVisibility(View.GONE);
                    break;
            }
            ((ImageHolder) holder).binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (YDCommonLogManager.getInstance() != null) {
                        YDCommonLogManager.getInstance().logWithActionName(mContext, "PhotoClick", logMap);
                    }
                    // A tap on a failed image retries the upload instead of opening the preview.
                    if (imageModel.getUploadStatus() == 3) {
                        addUpload(holder.getAdapterPosition(), imageModel);
                        return;
                    }
                    // The preview receives the whole model list and the tapped index, so the user
                    // can swipe through all images.
                    MultiPicPreviewActivity.Companion
                            .startMultiPicPreviewActivity(mContext, imageModels, holder.getAdapterPosition());
                }
            });
        }
    }

    /**
     * The position is captured when the dialog opens and used as-is when the user confirms.
     */
    private void showDeletePicDialog(final int position) {
        if (deletePictureDialog != null && deletePictureDialog.isShowing()) {
            return;
        }
        deletePictureDialog = new KeDialogShort(mContext);
        deletePictureDialog.setTitle("确定删除这张图片？");
        deletePictureDialog.setPositiveButton(R.string.tiku_confirm, new KeDialogShort.CustomOnClick() {
            @Override
            public void onClick() {
                removeItem(position);
                // Removing an in-flight upload may have dropped the counter to zero, so the
                // finished state is re-checked.
                postFinishIfNeeded();
            }
        });
        deletePictureDialog.setNegativeButton(R.string.tiku_cancel, null);
        deletePictureDialog.show();
    }

    private void removeItem(int position) {
        // Out-of-range positions are ignored instead of throwing.
        if (imageModels == null || imageModels.size() <= position) {
            return;
        }
        // Statuses 1 and 2 are the in-flight states, so their pending count is released here.
        // Their later callback then finds the model gone through isCurrentModel and does not
        // decrement again.
        if (imageModels.get(position).getUploadStatus() == 2
                || imageModels.get(position).getUploadStatus() == 1) {
            uploadFinishedCount.decrementAndGet();
        }
        notifyItemRemoved(position);
        // Rebinds every item from the removed position to the end so their stored positions and
        // the add cell update.
        notifyItemRangeChanged(position, imageModels.size() - position);
        imageModels.remove(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the add cell only while the list is below MAX_PIC. With 6 images
        // every position is an image.
        if (imageModels != null && imageModels.size() < MAX_PIC &&
                position == getItemCount() - 1) {
            return TYPE_ADD_PIC;
        }
        return TYPE_PIC;
    }

    @Override
    public int getItemCount() {
        // Example: 3 images give 4 items, and 6 images give min(7, 6) = 6, with no add cell.
        if (imageModels != null && imageModels.size() > 0) {
            //多出的一项是添加按钮，总数不超过MAX_PIC
            return Math.min(imageModels.size() + 1, MAX_PIC);
        }
        // An empty list also switches the host view to its no-images state whenever the count is
        // queried.
        uploadImageView.setNoImages();
        return 0;
    }

    /**
     * Returns the live list, not a copy, so callers see and affect the adapter's data.
     */
    public ArrayList<ImageModel> getImageModels() {
        return imageModels;
    }

    /**
     * Marks the model as uploading, or as failed when its local file is gone, then decodes the
     * file and starts the upload. The callbacks route to uploadImageSuccess or uploadImageFail.
     * The file check and the decoding run on the calling thread.
     */
    public void addUpload(final int position, final ImageModel imageModel) {
        if (imageModel == null) {
            return;
        }
        // Assumes a non-null local path. The File constructor throws on null.
        final boolean fileExists = new File(imageModel.getLocalNormalUrl()).exists();
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs on the UI thread because adapter notifications must happen there. A
                // missing file is marked failed, since no upload starts for it.
                imageModel.setUploadStatus(fileExists ? 2 : 3);
                notifyDataSetChanged();
            }
        });
        if (!fileExists) {
            return;
        }
        // Counted only after the missing-file return, so a missing file never holds the finished
        // state back.
        uploadFinishedCount.incrementAndGet();
        Log.d(this.toString(), "decoding");
        final Bitmap temp = PicUtil.Companion.getBitmapFromSDCard(imageModel.getLocalNormalUrl());
        Upload.Companion.with(mContext)
                .setBitmap(temp)
                .setIsEnhance(!imageModel.isEnhanced() &&
                        !PicUtil.Companion.checkFileEnhance(imageModel.getLocalNormalUrl()))
                .setEnhanceCallBack(new OnEnhanceListener() {
                    @Override
                    public void onSuccess(String finalFilePath) {
                        // Later retries, previews and inArray checks then use the enhanced file
                        // instead of the original.
                        imageModel.setLocalNormalUrl(finalFilePath);
                    }
                })
                .setCallBack(new OnUploadListener() {
                    @Override
                    public void onProgress(int progress, int max) {

                    }

                    @Override
                    public void onSuccess(String url) {
                        uploadImageSuccess(imageModel, url);
                    }

                    @Override
                    public void onFail(String msg) {
                        // Failure messages containing that marker are also sent to the router's
                        // error report before the item is marked failed.
                        if (!TextUtils.isEmpty(msg) && msg.contains("fuck_bug")) {
                            JumpRouterManager.Companion.getInstance()
                                    .reportError("NosUploadError", msg);
                        }
                        uploadImageFail(imageModel);
                    }

                    @Override
                    public void onCanceled() {

                    }
                })
                .start();
    }

    /**
     * Marks the model failed, releases its pending count if it is still listed, logs a failed
     * upload and re-checks the finished state.
     */
    private void uploadImageFail(ImageModel imageModel) {
        imageModel.setUploadStatus(3);
        if (isCurrentModel(imageModel)) {
            uploadFinishedCount.decrementAndGet();
        }
        // Cloned so the "success" key never ends up in the shared logMap used by the click events.
        HashMap<String, String> map = (HashMap<String, String>) logMap.clone();
        map.put("success", "false");
        if (YDCommonLogManager.getInstance() != null) {
            YDCommonLogManager.getInstance().logWithActionName(mContext, "PhotoUploading", map);
        }
        notifyDataSetChanged();

        postFinishIfNeeded();
    }

    /**
     * Stores the remote URL so the next bind loads it through Glide, marks status 0, releases the
     * pending count if the model is still listed, and logs a successful upload.
     */
    private void uploadImageSuccess(ImageModel imageModel, String url) {
        Log.d("UploadImage", "success  url = " + url);
        imageModel.setImgNormal(url);
        imageModel.setUploadStatus(0);
        notifyDataSetChanged();
        if (isCurrentModel(imageModel)) {
            uploadFinishedCount.decrementAndGet();
        }
        HashMap<String, String> map = (HashMap<String, String>) logMap.clone();
        map.put("success", "true");
        if (YDCommonLogManager.getInstance() != null) {
            YDCommonLogManager.getInstance().logWithActionName(mContext, "PhotoUploading", map);
        }
        postFinishIfNeeded();
        // Runs after every successful upload, once the finished check has been made.
        RetrofitManager.getInstance().init(mContext.getApplicationContext());
    }

    public void postFinishIfNeeded() {
        // Fires on each call while the counter is zero, so the view may be told more than once.
        if (uploadFinishedCount.get() == 0) {
            uploadImageView.setUploadFinished();
        }
    }

    /**
     * Uses identity, not equals, so only this exact object counts, even if another model has the
     * same path.
     */
    private boolean isCurrentModel(ImageModel imageModel) {
        for (ImageModel model : imageModels) {
            if (model == imageModel) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the contents in place, so references from getImageModels stay valid. It neither
     * notifies the view nor starts uploads, and it resets the pending count to zero.
     */
    public void setData(List<ImageModel> list) {
        if (imageModels == null) {
            imageModels = new ArrayList<>();
        }
        // Frees Glide's memory cache before the old images are dropped.
        Glide.get(mContext).clearMemory();
        imageModels.clear();
        imageModels.addAll(list);

        for (int i = 0; i < imageModels.size(); i++) {
            imageModels.get(i).setShowLocalUri(false);
        }
        uploadFinishedCount.set(0);
    }

    /**
     * Each photo becomes a model, is appended, shown and uploaded at once. An empty or null list
     * does nothing.
     */
    public void addImagesToUpload(ArrayList<Photo> images) {
        if (images == null || images.size() <= 0) {
            return;
        }
        for (Photo image : images) {
            // Only the local path and enhanced flag come from the photo. The remote URL starts
            // empty until the upload succeeds.
            ImageModel imageModel = new ImageModel(null, null, 1, image.getPath(), 0, image.isEnhanced());
            imageModel.setShowLocalUri(false);
            imageModels.add(imageModel);
            notifyDataSetChanged();
            if (uploadImageView != null) {
                uploadImageView.setUploading();
            }
            addUpload(imageModels.size() - 1, imageModel);
        }
        // Covers the case where every file was missing, so no upload was counted and the view must
        // still leave the uploading state.
        postFinishIfNeeded();
    }

    /**
     * True when some model's local path equals picUrl exactly. Null models are skipped, and a null
     * or empty picUrl never matches.
     */
    public boolean inArray(String picUrl) {
        if (imageModels == null || TextUtils.isEmpty(picUrl)) {
            return false;
        }
        for (ImageModel model : imageModels) {
            if (model != null) {
                if (picUrl.equals(model.getLocalNormalUrl())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        ImageModel imageA = imageModels.remove(fromPosition);
        if (toPosition >= imageModels.size()) {
            imageA.setShowLocalUri(false);
            imageModels.add(imageA);
        } else {
            imageA.setShowLocalUri(false);
            imageModels.add(toPosition, imageA);
        }
        notifyItemMoved(fromPosition, toPosition);
        if (uploadImageView != null) {
            // Reordering does not affect uploads. This re-reports the finished state only when
            // no uploads are still running.
            postFinishIfNeeded();
        }
        // Always accepts the move.
        return true;
    }

    @Override
    public void onItemDismiss(int position) {

    }

    @Override
    public void onItemMoveFinish() {
    }

    public String getLessonId() {
        return lessonId;
    }

    /**
     * Also stored in logMap so every following analytics event carries it.
     */
    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
        logMap.put("lessonId", lessonId);
    }

    public String getQuizId() {
        return quizId;
    }

    /**
     * Also stored in logMap so every following analytics event carries it.
     */
    public void setQuizId(String quizId) {
        this.quizId = quizId;
        logMap.put("quizId", quizId);
    }
}
