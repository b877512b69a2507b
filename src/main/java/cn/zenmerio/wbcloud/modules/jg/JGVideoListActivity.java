/*
 * Lists the study videos for a tpId received in the launching intent and opens a player for the
 * chosen one. loadData asks the service to check study time, fetches the video list, and switches
 * the MultiStateView between content, empty and error pages. A tap on a row's play button runs
 * checkStudyTime, then loadVideoDetail, and showVideo then starts JGVideoPlayActivity with the
 * video and its detail as extras. tpId is shared by every request and every launched intent.
 * initView must build the adapter and error view before loadData runs, and every return from a
 * started activity reloads the list.
 */
package cn.zenmerio.wbcloud.modules.jg;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.zenmerio.mvplibrary.mvp.XActivity;
import cn.zenmerio.mvplibrary.router.Router;
import cn.zenmerio.mvplibrary.widget.Divider;
import cn.zenmerio.mvplibrary.widget.IosDialog;
import cn.zenmerio.wbcloud.R;
import cn.zenmerio.wbcloud.base.GlideApp;
import cn.zenmerio.wbcloud.bean.BaseModel;
import cn.zenmerio.wbcloud.bean.StudyVideoModel;
import cn.zenmerio.wbcloud.bean.VideoBean;
import cn.zenmerio.wbcloud.bean.VideoInfo;
import cn.zenmerio.wbcloud.net.Api;
import cn.zenmerio.wbcloud.net.MySubscriber;
import cn.bradelin.baselibrary.net.ErrorKit;
import cn.bradelin.baselibrary.net.RxKit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kennyc.view.MultiStateView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import es.dmoral.toasty.MyToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 视频列表页面
 */
public class JGVideoListActivity extends XActivity {
    /**
     * These fields are package-visible so JGVideoListActivity_ViewBinding in the same package can
     * assign them.
     */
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
     * Taken from the MultiStateView's error view in initView and written by showErrorPage.
     */
    private TextView mTxError;

    /**
     * Replaced by the server's list on each successful load.
     */
    private List<StudyVideoModel> mDatas;
    private ContentAdapter mAdapter;

    /**
     * initData overwrites the empty default with the "key1" extra, and getStringExtra returns null
     * when that extra is absent.
     */
    private String tpId = "";

    /**
     * Puts tpId under "key1", the key initData reads back. The request code lets the caller's
     * onActivityResult see this screen close.
     */
    public static void launch(Activity activity, int requestCode, String tpId) {
        Router.newIntent(activity)
                .to(JGVideoListActivity.class)
                .putString("key1", tpId)
                .requestCode(requestCode)
                .launch();
    }

    /**
     * Override for set content view
     *
     * @return resource layout id
     */
    @Override
    public int getLayoutId() {
        // The layout has to hold the ids bound here: toolbar, toolbar title, recyclerView,
        // swipeRefreshLayout and multiStateView.
        return R.layout.view_all_list_page_state;
    }


    @Override
    public Object newP() {
        // There is no presenter; this activity calls Api itself.
        return null;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        tpId = getIntent().getStringExtra("key1");
        //ToolBar
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
        }
        mToolbarTitle.setText("视频列表");
        // While disabled, the layout ignores pull gestures, so the refresh listener set in
        // initView doesn't fire from the user.
        mSwipeRefreshLayout.setEnabled(false);

        mToolbar.setNavigationOnClickListener(view -> onBackPressed());

        // initView has to run first: loadData's callbacks use mAdapter, and the error path uses
        // mTxError.
        initView();

