// Stand-in for the Parse Android SDK query (com.parse.ParseQuery): finds the rows of one class in
// the lesson data file whose fields equal every constraint. The file is the one named by the system
// property Parse.DATA_FILE_PROPERTY, else the bundled classpath resource com/parse/lessons.json.
// As in the SDK, the search runs off the main thread and the callback runs on the main looper.
package com.parse;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves queries from a local JSON file, read anew on each search, instead of the Parse server;
 * all matching rows come back, unlike the SDK's default limit of 100.
 */
public class ParseQuery<T extends ParseObject> {
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "ParseQuery");
        thread.setDaemon(true);
        return thread;
    });

    private final String className;
    private final Map<String, Object> constraints = new LinkedHashMap<>();

    public ParseQuery(String className) {
        this.className = className;
    }

    public ParseQuery<T> whereEqualTo(String key, Object value) {
        constraints.put(key, value);
        return this;
    }

    public void findInBackground(FindCallback<T> callback) {
        Map<String, Object> where = new LinkedHashMap<>(constraints);
        Handler main = new Handler(Looper.getMainLooper());
        BACKGROUND.execute(() -> {
            List<T> found = null;
            ParseException error = null;
            try {
                found = find(where);
            } catch (IOException | RuntimeException e) {
                // The SDK's ParseException carries an error code; this one wraps only the cause.
                error = new ParseException(e);
            }
            List<T> rows = found;
            ParseException failure = error;
            main.post(() -> callback.done(rows, failure));
        });
    }

    @SuppressWarnings("unchecked")
    private List<T> find(Map<String, Object> where) throws IOException {
        List<T> found = new ArrayList<>();
        for (Map<String, Object> row : readRows()) {
            if (!Objects.equals(row.get("className"), className)) {
                continue;
            }
            boolean matches = true;
            for (Map.Entry<String, Object> constraint : where.entrySet()) {
                if (!Objects.equals(row.get(constraint.getKey()), constraint.getValue())) {
                    matches = false;
                    break;
                }
            }
            if (matches) {
                found.add((T) new ParseObject(row));
            }
        }
        return found;
    }

    private static List<Map<String, Object>> readRows() throws IOException {
        String dataFile = System.getProperty(Parse.DATA_FILE_PROPERTY);
        InputStream in = dataFile != null && !dataFile.isEmpty()
                ? new FileInputStream(dataFile)
                : ParseQuery.class.getResourceAsStream("lessons.json");
        if (in == null) {
            throw new IOException("lesson data file not found");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            List<Map<String, Object>> rows = new Gson().fromJson(reader,
                    new TypeToken<List<Map<String, Object>>>() { }.getType());
            return rows != null ? rows : new ArrayList<>();
        }
    }
}
