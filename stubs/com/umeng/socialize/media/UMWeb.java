/*
 * Stand-in for the Umeng shared web page: keeps the URL, title, description and thumbnail.
 */
package com.umeng.socialize.media;

public class UMWeb {
    public String mText;
    final String url;
    String title;
    String description;
    UMImage thumb;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
