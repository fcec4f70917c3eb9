/*
 * Declares one callback, onCancelProgress, which ProgressSubscriber implements with an empty body.
 */
package com.oblato.network.progress;

public interface ProgressCancelListener {
    //进度遮罩取消默认事件
    void onCancelProgress();
}
