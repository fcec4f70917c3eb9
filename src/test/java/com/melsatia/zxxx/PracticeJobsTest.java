/*
 * Walks the question-bank screens for a new user: chapter practice, past papers and mock exams.
 * Each one ends in an answer set, its answer card and the report. Answers are picked page by page
 * in AnswerActivity, whose pager holds one page per question plus an answer-sheet page. Each
 * hand-in is checked through the report header's rate and counts. Where the app returns a result
 * to the answering screen, the test passes it back by hand with receiveResult. The helpers below
 * reach headers, tabs and rows as the BRVAH adapters hold them, and tap calls the adapters' click
 * handlers directly.
 */
package com.melsatia.zxxx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.answer.AnswerActivity;
import com.melsatia.zxxx.activity.answer.AnswerAnalysisActivity;
import com.melsatia.zxxx.activity.answer.AnswerAnalysisCardActivity;
import com.melsatia.zxxx.activity.answer.AnswerCardActivity;
import com.melsatia.zxxx.activity.answer.AnswerReportActivity;
import com.melsatia.zxxx.activity.answer.SmartExamActivity;
import com.melsatia.zxxx.activity.home.HomeTiHaiActivity;
import com.melsatia.zxxx.activity.home.LiNianZhenTiActivity;
import com.melsatia.zxxx.activity.home.MoNiExamActivity;
import com.melsatia.zxxx.activity.main.MainActivity;
import com.melsatia.zxxx.dialog.AnswerLockTipsDialog;
import com.melsatia.zxxx.fragment.AnswerCardFragment;
import com.melsatia.zxxx.fragment.LiNianZhenTiFragment;
import com.melsatia.zxxx.fragment.MoNiExamFragment;
import com.melsatia.zxxx.fragment.OnlinePracticeFragment;
import com.melsatia.zxxx.utils.JZMediaExo;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.jzvd.JzvdStd;

/** Question-bank practice: answering a set, its report and analysis, chapter practice, past papers, mock exams. */
public class PracticeJobsTest extends AppTestSupport {

    /**
     * Answers B, B and ABCD, so the first and third are right. The first question's analysis shows
     * answer B and plays a video through JZMediaExo, the favourite star toggles, and the card
     * hands in three answers. The report gives 2 right and 1 wrong, 2/3 = 67%, both as text and as
     * the percent the circle view draws.
     */
    @Test
    public void aChapterSetWithTwoOfThreeRightShowsTheReport() throws Exception {
        HomeTiHaiActivity tiHai = tiHai(newUser());
        AnswerActivity answer = openChapter(tiHai);

        pick(answer, 0, 1);                       // B: right
        View first = answer.getFragments().get(0).getView();
        // tv_button reveals the analysis group for the answered question.
        click(first.findViewById(R.id.tv_button));
        waitFor(() -> first.findViewById(R.id.group_jx).getVisibility() == View.VISIBLE);
        assertEquals("B", text(first, R.id.tv_zfda));
        JzvdStd video = first.findViewById(R.id.video_view);
        assertTrue(video.jzDataSource.getCurrentUrl().endsWith("/files/q1.mp4"));
        assertTrue(video.mediaInterface instanceof JZMediaExo);

        click(answer.findViewById(R.id.iv_sc));
        waitFor(() -> "已收藏".equals(text(answer.findViewById(R.id.ll_answer_bottom), R.id.tv_ignore_1)));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        pick(answer, 1, 1);                       // B: wrong, A is right
        for (int option = 0; option < 4; option++) {
            pick(answer, 2, option);              // ABCD: right
        }
        click(answer.findViewById(R.id.tv_dkt));
        AnswerCardActivity card = follow(answer, AnswerCardActivity.class);
        // tv_yd counts the answered questions.
        assertEquals("已答：3", text(card.getWindow().getDecorView(), R.id.tv_yd));
        click(card.findViewById(R.id.tv_jj));
        assertTrue(card.isFinishing());
        // Robolectric does not deliver the card's result by itself, so its result code is passed
        // back to the answering screen, which then opens the report.
        shadowOf(answer).receiveResult(new Intent(answer, AnswerCardActivity.class), shadowOf(card).getResultCode(), null);

        AnswerReportActivity report = follow(answer, AnswerReportActivity.class);
        View head = header(report.findViewById(R.id.rv_list));
        waitFor(() -> "67%".equals(text(head, R.id.tv_zql)));
        assertEquals("2", text(head, R.id.tv_zd_number));
        assertEquals("1", text(head, R.id.tv_zc_number));
        // The count label carries only the suffix with the total, 3.
        assertEquals("道/3道", text(head, R.id.tv_all_number));
        assertTrue(drawnTexts(head.findViewById(R.id.circlePercentView)).contains("67%"));
    }

