/*
 * Shows a listening exercise for one level: a sentence list, the selected sentence with its
 * translation, an optional note and up to four sample words. A muted video plays on a SurfaceView
 * while separate sentence audio comes from the pronunciation player. The level comes from the
 * "position" argument read in onCreate. onInit calls initViews, which picks that level's sentence
 * array and id offset and shows the first item. The sample id, offset plus selected index plus
 * one, names both the audio files and the sample array of each item. onResume builds the video
 * player once the surface exists, its prepared listener starts the audio, and list taps change
 * selectedIndex and call showItem.
 */
package com.ixtenia.ncenglish.book;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.simple.widget.media.PronunciationPlayer;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.BaseImageFragment;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.ResourceHelper;

import java.io.File;

public class ListeningFragment extends BaseImageFragment implements SurfaceHolder.Callback {

	/**
	 * Starts at level 0 with the first sentence selected. firstLoad lets the delayed runnable
	 * auto-play exactly once.
	 */
	public ListeningFragment() {
		level = 0;
		levelOffset = 0;
		selectedIndex = 0;
		sampleId = 0;
		surfaceView = null;
		sentences = null;
		sampleKeys = null;
		firstLoad = true;
	}

	/**
	 * The position becomes the level read in onCreate, which selects the sentence array and offset
	 * used by initViews.
	 */
	public static ListeningFragment newInstance(int position) {
		ListeningFragment listeningFragment = new ListeningFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("position", position);
		listeningFragment.setArguments(bundle);
		return listeningFragment;
	}

	public void surfaceChanged(SurfaceHolder surfaceholder, int i, int j, int k) {
	}

