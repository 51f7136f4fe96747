/*
 * Shows an emoji picker panel: creating the view fills an EmojiBoxView from EmojiManager's cached
 * entries when any are displayable, or refreshes the box and asks the manager to reload from the
 * network. initView hands the box the listener held at that moment, so callers set it first;
 * dismiss removes the fragment.
 */
package com.youdao.ydchatroom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.youdao.ydchatroom.R;
import com.youdao.ydchatroom.manager.EmojiManager;
import com.youdao.ydchatroom.view.EmojiBoxView;

public class EmojiFragment extends Fragment {

    public static final String Tag = "EmojiFragment";

    private EmojiBoxView mEmojiBox;
    /**
     * Set through setEmoClickListener before onCreateView, since a later change is not forwarded
     * to an existing box.
     */
    EmojiBoxView.EmoClickListener listener = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_emoji, container, false);
        initView(view);
        return view;
    }

    protected void initView(View view) {
        mEmojiBox = view.findViewById(R.id.v_emoji_box);
        // The click listener is attached whether emojis are already available or reloaded from
        // the network.
        if (EmojiManager.Companion.getInstance(getContext()).getDisplayCount() > 0) {
            mEmojiBox.load(EmojiManager.Companion.getInstance(getContext()).getDefaultEntries());
            mEmojiBox.setClickListener(listener);
        } else {
            mEmojiBox.onDataUpdate();
            mEmojiBox.setClickListener(listener);
            EmojiManager.Companion.getInstance(getContext()).reLoadFromNet();
        }
    }

    public void setEmoClickListener(EmojiBoxView.EmoClickListener emoClickListener) {
        listener = emoClickListener;
    }

    public void dismiss() {
        // Returns early when not attached, where getActivity could be null.
        if (!isAdded()) {
            return;
        }
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.remove(this);
        // Allows the removal even after the activity's state was saved, though it may be lost on
        // restore.
        transaction.commitAllowingStateLoss();
    }

}
