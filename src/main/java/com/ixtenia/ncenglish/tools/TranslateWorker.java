/*
 * Background job that translates one query and writes the result into TranslateActivity's shared
 * transList. It picks a type code from the activity's language index, tries Youdao, then Baidu,
 * then Google through TranslateService, and places the first non-empty result in the slot at
 * selectedPosition or at the end. It then posts what-code 1, saves the joined source and
 * description strings through the helper and tags the last list entry with the saved id; no result
 * posts 0, and offline or any exception posts 2.
 */
package com.ixtenia.ncenglish.tools;

import com.ixtenia.ncenglish.bean.TransBean;
import com.ixtenia.ncenglish.bean.TranslateBean;
import com.ixtenia.ncenglish.data.TranslateService;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

class TranslateWorker implements Runnable {

    final TranslateActivity activity;

    private final String query;

    TranslateWorker(TranslateActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    public void run() {
        int types = 0;
        String sources = null;

        try {
            boolean isConnected = NetworkUtil.isNetworkAvailable(activity);
            if (isConnected) {
                // Language index 0 gives type 0 unless CommonUtils.containsMatch finds a match in
                // the query, then type 1; any other index is used as the type directly, e.g. index
                // 3 gives type 3.
                if (activity.langIndex == 0) {
                    if (CommonUtils.containsMatch(query)) {
                        types = 1;
                    }
                } else {
                    types = activity.langIndex;
                }

                if (activity.loadingDialog != null) {
                    activity.loadingDialog.cancel();
                }
                TranslateBean translateBean = TranslateService.translateYoudao(query, types);

                List<TranslateBean> items = new ArrayList<>();
                if (translateBean != null) {
                    items.add(translateBean);
                }
                // Each fallback runs only when the previous service gave nothing: a null Youdao
                // bean tries Baidu, and a null Baidu bean takes Google's list as it comes.
                if (items == null || items.size() < 1) {
                    translateBean = TranslateService.translateBaidu(query, types);
                    items = new ArrayList<>();
                    if (translateBean != null) {
                        items.add(translateBean);
                    }

                    if (items == null || items.size() < 1) {
                        items = TranslateService.translateGoogle(query, types);
                    }
                }
                if (items != null && items.size() >= 1) {
                    TransBean item = new TransBean();
                    item.setMList(items);
                    item.setStatePlace(0);
                    // selectedPosition is the empty slot recorded by the submit or voice path; it
                    // is reset to -1 so a later result with no new slot is appended instead.
                    if (activity.selectedPosition != -1) {
                        activity.transList.set(activity.selectedPosition, item);
                    } else {
                        activity.transList.add(item);
                    }
                    activity.selectedPosition = -1;
                    activity.handler.sendEmptyMessage(1);

                    StringBuffer buffer1 = new StringBuffer();
                    StringBuffer buffer2 = new StringBuffer();

                    // Each field gets a trailing '#', so sources "a" and "b" are stored as "a#b#".
                    for (int j = 0; j < items.size(); j++) {
                        buffer1.append(items.get(j).getSrc()).append("#");
                        buffer2.append(items.get(j).getDesc()).append("#");
                    }
                    sources = buffer1.toString();
                    String dest = buffer2.toString();

                    long id = activity.helper.saveTranslation(query, sources, dest);
                    // A returned id of -1 leaves the entry without an id; otherwise the id goes on
                    // the last element of transList.
                    if (id != -1) {
                        activity.transList.get(activity.transList.size() - 1).setId(id);
                    }
                } else {
                    activity.handler.sendEmptyMessage(0);
                }
            } else {
                activity.handler.sendEmptyMessage(2);
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.handler.sendEmptyMessage(2);
        }
    }
}
