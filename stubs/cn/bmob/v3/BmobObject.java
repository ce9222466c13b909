// Stand-in for the Bmob cloud SDK row class: save, update, delete and increment against the
// local store (BmobStore); the table is the class's simple name unless setTableName gives one.
package cn.bmob.v3;

import android.content.Context;

import cn.bmob.v3.listener.DeleteListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class BmobObject implements Serializable {
    private String objectId;
    String createdAt;
    String updatedAt;
    private transient String tableName;
    transient Map<String, Number> increments = new LinkedHashMap<String, Number>();

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getTableName() {
        return tableName != null ? tableName : getClass().getSimpleName();
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void increment(String key) {
        increment(key, 1);
    }

    public void increment(String key, Number amount) {
        if (increments == null) increments = new LinkedHashMap<String, Number>();
        Number old = increments.get(key);
        increments.put(key, old == null ? amount : (Number) (old.doubleValue() + amount.doubleValue()));
    }

    public void save(Context context, SaveListener listener) {
        write(context, listener, null);
    }

    public void update(Context context) {
        update(context, null);
    }

    public void update(Context context, UpdateListener listener) {
        if (objectId == null) {
            fail(null, listener, 104, "objectId is null");
            return;
        }
        write(context, null, listener);
    }

    /**
     * The row is written to the local store at once, on the calling thread, and only the listener
     * call is posted; the Bmob SDK instead sends the row to its cloud service.
     */
    private void write(Context context, final SaveListener save, final UpdateListener update) {
        BmobStore.init(context);
        if (increments == null) increments = new LinkedHashMap<String, Number>();
        String error;
        try {
            error = BmobStore.put(this, save != null);
        } catch (Exception e) {
            error = String.valueOf(e);
        }
        if (error != null) {
            fail(save, update, error.startsWith("unique") ? 401 : 101, error);
            return;
        }
        BmobStore.post(new Runnable() {
            public void run() {
                if (save != null) save.onSuccess();
                if (update != null) update.onSuccess();
            }
        });
    }

    private static void fail(final SaveListener save, final UpdateListener update, final int code, final String msg) {
        BmobStore.post(new Runnable() {
            public void run() {
                if (save != null) save.onFailure(code, msg);
                if (update != null) update.onFailure(code, msg);
            }
        });
    }

    public void delete(Context context, DeleteListener listener) {
        delete(context, objectId, listener);
    }

    public void delete(Context context, String objectId, final DeleteListener listener) {
        BmobStore.init(context);
        boolean done;
        try {
            done = objectId != null && BmobStore.delete(getTableName(), objectId);
        } catch (Exception e) {
            done = false;
        }
        final boolean ok = done;
        BmobStore.post(new Runnable() {
            public void run() {
                if (listener == null) return;
                if (ok) listener.onSuccess();
                else listener.onFailure(101, "object not found");
            }
        });
    }
}
