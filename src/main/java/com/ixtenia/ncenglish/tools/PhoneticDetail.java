/*
 * Shows a detail screen for one phonetic symbol: it reads a PhoneticBean from the launching
 * intent, shows the bean's name as the symbol, and shows a Chinese pronunciation guide looked up
 * by that name. The guide texts live in a map that initPhoneticDescriptions builds, which onCreate
 * needs before the lookup. A shared PronunciationPlayer is set up in onCreate, a PhoneticPlayClick
 * listener on the play button gets this activity, and onDestroy releases the player.
 */
package com.ixtenia.ncenglish.tools;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.simple.widget.media.PronunciationPlayer;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.PhoneticBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Activity whose only data source is the "bean" intent extra; the description map is rebuilt on
 * every onCreate and is not saved across recreation.
 */
public class PhoneticDetail extends ThemedActivity {

	private TextView symbolView;
	private TextView descriptionView;
	private String currentSymbol;
	/**
	 * Holds the PronunciationPlayer from getInstance; it is package-private, like bean, so other
	 * classes in this package can reach it, and it is null after onDestroy.
	 */
	PronunciationPlayer progressDialog;
	PhoneticBean bean;
	private Typeface numberTypeface;
	/**
	 * Keyed by the exact bracketed symbol text, for example "[i:]", so the bean name must match a
	 * key character for character.
	 */
	private Map<String, String> descriptions;
	private Button actionButton;

