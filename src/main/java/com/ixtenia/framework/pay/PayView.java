/*
 * An Activity that shows the payment channels available for one order and starts payment on the
 * one chosen. onCreate reads the order from the Intent extras and reduces the comma-separated
 * PayType string by price and channel rules. It then fills the ListView through PayChannelAdapter,
 * and dispatchPayChannel routes a chosen list position to PayChannelRouter or to the in-app
 * PayFragment. Static fields hold the listener and the four helpers; onCreate sets the helpers and
 * onDestroy clears them, so code elsewhere reads them through the static getters only while an
 * instance is alive. onActivityResult turns the "pay_result" string into a PayListener or
 * PayResultHandler call, depending on PayMode.mode.
 */
package com.ixtenia.framework.pay;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtenia.framework.pay.core.LoadingDialog;
import com.ixtenia.framework.pay.core.OrderConfig;
import com.ixtenia.framework.pay.core.PayChannelManager;
import com.ixtenia.framework.pay.core.PayFragment;
import com.ixtenia.framework.pay.core.PayInitializer;
import com.ixtenia.framework.pay.core.PaySettings;
import com.ixtenia.framework.pay.core.PayStatisticsReporter;
import com.ixtenia.framework.pay.core.PayTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 显示支付方式列表Activity
 */
public class PayView extends FragmentActivity {

    /**
     * Static, so the callback set by the caller before launching the Activity reaches every
     * instance; onDestroy does not clear it, unlike the four helpers below.
     */
    static PayListener payListener;//回调接口对象
    static PayChannelManager channelManager;
    static PayInitializer payInitializer;
    PayTracker payTracker;
    static LinearLayout rootLayout;
    public static TextView result;
    static OrderConfig orderConfig;
    static PaySettings paySettings;
    /**
     * Filled from the Intent extras in onCreate and reused by onActivityResult when reporting the
     * result back to payListener.
     */
    String OrderId = "", UserId = "", GoodsName = "", Details = "", NotifyUrl = "";
    float Price = 0;
    String remark = "";
    PayChannelAdapter channelAdapter;

    /**
     * Comma-separated channel codes from the "PayType" extra, such as "1,2,6"; onCreate rewrites
     * it in place before splitting it into list entries.
     */
    private String PayType = "";

    /**
     * The eight radii are x/y pairs for the four corners, so one value gives equal round corners;
     * null inset and inner radii give a solid filled shape. Color.parseColor throws
     * IllegalArgumentException on an unparsable color string.
     */
    final ShapeDrawable createRoundBackground(float conner, String color) {
        //定义圆角
        float outerConner[] = { conner, conner, conner,
                conner, conner, conner, conner, conner };
        ShapeDrawable sd = new ShapeDrawable(new RoundRectShape(outerConner,
                null, null));
        sd.getPaint().setColor(Color.parseColor(color));
        return sd;
    }

    public static PayListener getPayListener() {
        return payListener;
    }


    //显示渠道支付视图
    final void dispatchPayChannel(Context context,String orderId,String userId, float amount, String goodsName, String details, String notifyUrl, PayListener PayListener,int PayChannelIndex,List payChannelType){
        // PayChannelIndex is a position in the displayed list, and payChannelType maps it to the
        // channel code, so the list must be the one given to the adapter. Every router call passes
        // the static listener from getPayListener(), not the PayListener parameter.
        int PayChannel = (Integer) payChannelType.get(PayChannelIndex);
        if (PayChannel == 1) {
            PayChannelRouter.getInstance(context).payByUnionPay(context, orderId,userId, amount, goodsName, details, notifyUrl, getPayListener());
        } else if (PayChannel == 2) {
            PayChannelRouter.getInstance(context).payByAlipay(context, orderId, userId, amount, goodsName, details, notifyUrl, getPayListener());
        } else if (PayChannel == 3) {
            PayChannelRouter.getInstance(context).payByCard(context, orderId, userId, amount, goodsName, details, notifyUrl, getPayListener());
        } else if (PayChannel == 4) {
            PayChannelRouter.getInstance(context).payByTenpay(context, orderId, userId, amount, goodsName, details, notifyUrl, getPayListener());
        } else if (PayChannel == 5) {

            // Channel 5 pays inside this Activity through PayFragment and rejects zero or negative
            // amounts with a toast before anything starts.
            if(amount <= 0){
                Toast.makeText(context,"订单金额错误！",Toast.LENGTH_LONG).show();
                return;
            }else{
                startPay(context, orderId, userId, amount, goodsName, details, notifyUrl, getPayListener());
            }

        }else if (PayChannel == 6) {
            PayChannelRouter.getInstance(context).payByUpmp(context, orderId, userId, amount, goodsName, details, notifyUrl, getPayListener());
        }
    }


