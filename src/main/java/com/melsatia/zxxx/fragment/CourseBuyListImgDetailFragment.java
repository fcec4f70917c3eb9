/*
 * Shows one image URL, passed as the "imgurl" argument, in a WebView. It reads the asset
 * largeimg.html, parses it with Jsoup, replaces the content of its div elements with a full-width
 * img that points at that URL, and loads the result. initData depends on getHtml having set doc
 * first.
 */
package com.melsatia.zxxx.fragment;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.melsatia.lxjy.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class CourseBuyListImgDetailFragment extends BaseFragment {

    @BindView(R.id.webView)
    WebView webView;


    /**
     * Rebuilt from scratch on each getHtml call.
     */
    private StringBuffer mHtml;
    private Document doc;


    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // getArguments must be non-null; a missing "imgurl" becomes the text "null" through
        // String.valueOf below.
        String imgurl = bundle.getString("imgurl");
        WebSettings webSettings = webView.getSettings();
        //允许javascript 脚本
        webSettings.setJavaScriptEnabled(true);
        //设置是否支持缩放
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        //使网页大小适应webview
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        // doc must be set by this point; it stays null if the asset cannot be read on the first
        // call.
        getHtml();
        Elements divNoticeInfo = doc.select("div");
        // empty removes every child of each selected div, so a div nested in another is dropped
        // with its parent's content and only the outermost divs keep the added image.
        divNoticeInfo.empty();
        for (Element div : divNoticeInfo) {
            div.appendElement("img")
                    .attr("width", "100%")
                    .attr("height", "auto")
                    .attr("src", String.valueOf(imgurl));
        }
        // The asset base URL lets relative paths in the page resolve to files under assets.
        webView.loadDataWithBaseURL("file:///android_asset/", doc.html(), "text/html", "UTF-8", "");
    }

    private void getHtml(){
        mHtml = new StringBuffer();
        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(mContext.getAssets().open("largeimg.html"), "UTF-8"));
            String line = br.readLine();
            while(line != null){
                // readLine strips line breaks, so the lines are joined without them.
                mHtml.append(line);
                line = br.readLine();
            }
            doc = Jsoup.parse(mHtml.toString());
        } catch (IOException e1) {
            //读取失败时doc保持不变
        }finally{
            if(br != null){
                try {
                    br.close();
                } catch (IOException e1) {
                    //忽略关闭异常
                }
            }
        }
    }


    @Override
    public int setContentView() {
        return R.layout.fragment_course_buy_img_detail;
    }
}
