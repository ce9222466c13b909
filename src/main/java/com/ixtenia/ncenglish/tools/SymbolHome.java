/*
 * Builds the phonetic symbol chart from the asset file yb.txt. Each JSON entry becomes a
 * SymbolSubBean, and the entries are sorted into eleven SymbolBean groups whose titles come from
 * groupTitles. onCreate loads this data and creates SymbolSubAdapter, then initViewsAndEvents sets
 * a SymbolGroupAdapter on the list.
 */
package com.ixtenia.ncenglish.tools;

import android.os.Bundle;
import android.widget.ListView;

import com.github.mrengineer13.snackbar.SnackBar;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.SymbolBean;
import com.ixtenia.ncenglish.bean.SymbolSubBean;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SymbolHome extends ThemedActivity {
	List<SymbolBean> symbolGroups = null;
	private SymbolGroupAdapter symbolAdapter = null;
	private ListView listView;
	private EmptyLayout emptyLayout;
	/**
	 * There are eleven titles: data group n takes title n-1, so any group number above 11 never
	 * appears.
	 */
	String[] groupTitles = { "前元音", "中元音", "后元音", "合口双元音", "集中双元音", "辅音:爆破音",
			"辅音:破擦音", "辅音:摩擦音", "辅音:鼻音", "辅音:舌侧音", "辅音:半元音" };

	SymbolSubAdapter groupAdapter;

	/**
	 * Keeps the order of base and returns a new list; a group with no members gives an empty list,
	 * not null.
	 */
	public List<SymbolSubBean> filterByGroup(List<SymbolSubBean> base, int group) {
		List<SymbolSubBean> current = new ArrayList<SymbolSubBean>();
		for (SymbolSubBean symbolSubBean : base) {
			if (symbolSubBean.getGroup() == group) {
				current.add(symbolSubBean);
			}
		}
		return current;
	}

	public void loadSymbols() {
		// Any exception is swallowed, so if the asset cannot be read or parsed, symbolGroups stays
		// an empty list.
		try {
			symbolGroups = new ArrayList<SymbolBean>();
			List<SymbolSubBean> nodes = new ArrayList<SymbolSubBean>();
			String jsonString = CommonUtils.readAssetText(this, "yb.txt");
			JSONArray jsonArray = new JSONArray(jsonString);
			for (int i = 0; i < jsonArray.length(); i++) {
				// Each entry must be an object with ti, id and gr; a missing key or a non-object
				// throws and ends parsing.
				JSONObject object = (JSONObject) jsonArray.get(i);
				SymbolSubBean symbolSubBean = new SymbolSubBean();
				symbolSubBean.setTitle(object.getString("ti"));
				symbolSubBean.setId(object.getInt("id"));
				symbolSubBean.setGroup(object.getInt("gr"));
				nodes.add(symbolSubBean);
			}

			// Groups are numbered from 1. For example, i = 3 collects every symbol with gr 3 and
			// takes groupTitles[2].
			for (int i = 1; i <= groupTitles.length; i++) {
				SymbolBean symbolBean = new SymbolBean();
				symbolBean.setmList(filterByGroup(nodes, i));
				symbolBean.setId(i);
				symbolBean.setTitle(groupTitles[i - 1]);
				symbolGroups.add(symbolBean);
			}
		} catch (Exception e) {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.symbol_activity);
		initTitleBar(R.string.yinbiao_title);
		listView = (ListView) findViewById(R.id.lv_articles);
		emptyLayout = (EmptyLayout) findViewById(R.id.empty_layout);
		emptyLayout.setInfoView(listView);
		// 加载所有音标数据
		loadSymbols();
		groupAdapter = new SymbolSubAdapter(this);
		new SnackBar.Builder(this).withOnClickListener(new SymbolToastCallback(this))
				.withMessage("hello china").withActionMessage("OK")
				.withStyle(SnackBar.Style.INFO)
				.withDuration(Short.valueOf((short) 0)).show();
	}

	@Override
	protected void initViewsAndEvents() {
		symbolAdapter = new SymbolGroupAdapter(this);
		listView.setAdapter(symbolAdapter);
	}
}
