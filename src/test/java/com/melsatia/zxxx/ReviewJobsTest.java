/*
 * Runs the review features end to end against the server as a fresh user: each test registers with
 * newUser, logs in, clicks through from the main screen, takes the started screen with follow and
 * uses await for lists or fragments that fill asynchronously before asserting on their texts. Some
 * tests first put practice history on the server through practise, which fetches a chapter set and
 * commits answers to its questions in order. submit hands in an answer set from its last page, the
 * answer card, and confirms the unanswered prompt when it shows.
 */
package com.melsatia.zxxx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.melsatia.zxxx.fragment.MyXiTiCollectionFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Daily check-in, practice history, the wrong-question book and collected questions. */
public class ReviewJobsTest extends AppTestSupport {

    @Test
    public void dailyCheckInShowsTheStreakCardAfterTheReport() throws Exception {
        MainActivity main = login(newUser(), "123456");
        click(main.findViewById(R.id.tv_every_day));
        ActivityController<EveryDayActivity> everyDay = open(main, EveryDayActivity.class);
        RecyclerView days = everyDay.get().findViewById(R.id.rv_list);
        // The day list fills asynchronously; waiting for all seven rows makes sure the screen has
        // loaded before the check-in button is clicked.
        await(() -> ((BaseQuickAdapter<?, ?>) days.getAdapter()).getData().size() == 7);

        click(everyDay.get().findViewById(R.id.tv_dk_button));
        AnswerActivity answer = follow(everyDay.get(), AnswerActivity.class);
        // An ActivityController moves through its lifecycle only when told, so the check-in screen
        // is paused and stopped by hand while the answer screen covers it, and restarted below
        // when it comes back to the front.
        everyDay.pause().stop();
        // Six pages are five questions plus the answer card that submit opens last; the report's
        // "道/5道" checks the same five.
        await(() -> answer.getFragments().size() == 6);
        // Only question 1 is answered, with option index 0, so submit meets the
        // unanswered-questions prompt and confirms it.
        pick(answer, 0, 0);
        AnswerReportActivity report = submit(answer);
        await(() -> texts(report.findViewById(R.id.rv_list)).contains("道/5道"));

        everyDay.restart().start().resume();
        // The share card is a dialog fragment that shows asynchronously once the screen is back,
        // so it is awaited before its window's texts are read.
        await(() -> fragmentOrNull(everyDay.get(), DaKaShareDialog.class) != null);
        String card = String.join("\n", texts(fragment(everyDay.get(), DaKaShareDialog.class).getDialog().getWindow().getDecorView()));
        assertTrue(card, card.contains("已经坚持1天"));
        TextView button = everyDay.get().findViewById(R.id.tv_dk_button);
        // Once checked in, the button reads "已签到" and a further click must start no activity.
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
        // Row 2 is the past, unsigned day; its texts must carry the make-up label "补签", and its
        // button is the one that leads to the lock dialog.
        View yesterday = row(list, 2);
        assertTrue(texts(yesterday).contains("补签"));
        click(yesterday.findViewById(R.id.tv_dk_button));
        await(() -> fragmentOrNull(everyDay.get(), EveryDayLockDialog.class) != null);
        EveryDayLockDialog lock = fragment(everyDay.get(), EveryDayLockDialog.class);
        assertTrue(texts(lock.getDialog().getWindow().getDecorView()).contains("今日打卡尚未解锁"));
    }

    @Test
    public void aPastSetIsRedoneFromTheHistory() throws Exception {
        String phone = newUser();
        // Question 1's right answer is B and C is wrong for question 2 (see the wrong-book test),
        // and question 3 goes unanswered, so history shows one right of three, 33%; the four pages
        // below are those three questions plus the card.
        practise(phone, 1011, "B", "C");
        MainActivity main = login(phone, "123456");
        click(main.findViewById(R.id.tv_history));
        HistoryTiActivity history = follow(main, HistoryTiActivity.class);
        RecyclerView list = history.findViewById(R.id.rv_list);
        await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        String shown = String.join("\n", texts(row(list, 0)));
        assertTrue(shown, shown.contains("1.1 资金时间价值") && shown.contains("正确率33%"));

        click(row(list, 0));
        AnswerActivity answer = follow(history, AnswerActivity.class);
        await(() -> answer.getFragments().size() == 4);
        assertEquals("1.1 资金时间价值", answer.getViewTitle());
    }

