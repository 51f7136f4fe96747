/*
 * Shows a list of course key frames, each with a network thumbnail and a collect control, and
 * routes taps to an OnKeyFrameClickListener set by the host. Data arrives through setCourseKeys,
 * which redraws every row. The landscape flag and the listener are read at bind or tap time, so
 * setting them does not redraw rows already shown. CourseKeyViewHolder keeps the item binding so
 * each bind reuses the inflated views.
 */
package com.youdao.ydliveplayer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.youdao.device.YDDevice;
import com.youdao.ydinternet.VolleyManager;
import com.youdao.ydliveplayer.R;
import com.youdao.ydliveplayer.databinding.FragmentCourseKeyItemBinding;
import com.youdao.ydliveplayer.fragment.CourseKeyFragment;
import com.youdao.ydliveplayer.model.CourseKey;

import java.util.ArrayList;
import java.util.List;

public class CourseKeyAdapter extends RecyclerView.Adapter<CourseKeyAdapter.CourseKeyViewHolder> {
    private Context mContext;
    /**
     * Null until setCourseKeys is called; getItemCount and getCourseKeys treat null as an empty
     * list.
     */
    private List<CourseKey> mCourseKeys = null;
    private CourseKeyFragment.OnKeyFrameClickListener mKeyFrameClickListener = null;
    private boolean landScape;

    public CourseKeyAdapter(Context context) {
        mContext = context;
    }

    @Override
    public CourseKeyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        FragmentCourseKeyItemBinding binding = FragmentCourseKeyItemBinding.inflate(LayoutInflater.from(mContext), viewGroup, false);
        return new CourseKeyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(CourseKeyViewHolder courseKeyViewHolder, final int position) {
        FragmentCourseKeyItemBinding binding = courseKeyViewHolder.getKeyItemBinding();
        final CourseKey courseKey = mCourseKeys.get(position);
        binding.setCourseKey(courseKey);
        // Passed to the layout binding, which decides how orientation changes the item.
        binding.setLandScape(landScape);
        // The default and error images share one placeholder, shown while loading and when the
        // load fails.
        binding.ivCourseKey.setDefaultImageResId(R.drawable.key_default);
        binding.ivCourseKey.setErrorImageResId(R.drawable.key_default);
        binding.ivCourseKey.setImageUrl(courseKey.getRecordImgUrl(), VolleyManager.getInstance().getImageLoader());
        // Collected keys get a thicker green border (1.0) and other keys a thin gray one (0.5).
        // Both branches set both values because a recycled holder keeps its earlier settings.
        if (courseKey.isCollected()) {
            binding.ivCourseKey.setBorderColor(R.color.key_collect_green);
            binding.ivCourseKey.setBorderWidth(1.0f);
        } else {
            binding.ivCourseKey.setBorderColor(R.color.key_collect_gray);
            binding.ivCourseKey.setBorderWidth(0.5f);
        }
        binding.ivCourseKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mKeyFrameClickListener) {
                    // The preview tap passes only the key's seek time, while the collect tap below
                    // passes the row position and the whole key.
                    mKeyFrameClickListener.onPreviewClick(courseKey.getSeekTime());
                }
            }
        });
        binding.tvCourseKeyCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mKeyFrameClickListener) {
                    mKeyFrameClickListener.onMarkClick(position, courseKey);
                }
            }
        });
        // Only the last row gets 20dp of bottom padding. Other rows reset it to zero because a
        // recycled holder may have been the last row before.
        if (position == getItemCount() - 1) {
            binding.rlKeyItemRoot.setPadding(0, 0, 0, YDDevice.dip2px(mContext, 20.0f));
        } else {
            binding.rlKeyItemRoot.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public int getItemCount() {
        return null == mCourseKeys ? 0 : mCourseKeys.size();
    }

    public void setCourseKeys(List<CourseKey> courseKeys) {
        // Stores the caller's list itself rather than a copy, so later changes to that list show
        // up after the next notify.
        mCourseKeys = courseKeys;
        notifyDataSetChanged();
    }

    public List<CourseKey> getCourseKeys() {
        // Returns a new empty list when none is set, so changes made to that returned list are not
        // kept by the adapter.
        return null == mCourseKeys ? new ArrayList<CourseKey>() : mCourseKeys;
    }

    public void setKeyFrameClickListener(CourseKeyFragment.OnKeyFrameClickListener listener) {
        mKeyFrameClickListener = listener;
    }

    public void setLandScape(boolean isLandScape) {
        landScape = isLandScape;
    }

    static class CourseKeyViewHolder extends RecyclerView.ViewHolder {
        private FragmentCourseKeyItemBinding mKeyItemBinding;

        CourseKeyViewHolder(FragmentCourseKeyItemBinding binding) {
            super(binding.getRoot());
            mKeyItemBinding = binding;
        }

        FragmentCourseKeyItemBinding getKeyItemBinding() {
            return mKeyItemBinding;
        }
    }
}
