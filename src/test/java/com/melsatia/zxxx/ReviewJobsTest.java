package com.melsatia.zxxx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.answer.AnswerActivity;
import com.melsatia.zxxx.activity.answer.AnswerReportActivity;
import com.melsatia.zxxx.activity.home.EveryDayActivity;
import com.melsatia.zxxx.activity.home.HistoryTiActivity;
import com.melsatia.zxxx.activity.main.MainActivity;
import com.melsatia.zxxx.activity.my.MyCollectionActivity;
import com.melsatia.zxxx.activity.my.MyCuoTiActivity;
import com.melsatia.zxxx.bean.OnlinePracticeBean;
import com.melsatia.zxxx.dialog.DaKaShareDialog;
import com.melsatia.zxxx.dialog.EveryDayLockDialog;
import com.melsatia.zxxx.fragment.AnswerCardFragment;
import com.melsatia.zxxx.fragment.BaseFragment;
import com.melsatia.zxxx.fragment.MyXiTiCollectionFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Daily check-in, practice history, the wrong-question book and collected questions. */
public class ReviewJobsTest extends AppTestSupport {

    private static int phones;

    @Test
    public void dailyCheckInShowsTheStreakCardAfterTheReport() throws Exception {
        MainActivity main = login(newUser(), "123456");
        click(main.findViewById(R.id.tv_every_day));
        ActivityController<EveryDayActivity> everyDay = open(main, EveryDayActivity.class);
        RecyclerView days = everyDay.get().findViewById(R.id.rv_list);
        await(() -> ((BaseQuickAdapter<?, ?>) days.getAdapter()).getData().size() == 7);

        click(everyDay.get().findViewById(R.id.tv_dk_button));
        AnswerActivity answer = follow(everyDay.get(), AnswerActivity.class);
        everyDay.pause().stop();
        await(() -> answer.getFragments().size() == 6);
        pick(answer, 0, 0);
        AnswerReportActivity report = submit(answer);
        await(() -> texts(report.findViewById(R.id.rv_list)).contains("道/5道"));

        everyDay.restart().start().resume();
        await(() -> fragment(everyDay.get(), DaKaShareDialog.class) != null);
        String card = String.join("\n", texts(fragment(everyDay.get(), DaKaShareDialog.class).getDialog().getWindow().getDecorView()));
        assertTrue(card, card.contains("已经坚持1天"));
        TextView button = everyDay.get().findViewById(R.id.tv_dk_button);
        assertEquals("已签到", button.getText().toString());
        click(button);
        assertNull(shadowOf(everyDay.get()).getNextStartedActivity());
    }

