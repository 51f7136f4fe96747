/*
 * Contract for a media controller: show it, with or without a timeout, hide it, anchor it to a
 * view, enable it and bind the player it controls.
 */
package com.youdao.ydplayerview;

import android.view.View;

import com.youdao.ydplayerview.widget.MediaController;

public interface IMediaController {
  void hide();
  
  boolean isShowing();
  
  void setAnchorView(View anchorView);
  
  void setEnabled(boolean enabled);
  
  void setMediaPlayer(MediaController.MediaPlayerControl player);
  
  void show();
  
  void show(int timeout);
  
  void showOnce(View view);
}
