/*
 * Base for fragments that inflate a layout chosen by the subclass and then set themselves up in a
 * fixed order: readIntent, initControls, setListeners. It can remove itself from the hosting
 * activity, consume a back press by doing so, and notify an OnFragmentInteractionListener when its
 * view is destroyed. It also builds a log map from the live-session ids that subclasses fill in.
 */
package com.youdao.ydliveaddtion.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.youdao.ydliveaddtion.listener.OnFragmentInteractionListener;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseFragment extends Fragment {

    protected String mCourseId;
    protected String mLessonId;
    protected String mLiveId;
    protected String mGroupId;
    protected boolean mIsThree;

    protected OnFragmentInteractionListener fragmentInteractionListener;

    protected abstract int getLayoutId();

    protected abstract void readIntent();

    @Override
    public View onCreateView(LayoutInflater inflater , ViewGroup container , Bundle savedInstanceState) {
        View view;
        // Inflated without a parent, so the root's layout attributes are not resolved against the
        // container.
        view = inflater.inflate(getLayoutId(), null);
        return view;
    }

    @Override
    public void onViewCreated(View view , Bundle savedInstanceState) {
        super.onViewCreated(view , savedInstanceState);
        // readIntent runs first so the ids it sets are ready for initControls and setListeners.
        readIntent();
        initControls(savedInstanceState);
        setListeners();
    }

    protected abstract void initControls(Bundle savedInstanceState);

    protected abstract void setListeners();

    public void setFragmentInteractionListener(OnFragmentInteractionListener fragmentInteractionListener) {
        this.fragmentInteractionListener = fragmentInteractionListener;
    }

    public void dismiss() {
        if (getActivity() != null) {
            // commitAllowingStateLoss lets the removal go through even after the activity has
            // saved its state; without an activity nothing happens.
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    public Boolean interceptBackPressed() {
        // Returns true after removing itself when attached, and false when not added so the caller
        // handles the back press itself.
        if (isAdded()) {
            dismiss();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onDestroyView() {
        if (fragmentInteractionListener != null) {
            fragmentInteractionListener.onFragmentDestroyed();
        }
        super.onDestroyView();
    }

    public Map<String, String> getLiveLogMap() {
       Map<String, String> arg = new HashMap<>();
        // Ids never set are stored as null values, e.g. with only mCourseId set, lessonId, liveId
        // and groupId map to null.
        arg.put("courseId", mCourseId);
        arg.put("lessonId", mLessonId);
        arg.put("liveId", mLiveId);
        arg.put("groupId", mGroupId);
        if (mIsThree) {
            arg.put("isNewLive", "True");
        } else {
            arg.put("isNewLive", "False");
        }
        return arg;
    }
}
