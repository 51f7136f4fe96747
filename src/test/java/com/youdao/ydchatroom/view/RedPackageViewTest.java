package com.youdao.ydchatroom.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewRootImpl;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieCompositionFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RedPackageViewTest {
    /** A stage cut short, by the next stage or by a close, reports no end, so no next stage follows. */
    @Test
    public void aStageCutShortReportsNoEnd() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RedPackageView view = new RedPackageView(activity);
        activity.setContentView(view);
        // the window manager's word that the window is shown, which Robolectric does not give: animations play only then
        ((ViewRootImpl) activity.getWindow().getDecorView().getParent()).dispatchAppVisibility(true);
        shadowOf(Looper.getMainLooper()).idle();
        List<Integer> ends = new ArrayList<>();
        view.setRedPackageListener(new RedPackageView.RedPackageListener() {
            @Override
            public void onOpenClick() {
            }

            @Override
            public void onCloseClick(int animId) {
            }

            @Override
            public void onViewClick(int animId) {
            }

            @Override
            public void onAnimEnd(int animId) {
                ends.add(animId);
            }
        });
        view.startAnim("Red2.json", LottieCompositionFactory.fromAssetSync(activity, "Red2.json").getValue(), true);
        view.startAnim("Red1.json", LottieCompositionFactory.fromAssetSync(activity, "Red1.json").getValue(), false);
        view.cancelCurrentAnim();
        assertEquals(Arrays.asList(), ends);
    }
}
