/*
 * Holds one integer identifier for each style and theme resource, as a public static final int
 * field, so Java code can name a style by field instead of by number. The class has no state
 * beyond these constants and no methods. Callers read a field and pass the value to platform calls
 * that take a style or theme resource, such as Context.setTheme, the theme argument of a Dialog
 * constructor, or TextView.setTextAppearance. Each field is a compile-time constant, so the
 * compiler copies its value into every class that reads it, and a change here reaches such a class
 * only when that class is compiled again. Names follow the platform's resource naming rule: a
 * style declared with dots in its name appears here with underscores.
 */
package com.ixtenia.ncenglish;

/** application-wide style declarations
 */
public final class R$style {

    /**
     * Fields are listed mostly by name, in case-sensitive order with upper-case names first, but
     * the values do not follow that order, so no code can work out one style from the number of
     * its neighbour. As a worked example, ActionItem's 0x7f0c0148 is 2131493192 in decimal, the
     * form a debugger or log shows for this int. It stays positive because it is below 0x80000000.
     */
    public static final int ActionItem=0x7f0c0148;
    public static final int ActionTextView=0x7f0c0149;
    public static final int AlertDialog=0x7f0c0146;
    /**
     * Underscores stand for the dots of the declared style name, so this field names the style
     * AlertDialog.AppCompat, and AlertDialog on the line above is a separate style with its own
     * id. The field holds only the identifier. The style's attributes are looked up at runtime by
     * the resource system whenever the id is used.
     */
    public static final int AlertDialog_AppCompat=0x7f0c0040;
    public static final int AlertDialog_AppCompat_Light=0x7f0c0041;
    /**
     * AnimFade, like fade_animation further down, is named as an animation style. The platform
     * accepts such an id through Window.setWindowAnimations, which reads the enter and exit
     * animation attributes from the style. A style id that lacks those attributes is still
     * accepted, because the parameter is a plain int.
     */
    public static final int AnimFade=0x7f0c013e;
    public static final int Animation_AppCompat_Dialog=0x7f0c0046;
    public static final int Animation_AppCompat_DropDownUp=0x7f0c0047;
    /**
     * AppBaseTheme, AppTheme and its _Tran, _Tran1 and _Toolbar variants are named as themes. When
     * one is passed to Context.setTheme, the call has to come before the layout is inflated,
     * because each view reads its style attributes when it is constructed and keeps them
     * afterwards.
     */
    public static final int AppBaseTheme=0x7f0c012b;
    public static final int AppTheme=0x7f0c012d;
    public static final int AppTheme_Tran=0x7f0c012e;
    public static final int AppTheme_Tran1=0x7f0c012f;
    public static final int AppTheme_Toolbar=0x7f0c016a;
    /**
     * Values such as BalanceDialog can be given as the theme argument of a Dialog constructor.
     * Every field in this class is a plain int, so an id naming a text appearance or a widget
     * style compiles just as well in that place, and the compiler gives no check that the right
     * kind of style is used.
     */
    public static final int BalanceDialog=0x7f0c0180;
    /**
     * The Base_ names carry the AppCompat library's style names. Styles from libraries merged into
     * an application package get ids in the application's own resource table, which is why they
     * sit here next to the app's own styles.
     */
    public static final int Base_AlertDialog_AppCompat=0x7f0c00c4;
    public static final int Base_AlertDialog_AppCompat_Light=0x7f0c00c5;
    public static final int Base_Animation_AppCompat_Dialog=0x7f0c00c0;
    public static final int Base_Animation_AppCompat_DropDownUp=0x7f0c00c3;
    public static final int Base_DialogWindowTitleBackground_AppCompat=0x7f0c00be;
    public static final int Base_DialogWindowTitle_AppCompat=0x7f0c00bf;
    /**
     * Text appearance ids are meant for TextView.setTextAppearance or the textAppearance
     * attribute. A text appearance applies only text attributes such as size, colour and typeface,
     * so any padding or background set in such a style has no effect when it is used this way.
     */
    public static final int Base_TextAppearance_AppCompat=0x7f0c00c8;
    public static final int Base_TextAppearance_AppCompat_Body1=0x7f0c00d3;
    public static final int Base_TextAppearance_AppCompat_Body2=0x7f0c00d2;
    public static final int Base_TextAppearance_AppCompat_Button=0x7f0c00d6;
    public static final int Base_TextAppearance_AppCompat_Caption=0x7f0c00d4;
    public static final int Base_TextAppearance_AppCompat_Display1=0x7f0c00cc;
    public static final int Base_TextAppearance_AppCompat_Display2=0x7f0c00cb;
    public static final int Base_TextAppearance_AppCompat_Display3=0x7f0c00ca;
    public static final int Base_TextAppearance_AppCompat_Display4=0x7f0c00c9;
    public static final int Base_TextAppearance_AppCompat_Headline=0x7f0c00cd;
    public static final int Base_TextAppearance_AppCompat_Inverse=0x7f0c00d7;
    public static final int Base_TextAppearance_AppCompat_Large=0x7f0c00d8;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse=0x7f0c00d9;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=0x7f0c009f;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=0x7f0c00a0;
    public static final int Base_TextAppearance_AppCompat_Medium=0x7f0c00da;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse=0x7f0c00db;
    public static final int Base_TextAppearance_AppCompat_Menu=0x7f0c00d5;
    public static final int Base_TextAppearance_AppCompat_SearchResult=0x7f0c00a1;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle=0x7f0c00a3;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title=0x7f0c00a2;
    public static final int Base_TextAppearance_AppCompat_Small=0x7f0c00dc;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse=0x7f0c00dd;
    public static final int Base_TextAppearance_AppCompat_Subhead=0x7f0c00d0;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse=0x7f0c00d1;
    public static final int Base_TextAppearance_AppCompat_Title=0x7f0c00ce;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse=0x7f0c00cf;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu=0x7f0c0088;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle=0x7f0c008a;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=0x7f0c008c;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title=0x7f0c0089;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=0x7f0c008b;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle=0x7f0c0087;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title=0x7f0c0086;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem=0x7f0c0095;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large=0x7f0c009d;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small=0x7f0c009e;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch=0x7f0c00b5;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem=0x7f0c00bd;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item=0x7f0c0096;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle=0x7f0c00ab;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title=0x7f0c00aa;
    public static final int Base_ThemeOverlay_AppCompat=0x7f0c0113;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar=0x7f0c0118;
    public static final int Base_ThemeOverlay_AppCompat_Dark=0x7f0c0117;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar=0x7f0c0119;
    public static final int Base_ThemeOverlay_AppCompat_Light=0x7f0c0116;
    public static final int Base_Theme_AppCompat=0x7f0c0103;
    public static final int Base_Theme_AppCompat_CompactMenu=0x7f0c0106;
    public static final int Base_Theme_AppCompat_Dialog=0x7f0c0109;
    public static final int Base_Theme_AppCompat_DialogWhenLarge=0x7f0c0111;
    public static final int Base_Theme_AppCompat_Dialog_Alert=0x7f0c010b;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize=0x7f0c010f;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth=0x7f0c010d;
    public static final int Base_Theme_AppCompat_Light=0x7f0c0104;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar=0x7f0c0105;
    public static final int Base_Theme_AppCompat_Light_Dialog=0x7f0c010a;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge=0x7f0c0112;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert=0x7f0c010c;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize=0x7f0c0110;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth=0x7f0c010e;
    /**
     * Names that carry V7, V11, V12 or V21 separate definitions of one base style by their suffix.
     * One field value can still stand for several configuration-specific definitions. The number
     * stays the same on every device, and only the attributes that the resource system resolves
     * for it change with the device's configuration.
     */
    public static final int Base_V11_Theme_AppCompat_Dialog=0x7f0c011c;
    public static final int Base_V11_Theme_AppCompat_Light_Dialog=0x7f0c011d;
    public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView=0x7f0c00c7;
    public static final int Base_V12_Widget_AppCompat_EditText=0x7f0c00c6;
    public static final int Base_V21_Theme_AppCompat=0x7f0c0120;
    public static final int Base_V21_Theme_AppCompat_Dialog=0x7f0c0122;
    public static final int Base_V21_Theme_AppCompat_Light=0x7f0c0121;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog=0x7f0c0123;
    public static final int Base_V7_Theme_AppCompat=0x7f0c0101;
    public static final int Base_V7_Theme_AppCompat_Dialog=0x7f0c0107;
    public static final int Base_V7_Theme_AppCompat_Light=0x7f0c0102;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog=0x7f0c0108;
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView=0x7f0c00a5;
    public static final int Base_V7_Widget_AppCompat_EditText=0x7f0c00af;
    public static final int Base_Widget_AppCompat_ActionBar=0x7f0c0077;
    public static final int Base_Widget_AppCompat_ActionBar_Solid=0x7f0c0079;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar=0x7f0c007e;
    public static final int Base_Widget_AppCompat_ActionBar_TabText=0x7f0c0082;
    public static final int Base_Widget_AppCompat_ActionBar_TabView=0x7f0c0080;
    public static final int Base_Widget_AppCompat_ActionButton=0x7f0c007b;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode=0x7f0c007c;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow=0x7f0c007d;
    public static final int Base_Widget_AppCompat_ActionMode=0x7f0c0085;
    public static final int Base_Widget_AppCompat_ActivityChooserView=0x7f0c00a6;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView=0x7f0c00a4;
    public static final int Base_Widget_AppCompat_Button=0x7f0c00b7;
    public static final int Base_Widget_AppCompat_ButtonBar=0x7f0c00c1;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog=0x7f0c00c2;
    public static final int Base_Widget_AppCompat_Button_Borderless=0x7f0c00b9;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored=0x7f0c00ba;
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog=0x7f0c00bb;
    public static final int Base_Widget_AppCompat_Button_Small=0x7f0c00b8;
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox=0x7f0c00b2;
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton=0x7f0c00b3;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch=0x7f0c00b4;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle=0x7f0c00b1;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common=0x7f0c00b0;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner=0x7f0c0092;
    public static final int Base_Widget_AppCompat_EditText=0x7f0c00ae;
    public static final int Base_Widget_AppCompat_Light_ActionBar=0x7f0c0078;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid=0x7f0c007a;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar=0x7f0c007f;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText=0x7f0c0083;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse=0x7f0c0084;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView=0x7f0c0081;
    public static final int Base_Widget_AppCompat_Light_PopupMenu=0x7f0c009c;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow=0x7f0c009a;
    public static final int Base_Widget_AppCompat_ListPopupWindow=0x7f0c0098;
    public static final int Base_Widget_AppCompat_ListView=0x7f0c0093;
    public static final int Base_Widget_AppCompat_ListView_DropDown=0x7f0c0094;
    public static final int Base_Widget_AppCompat_ListView_Menu=0x7f0c0097;
    public static final int Base_Widget_AppCompat_PopupMenu=0x7f0c009b;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow=0x7f0c0099;
    public static final int Base_Widget_AppCompat_PopupWindow=0x7f0c00a7;
    public static final int Base_Widget_AppCompat_ProgressBar=0x7f0c008e;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal=0x7f0c008d;
    public static final int Base_Widget_AppCompat_RatingBar=0x7f0c00b6;
    public static final int Base_Widget_AppCompat_SearchView=0x7f0c00ac;
    public static final int Base_Widget_AppCompat_SearchView_ActionBar=0x7f0c00ad;
    public static final int Base_Widget_AppCompat_Spinner=0x7f0c008f;
    public static final int Base_Widget_AppCompat_Spinner_DropDown_ActionBar=0x7f0c0091;
    public static final int Base_Widget_AppCompat_Spinner_Underlined=0x7f0c0090;
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem=0x7f0c00bc;
    public static final int Base_Widget_AppCompat_Toolbar=0x7f0c00a8;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation=0x7f0c00a9;
    /**
     * CustomProgressStyle, like progressBarStyleHorizontal and progressBarStyleHorizontal_day
     * further down, can reach a progress bar through the style attribute in a layout or through
     * the defStyleRes argument of a View constructor. A style given as defStyleRes is used only
     * when defStyleAttr is zero or is not found in the current theme.
     */
    public static final int CustomProgressStyle=0x7f0c013b;
    public static final int DialogTitle=0x7f0c0145;
    public static final int DialogTitleText=0x7f0c0144;
    public static final int Platform_AppCompat=0x7f0c00ff;
    public static final int Platform_AppCompat_Light=0x7f0c0100;
    public static final int Platform_ThemeOverlay_AppCompat_Dark=0x7f0c0114;
    public static final int Platform_ThemeOverlay_AppCompat_Light=0x7f0c0115;
    public static final int Platform_V11_AppCompat=0x7f0c011a;
    public static final int Platform_V11_AppCompat_Light=0x7f0c011b;
    public static final int Platform_V14_AppCompat=0x7f0c011e;
    public static final int Platform_V14_AppCompat_Light=0x7f0c011f;
    public static final int RtlOverlay_DialogWindowTitle_AppCompat=0x7f0c00eb;
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem=0x7f0c00e4;
    public static final int RtlOverlay_Widget_AppCompat_ActionButton_Overflow=0x7f0c00e5;
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon=0x7f0c00ea;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem=0x7f0c00e6;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup=0x7f0c00e7;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text=0x7f0c00e8;
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon=0x7f0c00de;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown=0x7f0c00df;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1=0x7f0c00e1;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2=0x7f0c00e2;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query=0x7f0c00e0;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text=0x7f0c00e3;
    public static final int RtlOverlay_Widget_AppCompat_Toolbar_Button_Navigation=0x7f0c00e9;
    /**
     * SnackBar_SnackBar, SnackBar_Container, SnackBar_Message and SnackBar_Button share a prefix
     * only by name; their dotted forms are SnackBar.SnackBar, SnackBar.Container and so on. Each
     * is a separate id, so applying SnackBar to a view does not by itself bring in the attributes
     * of the others.
     */
    public static final int SnackBar=0x7f0c012c;
    public static final int SnackBar_Button=0x7f0c012a;
    public static final int SnackBar_Container=0x7f0c0128;
    public static final int SnackBar_Message=0x7f0c0129;
    public static final int SnackBar_SnackBar=0x7f0c0127;
    public static final int StatusBarButton=0x7f0c0134;
    public static final int StatusBarText=0x7f0c0135;
    public static final int TextAppearance=0x7f0c017e;
    public static final int TextAppearance_AppCompat=0x7f0c0048;
    public static final int TextAppearance_AppCompat_Body1=0x7f0c0053;
    public static final int TextAppearance_AppCompat_Body2=0x7f0c0052;
    public static final int TextAppearance_AppCompat_Button=0x7f0c005d;
    public static final int TextAppearance_AppCompat_Caption=0x7f0c0054;
    public static final int TextAppearance_AppCompat_Display1=0x7f0c004c;
    public static final int TextAppearance_AppCompat_Display2=0x7f0c004b;
    public static final int TextAppearance_AppCompat_Display3=0x7f0c004a;
    public static final int TextAppearance_AppCompat_Display4=0x7f0c0049;
    public static final int TextAppearance_AppCompat_Headline=0x7f0c004d;
    public static final int TextAppearance_AppCompat_Inverse=0x7f0c0056;
    public static final int TextAppearance_AppCompat_Large=0x7f0c0057;
    public static final int TextAppearance_AppCompat_Large_Inverse=0x7f0c0058;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle=0x7f0c0064;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title=0x7f0c0063;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=0x7f0c002b;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=0x7f0c002c;
    public static final int TextAppearance_AppCompat_Medium=0x7f0c0059;
    public static final int TextAppearance_AppCompat_Medium_Inverse=0x7f0c005a;
    public static final int TextAppearance_AppCompat_Menu=0x7f0c0055;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle=0x7f0c002e;
    public static final int TextAppearance_AppCompat_SearchResult_Title=0x7f0c002d;
    public static final int TextAppearance_AppCompat_Small=0x7f0c005b;
    public static final int TextAppearance_AppCompat_Small_Inverse=0x7f0c005c;
    public static final int TextAppearance_AppCompat_Subhead=0x7f0c0050;
    public static final int TextAppearance_AppCompat_Subhead_Inverse=0x7f0c0051;
    public static final int TextAppearance_AppCompat_Title=0x7f0c004e;
    public static final int TextAppearance_AppCompat_Title_Inverse=0x7f0c004f;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu=0x7f0c0015;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle=0x7f0c0005;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=0x7f0c0007;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title=0x7f0c0004;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=0x7f0c0006;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle=0x7f0c0018;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse=0x7f0c0067;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title=0x7f0c0017;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse=0x7f0c0066;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem=0x7f0c0019;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large=0x7f0c0029;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small=0x7f0c002a;
    public static final int TextAppearance_AppCompat_Widget_Switch=0x7f0c005e;
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem=0x7f0c005f;
    public static final int TextAppearance_Small=0x7f0c017f;
    public static final int TextAppearance_StatusBar_EventContent=0x7f0c0072;
    public static final int TextAppearance_StatusBar_EventContent_Info=0x7f0c0075;
    public static final int TextAppearance_StatusBar_EventContent_Line2=0x7f0c0074;
    public static final int TextAppearance_StatusBar_EventContent_Time=0x7f0c0076;
    public static final int TextAppearance_StatusBar_EventContent_Title=0x7f0c0073;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item=0x7f0c0021;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle=0x7f0c0045;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title=0x7f0c0044;
    /**
     * Text_26px through Text_64px carry a size in their names, but their values fall as the size
     * rises: Text_26px is 0x7f0c0161, Text_28px is 0x7f0c0160, and so on down to Text_64px at
     * 0x7f0c015c. Stepping through the sizes by adding to an id therefore goes the wrong way, and
     * after the sixth step it leaves the group altogether.
     */
    public static final int TextView1=0x7f0c013f;
    public static final int Text_26px=0x7f0c0161;
    public static final int Text_28px=0x7f0c0160;
    public static final int Text_30px=0x7f0c015f;
    public static final int Text_32px=0x7f0c015e;
    public static final int Text_36px=0x7f0c015d;
    public static final int Text_64px=0x7f0c015c;
    /**
     * A ThemeOverlay id can be combined with an existing context through ContextThemeWrapper. The
     * wrapper applies the overlay's attributes on top of the base context's theme instead of
     * replacing that theme, so attributes the overlay does not set keep their values from the
     * base.
     */
    public static final int ThemeOverlay_AppCompat=0x7f0c00fa;
    public static final int ThemeOverlay_AppCompat_ActionBar=0x7f0c00fd;
    public static final int ThemeOverlay_AppCompat_Dark=0x7f0c00fc;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar=0x7f0c00fe;
    public static final int ThemeOverlay_AppCompat_Light=0x7f0c00fb;
    /**
     * Theme_AppCompat and the variants below it are the themes the AppCompat library builds its
     * widgets against. AppCompatActivity throws IllegalStateException when the theme of its
     * activity does not descend from Theme.AppCompat. A theme from this group, or one derived from
     * it, therefore has to be in place for such activities.
     */
    public static final int Theme_AppCompat=0x7f0c00ec;
    public static final int Theme_AppCompat_CompactMenu=0x7f0c00f9;
    public static final int Theme_AppCompat_Dialog=0x7f0c00f3;
    public static final int Theme_AppCompat_DialogWhenLarge=0x7f0c00f1;
    public static final int Theme_AppCompat_Dialog_Alert=0x7f0c00f5;
    public static final int Theme_AppCompat_Dialog_MinWidth=0x7f0c00f7;
    public static final int Theme_AppCompat_Light=0x7f0c00ed;
    public static final int Theme_AppCompat_Light_DarkActionBar=0x7f0c00ee;
    public static final int Theme_AppCompat_Light_Dialog=0x7f0c00f4;
    public static final int Theme_AppCompat_Light_DialogWhenLarge=0x7f0c00f2;
    public static final int Theme_AppCompat_Light_Dialog_Alert=0x7f0c00f6;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth=0x7f0c00f8;
    /**
     * The _NoActionBar variants leave the window without a built-in action bar.
     * AppCompatActivity.setSupportActionBar throws IllegalStateException when the window already
     * supplies one, so a Toolbar can be installed as the action bar only under a theme of this
     * kind.
     */
    public static final int Theme_AppCompat_Light_NoActionBar=0x7f0c00f0;
    public static final int Theme_AppCompat_NoActionBar=0x7f0c00ef;
    public static final int Theme_UPPay=0x7f0c017d;
    /**
     * Widget_ ids give the default look of a single widget class. A layout reaches one through the
     * style attribute. In code, one can be passed as defStyleRes, where the defStyleAttr rule
     * described above applies.
     */
    public static final int Widget_AppCompat_ActionBar=0x7f0c0000;
    public static final int Widget_AppCompat_ActionBar_Solid=0x7f0c0002;
    public static final int Widget_AppCompat_ActionBar_TabBar=0x7f0c000d;
    public static final int Widget_AppCompat_ActionBar_TabText=0x7f0c0011;
    public static final int Widget_AppCompat_ActionBar_TabView=0x7f0c000f;
    public static final int Widget_AppCompat_ActionButton=0x7f0c000a;
    public static final int Widget_AppCompat_ActionButton_CloseMode=0x7f0c000b;
    public static final int Widget_AppCompat_ActionButton_Overflow=0x7f0c000c;
    public static final int Widget_AppCompat_ActionMode=0x7f0c0016;
    public static final int Widget_AppCompat_ActivityChooserView=0x7f0c0030;
    public static final int Widget_AppCompat_AutoCompleteTextView=0x7f0c002f;
    public static final int Widget_AppCompat_Button=0x7f0c0038;
    public static final int Widget_AppCompat_ButtonBar=0x7f0c003d;
    public static final int Widget_AppCompat_ButtonBar_AlertDialog=0x7f0c003e;
    public static final int Widget_AppCompat_Button_Borderless=0x7f0c003a;
    public static final int Widget_AppCompat_Button_Borderless_Colored=0x7f0c003b;
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog=0x7f0c003c;
    public static final int Widget_AppCompat_Button_Small=0x7f0c0039;
    public static final int Widget_AppCompat_CompoundButton_CheckBox=0x7f0c0035;
    public static final int Widget_AppCompat_CompoundButton_RadioButton=0x7f0c0036;
    public static final int Widget_AppCompat_CompoundButton_Switch=0x7f0c0034;
    public static final int Widget_AppCompat_DrawerArrowToggle=0x7f0c0012;
    public static final int Widget_AppCompat_DropDownItem_Spinner=0x7f0c001e;
    public static final int Widget_AppCompat_EditText=0x7f0c0033;
    public static final int Widget_AppCompat_Light_ActionBar=0x7f0c0001;
    public static final int Widget_AppCompat_Light_ActionBar_Solid=0x7f0c0003;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse=0x7f0c0060;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar=0x7f0c000e;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse=0x7f0c0061;
    public static final int Widget_AppCompat_Light_ActionBar_TabText=0x7f0c0013;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse=0x7f0c0014;
    public static final int Widget_AppCompat_Light_ActionBar_TabView=0x7f0c0010;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse=0x7f0c0062;
    public static final int Widget_AppCompat_Light_ActionButton=0x7f0c006a;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode=0x7f0c006c;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow=0x7f0c006b;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse=0x7f0c0065;
    public static final int Widget_AppCompat_Light_ActivityChooserView=0x7f0c0071;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView=0x7f0c0070;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner=0x7f0c0068;
    public static final int Widget_AppCompat_Light_ListPopupWindow=0x7f0c006f;
    public static final int Widget_AppCompat_Light_ListView_DropDown=0x7f0c006e;
    public static final int Widget_AppCompat_Light_PopupMenu=0x7f0c0026;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow=0x7f0c0024;
    public static final int Widget_AppCompat_Light_SearchView=0x7f0c0069;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar=0x7f0c006d;
    public static final int Widget_AppCompat_ListPopupWindow=0x7f0c0022;
    public static final int Widget_AppCompat_ListView=0x7f0c001f;
    public static final int Widget_AppCompat_ListView_DropDown=0x7f0c0020;
    public static final int Widget_AppCompat_ListView_Menu=0x7f0c0027;
    public static final int Widget_AppCompat_PopupMenu=0x7f0c0025;
    public static final int Widget_AppCompat_PopupMenu_Overflow=0x7f0c0023;
    public static final int Widget_AppCompat_PopupWindow=0x7f0c0028;
    public static final int Widget_AppCompat_ProgressBar=0x7f0c0009;
    public static final int Widget_AppCompat_ProgressBar_Horizontal=0x7f0c0008;
    public static final int Widget_AppCompat_RatingBar=0x7f0c0037;
    public static final int Widget_AppCompat_SearchView=0x7f0c0031;
    public static final int Widget_AppCompat_SearchView_ActionBar=0x7f0c0032;
    public static final int Widget_AppCompat_Spinner=0x7f0c001a;
    public static final int Widget_AppCompat_Spinner_DropDown=0x7f0c001c;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar=0x7f0c001d;
    public static final int Widget_AppCompat_Spinner_Underlined=0x7f0c001b;
    public static final int Widget_AppCompat_TextView_SpinnerItem=0x7f0c003f;
    public static final int Widget_AppCompat_Toolbar=0x7f0c0042;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation=0x7f0c0043;
    public static final int Widget_Button_Toggle=0x7f0c0140;
    /**
     * blueTimeMode, greenTimeMode, pinkTimeMode, chinaTimeMode, nightTimeMode and dayTimeMode form
     * a set by name. They happen to hold consecutive values, from nightTimeMode at 0x7f0c014f to
     * chinaTimeMode at 0x7f0c0154, but the class promises no such adjacency. Picking one by adding
     * an offset depends on numbers that can shift when styles are added or removed.
     */
    public static final int blueTimeMode=0x7f0c0152;
    /**
     * Lower-case names are kept exactly as declared, and each must match its resource name,
     * because layouts and code refer to the same style by that name. A field renamed in this class
     * alone would no longer correspond to a declared style.
     */
    public static final int box_line_horizonal=0x7f0c0125;
    public static final int box_line_horizonal_c=0x7f0c0126;
    public static final int box_line_horizonal_night=0x7f0c014d;
    public static final int box_line_vertical=0x7f0c0124;
    public static final int box_line_vertical_night=0x7f0c014c;
    public static final int chinaTimeMode=0x7f0c0154;
    public static final int divider_horizontal=0x7f0c0142;
    public static final int divider_vertical=0x7f0c0143;
    public static final int fade_animation=0x7f0c0132;
    public static final int game_choice_text=0x7f0c0141;
    public static final int greenTimeMode=0x7f0c0151;
    public static final int item_circle_grey_txt=0x7f0c0137;
    public static final int item_right_txt=0x7f0c013a;
    public static final int item_text_style=0x7f0c014b;
    public static final int item_txt=0x7f0c0136;
    public static final int list_item_single=0x7f0c0147;
    public static final int my_edittext_style=0x7f0c0130;
    public static final int mystyle=0x7f0c0133;
    public static final int normal_city_temp=0x7f0c0167;
    public static final int normal_time_text=0x7f0c0164;
    public static final int normal_weatherIconSize=0x7f0c0166;
    public static final int normal_week_text=0x7f0c0165;
    public static final int nightTimeMode=0x7f0c014f;
    public static final int pinkTimeMode=0x7f0c0153;
    public static final int progressBarStyleHorizontal=0x7f0c013c;
    public static final int progressBarStyleHorizontal_day=0x7f0c013d;
    public static final int scrollstyle=0x7f0c0131;
    public static final int style_item_font_14=0x7f0c014e;
    public static final int tbBottom=0x7f0c014a;
    public static final int text_post_reply_style=0x7f0c0138;
    public static final int text_post_report_style=0x7f0c0139;
    public static final int time_label=0x7f0c0168;
    /**
     * From dayTimeMode onward the fields leave name order. Neither the listing position nor a
     * blank line between groups has any effect on lookup, because a style is found only by the int
     * value.
     */
    public static final int dayTimeMode=0x7f0c0150;
    public static final int daytimeNormal=0x7f0c015b;
    /**
     * model_item1 to model_item6 run in steps of one, from 0x7f0c0155 to 0x7f0c015a, so
     * model_item3 is model_item1 plus 2 at present. An array or switch over the named fields keeps
     * working when these values change, whereas arithmetic on them does not.
     */
    public static final int model_item1=0x7f0c0155;
    public static final int model_item2=0x7f0c0156;
    public static final int model_item3=0x7f0c0157;
    public static final int model_item4=0x7f0c0158;
    public static final int model_item5=0x7f0c0159;
    public static final int model_item6=0x7f0c015a;

