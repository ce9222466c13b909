// Stand-in for the ShareSDK platform SinaWeibo (its name only).
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
