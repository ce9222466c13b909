/*
 * Runs a card-matching game over up to eight words. loadRandomWords builds a random-id query that
 * a background LoadCardWordsTask runs. buildCards turns sourceWords into two shuffled cards per
 * word, one with showEn 0 and one with 1, each starting at state -1. onCellClicked holds the first
 * pick, compares the second by word id and reports the outcome to the handler through delayed
 * message 10. computeCellSize decides from the screen height whether the large layout fits.
 */
package com.ixtenia.ncenglish.reword;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.SparseIntArray;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.simple.widget.media.PronunciationPlayer;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.adapter.WordListAdapter;
import com.ixtenia.ncenglish.base.BaseActivity;
import com.ixtenia.ncenglish.bean.WordBookBean;
import com.ixtenia.ncenglish.bean.WordUserLearn;
import com.ixtenia.ncenglish.data.PlanLoader;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.NetworkUtil2;
import com.ixtenia.ncenglish.util.ResUtil;
import com.ixtenia.ncenglish.util.ViewUtil;
import com.ixtenia.ncenglish.widget.DialogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class GameWordLine extends BaseActivity{

	private ProgressBar progressBar;
	private ListView optionList;
	GridView gridView;
	private PronunciationPlayer mediaPlayer;
	PlanLoader wordPlayer;
	RelativeLayout emptyLayout;
	private Button nextButton;
	
	WordListAdapter adapter;
	private SoundPool soundPool;
	private SparseIntArray soundIds;
	List<WordUserLearn> sourceWords;
	List<WordUserLearn> cards;
	CardAdapter cardAdapter;

	/**
	 * Indexes into cards of the first and second pick in a turn; -1 means no first pick is held
	 * yet.
	 */
	int firstFlippedIndex = -1;
	int secondFlippedIndex = -1;
	/**
	 * 0 after a matching pair and 1 after a mismatch, set before message 18 is sent.
	 */
	int matchResult = -1;
	/**
	 * One entry per card. buildCards sets every entry to -1, and only cards at -1 can be picked.
	 */
	int[] cardState = null;
	
	float cellSize = 0;
	boolean soundOn = true;
	boolean largeLayout = false;
	WordBookBean wordBook = null;

	Handler handler = new CardHandler(this);
	
	public void onCellClicked(int index){
		// Ignores clicks when no cards exist or the index is past the last card.
		if(cards == null || (cards != null && index >= cards.size()))return;
		// A click is the first pick only when none is held and the card is at -1. After that, any
		// card at -1 becomes the second pick, and cards in another state are ignored.
		if(firstFlippedIndex == -1 && cardState[index] == -1){
			firstFlippedIndex = index;
			handler.sendEmptyMessage(18);
		}else{
			if(cardState[index] == -1){
				secondFlippedIndex = index;		
				
				// Both cards of a word share its word id, so a match needs equal ids at different
				// positions; equal indexes count as a mismatch, so a card never matches itself.
				if(cards.get(firstFlippedIndex).getWordId()==cards.get(secondFlippedIndex).getWordId()
						&& firstFlippedIndex != secondFlippedIndex){
					matchResult = 0;
					handler.sendEmptyMessage(18);
					mediaPlayer.play(cards.get(firstFlippedIndex).getWord(), false);
					soundOn = false;
					// Message 10 carries true for a match and false for a mismatch and is
					// delivered 188 ms later.
					Message msg = handler.obtainMessage();
					msg.obj = true;
					msg.what = 10;
					handler.sendMessageDelayed(msg, 188);
				}else{
					matchResult = 1;
					handler.sendEmptyMessage(18);
					soundPool.play(soundIds.get(1), 1, 1, 0, 0, 1);
					soundOn = false;
					Message msg = handler.obtainMessage();
					msg.obj = false;
					msg.what = 10;
					handler.sendMessageDelayed(msg, 188);
				}
			}
		}
	}
	
	public void loadWords(String sql){
		new Thread(new LoadCardWordsTask(this,sql)).start();
	}
	
	public void computeCellSize(){
		RelativeLayout lastLayout = (RelativeLayout) findViewById(R.id.word_layout);
        // Splits the free height into nine rows. A 1920 px screen, a 300 px word_layout and a 37
        // px margin give about (1920 - 300 - 37) / 9 ≈ 175. With a 42 px card text size, the
        // threshold 3 × 42 + 10 = 136 is met, so largeLayout is true.
        cellSize = (CommonUtils.getScreenHeight(this) - lastLayout.getHeight() - CommonUtils.dipToPx(this, 12.3f))/9;
        if(cellSize >= (ResUtil.getDimension(R.dimen.card_text_size)*3+10)){
        	largeLayout = true;
        }else{
        	largeLayout = false;
        }
	}
	
	@Override
	protected void loadData() {
		mediaPlayer.init(this, "");
		wordPlayer = new PlanLoader();
		soundPool = new SoundPool(2,AudioManager.STREAM_MUSIC, 10);
		soundIds = new SparseIntArray(2);
		soundIds.put(0,soundPool.load(this, R.raw.complete,1));
		soundIds.put(1,soundPool.load(this, R.raw.wrong,1));
		
		// Only the case without a word book checks the network; a word book loads directly.
		if(wordBook == null){
			if (!NetworkUtil2.isNetworkAvailable()){
				showError();
				return;
			}else{
				loadRandomWords();
			}
		}else{
			loadRandomWords();
		}
	}
	
	public void initViews(){
		progressBar = (ProgressBar) findViewById(R.id.progressbar);
		gridView = (GridView) findViewById(R.id.grid);
		emptyLayout = (RelativeLayout) findViewById(R.id.wd_empty);
		optionList = (ListView) findViewById(R.id.words);
	
		nextButton = (Button) findViewById(R.id.next_btn);
		ViewUtil.applyStyle(nextButton);
		
		mediaPlayer = PronunciationPlayer.getInstance();
		adapter = new WordListAdapter(this, sourceWords,getLayoutMode(),false,mediaPlayer);
		optionList.setAdapter(adapter);
		
	
		handler.sendEmptyMessage(18);
		progressBar.setProgress(50);
		progressBar.setMax(100);
		
		emptyLayout.setVisibility(View.GONE);
		
		gridView.setOnItemClickListener(new CardClickListener(this));
		rightImage.setVisibility(View.VISIBLE);
		rightImage.setImageResource(R.drawable.reload);
		rightImage.setOnClickListener(new ReloadClickListener(this));
		nextButton.setOnClickListener(new CardNextClickListener(this));
	}
	
	public void loadRandomWords(){
		resetState();
		emptyLayout.setVisibility(View.GONE);
		
		StringBuffer sb = new StringBuffer();
		Random random = new Random();
		if(wordBook == null){
			sb.append("SELECT word_id,word,spell,spell_us,meaning FROM wordinfo WHERE word_id IN(");
			// Uses 38 random ids, repeats allowed, with LIMIT 8, so at most eight words come back,
			// and fewer if few ids match. With a word book the ids fall in 0 to getTotal() minus
			// 1.
			for(int i=0; i<38; i++){
				if(i==37){
					sb.append(random.nextInt(369426));
				}else{
					sb.append(random.nextInt(369426)).append(",");
				}
			}
		}else{
			sb.append("SELECT id,wordZh,yb,ybEn,wordId,word FROM recite_word_"+wordBook.getId()+" WHERE id IN(");
			for(int i=0; i<38; i++){
				if(i==37){
					sb.append(random.nextInt(wordBook.getTotal()));
				}else{
					sb.append(random.nextInt(wordBook.getTotal())).append(",");
				}
			}
		}
		sb.append(") LIMIT 8");
		loadWords(sb.toString());
	}
	
	public void buildCards() {
		try {
			cards = new ArrayList<WordUserLearn>();
			List<WordUserLearn> wordUserLearns = new ArrayList<WordUserLearn>();
			// Takes at most eight words, giving a board of at most sixteen cards; five words, for
			// example, give ten cards.
			int size = sourceWords.size() >= 8 ? 8 : sourceWords.size();
			for(int i=0; i<size; i++){
				WordUserLearn userLearn = new WordUserLearn();
				userLearn.setWordId(sourceWords.get(i).getWordId());
				userLearn.setWord(sourceWords.get(i).getWord());
				userLearn.setWordZh(sourceWords.get(i).getWordZh());
				userLearn.setShowEn(0);
				wordUserLearns.add(userLearn);
				
				userLearn = new WordUserLearn();
				userLearn.setWordId(sourceWords.get(i).getWordId());
				userLearn.setWord(sourceWords.get(i).getWord());
				userLearn.setWordZh(sourceWords.get(i).getWordZh());
				userLearn.setShowEn(1);
				wordUserLearns.add(userLearn);
			}
			cards.addAll(wordUserLearns);
			
			// With no words there are no cards, so it returns before cardState is rebuilt or
			// message 18 is sent.
			if (cards == null || (cards!=null&&cards.size()<1))
				return;

			cardState = new int[cards.size()];

			for (int i = 0; i < cards.size(); i++) {
				cardState[i] = -1;
			}

			Collections.shuffle(cards);
			
			handler.sendEmptyMessage(18);
		} catch (Exception e) {
		}
	}
	
	public void showError(){
		try {
			if (!isFinishing())
				DialogUtil.showDialog(this,ResUtil.getString(R.string.load_word_error) ,
						new CardErrorDialogListener(this));
		} catch (WindowManager.BadTokenException e) {
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_word_line);
		setTitleRes(R.string.title_word_game5);
		
		wordBook = (WordBookBean) getIntent().getSerializableExtra("bean");

		computeCellSize();
		
		initViews();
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