        loadData();

    }

    private void initView() {
        //PostList
        mDatas = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(Divider.transparentDivider(0));
        mAdapter = new ContentAdapter(mDatas);
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(this::loadData);
        mAdapter.setOnItemClickListener((adapter1, view1, position1) -> {

        });

        // i indexes the adapter's current data. The listener is only reached for views registered
        // with addOnClickListener in convert, here btn_play.
        mAdapter.setOnItemChildClickListener((adapter1, view1, i) -> {
            StudyVideoModel item = mAdapter.getData().get(i);
            if (view1.getId() == R.id.btn_play) {
                playVideo(item);
            }
        });


        //ErrorPage
        View errorView = mMultiStateView.getView(MultiStateView.ViewState.ERROR);
        // The error view is optional; without it mTxError stays unset and no retry button is
        // wired.
        if (null != errorView) {
            mTxError = errorView.findViewById(R.id.tv_msg_error);
            errorView.findViewById(R.id.error_btn_retry)
                    .setOnClickListener(view1 -> loadData());

        }
    }





    /**
     * Title and URL are read from the row before any request. The detail request is only sent
     * after checkStudyTime succeeds, so a failed check stops here, with MySubscriber's own error
     * handling as the only reaction.
     */
    private void playVideo(StudyVideoModel bean) {
        String title=bean.getSv_ov_subject();
        String videoUrl = bean.getSv_ov_file_url();
        VideoInfo videoInfo=new VideoInfo(title,videoUrl);
        //检查学习时间
        Api.getInstance().getCbswService().checkStudyTime(tpId)
                .compose(RxKit.getLoadScheduler(this))
                .subscribe(new MySubscriber<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel result) {
                        super.onSuccess(result);
                        //可以学习时长
                        Api.getInstance().getCbswService().loadVideoDetail(bean.getSv_id())
                                .compose(RxKit.getLoadScheduler(JGVideoListActivity.this))
                                .subscribe(new MySubscriber<VideoBean>() {
                                    @Override
                                    public void onSuccess(VideoBean result) {
                                        super.onSuccess(result);
                                        showVideo(bean, videoInfo, result);
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 展示视频
     *
     * @param bean
     * @param videoInfo
     * @param result
     */
    private void showVideo(StudyVideoModel bean, VideoInfo videoInfo, VideoBean result) {
        // Exact string match: "100" takes this branch, while "100.0" or null go to the else
        // branch. A finished video gets only the token and key extras and is started without a
        // result request.
        if ("100".equals(bean.getSl_studyPercent())) {
            Intent intent = new Intent(JGVideoListActivity.this, JGVideoPlayActivity.class);
            intent.putExtra("tp_id", tpId);
            intent.putExtra("videoInfo", videoInfo);
            intent.putExtra("sv_id", bean.getSv_id());

            String VIDEO_TOKEN = result.getVIDEO_TOKEN();
            String ACCESS_KEY_ID = result.getACCESS_KEY_ID();
            intent.putExtra("VIDEO_TOKEN", VIDEO_TOKEN);
            intent.putExtra("ACCESS_KEY_ID", ACCESS_KEY_ID);

            startActivity(intent);
        } else if (!"100".equals(bean.getSl_studyPercent())) {
            Intent intent = new Intent(JGVideoListActivity.this, JGVideoPlayActivity.class);
            intent.putExtra("tp_id", tpId);
            intent.putExtra("videoInfo", videoInfo);
            intent.putExtra("sv_id", bean.getSv_id());
            // A partly studied video also carries its chapter and the detail's photo counts,
            // unanswered count, sl_id and watch progress, presumably so the player can resume.
            intent.putExtra("sv_ov_chapter", bean.getSv_ov_chapter());
            String VIDEO_TOKEN = result.getVIDEO_TOKEN();
            String ACCESS_KEY_ID = result.getACCESS_KEY_ID();
            int needPhotoNum = result.getNeedPhotoNum();
            int photoNum = result.getPhotoNum();
            int unansweredNum = result.getUnansweredNum();
            String sl_id = result.getSl_id();
            String sl_watchProgress = result.getSl_watchProgress();
            intent.putExtra("VIDEO_TOKEN", VIDEO_TOKEN);
            intent.putExtra("ACCESS_KEY_ID", ACCESS_KEY_ID);
            intent.putExtra("needPhotoNum", needPhotoNum);
            intent.putExtra("photoNum", photoNum);
            intent.putExtra("unansweredNum", unansweredNum);
            intent.putExtra("sl_id", sl_id);
            intent.putExtra("sl_watchProgress", sl_watchProgress);

            // Request code 100 brings control back to onActivityResult, which reloads the list
            // with the new progress.
            startActivityForResult(intent, 100);
        }
    }

    /**
     * The intent's fixed extras are filled before asking, and the detail extras only once
     * permission is granted. RxPermissions emits one boolean for the whole request, true only if
     * both storage permissions were granted.
     */
    private void showPermissionConfirmDialog(StudyVideoModel bean, VideoInfo videoInfo, VideoBean result) {
        Intent intent = new Intent(JGVideoListActivity.this, JGVideoPlayActivity.class);
        intent.putExtra("tp_id", tpId);
        intent.putExtra("videoInfo", videoInfo);
        intent.putExtra("sv_id", bean.getSv_id());
        intent.putExtra("sv_ov_chapter", bean.getSv_ov_chapter());

        new RxPermissions(context)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
            if (aBoolean) {
                String VIDEO_TOKEN = result.getVIDEO_TOKEN();
                String ACCESS_KEY_ID = result.getACCESS_KEY_ID();
                int needPhotoNum = result.getNeedPhotoNum();
                int photoNum = result.getPhotoNum();
                int unansweredNum = result.getUnansweredNum();
                String sl_id = result.getSl_id();
                String sl_watchProgress = result.getSl_watchProgress();
                intent.putExtra("VIDEO_TOKEN", VIDEO_TOKEN);
                intent.putExtra("ACCESS_KEY_ID", ACCESS_KEY_ID);
                intent.putExtra("needPhotoNum", needPhotoNum);
                intent.putExtra("photoNum", photoNum);
                intent.putExtra("unansweredNum", unansweredNum);
                intent.putExtra("sl_id", sl_id);
                intent.putExtra("sl_watchProgress", sl_watchProgress);
                // Request code 0 still reaches onActivityResult, which reloads whatever the code
                // is.
                startActivityForResult(intent, 0);
            } else {
                MyToast.errorBig("您没有授权该权限，请重试或在设置中打开授权");
            }
        });
    }

    /**
     * Explains the storage permission first; the positive button then starts the real permission
     * request.
     */
    private void showStoragePermissionHint(StudyVideoModel bean, VideoInfo videoInfo, VideoBean result) {
        new IosDialog(context).builder()
                .setTitle("温馨提示")
                .setMessage("APP需要使用您的存储权限来缓存视频，请允许获取相应权限")
                .setPositiveButton("知道了", view -> showPermissionConfirmDialog(bean, videoInfo, result)).show();
    }

    /**
     * Two separate requests go out at once; the list request doesn't wait for checkStudyTime, and
     * its result doesn't affect the list.
     */
    private void loadData() {
        Api.getInstance().getCbswService().checkStudyTime(tpId)
                .compose(RxKit.getLoadScheduler(this))
                .subscribe(new MySubscriber<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel result) {
                        super.onSuccess(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

        // The SwipeRefreshLayout is passed to the load scheduler together with the activity.
        Api.getInstance().getCbswService().loadStudyVideos(tpId).compose(RxKit.getLoadScheduler(this, mSwipeRefreshLayout))
                .subscribe(new MySubscriber<BaseModel<StudyVideoModel>>() {
                    @Override
                    public void onSuccess(BaseModel<StudyVideoModel> data) {
                        // A null or empty list shows the empty page but leaves mDatas and the
                        // adapter holding the previous rows behind it.
                        if (data.getDataList() == null || data.getDataList().size() == 0) {
                            showEmptyPage();
                        } else {
                            showContent();
                            mDatas = data.getDataList();
                            // setNewData swaps the adapter's backing list for the fresh one and
                            // redraws it.
                            mAdapter.setNewData(mDatas);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // ErrorKit turns the throwable into the text shown on the error page.
                        showErrorPage(ErrorKit.getErrorMessage(t));
                    }
                });
    }


    public void showContent() {
        mMultiStateView.setViewState(MultiStateView.ViewState.CONTENT);
    }

    public void showErrorPage(String msg) {
        mMultiStateView.setViewState(MultiStateView.ViewState.ERROR);
        mTxError.setText(msg);
    }

    public void showEmptyPage() {
        mMultiStateView.setViewState(MultiStateView.ViewState.EMPTY);
    }

    /**
     * Every return reloads, whatever the request or result code, so study percentages refresh
     * after playback.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        loadData();
    }


    /**
     * Static, so it holds no reference to the activity; it gets its context from
     * BaseQuickAdapter's mContext.
     */
    private static class ContentAdapter extends BaseQuickAdapter<StudyVideoModel, BaseViewHolder> {

        ContentAdapter(List<StudyVideoModel> data) {
            super(R.layout.item_onlinevideo_list, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, StudyVideoModel item) {
            //设置content
            helper.setText(R.id.tv_subjectName, item.getSv_ov_chapter() + " " + item.getSv_ov_subject());
            helper.setText(R.id.tv_expertName, item.getSv_ov_speaker());
            helper.setText(R.id.tv_videoType, item.getGroupTypeName());
            helper.setText(R.id.tv_totaltime, item.getTotalTimeStr());
            // "%%" prints a literal percent sign, so a period of "2" and percent of "50" give
            // "2学时,已学50%".
            helper.setText(R.id.tv_totalhours, String.format("%s学时,已学%s%%", item.getSv_ov_period(), item.getSl_studyPercent()));
            // The row number is 1-based and zero-padded: position 0 shows "01", position 9 shows
            // "10".
            helper.setText(R.id.tv_number, String.format(Locale.getDefault(), "%02d", (helper.getAdapterPosition() + 1)));
            helper.addOnClickListener(R.id.btn_play);
            GlideApp.with(mContext).load(item.getSv_ov_image_url()).error(R.drawable.ic_empty_photo).into((ImageView) helper.getView(R.id.iv_video));
            // Null or empty stays 0. A value like "87.5" parses to 87.5 and is truncated to 87 for
            // the bar, and non-numeric text makes parseFloat throw NumberFormatException.
            float studyPercent = 0.0F;
            if (!TextUtils.isEmpty(item.getSl_studyPercent())) {
                studyPercent = Float.parseFloat(item.getSl_studyPercent());
            }
            if (!TextUtils.isEmpty(item.getSl_watchTime())) {
                helper.setText(R.id.tv_last_watch, "最近观看：" + item.getSl_watchTime());
            } else {
                // Rows are recycled, so the text must be cleared explicitly or a previous row's
                // watch time would remain.
                helper.setText(R.id.tv_last_watch, "");
            }
            ProgressBar progressBar = helper.getView(R.id.progress_bar);
            progressBar.setProgress((int) studyPercent);
        }
    }
}
