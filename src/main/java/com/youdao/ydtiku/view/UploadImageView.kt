/*
 * Provides an image-upload panel for quizzes: a three-column grid of chosen images, plus an upload
 * button that opens a two-item sheet for taking a photo or picking from the album. Each
 * constructor inflates the same layout, wires the grid to ImageUploadAdapter and attaches an
 * ItemTouchHelper, so the adapter's drag requests come back through onStartDrag. Images enter
 * through setImages or addImages, which also switch the layout from its empty group to its list
 * group; setNoImages switches back. The host registers an ImageUploadInterface and drives
 * setUploading and setUploadFinished, which forward to it, while lesson and quiz ids flow into
 * both the adapter and the click-log map.
 */
package com.youdao.ydtiku.view

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import cc.shinichi.library.model.ImageModel

import com.bumptech.glide.Glide
import com.bumptech.glide.MemoryCategory
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.keuirepos.iOSWidgets.IOSSheetDialog
import com.youdao.support.permission.PermissionHelper
import com.youdao.support.permission.PermissionRequestListener
import com.youdao.ydtiku.R
import com.youdao.ydtiku.activity.ImageEnhanceCameraActivity
import com.youdao.ydtiku.activity.MockExamActivity
import com.youdao.ydtiku.adapter.ImageUploadAdapter
import com.youdao.ydtiku.helper.OnStartDragListener
import com.youdao.ydtiku.helper.SimpleItemTouchHelperCallback
import com.youdao.ydtiku.interfaces.ImageUploadInterface
import com.youdao.ydtiku.util.permission.PermissionHelperUtils

import kotlinx.android.synthetic.main.view_img_upload.view.*

import me.iwf.photopicker.PhotoPicker
import me.iwf.photopicker.entity.Photo

/**
 * Implements OnStartDragListener so that drag requests coming from the grid are turned into
 * ItemTouchHelper drags on the matching cell.
 */
class UploadImageView : RelativeLayout, OnStartDragListener {

    private var picListFront = ArrayList<ImageModel>()
    private var picListBack = ArrayList<ImageModel>()
    /**
     * Assigned in every constructor before the click listener is set; the listener later reads its
     * itemCount to cap how many album photos may be picked.
     */
    internal var imageAdapter: ImageUploadAdapter
    /**
     * Receiver for upload start and finish; it is null until setUploadInterface is called, and the
     * upload methods do nothing while it is null.
     */
    private var tikuFragment: ImageUploadInterface? = null
    /**
     * Parameters sent with the QuizCameraClick log. setLessonId and setQuizId add lessonId and
     * quizId only when given a non-empty id, so clicks before those calls log without them.
     */
    internal var logmap = HashMap<String,String>()
    /**
     * Read only through getREQUEST_IMAGE; the activity launches in this class pass 233 as their
     * request code.
     */
    private val REQUEST_IMAGE = 1099
    /**
     * Declared lateinit because it is created at the end of each constructor, after the adapter it
     * wraps; onStartDrag relies on it being set by then.
     */
    private lateinit var mItemTouchHelper : ItemTouchHelper
    private var lessonId = ""
    private var quizId = ""

