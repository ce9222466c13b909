// Stand-in for the Bmob cloud SDK relation: the rows added or removed are applied to the stored
// list of related objectIds when the owning object is saved or updated.
package cn.bmob.v3.datatype;

import cn.bmob.v3.BmobObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BmobRelation implements Serializable {
    public final List<BmobObject> added = new ArrayList<BmobObject>();
    public final List<BmobObject> removed = new ArrayList<BmobObject>();

    public void add(BmobObject object) {
        added.add(object);
    }

    public void remove(BmobObject object) {
        removed.add(object);
    }
}
