/*
 * Shows a team's latest announcement and lets a permitted member rewrite it, with an optional
 * picture, and then publish it. On start it reads the team id from the intent and loads the team
 * from the local provider or the server. It then parses the announcement field into the read-only
 * view and checks the current account's member type to decide whether the edit button stays. The
 * toolbar's right button switches between the read view and the edit view by replacing its click
 * listener. Saving goes through updateImage, which uploads a newly picked local file first, then
 * updateAnnounce, which writes the team field, returns to the read view and posts an announcement
 * message into the team chat. The fields imagePath, imageUrl, uploadFuture and announcement carry
 * state between these steps, and back navigation returns the displayed text to the caller.
 */
package com.youdao.ydim.uikit.business.team.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MemberPushOption;
import com.netease.nimlib.sdk.nos.NosService;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.youdao.commoninfo.info.YDCommonLogManager;
import com.youdao.keuirepos.dialog.KEImageDialog;
import com.youdao.ydim.R;
import com.youdao.ydim.databinding.NimAdvancedTeamAnnounceBinding;
import com.youdao.ydim.session.extension.AnnounceAttachment;
import com.youdao.ydim.session.extension.AnnounceNoImageAttachment;
import com.youdao.ydim.uikit.api.NimUIKit;
import com.youdao.ydim.uikit.api.model.SimpleCallback;
import com.youdao.ydim.uikit.business.session.activity.WatchMessagePictureActivity;
import com.youdao.ydim.uikit.business.team.helper.AnnouncementHelper;
import com.youdao.ydim.uikit.business.team.helper.TeamHelper;
import com.youdao.ydim.uikit.business.team.model.Announcement;
import com.youdao.ydim.uikit.common.ToastHelper;
import com.youdao.ydim.uikit.common.activity.UI;
import com.youdao.ydim.uikit.common.ui.imageview.GlideRoundImage;
import com.youdao.ydim.uikit.common.ui.imageview.SelectPhotoPopWindow;
import com.youdao.ydim.uikit.common.util.string.StringUtil;
import com.youdao.ydim.uikit.common.util.sys.ScreenUtil;
import com.youdao.ydimtask.common.CommonLogUtil;
import com.youdao.ydimtask.common.TimeUtil;
import com.youdao.ydimtask.common.dialog.DialogMaker;
import com.youdao.ydimtask.common.log.LogUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class AdvancedTeamAnnounceActivity extends UI {
    private static final String TAG = "AdvancedTeamAnnounceActivity";

    private static final String EXTRA_TID = "EXTRA_TID";

    // constant
    private static final int MAX_LENGTH = 980;

    /**
     * Milliseconds before outimeTask aborts a running image upload, as passed to
     * Handler.postDelayed: 30 * 1000 = 30000, i.e. 30 seconds.
     */
    private static final int ICON_TIME_OUT = 30 * 1000;

    public static final String RESULT_ANNOUNCE_DATA = "RESULT_ANNOUNCE_DATA";

    /**
     * Right-button label in the read view; initActionbar's listener compares the current label
     * against this exact text, so the label and that check must stay equal.
     */
    private static final String EDIT = "编辑";

    /**
     * Right-button label while editing, set by switch2Edit together with the save listener.
     */
    private static final String SAVE = "保存";

    private static final int RES_ANNOUNCE_CREATE_CODE = 16;

    // data
    private String teamId;
    /**
     * Raw announcement field of the team as last read by updateAnnounceInfo; setAnnounceItem
     * parses it.
     */
    private String announce;
    /**
     * First parsed announcement entry; switch2Edit takes its image as the starting imageUrl, and
     * it is replaced from the new field after a successful publish.
     */
    private Announcement announcement;
    /**
     * Text shown in the read view; it fills the editor when the editor is empty and is returned to
     * the caller on back.
     */
    private String announceString;
    /**
     * Set only while an image upload runs and nulled by onUpdateDone, so cancelUpload can tell
     * whether anything is still running.
     */
    private AbortableFuture<String> uploadFuture;
    /**
     * Created without a looper argument, so it posts to the thread that builds the activity, and
     * the timeout task runs there.
     */
    private final Handler timeoutHandler = new Handler();

    private SelectPhotoPopWindow selectPhotoPopWindow;

    /**
     * Local file that was picked but not yet uploaded; cleared after a successful upload or when
     * the image is removed. A non-empty value also makes back navigation ask for confirmation.
     */
    private String imagePath = null;
    /**
     * Remote URL of the image to publish; it starts as the current announcement's image and is
     * replaced by the upload result.
     */
    private String imageUrl = null;
    private boolean isMember = false;

    private NimAdvancedTeamAnnounceBinding binding;

    /**
     * Opens the screen with request code 0.
     */
    public static void start(Activity context, String teamId) {
        start(context, teamId, 0);
    }

    /**
     * The team id travels as EXTRA_TID; the caller gets RESULT_ANNOUNCE_DATA back when the plain
     * back path in onBackPressed finishes the screen.
     */
    public static void start(Activity context, String teamId, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(context, AdvancedTeamAnnounceActivity.class);
        intent.putExtra(EXTRA_TID, teamId);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.nim_advanced_team_announce);
        binding.toolbar.setTitle(getString(R.string.team_annourcement));
        binding.toolbar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The team id must be read before the two requests below, since both look up by it.
        parseIntentData();
        initActionbar();
        requestTeamData();
        requestMemberData();
    }

    private void parseIntentData() {
        Intent intent = getIntent();
        teamId = intent.getStringExtra(EXTRA_TID);
    }

    private void initActionbar() {
        binding.toolbar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The screen starts in read mode; updateTeamMember may later hide this button.
        binding.toolbar.setRightButtonText(EDIT);
        binding.toolbar.setRightButtonTextColor(getResources().getColor(R.color.color_black_36404a));
        binding.toolbar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only while the label reads EDIT; switch2Edit then installs its own save
                // listener in place of this one.
                if (TextUtils.equals(binding.toolbar.getRightButtonTextView().getText(), EDIT)) {
                    switch2Edit();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker leaves the current image selection unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        // 104: image selector request
        if (requestCode == 104) {
            String filePath = data.getStringExtra("file_path");
            switchImageSelected(filePath, false);
        }
    }

    /**
     * Shows a chosen image in the editor. With isUrl the path is a remote address and only the
     * preview is loaded, while imageUrl keeps whatever the caller set. A local path must point to
     * an existing file, and only then does it become imagePath for the next save. An empty path
     * changes nothing.
     */
    private void switchImageSelected(final String filePath, boolean isUrl) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        binding.announceSelectImgGroup.setVisibility(View.GONE);
        binding.announceSelectedGroup.setVisibility(View.VISIBLE);

        // Removing the image clears both sources, so the next save publishes text only.
        binding.announceDeleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imagePath = null;
                imageUrl = null;
                binding.announceSelectImgGroup.setVisibility(View.VISIBLE);
                binding.announceSelectedGroup.setVisibility(View.GONE);
            }
        });

        if (isUrl) {
            binding.announceSelectedImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WatchMessagePictureActivity.start(AdvancedTeamAnnounceActivity.this, filePath);
                }
            });
            Glide.with(this).load(filePath)
                    .apply(new RequestOptions().transform(new GlideRoundImage(this, 5)))
                    .into(binding.announceSelectedImg);
        } else {
            File file = new File(filePath);
            if (file.exists()) {
                binding.announceSelectedImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WatchMessagePictureActivity.start(AdvancedTeamAnnounceActivity.this, filePath);
                    }
                });
                Glide.with(this).load(file)
                        .apply(new RequestOptions().transform(new GlideRoundImage(this, 5)))
                        .into(binding.announceSelectedImg);
                imagePath = filePath;
            }
        }
    }

    /**
     * Handler of the save button. The text is checked first, so nothing is uploaded for an empty
     * announcement. Without a usable local file the current imageUrl, which may be null, is
     * published at once. Otherwise the file is uploaded, and the announcement is published from
     * the upload callback with the returned URL.
     */
    private void updateImage(String filePath) {

        final String text = binding.announceEdit.getText().toString();
        if (TextUtils.isEmpty(text)) {
            ToastHelper.showToast(this, "群公告不能为空");
            return;
        }

        if (TextUtils.isEmpty(filePath)) {
            updateAnnounce(imageUrl);
            return;
        }
        final File file = new File(filePath);
        if (!file.exists()) {
            updateAnnounce(imageUrl);
            return;
        }
        // Cancelling the progress dialog, including by touching outside it, aborts the upload
        // through cancelUpload.
        DialogMaker.showProgressDialog(this, null, null, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelUpload(R.string.team_publish_cancel);
            }
        }).setCanceledOnTouchOutside(true);

        LogUtil.i(TAG, "start upload icon, local file path=" + file.getAbsolutePath());
        // The timeout is removed in onUpdateDone once the upload finishes or is cancelled.
        timeoutHandler.postDelayed(outimeTask, ICON_TIME_OUT);
        uploadFuture = NIMClient.getService(NosService.class).upload(file, "image/jpeg");
        uploadFuture.setCallback(new RequestCallbackWrapper<String>() {
            @Override
            public void onResult(int code, String url, Throwable exception) {
                // Runs first in both outcomes, so the timeout and the dialog are cleared before
                // any publish or toast.
                onUpdateDone();
                if (code == 200 && !TextUtils.isEmpty(url)) {
                    LogUtil.i(TAG, "upload icon success, url =" + url);
                    imageUrl = url;
                    // Clearing imagePath after success makes a later save reuse the URL instead of
                    // uploading the file again.
                    imagePath = null;
                    updateAnnounce(imageUrl);
                } else {
                    // On failure the editor stays open with the picked file still set, so saving
                    // again retries the upload.
                    ToastHelper.showToast(AdvancedTeamAnnounceActivity.this, R.string.team_announce_image_update_failed);
                }
            }
        });

    }

    /**
     * Switches to the edit view: hides the header and footer groups, turns the right button into
     * save, and fills the editor with the current image and text. The text is set only when the
     * editor is empty, so text kept after a failed publish is not overwritten.
     */
    private void switch2Edit() {
        binding.topGroup.setVisibility(View.GONE);
        binding.bottomGroup.setVisibility(View.GONE);
        binding.toolbar.setRightButtonText(SAVE);
        binding.toolbar.setRightButtonTextColor(getResources().getColor(R.color.color_green_0CB65B));
        binding.announceTextWrapper.setVisibility(View.GONE);
        binding.announceEditWrapper.setVisibility(View.VISIBLE);
        binding.toolbar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.announceEdit.clearFocus();
                updateImage(imagePath);
            }
        });

        // When an announcement exists, imageUrl restarts from its image each time editing begins.
        if (announcement != null) {
            imageUrl = announcement.getImage();
        }
        if (announcement != null && !TextUtils.isEmpty(announcement.getImage())) {
            switchImageSelected(announcement.getImage(), true);
        } else {
            binding.announceSelectImgGroup.setVisibility(View.VISIBLE);
            binding.announceSelectedGroup.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(binding.announceEdit.getText())) {
            binding.announceEdit.setText(announceString);
        }
        binding.announceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Deletes the character just before the cursor, one at a time, and recounts with
                // StringUtil.counterChars after each delete until the count is at most MAX_LENGTH.
                // A paste that pushes the count over the limit with the cursor at the end
                // therefore loses its last characters first. If the cursor reaches the start while
                // the count is still over, the loop stops.
                int index = binding.announceEdit.getSelectionEnd();
                int max = MAX_LENGTH;
                boolean flag = StringUtil.counterChars(editable.toString()) > max;
                while (flag && index > 0) {
                    editable.delete(index - 1, index);
                    index--;
                    flag = StringUtil.counterChars(editable.toString()) > max;
                }
            }
        });
        showKeyboard(true);
        binding.announceEdit.requestFocus();
        // Tapping the empty image slot opens the photo picker popup.
        binding.announceSelectImgGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectAnnounceImage();
            }
        });
    }

    /**
     * Shows the photo picker as a full-width popup at the bottom; the anchor passed to
     * showAtLocation is a newly inflated copy of this screen's layout.
     */
    private void selectAnnounceImage() {
        final View view = LayoutInflater.from(this).inflate(R.layout.pop_window_select_photo, null);
        selectPhotoPopWindow = new SelectPhotoPopWindow(view, false, false,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        View parentView = LayoutInflater.from(this).inflate(R.layout.nim_advanced_team_announce, null);
        selectPhotoPopWindow.setAnimationStyle(R.style.PopupAnimation);
        selectPhotoPopWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }

    private Runnable outimeTask = new Runnable() {
        @Override
        public void run() {
            cancelUpload(R.string.team_announce_image_update_failed);
        }
    };

    /**
     * Shared by the dialog cancel and the timeout, which differ only in the toast text. With no
     * upload running it does nothing, so no stray toast appears after the callback has already
     * finished.
     */
    private void cancelUpload(int resId) {
        if (uploadFuture != null) {
            uploadFuture.abort();
            ToastHelper.showToast(this, resId);
            onUpdateDone();
        }
    }

    /**
     * Common cleanup after an upload ends by any path: stops the pending timeout, drops the future
     * and closes the progress dialog.
     */
    private void onUpdateDone() {
        timeoutHandler.removeCallbacks(outimeTask);
        uploadFuture = null;
        DialogMaker.dismissProgressDialog();
    }

    /**
     * Returns to the read view. A non-empty content becomes the displayed text, while null, passed
     * on failure, keeps the previous text. The keyboard is hidden and the right button is rewired
     * to switch2Edit.
     */
    private void switch2Save(final String content) {
        binding.topGroup.setVisibility(View.VISIBLE);
        binding.bottomGroup.setVisibility(View.VISIBLE);
        binding.toolbar.setRightButtonText(EDIT);
        binding.toolbar.setRightButtonTextColor(getResources().getColor(R.color.color_black_36404a));
        if (!TextUtils.isEmpty(content)) {
            announceString = content;
            binding.announceText.setText(content);
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.announceEdit.getWindowToken(), 0);
        binding.announceTextWrapper.setVisibility(View.VISIBLE);
        binding.announceEditWrapper.setVisibility(View.GONE);
        binding.toolbar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch2Edit();
            }
        });
        // Shows the published image on success, or the current announcement's image otherwise.
        loadImage(content != null ? imageUrl : (announcement != null ? announcement.getImage() : null));
    }

    // 发布群公告
    private void updateAnnounce(final String imgUrl) {
        final String content = binding.announceEdit.getText().toString();
        // Checked again because this method is also reached from the upload callback, not only
        // right after updateImage's own check.
        if (TextUtils.isEmpty(content)) {
            ToastHelper.showToast(this, "群公告不能为空");
            return;
        }
        // The edit box is cleared only after the server accepts the update, so on failure the
        // typed text stays for the next edit.
        // The whole announcement field is replaced with a JSON built from this one entry and the
        // optional image URL.
        final String newContent = AnnouncementHelper.makeAnnounceJson(null, "群公告", content, null, imgUrl);
        TeamService teamService = NIMClient.getService(TeamService.class);
        teamService.updateTeam(teamId, TeamFieldEnum.Announcement, newContent)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        DialogMaker.dismissProgressDialog();
                        binding.announceEdit.setText("");
                        // requestTeamData refreshes the header from the provider. announcement is
                        // then set directly from newContent at the end, so switch2Edit sees the
                        // just-published image even if the provider still holds the old field.
                        requestTeamData();
                        switch2Save(content);
                        ToastHelper.showToast(AdvancedTeamAnnounceActivity.this, R.string.update_success);
                        // The chat message is sent only after the field update succeeds; a failure
                        // to send it is only logged.
                        sendAnnouncement(content, imgUrl);
                        announcement = AnnouncementHelper.getLastAnnouncement(teamId, newContent);
                    }

                    @Override
                    public void onFailed(int code) {
                        DialogMaker.dismissProgressDialog();
                        // On failure the read view returns with the old text and image, while the
                        // editor keeps the typed text for the next edit.
                        switch2Save(null);
                        ToastHelper.showToast(AdvancedTeamAnnounceActivity.this, "发布失败，请重试");
                    }

                    @Override
                    public void onException(Throwable exception) {
                        switch2Save(null);
                        DialogMaker.dismissProgressDialog();
                    }
                });

        // The usage log is written as soon as the request is issued, whatever its result, with
        // isPic telling whether an image URL was attached.
        HashMap<String, String> map = CommonLogUtil.INSTANCE.getCommonLogMap(teamId);
        map.put("isPic", String.valueOf(!TextUtils.isEmpty(imgUrl)));
        YDCommonLogManager.getInstance().logWithActionName(this, "Team_Setting_ReleaseNotice", map);
    }

    /**
     * Posts a custom team message carrying the text, with the image attachment type only when a
     * URL exists, and forces a push to members with the text as push content.
     */
    private void sendAnnouncement(String content, String imgUrl) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        IMMessage textMessage;
        if (TextUtils.isEmpty(imgUrl)) {
            AnnounceNoImageAttachment attachment = new AnnounceNoImageAttachment(content);
            textMessage = MessageBuilder.createCustomMessage(teamId, SessionTypeEnum.Team, attachment);
        } else {
            AnnounceAttachment attachment = new AnnounceAttachment(content, imgUrl, null);
            textMessage = MessageBuilder.createCustomMessage(teamId, SessionTypeEnum.Team, attachment);
        }
        MemberPushOption pushOption = new MemberPushOption();
        pushOption.setForcePush(true);
        // Push text is capped: content of 500 or more characters is cut to its first 490, so 620
        // characters become 490, while 499 stay whole.
        content = TextUtils.isEmpty(content) ? "" : (content.length() >= 500 ? content.substring(0, 490) : content);
        pushOption.setForcePushContent("[群公告]" + content);
        pushOption.setForcePushList(null);

        textMessage.setMemberPushOption(pushOption);
        textMessage.setPushContent("[群公告]" + content);
        NIMClient.getService(MsgService.class).sendMessage(textMessage, false)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                    }

                    @Override
                    public void onFailed(int code) {
                        LogUtil.d("TeamAnnounce", " sendmessage error " + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        LogUtil.d("TeamAnnounce", " sendmessage error " + exception);
                    }
                });
    }

    /**
     * Uses the cached team when present and otherwise fetches it; a failed fetch leaves the view
     * as it is.
     */
    private void requestTeamData() {
        // load data
        Team t = NimUIKit.getTeamProvider().getTeamById(teamId);
        if (t != null) {
            updateAnnounceInfo(t);
        } else {
            NimUIKit.getTeamProvider().fetchTeamById(teamId, new SimpleCallback<Team>() {
                @Override
                public void onResult(boolean success, Team result, int code) {
                    if (success && result != null) {
                        updateAnnounceInfo(result);
                    }
                }
            });
        }
    }

    /**
     * Same cache-then-fetch lookup, for the current account's membership in this team.
     */
    private void requestMemberData() {
        TeamMember member = NimUIKit.getTeamProvider().getTeamMember(teamId, NimUIKit.getAccount());
        if (member != null) {
            updateTeamMember(member);
        } else {
            NimUIKit.getTeamProvider().fetchTeamMember(teamId, NimUIKit.getAccount(), new SimpleCallback<TeamMember>() {
                @Override
                public void onResult(boolean success, TeamMember result, int code) {
                    if (success && result != null) {
                        updateTeamMember(result);
                    }
                }
            });
        }
    }

    private void updateAnnounceInfo(Team team) {
        if (team == null) {
            ToastHelper.showToast(this, getString(R.string.team_not_exist));
            finish();
        } else {
            announce = team.getAnnouncement();
            setAnnounceItem();
        }
    }

    private void updateTeamMember(TeamMember result) {
        // Only the Normal member type loses the edit button; other types keep it.
        if (result.getType() == TeamMemberType.Normal) {
            isMember = true;
            binding.toolbar.getRightButtonTextView().setVisibility(View.GONE);
        }
    }

    /**
     * Parses the announcement field asking for one entry and shows the first one returned. An
     * empty field shows a placeholder, while a null or empty parse result leaves the view
     * untouched.
     */
    private void setAnnounceItem() {
        if (TextUtils.isEmpty(announce)) {
            binding.announceText.setText(R.string.without_content);
            return;
        }
        List<Announcement> data = AnnouncementHelper.getAnnouncements(teamId, announce, 1);
        if (data == null || data.isEmpty()) {
            return;
        }
        Announcement item = data.get(0);
        if (item == null) {
            return;
        }
        announcement = item;
        announceString = data.get(0).getContent();
        binding.avatar.loadBuddyAvatar(item.getCreator());
        binding.name.setText(TeamHelper.getTeamMemberDisplayName(item.getTeamId(), item.getCreator()));
        // The stored time is multiplied by 1000 before formatting, so it is treated as seconds.
        binding.time.setText(TimeUtil.getTimeShowString(item.getTime() * 1000L, false));
        binding.announceText.setText(announceString);
        loadImage(item.getImage());
    }

    /**
     * Clears the old picture first, so an empty URL leaves no stale image. The rounded image is
     * loaded into a custom target so that the view's height can be set from the picture.
     */
    private void loadImage(String imageUrl) {
        binding.announceImage.setImageDrawable(null);
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }

        Glide.with(this)
                .load(imageUrl)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .transform(new RoundedCornersTransformation(ScreenUtil.dip2px(4), 0)))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        int width = resource.getIntrinsicWidth();
                        int height = resource.getIntrinsicHeight();

                        // The width is 0 until the view has been laid out, and then the image
                        // keeps its own height.
                        int maxWidth = binding.announceImage.getWidth();
                        // Scales the height by the same ratio as the width: a 1200×800 picture in
                        // a 600-pixel-wide view gets height 600*800/1200 = 400. Multiplying before
                        // dividing keeps integer precision.
                        if (maxWidth > 0 && width > maxWidth) {
                            height = maxWidth * height / width;
                        }
                        // The cast requires the image view's parent to be a LinearLayout.
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.announceImage.getLayoutParams();
                        params.height = height;
                        binding.announceImage.setLayoutParams(params);

                        binding.announceImage.setImageDrawable(resource);
                    }
                });
    }

    /**
     * Confirming leaves without calling setResult, so unlike the plain back path it returns no
     * announcement text.
     */
    private void showConfirmDialog() {
        final KEImageDialog dialog = new KEImageDialog(this);
        dialog.getKEImageView().setVisibility(View.GONE);
        dialog.setTitleText("提示");
        dialog.setSubTitleText("公告未发布，是否确认返回？");
        dialog.setNegBtnText("取消");
        dialog.setPosBtnText("确定");
        dialog.getKENegBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.getKEPosBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binding.announceEdit.getWindowToken(), 0);
                finish();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        final String content = binding.announceEdit.getText().toString();
        // Only the edit view with typed text or a picked local file asks for confirmation; a
        // remote image alone, or the read view, leaves directly.
        if (binding.announceEditWrapper.getVisibility() == View.VISIBLE && (!TextUtils.isEmpty(content) || !TextUtils.isEmpty(imagePath))) {
            showConfirmDialog();
        } else {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.announceEdit.getWindowToken(), 0);
            Intent intent = new Intent();
            // announceString holds the text on display, which after a successful publish is the
            // new content.
            intent.putExtra(RESULT_ANNOUNCE_DATA, announceString);
            setResult(RESULT_OK, intent);
            finish();
            super.onBackPressed();
        }
    }
}
