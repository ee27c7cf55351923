/*
 * Stand-in for com.aliyun.vodplayer.media.AliyunPlayAuth of the Aliyun VOD player SDK: the play
 * info (video id, play auth, title, quality) handed to the player view, made by its builder.
 */
package com.aliyun.vodplayer.media;

/**
 * Copies the builder's set values into final fields at build(); toString says only whether a play
 * auth is present, never its value.
 */
public class AliyunPlayAuth {

    private final String vid;
    private final String playAuth;
    private final String title;
    private final String quality;

    private AliyunPlayAuth(AliyunPlayAuthBuilder builder) {
        this.vid = builder.vid;
        this.playAuth = builder.playAuth;
        this.title = builder.title;
        this.quality = builder.quality;
    }

    public String getVid() {
        return vid;
    }

    @Override
    public String toString() {
        return "vid " + vid + ", title " + title + ", quality " + quality
                + (playAuth == null || playAuth.isEmpty() ? ", no play auth" : ", with play auth");
    }

    public static class AliyunPlayAuthBuilder {

        private String vid;
        private String playAuth;
        private String title;
        private String quality;

        public void setVid(String vid) {
            this.vid = vid;
        }

        public void setPlayAuth(String playAuth) {
            this.playAuth = playAuth;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setQuality(String quality) {
            this.quality = quality;
        }

        public AliyunPlayAuth build() {
            return new AliyunPlayAuth(this);
        }
    }
}
