package com.meldevio.jyfs.entity.request;

/**
 * Search condition sent as the data of a PageRequest.
 */
public class SearchRequest {
    /**
     * Gson sends this as "keyword", and leaves it out of the body while it is null.
     */
    private String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
