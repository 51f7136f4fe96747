/*
 * Lets the viewer pick a video line and a clarity ratio from a list of VideoLineModel entries,
 * where each line carries its own ratios. newInstance stores the lines, the starting indexes and
 * two selection listeners. onCreateView builds one RatioLinesAdapter for the lines and one for the
 * current line's ratios, and picks the layout from the activity's requested orientation. Choices
 * reach the listeners through the adapters, and tapping the backdrop removes the fragment.
 */
package com.youdao.ydliveplayer.fragment;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.youdao.ydchatroom.model.VideoLineModel;
import com.youdao.ydliveplayer.R;
import com.youdao.ydliveplayer.adapter.RatioLinesAdapter;
import com.youdao.ydliveplayer.databinding.FragmentRatioSelectionPortraitBinding;
import com.youdao.ydliveplayer.interfaces.OnRatioLinesSelectListener;

import java.util.List;

/**
 * 清晰度线路选择
 */
public class RatioSelectionFragment extends Fragment {

    private FragmentRatioSelectionPortraitBinding mBinding;
    private Context mContext;
    private OnRatioLinesSelectListener linesSelectListener;
    private OnRatioLinesSelectListener ratioSelectListener;
    private RatioLinesAdapter ratioAdapter;
    private RatioLinesAdapter linesAdapter;

    private int currentLine = 0;
    private int currentRate = 0;

    private List<VideoLineModel> lines;

    /**
     * The Bundle is attached empty; every value travels in fields, which onCreateView reads later.
     */
    public static RatioSelectionFragment newInstance(Context context, int currentLineIndex, int currentRateIndex, OnRatioLinesSelectListener linesSelectListener,
                                                     OnRatioLinesSelectListener ratioSelectListener, List<VideoLineModel> lines) {
        Bundle args = new Bundle();
        RatioSelectionFragment fragment = new RatioSelectionFragment();
        fragment.mContext = context;
        fragment.linesSelectListener = linesSelectListener;
        fragment.ratioSelectListener = ratioSelectListener;
        fragment.lines = lines;
        fragment.currentLine = currentLineIndex;
        fragment.currentRate = currentRateIndex;
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_ratio_selection_portrait, null, false);
        // Replaces the context passed to newInstance with the attached context, which the adapters
        // and layout managers below use.
        mContext = getContext();
        // Taps that reach the root backdrop close the selector.
        mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The list must be non-empty and currentLine below its size so that lines.get(currentLine)
        // is in range; otherwise neither list gets an adapter and the panel shows no choices.
        if (lines != null && lines.size() > 0 && currentLine < lines.size()) {
            // Only the current line's ratios are offered, for example currentLine 1 lists
            // lines.get(1).getRatios() with currentRate marked.
            ratioAdapter = new RatioLinesAdapter(mContext, null, lines.get(currentLine).getRatios(), currentRate, ratioSelectListener, true, false);
            mBinding.rvRatio.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            // Only an exact SCREEN_ORIENTATION_PORTRAIT request takes this branch; any other
            // requested value, including unspecified, uses the landscape layout.
            if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                linesAdapter = new RatioLinesAdapter(mContext, lines, null, currentLine, linesSelectListener, false, false);
                mBinding.setLand(false);
                // In portrait the ratio group is hidden and the lines are laid out two per row.
                mBinding.ratioGroup.setVisibility(View.GONE);
                mBinding.rvLines.setLayoutManager(new GridLayoutManager(mContext, 2));
            } else {
                // Landscape passes true instead of false as the lines adapter's first flag, shows
                // the ratio group, and puts the lines in one horizontal row.
                linesAdapter = new RatioLinesAdapter(mContext, lines, null, currentLine, linesSelectListener, true, false);
                mBinding.ratioGroup.setVisibility(View.VISIBLE);
                mBinding.setLand(true);
                mBinding.rvLines.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            }
            mBinding.rvLines.setAdapter(linesAdapter);
            mBinding.rvRatio.setAdapter(ratioAdapter);
        }
        return mBinding.getRoot();
    }

    /**
     * Only affects the next onCreateView; adapters that are already built keep the index they were
     * given.
     */
    public void setCurrentLine(int currentLine) {
        this.currentLine = currentLine;
    }

    public void setCurrentRate(int currentRate) {
        this.currentRate = currentRate;
    }

    /**
     * Removes this fragment with fade animations; commitAllowingStateLoss allows it after state is
     * saved, and getActivity must be non-null.
     */
    public void dismiss() {
        getActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_fade_in, R.anim.fragment_fade_out).remove(this).commitAllowingStateLoss();
    }
}
