/*
 * Shows a floating word-lookup popup in one of three states: a spinning loading state, a
 * tap-to-retry failure state, and a content state. The content state shows the queried word, up to
 * two paraphrases, a phonetic mark and a speaker icon. Content arrives through setContent(Object),
 * which hides the loading panel and fills the text from a Word. Tapping the phonetic row plays
 * audio through one shared IjkMediaPlayer, and the click, completion, error and detach handlers
 * keep mIsPlaying and the speaker animation in step. prepareShow picks the arrow and background
 * from mShowBelowWord, then places the window and arrow from mInitPosX and mInitPosY.
 */
package com.youdao.ydtiku.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.youdao.commoninfo.info.YDCommonLogManager;
import com.youdao.ydtiku.R;
import com.youdao.ydtiku.common.CswConsts;
import com.youdao.ydtiku.model.Word;
import com.youdao.ydtiku.util.Utils;

import java.io.IOException;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class QuickQueryView extends BaseWordDetailView {

	protected ImageView mIVLoading;//loading图
	protected ImageView mArrowUp;
	protected ImageView mArrowDown;
	protected RelativeLayout mRLContent;//展示内容的view
	protected RelativeLayout mLLLoading;//loading和刷新的view
	protected LinearLayout mLLSoundMark;
	protected TextView mTVLoading;//loading和刷新
	protected TextView mTVWord;//查询的单词
	protected TextView mTVParaphrase1;//释义1
	protected TextView mTVParaphrase2;//释义2
	protected TextView mTVSoundMark;//音标
	protected ImageView mIVSoundMark;//音标图标
	/**
	 * A new animator is created on each loading() call, and stopLoadingAnimation ends the latest
	 * one. It is null until the first loading.
	 */
	private ObjectAnimator mLoadingAnimation;
	/**
	 * Set from the moment playback is requested until completion, error, IOException, a repeat tap
	 * or detach. It decides whether a tap first stops the current sound and whether detach reports
	 * onEnd.
	 */
	private boolean mIsPlaying = false;

	/**
	 * Frame animation shown on the speaker while sound plays. mBgWordVoice is the static icon
	 * restored when it stops.
	 */
	private AnimationDrawable mAnimWordPlaying = null;
	private Drawable mBgWordVoice = null;
	
	/**
	 * One player is shared by every tap. It is released and nulled on detach.
	 */
	private IjkMediaPlayer mMediaPlayer = new IjkMediaPlayer();

	public QuickQueryView(Context context) {
		this(context, null);
	}

	public QuickQueryView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// After a detach released the old player, re-attaching creates a fresh one.
		if(mMediaPlayer == null){
			mMediaPlayer = new IjkMediaPlayer();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if(mMediaPlayer != null){
			mMediaPlayer.release();
			mMediaPlayer = null;
		}
		// Reports onEnd only if a sound was in progress, so a listener that saw onStart gets a
		// matching end.
		if(mIsPlaying && mVoiceStateListener != null){
			mVoiceStateListener.onEnd();
		}
		mIsPlaying = false;
		stopPlayingAnimation();
	}

	@Override
	protected void initView() {
	    LayoutInflater.from(mContext).inflate(R.layout.view_base_word,this, true);
	    setBackgroundColor(getResources().getColor(android.R.color.transparent));
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		mIVLoading = (ImageView) findViewById(R.id.iv_loading);
		mArrowUp = (ImageView) findViewById(R.id.iv_arrow_up);
		mArrowDown = (ImageView) findViewById(R.id.iv_arrow_down);
		mRLContent = (RelativeLayout) findViewById(R.id.rl_content);
		mLLLoading = (RelativeLayout) findViewById(R.id.ll_loading);
		mLLSoundMark = (LinearLayout) findViewById(R.id.ll_soundmark);
		mTVLoading = (TextView) findViewById(R.id.tv_loading);
		mTVWord = (TextView) findViewById(R.id.tv_word);
		mTVParaphrase1 = (TextView) findViewById(R.id.tv_paraphrase1);
		mTVParaphrase2 = (TextView) findViewById(R.id.tv_paraphrase2);
		mTVSoundMark = (TextView) findViewById(R.id.tv_soundmark);
		// The font is loaded from assets on each inflate and applied only to the phonetic text.
		Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "font/segoeui.ttf");
		mTVSoundMark.setTypeface(typeface);
		mIVSoundMark = (ImageView) findViewById(R.id.iv_soundmark);

		mBgWordVoice = ContextCompat.getDrawable(mContext, R.drawable.word_voice_playing3);
		mAnimWordPlaying = (AnimationDrawable) getResources().getDrawable(R.drawable.word_voice_playing);
		// Installs the static speaker icon as the initial background.
		stopPlayingAnimation();
	}

	@Override
	public void loading() {
		mRLContent.setVisibility(View.GONE);
		mIVLoading.setVisibility(View.VISIBLE);
		mLLLoading.setVisibility(View.VISIBLE);
		// Clears any retry listener left by loadFailed, so tapping the text while loading sends no
		// request.
		mTVLoading.setOnClickListener(null);
		mTVLoading.setText(R.string.quick_query_loading);
		startLoadingAnimation();
		super.loading();
	}

	@Override
	public void loadFailed() {
		mRLContent.setVisibility(View.GONE);
		mLLLoading.setVisibility(View.VISIBLE);
		mIVLoading.setVisibility(View.GONE);
		mTVLoading.setText(R.string.quick_query_load_failed);
		stopLoadingAnimation();
		// A tap sends message 0 carrying mQueryWord to the inherited handler, if one is set.
		mTVLoading.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mHandler != null){
					// 点击重新请求
					mHandler.obtainMessage(0, mQueryWord).sendToTarget();
				}
			}
		});
	}

	/**
	 * @category 开始播放动画
	 */
	private void startPlayingAnimation() {
		if(mAnimWordPlaying!=null){
			// The background is switched to the animation before it starts. stopPlayingAnimation
			// swaps the static icon back.
			mIVSoundMark.setBackground(mAnimWordPlaying);
			mAnimWordPlaying.start();
		}
	}

	/**
	 * @category 停止播放动画
	 */
	private void stopPlayingAnimation() {
		if(mAnimWordPlaying!=null){
			mAnimWordPlaying.stop();
		}
		// The static icon is restored even when the animation drawable is null.
		mIVSoundMark.setBackground(mBgWordVoice);
	}

	/**
	 * @category 开始加载动画
	 */
	private void startLoadingAnimation() {
		// Makes one full turn every 500 ms at a constant rate and repeats until end(). end()
		// leaves it at 360°, which looks the same as 0°.
		mLoadingAnimation = ObjectAnimator.ofFloat(mIVLoading, "rotation", 0f, 360f);
		mLoadingAnimation.setDuration(500);
		mLoadingAnimation.setInterpolator(new LinearInterpolator());
		mLoadingAnimation.setRepeatCount(ValueAnimator.INFINITE);
		mLoadingAnimation.start();
	}

	/**
	 * @category 停止加载动画
	 */
	private void stopLoadingAnimation() {
		if(mLoadingAnimation != null){
			mLoadingAnimation.end();
		}
	}

	@Override
	protected void prepareShow() {
		// The arrow must be chosen by setViewState before calculateViewParams sets that arrow's
		// margins.
		setViewState();
		calculateViewParams();
	}

	@Override
	public void setContent(Object content) {
		// Non-Word content is ignored, leaving the view in its loading or failure state.
		if(content instanceof Word){
			mRLContent.setVisibility(View.VISIBLE);
			mLLLoading.setVisibility(View.GONE);
			mTVLoading.setOnClickListener(null);
			stopLoadingAnimation();
			// The displayed word is the inherited mQueryWord, not a field of the Word.
			setContent((Word) content, mQueryWord);
			requestLayout();
		}
	}

	/**
	 * @category 填充内容
	 * @param word
	 */
	public void setContent(Word word, String queryWord){
		// An empty query returns before anything changes, keeping the previous text and click
		// listener.
		if(TextUtils.isEmpty(queryWord)){
			return;
		}

		mTVWord.setText(queryWord);//查询的单词
		if(word == null){
			// Even without a Word, pronunciation is offered from the template URL with "1" and the
			// lowercased query, so "Apple" becomes "apple".
			enableVoice(String.format(CswConsts.QUICK_QUERY_VOICE_URL, "1", queryWord.toLowerCase()));
			mTVSoundMark.setText("英");
			mTVParaphrase1.setVisibility(View.GONE);
			mTVParaphrase2.setVisibility(View.GONE);
			return;
		}else{
			final String url;
			// A non-null getVideoUrl is preferred as the audio source over the template URL.
			if(word.getVideoUrl() != null){
				url = word.getVideoUrl();
			}else{
				url = String.format(CswConsts.QUICK_QUERY_VOICE_URL, "1", queryWord.toLowerCase());
			}
			enableVoice(url);//发音
		}
		List<String> paraphrase = word.getParaphrase();
		// Only the first two paraphrases are shown. For example, a list of three shows items 0 and
		// 1.
		int size = paraphrase.size();
		switch (size) {
		case 0://没有释义
			mTVParaphrase1.setVisibility(View.GONE);
			mTVParaphrase2.setVisibility(View.GONE);
			break;
		case 1://只有一个释义
			mTVParaphrase1.setVisibility(View.VISIBLE);
			mTVParaphrase1.setText(paraphrase.get(0));
			mTVParaphrase2.setVisibility(View.GONE);
			break;
		default://至少有两个释义
			mTVParaphrase1.setVisibility(View.VISIBLE);
			mTVParaphrase2.setVisibility(View.VISIBLE);
			mTVParaphrase1.setText(paraphrase.get(0));
			mTVParaphrase2.setText(paraphrase.get(1));
			break;
		}
		String phone = word.getPhone();
		// A phone of "æpl" displays as 英/æpl/. Empty or null shows just 英.
		if(!TextUtils.isEmpty(phone)){
			mTVSoundMark.setText("英/" + phone + "/");
		}else{
			mTVSoundMark.setText("英");
		}
	}
	
	/**
	 * @category 发音
	 */
	private void enableVoice(final String url){
		// Each setContent replaces the listener, so a tap plays the most recent url.
		mLLSoundMark.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A tap during playback stops and resets, then falls through to play again from
				// the start, so a second tap restarts the sound.
				if(mIsPlaying){
					mMediaPlayer.stop();
					mMediaPlayer.reset();
					mIsPlaying = false;
					stopPlayingAnimation();
				}
				try{
					if(mVoiceStateListener != null){
						// onStart fires on every tap, including a restart.
						mVoiceStateListener.onStart();
					}
					// Both the completion and error handlers reset the player and clear
					// mIsPlaying, so the next tap can set a new data source.
					mMediaPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {

						@Override
						public boolean onError(IMediaPlayer mp, int what, int extra) {
							if(mVoiceStateListener != null){
								mVoiceStateListener.onEnd();
							}
							stopPlayingAnimation();
							mp.reset();
							mIsPlaying = false;
							return false;
						}
					});
					mMediaPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
						
						@Override
						public void onCompletion(IMediaPlayer mp) {
							if(mVoiceStateListener != null){
								mVoiceStateListener.onEnd();
							}
							stopPlayingAnimation();
							mp.reset();
							mIsPlaying = false;
						}
					});
					// mIsPlaying is false at this point in every path through the block above. The
					// flag is set before setDataSource, so an IOException is caught with it set
					// and is cleared in the catch.
					if(!mIsPlaying){
						mIsPlaying = true;
						mMediaPlayer.setDataSource(url);
						mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
						mMediaPlayer.prepareAsync();
						mMediaPlayer.start();
						startPlayingAnimation();
						// Logs the event name "paraphrasePlay" only when the log manager instance
						// exists.
						if (YDCommonLogManager.getInstance() != null){
							YDCommonLogManager.getInstance().logOnlyName(mContext, "paraphrasePlay");

						}
					}

				}catch (IOException e) {
					e.printStackTrace();
					// On failure, resets and stops the animation, and sends onEnd to balance the
					// onStart already reported.
					mMediaPlayer.reset();
					mIsPlaying = false;
					stopPlayingAnimation();
					if(mVoiceStateListener != null){
						mVoiceStateListener.onEnd();
					}
				}
			}
		});
	}

	/**
	 * @category 设置view的属性
	 */
	private void setViewState(){
		// When mShowBelowWord is true, the up arrow shows and both panels use the "down"
		// background. Otherwise the down arrow shows with the "up" background.
		mArrowDown.setVisibility(mShowBelowWord ? View.GONE : View.VISIBLE);
		mArrowUp.setVisibility(mShowBelowWord ? View.VISIBLE : View.GONE);
		mRLContent.setBackgroundResource(mShowBelowWord ? R.drawable.down : R.drawable.up);
		mLLLoading.setBackgroundResource(mShowBelowWord ? R.drawable.down : R.drawable.up);
	}

	/**
	 * @category 设置箭头和窗口的位置
	 */
	private void calculateViewParams(){
		// The window is pinned at x 0 and y mInitPosY. Horizontal placement is expressed only
		// through the arrow's left margin.
		mWMParams.x = 0;
		mWMParams.y = mInitPosY;
		ImageView arrowView = mShowBelowWord ? mArrowUp : mArrowDown;
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
		if(params != null){
			if(mShowBelowWord){
				// The left margin is mInitPosX minus 6dp. For example, mInitPosX 200px at density
				// 2 gives 188px. The negative 12dp margin goes on the bottom for the up arrow and
				// on the top for the down arrow.
				params.setMargins(mInitPosX - Utils.dip2px(mContext, 6), 0, 0, Utils.dip2px(mContext, -12));
				arrowView.setLayoutParams(params);
			}else{
				params.setMargins(mInitPosX - Utils.dip2px(mContext, 6), Utils.dip2px(mContext, -12), 0, 0);
				arrowView.setLayoutParams(params);
			}
		}
	}

}
