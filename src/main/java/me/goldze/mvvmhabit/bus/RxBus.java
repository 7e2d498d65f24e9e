/*
 * Process-wide event bus: post pushes an event into one shared subject, and each toObservable
 * stream passes on only the events of the requested type.
 */
package me.goldze.mvvmhabit.bus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线
 */
public class RxBus {
    /**
     * volatile makes the double-checked creation in getDefault publish a fully built instance.
     */
    private static volatile RxBus mDefaultInstance;
    /**
     * Serialized, so posts from several threads reach subscribers one at a time.
     */
    private final Subject<Object> mBus = PublishSubject.create().toSerialized();

    public static RxBus getDefault() {
        if (mDefaultInstance == null) {
            synchronized (RxBus.class) {
                if (mDefaultInstance == null) {
                    mDefaultInstance = new RxBus();
                }
            }
        }
        return mDefaultInstance;
    }

    public void post(Object event) {
        mBus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType also passes subclasses of eventType and drops every other event.
        return mBus.ofType(eventType);
    }

    /**
     * No event is kept, so this receives the events posted after subscribing, as toObservable does.
     */
    public <T> Observable<T> toObservableSticky(Class<T> eventType) {
        return mBus.ofType(eventType);
    }
}
