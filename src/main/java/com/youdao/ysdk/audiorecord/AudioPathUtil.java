/*
 * Makes paths for new recording files in an audio folder under YSDK.getDir, which needs YSDK.init
 * to have run. getAudioDir creates the folder if it is missing, and getPath joins it with a unique
 * file name.
 */
package com.youdao.ysdk.audiorecord;

import com.youdao.ysdk.YSDK;

import java.io.File;
import java.util.UUID;

public class AudioPathUtil
{
    private static final String AUDIO_DIR = "audio";

    private static final String FILE_SUFFIX_FAKE = ".ydat";

    public static String getPath()
    {
        long newTime = System.currentTimeMillis();
        String randomID = String.valueOf(UUID.randomUUID());
        // The millisecond time followed by a random UUID keeps two names made in the same
        // millisecond apart; no file is created on disk here.
        File recordFile = new File(getAudioDir(), newTime + randomID + FILE_SUFFIX_FAKE);
        return recordFile.getPath();
    }

    public static File getAudioDir()
    {
        File audioDir = new File(YSDK.getDir(), AUDIO_DIR);
        if (!audioDir.exists())
        {
            audioDir.mkdirs();
        }
        return audioDir;
    }
}
