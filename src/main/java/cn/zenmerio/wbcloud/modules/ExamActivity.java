package cn.zenmerio.wbcloud.modules;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import cn.zenmerio.wbcloud.modules.jg.JGExamActivity;

/**
 * The older screens' name for the exam screen. JGExamActivity holds the behaviour; this class
 * gives ExamActivity_ViewBinding its own target and adds the review of a finished attempt.
 */
public class ExamActivity extends JGExamActivity {

    public static void launchCommit(Activity activity, int requestCode, String pId, String sId, int examType) {
        newIntent(activity, ExamActivity.class, pId, sId, examType, false)
                .requestCode(requestCode)
                .launch();
    }

    /**
     * 查看考试详情（只读）：pescId 为考试记录主键（pesc_id / poesc_id）
     */
    public static void launchDetail(Fragment fragment, String sId, String pescId, int examType) {
        newIntent(fragment.getActivity(), ExamActivity.class, sId, pescId, examType, true)
                .launch();
    }
}
