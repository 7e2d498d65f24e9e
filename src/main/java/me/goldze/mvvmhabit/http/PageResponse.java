/*
 * One page of results plus the total, read through getters.
 */
package me.goldze.mvvmhabit.http;

import java.util.List;

/**
 * 分页返回 {"page":int,"total":int,"list":[...]}
 */
public class PageResponse<T> {
    private int page;
    private int total;
    private List<T> list;

    public int getPage() {
        return page;
    }

    public int getTotal() {
        return total;
    }

    public List<T> getList() {
        return list;
    }
}
