/*
 * Tree nodes for the expandable chapter list. A VideoChapterEntity is a collapsible parent, and
 * the adapter reads its children through getChildNode. Its ChapterSubEntity items are leaves that
 * carry each lesson's id, title, video_url and is_try_see values. A lesson also keeps an isPlaying
 * flag, which callers set to mark the lesson currently playing.
 */
package com.meldevio.jyfs.entity.response;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VideoChapterEntity extends BaseExpandNode {
    private String chapter;
    private List<ChapterSubEntity> sub;

    private List<BaseNode> baseNodes;

    public VideoChapterEntity() {
        // Every chapter starts collapsed until the list expands it.
        this.setExpanded(false);
    }

    public String getChapter() {
        return chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public List<ChapterSubEntity> getSub() {
        return sub;
    }

    public void setSub(List<ChapterSubEntity> sub) {
        this.sub = sub;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Caches the child list and rebuilds it from sub only when the sizes differ. The cache is
        // compared by size alone, so a replacement sub list of the same length keeps returning the
        // earlier nodes. For example, if sub has 3 items, the first call fills the cache with 3
        // nodes and the next call returns that same list. After setSub is given 4 items, the sizes
        // differ, so the cache is cleared and refilled with 4. sub must be non-null by this point,
        // since both its size and its contents are read.
        if (baseNodes == null) {
            baseNodes = new ArrayList<>();
        } else {
            if (baseNodes.size() == sub.size()) {
                return baseNodes;
            }
        }
        baseNodes.clear();
        baseNodes.addAll(sub);
        return baseNodes;
    }

    public static class ChapterSubEntity extends BaseExpandNode {

        private Integer id;
        private String title;
        private String chapter;
        @SerializedName("video_url")
        private String videoUrl;
        @SerializedName("is_try_see")
        private int isTrySee;

        private boolean isPlaying;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getChapter() {
            return chapter;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public int getIsTrySee() {
            return isTrySee;
        }

        public void setIsTrySee(int isTrySee) {
            this.isTrySee = isTrySee;
        }

        public boolean isPlaying() {
            return isPlaying;
        }

        public void setPlaying(boolean playing) {
            isPlaying = playing;
        }

        @Override
        public List<BaseNode> getChildNode() {
            // A lesson is a leaf, so it reports no children.
            return null;
        }
    }
}
