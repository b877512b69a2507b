/*
 * Shows a list of online videos for one id passed in at launch, lets the user tick videos until
 * their hours add up to exactly 20, and posts the chosen video ids back to the server. The list is
 * fetched in loadData and shown through ContentAdapter. Each tick, either on a row or through the
 * select-all box, changes the checked flag on an OnlineVideo and then calls updateDataState, which
 * recounts everything from the adapter's data. That recount is the only place that enables the
 * confirm button. attemptCommit sends the checked ids and, on success, returns RESULT_OK to the
 * caller and closes.
 */
package cn.zenmerio.wbcloud.modules;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmerio.mvplibrary.mvp.XActivity;
import cn.zenmerio.mvplibrary.router.Router;
import cn.zenmerio.mvplibrary.widget.DividerItemDecoration;
import cn.zenmerio.mvplibrary.widget.IosDialog;
import cn.zenmerio.wbcloud.R;
import cn.zenmerio.wbcloud.bean.BaseModel;
import cn.zenmerio.wbcloud.bean.OnlineVideo;
import cn.zenmerio.wbcloud.bean.SelectRuleModel;
import cn.zenmerio.wbcloud.net.Api;
import cn.zenmerio.wbcloud.net.MySubscriber;
import cn.bradelin.baselibrary.net.ErrorKit;
import cn.bradelin.baselibrary.net.RxKit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kennyc.view.MultiStateView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MultiSelectVideoActivity extends XActivity {

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.multiStateView)
    MultiStateView mMultiStateView;
    /**
     * Looked up by hand inside the MultiStateView error layout, not bound by annotation, and stays
     * null if that layout has no error view.
     */
    private TextView mTxError;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_totalNum)
    TextView tv_totalNum;
    @BindView(R.id.btn_queding)
    Button btn_queding;
    @BindView(R.id.cb_selectAll)
    CheckBox cb_selectAll;

    /**
     * Replaced wholesale by the server list in loadData, so the list built in initView only serves
     * until the first successful load.
     */
    private List<OnlineVideo> mDatas;
    private ContentAdapter mAdapter;
    /**
     * Read from the launch extra and sent with both the load and the commit request.
     */
    private String tpId = "";
    /**
     * Prints at most two decimals and drops trailing zeros, so 20.0 prints as "20" and 12.5 as
     * "12.5".
     */
    private DecimalFormat format = new DecimalFormat("######.##");
    private List<SelectRuleModel> selectRuleList;
    private final List<String> selectIdList = new ArrayList<>();

    /**
     * Puts tpId under "key1", the same key initData reads back, and starts for a result so the
     * caller receives RESULT_OK after a successful commit.
     */
    public static void launch(Activity activity, int requestCode, String tpId) {
        Router.newIntent(activity)
                .to(MultiSelectVideoActivity.class)
                .putString("key1", tpId)
                .requestCode(requestCode)
                .launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_multi_select_video;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tpId = getIntent().getStringExtra("key1");
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
        }
        mToolbarTitle.setText("选择视频");
        // Disabling the layout turns off the pull gesture; the spinner is still driven from
        // showLoading and hideLoading.
        mSwipeRefreshLayout.setEnabled(false);
        //返回按钮
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());

        // initView must run before loadData, because the load callback hands its list to mAdapter
        // and uses the multi-state views that initView prepares.
        initView();
        loadData();
        showSelectRule();
    }

    private void initView() {
        mDatas = new ArrayList<>();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, 1));
        mAdapter = new ContentAdapter(mDatas);
        mRecyclerView.setAdapter(mAdapter);
        // A tap on the row flips that video's flag, rebinds only that row so its checkbox matches,
        // then recomputes the count and total for the whole list.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            OnlineVideo item = mAdapter.getItem(position);
            if (item != null) {
                if (item.isChecked()) {
                    item.setChecked(false);
                } else {
                    item.setChecked(true);
                }
            }
            mAdapter.notifyItemChanged(position);
            updateDataState();
        });
        // Reached through the checkbox registered in convert, so a tap on the box toggles exactly
        // like a tap on the row.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            OnlineVideo item = mAdapter.getItem(position);
            if (item != null) {
                if (item.isChecked()) {
                    item.setChecked(false);
                } else {
                    item.setChecked(true);
                }
            }
            mAdapter.notifyItemChanged(position);
            updateDataState();
        });

        View errorView = mMultiStateView.getView(MultiStateView.ViewState.ERROR);
        if (errorView != null) {
            mTxError = errorView.findViewById(R.id.tv_msg_error);
            // Retry simply reruns loadData with the same tpId.
            errorView.findViewById(R.id.error_btn_retry).setOnClickListener(v -> {
                loadData();
            });
        }

        cb_selectAll.setOnClickListener(v -> {
            if (cb_selectAll.isChecked()) {
                cb_selectAll.setText("全选");
            } else {
                cb_selectAll.setText("全选");
            }
            // Copies the box's new state onto every loaded video, then redraws the whole list,
            // because every row may have changed.
            for (OnlineVideo video : mAdapter.getData()) {
                video.setChecked(cb_selectAll.isChecked());
            }
            mAdapter.notifyDataSetChanged();
            updateDataState();
        });
    }

    @Override
    public Object newP() {
        return null;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_helpe, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, whatever its id, reopens the rule dialog.
        showSelectRule();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Rebuilds the count, the hour total and the button state from the adapter's data on every
     * call rather than keeping a running tally. Each checked ov_period must parse as a float;
     * otherwise parseFloat throws.
     */
    private void updateDataState() {
        int selectCount = 0;
        float selectTotal = 0;

        for (OnlineVideo video : mAdapter.getData()) {
            if (video.isChecked()) {
                selectCount++;
                selectTotal += Float.parseFloat(video.getOv_period());
            }
        }

        // Example: ticking videos of 8, 7.5 and 4.5 hours gives a count of 3 and a total of 20,
        // which enables the button.
        tv_totalNum.setText("已选 " + selectCount + " 个课程");

        // 只有恰好选满 20 学时才允许提交；小数学时的 float 累加有微小误差，故按误差以内比较
        if (Math.abs(selectTotal - 20.0f) < 0.001f) {
            btn_queding.setEnabled(true);
        } else {
            btn_queding.setEnabled(false);
        }
        String content = "合计：" + format.format(selectTotal) + " 学时";
        SpannableString spannableString = new SpannableString(content);
        // The span starts after the three-character prefix "合计：" and covers only the formatted
        // number. For a total of 12.5 the text is "12.5", so the span runs over [3, 7) and colours
        // and bolds just those digits.
        int length = ("" + format.format(selectTotal)).length() + 3;
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)), 3, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 3, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_total.setText(spannableString);
    }

    /**
     * Shown once on start and again from the menu; the positive button only closes the dialog.
     */
    public void showSelectRule() {
        new IosDialog(MultiSelectVideoActivity.this).builder()
                .setTitle("温馨提示")
                .setMessage("请选择20个学时视频")
                .setPositiveButton("知道了", v -> {
                }).show();

    }

    private void loadData() {
        Api.getInstance()
                .getCbswService()
                .loadAllVideos(tpId)
                .compose(RxKit.getLoadScheduler(this))
                .subscribe(new MySubscriber<BaseModel<OnlineVideo>>() {
                    @Override
                    public void onSuccess(BaseModel<OnlineVideo> baseModel) {
                        // A null or empty list switches to the empty page and leaves the adapter's
                        // current rows untouched.
                        if (baseModel.getDataList() == null || baseModel.getDataList().size() == 0) {
                            showEmptyPage();
                        } else {
                            showContent();
                            // The adapter is given the same list object held in mDatas, so both
                            // refer to one list.
                            mDatas = baseModel.getDataList();
                            selectRuleList = baseModel.getSelectRuleList();
                            mAdapter.setNewData(mDatas);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        String errorMsg = ErrorKit.getErrorMessage(throwable);
                        showErrorPage(errorMsg);
                    }
                });
    }

    @OnClick(R.id.btn_queding)
    public void attemptCommit() {
        List<String> videoIdList = new ArrayList<>();
        for (OnlineVideo video : mAdapter.getData()) {
            if (video.isChecked()) {
                videoIdList.add(video.getOv_id());
            }
        }
        if (videoIdList.size() == 0) {
            getvDelegate().showError("请选择视频");
            return;
        }

        // The request is sent only after the user confirms, and the id list captured at this point
        // is the one that gets posted.
        new IosDialog(MultiSelectVideoActivity.this).builder()
                .setTitle("温馨提示")
                .setMessage("是否确认选择这些视频")
                .setPositiveButton("提交", v -> {
                    Api.getInstance()
                            .getCbswService()
                            .commitSelectedVideos(tpId, videoIdList)
                            .compose(RxKit.getLoadScheduler(this, "正在提交中..."))
                            .subscribe(new MySubscriber<BaseModel>() {
                                @Override
                                public void onSuccess(BaseModel baseModel) {
                                    super.onSuccess(baseModel);
                                    getvDelegate().show("视频选择成功");
                                    // Sets the result before finish, so the requestCode given to
                                    // launch comes back to the caller with RESULT_OK.
                                    setResult(Activity.RESULT_OK);
                                    finish();
                                }
                            });
                }).setNegativeButton("取消", v -> {
        }).show();
    }

    private boolean checkVideoSelectRule(boolean isCheckBeforeCommit) {
        return true;
    }

    @Override
    public void showLoading() {
        // The refresh spinner serves as the loading indicator for this screen.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // The null check covers a call after the view bindings have been cleared.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    public void showContent() {
        mMultiStateView.setViewState(MultiStateView.ViewState.CONTENT);
    }

    /**
     * Switches the state before setting the text, so the message lands on the error layout that is
     * now showing.
     */
    public void showErrorPage(String msg) {
        mMultiStateView.setViewState(MultiStateView.ViewState.ERROR);
        mTxError.setText(msg);
    }

    public void showEmptyPage() {
        mMultiStateView.setViewState(MultiStateView.ViewState.EMPTY);
    }

    private static class ContentAdapter extends BaseQuickAdapter<OnlineVideo, BaseViewHolder> {

        ContentAdapter(List<OnlineVideo> data) {
            super(R.layout.item_multi_onlinevideo, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OnlineVideo item) {
            helper.setText(R.id.tv_subjectName, item.getOv_chapter() + " " + item.getOv_subject());
            helper.setText(R.id.tv_totalhours, item.getOv_period() + "");
            // Prints a 1-based row number at least two digits wide: position 0 shows "01" and
            // position 11 shows "12".
            helper.setText(R.id.tv_number, String.format(Locale.CHINA, "%02d", (helper.getAdapterPosition() + 1)));
            helper.setChecked(R.id.checkBox, item.isChecked());
            // Routes checkbox taps to the activity's child-click listener, so the box toggles the
            // model flag rather than only its own view state.
            helper.addOnClickListener(R.id.checkBox);
        }
    }
}
