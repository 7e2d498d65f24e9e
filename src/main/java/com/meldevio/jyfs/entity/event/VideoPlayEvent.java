/*
 * Event holding one url string, fixed at construction and only read afterwards.
 */
package com.meldevio.jyfs.entity.event;

public class VideoPlayEvent {
    private String url;

    public VideoPlayEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
