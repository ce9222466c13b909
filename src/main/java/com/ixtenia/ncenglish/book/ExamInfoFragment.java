/*
 * Shows a list of exam info items for one tag, loaded on a background thread each time the page
 * becomes visible. ExamInfoLoadRunnable fills examInfos and signals ExamInfoHandler. The handler
 * switches the empty layout to the list or to an error and gives the data to the adapter. A tapped
 * item opens in a web view.
 */
package com.ixtenia.ncenglish.book;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.adapter.ExamAdapter;
import com.ixtenia.ncenglish.base.BaseImageFragment;
import com.ixtenia.ncenglish.bean.ExamInfoBean;
import com.ixtenia.ncenglish.widget.EmptyLayout;

import java.util.List;

public class ExamInfoFragment extends BaseImageFragment{
    EmptyLayout emptyLayout;
    ExamAdapter adapter;
    private ListView listView;
    /**
     * Null until the first load completes. The adapter starts with this value and receives the
     * loaded list through setExams.
     */
    List<ExamInfoBean> examInfos=null;
    /**
     * Joined with tagName and ".txt" to form the address of the list file.
     */
    String baseUrl="http://files.example/daily/";
    String tagName;
    private int currentPage = 0;

    public static ExamInfoFragment newInstance(String tagName){
        ExamInfoFragment f=new ExamInfoFragment();
        Bundle args=new Bundle();
        args.putString("tagName",tagName);
        f.setArguments(args);
        return f;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_file_list;
    }

    @Override
    protected void onUserVisible() {
        // Each time the page becomes visible it shows the loading state and reloads; emptyLayout
        // must already be set by initView.
        emptyLayout.showLoading();
        loadExamInfo();
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onPageDestroy() {

    }

    @Override
    protected void initData() {
        initView();
    }


    public void initView(){
        initImageLoader();
        emptyLayout=(EmptyLayout) getView().findViewById(R.id.fragment_exam_empty_layout);
        listView=(ListView) getView().findViewById(R.id.test_list);
        emptyLayout.setInfoView(listView);
        adapter=new ExamAdapter(getActivity(),examInfos,imageLoader,imageOptions);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ExamInfoItemClickListener(this));
    }

    public void loadExamInfo(){
        new Thread(new ExamInfoLoadRunnable(this)).start();
    }

    Handler handler=new ExamInfoHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tagName = getArguments().getString("tagName");
    }

}
