/*
 * Holds the integer resource IDs of two menu resources, for use with MenuInflater.
 */
package com.ixtenia.ncenglish;

public final class R$menu
{

    public static final int main = 2131623936;
    public static final int tools_meiwen = 2131623937;
}
