// Stand-in for the BigImageViewPager image previewer (com.github.SherlockGougou:BigImageViewPager, not served):
// a pager of full-screen images.
package cc.shinichi.library.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.view.listener.OnBigImageLongClickListener;

import java.util.List;

/**
 * Pages through ImagePreview's images, starting at its index; a long press goes to its listener.
 */
public class ImagePreviewActivity extends Activity {
    private ViewPager viewPager;
    private List<String> images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImagePreview preview = ImagePreview.getInstance();
        images = preview.getImageList();
        if (preview.isLandscape()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        viewPager = new ViewPager(this);
        viewPager.setBackgroundColor(Color.BLACK);
        viewPager.setAdapter(new ImagePagerAdapter(preview.getBigImageLongClickListener()));
        viewPager.setCurrentItem(preview.getIndex());
        setContentView(viewPager);
    }

    /**
     * Offers to save the image on screen to the gallery.
     */
    public void showSaveImagePopWindow() {
        if (images.isEmpty()) {
            return;
        }
        String url = images.get(viewPager.getCurrentItem());
        new AlertDialog.Builder(this)
                .setItems(new CharSequence[]{"保存图片"}, (dialog, which) -> saveImage(url))
                .show();
    }

    /**
     * Saves the image on screen to the gallery.
     */
    public void downloadCurrentImg() {
        if (!images.isEmpty()) {
            saveImage(images.get(viewPager.getCurrentItem()));
        }
    }

    private void saveImage(String url) {
        Glide.with(this).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                String saved = MediaStore.Images.Media.insertImage(getContentResolver(), resource, null, null);
                Toast.makeText(ImagePreviewActivity.this, saved != null ? "已保存" : "保存失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                Toast.makeText(ImagePreviewActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private class ImagePagerAdapter extends PagerAdapter {
        private final OnBigImageLongClickListener longClickListener;

        ImagePagerAdapter(OnBigImageLongClickListener longClickListener) {
            this.longClickListener = longClickListener;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A plain ImageView, with no pinch or double-tap zoom. The library shows each image in
            // a zoomable view.
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(container.getContext()).load(images.get(position)).into(imageView);
            imageView.setOnLongClickListener(v -> longClickListener != null
                    && longClickListener.onLongClick(ImagePreviewActivity.this, v, position));
            imageView.setOnClickListener(v -> finish());
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
