package com.cynemex.yypassenger.event;

/**
 * An EventBus message; type, code and what are one value under the names its readers use, as are data and obj.
 */
public class UIEvent {
    public final int type;
    public final int code;
    public final int what;
    public final Object data;
    public final Object obj;
    public final Object extra;

    public UIEvent(int type) {
        this(type, null, null);
    }

    public UIEvent(int type, Object data) {
        this(type, data, null);
    }

    /**
     * code and what always equal type, and obj always equals data. extra is independent and null
     * unless passed.
     */
    public UIEvent(int type, Object data, Object extra) {
        this.type = type;
        this.code = type;
        this.what = type;
        this.data = data;
        this.obj = data;
        this.extra = extra;
    }
}
