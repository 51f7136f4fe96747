/*
 * Integer codes for the kinds of task message attachment. Task through CourseShare are BeforeTask
 * plus 1 to 8, so they form one consecutive run.
 */
package com.youdao.ydimtask.message;

public interface TaskAttachmentType {
    public static final int BeforeTask = 0xAA;
    public static final int Task = BeforeTask+1;
    public static final int UserResult = BeforeTask+2;
    public static final int HandIn = BeforeTask+3;
    public static final int CloseTask = BeforeTask+4;
    public static final int CustomFile = BeforeTask+5;
    public static final int RemindCourse = BeforeTask+6;
    public static final int ServiceLink = BeforeTask+7;
    public static final int CourseShare =BeforeTask+8;
    /**
     * Set as a literal rather than as an offset from BeforeTask, so it sits outside the
     * consecutive run above.
     */
    public static final int QuestionShare=190;
}
