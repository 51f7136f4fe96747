package com.youdao.ydtiku.fragment;

import androidx.fragment.app.Fragment;

/**
 * The companion-study page's fragment as its page API (BanXueExtraApi) uses it: the page's close
 * call finishes the screen the fragment is in.
 */
public class BanXueFragment extends Fragment {
}
