/*
 * Menu screen for six study tools. onCreate inflates the layout, sets the title and calls
 * initViews, which looks up the six buttons and registers this activity as their click listener.
 * onClick maps the clicked id to a tool activity, starts it and plays the transition animation.
 * Only the talk screen is given extras.
 */
package com.ixtenia.ncenglish;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.tools.EnglishProverb;
import com.ixtenia.ncenglish.tools.EnglishWriteMain;
import com.ixtenia.ncenglish.tools.GrammarMain;
import com.ixtenia.ncenglish.tools.PhoneticActivity;
import com.ixtenia.ncenglish.tools.TEDStudy;
import com.ixtenia.ncenglish.tools.oral.OralEnglish;
import com.ixtenia.ncenglish.widget.ImageTextButton;

public class LearnPaBox extends ThemedActivity implements
        View.OnClickListener {
    private ImageTextButton oralButton;
    private ImageTextButton proverbButton;
    private ImageTextButton tedButton;
    private ImageTextButton writeButton;
    private ImageTextButton phoneticButton;
    private ImageTextButton grammarButton;

    public LearnPaBox() {
    }


    /**
     * All six buttons are found by id before their listeners are set, so each id must exist in
     * learn_pa_box or a null pointer is thrown here.
     */
    public void initViews() {
        phoneticButton = (ImageTextButton) findViewById(R.id.phoneButton);
        grammarButton = (ImageTextButton) findViewById(R.id.grammarButton);
        writeButton = (ImageTextButton) findViewById(R.id.writeButton);
        oralButton = (ImageTextButton) findViewById(R.id.oralButton);
        tedButton = (ImageTextButton) findViewById(R.id.tedButton);
        proverbButton = (ImageTextButton) findViewById(R.id.proverbButton);
        tedButton.setOnClickListener(this);
        oralButton.setOnClickListener(this);
        proverbButton.setOnClickListener(this);
        writeButton.setOnClickListener(this);
        phoneticButton.setOnClickListener(this);
        grammarButton.setOnClickListener(this);
    }

    /**
     * Left empty; the views are set up from onCreate instead.
     */
    @Override
    protected void initViewsAndEvents() {
    }

    @Override
    public void onClick(View view) {
        // Ids not listed fall to default and do nothing; each listed case starts its activity and
        // then calls onStartAnim.
        int id = view.getId();
        switch (id) {
            default:
                return;
            case R.id.phoneButton:
                startActivity(new Intent(this, PhoneticActivity.class));
                onStartAnim();
                return;
            case R.id.grammarButton:
                startActivity(new Intent(this, GrammarMain.class));
                onStartAnim();
                return;
            case R.id.tedButton:
                // TEDStudy is the only target given extras: a fixed catId string and the title to
                // show.
                startActivity((new Intent(this, TEDStudy.class)).putExtra("catId",
                        "15203").putExtra("title", "TED演讲"));
                onStartAnim();
                return;
            case R.id.proverbButton:
                startActivity(new Intent(this, EnglishProverb.class));
                onStartAnim();
                return;
            case R.id.oralButton:
                startActivity(new Intent(this, OralEnglish.class));
                onStartAnim();
                return;
            case R.id.writeButton:
                startActivity(new Intent(this, EnglishWriteMain.class));
                onStartAnim();
                return;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.learn_pa_box);
        initTitleBar(R.string.app_learn_pa);
        // initViews runs after setContentView because it looks the buttons up in that layout.
        initViews();
    }
}
