// Stand-in for the Bmob cloud SDK (cn.bmob.v3): its local store. Each table is one JSON file
// <files dir>/bmob/<table>.json (first filled from assets bmob/<table>.json when that exists);
// columns are the beans' field names; files go to BmobStore.filesDir() and are served as
// http://file.bmob.cn/<name>. Callbacks come on the main thread, as the SDK delivers them.
package cn.bmob.v3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.datatype.BmobPointer;
import cn.bmob.v3.datatype.BmobRelation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;

public final class BmobStore {
    /** Columns that hold a unique index, per table. */
    static final Map<String, String> UNIQUE = Collections.singletonMap("PunchBean", "date");
    private static final Map<String, JSONArray> tables = new HashMap<String, JSONArray>();
    private static final Random random = new Random();
    private static Context app;
    private static Handler main;

    private BmobStore() {
    }

    static synchronized void init(Context context) {
        if (app == null && context != null) {
            app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static void post(Runnable r) {
        synchronized (BmobStore.class) {
            if (main == null) main = new Handler(Looper.getMainLooper());
        }
        main.post(r);
    }

    /** The folder that uploaded files are copied into: system property bmob.files, else tmp/bmob-files. */
    public static File filesDir() {
        return new File(System.getProperty("bmob.files", System.getProperty("java.io.tmpdir") + "/bmob-files"));
    }

    static String newId() {
        String abc = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 10; i++) sb.append(abc.charAt(random.nextInt(abc.length())));
        return sb.toString();
    }

    static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        return f.format(new Date());
    }

    static synchronized JSONArray table(String name) {
        JSONArray t = tables.get(name);
        if (t == null) {
            String text = null;
            try {
                text = readAll(new FileInputStream(new File(new File(app.getFilesDir(), "bmob"), name + ".json")));
            } catch (IOException e) {
                try {
                    text = readAll(app.getAssets().open("bmob/" + name + ".json"));
                } catch (IOException e2) {
                }
            }
            try {
                t = text == null ? new JSONArray() : new JSONArray(text);
            } catch (JSONException e) {
                t = new JSONArray();
            }
            tables.put(name, t);
        }
        return t;
    }