    public static void setChannelManager(PayChannelManager channelManager) {
        PayView.channelManager = channelManager;
    }

    public static void setOrderConfig(OrderConfig orderConfig) {
        PayView.orderConfig = orderConfig;
    }

    public static void setPaySettings(PaySettings paySettings) {
        PayView.paySettings = paySettings;
    }

    public static void setPayInitializer(PayInitializer initializer) {
        payInitializer = initializer;
    }

    public static void setPayListener(PayListener payListener) {
        PayView.payListener = payListener;
    }

    public static PayChannelManager getChannelManager() {
        return channelManager;
    }

    private void startPay(Context context,String orderId, String userId,float amount, String goodsName, String details, String notifyUrl,PayListener payListener){
        showPayFragment(context, orderId,userId, amount, goodsName, details, notifyUrl, getPayListener());

    }

    public static OrderConfig getOrderConfig() {
        return orderConfig;
    }

    public void showPayFragment(Context context, String orderId, String userId, float amount, String goodsName, String details, String notifyUrl, PayListener payListener) {

        // The loading dialog is shown and dismissed within this one call, around building and
        // adding the fragment.
        LoadingDialog dialog = new LoadingDialog();
        dialog.show(this, "加载中,请稍后...");
        dialog.setMessage("跳转中...");
        PayFragment payFragment = PayFragment.newInstance(context,orderId, userId, amount, goodsName, details, notifyUrl, getPayListener());
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // Added with no container id under the tag "df", so the fragment has no view slot in the
        // layout. commitAllowingStateLoss lets the commit go through even after the Activity has
        // saved its state.
        fragmentTransaction.add(payFragment, "df");
        fragmentTransaction.commitAllowingStateLoss();
        dialog.dismiss();
    }

    public PayHelper createPayHelper() {
        return new PayHelper(this);
    }