    /**
     * Handing in with nothing answered is refused with a toast, both from the separate card screen
     * and from the sheet page at the end of the pager.
     */
    @Test
    public void handingInNothingIsRefused() throws Exception {
        HomeTiHaiActivity tiHai = tiHai(newUser());
        AnswerActivity answer = openChapter(tiHai);

        click(answer.findViewById(R.id.tv_dkt));
        AnswerCardActivity card = follow(answer, AnswerCardActivity.class);
        click(card.findViewById(R.id.tv_jj));
        assertEquals("请至少答一道题，在交卷", ShadowToast.getTextOfLatestToast());
        assertFalse(card.isFinishing());

        // Cleared so the second toast check cannot be met by the first toast.
        ShadowToast.reset();
        // Page 3, after the three questions, is the answer sheet.
        AnswerCardFragment sheet = (AnswerCardFragment) showPage(answer, 3);
        click(sheet.getView().findViewById(R.id.tv_jj));
        assertEquals("请至少答一道题，在交卷", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(answer).getNextStartedActivity());
    }

    /**
     * One right, one wrong, one blank. Handing in asks for confirmation naming one unanswered
     * question, and the report gives 1/3 = 33%, with the blank counted as not right. The
     * wrong-answer review has two pages and its card jumps to page 1; the full review has all
     * three pages.
     */
    @Test
    public void theWrongAnswersAreReviewedFromTheReport() throws Exception {
        HomeTiHaiActivity tiHai = tiHai(newUser());
        AnswerActivity answer = openChapter(tiHai);
        pick(answer, 0, 1);                       // right
        pick(answer, 1, 2);                       // wrong; question 3 left unanswered
        AnswerCardFragment sheet = (AnswerCardFragment) showPage(answer, 3);
        click(sheet.getView().findViewById(R.id.tv_jj));
        MaterialDialog prompt = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(prompt.getWindow().getDecorView()).contains("还剩1题未答，是否交卷？"));
        click(prompt.getActionButton(DialogAction.POSITIVE));
        AnswerReportActivity report = follow(answer, AnswerReportActivity.class);
        View head = header(report.findViewById(R.id.rv_list));
        waitFor(() -> "33%".equals(text(head, R.id.tv_zql)));

        click(report.findViewById(R.id.tv_ctjx));
        AnswerAnalysisActivity analysis = follow(report, AnswerAnalysisActivity.class);
        ViewPager pager = analysis.findViewById(R.id.view_pager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);   // the wrong and the unanswered

        click(analysis.findViewById(R.id.tv_dkt));
        AnswerAnalysisCardActivity card = follow(analysis, AnswerAnalysisCardActivity.class);
        RecyclerView cells = card.findViewById(R.id.rv_list);
        List<?> marks = ((BaseQuickAdapter<?, ?>) cells.getAdapter()).getData();
        // One entry per reviewed question, in pager order.
        assertEquals(List.of("0", ""), marks);
        tap(cells, 1);
        // The card's result intent carries the chosen cell, and passing it back moves the pager to
        // page 1.
        shadowOf(analysis).receiveResult(new Intent(analysis, AnswerAnalysisCardActivity.class), shadowOf(card).getResultCode(),
                shadowOf(card).getResultIntent());
        assertEquals(1, pager.getCurrentItem());

