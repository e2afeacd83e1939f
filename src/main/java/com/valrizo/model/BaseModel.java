/*
 * Base for models that download a page off the main thread and hand the parsed Jsoup Document back
 * through a Handler. ConnectDoc stores the callback and starts a thread that fills doc and posts a
 * success or failure message. handleMessage then calls the stored listener on the handler's
 * thread, where subclasses read doc. The class also holds the disk cache and a flag that
 * subclasses check before writing to it.
 */
package com.valrizo.model;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.valrizo.utils.CacheUtils;
import com.valrizo.utils.JsoupUtils;
import com.valrizo.utils.L;

import java.io.IOException;

import org.jsoup.nodes.Document;

public class BaseModel {


    //CONNECT Doc
    private OnDocConnListener listener;

    private static final int CONNECT_SUCCESS = 0;
    private static final int CONNECT_FAILED = 1;

    public Document doc;

    /**
     * Created with the looper of the thread that builds the model, so callbacks run on that
     * thread.
     */
    public Handler connectHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (listener != null) {
                if (msg.what == CONNECT_SUCCESS) {
                    L.e("Document connect success !");
                    listener.onConnectSuccess();
                } else {
                    L.e("Document connect failed !");
                    listener.onConnectFailed();
                }
            } else {
                L.e("Error --> DocumentConnectListener null .");
            }
        }
    };

    //CACHE
    public CacheUtils cache;

    /**
     * Defaults to on. Only writes check it; cached reads in subclasses do not.
     */
    private boolean isCache = true;

    public Context mContext;

    BaseModel(Context context) {
        // The application context is kept, so the model holds no Activity.
        mContext = context.getApplicationContext();
        cache = CacheUtils.get(mContext);
    }

    public void ConnectDoc(final String url, final OnDocConnListener listener) {
        this.listener = listener;

        new Thread() {
            @Override
            public void run() {
                try {
                    L.e("Connect Doc url --> " + url);
                    doc = JsoupUtils.getDocument(url);
                    connectHandler.sendEmptyMessage(CONNECT_SUCCESS);
                } catch (IOException e) {
                    e.printStackTrace();
                    connectHandler.sendEmptyMessage(CONNECT_FAILED);
                }
            }
        }.start();
    }

    public boolean isCache() {
        return isCache;
    }

    public void setCache(boolean cache) {
        isCache = cache;
    }

    public void clearCache(){
        cache.clear();
    }

}
