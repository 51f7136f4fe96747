package com.youdao.ydpush.pushcore.converter;

import java.io.Serializable;

/**
 * The result of a push command (register 2021, subscribe 2023, unsubscribe 2024, set alias 2025,
 * unset alias 2026): code 200 on success, else 400, with the token or argument and the reason.
 */
public class YDPushCommand implements Serializable {
    private final int commandId;
    private final int code;
    private final String token;
    private final String arg;
    private final String reason;

    public YDPushCommand(int commandId, int code, String token, String arg, String reason) {
        this.commandId = commandId;
        this.code = code;
        this.token = token;
        this.arg = arg;
        this.reason = reason;
    }

    public int getCommandId() {
        return commandId;
    }

    public int getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }

    public String getArg() {
        return arg;
    }

    public String getReason() {
        return reason;
    }

    @Override
    public String toString() {
        return "YDPushCommand{commandId=" + commandId + ", code=" + code + ", token='" + token + "', arg='" + arg
                + "', reason='" + reason + "'}";
    }
}
