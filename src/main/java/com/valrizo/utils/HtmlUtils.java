/*
 * Turns article HTML into plain text that keeps its line breaks.
 */
package com.valrizo.utils;

import org.jsoup.Jsoup;

public class HtmlUtils {

    /**
     * The article body's HTML as display text: the HTML's own white space is folded, each
     * paragraph end and line break becomes a new line, tags are dropped and entities decoded.
     */
    public static String formatText(String html) {
        // Folding white space first means the inserted newlines are the only ones left, and
        // wholeText keeps them.
        String text = html.replaceAll("\\s+", " ").replaceAll("(?i)\\s*(<br\\s*/?>|</p>)\\s*", "\n");
        return Jsoup.parse(text).body().wholeText().trim();
    }
}
