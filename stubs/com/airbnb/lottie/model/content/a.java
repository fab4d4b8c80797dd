package com.airbnb.lottie.model.content;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

/**
 * Stand-in for a small state of the mediation SDK known only by a shrunk name. a is either a
 * session id string or a ConcurrentHashMap of key to Pair(retry count, last failure ms); the
 * methods work on the map.
 */
public final class a {
    public final Object a;

    public a(Object a) {
        this.a = a;
    }

    /** Forgets the failures of key. */
    public synchronized void a(String key) {
        ((ConcurrentHashMap<?, ?>) this.a).remove(key);
    }

    /** Counts one more failure of key, at the current time. */
    @SuppressWarnings("unchecked")
    public synchronized void b(String key) {
        ConcurrentHashMap<String, Pair<Integer, Long>> map = (ConcurrentHashMap<String, Pair<Integer, Long>>) this.a;
        Pair<Integer, Long> last = map.get(key);
        map.put(key, new Pair<>(last == null ? 1 : last.getFirst() + 1, System.currentTimeMillis()));
    }
}
