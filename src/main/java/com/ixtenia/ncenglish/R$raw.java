/*
 * Holds the integer IDs of three raw resources, readable through Resources.openRawResource.
 */
package com.ixtenia.ncenglish;

public final class R$raw {
    public static final int answer_error = 2131034112;
    public static final int answer_right = 2131034113;
    public static final int newdatatoast = 2131034114;
}