    /**
     * card_popup_vv at 0x7f0c0163 and shadow_for_lock_screen at 0x7f0c0162 sit just above the
     * Text_ group's range in value. This is another case where value order and listing order
     * differ.
     */
    public static final int card_popup_vv=0x7f0c0163;
    public static final int shadow_for_lock_screen=0x7f0c0162;

    /**
     * The eighteen payeco_ fields hold consecutive values from 0x7f0c016b for
     * payeco_fullScreendialog to 0x7f0c017c for payeco_keyboardDigitButton. Like every other
     * field, each is a plain int constant, so the dialog, layout, text and button kinds their
     * names suggest are not enforced by any type.
     */
    public static final int payeco_fullScreendialog=0x7f0c016b;
    public static final int payeco_fullHeightDialog=0x7f0c016c;
    public static final int payeco_applicationBgStyle=0x7f0c016d;
    public static final int payeco_pluginTitleLayout=0x7f0c016e;
    public static final int payeco_pluginTitleText=0x7f0c016f;
    public static final int payeco_pluginNormalText=0x7f0c0170;
    public static final int payeco_pluginNormalText2=0x7f0c0171;
    public static final int payeco_pluginNormalEditText=0x7f0c0172;
    public static final int payeco_pluginPasswordButton=0x7f0c0173;
    public static final int payeco_pluginNormalInputLayout=0x7f0c0174;
    public static final int payeco_pluginNormalUnInputLayout=0x7f0c0175;
    public static final int payeco_pluginNormalLayout=0x7f0c0176;
    public static final int payeco_pluginButtonSingle=0x7f0c0177;
    public static final int payeco_pluginConfirmButton=0x7f0c0178;
    public static final int payeco_pluginCancelButton=0x7f0c0179;
    public static final int payeco_pluginSpinnerButton=0x7f0c017a;
    public static final int payeco_keyboardButton=0x7f0c017b;
    public static final int payeco_keyboardDigitButton=0x7f0c017c;

    /**
     * ampm_label, at 0x7f0c0169, lies between time_label at 0x7f0c0168 and AppTheme_Toolbar at
     * 0x7f0c016a in value, though it is listed far from both. Its number, not its position in the
     * class, is what identifies the style at runtime.
     */
    public static final int ampm_label=0x7f0c0169;

}
