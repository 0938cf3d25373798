/*
 * Gson fills the private fields by name from a server line; type stays 0 and the strings stay null
 * when the JSON omits them.
 */
package com.synedex.epark.epushlib.entity;

/**
 * 服务器推来的一条消息：{"type":2|3,"title":"…","content":"…","id":"…"}
 */
public class PushMessage {

    private int type;
    private String title;
    private String content;
    private String id;

    public int getTypeInt() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }
}
