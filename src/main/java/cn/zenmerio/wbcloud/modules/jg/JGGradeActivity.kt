/*
 * Shows the logged-in user's exam scores as a list inside a MultiStateView, which switches between
 * content, empty and error pages. initData sets up the toolbar and turns off pull-to-refresh. It
 * then calls initView before loadData, because the request callbacks use the adapter and the error
 * text view that initView creates. loadData fetches the scores for the stored login's s_id and
 * sends the outcome to one of the three show methods. ContentAdapter turns each score into a
 * labelled, colour-coded row.
 */
package cn.zenmerio.wbcloud.modules.jg

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView

import cn.zenmerio.mvplibrary.mvp.XActivity
import cn.zenmerio.mvplibrary.widget.Divider
import cn.zenmerio.wbcloud.R
import cn.zenmerio.wbcloud.base.LoginSp
import cn.zenmerio.wbcloud.bean.BaseModel
import cn.zenmerio.wbcloud.bean.JGOnlineScore
import cn.zenmerio.wbcloud.bean.LoginModel
import cn.zenmerio.wbcloud.net.Api
import cn.zenmerio.wbcloud.net.MySubscriber
import cn.bradelin.baselibrary.net.ErrorKit
import cn.bradelin.baselibrary.net.RxKit

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.kennyc.view.MultiStateView

class JGGradeActivity : XActivity() {

    @BindView(R.id.multiStateView)
    lateinit var mMultiStateView: MultiStateView

    @BindView(R.id.swipeRefreshLayout)
    lateinit var mSwipeRefreshLayout: SwipeRefreshLayout

    @BindView(R.id.recyclerView)
    @JvmField
    var mRecyclerView: RecyclerView? = null

    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar

    @BindView(R.id.toolbar_title)
    lateinit var mToolbarTitle: TextView

    private lateinit var mAdapter: ContentAdapter
    /**
     * Assigned only when the layout provides an error view; showErrorPage writes its message here.
     */
    private lateinit var mTxError: TextView

    /**
     * Must run before loadData, because it creates mAdapter and looks up mTxError. The adapter
     * starts with an empty list, so the page is blank until data arrives.
     */
    private fun initView() {
        mRecyclerView?.run {
            layoutManager = LinearLayoutManager(this@JGGradeActivity)
        }
        mRecyclerView?.addItemDecoration(Divider.transparentDivider(0))
        mAdapter = ContentAdapter(listOf())

        mRecyclerView?.adapter = mAdapter

        // initData disables the swipe gesture, so in practice the retry button on the error page
        // is what calls loadData again.
        mSwipeRefreshLayout.setOnRefreshListener { loadData() }

        val errorView = mMultiStateView.getView(MultiStateView.ViewState.ERROR)
        if (errorView != null) {
            mTxError = errorView.findViewById(R.id.tv_msg_error)
            errorView.findViewById<View>(R.id.error_btn_retry)
                    .setOnClickListener { loadData() }
        }
    }

    private fun loadData() {
        mSwipeRefreshLayout?.isRefreshing = false
        // Requires saved login data: the !! below throws if getLoginData returns null, before any
        // request is sent.
        val loginModel: LoginModel? = LoginSp.getLoginData(this)
        Api.getInstance()
                .cbswService
                .loadOnlineScore(loginModel!!.s_id)
                .compose(RxKit.getLoadScheduler(this, mSwipeRefreshLayout))
                .subscribe(object : MySubscriber<BaseModel<JGOnlineScore>>() {
                    override fun onSuccess(result: BaseModel<JGOnlineScore>) {
                        // A null list and an empty list both lead to the empty page. The adapter
                        // is not cleared, so any earlier rows stay behind the EMPTY state.
                        if (result.dataList == null || result.dataList.isEmpty()) {
                            showEmptyPage()
                        } else {
                            showContent()
                            mAdapter.setNewData(result?.dataList)
                        }
                    }

                    override fun onError(t: Throwable) {
                        // Any error from the request shows the error page with ErrorKit's message,
                        // and its retry button reruns loadData.
                        showErrorPage(ErrorKit.getErrorMessage(t))
                    }
                })
    }

    override fun initData(savedInstanceState: Bundle?) {
        setSupportActionBar(mToolbar)
        if (supportActionBar != null) {
            supportActionBar?.title = ""
        }
        mToolbarTitle.text = "我的成绩"
        mToolbar.setNavigationOnClickListener { onBackPressed() }

        //禁用下拉刷新
        mSwipeRefreshLayout.isEnabled = false

        initView()
        loadData()
    }

    fun showContent() {
        mMultiStateView.viewState = MultiStateView.ViewState.CONTENT
    }

    fun showErrorPage(error: String) {
        mMultiStateView.viewState = MultiStateView.ViewState.ERROR
        mTxError.text = error
    }

    fun showEmptyPage() {
        mMultiStateView.viewState = MultiStateView.ViewState.EMPTY
    }

    override fun getLayoutId(): Int {
        return R.layout.view_all_list_page_state
    }

    override fun newP(): Any? {
        return null
    }

    /**
     * Binds one JGOnlineScore to item_jg_grade. Only type "LL" gets the theory label and primary
     * badge; every other type, TN or not, gets the physical-exam label and orange badge. isResit 0
     * marks a first sitting, and any other value marks a resit.
     */
    private class ContentAdapter(data: List<JGOnlineScore>) : BaseQuickAdapter<JGOnlineScore, BaseViewHolder>(R.layout.item_jg_grade, data) {
        override fun convert(helper: BaseViewHolder, item: JGOnlineScore) {
            //理论 体能
            if (item.type == "LL") {
                helper.setText(R.id.tv_type, "理论考试")
                helper.setBackgroundRes(R.id.tv_type, R.drawable.shape_text_primary_r4)
            } else {
                helper.setText(R.id.tv_type, "体能考试")
                helper.setBackgroundRes(R.id.tv_type, R.drawable.shape_text_orange_r4)
            }

            if (item.isResit == 0) {
                helper.setText(R.id.tv_status1, "正考")
                helper.setBackgroundRes(R.id.tv_status1, R.drawable.shape_bg_5_rect_corners20dp)
            } else {
                helper.setText(R.id.tv_status1, "补考")
                helper.setBackgroundRes(R.id.tv_status1, R.drawable.shape_bg_3_rect_corners20dp)
            }

            // The ll_num_requested block is hidden for LL rows and shown for all other types.
            helper.setGone(R.id.ll_num_requested, item.type == "LL")

            helper.setText(R.id.tv_time, item.getTime())
            helper.setText(R.id.tv_grade_result, item.examScoreDesc)
            // The score is shown as-is with 分 appended, so a TN score of "1" displays as "1分".
            helper.setText(R.id.tv_grade_num, item.interviewScore + "分")

            // && binds tighter than ||. A row is green when it is ("TN" with score "1") or ("LL"
            // with the result 合格, a score of 60 or more). For example, LL "60" is green, LL "59"
            // is red, TN "1" is green and TN "0" is red. A blank or non-numeric LL score is red.
            val color =
                    if (item.interviewScore == "1" && item.type == "TN" || item.type == "LL" && item.examScoreDesc == "合格") {
                        Color.GREEN
                    } else {
                        Color.RED
                    }

            helper.setTextColor(R.id.tv_grade_result, color)
        }

    }
}
