/*
 * Paging request body with settable page, page size and payload.
 */
package me.goldze.mvvmhabit.http;

/**
 * 分页请求 {"page":int,"pageSize":int,"data":T}，页码从 1 开始
 */
public class PageRequest<T> {
    private int page = 1;
    /**
     * Used unless setPageSize is called.
     */
    private int pageSize = 20;
    private T data;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
