/*
 * Updates the plan screen from task messages on the handler's thread: 1 fills the summary views
 * from the first learning book, 10 and 11 close the progress dialog and report whether plan
 * creation worked, and any other code, including the 2 that WordPlanLoadTask sends, does nothing.
 */
package com.ixtenia.ncenglish.tools.word;

import android.os.Handler;
import android.os.Message;

import com.ixtenia.ncenglish.bean.WordBookBean;
import com.ixtenia.ncenglish.util.CommonUtils;

import org.json.JSONObject;

class WordPlanHandler extends Handler {
   final WordPlan wordPlan;

   WordPlanHandler(WordPlan plan) {
      super();
      this.wordPlan = plan;
   }

   @Override
   public void handleMessage(Message msg) {
      switch(msg.what) {
      case 1:
         // Relies on WordPlanLoadTask sending 1 only when bookList has at least one entry.
         WordBookBean book = this.wordPlan.bookList.get(0);

         try {
            this.wordPlan.bookNameText.setText(book.getBookName());
            // the plan settings are kept as JSON in the book remark
            JSONObject planJson = new JSONObject(book.getBookRem());
            // A non-JSON remark or any missing key throws and is caught below; views already set
            // keep their new text.
            StringBuilder countBuilder = new StringBuilder(String.valueOf(planJson.getString("dc")));
            this.wordPlan.countText.setText(countBuilder.append(" 个/日").toString());
            this.wordPlan.remainText.setText(planJson.getString("tc"));
            this.wordPlan.finishedText.setText(planJson.getString("rc"));
            this.wordPlan.progressText.setText(planJson.getString("dc"));
            this.wordPlan.catalogText.setText(planJson.getString("fa"));
            // ed is read as a long and formatted as a yyyy-MM-dd date before the suffix is added.
            StringBuilder endBuilder = new StringBuilder(String.valueOf(CommonUtils.formatTime(planJson.getLong("ed"), "yyyy-MM-dd")));
            this.wordPlan.dayText.setText(endBuilder.append(" 背完").toString());
         } catch (Exception e) {
            e.printStackTrace();
         }
         break;
      case 10:
         this.wordPlan.dismissDialog();
         this.wordPlan.showToast("计划已经成功生成了！");
         // Success also closes the plan screen; failure leaves it open so the user can try again.
         this.wordPlan.finish();
         break;
      case 11:
         this.wordPlan.dismissDialog();
         this.wordPlan.showToast("抱歉,计划生成失败请重试!");
         break;
      default:
         break;
      }
      super.handleMessage(msg);
   }
}
