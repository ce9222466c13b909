// Stand-in for the ShareSDK platform Wechat (its name only).
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
