/*
 * Supplies an engine session's inputs: video, picture and music sources, lyric, song and artist
 * text, template file and directory, duration, and lists of extra template files, directories and
 * types.
 */
package com.netease.avsdk;

import java.util.List;

public interface IAVEngineMaterialProvider {

    public String getVideoSource();
    public String getPictureSource();
    public String getLyric();
    public String getSongName();
    public String getArtistName();
    public String getTemplateFile();
    public String getTemplateDir();
    public String getMusic();
    public long   getDuration();
    public List<String> getExtraTemplateFile();
    public List<String> getExtraTemplateDir();
    public List<Integer> getExtraTemplateType();
    public String getExtraVideoSource();


}
