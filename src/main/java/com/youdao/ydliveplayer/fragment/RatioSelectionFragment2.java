/*
 * A variant of the line and clarity selector that always lays out the line list and the current
 * line's ratio list as horizontal rows, with no orientation check. Data arrives through fields set
 * in newInstance. onCreateView builds two RatioLinesAdapter instances with both flags true, and
 * the listeners receive choices from those adapters. Tapping the backdrop removes the fragment.
 */
package com.youdao.ydliveplayer.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.youdao.ydchatroom.model.VideoLineModel;
import com.youdao.ydliveplayer.R;
import com.youdao.ydliveplayer.adapter.RatioLinesAdapter;
import com.youdao.ydliveplayer.databinding.FragmentRatioSelectionPortrait2Binding;
import com.youdao.ydliveplayer.interfaces.OnRatioLinesSelectListener;

import java.util.List;

public class RatioSelectionFragment2 extends Fragment {

    private FragmentRatioSelectionPortrait2Binding mBinding;
    private Context mContext;
    private OnRatioLinesSelectListener linesSelectListener;
    private OnRatioLinesSelectListener ratioSelectListener;
    private RatioLinesAdapter ratioAdapter;
    private RatioLinesAdapter linesAdapter;

    private int currentLine = 0;
    private int currentRate = 0;

    private List<VideoLineModel> lines;

    /**
     * The arguments Bundle stays empty; the lines, indexes and listeners are kept in fields for
     * onCreateView.
     */
    public static RatioSelectionFragment2 newInstance(Context context, int currentLineIndex, int currentRateIndex, OnRatioLinesSelectListener linesSelectListener,
                                                      OnRatioLinesSelectListener ratioSelectListener, List<VideoLineModel> lines) {
        Bundle args = new Bundle();
        RatioSelectionFragment2 fragment = new RatioSelectionFragment2();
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
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_ratio_selection_portrait2, null, false);
        // The attached context replaces the one passed to newInstance and is what the adapters and
        // layout managers receive.
        mContext = getContext();
        mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Requires a non-empty list and currentLine below its size so lines.get(currentLine) is
        // valid; if not, both rows stay without adapters.
        if (lines != null && lines.size() > 0 && currentLine < lines.size()) {
            // The ratio row lists only the current line's ratios, for example currentLine 0 uses
            // lines.get(0).getRatios() with currentRate marked.
            ratioAdapter = new RatioLinesAdapter(mContext, null, lines.get(currentLine).getRatios(), currentRate, ratioSelectListener, true, true);
            mBinding.rvRatio.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            linesAdapter = new RatioLinesAdapter(mContext, lines, null, currentLine, linesSelectListener, true, true);
            mBinding.rvLines.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

            mBinding.rvLines.setAdapter(linesAdapter);
            mBinding.rvRatio.setAdapter(ratioAdapter);
        }
        return mBinding.getRoot();
    }

    /**
     * Takes effect only when the view is next created, since the adapters copy the index at
     * construction.
     */
    public void setCurrentLine(int currentLine) {
        this.currentLine = currentLine;
    }

    public void setCurrentRate(int currentRate) {
        this.currentRate = currentRate;
    }

    /**
     * Removes this fragment with fade animations via commitAllowingStateLoss; the fragment must
     * still be attached for getActivity.
     */
    public void dismiss() {
        getActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_fade_in, R.anim.fragment_fade_out).remove(this).commitAllowingStateLoss();
    }
}
