package com.netease.vcloud.video.effect;

/**
 * Hands out the module's effect; each call gives a new one, to be initialised on the GL thread
 * that will use it.
 */
public final class VideoEffectFactory {
    private VideoEffectFactory() {
    }

    public static VideoEffect getVCloudEffect() {
        return new VideoEffect();
    }
}
