/*
 * Shows the fitness-exam booking plans as a list and lets the user book or cancel a plan, within a
 * limit of mExamAllBookTimes bookings. On start, and after any pull-to-refresh, retry or
 * successful book or cancel, loadData sends two separate requests. One fetches the number of
 * bookings already used into mExamBookTimes, and the other fills the adapter with plans. The
 * adapter reads mExamBookTimes while binding each row, so the count response redraws the list. The
 * click handler checks the same fields again before it opens a confirmation dialog that calls join
 * or cancel.
 */
package cn.zenmerio.wbcloud.modules.jg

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
import cn.zenmerio.mvplibrary.widget.IosDialog
import cn.zenmerio.wbcloud.R
import cn.zenmerio.wbcloud.bean.BaseModel
import cn.zenmerio.wbcloud.bean.JGTNBMExamListModel
import cn.zenmerio.wbcloud.net.Api
import cn.zenmerio.wbcloud.net.MySubscriber
import cn.bradelin.baselibrary.net.RxKit

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.kennyc.view.MultiStateView

import java.util.Locale

class JGTNBMExamListActivity : XActivity() {

    @BindView(R.id.toolbar)
    @JvmField
    var mToolbar: Toolbar? = null
    @BindView(R.id.toolbar_title)
    @JvmField
    var mToolbarTitle: TextView? = null
    @BindView(R.id.multiStateView)
    @JvmField
    var mMultiStateView: MultiStateView? = null
    @BindView(R.id.swipeRefreshLayout)
    @JvmField
    var mSwipeRefreshLayout: SwipeRefreshLayout? = null
    @BindView(R.id.recyclerView)
    @JvmField
    var mRecyclerView: RecyclerView? = null

    /**
     * Starts as an empty adapter so the field is never null. initView replaces it before attaching
     * it to the RecyclerView.
     */
    private var mAdapter: ContentAdapter = ContentAdapter(arrayListOf())
    private var mTxError: TextView? = null

    /**
     * Bookings already used, as reported by the server. It stays 0 until the first response, and
     * it is also 0 when the response carries no times value.
     */
    private var mExamBookTimes = 0
    private val mExamAllBookTimes = 3;      // 体能考试可预约总次数

    override fun initData(savedInstanceState: Bundle?) {
        setSupportActionBar(mToolbar)
        if (supportActionBar != null) {
            supportActionBar?.title = ""
        }
        mToolbarTitle?.text = "体能考试预约列表"
        mSwipeRefreshLayout?.isEnabled = true
        mToolbar?.setNavigationOnClickListener(View.OnClickListener {
            onBackPressed()
        })
        initView()
        loadData()
    }

    private fun initView() {
        mRecyclerView?.layoutManager = LinearLayoutManager(this)
        mRecyclerView?.addItemDecoration(Divider.transparentDivider(0))
        mAdapter = ContentAdapter(arrayListOf())
        mRecyclerView?.adapter = mAdapter
        mSwipeRefreshLayout?.setOnRefreshListener { loadData() }
        // A row with isApply 0 goes to the booking path: full plans and a used-up quota are
        // refused before any dialog appears. Any other row goes to the cancel path. For example,
        // with a limit of 3 and 1 booking used, the cancel dialog reports 2 chances left.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val model = mAdapter.data[position]
            when (view.id) {
                R.id.btn_play -> {
                    if (model.isApply == 0) {
                        if (model.isFull == 1) {
                            vDelegate.showInfo("已满员，不可预约！")
                        } else if (mExamBookTimes >= mExamAllBookTimes) {
                            vDelegate.showError("您${mExamAllBookTimes}次预约次数已用完！")
                        } else {
                            IosDialog(context).builder().setTitle("温馨提示")
                                    .setMessage("确认报名预约？"
                                    ).setPositiveButton("确定") {
                                        mobileExamJoinPlan(model.tp_id)
                                    }.show()
                        }
                    } else {
                        // Uses equality, so cancelling is refused only when the used count equals
                        // the limit exactly.
                        if (mExamAllBookTimes == mExamBookTimes) {
                            vDelegate.showError("预约次数已用完，无法取消。请按预约时间参加考试，否则视为缺考！")
                        } else {
                            IosDialog(context).builder().setTitle("温馨提示")
                                    .setMessage("您是否确认取消本次体能考试预约？您还剩${mExamAllBookTimes - mExamBookTimes}次体能考试预约机会！"
                                    ).setPositiveButton("确定") {
                                        mobileExamCancel(model.tp_id)
                                    }.show()
                        }
                    }
                }
            }
        }

