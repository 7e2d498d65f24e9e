package com.meldevio.jyfs.entity.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

/**
 * A searched keyword and how often it was searched.
 */
@Entity
public class SearchHistoryEntity {
    @Id(autoincrement = true)
    private Long id;
    private String word;
    private int searchCount;
    @Generated(hash = -2294869)
    public SearchHistoryEntity(Long id, String word, int searchCount) {
        this.id = id;
        this.word = word;
        this.searchCount = searchCount;
    }
    @Generated(hash = 967411913)
    public SearchHistoryEntity() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getWord() {
        return this.word;
    }
    public void setWord(String word) {
        this.word = word;
    }
    public int getSearchCount() {
        return this.searchCount;
    }
    public void setSearchCount(int searchCount) {
        this.searchCount = searchCount;
    }
}
