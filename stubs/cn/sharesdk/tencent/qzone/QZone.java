// Stand-in for the ShareSDK platform QZone (its name only).
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";
}
