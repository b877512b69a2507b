/*
 * Both tests log in, open the mock exam list and reach StudyLogActivity from its look button. The
 * first checks the attempt's score, the counts shown and the result, then opens the attempt in
 * ExamActivity and reads the second question's answer line. The second clears a row's score in the
 * adapter data and rebinds that row to check that nothing of the old result stays.
 */
package cn.zenmerio.wbcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import cn.zenmerio.wbcloud.bean.TestLogModel;
import cn.zenmerio.wbcloud.modules.ExamActivity;
import cn.zenmerio.wbcloud.modules.StudyLogActivity;
import cn.zenmerio.wbcloud.modules.jg.JGExamListActivity;

/** Job 8: the mock-exam history and the review of one attempt. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ExamHistoryTest extends ServerTest {

    @Test
    public void historyOpensTheReviewOfAnAttempt() throws Exception {
        Activity main = Host.login("110105198511124566", "study456");
        // Type 1 opens the mock exam list, as in ExamTest.
        JGExamListActivity.launch(main, 1);
        Activity list = Host.next(main);
        ExamTest.tapRow(list, R.id.btn_look);

        Activity history = Host.next(list);
        assertTrue(history instanceof StudyLogActivity);
        // Waits until the history has loaded the 80-point attempt.
        Host.waitFor(() -> Host.texts(history).contains("80分"));
        assertEquals("1", ExamTest.text(history, R.id.tv_num_learened));
        assertEquals("80", ExamTest.text(history, R.id.tv_num_requested));
        assertTrue(Host.texts(history).contains("合格"));
        RecyclerView rows = history.findViewById(R.id.recyclerView);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();

        Activity review = Host.next(history);
        assertTrue(review instanceof ExamActivity);
        Host.waitFor(() -> ExamTest.text(review, R.id.tv_grade).equals("得分：80分"));
        assertEquals("考试详情", ExamTest.text(review, R.id.toolbar_title));
        // Next moves the pager to the second question, which is read at adapter position 1.
        Host.click(review, R.id.btn_next);
        RecyclerView pager = review.findViewById(R.id.examRecyclerView);
        TextView answer = pager.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_answer);
        // The review shows the chosen letter next to the right one.
        assertEquals("你的答案：A    正确答案：C", answer.getText().toString());
        Host.png(review, "exam-review");
    }

    /** A row bound again with a blank score shows no result, not the earlier one. */
    @Test
    @SuppressWarnings("unchecked")
    public void aRowWithoutAScoreShowsNoResult() {
        Activity main = Host.login("110105198511124566", "study456");
        JGExamListActivity.launch(main, 1);
        Activity list = Host.next(main);
        ExamTest.tapRow(list, R.id.btn_look);
        Activity history = Host.next(list);
        Host.waitFor(() -> Host.texts(history).contains("合格"));
        RecyclerView rows = history.findViewById(R.id.recyclerView);
        ((BaseQuickAdapter<TestLogModel, ?>) rows.getAdapter()).getData().get(0).pescExamscore = "";
        // The "score" payload rebinds only row 0; Host.idle lets that bind run before the row is
        // read.
        rows.getAdapter().notifyItemChanged(0, "score");
        Host.idle();
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        // A blank score shows 无 and an empty result, so a view reused from a scored row keeps
        // nothing of that row.
        assertEquals("无", ((TextView) row.findViewById(R.id.tv_grade_num)).getText().toString());
        assertEquals("", ((TextView) row.findViewById(R.id.tv_grade_result)).getText().toString());
    }
}
