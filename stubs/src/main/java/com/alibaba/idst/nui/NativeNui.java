package com.alibaba.idst.nui;

/**
 * Stand-in for the Aliyun NUI speech engine (console download, not served): it is created in the mode
 * asked for and speaks nothing. It keeps the last ticket and text it was given, for the tests.
 */
public class NativeNui {
    public static volatile String lastTicket;
    public static volatile String lastText;

    private final Constants.ModeType mode;
    private INativeTtsCallback callback;

    public NativeNui(Constants.ModeType mode) {
        this.mode = mode;
    }

    /** Takes the ticket (JSON with the access token); 0 is success. */
    public int tts_initialize(INativeTtsCallback callback, String ticket, int level, boolean saveLog) {
        this.callback = callback;
        lastTicket = ticket;
        return 0;
    }

    /** Speaks nothing: the text is kept, and the start and end events are sent at once. */
    public int startTts(String priority, String taskId, String text) {
        if (callback == null) return 1;
        lastText = text;
        callback.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_START, taskId, 0);
        callback.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_END, taskId, 0);
        return 0;
    }

    public int tts_release() {
        callback = null;
        return 0;
    }
}
