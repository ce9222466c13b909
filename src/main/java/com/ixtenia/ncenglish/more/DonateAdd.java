/*
 * Takes a sponsor's amount, display name and chosen colour, opens the payment SDK's pay screen,
 * and records the donation in Bmob. onCreate sets up the SDK, the colour grid and the buttons,
 * then posts message 1 to DonateAddHandler after one second. startPay builds a time-based order id
 * and passes DonatePayResultListener to the SDK. saveDonation writes a donate record through
 * DonateSaveListener, and fetchRegion runs DonateLoadRunnable on its own thread.
 */
package com.ixtenia.ncenglish.more;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.GridView;

import cn.bmob.v3.Bmob;

import com.wanpu.pay.PayConnect;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.MyUser;
import com.ixtenia.ncenglish.bean.donate;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.ImageFileHelper;
import com.ixtenia.ncenglish.util.PrefsHelper;

import java.util.Random;

public class DonateAdd extends ThemedActivity
{
	private EditText amountEdit;
	private EditText nameEdit;
	private GridView gridView;
	DonateColorAdapter gridAdapter;
	/**
	 * Is 1 when DonateRank opened this screen; onBackClick then skips reopening the ranking.
	 */
	private int payFrom;

	String orderId = "";
	String deviceId = "";
	String goodsName = "赞助新概念英语";
	float amount = 0.0f;
	String note = "";

	// 付款完成时返回的链接
	String homeUrl = "http://www.baidu.com";
	int bgColor = 0;
	boolean donated = false;
	String country = "";
	Handler handler = new DonateAddHandler(this);

	final void saveDonation(float money)
	{
		try
		{
			Bmob.initialize(this, "YOUR_BMOB_APP_ID");
			donate don = new donate();
			String userName = nameEdit.getText().toString();
			// An empty name is replaced by a default display name before saving.
			if ("".equals(userName))
			{
				userName = "活雷锋";
			}

			// 已支付标记
			donated = true;

			// 按金额设置提示间隔
			try
			{
				// The interval depends on the amount: 25 stores 45, 12 stores 30, and anything
				// below 10 stores 15 under "show_donate_time".
				PrefsHelper
						.putIntPref("show_donate_time", money >= 20 ? 45
								: (money >= 10 ? 30 : 15));
			} catch (Exception e)
			{
				
			}

			String city = "";
			try
			{
				// When country equals "china" ignoring case, the city is taken from it. Otherwise,
				// or if this throws, a random entry among the first 42 of AppConfig.cities is used
				// (nextInt(42) gives 0 to 41).
				if (CommonUtils.isNotEmpty(country)
						&& country.equalsIgnoreCase("china"))
				{
					city = country.replace("国内未能识别的地区", "新大陆");
				} else
				{
					city = AppConfig.cities[new Random()
							.nextInt(42)];
				}
			} catch (Exception e)
			{
				city = AppConfig.cities[new Random()
						.nextInt(42)];
			}
			// The user is attached only when one is stored; the city is set either way.
			MyUser user = ImageFileHelper.loadUserFromPrefs();

			// 设置地区
			if (user != null)
			{
				// 用户信息
				don.setUserInfo(user);
				don.setCity(city);
			} else
			{
				don.setCity(city);
			}

			// 内部注册用户名
			don.setUsername(tran2(userName));

			// 捐款金额
			don.setMoney(money);
			// 颜色值
			don.setBgColor(bgColor);
			// 打赏方式
			don.setTag(1);
			// 哪个表名
			don.setTableName("donate");
			
			// 设备编号
			don.setOnlyid(CommonUtils.getDeviceIdentifier());
			don.save(this, new DonateSaveListener(this));
		} catch (Exception e)
		{
			
		}
	}

	// 启动支付
	public void startPay()
	{
		try
		{
			orderId = System.currentTimeMillis() + "";
			String amountString = amountEdit.getText().toString();
			// 默认支付10块
			if (!"".equals(amountString))
			{
				// A non-numeric amount throws NumberFormatException here, and the catch ends the
				// call without paying. For example, "3" becomes 5.0 while "12.5" stays 12.5.
				amount = Float.valueOf(amountString);
				if (amount <= 5)
				{
					// 最低付款5元
					amount = 5.0f;
				}
			} else
			{
				amount = 10.0f;
			}

			// 调用支付方法
			PayConnect
					.getInstance(this)
					.pay(this, orderId, deviceId, amount,
							tran2(goodsName),
							tran2(goodsName), homeUrl,
							new DonatePayResultListener(this));

		} catch (NumberFormatException e)
		{
			e.printStackTrace();
		}
	}

	public void fetchRegion()
	{
		new Thread(new DonateLoadRunnable(this)).start();
	}

	@Override
	public void onBackClick()
	{
		// 不是从排行榜进入时，打开排行榜
		if (payFrom != 1)
		{
			startActivity(new Intent(this, DonateRank.class));
			onStartAnim();
		}
		super.onBackClick();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.donate_add);
		try
		{
			// goodsName falls back to the default when the extra is missing or empty, and the app
			// version name is then appended.
			goodsName = this.getIntent().getStringExtra("goodsName");
		} catch (Exception e)
		{
			goodsName = "赞助新概念英语";
		}
		if (!CommonUtils.isNotEmpty(goodsName))
		{
			goodsName = "赞助新概念英语";
		}
		payFrom = getIntent().getIntExtra("payFrom", 0);
		goodsName = goodsName + CommonUtils.getVersionName(this);

		// 必须要初始化信息
		PayConnect.getInstance("YOUR_WAPS_APP_ID", "WAPS", this);
		gridView = (GridView) findViewById(R.id.donateadd_grid);
		gridAdapter = new DonateColorAdapter(this);
		gridView.setAdapter(gridAdapter);
		gridView.setOnItemClickListener(new DonateColorClickListener(this));
		nameEdit = (EditText) findViewById(R.id.donate_add_user);
		amountEdit = (EditText) findViewById(R.id.donate_add_amount);
		// Sent with every payment request in startPay.
		deviceId = PayConnect.getInstance(this).getDeviceId(this);

		initTitleBar(R.string.tip_donate_add_pay);

		findViewById(R.id.image_left).setOnClickListener(
				new DonateBackClickListener(this));

		// 点击支付
		btnRight.setVisibility(View.VISIBLE);
		btnRight.setImageResource(R.drawable.ic_pay);

		// 确认按钮
		btnRight.setOnClickListener(new DonatePayClickListener(this));
		findViewById(R.id.confirm_donate).setBackgroundColor(
				getColor(this, 1));
		findViewById(R.id.confirm_donate).setOnClickListener(
				new DonateConfirmClickListener(this));
		handler.sendEmptyMessageDelayed(1, 1000);
	}

	@Override
	protected void initViewsAndEvents()
	{

	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	@Override
	public void onDestroy()
	{
		PayConnect.getInstance(this).close();
		super.onDestroy();
	}
}
