/*
 * Part of the SwipeToLoadLayout replacement (see SwipeToLoadLayout): called when loading more starts.
 */
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
