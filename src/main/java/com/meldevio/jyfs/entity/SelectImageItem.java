package com.meldevio.jyfs.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A tile of the feedback picture grid: type 0 is a picked photo (source is its file path), type 1
 * the add tile (source is a Drawable).
 */
public class SelectImageItem implements MultiItemEntity {
    private int type;
    /**
     * This is an Object because it holds a path String for type 0 and a Drawable for type 1, so
     * check type before casting.
     */
    private Object source;

    public void setType(int type) {
        this.type = type;
    }

    public Object getSource() {
        return source;
    }

    public void setSource(Object source) {
        this.source = source;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