        // The error view's message field and retry button are looked up once here. showErrorPage
        // later writes into mTxError.
        val errorView = mMultiStateView?.getView(MultiStateView.ViewState.ERROR)
        mTxError = errorView?.findViewById<TextView>(R.id.tv_msg_error)
        errorView?.findViewById<View>(R.id.error_btn_retry)?.setOnClickListener { loadData() }
    }

    private fun loadData() {
        // 停止下拉刷新
        mSwipeRefreshLayout?.isRefreshing = false
        // 获取已预约次数和列表
        Api.getInstance().cbswService.mobileExamBookTimes()
                .compose(RxKit.getLoadScheduler(this))
                .subscribe(object : MySubscriber<BaseModel<Any>>() {

                    override fun onSuccess(model: BaseModel<Any>?) {
                        // A null model sets the count back to 0.
                        mExamBookTimes = model?.times ?: 0
                        mAdapter.notifyDataSetChanged()
                    }
                })
        Api.getInstance().cbswService.mobileExamList()
                .compose(RxKit.getLoadScheduler(this))
                .subscribe(object : MySubscriber<BaseModel<JGTNBMExamListModel>>() {
                    override fun onSuccess(model: BaseModel<JGTNBMExamListModel>?) {
                        // A null or empty list switches to the empty state. The adapter keeps its
                        // old rows, but they are hidden.
                        if (model?.dataList == null || model.dataList!!.size == 0) {
                            showEmptyPage()
                        } else {
                            showContent()
                            mAdapter.setNewData(model.dataList?.toMutableList())
                        }
                    }

                    // Only the list request shows the error page. If the count request fails, the
                    // previous count stays in place.
                    override fun onError(t: Throwable?) {
                        showErrorPage(t?.message)
                    }
                })
    }

    private fun mobileExamJoinPlan(id: String) {
        Api.getInstance().cbswService.mobileExamJoinPlan(id)
                .compose(RxKit.getLoadScheduler(this))
                .subscribe(object : MySubscriber<BaseModel<Any>>() {
                    override fun onSuccess(model: BaseModel<Any>?) {
                        // Reloads both the count and the list so that buttons and the header tip
                        // match the server after a booking.
                        loadData()
                    }
                })
    }

    private fun mobileExamCancel(id: String) {
        Api.getInstance().cbswService.mobileExamCancel(id)
                .compose(RxKit.getLoadScheduler(this))
                .subscribe(object : MySubscriber<BaseModel<Any>>() {
                    override fun onSuccess(model: BaseModel<Any>?) {
                        // Reloads after cancelling for the same reason as after booking.
                        loadData()
                    }
                })
    }

    fun showEmptyPage() {
        mMultiStateView?.viewState = MultiStateView.ViewState.EMPTY
    }

    fun showContent() {
        mMultiStateView?.viewState = MultiStateView.ViewState.CONTENT
    }

    /**
     * The message can be null, which leaves the error text empty.
     */
    fun showErrorPage(error: String?) {
        mMultiStateView?.viewState = MultiStateView.ViewState.ERROR
        mTxError?.text = error
    }

    override fun newP(): Any? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.view_all_list_page_state
    }

    inner class ContentAdapter(data: List<JGTNBMExamListModel>)
        : BaseQuickAdapter<JGTNBMExamListModel, BaseViewHolder>(R.layout.item_jg_tnbm_exam_list, data) {

        /**
         * Binds one row. The status text, button label, colour and enabled state all come from
         * isApply, isFull and the used count compared with the limit.
         */
        override fun convert(holper: BaseViewHolder, item: JGTNBMExamListModel) {
            // The header tip is shown on the first row only. For example, with 1 of 3 bookings
            // used it reports 1 booked and 2 remaining.
            holper.setText(R.id.tv_tag_text,
                    if (holper.adapterPosition == 0) {
                        if (mExamAllBookTimes == mExamBookTimes)
                            "Tip:预约次数已用完，无法修改。请按预约时间参加考试，否则视为缺考"
                        else "Tip：您已预约${mExamBookTimes}次，可预约次数：${mExamAllBookTimes - mExamBookTimes}"
                    } else {
                        ""
                    })
            // In this adapter library, setGone with true makes the view visible, so only position
            // 0 shows the tip.
            holper.setGone(R.id.tv_tag_text, holper.adapterPosition == 0)
            holper.setText(R.id.tv_subjectName, item.tp_planName)
            holper.setText(R.id.tv_address, item.tp_address)
            holper.setText(R.id.tv_time, "${item.tp_startDate}至${item.tp_endDate}")
            holper.setText(R.id.tv_item_count, "${item.tp_planNumber} / ${item.capacity}")
            // This first enabled state is overridden by the branch below, which sets enabled on
            // every path.
            holper.setEnabled(R.id.btn_play, item.isFull == 0 || item.isApply == 0)
            // A booked row always offers cancel. Other rows read "not bookable" when the plan is
            // full or the quota is used up.
            holper.setText(R.id.btn_play,
                    if (item.isApply == 1) "取消预约"
                    else if (item.isFull == 1 || mExamBookTimes >= mExamAllBookTimes) "不可预约"
                    else "报名预约")
            holper.setText(R.id.tv_status1,
                    if (item.isApply == 1) "预约成功"
                    else if (item.isFull == 1) "已满员"
                    else if (mExamBookTimes >= mExamAllBookTimes) "预约次数已用完"
                    else "可预约")
            // The row number is the 1-based adapter position.
            val number: String = String.format(Locale.getDefault(), "%d", holper.adapterPosition + 1)
            holper.setText(R.id.tv_number, number)
            // Registers btn_play so that clicks reach the child-click listener set up in initView.
            holper.addOnClickListener(R.id.btn_play)
            // Final button state: booked rows are red and enabled, open rows under the limit use
            // the primary style, and full or over-quota rows are gray and disabled.
            if (item.isApply == 1) {
                holper.setBackgroundRes(R.id.btn_play, R.drawable.shape_bg_red)
                holper.setEnabled(R.id.btn_play, true)
                holper.setTextColor(R.id.tv_status1, mContext.resources.getColor(R.color.green_custom))
            } else {
                if (item.isFull != 1 && mExamBookTimes < mExamAllBookTimes) {
                    holper.setEnabled(R.id.btn_play, true)
                    holper.setBackgroundRes(R.id.btn_play, R.drawable.selector_btn_primary)
                    holper.setTextColor(R.id.tv_status1, mContext.resources.getColor(R.color.orange_normal))
                } else {
                    // 满员或预约次数已用完
                    holper.setBackgroundRes(R.id.btn_play, R.drawable.shape_bg_gray)
                    holper.setEnabled(R.id.btn_play, false)
                    holper.setTextColor(R.id.tv_status1, mContext.resources.getColor(R.color.red_custom))
                }
            }
        }

    }
}
