package com.ixtenia.ncenglish;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixtenia.ncenglish.bean.OralRecordBean;

class RecordItemClickListener implements AdapterView.OnItemClickListener
{
    final NCEMainActivity owner;

    RecordItemClickListener(NCEMainActivity ncemainactivity)
    {
        super();

        owner = ncemainactivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        try
        {
            Intent newIntent = new Intent();
            newIntent.setClass(owner, owner.menuItems.get(position).getTarget());
            // The match is made on the class name text, so any target class whose name contains
            // RecordActivity receives these extras.
            if (owner.menuItems.get(position).getTarget().getName().contains("RecordActivity"))
            {
                newIntent.putExtra("personal", false).putExtra("resType", -1);
            }
            owner.startActivity(newIntent);
            owner.applyEnterExitAnim();
        }
        catch (Exception ignore)
        {
            owner.showToast("即将上线");
        }
    }
}
