/*
 * Shows the result of an in-live question session: a correct ratio as text, and a six-column grid
 * of per-question results that QuestionResultAdapter builds from the result and question lists.
 * newInstance stores these values in fields, onCreateView inflates the binding, and initView fills
 * it. While resumed, the fragment posts on EventBus that it is showing, and posts the reverse when
 * paused. It closes through dismiss, which the host reaches by calling interceptBackButton.
 */
package com.youdao.ydliveplayer.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.youdao.device.YDDevice;
import com.youdao.ydliveaddtion.model.LiveButtonType;
import com.youdao.ydliveaddtion.model.LiveFloatButton;
import com.youdao.ydliveplayer.R;
import com.youdao.ydliveplayer.adapter.QuestionResultAdapter;
import com.youdao.ydliveplayer.databinding.FragmentLiveQuestionResultBinding;
import com.youdao.ydliveplayer.model.QuestionModel;
import com.youdao.ydliveplayer.view.SpaceItemDecoration;
import com.youdao.ydtoolbar.YDToolBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QuestionResultFragment extends Fragment {

    private YDToolBar ydToolBar;
    private FragmentLiveQuestionResultBinding mBinding = null;
    private int mCorrectRatio = 0;
    private List<QuestionModel> mQuestions = new ArrayList<>();
    private List<Integer> mResultList = new ArrayList<>();

    /**
     * Values are assigned straight to fields, with no arguments Bundle, and initView reads them
     * when the view is created.
     */
    public static QuestionResultFragment newInstance(int correctRatio, List<Integer> mResultList, List<QuestionModel> mQuestions) {
        QuestionResultFragment fragment = new QuestionResultFragment();
        fragment.mCorrectRatio = correctRatio;
        fragment.mResultList = mResultList;
        fragment.mQuestions = mQuestions;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_question_result, container, false);
        initView();
        return mBinding.getRoot();
    }



    private void initView() {
        // During onCreateView the fragment is already added, so this guard normally passes; it
        // stops the binding work if the fragment is not attached.
        if (!isAdded()) return;
        // An empty listener still makes the container clickable, so taps on it are consumed here
        // instead of falling through to views beneath the fragment.
        mBinding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        ydToolBar = mBinding.ydtoolbar;
        ydToolBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar's left button goes through the activity's own back handling rather
                // than calling dismiss directly.
                getActivity().onBackPressed();
            }
        });

        // The ratio is shown as the bare integer, for example 75 becomes "75".
        mBinding.correctRatio.setText(String.valueOf(mCorrectRatio));
        mBinding.rvAnswerRes.setLayoutManager(new GridLayoutManager(getActivity(), 6));
        // Spacings of 17 and 22 dp are converted to pixels for the device, and the count 6 matches
        // the grid's column count above.
        mBinding.rvAnswerRes.addItemDecoration(new SpaceItemDecoration(YDDevice.dip2px(getContext(), 17), YDDevice.dip2px(getContext(), 22), 6));
        mBinding.rvAnswerRes.setAdapter(new QuestionResultAdapter(mResultList, mQuestions));
        // With nested scrolling off, an enclosing scroll container moves the grid along with the
        // rest of the page.
        mBinding.rvAnswerRes.setNestedScrollingEnabled(false);
    }



    @Override
    public void onResume() {
        super.onResume();
        // Posts true with the LiveQuestionResult type when the page comes to the foreground;
        // onPause posts the matching false.
        EventBus.getDefault().post(new LiveFloatButton(true, LiveButtonType.LiveQuestionResult));
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().post(new LiveFloatButton(false, LiveButtonType.LiveQuestionResult));
    }


    public void dismiss() {
        // Removes the fragment with fade animations, and commitAllowingStateLoss lets this run
        // even after the activity has saved its state. The fragment must be attached, since
        // getActivity is dereferenced.
        getActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_fade_in, R.anim.fragment_fade_out).remove(this).commitAllowingStateLoss();
    }


    /**
     * Returns true when the back press was used to dismiss this fragment and false when it is not
     * added, so the caller can fall back to its default handling.
     */
    public boolean interceptBackButton() {
        if (isAdded()) {
            dismiss();
            return true;
        } else {
            return false;
        }
    }

}
