/*
 * log takes a message and an object and does nothing with either.
 */
package com.ixtenia.ncenglish.util;

public class LogHelper {
    public static void log(String msg, Object objects){
    }
}
