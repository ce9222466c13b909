// Stand-in for the Bmob cloud SDK pointer: a reference to one row, matched by its objectId.
package cn.bmob.v3.datatype;

import cn.bmob.v3.BmobObject;

import java.io.Serializable;

public class BmobPointer implements Serializable {
    public final BmobObject object;

    public BmobPointer(BmobObject object) {
        this.object = object;
    }
}
