/*
 * Process-wide event bus keyed by string tag: each register call adds its own PublishSubject under
 * the tag, and post pushes the event to every subject there. Subscribers see only events posted
 * after they subscribe, filtered to the requested class.
 */
package com.oblato.utillibrary;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * 按 tag 收发事件的总线（RxJava 1：LoginActivity 以 rx.Observable 接收）。
 */
public class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    private final Map<String, List<Subject<Object, Object>>> subjects = new ConcurrentHashMap<>();

    private RxBus() {
    }

    public static RxBus get() {
        return INSTANCE;
    }

    /**
     * 订阅 tag 上类型为 clazz 的事件。
     */
    public <T> Observable<T> register(String tag, Class<T> clazz) {
        List<Subject<Object, Object>> list = subjects.get(tag);
        if (list == null) {
            // CopyOnWriteArrayList lets post iterate a tag's list while a register call appends to
            // it.
            list = new CopyOnWriteArrayList<>();
            subjects.put(tag, list);
        }
        Subject<Object, Object> subject = PublishSubject.create();
        list.add(subject);
        // ofType drops events that are not instances of clazz.
        return subject.ofType(clazz);
    }

    /**
     * 向 tag 的所有订阅者发送事件。
     */
    public void post(String tag, Object content) {
        List<Subject<Object, Object>> list = subjects.get(tag);
        if (list != null) {
            for (Subject<Object, Object> subject : list) {
                subject.onNext(content);
            }
        }
    }
}