	/**
	 * Left empty; every view and listener is set up in onCreate instead.
	 */
	@Override
	protected void initViewsAndEvents() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_phonetic_detail);
		initTitleBar("音标详情");
		// If the extra is missing, bean is null and the dereference inside the try below throws,
		// leaving both text views unfilled.
		bean = (PhoneticBean) getIntent().getSerializableExtra("bean");
		numberTypeface = Typeface.createFromAsset(getAssets(),
				"fonts/number.ttf");
		symbolView = (TextView) this.findViewById(R.id.phonetic_symbol);
		descriptionView = (TextView) this.findViewById(R.id.description);
		this.actionButton = (Button) this.findViewById(R.id.play_action);

		// The player comes from a shared getInstance rather than being constructed, and it is
		// initialised with this activity before the click listener is attached at the end of
		// onCreate.
		progressDialog = PronunciationPlayer.getInstance();
		progressDialog.initTts(this, "");

		try {
			// Must run before the lookup below, because descriptions stays null until this call
			// builds the map.
			initPhoneticDescriptions();

			symbolView.setTypeface(numberTypeface);
			// The bean name is both the displayed symbol and the map key used on the next lines.
			currentSymbol = bean.getName().toString();
			symbolView.setText(tran2("音 标: ") + currentSymbol);
			// A name with no key makes get return null, and that null is what tran2 receives.
			descriptionView.setText(tran2(descriptions.get(currentSymbol)));
		} catch (Exception ex) {
		}

		// Attached outside the try, so the button is wired even when filling the texts threw and
		// was silently ignored.
		this.actionButton.setOnClickListener(new PhoneticPlayClick(this));
	}

	@Override
	public void onDestroy() {
		// The null check keeps a second onDestroy call from releasing the player twice; release
		// happens before super.onDestroy.
		if (progressDialog != null) {
			progressDialog.release();
			progressDialog = null;
		}
		super.onDestroy();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * Replaces any earlier map with a fresh HashMap. Most values are a category paragraph shared
	 * by every symbol of that group, then symbol-specific steps after a newline; the semivowels
	 * and [l] at the end are single plain strings.
	 */
	public void initPhoneticDescriptions() {
		descriptions = new HashMap<String, String>();
		descriptions
				.put("[i:]",
						new StringBuilder(
								"前元音发音要领：舌尖抵下齿，舌前部向硬颚抬起，双唇不要收圆。")
								.append("\n"
										+ "①[i:]是长元音，发长元音时要比发短元音长两倍以上。"
										+ "\n"
										+ "[i:]\n"
										+ "①舌尖抵下齿，舌前部尽量向硬颚抬起。\n②嘴唇向两旁伸开，成扁平形。")
								.toString());
		// Short front vowel: same front-vowel opening as "[i:]", followed by its own two steps.
		descriptions
				.put("[i]",
						new StringBuilder(
								"前元音发音要领：舌尖抵下齿，舌前部向硬颚抬起，双唇不要收圆。")
								.append("\n ①舌尖抵下齿，舌前部向硬颚抬起。\n② 发音短促，上下齿之间可容纳小指尖。")
								.toString());
		descriptions
				.put("[e]",
						new StringBuilder(
								"前元音发音要领：舌尖抵下齿，舌前部向硬颚抬起，双唇不要收圆。")
								.append("\n"
										+ "①舌尖抵下齿，舌前部稍抬起，比[i:]低。\n②牙床开得比[i:]宽，上下齿间可容纳一个食指。")
								.toString());
		descriptions
				.put("[æ]",
						new StringBuilder(
								"前元音发音要领：舌尖抵下齿，舌前部向硬颚抬起，双唇不要收圆。")
								.append("\n"
										+ "①舌尖抵下齿。\n ②双唇向两旁平伸，嘴张开比e大，两齿间可以容纳食指和中指。")
								.toString());
		// The central vowels "[ə:]", "[ə]" and "[ʌ]" share one opening paragraph; "[ə:]" and "[ə]"
		// also carry identical second parts.
		descriptions
				.put("[ə:]",
						new StringBuilder(
								"中元音发音要领：舌尖抵住下齿，但不如发前元音时抵得那样紧。舌身的中部隆起，扁唇（双唇不要收圆）。")
								.append("\n①舌中部稍抬起。\n②双唇和发[i:]时相似。")
								.toString());
		descriptions
				.put("[ə]",
						new StringBuilder(
								"中元音发音要领：舌尖抵住下齿，但不如发前元音时抵得那样紧。舌身的中部隆起，扁唇（双唇不要收圆）。")
								.append("\n①舌中部稍抬起。\n②双唇和发[i:]时相似。")
								.toString());
		descriptions
				.put("[ʌ]",
						new StringBuilder(
								"中元音发音要领：舌尖抵住下齿，但不如发前元音时抵得那样紧。舌身的中部隆起，扁唇（双唇不要收圆）。")
								.append("\n①舌中部稍抬起。\n②开口程度和[æ]相似，唇形扁。")
								.toString());
		// The key is written with an ASCII "a" although the text spells the sound with ɑ, so a
		// bean name must use the ASCII form to find this entry.
		descriptions
				.put("[a:]",
						new StringBuilder(
								"后元音发音要领：\n①舌尖不触下齿，舌身后缩，舌后部向软颚抬起，除[ɑ:]外，双唇要收圆。\n②发[ɑ:][ɔ:][u:]时要注意长度，不要发得太短。")
								.append("\n舌尖不触下齿，口张大，舌身平放后缩。")
								.toString());
		descriptions
				.put("[ɔ]",
						new StringBuilder(
								"后元音发音要领：\n①舌尖不触下齿，舌身后缩，舌后部向软颚抬起，除[ɑ:]外，双唇要收圆。\n②发[ɑ:][ɔ:][u:]时要注意长度，不要发得太短。")
								.append("\n①舌尖不触下齿，口张大，舌身尽量降低并后缩。\n②双唇稍稍收圆。")
								.toString());
		descriptions
				.put("[ɔ:]",
						new StringBuilder(
								"后元音发音要领：\n①舌尖不触下齿，舌身后缩，舌后部向软颚抬起，除[ɑ:]外，双唇要收圆。\n②发[ɑ:][ɔ:][u:]时要注意长度，不要发得太短。")
								.append("\n①舌后部比发[ɔ]时抬得略高。\n②双唇也收得更圆更小，并须用力向前突出。")
								.toString());
		descriptions
				.put("[u]",
						new StringBuilder(
								"后元音发音要领：\n①舌尖不触下齿，舌身后缩，舌后部向软颚抬起，除[ɑ:]外，双唇要收圆。\n②发[ɑ:][ɔ:][u:]时要注意长度，不要发得太短。")
								.append("\n①舌尖不触下齿, 舌后部向软颚抬起,舌身后缩。 \n②双唇收圆，稍向前突出。")
								.toString());
		descriptions
				.put("[u:]",
						new StringBuilder(
								"后元音发音要领：\n①舌尖不触下齿，舌身后缩，舌后部向软颚抬起，除[ɑ:]外，双唇要收圆。\n②发[ɑ:][ɔ:][u:]时要注意长度，不要发得太短。")
								.append("\n双唇比发[u]时收得更圆更小，向前突出，舌后部比发[u]时抬得更高。")
								.toString());
		// Diphthongs share one three-point opening about gliding from the first vowel toward the
		// second; only the appended part differs per key.
		descriptions
				.put("[ei]",
						new StringBuilder(
								"双元音发音要领：\n①由两个元音组成，发音时由第一个向第二个元音的部位滑动，但不完全到达第二个元音的部位。\n②前重后轻，第一个元音响亮清晰。第二个元音轻弱模糊。\n③前长后短，第一个元音较长。第二个元音较短促。")
								.append("\n①由[e]向[i]滑动,但不到[i]的部位就停止发音。\n②发音过程中下颚和下唇向上移动。")
								.toString());
		descriptions
				.put("[ai]",
						new StringBuilder(
								"双元音发音要领：\n①由两个元音组成，发音时由第一个向第二个元音的部位滑动，但不完全到达第二个元音的部位。\n②前重后轻，第一个元音响亮清晰。第二个元音轻弱模糊。\n③前长后短，第一个元音较长。第二个元音较短促。")
								.append("\n①[a]是个前元音(不是后元音[ɑ:])，和汉语普通话“a”音相似。\n②从[a]向[i]滑动。")
								.toString());
		descriptions
				.put("[ɔi]",
						new StringBuilder(
								"双元音发音要领：\n①由两个元音组成，发音时由第一个向第二个元音的部位滑动，但不完全到达第二个元音的部位。\n②前重后轻，第一个元音响亮清晰。第二个元音轻弱模糊。\n③前长后短，第一个元音较长。第二个元音较短促。")
								.append("\n①开始部分舌位在[ɔ]和[ɔ:]之间。\n②由上述部位向[i]滑动，由圆唇变成扁唇。")
								.toString());
		// This key and "[iǝ]" use the character ǝ, which is not the ə used in "[ə]" and "[ə:]", so
		// names for these diphthongs must carry the same character to match.
		descriptions
				.put("[ǝu]",
						new StringBuilder(
								"双元音发音要领：\n①由两个元音组成，发音时由第一个向第二个元音的部位滑动，但不完全到达第二个元音的部位。\n②前重后轻，第一个元音响亮清晰。第二个元音轻弱模糊。\n③前长后短，第一个元音较长。第二个元音较短促。")
								.append("\n由[ǝ]向[u]滑动, 双唇由扁到略为收圆，但不到[u]的部位就停止发音。")
								.toString());
		descriptions
				.put("[au]",
						new StringBuilder(
								"双元音发音要领：\n①由两个元音组成，发音时由第一个向第二个元音的部位滑动，但不完全到达第二个元音的部位。\n②前重后轻，第一个元音响亮清晰。第二个元音轻弱模糊。\n③前长后短，第一个元音较长。第二个元音较短促。")
								.append("\n①开始部分和[ai]中的[a]相同，\n②由[a]向[u]滑动时把双唇逐渐收圆，舌后部随之稍稍抬起。")
								.toString());
		descriptions
				.put("[iǝ]",
						new StringBuilder(
								"双元音发音要领：\n①由两个元音组成，发音时由第一个向第二个元音的部位滑动，但不完全到达第二个元音的部位。\n②前重后轻，第一个元音响亮清晰。第二个元音轻弱模糊。\n③前长后短，第一个元音较长。第二个元音较短促。")
								.append("\n①发[i]时注意用扁唇，嘴不要张得太开，以免发成[e]或[æ]。\n②舌身稍向后缩，从[i]很快滑向[ǝ]。")
								.toString());
		// The key begins with ε, while the appended text later writes Ɛ; only the key spelling
		// matters for the lookup.
		descriptions
				.put("[εə]",
						new StringBuilder(
								"双元音发音要领：\n①由两个元音组成，发音时由第一个向第二个元音的部位滑动，但不完全到达第二个元音的部位。\n②前重后轻，第一个元音响亮清晰。第二个元音轻弱模糊。\n③前长后短，第一个元音较长。第二个元音较短促。")
								.append("\n①[ε]是个前元音，发音时舌尖触下齿，舌位半开，舌前隆起。\n②舌身稍向后缩，由从[Ɛ]很快滑向[ǝ]")
								.toString());
		descriptions
				.put("[uə]",
						new StringBuilder(
								"双元音发音要领：\n①由两个元音组成，发音时由第一个向第二个元音的部位滑动，但不完全到达第二个元音的部位。\n②前重后轻，第一个元音响亮清晰。第二个元音轻弱模糊。\n③前长后短，第一个元音较长。第二个元音较短促。")
								.append("\n①[u]不要发成[u:]。\n②舌身稍向前移，由从[u]很快滑向[ǝ]")
								.toString());
		// Plosive entries append the voiceless/voiced line and the articulation as two separate
		// appends; each voiced/voiceless pair such as p and b gets the same articulation text.
		descriptions.put("[p]",
				new StringBuilder("爆破音发音要领：\n" + "[p] [t] [k]是清辅音，发音时声带不振动，送气要强。")
						.append("\n" + "[b] [d] [g]是浊辅音，发音时声带必须振动，送气要强。")
						.append("\n双唇紧闭，然后突然分开，气流冲出口腔")
						.toString());
		descriptions.put("[b]",
				new StringBuilder("爆破音发音要领：\n" + "[p] [t] [k]是清辅音，发音时声带不振动，送气要强。")
						.append("\n" + "[b] [d] [g]是浊辅音，发音时声带必须振动，送气要强。")
						.append("\n双唇紧闭，然后突然分开，气流冲出口腔")
						.toString());
		descriptions.put("[t]",
				new StringBuilder("爆破音发音要领：\n" + "[p] [t] [k]是清辅音，发音时声带不振动，送气要强。")
						.append("\n" + "[b] [d] [g]是浊辅音，发音时声带必须振动，送气要强。")
						.append("\n舌尖紧贴上齿龈，形成阻碍，然后突然下降，气流冲出口腔")
						.toString());
		descriptions.put("[d]",
				new StringBuilder("爆破音发音要领：\n" + "[p] [t] [k]是清辅音，发音时声带不振动，送气要强。")
						.append("\n" + "[b] [d] [g]是浊辅音，发音时声带必须振动，送气要强。")
						.append("\n舌尖紧贴上齿龈，形成阻碍，然后突然下降，气流冲出口腔")
						.toString());
		descriptions.put("[k]",
				new StringBuilder("爆破音发音要领：\n" + "[p] [t] [k]是清辅音，发音时声带不振动，送气要强。")
						.append("\n" + "[b] [d] [g]是浊辅音，发音时声带必须振动，送气要强。")
						.append("\n舌后部隆起，紧贴软颚，形成阻碍，然后突然离开，气流冲出口腔")
						.toString());
		descriptions.put("[g]",
				new StringBuilder("爆破音发音要领：\n" + "[p] [t] [k]是清辅音，发音时声带不振动，送气要强。")
						.append("\n" + "[b] [d] [g]是浊辅音，发音时声带必须振动，送气要强。")
						.append("\n舌后部隆起，紧贴软颚，形成阻碍，然后突然离开，气流冲出口腔")
						.toString());
		// Fricative entries open with the list of voiceless and voiced fricatives; each pair such
		// as f and v shares identical articulation text.
		descriptions
				.put("[f]",
						new StringBuilder("摩擦音发音要领：\n"
								+ "[f] [s] [ʃ] [Ɵ]是清辅音，发音时声带不振动。\n"
								+ "[v] [z] [Ʒ] [ð]是浊辅音，发音时声带必须振动。")
								.append("\n①下唇轻触上齿。\n②气流由唇齿间的缝隙中通过，摩擦成音.")
								.toString());
		descriptions
				.put("[v]",
						new StringBuilder("摩擦音发音要领：\n"
								+ "[f] [s] [ʃ] [Ɵ]是清辅音，发音时声带不振动。\n"
								+ "[v] [z] [Ʒ] [ð]是浊辅音，发音时声带必须振动。")
								.append("\n①下唇轻触上齿。\n②气流由唇齿间的缝隙中通过，摩擦成音.")
								.toString());
		descriptions
				.put("[s]",
						new StringBuilder("摩擦音发音要领：\n"
								+ "[f] [s] [ʃ] [Ɵ]是清辅音，发音时声带不振动。\n"
								+ "[v] [z] [Ʒ] [ð]是浊辅音，发音时声带必须振动。")
								.append("\n①舌端及舌尖靠近上齿龈，但不接触。\n②上下齿靠拢，但不要咬住。\n③气流由舌端与上齿龈之间逸出，摩擦成音。")
								.toString());
		descriptions
				.put("[z]",
						new StringBuilder("摩擦音发音要领：\n"
								+ "[f] [s] [ʃ] [Ɵ]是清辅音，发音时声带不振动。\n"
								+ "[v] [z] [Ʒ] [ð]是浊辅音，发音时声带必须振动。")
								.append("\n①舌端及舌尖靠近上齿龈，但不接触。\n②上下齿靠拢，但不要咬住。\n③气流由舌端与上齿龈之间逸出，摩擦成音。")
								.toString());
		descriptions
				.put("[ʃ]",
						new StringBuilder("摩擦音发音要领：\n"
								+ "[f] [s] [ʃ] [Ɵ]是清辅音，发音时声带不振动。\n"
								+ "[v] [z] [Ʒ] [ð]是浊辅音，发音时声带必须振动。")
								.append("\n①舌尖和舌端抬向上齿龈后部，但不接触。\n②舌身两侧紧贴上颚，形成狭长的通道\n③双唇略微突出。")
								.toString());
		descriptions
				.put("[ʒ]",
						new StringBuilder("摩擦音发音要领：\n"
								+ "[f] [s] [ʃ] [Ɵ]是清辅音，发音时声带不振动。\n"
								+ "[v] [z] [Ʒ] [ð]是浊辅音，发音时声带必须振动。")
								.append("\n①舌尖和舌端抬向上齿龈后部，但不接触。\n②舌身两侧紧贴上颚，形成狭长的通道\n③双唇略微突出。")
								.toString());
		// The key uses θ, while the shared opening writes Ɵ; a bean name has to match the key
		// form.
		descriptions
				.put("[θ]",
						new StringBuilder("摩擦音发音要领：\n"
								+ "[f] [s] [ʃ] [Ɵ]是清辅音，发音时声带不振动。\n"
								+ "[v] [z] [Ʒ] [ð]是浊辅音，发音时声带必须振动。")
								.append("\n①舌尖置于上下门齿之间。\n②气流由舌齿间的窄小缝隙逸出，摩擦成音。")
								.toString());
		descriptions
				.put("[ð]",
						new StringBuilder("摩擦音发音要领：\n"
								+ "[f] [s] [ʃ] [Ɵ]是清辅音，发音时声带不振动。\n"
								+ "[v] [z] [Ʒ] [ð]是浊辅音，发音时声带必须振动。")
								.append("\n①舌尖置于上下门齿之间。\n②气流由舌齿间的窄小缝隙逸出，摩擦成音。")
								.toString());

		// A second put with the key "[h]" follows immediately with the same text, so the map ends
		// up holding one "[h]" entry either way.
		descriptions
				.put("[h]",
						new StringBuilder(
								"摩擦音发音要领：\n"
										+ "[f] [s] [ʃ] [Ɵ]是清辅音，发音时声带不振动。\n"
										+ "[v] [z] [Ʒ] [ð]是浊辅音，发音时声带必须振动。")
										.append("\n"
												+ "①发音器官呈发元音的姿势，声门张开。\n②气流不受阻碍，自由逸出口腔，声带不振动")
												.toString());
		descriptions
				.put("[h]",
						new StringBuilder(
								"摩擦音发音要领：\n"
										+ "[f] [s] [ʃ] [Ɵ]是清辅音，发音时声带不振动。\n"
										+ "[v] [z] [Ʒ] [ð]是浊辅音，发音时声带必须振动。")
										.append("\n"
												+ "①发音器官呈发元音的姿势，声门张开。\n②气流不受阻碍，自由逸出口腔，声带不振动")
												.toString());
		// The key is the single ligature character ʧ, while its voiced partner below is keyed as
		// the two characters d and ʒ, so the two spellings differ in how a name must be written.
		descriptions
				.put("[ʧ]",
						new StringBuilder(
								"破擦音发音要领：\n"
										+ "[tr] [ʧ] [ʦ]是清辅音，发音时声带不振动。\n"
										+ "[dr] [ʤ] [ʣ]是浊辅音，发音时声带必须振动。")
										.append("\n"
												+ "①舌尖和舌端抵住上齿龈，形成阻碍。\n②气流舌和齿龈间冲出")
												.toString());
		descriptions
				.put("[dʒ]",
						new StringBuilder(
								"破擦音发音要领：\n"
										+ "[tr] [ʧ] [ʦ]是清辅音，发音时声带不振动。\n"
										+ "[dr] [ʤ] [ʣ]是浊辅音，发音时声带必须振动。")
										.append("\n"
												+ "①舌尖和舌端抵住上齿龈，形成阻碍。\n②气流舌和齿龈间冲出")
												.toString());
		descriptions
				.put("[tr]",
						new StringBuilder(
								"破擦音发音要领：\n"
										+ "[tr] [ʧ] [ʦ]是清辅音，发音时声带不振动。\n"
										+ "[dr] [ʤ] [ʣ]是浊辅音，发音时声带必须振动。")
										.append("\n"
												+ "①舌身作发[r]音的姿势。\n②舌尖抵上齿龈后部，堵住气流。\n③发出短促的[t]后立即发[r]。")
												.toString());
		descriptions
				.put("[dr]",
						new StringBuilder(
								"破擦音发音要领：\n"
										+ "[tr] [ʧ] [ʦ]是清辅音，发音时声带不振动。\n"
										+ "[dr] [ʤ] [ʣ]是浊辅音，发音时声带必须振动。")
										.append("\n"
												+ "①舌身作发[r]音的姿势。\n②舌尖抵上齿龈后部，堵住气流。\n③发出短促的[t]后立即发[r]。")
												.toString());
		// Keyed with the plain letters t and s, although the shared opening writes the ligatures ʦ
		// and ʣ; "[dz]" below likewise uses plain letters.
		descriptions
				.put("[ts]",
						new StringBuilder(
								"破擦音发音要领：\n"
										+ "[tr] [ʧ] [ʦ]是清辅音，发音时声带不振动。\n"
										+ "[dr] [ʤ] [ʣ]是浊辅音，发音时声带必须振动。")
										.append("\n"
												+ "①舌端贴住上齿龈，堵住气流。\n②然后舌尖略为下降，气流随之泄出。")
												.toString());
		descriptions
				.put("[dz]",
						new StringBuilder(
								"破擦音发音要领：\n"
										+ "[tr] [ʧ] [ʦ]是清辅音，发音时声带不振动。\n"
										+ "[dr] [ʤ] [ʣ]是浊辅音，发音时声带必须振动。")
										.append("\n"
												+ "①舌端贴住上齿龈，堵住气流。\n②然后舌尖略为下降，气流随之泄出。")
												.toString());
		// The nasals [m], [n] and [ŋ] share an opening paragraph about the lowered soft palate and
		// air leaving through the nose.
		descriptions
				.put("[m]",
						new StringBuilder(
								"鼻音发音要领：\n" + "①软颚下垂，口腔通道完全堵塞，气流从鼻腔逸出。\n"
										+ "②三个鼻辅音[m] [n] [ŋ]都是浊辅音，发音时声带必须振动。\n"
										+ "③鼻辅音在词末时，发音略为延长。").append("\n"
												+ "①双唇紧闭，舌身平放，软颚下垂，气流从鼻腔逸出")
												.toString());
		descriptions
				.put("[n]",
						new StringBuilder(
								"鼻音发音要领：\n" + "①软颚下垂，口腔通道完全堵塞，气流从鼻腔逸出。\n"
										+ "②三个鼻辅音[m] [n] [ŋ]都是浊辅音，发音时声带必须振动。\n"
										+ "③鼻辅音在词末时，发音略为延长。").append("\n"
												+ "①舌尖紧贴上齿龈，形成阻碍。\n②双唇不闭，软颚下垂，气流从鼻腔逸出")
												.toString());
		descriptions
				.put("[ŋ]",
						new StringBuilder(
								"鼻音发音要领：\n" + "①软颚下垂，口腔通道完全堵塞，气流从鼻腔逸出。\n"
										+ "②三个鼻辅音[m] [n] [ŋ]都是浊辅音，发音时声带必须振动。\n"
										+ "③鼻辅音在词末时，发音略为延长。").append("\n"
												+ "①舌后部抬起并抵住软腭，软颚下垂，堵住口腔通道，气流从鼻腔逸出。")
												.toString());
		// The semivowel entries and "[l]" are stored as plain literals with no shared category
		// opening.
		descriptions
				.put("[w]",
						"发半元音[w]时，舌后部向软颚抬起，口形与[u:]相似，双唇收圆，收小并稍向前突出,声带振动，发音短促,一经发出立刻滑向其后的元音。");
		descriptions
				.put("[j]",
						"发半元音[j]时，舌前部向硬颚尽量抬起，口形与[i:]相似，双唇向两旁伸展成扁平形,声带振动，发音短促,一经发出立刻滑向其后的元音。");
		descriptions
				.put("[r]",
						"发半元音[r]时，发音时舌尖卷起，靠近上齿龈后部,舌两侧稍收扰。双唇略突出。气流通过舌尖和齿龈形成轻微摩擦。浊辅音，声带振动。");
		descriptions
				.put("[l]",
						"/l/是l的发音舌端齿龈边辅音。发音时舌尖及舌端紧贴上齿龈，舌前向硬颚抬起，气流从舌的旁边送出。当此音为尾音时，将舌端抵住上齿龈，舌前下限，舌后上抬，舌面形成凹形。浊辅音、声带振动。");
	}
}
