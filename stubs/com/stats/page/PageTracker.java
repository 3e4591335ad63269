// Analytics stand-in: the page-tracking SDK's tracker, written from this app's callers. It only
// keeps the page being shown; nothing is reported anywhere.
package com.stats.page;

public class PageTracker {

    private static String currentPage;

    public static void onPageStart(String page) {
        currentPage = page;
    }

    public static void onPageEnd(String page) {
        if (page != null && page.equals(currentPage)) {
            currentPage = null;
        }
    }
}
