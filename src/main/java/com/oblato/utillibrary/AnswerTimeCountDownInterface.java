/*
 * Callback the answer countdown invokes when its timer reaches zero.
 */
package com.oblato.utillibrary;

/**
 * 答题倒计时结束回调。
 */
public interface AnswerTimeCountDownInterface {
    void onFinish();
}