    @Test
    public void aPastUnsignedDayShowsTheLockDialog() throws Exception {
        MainActivity main = login(newUser(), "123456");
        click(main.findViewById(R.id.tv_every_day));
        ActivityController<EveryDayActivity> everyDay = open(main, EveryDayActivity.class);
        RecyclerView list = everyDay.get().findViewById(R.id.rv_list);
        await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 7);
        RecyclerView.ViewHolder yesterday = row(list, 2);
        assertTrue(texts(yesterday.itemView).contains("补签"));
        click(yesterday.itemView.findViewById(R.id.tv_dk_button));
        await(() -> fragment(everyDay.get(), EveryDayLockDialog.class) != null);
        EveryDayLockDialog lock = fragment(everyDay.get(), EveryDayLockDialog.class);
        assertTrue(texts(lock.getDialog().getWindow().getDecorView()).contains("今日打卡尚未解锁"));
    }

    @Test
    public void aPastSetIsRedoneFromTheHistory() throws Exception {
        String phone = newUser();
        practise(phone, 1011, "B", "C");
        MainActivity main = login(phone, "123456");
        click(main.findViewById(R.id.tv_history));
        HistoryTiActivity history = follow(main, HistoryTiActivity.class);
        RecyclerView list = history.findViewById(R.id.rv_list);
        await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        String shown = String.join("\n", texts(row(list, 0).itemView));
        assertTrue(shown, shown.contains("1.1 资金时间价值") && shown.contains("正确率33%"));

        click(row(list, 0).itemView);
        AnswerActivity answer = follow(history, AnswerActivity.class);
        await(() -> answer.getFragments().size() == 4);
        assertEquals("1.1 资金时间价值", answer.getViewTitle());
    }

    @Test
    public void aWrongQuestionAnsweredRightLeavesTheBook() throws Exception {
        String phone = newUser();
        practise(phone, 1011, "A", "B", "ABCD");
        MainActivity main = login(phone, "123456");
        click(main.findViewById(R.id.rb_my));
        click(main.findViewById(R.id.tv_my_ct));
        MyCuoTiActivity book = follow(main, MyCuoTiActivity.class);
        RecyclerView list = book.findViewById(R.id.rv_list);
        await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        assertTrue(texts(row(list, 0).itemView).contains("第一章 工程经济基础"));
        click(row(list, 0).itemView);
        RecyclerView.ViewHolder chapter = row(list, 1);
        assertEquals("2", ((TextView) chapter.itemView.findViewById(R.id.tv_content)).getText().toString());

        click(row(list, 1).itemView);
        AnswerActivity answer = follow(book, AnswerActivity.class);
        await(() -> answer.getFragments().size() == 3);
        pick(answer, 0, 1);   // question 1 right (B)
        pick(answer, 1, 2);   // question 2 wrong again (C)
        AnswerReportActivity report = submit(answer);
        await(() -> texts(report.findViewById(R.id.rv_list)).contains("道/2道"));

        // The report's AnswerErrorRefresh reloads the book: only question 2 is left in it.
        await(() -> ((OnlinePracticeBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0)).getQuantityBefor() == 1);
    }

    @Test
    public void aQuestionFavouritedWhileAnsweringIsCollected() throws Exception {
        String phone = newUser();
        practise(phone, 1011, "B");
        MainActivity main = login(phone, "123456");
        click(main.findViewById(R.id.tv_history));
        HistoryTiActivity history = follow(main, HistoryTiActivity.class);
        RecyclerView historyList = history.findViewById(R.id.rv_list);
        await(() -> ((BaseQuickAdapter<?, ?>) historyList.getAdapter()).getData().size() == 1);
        click(row(historyList, 0).itemView);
        AnswerActivity answer = follow(history, AnswerActivity.class);
        await(() -> answer.getFragments().size() == 4);
        click(answer.findViewById(R.id.iv_sc));
        await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        click(main.findViewById(R.id.rb_my));
        click(main.findViewById(R.id.tv_wdsc));
        MyCollectionActivity collection = follow(main, MyCollectionActivity.class);
        MyXiTiCollectionFragment xiTi = fragment(collection, MyXiTiCollectionFragment.class);
        RecyclerView list = xiTi.getView().findViewById(R.id.rv_list);
        await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        assertTrue(texts(row(list, 0).itemView).contains("第一章 工程经济基础"));
        click(row(list, 0).itemView);
        click(row(list, 1).itemView);
        AnswerActivity again = follow(collection, AnswerActivity.class);
        await(() -> again.getFragments().size() == 2);
    }

    // ---- helpers ----

    private static <T extends Activity> ActivityController<T> open(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup();
    }

    /** Taps an option of the question on the given page. */
    private static void pick(AnswerActivity answer, int page, int option) {
        answer.setCurrentItem(page);
        shadowOf(Looper.getMainLooper()).idle();
        BaseFragment question = answer.getFragments().get(page);
        click(row(question.getView().findViewById(R.id.rv_list), option).itemView);
    }

    /** Hands in from the answer card, confirming the unanswered-questions prompt if it comes. */
    private static AnswerReportActivity submit(AnswerActivity answer) {
        answer.setCurrentItem(answer.getFragments().size() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        AnswerCardFragment card = (AnswerCardFragment) answer.getFragments().get(answer.getFragments().size() - 1);
        click(card.getView().findViewById(R.id.tv_jj));
        Dialog prompt = ShadowDialog.getLatestDialog();
        if (prompt instanceof MaterialDialog && prompt.isShowing()) {
            click(((MaterialDialog) prompt).getActionButton(DialogAction.POSITIVE));
        }
        return follow(answer, AnswerReportActivity.class);
    }

    /** Runs the main looper, its clock moving on, until the condition holds. */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Registers a fresh user of project 1 on the server (password 123456). */
    private static String newUser() throws Exception {
        String phone = String.format("1377110%04d", ++phones);
        post("Index/ApplrAPI/checkMobile.html", "phone", phone);
        Field codes = server().store().getClass().getDeclaredField("smsCodes");
        codes.setAccessible(true);
        String code = ((Map<?, ?>) codes.get(server().store())).get(phone).toString();
        JsonObject reply = post("Index/ApplrAPI/reguserinfo", "username", phone, "password", "123456", "projectid", "1", "code", code);
        assertEquals(reply.toString(), 0, reply.get("code").getAsInt());
        return phone;
    }

    /** Practises a chapter on the server as the user, giving the answers in question order. */
    private static void practise(String phone, int fid, String... answers) throws Exception {
        String uid = post("Index/ApplrAPI/checkuser.html", "username", phone, "password", "123456").get("uid").getAsString();
        JsonObject set = post("Index/AppTopicLib/get_topic.html", "uid", uid, "projectid", "1", "type", "1", "fid", String.valueOf(fid))
                .getAsJsonObject("list");
        JsonArray given = new JsonArray();
        JsonArray options = set.getAsJsonArray("options");
        for (int k = 0; k < answers.length; k++) {
            JsonObject a = new JsonObject();
            a.addProperty("tid", options.get(k).getAsJsonObject().get("id").getAsString());
            a.addProperty("answer", answers[k]);
            a.addProperty("time_log", "3");
            given.add(a);
        }
        JsonObject reply = post("Index/AppTopicLib/commit_answer.html", "uid", uid, "projectid", "1", "type", "1",
                "fid", String.valueOf(fid), "group_id", set.get("group_id").getAsString(), "answer_info", given.toString());
        assertEquals(reply.toString(), 1, reply.get("code").getAsInt());
    }

    private static JsonObject post(String path, String... fields) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int k = 0; k < fields.length; k += 2) {
            body.append(k == 0 ? "" : "&").append(fields[k]).append('=').append(URLEncoder.encode(fields[k + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, JsonObject.class);
        }
    }
}
