/*
 * A LitePal model for a favourite video. Its four public string fields are what LitePal stores,
 * and the setters only assign them.
 */
package com.garsavik.shuangse.bean;

import org.litepal.crud.LitePalSupport;

/** A saved favourite video, stored with LitePal. */
public class Video extends LitePalSupport {

    /**
     * videoID is an ordinary string field, separate from the row id that LitePalSupport keeps
     * itself.
     */
    public String videoID;
    public String title;
    public String image;
    public String url;

    public void setVideoID(String videoID) {
        this.videoID = videoID;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
