/*
 * Holds the activity, course id, lesson id and live flag that live-info fragment subclasses fill
 * in and share.
 */
package com.youdao.ydliveplayer.fragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public abstract class BaseLiveInfoFragment extends Fragment {

    protected AppCompatActivity mActivity = null;
    protected String mCourseId = null;
    protected String mLessonId = null;
    protected boolean mIsLive = false;


}
