/*
 * Pairs a text token with an optional image name; the one-argument constructor leaves imgName
 * null.
 */
package com.ixtenia.ncenglish.bean;

public class FaceText
{
    public String text;

    public String imgName;

    public FaceText(String text, String imgName)
    {
        super();
        this.text = text;
        this.imgName = imgName;
    }

    public FaceText(String text)
    {
        super();
        this.text = text;
    }
}
