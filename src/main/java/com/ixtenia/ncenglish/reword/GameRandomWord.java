/*
 * Runs a fifteen-question word quiz. nextQuestion builds a random-id query that a background
 * LoadWordsTask runs. showQuestion turns candidateWords into shuffled options whose first entry is
 * the answer, shown as either the English word or its meaning. onOptionSelected scores only the
 * first pick of each question, counts wrong picks and saves the missed word through DataHelper.
 * When answeredCount reaches fifteen, nextQuestion shows emptyLayout with the list of asked words
 * instead.
 */
package com.ixtenia.ncenglish.reword;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.simple.widget.media.PronunciationPlayer;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.adapter.WordListAdapter;
import com.ixtenia.ncenglish.base.BaseActivity;
import com.ixtenia.ncenglish.bean.WordBookBean;
import com.ixtenia.ncenglish.bean.WordUserLearn;
import com.ixtenia.ncenglish.data.DataHelper;
import com.ixtenia.ncenglish.data.PlanLoader;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.NetworkUtil2;
import com.ixtenia.ncenglish.util.ResUtil;
import com.ixtenia.ncenglish.util.ViewUtil;
import com.ixtenia.ncenglish.widget.DialogUtil;
import com.ixtenia.ncenglish.widget.ProgressView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class GameRandomWord extends BaseActivity{

	private ProgressView progressView;
	private TextView wordZhView;
	private TextView phoneticView;
	private ListView answerList;
	private AnswerAdapter answerAdapter;
	PronunciationPlayer mediaPlayer;
	PlanLoader wordPlayer;
	RelativeLayout emptyLayout;
	private ListView optionList;
	private Button nextButton;
	private WordListAdapter adapter;
	private SoundPool soundPool;
	private SparseIntArray soundIds;
	private int totalQuestions = 15;
	int answeredCount = 0;
	List<WordUserLearn> answeredWords = new ArrayList<WordUserLearn>();
	List<WordUserLearn> questionWords;
	List<WordUserLearn> candidateWords;
	private int currentWordId = 0;
	/**
	 * Starts at 0; onOptionSelected sets 1 for a right pick and 2 for a wrong one, together with
	 * selectedIndex and before the answer list redraws.
	 */
	int answerState = 0;
	int selectedIndex = -1;
	private DataHelper dataHelper;
	String currentWord;
	WordBookBean wordBook = null;
	
	/**
	 * Stays -1 until the first pick of a question, then becomes 0 for right or 1 for wrong.
	 * showQuestion resets it, so later picks in the same question change no score.
	 */
	int questionResult = -1;
	int correctCount = 0;
	int wrongCount = 0;
	
	Handler handler = new QuestionHandler(this);

	public void onOptionSelected(int index){
		// Ignores picks when no question is loaded or the index is past the options.
		if(questionWords == null || (questionWords != null && index >= questionWords.size()))return;
		// Position of the answer in the shuffled list, used to save the right word after a miss;
		// it stays 0 if no option carries currentWordId.
		int answerIndex = 0;
		for(int i=0; i<questionWords.size(); i++){
			if(questionWords.get(i).getWordId()==currentWordId){
				answerIndex = i;
				break;
			}
		}
		if(questionWords.get(index).getWordId() == currentWordId){
			//答对了
			if(questionResult == -1){
				questionResult = 0;
				correctCount ++;
				progressView.setValues(correctCount, wrongCount, totalQuestions);
			}
			answerState = 1;
			selectedIndex = index;
			answerAdapter.notifyDataSetChanged();
			mediaPlayer.play(questionWords.get(index).getWord(), true);
			// Message 8 reaches the handler 500 ms later. A wrong pick sends nothing, so the
			// player can pick again.
			handler.sendEmptyMessageDelayed(8, 500);
		}else{
			//答错了
			if(questionResult == -1){
				questionResult = 1;
				wrongCount ++;
				progressView.setValues(correctCount, wrongCount, totalQuestions);
			}
			try {
				// The last entry is the current question's entry, which showQuestion appended.
				// Every wrong pick counts here, repeats included, but the score counts only the
				// first. If the entry is missing, the exception is ignored.
				WordUserLearn word = answeredWords.get(answeredWords.size()-1);
				word.setWrong(word.getWrong()+1);
				answeredWords.set(answeredWords.size()-1, word);
			} catch (Exception e) {
			}
			selectedIndex = index;
			answerState = 2;
			answerAdapter.notifyDataSetChanged();
			
			// Saves the correct word built from the option at answerIndex, not the picked one;
			// save failures are ignored.
			try {
				WordUserLearn word = new WordUserLearn();
				word.setWord(questionWords.get(answerIndex).getWord());
				word.setWordZh(questionWords.get(answerIndex).getWordZh());
				word.setYb(questionWords.get(answerIndex).getYb());
				word.setYbEn(questionWords.get(answerIndex).getYbEn());
				dataHelper.saveLearn(word,-1);
			} catch (Exception e) {
			}
			
		}
	}
	
	public void loadWords(String sql){
		if(dataHelper == null)dataHelper = new DataHelper();
		new Thread(new LoadWordsTask(this,sql)).start();
	}
	
	public void initViews(){
		progressView = (ProgressView) findViewById(R.id.process);
		wordZhView = (TextView) findViewById(R.id.word_zh);
		phoneticView = (TextView) findViewById(R.id.phonetic);
		
		answerList = (ListView) findViewById(R.id.answer_options);
		answerAdapter = new AnswerAdapter(this,1);
		answerList.setAdapter(answerAdapter);
		
		emptyLayout = (RelativeLayout) findViewById(R.id.wd_empty);
		optionList = (ListView) findViewById(R.id.words);
		
		nextButton = (Button) findViewById(R.id.next_btn);
		ViewUtil.applyStyle(nextButton);
		
		mediaPlayer = PronunciationPlayer.getInstance();
		// The adapter holds the same answeredWords list that showQuestion appends to, and
		// nextQuestion hands that list again when the round ends.
		adapter = new WordListAdapter(this, answeredWords,getLayoutMode(),false,mediaPlayer);
		optionList.setAdapter(adapter);
		
		phoneticView.setOnClickListener(new PlayWordListener(this));
		answerList.setOnItemClickListener(new AnswerItemClickListener(this));
		nextButton.setOnClickListener(new NextQuestionListener(this));
	}
	
	@Override
	protected void loadData() {
		// mediaPlayer is assigned in initViews, so this relies on onCreate having run it first.
		mediaPlayer.init(this, "");
		wordPlayer = new PlanLoader();
		
		// Pool of at most two streams. soundIds maps key 0 to the complete sample and key 1 to the
		// wrong sample.
		soundPool = new SoundPool(2,AudioManager.STREAM_MUSIC, 10);
		soundIds = new SparseIntArray(2);
		soundIds.put(0,soundPool.load(this, R.raw.complete,1));
		soundIds.put(1,soundPool.load(this, R.raw.wrong,1));
		
		if(wordBook != null){
			resetState();
			nextQuestion();
		}else{
			// A word book quiz starts directly; otherwise a missing network shows the error dialog
			// and no question is asked.
			if (!NetworkUtil2.isNetworkAvailable()){
				showError();
				return;
			}else{
				resetState();
				nextQuestion();
			}
		}
	}
	
	public void nextQuestion(){
		// answeredCount counts questions started, so the call after the fifteenth start shows the
		// summary instead.
		if(answeredCount < totalQuestions){
			answeredCount++;
			currentWordId = 0;
			StringBuffer sb = new StringBuffer();
			// Picks 18 random ids, repeats allowed, and LIMIT 4 caps the result, so a question
			// gets at most four options, and fewer if few ids match.
			Random random = new Random();
			if(wordBook==null){
				sb.append("SELECT word_id,word,spell,spell_us,meaning FROM wordinfo WHERE word_id IN(");
				for(int i=0; i<18; i++){
					if(i==17){
						sb.append(random.nextInt(369426));
					}else{
						sb.append(random.nextInt(369426)).append(",");
					}
				}
			}else{
				sb.append("SELECT id,wordZh,yb,ybEn,wordId,word FROM recite_word_"+wordBook.getId()+" WHERE id IN(");
				for(int i=0; i<18; i++){
					if(i==17){
						// Ids fall in 0 to getTotal() minus 1; Random.nextInt throws if getTotal()
						// is not positive.
						sb.append(random.nextInt(wordBook.getTotal()));
					}else{
						sb.append(random.nextInt(wordBook.getTotal())).append(",");
					}
				}
			}
			sb.append(") LIMIT 4");
			loadWords(sb.toString());
		}else{
			emptyLayout.setVisibility(View.VISIBLE);
			adapter.setData(answeredWords);
		}
	}
	
	public void showQuestion(){
		try {
			clearQuestion();
			questionResult = -1;
			
			emptyLayout.setVisibility(View.GONE);
			currentWordId = candidateWords.get(0).getWordId();
			currentWord = candidateWords.get(0).getWord();
			// The answer is appended last, which onOptionSelected relies on when it counts wrong
			// picks.
			answeredWords.add(candidateWords.get(0));
			
	        questionWords = new ArrayList<WordUserLearn>(4);
	        for(WordUserLearn en: candidateWords){
	        	questionWords.add(en);
	        }
	        // Shuffled copy, so the answer's position varies while candidateWords keeps it first.
	        Collections.shuffle(questionWords);
	      //判断音标显示状态
			if(CommonUtils.isNotEmpty(candidateWords.get(0).getYB())){
				phoneticView.setVisibility(View.VISIBLE);
				if(candidateWords.get(0).getYB().contains("[")){
					phoneticView.setText(candidateWords.get(0).getYB());
				}else{
					phoneticView.setText("[ "+candidateWords.get(0).getYB()+" ]");
				}
			}else{
				phoneticView.setVisibility(View.GONE);
			}
			int ec;
			// Chooses the mode with even odds. Mode 2 shows the English word at 30sp with the
			// phonetic visible; mode 1 shows the meaning at 20sp and hides the phonetic while
			// keeping its space.
			if(new Random().nextBoolean()){
				ec = 1;
			}else{
				ec = 2;
			}
			if(ec ==2){
				phoneticView.setVisibility(View.VISIBLE);
				wordZhView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
				wordZhView.setText(currentWord);
			}else{
				phoneticView.setVisibility(View.INVISIBLE);
				wordZhView.setText(candidateWords.get(0).getWordZh());
				wordZhView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
			}
			answerAdapter.setMode(ec);
		} catch (Exception e) {
			nextQuestion();
		}
	}
	
	public void showError(){
		try {
			// Skipped while finishing; a BadTokenException, thrown when the window can no longer
			// show a dialog, is ignored.
			if (!isFinishing())
				DialogUtil.showDialog(this,ResUtil.getString(R.string.load_word_error) ,
						new ErrorDialogListener(this));
		} catch (WindowManager.BadTokenException e) {
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_random_word);
		setTitleRes(R.string.title_word_game4);
		
		wordBook = (WordBookBean) getIntent().getSerializableExtra("bean");
		
		initViews();
		progressView.setValues(0, 0, totalQuestions);
	}
	
	@Override
	public void onDestroy(){
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer=null;
		}
		if (soundPool != null) {
			soundPool.release();
			soundPool = null;
		}
		super.onDestroy();
	}

	@Override
	public void onStop() {
		super.onStop();
	}
}
