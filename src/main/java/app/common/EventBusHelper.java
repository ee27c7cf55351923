package app.common;

import j.a.a.c_2;

/**
 * Register and post call the instance directly; unregister checks it for null first.
 */
public class EventBusHelper {
    public static void register(Object object) {
        c_2.f().e(object);
    }

    public static void unregister(Object object) {
        if (c_2.f() != null)
            c_2.f().g(object);
    }

    public static void post(Object object) {
        c_2.f().c(object);
    }
}
