/*
 * Offers five playback speeds as selectable labels and reports the chosen index and speed to a
 * listener. onCreateView maps the five bound TextViews onto tvTitles in the same order as the
 * speeds array, highlights selectIndex and wires each label's click. setSelectIndex and
 * setSpeedChangeListener configure it, and tapping the backdrop removes it.
 */
package com.youdao.ydliveplayer.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.youdao.ydliveplayer.R;
import com.youdao.ydliveplayer.databinding.FragmentSpeedChangeBinding;

public class SpeedChangeFragment extends Fragment {

    private FragmentSpeedChangeBinding mBinding;

    /**
     * Index into both speeds and tvTitles, valid from 0 to 4; the default 1 selects 1.0f.
     */
    private int selectIndex = 1;
    private float[] speeds = {0.8f, 1.0f, 1.2f, 1.5f, 2.0f};

    private TextView[] tvTitles = new TextView[5];

    private SpeedChangeFragment.SpeedChangeListener listener;

    public interface SpeedChangeListener {
        void onSpeedChange(int position, float speed);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_speed_change, null, false);
        mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tvTitles[0] = mBinding.tvSpeed1;
        tvTitles[1] = mBinding.tvSpeed2;
        tvTitles[2] = mBinding.tvSpeed3;
        tvTitles[3] = mBinding.tvSpeed4;
        tvTitles[4] = mBinding.tvSpeed5;

        // selectIndex must be within 0–4 here, and setSelectIndex changes this initial highlight
        // only if it is called before the view is created.
        tvTitles[selectIndex].setSelected(true);
        for (int i = 0; i < 5; i++) {
            // A final copy of i so each click listener keeps its own index.
            final int index = i;
            tvTitles[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the label that is already selected does nothing and sends no
                    // callback.
                    if (selectIndex != index) {
                        selectIndex = index;
                        for (int j = 0; j < 5; j++) {
                            if (j == selectIndex) {
                                tvTitles[j].setSelected(true);
                            } else {
                                tvTitles[j].setSelected(false);
                            }
                        }
                        if (listener != null) {
                            // For example, tapping the fourth label sets index 3 and reports (3,
                            // 1.5f); with no listener the highlight still moves.
                            listener.onSpeedChange(selectIndex, speeds[selectIndex]);
                        }
                    }
                }
            });
        }
        return mBinding.getRoot();
    }

    public void setSpeedChangeListener(SpeedChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Once the view exists, this updates the index without changing which label is highlighted.
     */
    public void setSelectIndex(int index) {
        selectIndex = index;
    }

    public void dismiss() {
        // Removes this fragment with fade animations; commitAllowingStateLoss permits it after
        // state is saved, and getActivity must be non-null.
        getActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_fade_in, R.anim.fragment_fade_out).remove(this).commitAllowingStateLoss();
    }

}
