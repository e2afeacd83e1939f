/*
 * Fetches remote HTML pages as parsed Jsoup documents.
 */
package com.valrizo.utils;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class JsoupUtils {
    /**
     * In milliseconds: 10 seconds per request.
     */
    private static final int TIMEOUT = 10000;

    /**
     * Fetches and parses one page. A failed request, a timeout or an error status throws.
     */
    public static Document getDocument(String url) throws IOException {
        return Jsoup.connect(url).timeout(TIMEOUT).get();
    }
}
