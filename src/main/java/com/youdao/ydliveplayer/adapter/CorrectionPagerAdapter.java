/*
 * Serves one CorrectionFragment page per question model to a ViewPager. Each call to
 * setQuestionModels appends to the stored list and then rebuilds every fragment from the whole
 * list. It also refills the shared Utils.chooseMaps with one empty selection map per question, so
 * page index i, model index i and chooseMaps index i all refer to the same question.
 */
package com.youdao.ydliveplayer.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.youdao.ydliveplayer.fragment.CorrectionFragment;
import com.youdao.ydliveplayer.model.QuestionModel;
import com.youdao.ydliveplayer.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CorrectionPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<CorrectionFragment> fragmentList = new ArrayList<>();

    private int type;
    private int bookId;
    private boolean showAnser;

    public CorrectionPagerAdapter(FragmentManager fm, int bookId, int type, boolean showAnser) {
        super(fm);
        this.bookId = bookId;
        this.showAnser = showAnser;
        this.type = type;
    }


    @Override
    public int getCount() {
        // The count comes from whichever list is set, and questionModels wins over ids; with
        // neither set the pager shows no pages.
        if (ids == null && questionModels == null) {
            return 0;
        }
        if (questionModels != null) {
            return questionModels.size();
        }
        return ids.size();
    }

    @Override
    public CorrectionFragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter tags and reuses fragments by item id, so an id taken from the
        // fragment instance makes fragments rebuilt by setQuestionModels get fresh ids instead of
        // reusing stale ones.
        return fragmentList.get(position).hashCode();
    }

    private ArrayList<QuestionModel> questionModels;
    private ArrayList<Integer> ids;

    public ArrayList<QuestionModel> getQuestionModels() {
        return questionModels;
    }

    /**
     * Models accumulate across calls and fragments and Utils.chooseMaps are rebuilt from the
     * whole accumulated list, so getCount matches the fragment list.
     */
    public void setQuestionModels(List<QuestionModel> questionModels) {
        if (this.questionModels == null) {
            this.questionModels = new ArrayList<>();
        }
        this.questionModels.addAll(questionModels);
        fragmentList.clear();
        // Each fragment gets its index i, and the selection state for question i lives at
        // chooseMaps index i, so the list is rebuilt in step; any selections made before this call
        // are discarded.
        Utils.chooseMaps.clear();
        for (int i = 0; i < this.questionModels.size(); i++) {
            fragmentList.add(CorrectionFragment.newInstance(i, type, this.questionModels.get(i), showAnser, this.questionModels.size()));
            Utils.chooseMaps.add(new HashMap<Integer, Boolean>());
        }
    }

}
