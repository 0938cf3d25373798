// Stand-in for the maker's unpublished ecarcache library: objects kept by key as Java-serialized files
// in the app's cache directory.
package cache.ecar.com.ecarcache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.concurrent.Callable;

import rx.Observable;

public class ACache {
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        dir.mkdirs();
        return new ACache(dir);
    }

    public void put(String key, Serializable value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(value);
        } catch (IOException e) {
            file(key).delete();
        }
    }

    /**
     * Emits the object kept under the key, or null when there is none (or it cannot be read).
     */
    public Observable<Object> getAsObject(final String key) {
        return Observable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() {
                if (!file(key).exists()) {
                    return null;
                }
                try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file(key)))) {
                    return in.readObject();
                } catch (IOException | ClassNotFoundException e) {
                    return null;
                }
            }
        });
    }

    private File file(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }
}