        click(report.findViewById(R.id.tv_qbjx));
        AnswerAnalysisActivity all = follow(report, AnswerAnalysisActivity.class);
        ViewPager allPager = all.findViewById(R.id.view_pager);
        waitFor(() -> allPager.getAdapter() != null && allPager.getAdapter().getCount() == 3);
    }

    /**
     * Leaving a chapter set halfway makes the list's continue entry appear. The entry reopens the
     * set on the last question touched, with both earlier picks kept. After a full hand-in the
     * entry is hidden again.
     */
    @Test
    public void aChapterSetLeftHalfwayIsContinuedFromTheList() throws Exception {
        ActivityController<HomeTiHaiActivity> screen = tiHaiScreen(newUser());
        HomeTiHaiActivity tiHai = screen.get();
        OnlinePracticeFragment chapters = fragment(tiHai, OnlinePracticeFragment.class);
        View head = header(chapters.getView().findViewById(R.id.rv_list));
        assertEquals(View.GONE, head.findViewById(R.id.tv_continue).getVisibility());
        AnswerActivity answer = openChapter(tiHai);
        // The bank screen is stopped as the answer screen covers it, so restarting it later runs
        // the lifecycle that shows the continue entry.
        screen.pause().stop();
        pick(answer, 0, 1);                       // B: right
        pick(answer, 1, 3);                       // D: wrong
        answer.clickBack();
        // Confirming the back dialog leaves the set with its two answers saved.
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        assertTrue(answer.isFinishing());

        screen.restart().start().resume();
        assertEquals(View.VISIBLE, head.findViewById(R.id.tv_continue).getVisibility());
        click(head.findViewById(R.id.tv_continue));
        AnswerActivity again = follow(tiHai, AnswerActivity.class);
        waitFor(() -> again.getFragments().size() == 4);
        assertEquals("1.1 资金时间价值", again.getViewTitle());
        // The set reopens on page 1, the second question.
        assertEquals(1, ((ViewPager) again.findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(optionChecked(again, 1, 3));
        assertTrue(optionChecked(again, 0, 1));
        assertFalse(optionChecked(again, 0, 0));

        // Picking A replaces D, since this question holds one choice at a time.
        pick(again, 1, 0);                        // A instead of D: right, and D is unticked
        assertFalse(optionChecked(again, 1, 3));
        for (int option = 0; option < 4; option++) {
            pick(again, 2, option);               // ABCD: right
        }
        AnswerCardFragment sheet = (AnswerCardFragment) showPage(again, 3);
        assertEquals("已答：3", text(sheet.getView(), R.id.tv_yd));
        click(sheet.getView().findViewById(R.id.tv_jj));
        AnswerReportActivity report = follow(again, AnswerReportActivity.class);
        View summary = header(report.findViewById(R.id.rv_list));
        waitFor(() -> "100%".equals(text(summary, R.id.tv_zql)));
        // Worked number: three right of three gives 100%.
        assertEquals("3", text(summary, R.id.tv_zd_number));

        // A second stop and restart shows that the set no longer counts as halfway.
        screen.pause().stop().restart().start().resume();
        assertEquals(View.GONE, head.findViewById(R.id.tv_continue).getVisibility());
    }

    /**
     * In the question bank's past-papers tab, the paper opens straight into answering. Answers A,
     * B and A give two right of three, 67%.
     */
    @Test
    public void theSharedToUnlockPaperOpensFromThePastPapersTabAndIsHandedIn() throws Exception {
        HomeTiHaiActivity tiHai = tiHai(newUser());
        showTab(tiHai, 1);
        LiNianZhenTiFragment pastPapers = fragment(tiHai, LiNianZhenTiFragment.class);
        RecyclerView tree = pastPapers.getView().findViewById(R.id.rv_list);
        await(() -> ((BaseQuickAdapter<?, ?>) tree.getAdapter()).getData().size() == 1);
        assertTrue(texts(row(tree, 0)).contains("历年真题"));
        tap(tree, 0);                             // 历年真题 expands
        assertEquals("2022年一建工程经济真题", text(row(tree, 2), R.id.tv_title));   // locked on 历年真题's own screen
        tap(tree, 2);
        AnswerActivity answer = follow(tiHai, AnswerActivity.class);
        waitFor(() -> answer.getFragments().size() == 4);
        pick(answer, 0, 0);                       // A: right
        pick(answer, 1, 1);                       // B: right
        pick(answer, 2, 0);                       // A: wrong
        click(showPage(answer, 3).getView().findViewById(R.id.tv_jj));
        AnswerReportActivity report = follow(answer, AnswerReportActivity.class);
        waitFor(() -> "67%".equals(text(header(report.findViewById(R.id.rv_list)), R.id.tv_zql)));
    }

    /**
     * From the home page's past-papers screen, the paper in row 1 is locked and sharing unlocks
     * it. It then runs as a 30-minute timed exam, and its hand-in scores 1 of 3, 33%.
     */
    @Test
    public void aLockedPastPaperIsUnlockedBySharingAndTakenAsAnExam() throws Exception {
        MainActivity main = login(newUser(), "123456");
        click(main.findViewById(R.id.tv_li_nian));
        LiNianZhenTiActivity papers = follow(main, LiNianZhenTiActivity.class);
        RecyclerView list = papers.findViewById(R.id.rv_list);
        RecyclerView menu = papers.findViewById(R.id.rl_menu);
        await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2
                && ((BaseQuickAdapter<?, ?>) menu.getAdapter()).getData().size() == 1);
        click(papers.findViewById(R.id.tv_down));
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertTrue(texts(row(menu, 0)).contains("历年真题"));
        // Kept to compare by identity, since the reloaded list has the same size.
        Object shown = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
        tap(menu, 0);                             // the list is asked again for category 401
        waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0) != shown);
        assertEquals("分享解锁", text(row(list, 1), R.id.tv_button));

        tap(list, 1);
        // The lock notice is a dialog fragment hosted by the papers screen.
        AnswerLockTipsDialog lock = fragment(papers, AnswerLockTipsDialog.class);
        assertNotNull(lock);
        click(lock.getDialog().findViewById(R.id.tv_button));
        // The row button reads 开始练习 once the unlock is recorded.
        waitFor(() -> "开始练习".equals(text(row(list, 1), R.id.tv_button)));

        tap(list, 1);
        SmartExamActivity exam = follow(papers, SmartExamActivity.class);
        waitFor(() -> "30".equals(text(exam.getWindow().getDecorView(), R.id.tv_time)));
        assertEquals("2022年一建工程经济真题", text(exam.getWindow().getDecorView(), R.id.tv_title));
        click(exam.findViewById(R.id.bt_start));
        AnswerActivity answer = follow(exam, AnswerActivity.class);
        waitFor(() -> answer.getFragments().size() == 4);
        // answerType 2 is the value this timed exam passes to the answering screen.
        assertEquals(2, answer.getIntent().getIntExtra("answerType", 0));
        pick(answer, 0, 0);                       // A: right; a timed exam hands in the two left
        click(showPage(answer, 3).getView().findViewById(R.id.tv_jj));
        AnswerReportActivity report = follow(answer, AnswerReportActivity.class);
        waitFor(() -> "33%".equals(text(header(report.findViewById(R.id.rv_list)), R.id.tv_zql)));
    }

    /**
     * A 20-minute mock exam with one right answer. After 19 minutes the timer shows under two
     * minutes left, and at 20 a dialog asks for the hand-in. Confirming it gives a report of 1
     * right of 3, 33%.
     */
    @Test
    public void aMockExamHandsItselfInWhenTheTimeIsUp() throws Exception {
        HomeTiHaiActivity tiHai = tiHai(newUser());
        showTab(tiHai, 2);
        MoNiExamFragment mocks = fragment(tiHai, MoNiExamFragment.class);
        RecyclerView kinds = mocks.getView().findViewById(R.id.rv_list);
        await(() -> ((BaseQuickAdapter<?, ?>) kinds.getAdapter()).getData().size() == 1);
        List<String> shown = texts(row(kinds, 0));
        assertTrue(shown.toString(), shown.contains("全真模拟") && shown.contains("共计 1 套题"));

        tap(kinds, 0);
        MoNiExamActivity papers = follow(tiHai, MoNiExamActivity.class);
        RecyclerView list = papers.findViewById(R.id.rv_list);
        await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        tap(list, 0);
        SmartExamActivity exam = follow(papers, SmartExamActivity.class);
        waitFor(() -> "20".equals(text(exam.getWindow().getDecorView(), R.id.tv_time)));
        click(exam.findViewById(R.id.bt_start));
        AnswerActivity answer = follow(exam, AnswerActivity.class);
        waitFor(() -> answer.getFragments().size() == 4);
        pick(answer, 0, 1);                       // B: right; two left unanswered

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(19));
        String left = text(answer.getWindow().getDecorView(), R.id.tv_time2);
        // With 19 of the 20 minutes gone, the remaining time must read 00:xx or 01:xx.
        assertTrue(left, left.matches("0[01]:\\d\\d"));
        // The last minute runs out the timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        MaterialDialog timeUp = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(timeUp.getWindow().getDecorView()).contains("答题时间已到，请交卷"));
        click(timeUp.getActionButton(DialogAction.POSITIVE));
        AnswerReportActivity report = follow(answer, AnswerReportActivity.class);
        View head = header(report.findViewById(R.id.rv_list));
        waitFor(() -> "33%".equals(text(head, R.id.tv_zql)));
        // tv_number shows the one right answer.
        assertEquals("1", text(head, R.id.tv_number));
    }

    // ---- helpers ----

    /** Logs in and opens the question bank (题海练习) from the home page. */
    private static HomeTiHaiActivity tiHai(String phone) {
        return tiHaiScreen(phone).get();
    }

    /**
     * Returns the controller instead of the activity, so a test can stop and restart the bank
     * screen.
     */
    private static ActivityController<HomeTiHaiActivity> tiHaiScreen(String phone) {
        MainActivity main = login(phone, "123456");
        click(main.findViewById(R.id.tv_ti_hai));
        return open(main, HomeTiHaiActivity.class);
    }

    /** Opens 1.1 资金时间价值 from the chapter tab and waits for its 3 questions. */
    private static AnswerActivity openChapter(HomeTiHaiActivity tiHai) throws Exception {
        OnlinePracticeFragment chapters = fragment(tiHai, OnlinePracticeFragment.class);
        RecyclerView list = chapters.getView().findViewById(R.id.rv_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The chapter list shows two rows before any of them is expanded.
        await(() -> adapter.getData().size() == 2);
        tap(list, 1);                             // 第一章 expands
        assertEquals("1.1 资金时间价值", text(row(list, 2), R.id.tv_title));
        tap(list, 2);
        AnswerActivity answer = follow(tiHai, AnswerActivity.class);
        // Four fragments means the three questions plus the answer-sheet page.
        waitFor(() -> answer.getFragments().size() == 4);
        return answer;
    }

    /** The list header (BRVAH keeps it in the adapter, not in the layout until laid out). */
    private static View header(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayout();
    }

    private static void showTab(HomeTiHaiActivity tiHai, int tab) {
        ((ViewPager) tiHai.findViewById(R.id.view_pager)).setCurrentItem(tab);
        // Idles the main looper so the tab's fragment is created and starts loading before the
        // test looks it up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Shows the question page, then reads from the options adapter's beans whether the option at
     * that index is ticked.
     */
    private static boolean optionChecked(AnswerActivity answer, int page, int option) {
        RecyclerView options = showPage(answer, page).getView().findViewById(R.id.rv_list);
        Object item = ((BaseQuickAdapter<?, ?>) options.getAdapter()).getData().get(option);
        return ((com.melsatia.zxxx.bean.AnswerBean.OptionInfoBean) item).isCheck();
    }

    /** The texts a view draws itself (CirclePercentView draws its percent). */
    private static List<String> drawnTexts(View view) {
        List<String> out = new ArrayList<>();
        // Laid out at 300 by 300 so the view has a size to draw in.
        view.layout(0, 0, 300, 300);
        view.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                out.add(text);
            }

            @Override
            public void drawArc(RectF oval, float startAngle, float sweepAngle, boolean useCenter, Paint paint) {
            }
        });
        return out;
    }

    /**
     * Taps a row as BRVAH's own click binding does (its binding calls a RecyclerView method newer
     * than the one on this classpath): the adapter's item listener, else the row's node provider.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void tap(RecyclerView list, int position) throws Exception {
        RecyclerView.ViewHolder holder = holder(list, position);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        // Adapter positions count header rows; with one header, position 2 is data item 1.
        int item = position - adapter.getHeaderLayoutCount();
        if (adapter.getOnItemClickListener() != null) {
            adapter.getOnItemClickListener().onItemClick(adapter, holder.itemView, item);
        } else {
            // getItemProvider is not public on BaseProviderMultiAdapter, so it is reached by
            // reflection, and the provider for the row's view type handles the click.
            Method provider = BaseProviderMultiAdapter.class.getDeclaredMethod("getItemProvider", int.class);
            provider.setAccessible(true);
            ((BaseItemProvider) provider.invoke(adapter, holder.getItemViewType()))
                    .onClick((BaseViewHolder) holder, holder.itemView, adapter.getData().get(item), item);
        }
        // Runs the work the click posted before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
