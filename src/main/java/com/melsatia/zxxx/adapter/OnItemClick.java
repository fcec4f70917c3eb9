/*
 * Callback that receives a video id; MyVideoCourseDetailAdapter passes it to its child provider.
 */
package com.melsatia.zxxx.adapter;

public interface OnItemClick {
    void itemClick(int videoId);
}
