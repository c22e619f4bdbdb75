/*
 * getInstance builds a new manager on each call, with its Cache pointed at the context's cache
 * directory. clear walks the top level of that directory, skips the entry named http, and deletes
 * everything else depth first.
 */
package app.common;

import android.content.Context;

import java.io.File;

/**
 * The app's cached data: the files in its cache directory, apart from the HTTP response cache
 * ("http"), which is cleared through HttpResponseCache.
 */
public final class CacheManager {

    public final Cache cache;

    private CacheManager(Context context) {
        cache = new Cache(context.getCacheDir());
    }

    public static CacheManager getInstance(Context context) {
        return new CacheManager(context);
    }

    public static final class Cache {

        private final File dir;

        Cache(File dir) {
            this.dir = dir;
        }

        public void clear() {
            File[] files = dir.listFiles();
            // listFiles returns null when the directory is missing or can't be read, and then
            // there is nothing to clear.
            if (files == null) {
                return;
            }
            for (File file : files) {
                if (!file.getName().equals("http")) {
                    delete(file);
                }
            }
        }

        private static void delete(File file) {
            File[] children = file.listFiles();
            // Children are deleted before their parent because File.delete fails on a directory
            // that is not empty. A plain file has null children and is deleted straight away.
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
            file.delete();
        }
    }
}
