// Stand-in for the Bmob cloud SDK query: conditions, or, order, limit, skip and include run
// against the local store (BmobStore). A query's result counts as cached once it has run.
package cn.bmob.v3;

import android.content.Context;

import cn.bmob.v3.datatype.BmobPointer;
import cn.bmob.v3.listener.CountListener;
import cn.bmob.v3.listener.FindListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BmobQuery<T> {
    public enum CachePolicy {
        CACHE_ELSE_NETWORK, NETWORK_ELSE_CACHE
    }

    private static final Set<String> cached = new HashSet<String>();
    private final List<Object[]> where = new ArrayList<Object[]>();
    private List<BmobQuery<T>> ors;
    private String order;
    private int limit = 10;
    private int skip;
    private final Set<String> include = new HashSet<String>();
    /**
     * Stored but never read: every find goes straight to the local store, while the SDK uses the
     * policy and the age to choose between its disk cache and the network.
     */
    private CachePolicy cachePolicy;
    private long maxCacheAge;

    public BmobQuery<T> addWhereEqualTo(String key, Object value) {
        return where("=", key, value);
    }

    public BmobQuery<T> addWhereNotEqualTo(String key, Object value) {
        return where("!=", key, value);
    }

    public BmobQuery<T> addWhereGreaterThan(String key, Object value) {
        return where(">", key, value);
    }

    /** Rows held in the relation column key of the row that pointer names. */
    public BmobQuery<T> addWhereRelatedTo(String key, BmobPointer pointer) {
        return where("related", key, pointer);
    }

    private BmobQuery<T> where(String op, String key, Object value) {
        where.add(new Object[] { op, key, value });
        return this;
    }

    public BmobQuery<T> or(List<BmobQuery<T>> queries) {
        ors = queries;
        return this;
    }

    public void order(String order) {
        this.order = order;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }

    public void include(String keys) {
        for (String k : keys.split(",")) include.add(k.trim());
    }

    public void setCachePolicy(CachePolicy policy) {
        cachePolicy = policy;
    }

    public void setMaxCacheAge(long millis) {
        maxCacheAge = millis;
    }

    private String cacheKey(Class<?> c) {
        StringBuilder sb = new StringBuilder(c.getName()).append(order).append(limit).append('/').append(skip);
        for (Object[] w : where) sb.append(w[0]).append(w[1]).append(w[2]);
        return sb.toString();
    }

    /**
     * Only tells whether a query with the same key has run in this process, and the entry never
     * expires. The key leaves out the or-queries and include, so two queries that differ only
     * there share one entry.
     */
    public boolean hasCachedResult(Context context, Class<?> c) {
        synchronized (cached) {
            return cached.contains(cacheKey(c));
        }
    }

    public void clearCachedResult(Context context, Class<?> c) {
        synchronized (cached) {
            cached.remove(cacheKey(c));
        }
    }

    @SuppressWarnings("unchecked")
    public void findObjects(Context context, final FindListener<T> listener) {
        BmobStore.init(context);
        List<T> found = null;
        String error = null;
        try {
            Class<T> c = (Class<T>) BmobStore.typeArgument(listener, FindListener.class);
            if (c == null) throw new IllegalArgumentException("no table for " + listener.getClass());
            List<JSONObject> rows = rows(BmobStore.tableOf(c));
            found = new ArrayList<T>();
            for (int i = skip; i < rows.size() && found.size() < limit; i++) {
                found.add(BmobStore.fromJson(c, rows.get(i), include));
            }
            synchronized (cached) {
                cached.add(cacheKey(c));
            }
        } catch (Exception e) {
            error = String.valueOf(e);
        }
        final List<T> result = found;
        final String msg = error;
        BmobStore.post(new Runnable() {
            public void run() {
                // Every failure is reported with code 9015 and the exception's text, whatever went
                // wrong, unlike the SDK, which passes on the error codes the server sends.
                if (msg != null) listener.onError(9015, msg);
                else listener.onSuccess(result);
            }
        });
    }

    public void count(Context context, Class<T> c, final CountListener listener) {
        BmobStore.init(context);
        int n = -1;
        try {
            n = rows(BmobStore.tableOf(c)).size();
        } catch (Exception e) {
        }
        final int count = n;
        BmobStore.post(new Runnable() {
            public void run() {
                if (count < 0) listener.onFailure(9015, "count failed");
                else listener.onSuccess(count);
            }
        });
    }

    private List<JSONObject> rows(String table) {
        List<JSONObject> rows = new ArrayList<JSONObject>();
        synchronized (BmobStore.class) {
            JSONArray t = BmobStore.table(table);
            for (int i = 0; i < t.length(); i++) {
                JSONObject row = t.optJSONObject(i);
                if (matches(row)) rows.add(row);
            }
        }
        if (order != null) {
            final String[] keys = order.split(",");
            Collections.sort(rows, new Comparator<JSONObject>() {
                public int compare(JSONObject a, JSONObject b) {
                    for (String k : keys) {
                        k = k.trim();
                        boolean desc = k.startsWith("-");
                        if (desc) k = k.substring(1);
                        int c = compareValues(a.opt(k), b.opt(k));
                        if (c != 0) return desc ? -c : c;
                    }
                    return 0;
                }
            });
        }
        return rows;
    }

    private boolean matches(JSONObject row) {
        for (Object[] w : where) {
            if (w[0].equals("related")) {
                BmobObject o = ((BmobPointer) w[2]).object;
                JSONObject owner = BmobStore.get(o.getTableName(), o.getObjectId());
                JSONObject rel = owner == null ? null : owner.optJSONObject((String) w[1]);
                if (rel == null || !String.valueOf(rel.optJSONArray("ids")).contains("\"" + row.optString("objectId") + "\"")) return false;
                continue;
            }
            Object have = row.opt((String) w[1]);
            Object want;
            try {
                want = BmobStore.enc(w[2]);
            } catch (Exception e) {
                return false;
            }
            boolean eq = same(have, want);
            if (w[0].equals("=") && !eq || w[0].equals("!=") && eq) return false;
            if (w[0].equals(">") && (have == null || compareValues(have, want) <= 0)) return false;
        }
        if (ors != null && !ors.isEmpty()) {
            for (BmobQuery<T> q : ors) if (q.matches(row)) return true;
            return false;
        }
        return true;
    }

    private static boolean same(Object have, Object want) {
        if (have == null || have == JSONObject.NULL) return want == null;
        if (want == null) return false;
        if (want instanceof JSONObject) {
            return have instanceof JSONObject && ((JSONObject) want).optString("objectId").equals(((JSONObject) have).optString("objectId"));
        }
        Number a = BmobStore.num(have), b = BmobStore.num(want);
        if (want instanceof Number && a != null) return a.doubleValue() == b.doubleValue();
        return String.valueOf(have).equals(String.valueOf(want));
    }

    static int compareValues(Object a, Object b) {
        if (a == null || a == JSONObject.NULL) return b == null || b == JSONObject.NULL ? 0 : -1;
        if (b == null || b == JSONObject.NULL) return 1;
        Number x = BmobStore.num(a), y = BmobStore.num(b);
        if (x != null && y != null && (a instanceof Number || b instanceof Number)) return Double.compare(x.doubleValue(), y.doubleValue());
        return String.valueOf(a).compareTo(String.valueOf(b));
    }
}
