// Stand-in for the maker's unpublished RxBus library: delivers a posted value to the
// @RxBusReact methods of registered objects whose tag and type match, on the main thread.
package rxbus.ecaray.com.rxbuslib.rxbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class RxBus {
    private static final RxBus DEFAULT = new RxBus();
    private final List<Object> receivers = new ArrayList<>();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object receiver, boolean register) {
        receivers.remove(receiver);
        if (register) {
            receivers.add(receiver);
        }
    }

    public synchronized void unregister(Object receiver) {
        receivers.remove(receiver);
    }

    public void post(final String tag, final Object value) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<Object> targets;
                synchronized (RxBus.this) {
                    targets = new ArrayList<>(receivers);
                }
                for (Object target : targets) {
                    deliver(target, tag, value);
                }
            }
        });
    }

    private static void deliver(Object target, String tag, Object value) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                RxBusReact react = method.getAnnotation(RxBusReact.class);
                if (react != null && react.tag().equals(tag) && react.clazz().isInstance(value)) {
                    try {
                        method.setAccessible(true);
                        method.invoke(target, value);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
