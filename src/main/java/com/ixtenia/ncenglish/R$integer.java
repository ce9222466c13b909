/*
 * Holds six int identifier constants for integer resources, values 0x7f090000 through 0x7f090005,
 * each used once and listed alphabetically rather than numerically.
 */
package com.ixtenia.ncenglish;

public final class R$integer {
    public static final int abc_config_activityDefaultDur=0x7f090001;
    public static final int abc_config_activityShortDur=0x7f090000;
    public static final int abc_max_action_buttons=0x7f090004;
    public static final int animation_default_duration=0x7f090005;
    public static final int cancel_button_image_alpha=0x7f090003;
    public static final int status_bar_notification_info_maxnum=0x7f090002;
}
