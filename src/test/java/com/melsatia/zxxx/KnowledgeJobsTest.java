package com.melsatia.zxxx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.home.KnowledgeActivity;
import com.melsatia.zxxx.activity.home.KnowledgeDetailActivity;
import com.melsatia.zxxx.activity.main.MainActivity;
import com.melsatia.zxxx.bean.KnowledgeBean;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import cn.jzvd.JzvdStd;

public class KnowledgeJobsTest extends AppTestSupport {
    private static final String PHONE = "13800000002";

    @Test
    public void browseAPointPlaysItShowsItsBriefAndRecordsTheVisit() throws Exception {
        MainActivity main = login(PHONE, "123456");
        click(main.findViewById(R.id.tv_knowledge));
        KnowledgeActivity list = follow(main, KnowledgeActivity.class);
        BaseQuickAdapter<KnowledgeBean, ?> adapter = adapter(list.findViewById(R.id.rv_list));
        waitFor(() -> !adapter.getData().isEmpty());
        tap(adapter, "资金时间价值");

        KnowledgeDetailActivity detail = follow(list, KnowledgeDetailActivity.class);
        TextView title = detail.findViewById(R.id.tv_title2);
        JzvdStd player = detail.findViewById(R.id.video_view);
        waitFor(() -> title.getText().length() > 0 && player.thumbImageView2.getDrawable() != null);
        assertEquals("资金时间价值", title.getText().toString());
        assertTrue(player.jzDataSource.getCurrentUrl().endsWith("/files/kp601.mp4"));
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("/files/kp601.html"));

        detail.onBackPressed();
        waitFor(() -> post("Index/AppPlayvideo/getHistoryVideo", "uid=10002&projectid=1").contains("资金时间价值"));
    }

    @SuppressWarnings("unchecked")
    private static <T> BaseQuickAdapter<T, ?> adapter(View recycler) {
        return (BaseQuickAdapter<T, ?>) ((RecyclerView) recycler).getAdapter();
    }

    /** Taps the row of the point with this title, as a user would. */
    private static void tap(BaseQuickAdapter<KnowledgeBean, ?> adapter, String title) {
        List<KnowledgeBean> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (title.equals(data.get(i).getTitle())) {
                adapter.getOnItemClickListener().onItemClick(adapter, null, i);
                return;
            }
        }
        throw new AssertionError(title + " not listed");
    }

    /** Asks the stand-in server directly, for what no screen shows. */
    private static String post(String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                in.transferTo(body);
            }
            return body.toString("UTF-8");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