    static synchronized void write(String name) throws IOException {
        File dir = new File(app.getFilesDir(), "bmob");
        dir.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(dir, name + ".json"));
        try {
            out.write(table(name).toString().getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }

    static String readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    static synchronized int indexOf(String table, String objectId) {
        JSONArray t = table(table);
        for (int i = 0; i < t.length(); i++) {
            if (t.optJSONObject(i).optString("objectId").equals(objectId)) return i;
        }
        return -1;
    }

    static synchronized JSONObject get(String table, String objectId) {
        int i = indexOf(table, objectId);
        return i < 0 ? null : table(table).optJSONObject(i);
    }

    /** Saves (create) or updates one object; returns null, or an error text. */
    static synchronized String put(BmobObject o, boolean create) throws Exception {
        String name = o.getTableName();
        JSONArray t = table(name);
        JSONObject row;
        int at = -1;
        if (create) {
            row = new JSONObject();
        } else {
            at = indexOf(name, o.getObjectId());
            if (at < 0) return "object not found for " + o.getObjectId();
            row = new JSONObject(t.optJSONObject(at).toString());
        }
        for (Field f : fields(o.getClass())) {
            String key = f.getName();
            Object v = f.get(o);
            if (v == null || key.equals("objectId") || key.equals("createdAt") || key.equals("updatedAt")
                    || o.increments.containsKey(key)) continue;
            if (v instanceof BmobRelation) {
                JSONObject rel = row.optJSONObject(key);
                List<String> ids = new ArrayList<String>();
                JSONArray old = rel == null ? null : rel.optJSONArray("ids");
                for (int i = 0; old != null && i < old.length(); i++) ids.add(old.optString(i));
                for (BmobObject add : ((BmobRelation) v).added) if (!ids.contains(add.getObjectId())) ids.add(add.getObjectId());
                for (BmobObject rem : ((BmobRelation) v).removed) ids.remove(rem.getObjectId());
                row.put(key, new JSONObject().put("__type", "Relation").put("ids", new JSONArray(ids)));
            } else {
                row.put(key, enc(v));
            }
        }
        for (Map.Entry<String, Number> e : o.increments.entrySet()) {
            Number old = num(row.opt(e.getKey()));
            double sum = (old == null ? 0 : old.doubleValue()) + e.getValue().doubleValue();
            row.put(e.getKey(), sum == Math.rint(sum) ? (Object) (long) sum : (Object) sum);
        }
        // Only the columns listed in UNIQUE are checked here, while Bmob enforces the unique
        // indexes set on each table on the server.
        String unique = UNIQUE.get(name);
        if (unique != null && row.has(unique)) {
            for (int i = 0; i < t.length(); i++) {
                if (i != at && String.valueOf(t.optJSONObject(i).opt(unique)).equals(String.valueOf(row.opt(unique)))) {
                    return "unique index cannot has duplicate value: " + row.opt(unique);
                }
            }
        }
        String time = now();
        if (at < 0) {
            row.put("objectId", newId());
            row.put("createdAt", time);
            t.put(row);
        } else {
            t.put(at, row);
        }
        row.put("updatedAt", time);
        write(name);
        o.increments.clear();
        o.setObjectId(row.getString("objectId"));
        o.createdAt = row.getString("createdAt");
        o.updatedAt = time;
        return null;
    }

    static synchronized boolean delete(String table, String objectId) throws IOException {
        int i = indexOf(table, objectId);
        if (i < 0) return false;
        table(table).remove(i);
        write(table);
        return true;
    }

    static List<Field> fields(Class<?> c) {
        List<Field> list = new ArrayList<Field>();
        for (; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0) continue;
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    static Object enc(Object v) throws JSONException {
        if (v == null || v instanceof String || v instanceof Boolean || v instanceof Number) return v;
        if (v instanceof BmobFile) {
            BmobFile f = (BmobFile) v;
            return new JSONObject().put("__type", "File").put("filename", f.getFilename()).put("group", f.getGroup()).put("url", f.getUrl());
        }
        if (v instanceof BmobObject || v instanceof BmobPointer) {
            BmobObject o = v instanceof BmobPointer ? ((BmobPointer) v).object : (BmobObject) v;
            return o.getObjectId() == null ? null
                    : new JSONObject().put("__type", "Pointer").put("className", o.getTableName()).put("objectId", o.getObjectId());
        }
        if (v instanceof Collection) {
            JSONArray a = new JSONArray();
            for (Object x : (Collection<?>) v) a.put(enc(x));
            return a;
        }
        return v.toString();
    }

    static Number num(Object j) {
        if (j instanceof Number) return (Number) j;
        if (j instanceof Boolean) return (Boolean) j ? 1 : 0;
        try {
            return j instanceof String ? Double.valueOf((String) j) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Builds an object of class c from a row; pointers named in include are filled from their tables. */
    static <T> T fromJson(Class<T> c, JSONObject row, Set<String> include) throws Exception {
        T o = c.getDeclaredConstructor().newInstance();
        for (Field f : fields(c)) {
            Object j = row.opt(f.getName());
            if (j == null || j == JSONObject.NULL) continue;
            Object v = dec(j, f.getType(), include != null && include.contains(f.getName()));
            if (v != null) f.set(o, v);
        }
        return o;
    }

    @SuppressWarnings("unchecked")
    static Object dec(Object j, Class<?> t, boolean include) throws Exception {
        Number n = num(j);
        if (t == String.class) return j instanceof JSONObject || j instanceof JSONArray ? null : String.valueOf(j);
        if (t == int.class || t == Integer.class) return n == null ? null : n.intValue();
        if (t == long.class || t == Long.class) return n == null ? null : n.longValue();
        if (t == float.class || t == Float.class) return n == null ? null : n.floatValue();
        if (t == double.class || t == Double.class) return n == null ? null : n.doubleValue();
        if (t == boolean.class || t == Boolean.class) return j instanceof Boolean ? j : Boolean.valueOf(String.valueOf(j));
        if (t == BmobFile.class && j instanceof JSONObject) {
            JSONObject f = (JSONObject) j;
            return new BmobFile(f.optString("filename", null), f.optString("group", null), f.optString("url", null));
        }
        if (BmobObject.class.isAssignableFrom(t) && j instanceof JSONObject) {
            String id = ((JSONObject) j).optString("objectId", null);
            BmobObject p = (BmobObject) t.getDeclaredConstructor().newInstance();
            JSONObject full = include ? get(p.getTableName(), id) : null;
            if (full != null) return fromJson(t, full, null);
            p.setObjectId(id);
            return p;
        }
        if (List.class.isAssignableFrom(t) && j instanceof JSONArray) {
            List<Object> list = new ArrayList<Object>();
            JSONArray a = (JSONArray) j;
            for (int i = 0; i < a.length(); i++) list.add(a.get(i) instanceof JSONObject ? a.get(i).toString() : a.get(i));
            return list;
        }
        return null;
    }

    /** The type argument that a listener class gives its generic listener superclass. */
    static Class<?> typeArgument(Object listener, Class<?> generic) {
        for (Class<?> c = listener.getClass(); c != null; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == generic) {
                Type a = ((ParameterizedType) t).getActualTypeArguments()[0];
                if (a instanceof Class) return (Class<?>) a;
            }
        }
        return null;
    }

    static String tableOf(Class<?> c) throws Exception {
        return BmobObject.class.isAssignableFrom(c) ? ((BmobObject) c.getDeclaredConstructor().newInstance()).getTableName() : c.getSimpleName();
    }

    /** Copies a file into filesDir() and returns its URL. */
    public static String upload(File file) throws IOException {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        name = newId() + (dot >= 0 ? name.substring(dot) : "");
        File dir = filesDir();
        dir.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(dir, name));
        try {
            InputStream in = new FileInputStream(file);
            try {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            } finally {
                in.close();
            }
        } finally {
            out.close();
        }
        return "http://file.bmob.cn/" + name;
    }
}
