/*
 * Converts amounts between two currencies. initViews restores the last pair from the "his_cur"
 * preference, a JSON array of two objects with "text" and "unit". If that fails, it falls back to
 * CNY with rate 6.50755 and USD with rate 1. loadData fetches rates on a background thread and
 * schedules RateRefreshRunnable. The two CurrencyItem listeners call convert with the edited
 * amount and the item to fill. onPause saves the pair for the next visit.
 */
package com.ixtenia.ncenglish.tools;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.BaseActivity;
import com.ixtenia.ncenglish.bean.CurrencyBean;
import com.ixtenia.ncenglish.widget.CurrencyItem;

import java.math.BigDecimal;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class TravelMoney extends BaseActivity
{

	CurrencyItem fromItem;
	CurrencyItem toItem;
	TextView rateText;
	CurrencyBean fromCurrency;
	CurrencyBean toCurrency;
	/**
	 * Null until a rate fetch fills it.
	 */
	Map<String, Double> rates = null;
	double rate = 0;
	Handler handler = new TravelMoneyHandler(this);

	public void convert(double amount, CurrencyItem item)
	{
		// A zero amount writes "0" straight away and computes no rate.
		if(amount == 0)
			item.setAmount(String.valueOf(0), false);
		else
		{
			// The division depends on which item is selected. Example: with CNY at 6.50755, USD at
			// 1 and toItem selected, the rate is 6.50755, and an amount of 2 gives 13.0151.
			if(toItem.getSelect())
				rate = fromCurrency.getRate() / toCurrency.getRate();
			else
				rate = toCurrency.getRate() / fromCurrency.getRate();

			double m1 = amount * rate;

			// The result is rounded half-up to four decimals; for example, 13.01510 shows as
			// "13.0151".
			item.setAmount(String.valueOf(new BigDecimal(m1).setScale(4, BigDecimal.ROUND_HALF_UP)), false);
		}
	}

	public void fetchRates(final boolean isRefresh)
	{
		new Thread(new RateFetchRunnable(this, isRefresh)).start();

	}

	public void initViews()
	{
		fromItem = (CurrencyItem) findViewById(R.id.item1);
		toItem = (CurrencyItem) findViewById(R.id.item2);
		rateText = (TextView) findViewById(R.id.rate);
		try
		{
			String text = com.ixtenia.ncenglish.util.PrefsHelper.getStringPref("his_cur", "");
			JSONArray array = new JSONArray(text);
			JSONObject object1 = (JSONObject) array.get(0);
			JSONObject object2 = (JSONObject) array.get(1);
			// Currencies restored from preferences start with rate 0.
			fromCurrency = new CurrencyBean(object1.getString("text"), object1.getString("unit"), 0d);
			toCurrency = new CurrencyBean(object2.getString("text"), object2.getString("unit"), 0d);
		} catch(Exception e)
		{
			fromCurrency = new CurrencyBean("人民币", "CNY", 6.50755);
			toCurrency = new CurrencyBean("美元", "USD", 1d);
		}
		// Shows "1 <from> = 0 <to>" with an empty update time until rates arrive.
		rateText.setText("1" + fromCurrency.getCurrency() + " = 0" + toCurrency.getCurrency() + " 更新于:");
		fromItem.setCurrency(fromCurrency.getCurrency(), fromCurrency.getUnit());
		toItem.setCurrency(toCurrency.getCurrency(), toCurrency.getUnit());
		toItem.setAmount("0", false);
		fromItem.setChangeListener(new FromCurrencyChangeListener(this));
		toItem.setChangeListener(new ToCurrencyChangeListener(this));
	}

	@Override
	protected void loadData()
	{
		fetchRates(true);

		scheduleRefresh();
	}

	public void scheduleRefresh()
	{
		// Posting on rateText runs the refresh on the UI thread 666 ms later.
		rateText.postDelayed(new RateRefreshRunnable(this), 666);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_conver_wl);
		setTitleText("汇率转换");
		initViews();
	}

	@Override
	protected void onDestroy()
	{
		// Pending messages are dropped before the activity is torn down.
		if(handler != null)
			handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		try
		{
			StringBuffer sb = new StringBuffer();
			// Saves "[from,to]"; initViews reads it back only if each toString gives a JSON object
			// with "text" and "unit". Otherwise the next start uses the defaults.
			sb.append("[").append(fromCurrency.toString()).append(",").append(toCurrency.toString()).append("]");

			com.ixtenia.ncenglish.util.PrefsHelper.putStringPref("his_cur", sb.toString());
		} catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
