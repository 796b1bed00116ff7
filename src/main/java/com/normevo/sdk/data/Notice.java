/*
 * Announcement holding a title, text and creation time.
 */
package com.normevo.sdk.data;

/**
 * 公告
 */
public class Notice {
    public String name;
    public String des;
    public long createTime;

    public String getName() {
        return name;
    }

    public String getDes() {
        return des;
    }

    public long getCreateTime() {
        return createTime;
    }
}
