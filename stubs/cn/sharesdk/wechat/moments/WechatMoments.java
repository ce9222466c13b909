// Stand-in for the ShareSDK platform WechatMoments (its name only).
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
