/*
 * Robolectric tests of the grades screen reached from the main menu's "我的成绩" row, for the
 * institution trainee account. The first test follows the row's started intent to JGGradeActivity,
 * launches it, waits for the server's results to show and checks the visible texts in screen
 * order, slice by slice for each exam. The second test swaps the list's data for one hand-made row
 * and checks how that row shows a missing result.
 */
package cn.zenmerio.wbcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.zenmerio.wbcloud.bean.JGOnlineScore;
import cn.zenmerio.wbcloud.modules.jg.JGGradeActivity;

/**
 * Native graphics lets Host.png draw the window into a bitmap, and the fixed 360x900dp window
 * gives the list a known size to lay out its rows in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h900dp")
public class GradeTest extends ServerTest {

    @Test
    public void myGradesListTheTheoryAndPhysicalResults() throws Exception {
        Activity menu = MainMenuTest.menu("440306199208157718", "jgpass789");
        MainMenuTest.row(menu, "我的成绩").performClick();
        Intent next = MainMenuTest.started(menu);
        assertEquals(JGGradeActivity.class.getName(), next.getComponent().getClassName());
        Activity grades = Host.launch(next);
        // The list is filled from a network reply that arrives on another thread, so this polls
        // the main looper until the physical exam's title appears, for up to 30 seconds.
        assertTrue(Host.waitFor(() -> Host.texts(grades).contains("体能考试")));
        List<String> texts = Host.texts(grades);
        // Saves a screenshot as target/grades.png for inspection; nothing here checks the image.
        Host.png(grades, "grades");
        // oldest first: the formal theory exam (90 points), then the failed physical exam
        int theory = texts.indexOf("理论考试");
        // Seven texts follow in order from the title: name, exam kind, time, score label, score,
        // result label, result. If the title were absent, indexOf would give -1 and subList would
        // throw rather than fail the assertion.
        assertEquals(Arrays.asList("理论考试", "正考", "2026-11-10 09:40:00", "成绩：", "90分", "结果：", "合格"),
                texts.subList(theory, theory + 7));
        int physical = texts.indexOf("体能考试");
        // The physical exam shows five texts, with no score label or score between the time and
        // the result.
        assertEquals(Arrays.asList("体能考试", "正考", "2026-11-20 10:00:00", "结果：", "不通过"),
                texts.subList(physical, physical + 5));
    }

    /** A theory exam without a score yet is listed without a result, in red. */
    @Test
    @SuppressWarnings("unchecked")
    public void aTheoryExamWithoutAScoreIsListed() {
        Activity menu = MainMenuTest.menu("440306199208157718", "jgpass789");
        MainMenuTest.row(menu, "我的成绩").performClick();
        Activity grades = Host.launch(MainMenuTest.started(menu));
        assertTrue(Host.waitFor(() -> Host.texts(grades).contains("体能考试")));
        JGOnlineScore ungraded = new JGOnlineScore();
        // The fields of a theory exam with an empty score, as the test's own javadoc describes it.
        ungraded.type = "LL";
        ungraded.interviewScore = "";
        RecyclerView rows = grades.findViewById(R.id.recyclerView);
        ((BaseQuickAdapter<JGOnlineScore, ?>) rows.getAdapter()).setNewData(new ArrayList<>(Arrays.asList(ungraded)));
        // Running the looper lets the RecyclerView lay out the new row; without it
        // findViewHolderForAdapterPosition would find no holder and return null.
        Host.idle();
        TextView result = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_grade_result);
        assertEquals("", result.getText().toString());
        assertEquals(android.graphics.Color.RED, result.getCurrentTextColor());
    }
}
