/*
 * Plays one video whose address, title, landscape request and close-after-finish choice arrive as
 * intent extras, which the static start helpers write. onCreate reads these extras before it sets
 * up the player and the toolbar, because the orientation request and the title both depend on
 * them. Callbacks from the player tie the toolbar's visibility to the controller's, and the
 * completion callback can close the screen. Configuration changes switch the player layout and the
 * window's fullscreen flag, pausing the screen pauses playback, and finishing stops it.
 */
package com.youdao.ydplayerview;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.youdao.ydplayerview.common.PlayerIntentConsts;
import com.youdao.ydplayerview.databinding.ActivitySimpleVideoBinding;
import com.youdao.ydplayerview.widget.PlayerInterface;

public class SimpleVideoActivity extends AppCompatActivity {
    private ActivitySimpleVideoBinding mBinding;
    private String url;
    private String title;
    private boolean landscape;
    private Toolbar toolbar;
    private boolean closeAfterFinish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_simple_video);
        // This must run before the orientation check and the title setup, since both read the
        // fields it fills; if an extra is missing, url and title stay null and both flags stay
        // false.
        readIntent();
        if (landscape == true) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        // The listeners are registered here, before any address is set, so playback events reach
        // this screen from the start.
        initPlayer();
        //代码处理toolbar
        if (findViewById(R.id.toolbar) != null) {
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolbar.setBackgroundColor(ContextCompat.getColor(this,R.color.transparent));
            setSupportActionBar(toolbar);
            setTitle(title);
            toolbar.setTitleTextColor(Color.WHITE);
            toolbar.setTitleTextAppearance(getApplicationContext(), R.style.PlayerToolBarTextAppearance);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true); //显示返回按钮
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_player_toolbar_back);
            }
        }

        // A null or empty url skips setting an address, so the screen opens with no video loaded.
        if (!TextUtils.isEmpty(url)) {
            mBinding.playerView.setVideoAddress(url, false);
        }
        mBinding.playerView.setActivity(this);


    }

    private void readIntent() {
        Intent intent = getIntent();
        url = intent.getStringExtra(PlayerIntentConsts.PLAYER_INTENT_URL);
        title = intent.getStringExtra(PlayerIntentConsts.PLAYER_INTENT_TITLE);
        landscape = intent.getBooleanExtra(PlayerIntentConsts.PLAYER_INTENT_LANDSCAPE, false);
        closeAfterFinish = intent.getBooleanExtra(PlayerIntentConsts.PLAYER_CLOSE_AFTER_FINISH, false);
    }

    private void initPlayer() {
        mBinding.playerView.setFixedSize(true);
        mBinding.playerView.setOnControllerShowAndHideInterface(onControllerShowAndHideInterface);
        mBinding.playerView.setOnPlayerStateChangeListener(listener);
        mBinding.playerView.setAspectRatio(3);
        // A portrait configuration selects the portrait layout, and every other orientation
        // selects the landscape layout.
        if (getResources().getConfiguration().orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            mBinding.playerView.setPortrait();
        } else {
            mBinding.playerView.setLandscape();
        }
    }

    /**
     * Only completion is acted on: the screen closes when playback finishes if close-after-finish is set.
     */
    private PlayerInterface.onPlayerStateChangeListener listener = new PlayerInterface.onPlayerStateChangeListener() {
        @Override
        public void onStart() {

        }

        @Override
        public void onBufferStart() {

        }

        @Override
        public void onBufferEnd() {

        }

        @Override
        public void onResume() {

        }

        @Override
        public void onPause() {

        }

        @Override
        public void onStop() {

        }

        @Override
        public void onComplete() {
            // Only the landscape helper and the four-argument simple helper can set this flag, so
            // a screen opened by the three-argument helper stays open when playback completes.
            if (closeAfterFinish) {
                finish();
            }
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back arrow closes the screen, and the item is still passed to the
        // superclass afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        Log.d(this.toString(), "newConfig: " + configuration.orientation + " current orientation:" + this.getResources().getConfiguration().orientation);
        // Both branches hide the controller, and through the show/hide callbacks that also hides
        // the toolbar after rotation. Portrait clears the fullscreen flag so the status bar
        // returns, while landscape sets it.
        if (configuration.orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            mBinding.playerView.setPortrait();
            mBinding.playerView.hideController();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            mBinding.playerView.setLandscape();
            mBinding.playerView.hideController();
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }


    /**
     * The toolbar is shown and hidden together with the player's controls, so it is only visible
     * while the controller is up.
     */
    private PlayerInterface.OnControllerShowAndHideInterface onControllerShowAndHideInterface = new PlayerInterface.OnControllerShowAndHideInterface() {
        @Override
        public void onMediaControllerShow() {
            mBinding.toolbar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onMediaControllerHide() {
            mBinding.toolbar.setVisibility(View.GONE);
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // When the screen pauses while the player is neither playing nor buffering, the player
            // is told the interruption counts as a paused state. pause is then called in every
            // case, and any exception is printed instead of escaping the lifecycle callback.
            if (!mBinding.playerView.isPlaying() && !mBinding.playerView.isBuffering()) {
                mBinding.playerView.setInterupttedAsPauseState(true);
            }
            mBinding.playerView.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the player in the current orientation, and the screen stays open after playback
     * completes.
     */
    public static void startSimplePlayerActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, SimpleVideoActivity.class);
        intent.putExtra(PlayerIntentConsts.PLAYER_INTENT_TITLE, title);
        intent.putExtra(PlayerIntentConsts.PLAYER_INTENT_URL, url);
        context.startActivity(intent);
    }

    /**
     * Sets the landscape extra, which makes onCreate request landscape orientation before the
     * player is set up.
     */
    public static void startLandscapePlayerActivity(Context context, String url, String title, boolean closeAfterFinish) {
        Intent intent = new Intent(context, SimpleVideoActivity.class);
        intent.putExtra(PlayerIntentConsts.PLAYER_INTENT_TITLE, title);
        intent.putExtra(PlayerIntentConsts.PLAYER_INTENT_URL, url);
        intent.putExtra(PlayerIntentConsts.PLAYER_INTENT_LANDSCAPE, true);
        intent.putExtra(PlayerIntentConsts.PLAYER_CLOSE_AFTER_FINISH, closeAfterFinish);
        context.startActivity(intent);
    }

    /**
     * Same as the three-argument helper, but the caller decides whether completion closes the
     * screen.
     */
    public static void startSimplePlayerActivity(Context context, String url, String title, boolean closeAfterFinish) {
        Intent intent = new Intent(context, SimpleVideoActivity.class);
        intent.putExtra(PlayerIntentConsts.PLAYER_INTENT_TITLE, title);
        intent.putExtra(PlayerIntentConsts.PLAYER_INTENT_URL, url);
        intent.putExtra(PlayerIntentConsts.PLAYER_CLOSE_AFTER_FINISH, closeAfterFinish);
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        // The back arrow and close-after-completion both come through here, so playback is stopped
        // before the screen goes away whenever it is still running.
        if (mBinding.playerView.isPlaying()) {
            mBinding.playerView.stop();
        }
        super.finish();
    }
}
