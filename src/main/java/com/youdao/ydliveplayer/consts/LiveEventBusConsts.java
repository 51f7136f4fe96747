/*
 * Event names for question selection and deselection, the next button and a fragment being shown;
 * the fields are not final, so reassigning one changes the name for every later reader.
 */
package com.youdao.ydliveplayer.consts;

public class LiveEventBusConsts {
    public static String LIVE_EVENT_MAIN_QUESTION_SELECTED = "live_event_main_question_selected";
    public static String BASE_LIVE_FRAGMENT_SHOWN = "base_live_fragment_shown";
    public static String LIVE_EVENT_NEXT_BUTTON_PRESSED = "live_event_next_button_pressed";
    public static String LIVE_EVENT_MAIN_QUESTION_UNSELECTED = "live_event_main_question_unselected";
}
