package com.meldevio.jyfs.entity.response;

import java.util.List;

/**
 * App configuration: guide page image URLs, advert settings and the grade list.
 */
public class AppConfigEntity {
    private List<String> guide;
    /**
     * Gson leaves this null when the key is missing, so check it before reading openScreen or
     * popVideo.
     */
    private Advert advert;
    private List<GradeEntity> grade;

    public List<String> getGuide() {
        return guide;
    }

    public Advert getAdvert() {
        return advert;
    }

    public List<GradeEntity> getGrade() {
        return grade;
    }

    /**
     * Open-screen advert of the splash page and the advert popup of the video page.
     */
    public static class Advert {
        /**
         * Either item may be null when the server omits it.
         */
        private AdvertItem openScreen;
        private AdvertItem popVideo;

        public AdvertItem getOpenScreen() {
            return openScreen;
        }

        public AdvertItem getPopVideo() {
            return popVideo;
        }
    }

    /**
     * type 0 shows the advert; value is the image URL.
     */
    public static class AdvertItem {
        private int type;
        private String value;

        public int getType() {
            return type;
        }

        public String getValue() {
            return value;
        }
    }
}