    /**
     * The three constructors repeat the same setup, so a change to one must be made in all three.
     * Each one inflates the layout into this view, lowers Glide's memory use, builds the adapter,
     * sets the sheet listener and attaches the drag helper, in that order.
     */
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.view_img_upload, this)
        // Glide.get returns the app-wide Glide instance, so this lower memory category applies to
        // every image load in the process, not only to this grid.
        Glide.get(context).setMemoryCategory(MemoryCategory.LOW)
        recycler_view_img.layoutManager = GridLayoutManager(context, 3);
        imageAdapter = ImageUploadAdapter(context, this, this)
        recycler_view_img.adapter = imageAdapter;

        iv_upload.setOnClickListener(View.OnClickListener {
            YDCommonLogManager.getInstance()?.logWithActionName(context,"QuizCameraClick",logmap)//点击拍照按钮
            // Both slots are first filled with the take-photo item, and slot 1 is then replaced by
            // the album item. Index 0 therefore means camera and index 1 means album, matching the
            // branches in onClick below.
            var items = Array(2) { IOSSheetDialog.SheetItem(context.resources.getString(R.string.take_photo),
                resources.getColor(R.color.ke_general_black)) }
            items[1] = IOSSheetDialog.SheetItem(context.resources.getString(R.string.dialog_qu_gen_pai_album_text), resources.getColor(R.color.ke_general_black))

            IOSSheetDialog.Builder(context)
                .setData(items, object : DialogInterface.OnClickListener {
                    override fun onClick(di: DialogInterface, i: Int) {
                        // Camera branch: when permission is already held, the camera activity
                        // starts at once; otherwise the start waits for the permission callback.
                        if (i == 0) {
                            if (PermissionHelperUtils.checkCameraPermission(context)) {
                                // 打开相机页面前先释放camera
                                if (context == null || context is MockExamActivity) {
                                    (context as? MockExamActivity)?.releaseCamera(false)
                                }
                                (context as? Activity)?.startActivityForResult(
                                    Intent(context, ImageEnhanceCameraActivity::class.java),
                                    233)
                            } else {
                                PermissionHelper.requestCameraPermission(context, object : PermissionRequestListener {
                                    // Starts the same camera activity with request code 233 once
                                    // permission is granted; a context that is not an Activity
                                    // starts nothing because of the safe cast.
                                    override fun onGranted(activity: Activity?, requestCode: Int) {
                                        (context as? Activity)?.startActivityForResult(Intent(context, ImageEnhanceCameraActivity::class.java), 233)
                                    }

                                    // Asked and denied are left empty, so a refused permission
                                    // ends the flow with nothing started.
                                    override fun onAsked(activity: Activity?, requestCode: Int) {}
                                    override fun onDenied(activity: Activity?, requestCode: Int) {}
                                })
                            }
                        } else if (i == 1) {
                            if (PermissionHelper.hasStoragePermissions(context)) {
                                // The picker limit is six minus the images already in the adapter,
                                // read at launch time: with 2 images shown, the user may pick up
                                // to 4 more.
                                PhotoPicker.builder().setPhotoCount(6 - imageAdapter.itemCount).setShowCamera(false)
                                    .setShowGif(true).setPreviewEnabled(true)
                                    .start((context as Activity), 233)
                            } else {
                                // When storage permission is missing it is requested first, and
                                // the picker opens from onGranted with the same options.
                                PermissionHelper.requestStoragePermission(context, object : PermissionRequestListener {
                                    override fun onGranted(activity: Activity?, requestCode: Int) {
                                        // itemCount is read again when the permission arrives, so
                                        // the limit reflects the grid at that moment.
                                        PhotoPicker.builder().setPhotoCount(6 - imageAdapter.itemCount).setShowCamera(false)
                                            .setShowGif(true).setPreviewEnabled(true)
                                            .start((context as Activity), 233)
                                    }

                                    override fun onAsked(activity: Activity?, requestCode: Int) {}
                                    override fun onDenied(activity: Activity?, requestCode: Int) {}
                                })
                            }
                        }
                    }
                })
                .show()
        })

        // The callback wraps the adapter so gesture events reported by ItemTouchHelper reach it.
        // Attaching last means the RecyclerView already has its layout manager and adapter.
        val callback = SimpleItemTouchHelperCallback(imageAdapter)
        mItemTouchHelper = ItemTouchHelper(callback)
        mItemTouchHelper.attachToRecyclerView(recycler_view_img)
    }

    /**
     * Same setup as the single-argument constructor; this is the one Android uses when the view is
     * inflated from XML with attributes.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_img_upload, this)
        Glide.get(context).setMemoryCategory(MemoryCategory.LOW)
        recycler_view_img.layoutManager = GridLayoutManager(context, 3);
        imageAdapter = ImageUploadAdapter(context, this, this)
        recycler_view_img.adapter = imageAdapter;
        iv_upload.setOnClickListener(View.OnClickListener {
            YDCommonLogManager.getInstance()?.logWithActionName(context,"QuizCameraClick",logmap)//点击拍照按钮
            var items = Array(2) { IOSSheetDialog.SheetItem(context.resources.getString(R.string.take_photo),
                resources.getColor(R.color.ke_general_black)) }
            items[1] = IOSSheetDialog.SheetItem(context.resources.getString(R.string.dialog_qu_gen_pai_album_text), resources.getColor(R.color.ke_general_black))

            IOSSheetDialog.Builder(context)
                    .setData(items, object : DialogInterface.OnClickListener {
                        override fun onClick(di: DialogInterface, i: Int) {
                            if (i == 0) {
                                if (PermissionHelperUtils.checkCameraPermission(context)) {
                                    // 打开相机页面前先释放camera
                                    if (context == null || context is MockExamActivity) {
                                        (context as? MockExamActivity)?.releaseCamera(false)
                                    }
                                    (context as? Activity)?.startActivityForResult(
                                        Intent(context, ImageEnhanceCameraActivity::class.java),
                                        233)
                                } else {
                                    PermissionHelper.requestCameraPermission(context, object : PermissionRequestListener {
                                        override fun onGranted(activity: Activity?, requestCode: Int) {
                                            (context as? Activity)?.startActivityForResult(Intent(context, ImageEnhanceCameraActivity::class.java),
                                                    233)
                                        }

                                        override fun onAsked(activity: Activity?, requestCode: Int) {}
                                        override fun onDenied(activity: Activity?, requestCode: Int) {}
                                    })
                                }
                            } else if (i == 1) {
                                if (PermissionHelper.hasStoragePermissions(context)) {
                                    PhotoPicker.builder().setPhotoCount(6 - imageAdapter.itemCount).setShowCamera(false)
                                            .setShowGif(true).setPreviewEnabled(true)
                                            .start((context as Activity), 233)
                                } else {
                                    PermissionHelper.requestStoragePermission(context, object : PermissionRequestListener {
                                        override fun onGranted(activity: Activity?, requestCode: Int) {
                                            PhotoPicker.builder().setPhotoCount(6 - imageAdapter.itemCount).setShowCamera(false)
                                                    .setShowGif(true).setPreviewEnabled(true)
                                                    .start((context as Activity), 233)
                                        }

                                        override fun onAsked(activity: Activity?, requestCode: Int) {}
                                        override fun onDenied(activity: Activity?, requestCode: Int) {}
                                    })
                                }
                            }
                        }
                    })
                    .show()
        })

        val callback = SimpleItemTouchHelperCallback(imageAdapter)
        mItemTouchHelper = ItemTouchHelper(callback)
        mItemTouchHelper.attachToRecyclerView(recycler_view_img)
    }

    /**
     * Same setup again, for callers that also pass a default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.view_img_upload, this)
        Glide.get(context).setMemoryCategory(MemoryCategory.LOW)
        recycler_view_img.layoutManager = GridLayoutManager(context, 3);
        imageAdapter = ImageUploadAdapter(context, this, this)
        recycler_view_img.adapter = imageAdapter;
        iv_upload.setOnClickListener(View.OnClickListener {
            YDCommonLogManager.getInstance()?.logWithActionName(context,"QuizCameraClick",logmap)//点击拍照按钮
            var items = Array(2) { IOSSheetDialog.SheetItem(context.resources.getString(R.string.take_photo),
                resources.getColor(R.color.ke_general_black)) }
            items[1] = IOSSheetDialog.SheetItem(context.resources.getString(R.string.dialog_qu_gen_pai_album_text), resources.getColor(R.color.ke_general_black))

            IOSSheetDialog.Builder(context)
                    .setData(items, object : DialogInterface.OnClickListener {
                        override fun onClick(di: DialogInterface, i: Int) {
                            if (i == 0) {
                                if (PermissionHelperUtils.checkCameraPermission(context)) {

                                    // 打开相机页面前先释放camera
                                    if (context == null || context is MockExamActivity) {
                                        (context as? MockExamActivity)?.releaseCamera(false)
                                    }
                                    (context as? Activity)?.startActivityForResult(
                                        Intent(context, ImageEnhanceCameraActivity::class.java),
                                        233)
                                } else {
                                    PermissionHelper.requestCameraPermission(context, object : PermissionRequestListener {
                                        override fun onGranted(activity: Activity?, requestCode: Int) {
                                            (context as? Activity)?.startActivityForResult(Intent(context, ImageEnhanceCameraActivity::class.java),
                                                233)
                                        }

                                        override fun onAsked(activity: Activity?, requestCode: Int) {}
                                        override fun onDenied(activity: Activity?, requestCode: Int) {}
                                    })
                                }
                            } else if (i == 1) {
                                if (PermissionHelper.hasStoragePermissions(context)) {
                                    PhotoPicker.builder().setPhotoCount(6 - imageAdapter.itemCount).setShowCamera(false)
                                            .setShowGif(true).setPreviewEnabled(true)
                                            .start((context as Activity), 233)
                                } else {
                                    PermissionHelper.requestStoragePermission(context, object : PermissionRequestListener {
                                        override fun onGranted(activity: Activity?, requestCode: Int) {
                                            PhotoPicker.builder().setPhotoCount(6 - imageAdapter.itemCount).setShowCamera(false)
                                                    .setShowGif(true).setPreviewEnabled(true)
                                                    .start((context as Activity), 233)
                                        }

                                        override fun onAsked(activity: Activity?, requestCode: Int) {}
                                        override fun onDenied(activity: Activity?, requestCode: Int) {}
                                    })
                                }
                            }
                        }
                    })
                    .show()
        })

        val callback = SimpleItemTouchHelperCallback(imageAdapter)
        mItemTouchHelper = ItemTouchHelper(callback)
        mItemTouchHelper.attachToRecyclerView(recycler_view_img)
    }

    fun getREQUEST_IMAGE(): Int {
        return REQUEST_IMAGE
    }

    /**
     * Shows the list group and hides the empty-state group, then replaces the adapter's data with
     * the given list and redraws the whole grid. An empty list still leaves the list group
     * visible.
     */
    fun setImages(imgList: ArrayList<ImageModel>) {
        upload_list_group.visibility = View.VISIBLE
        upload_new_group.visibility = View.GONE
        imageAdapter.setData(imgList)
        imageAdapter.notifyDataSetChanged()
    }

    /**
     * Only switches the two groups to the list state; the adapter's data is left unchanged.
     */
    fun setImages() {
        upload_list_group.visibility = View.VISIBLE
        upload_new_group.visibility = View.GONE

    }
    /**
     * Shows the empty-state group and hides the grid group; the adapter's data is kept.
     */
    fun setNoImages(){
        upload_list_group.visibility = View.GONE
        upload_new_group.visibility = View.VISIBLE
    }


    /**
     * Forwards to the registered interface and does nothing before setUploadInterface.
     */
    fun setUploading() {
        tikuFragment?.startUploading()
    }

    fun setUploadFinished() {
        // Reports the adapter's image models as they stand at the time of the call.
        tikuFragment?.setFinishUpload(imageAdapter.getImageModels())
    }

    fun setUploadInterface(tikuFragment: ImageUploadInterface){
        this.tikuFragment = tikuFragment
    }
    fun chooseUpload(){
    }

    /**
     * Appends PhotoPicker results through the adapter, then switches to the list state when the
     * adapter holds at least one item afterwards; it never switches back to the empty state.
     */
    fun addImages(photos: ArrayList<Photo>?) {
        imageAdapter.addImagesToUpload(photos)
        if (imageAdapter.itemCount > 0) {
            setImages()
        }
    }

    fun setLessonId(id: String?) {
        // Null or empty ids are ignored and any earlier value is kept. TextUtils.isEmpty is true
        // for null, so the !! below cannot throw.
        if (TextUtils.isEmpty(id)) {
            return
        }
        lessonId = id!!
        // Keeps the log map and the adapter in step with the stored id.
        logmap.put("lessonId", id)
        imageAdapter.setLessonId(lessonId)
    }

    /**
     * Same rules as setLessonId, applied to quizId.
     */
    fun setQuizId(id: String?) {
        if (TextUtils.isEmpty(id)) {
            return
        }
        quizId = id!!
        logmap.put("quizId", id)
        imageAdapter.setQuizId(quizId)
    }

    /**
     * Reached through OnStartDragListener. A null holder is ignored; otherwise ItemTouchHelper
     * starts dragging that cell.
     */
    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder?) {
        if (viewHolder != null) {
            mItemTouchHelper.startDrag(viewHolder)
        }
    }
}
