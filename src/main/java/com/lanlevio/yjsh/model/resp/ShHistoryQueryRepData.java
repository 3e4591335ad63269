/*
 * Carries one page of a transaction query result: the list of ShHistoryItem rows plus paging
 * counters, and the in and out totals as strings. Values are stored as set, with no check that
 * they agree with each other.
 */
package com.lanlevio.yjsh.model.resp;

import java.util.List;

/**
 * 交易查询应答
 */
public class ShHistoryQueryRepData extends BaseResponseModel {
    List<ShHistoryItem> accountPageQueryResults;
    int page;
    int totalCount;
    String totalInAmount;
    String totalOutAmount;
    int totalPage;
    /**
     * Set on its own, not derived from page and totalPage, so it reflects only what the sender
     * reported; the boolean getter is named isNextPage per JavaBeans rules.
     */
    boolean nextPage;

    public List<ShHistoryItem> getAccountPageQueryResults() {
        return accountPageQueryResults;
    }

    public int getPage() {
        return page;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getTotalInAmount() {
        return totalInAmount;
    }

    public String getTotalOutAmount() {
        return totalOutAmount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public boolean isNextPage() {
        return nextPage;
    }

    public void setAccountPageQueryResults(List<ShHistoryItem> accountPageQueryResults) {
        this.accountPageQueryResults = accountPageQueryResults;
    }

    public void setNextPage(boolean nextPage) {
        this.nextPage = nextPage;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalInAmount(String totalInAmount) {
        this.totalInAmount = totalInAmount;
    }

    public void setTotalOutAmount(String totalOutAmount) {
        this.totalOutAmount = totalOutAmount;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