	/**
	 * The surfaceReady flag keeps a repeated surfaceCreated call from rebuilding the player while
	 * the surface is still alive.
	 */
	public void surfaceCreated(SurfaceHolder surfaceholder) {
		try {
			if (!surfaceReady) {
				surfaceReady = true;
				startPlayback(surfaceholder);
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * Clearing the flag makes the next onResume wait for surfaceCreated instead of building a
	 * player on a destroyed surface.
	 */
	public void surfaceDestroyed(SurfaceHolder surfaceholder) {
		surfaceReady = false;
	}

	/**
	 * Replaces any existing video player with a new one for the bundled raw video, draws it on the
	 * given surface and arms the prepared listener. The delayed runnable then plays the current
	 * item, which prepares the player again and leads to onPrepared.
	 */
	public void startPlayback(SurfaceHolder surfaceHolder) {
		try {
			if (mediaPlayer != null) {
				mediaPlayer.release();
			}
			mediaPlayer = MediaPlayer.create(getActivity(), R.raw.baojian);
			// Stream type 3 is AudioManager.STREAM_MUSIC.
			mediaPlayer.setAudioStreamType(3);
			mediaPlayer.setDisplay(surfaceHolder);

			mediaPlayer.setOnPreparedListener(new SentenceAudioPreparedListener(this));
			// Posting through the list view delays the first automatic play by 100 ms, until after
			// this setup has returned.
			list.postDelayed(new DelayedAutoPlayRunnable(this), 100L);

		} catch (Exception exception) {

		}
		return;
	}

	/**
	 * Refreshes every detail view for selectedIndex. autoPlay is false during initial setup and
	 * true for list taps. For example, at level 1 with index 2 the sample id is 12 + 2 + 1 = 15,
	 * so it plays ybvam15.env and reads array sample15.
	 */
	public void showItem(boolean autoPlay) {

		audioPlayer.release();
		sampleId = levelOffset + selectedIndex + 1;
		// Brackets get inner spaces, so "[a]" is shown as "[ a ]".
		sentenceView.setText(CommonUtils
				.localizeText((new StringBuilder(String
						.valueOf(ResourceHelper.getString(R.string.listening_title))))
						.append(": ")
						.append(sentences[selectedIndex].replace("[", "[ ")
								.replace("]", " ]")).toString()));

		// sampleKeys covers all levels in one array, so the level offset is added to the local
		// index.
		translationView.setText(CommonUtils.localizeText(CommonUtils
				.replaceSymbols(sampleKeys[levelOffset + selectedIndex])));

		if (autoPlay) {

			String exoFile = (new StringBuilder(String
					.valueOf(AppConfig.audioDir))).append("ybvam").append(sampleId)
					.append(".env").toString();

			playFile(exoFile);
		}

		// Notes are looked up by the trimmed sentence. In the note, '#' becomes a line break and
		// '%%' a blank line.
		String note = AppConfig.getSentenceNote(sentences[selectedIndex].trim());
		if (CommonUtils.isNotEmpty((Object) note)) {
			noteContainer.setVisibility(View.VISIBLE);
			noteView.setText(note.replace("#", "\n").replace("%%", "\n\n"));
		} else {
			noteContainer.setVisibility(View.GONE);
		}

		try {
			// The sample words of each item live in string arrays named "sample<id>"
			java.lang.reflect.Field sampleField = (R.array.class)
					.getDeclaredField((new StringBuilder("sample"))
							.append(sampleId).toString());
			// getInt(null) reads the static resource id. If no such field exists, the exception is
			// caught and printed, and the option views keep the previous item's words.
			String samples[] = ResourceHelper.getStringArray(sampleField
					.getInt(null));
			int sampleCount = samples.length;
			// Only the first four entries are shown. With fewer entries, the remaining option
			// views keep their earlier text.
			for (int i = 0; i < sampleCount; i++) {
				switch (i) {
				case 0:
					option1View.setText(samples[i]);
					break;

				case 1:
					option2View.setText(samples[i]);
					break;

				case 2:
					option3View.setText(samples[i]);
					break;

				case 3:
					option4View.setText(samples[i]);
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Plays a file through the video player only if it exists: reset, set the source and prepare
	 * asynchronously, with onPrepared starting playback. If the file is absent, the speaker image
	 * is set on the surface view instead. Any exception is printed and the method returns.
	 */
	public void playFile(String path) {
		try {
			File file = new File(path);
			if (file.exists()) {
				mediaPlayer.reset();
				mediaPlayer.setDataSource(path);
				mediaPlayer.prepareAsync();
				return;
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			return;
		} catch (IllegalStateException e) {
			e.printStackTrace();
			return;
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		try {
			surfaceView.setBackgroundResource(R.drawable.speaker_play);
		} catch (Exception exception1) {
		}
		return;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_listening;
	}

	@Override
	protected void onInit() {
		initViews();
	}

	@Override
	protected void onFirstUserVisible() {
	}

	@Override
	protected void onUserInvisible() {
	}

	@Override
	protected void onUserVisible() {
		playCurrent();
	}

	/**
	 * Looks up all views, loads the sentence set for the level, attaches the list adapter and
	 * click listeners, then shows the selected item without playing it. Offsets 0, 12, 20 and 31
	 * place each level's items within the shared sample numbering. Any other level reuses
	 * sentence_d and keeps the current offset, which is 0 from the constructor.
	 */
	public void initViews() {

		audioPlayer = PronunciationPlayer.getInstance();
		audioPlayer.initTts(getActivity(), "");

		surfaceReady = false;
		list = (ListView) getView().findViewById(R.id.main_listview_view);
		sentenceView = (TextView) getView().findViewById(R.id.listening_quiz);
		option1View = (TextView) getView().findViewById(R.id.listening_opt1);
		option2View = (TextView) getView().findViewById(R.id.listening_opt2);
		option3View = (TextView) getView().findViewById(R.id.listening_opt3);
		option4View = (TextView) getView().findViewById(R.id.listening_opt4);
		noteView = (TextView) getView().findViewById(R.id.listening_note);
		noteContainer = (LinearLayout) getView().findViewById(
				R.id.listening_note_container);
		wordLabel = (TextView) getView().findViewById(R.id.label_sample_listen);
		translationView = (TextView) getView().findViewById(
				R.id.listening_chinese);

		noteView.setClickable(true);
		// One array shared across levels, read at levelOffset + selectedIndex in showItem.
		sampleKeys = ResourceHelper.getStringArray(R.array.sample_translations);
		switch (level) {
		case 0:
			levelOffset = 0;
			sentences = ResourceHelper.getStringArray(R.array.sentence_a);
			break;

		case 1:
			levelOffset = 12;
			sentences = ResourceHelper.getStringArray(R.array.sentence_b);
			break;

		case 2:
			levelOffset = 20;
			sentences = ResourceHelper.getStringArray(R.array.sentence_c);
			break;

		case 3:
			levelOffset = 31;
			sentences = ResourceHelper.getStringArray(R.array.sentence_d);
			break;

		default:
			sentences = ResourceHelper.getStringArray(R.array.sentence_d);
			break;
		}

		sentenceAdapter = new SentenceListAdapter(this);
		list.setAdapter(sentenceAdapter);
		list.setOnItemClickListener(new SentenceItemClickListener(this));
		sentenceView.setTextColor(ThemedActivity.getColor(getActivity(), 1));
		// showItem must come after sentences and sampleKeys are loaded, because it indexes both
		// arrays.
		showItem(false);
		bindClicks();
	}

	/**
	 * Each option label speaks its own word, the sentence view replays the item's audio, and the
	 * word label gets a listener that does nothing.
	 */
	public void bindClicks() {
		wordLabel.setOnClickListener(new EmptyClickListener(this));
		option1View.setOnClickListener(new OptionOnePlayListener(this));
		option2View.setOnClickListener(new OptionTwoPlayListener(this));
		option3View.setOnClickListener(new OptionThreePlayListener(this));
		option4View.setOnClickListener(new OptionFourPlayListener(this));
		sentenceView.setOnClickListener(new ReplayClickListener(this));
	}

	/**
	 * Replays the audio for the current sampleId. It is called from onUserVisible and from the
	 * delayed runnable, and any exception is ignored.
	 */
	public void playCurrent() {
		try {
			String exoFile = (new StringBuilder(String
					.valueOf(AppConfig.audioDir))).append("ybvam").append(sampleId)
					.append(".env").toString();

			playFile(exoFile);
		} catch (Exception exception) {
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		Bundle arguments = getArguments();
		// The fragment must be created through newInstance so that the arguments bundle exists
		// here.
		level = arguments.getInt("position");
	}

	@Override
	public void onDestroy() {
		// Both players are released and set to null, and the video player is stopped first if it
		// is playing. A null audioPlayer makes the option listeners fetch a new instance if they
		// are clicked later.
		try {
			if (audioPlayer != null) {
				audioPlayer.release();
				audioPlayer = null;
			}
			if (mediaPlayer != null) {
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.stop();
				}
				mediaPlayer.release();
				mediaPlayer = null;
			}
		} catch (Exception exception) {
		}

		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		try {
			// If the surface already exists, playback is rebuilt at once. Otherwise the fragment
			// registers itself as the callback, and surfaceCreated starts playback.
			surfaceView = (SurfaceView) getView().findViewById(
					R.id.listening_speaker_holder);
			SurfaceHolder holder = surfaceView.getHolder();
			if (surfaceReady) {
				startPlayback(holder);
			} else {
				holder.addCallback(this);
				// Type 3 is SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS, which older Android versions
				// need for video output.
				holder.setType(3);
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}

		return;
	}

	@Override
	public void onStop() {
		// Only the pronunciation player is released here; the video player lives on until
		// onDestroy.
		if (audioPlayer != null) {
			audioPlayer.release();
		}
		super.onStop();
	}

	/**
	 * Index of the sentence set, taken from the "position" argument.
	 */
	int level;
	/**
	 * Count of items in earlier levels, added to selectedIndex to form sample ids.
	 */
	private int levelOffset;
	int selectedIndex;
	/**
	 * Equals levelOffset + selectedIndex + 1, set in showItem. It names the audio files and the
	 * sample array.
	 */
	int sampleId;
	private SurfaceView surfaceView;
	MediaPlayer mediaPlayer;
	PronunciationPlayer audioPlayer;
	String sentences[];
	SentenceListAdapter sentenceAdapter;
	private TextView noteView;
	private LinearLayout noteContainer;
	TextView option1View;
	TextView option2View;
	TextView option3View;
	TextView option4View;
	/**
	 * True between surfaceCreated and surfaceDestroyed.
	 */
	private boolean surfaceReady;
	private TextView translationView;
	private String sampleKeys[];
	private TextView wordLabel;
	/**
	 * Stays true until the delayed runnable performs its single auto-play.
	 */
	boolean firstLoad;
	private ListView list;
	private TextView sentenceView;
}
