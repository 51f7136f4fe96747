/*
 * Shows the latest chat room announcement in a fragment and removes it again with a slide
 * animation. The isNewLive flag picks one of two layouts and also which fragment manager dismiss
 * uses. Set the flag and the link listener before the view is created, because onCreateView and
 * the first updateText read them at that point. updateText can be called again later to refresh
 * the text from the shared chat room manager.
 */
package com.youdao.ydchatroom.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.youdao.ydchatroom.R;
import com.youdao.ydchatroom.interfaces.OnLinkClickListener;
import com.youdao.ydchatroom.manager.YDChatRoomManager;
import com.youdao.ydchatroom.model.Announcement;
import com.youdao.ydchatroom.util.SpanUtils;

public class AnnouncementFragment extends Fragment {

    public static final String Tag = "AnnouncementFragment";
    private TextView announcementText;

    private OnLinkClickListener mOnLinkClickListener = null;

    public static AnnouncementFragment newInstance() {
        return new AnnouncementFragment();
    }


    /**
     * Read when the view is inflated and again in dismiss. Setting it after the view exists does
     * not inflate the other layout.
     */
    private boolean isNewLive = false;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView;
        if (isNewLive) {
            rootView = inflater.inflate(R.layout.fragment_dialog_announcement_new, container, false);
        } else {
            rootView = inflater.inflate(R.layout.fragment_dialog_announcement, container, false);

        }
        initView(rootView);
        return rootView;
    }

    protected void initView(View view) {
        announcementText = view.findViewById(R.id.tv_announce);
        updateText();
    }

    /**
     * Reads the last announcement from the YDChatRoomManager singleton. If it is null or its
     * content is empty, the current text is left as it is. This must run after initView has bound
     * announcementText.
     */
    public void updateText() {
        Announcement announcement = YDChatRoomManager.getInstance().getLastAnnouncement();
        if (announcement != null && !TextUtils.isEmpty(announcement.getContent())) {
            announcementText.setText(announcement.getContent());
            // The raw content is set first and then passed to SpanUtils together with the link
            // listener. The listener is whatever was set before this call, or null if none was
            // set.
            SpanUtils.setTextViewHTML(announcementText, announcement.getContent(), mOnLinkClickListener);
        }

    }

    public void setOnLinkClickListener(OnLinkClickListener listener) {
        mOnLinkClickListener = listener;
    }

    public void setIsNewLive(boolean isNewLive) {
        this.isNewLive = isNewLive;
    }

    public void dismiss() {
        // Does nothing when the fragment is not attached, for example on a second dismiss after
        // the removal has already been committed.
        if (!isAdded()) {
            return;
        }
        if (isNewLive) {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            if (fm != null) {
                // commitAllowingStateLoss lets the removal go ahead even after the activity has
                // saved its state. The cost is that the removal may be missing if that saved state
                // is restored.
                fm.beginTransaction()
                        .setCustomAnimations(R.anim.dialog_enter_bottom, R.anim.dialog_out_bottom)
                        .remove(this).commitAllowingStateLoss();
            }
        } else {
            // In the older layout the fragment is expected to be nested in a parent fragment. With
            // no parent, dismiss does nothing.
            Fragment fragment = getParentFragment();
            if (fragment != null) {
                FragmentManager fm = fragment.getChildFragmentManager();
                fm.beginTransaction()
                        .setCustomAnimations(R.anim.dialog_enter_bottom, R.anim.dialog_out_bottom)
                        .remove(this).commitAllowingStateLoss();
            }
        }


    }


}
