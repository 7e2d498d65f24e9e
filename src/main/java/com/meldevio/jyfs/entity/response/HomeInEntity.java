package com.meldevio.jyfs.entity.response;

import androidx.core.text.HtmlCompat;

/**
 * Intro video of the course tab. title may carry HTML markup; content is an image URL.
 */
public class HomeInEntity {
    private String title;
    private String content;
    private String videoUrl;

    public String getTitle() {
        return title;
    }

    /**
     * The title is parsed again on every call. Legacy mode puts two line breaks between block
     * elements such as paragraphs.
     */
    public CharSequence getHtmlTitle() {
        return HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    public String getContent() {
        return content;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
