/*
 * Plain mutable holder pairing a boolean flag with a text string; the fields start as false and
 * null.
 */
package com.ixtenia.ncenglish.util;

public class FlagTextPair {
    public boolean enabled;
    public String text;
}
