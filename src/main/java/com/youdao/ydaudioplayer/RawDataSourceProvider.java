package com.youdao.ydaudioplayer;

import android.content.res.AssetFileDescriptor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

/**
 * Serves an asset to the player by position. The asset is read into memory on first use.
 */
public class RawDataSourceProvider implements IMediaDataSource {
    private AssetFileDescriptor descriptor;
    private byte[] mediaBytes;

    public RawDataSourceProvider(AssetFileDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
        byte[] bytes = getBytes();
        if (position >= bytes.length) {
            return -1;
        }
        int length = (int) Math.min(size, bytes.length - position);
        System.arraycopy(bytes, (int) position, buffer, offset, length);
        return length;
    }

    @Override
    public long getSize() throws IOException {
        return getBytes().length;
    }

    @Override
    public void close() throws IOException {
        if (descriptor != null) {
            descriptor.close();
            descriptor = null;
        }
        mediaBytes = null;
    }

    private byte[] getBytes() throws IOException {
        if (mediaBytes == null) {
            try (InputStream input = descriptor.createInputStream()) {
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                byte[] chunk = new byte[8192];
                int read;
                while ((read = input.read(chunk)) != -1) {
                    output.write(chunk, 0, read);
                }
                mediaBytes = output.toByteArray();
            }
        }
        return mediaBytes;
    }
}