    /**
     * 支付完成回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A null Intent ends the method with no callback to either payListener or
        // PayResultHandler.
        if (data == null) {
            return;
        }
		/*
		 * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
		 */
        String str = data.getExtras().getString("pay_result");
        // Matching ignores case. In mode 1, success and failure both go to
        // PayResultHandler.notifyResult; in mode 0 they call payListener with code 0 or -1. Both
        // use channel 6 and the order saved in onCreate.
        if (str.equalsIgnoreCase("success")) {

            if (PayMode.mode == 1) {

                PayResultHandler.getInstance(PayView.this).notifyResult();
            }
            else if(PayMode.mode == 0){
                payListener.onPayResult(this, this.OrderId, 0, "支付成功", 6, this.Price,this.GoodsName);

            }


        } else if (str.equalsIgnoreCase("fail")) {


            if (PayMode.mode == 1) {
                PayResultHandler.getInstance(PayView.this).notifyResult();
            }
            else if(PayMode.mode == 0){
                payListener.onPayResult(this, this.OrderId, -1,"支付失败", 6, this.Price,this.GoodsName);

            }

        } else if (str.equalsIgnoreCase("cancel")) {

            // Cancel always calls payListener with -1, whichever mode is set.
            if (PayMode.mode == 1) {
                payListener.onPayResult(this, this.OrderId, -1, "支付取消", 6, this.Price,this.GoodsName);
            }
            else if(PayMode.mode == 0){
                payListener.onPayResult(this, this.OrderId, -1,"支付取消", 6, this.Price,this.GoodsName);

            }

        }
    }

    /**
     * requestWindowFeature must run before content is added, which is why it and the fullscreen
     * flag come before super.onCreate and setContentView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        //不显示程序的标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //横屏时全屏（不显示状态栏）
        if (getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE) {

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        super.onCreate(savedInstanceState);
        // Layouts and view ids are found by name at run time in the host package; getIdentifier
        // returns 0 when a name is missing.
        setContentView(getResources().getIdentifier("pay_view", "layout", getPackageName()));

        // The four static helpers are replaced on each creation and set back to null in onDestroy.
        setChannelManager(new PayListenerOne(this));
        setOrderConfig(new PayListenerTwo(this));
        setPaySettings(new PayListenerThree(this));
        setPayInitializer(new PayListenerFour(this));

        // Price defaults to 0 if the extra is missing. A missing "PayType" leaves PayType null,
        // and the string calls below need it to be non-null.
        Bundle extras = getIntent().getExtras();
        OrderId = extras.getString("OrderId");
        UserId = extras.getString("UserId");
        Price = extras.getFloat("Price");
        GoodsName = extras.getString("GoodsName");
        Details = extras.getString("Details");
        NotifyUrl = extras.getString("NotifyUrl");
        PayType = extras.getString("PayType");


        // 布局及控件ID
        int id_goods_info = getResources().getIdentifier("goods_info", "id", getPackageName());//商品详情
        int id_goods_info_bg = getResources().getIdentifier("goods_info_bg", "id", getPackageName());//商品详情背景
        int id_goods_name = getResources().getIdentifier("goodsName", "id", getPackageName());//商品
        int id_amount = getResources().getIdentifier("amount", "id", getPackageName());//金额
        int id_telephone = getResources().getIdentifier("telephone", "id", getPackageName());//客服电话
        int id_channelslist = getResources().getIdentifier("listView", "id", getPackageName());
        int id_btn_back = getResources().getIdentifier("btn_back", "id", getPackageName());

        // The rounded background is applied only when the layout has this view, while the goods
        // views below are used without a null check.
        LinearLayout fl_goods_info = (LinearLayout) findViewById(id_goods_info_bg);
        if (fl_goods_info != null) {
            fl_goods_info.setBackgroundDrawable(createRoundBackground(7, "#FCFCFC"));
            fl_goods_info.setPadding(1, 1, 1, 1);
        }

        ((LinearLayout) findViewById(id_goods_info)).setFocusable(true);
        ((TextView) findViewById(id_goods_name)).setText(GoodsName);
        ((TextView) findViewById(id_amount)).setText("￥" + MusicPlayer.formatPrice(Price));
        ((TextView) findViewById(id_telephone)).setOnClickListener(new TelephoneClickListener(this));

        ListView channelsListView = (ListView) findViewById(id_channelslist);
        channelsListView.setCacheColorHint(0);


        // Codes 1 and 6 share the same label but are routed to different router methods in
        // dispatchPayChannel.
        Map<Integer, String> paytypes = new HashMap<Integer, String>();
        paytypes.put(1, "银联");
        paytypes.put(2, "支付宝");
        paytypes.put(3, "充值卡");
        paytypes.put(4, "财付通");
        paytypes.put(5, "余额钱包");
        paytypes.put(6, "银联");

        List<String> pType = new ArrayList<String>();
        List<Integer> pIndex = new ArrayList<Integer>();


        Log.e("-----",PayType);

        // Codes 5 and 4 are removed from the list whether they come first, alone, or later. For
        // example, "5" becomes "" and "5,2" becomes "2".
        if(PayType.contains("5")){
            if(PayType.startsWith("5")){
                PayType = PayType.equals("5") ? "" : PayType.replace("5,","");
            }else{
                PayType = PayType.replace(",5","");
            }

        }

        if(PayType.contains("4")){
            if(PayType.startsWith("4")){
                PayType = PayType.equals("4") ? "" : PayType.replace("4,","");
            }else{
                PayType = PayType.replace(",4","");
            }

        }

        // When both 1 and 6 are offered, price picks one of them. Trace "1,2,6" at price 600: drop
        // "1," to get "2,6", then move 6 to the front to get "6,2". At price 100, drop ",6" to get
        // "1,2".
        if(PayType.contains("1") && PayType.contains("6")){
            if(PayType.length() > 1){
                if(Price >= 500){

                    if(PayType.startsWith("1")){
                        PayType = PayType.replace("1,","");
                    }else{
                        PayType = PayType.replace(",1","");
                    }

                    if(!PayType.startsWith("6")){
                        PayType = PayType.replace(",6","");
                        PayType = "6,"+PayType;
                    }

                }else{
                    if(PayType.startsWith("6")){
                        PayType = PayType.replace("6,","");
                    }else{
                        PayType = PayType.replace(",6","");
                    }

                }

            }else{
                PayType = "";
            }
        }

        // Code 1 is removed for prices under 0.01. A lone "1" empties the list, and "2,1" becomes
        // "2".
        if(Price < 0.01F && PayType.contains("1")){
            if(PayType.length() > 1){
                if(PayType.startsWith("1")){
                    PayType = PayType.replace("1,","");
                }else{
                    PayType = PayType.replace(",1","");
                }

            }else{
                PayType = "";
            }
        }


        // An empty string or "0" skips the list entirely, which leaves pType empty and leads to
        // the dialog below.
        if (!MusicPlayer.isEmpty(PayType) && !"0".equals(PayType)) {
            String[] payChannelTypes;

            if(PayType.contains(","))
                payChannelTypes = PayType.split(",");
            else
                payChannelTypes = new String[]{PayType};

            int[] displayPayChannelTypes = new int[payChannelTypes.length];

            //循环取得支付渠道
            for (int i = 0; i < payChannelTypes.length; i++) {
                displayPayChannelTypes[i] = Integer.parseInt(payChannelTypes[i]);
                // Codes of 7 or more are skipped, so pType and pIndex stay aligned with the codes
                // that remain. Code 6 reuses the bankpay logo.
                if((displayPayChannelTypes[i]) < 7){

                    pType.add(paytypes.get(displayPayChannelTypes[i]));
                    pIndex.add(displayPayChannelTypes[i]);

                }
            }

            //支付logo
            int bankpay = getResources().getIdentifier("wppay_logo_bankpay", "drawable", getPackageName());
            int alipay = getResources().getIdentifier("wppay_logo_alipay", "drawable", getPackageName());
            int tenpay = getResources().getIdentifier("wppay_logo_tenpay", "drawable", getPackageName());
            int CardPay = getResources().getIdentifier("wppay_logo_cardpay", "drawable", getPackageName());
            int WAPS = getResources().getIdentifier("wppay_logo_" + "wa" + "A".replace("A", "") + "ps", "drawable", getPackageName());
            int upmp = getResources().getIdentifier("wppay_logo_bankpay", "drawable", getPackageName());


            Map<Integer, Integer> logos = new HashMap<Integer, Integer>();
            logos.put(1, bankpay);
            logos.put(2, alipay);
            logos.put(3, CardPay);
            logos.put(4, tenpay);
            logos.put(5, WAPS);
            logos.put(6, upmp);

            channelAdapter = new PayChannelAdapter(this, this, pType,pIndex, logos);
            channelsListView.setAdapter(channelAdapter);

            // The first row is measured so the ListView can be sized to show every row. If it
            // measures 0, 70 is used instead. For example, rows of 70 with a divider of 1 and
            // three channels give (70+1)*3 = 213 px.
            View item = channelsListView.getAdapter().getView(0, null, channelsListView);
            item.measure(0, 0);
            int itemh = item.getMeasuredHeight();
            int hDivider = channelsListView.getDividerHeight();
            itemh = itemh == 0 ? 70 : itemh;
            ViewGroup.LayoutParams pms = channelsListView.getLayoutParams();
            pms.height = (itemh + hDivider) * pIndex.size();
            channelsListView.setLayoutParams(pms);


        }

        // An empty channel list, after filtering or from the original extra, shows a notice dialog
        // instead of a usable list.
        if(pType.size() == 0){

            MusicPlayer.showDialog(PayView.this,"提示","支付功能暂停，请稍后再试",android.R.drawable.ic_dialog_info,new DialogCallback(this));

        }

        // The back button is optional in the layout, and the 0 id from getIdentifier means it was
        // not found.
        if (id_btn_back != 0)
            ((android.widget.Button) findViewById(id_btn_back)).setOnClickListener(new BackClickListener(this));

        payTracker = new PayTracker(this);
    }


    @Override
    protected void onResume() {
        // Each resume, including the first after onCreate, builds a new reporter and sends one
        // report before super.onResume.
        PayStatisticsReporter payReporter = new PayStatisticsReporter(this);
        payReporter.report();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Clearing the helper statics means getChannelManager and getOrderConfig return null after
        // this Activity is destroyed. payListener is left as it is.
        setChannelManager(null);
        setOrderConfig(null);
        setPaySettings(null);
        setPayInitializer(null);
        super.onDestroy();
    }

}
