/*
 * Carries a type code from the TYPE_ constants with optional diary ids, an int payload and a stop
 * flag; each constructor fills only its own fields and leaves the rest at their defaults.
 */
package com.youdao.ydliveaddtion.event;

public class DiaryPhotoEvent {
    public static final int TYPE_START = 0x0;
    public static final int TYPE_STOP = 0x1;
    public static final int TYPE_CLOSE = 0x2;
    public static final int TYPE_DESTROY = 0x3;
    public static final int TYPE_COMMIT_RESULT = 0x4;


    public int type = 0x0;
    public String diaryId;
    public String diaryInteractId;
    public int data = 0x0;
    /**
     * Boxed Boolean, so the four-argument constructor can store null here.
     */
    public Boolean stop = false;

    public DiaryPhotoEvent(int type) {
        this.type = type;
    }

    public DiaryPhotoEvent(int type, int data) {
        this.type = type;
        this.data = data;
    }

    public DiaryPhotoEvent(int type, String diaryId, String diaryInteractId, Boolean stop) {
        this.diaryId = diaryId;
        this.diaryInteractId = diaryInteractId;
        this.type = type;
        this.stop = stop;
    }
}