    @Test
    public void aWrongQuestionAnsweredRightLeavesTheBook() throws Exception {
        String phone = newUser();
        // A misses question 1 and two of the three answers are wrong, which the section count "2"
        // below checks; the book's own set then has three pages, two questions and the card.
        practise(phone, 1011, "A", "B", "ABCD");
        MainActivity main = login(phone, "123456");
        click(main.findViewById(R.id.rb_my));
        click(main.findViewById(R.id.tv_my_ct));
        MyCuoTiActivity book = follow(main, MyCuoTiActivity.class);
        RecyclerView list = book.findViewById(R.id.rv_list);
        await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        assertTrue(texts(row(list, 0)).contains("第一章 工程经济基础"));
        // Clicking the chapter row expands it, so its section appears as row 1 with the number of
        // wrong questions in tv_content.
        click(row(list, 0));
        View chapter = row(list, 1);
        assertEquals("2", ((TextView) chapter.findViewById(R.id.tv_content)).getText().toString());

        click(row(list, 1));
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
        // One answered question gives one history row, whose set again has three questions plus
        // the card.
        practise(phone, 1011, "B");
        MainActivity main = login(phone, "123456");
        click(main.findViewById(R.id.tv_history));
        HistoryTiActivity history = follow(main, HistoryTiActivity.class);
        RecyclerView historyList = history.findViewById(R.id.rv_list);
        await(() -> ((BaseQuickAdapter<?, ?>) historyList.getAdapter()).getData().size() == 1);
        click(row(historyList, 0));
        AnswerActivity answer = follow(history, AnswerActivity.class);
        await(() -> answer.getFragments().size() == 4);
        // iv_sc favourites the current question; success is confirmed only through the toast text.
        click(answer.findViewById(R.id.iv_sc));
        await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        // The main screen is still alive beneath, so its tabs are clicked directly to reach the
        // collection.
        click(main.findViewById(R.id.rb_my));
        click(main.findViewById(R.id.tv_wdsc));
        MyCollectionActivity collection = follow(main, MyCollectionActivity.class);
        MyXiTiCollectionFragment xiTi = fragment(collection, MyXiTiCollectionFragment.class);
        // The collected questions live in a fragment of the collection screen, so the list is
        // looked up in that fragment's view.
        RecyclerView list = xiTi.getView().findViewById(R.id.rv_list);
        await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        assertTrue(texts(row(list, 0)).contains("第一章 工程经济基础"));
        click(row(list, 0));
        // Row 0 is the chapter, expanded by the click; row 1 is its section, whose set holds the
        // single collected question plus the card.
        click(row(list, 1));
        AnswerActivity again = follow(collection, AnswerActivity.class);
        await(() -> again.getFragments().size() == 2);
    }

    // ---- helpers ----

    /** Hands in from the answer card, confirming the unanswered-questions prompt if it comes. */
    private static AnswerReportActivity submit(AnswerActivity answer) {
        // The answer card is the last page, so it is shown by index size minus one and its tv_jj
        // button hands in.
        AnswerCardFragment card = (AnswerCardFragment) showPage(answer, answer.getFragments().size() - 1);
        click(card.getView().findViewById(R.id.tv_jj));
        // getLatestDialog may return a dialog shown earlier, so only a MaterialDialog still
        // showing is taken as the unanswered prompt.
        Dialog prompt = ShadowDialog.getLatestDialog();
        if (prompt instanceof MaterialDialog && prompt.isShowing()) {
            click(((MaterialDialog) prompt).getActionButton(DialogAction.POSITIVE));
        }
        return follow(answer, AnswerReportActivity.class);
    }

    /** Practises a chapter on the server as the user, giving the answers in question order. */
    private static void practise(String phone, int fid, String... answers) throws Exception {
        String uid = uid(phone);
        // The set's list carries options, one entry per question with its id, and group_id, which
        // the commit sends back with the answers.
        JsonObject set = post("Index/AppTopicLib/get_topic.html", "uid", uid, "projectid", "1", "type", "1", "fid", String.valueOf(fid))
                .getAsJsonObject("list");
        JsonArray given = new JsonArray();
        JsonArray options = set.getAsJsonArray("options");
        // answers[k] goes to the k-th question, so fewer answers leave the rest unanswered, while
        // more answers than the set has questions fail on options.get.
        for (int k = 0; k < answers.length; k++) {
            JsonObject a = new JsonObject();
            a.addProperty("tid", options.get(k).getAsJsonObject().get("id").getAsString());
            a.addProperty("answer", answers[k]);
            a.addProperty("time_log", "3");
            given.add(a);
        }
        JsonObject reply = post("Index/AppTopicLib/commit_answer.html", "uid", uid, "projectid", "1", "type", "1",
                "fid", String.valueOf(fid), "group_id", set.get("group_id").getAsString(), "answer_info", given.toString());
        // The server replies with code 1 on success; the whole reply is the assertion message so a
        // rejection shows why.
        assertEquals(reply.toString(), 1, reply.get("code").getAsInt());
    }
}
