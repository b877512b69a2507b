/*
 * Shows the list of study videos for the id passed under "key1", loads it through loadStudyVideos,
 * and switches a MultiStateView between the content, empty and error states. Tapping a row's play
 * button runs checkStudyTime and then loadVideoDetail, and only when both succeed does showVideo
 * pick a screen. A study percent of "100" opens SingleVideoPlayActivity. Any other percent opens
 * VideoPlayActivity for a result once camera and storage permissions are granted. Returning from a
 * screen started for a result reloads the list, and initData sets tpId before initView and
 * loadData so every request reuses it.
 */
package cn.zenmerio.wbcloud.modules;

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

public class VideoListActivity extends XActivity {
    /**
     * Created in initView, so it is null until initView has run; the load callbacks and the click
     * listener use it.
     */
    private  ContentAdapter      mAdapter;
    /**
     * Starts as the empty list handed to the adapter. After a non-empty load it points at the
     * server's list, which setNewData also gives to the adapter.
     */
    private  List<StudyVideoModel> mDatas;
    @BindView(R.id.multiStateView)
    MultiStateView      mMultiStateView;
    @BindView(R.id.recyclerView)
    RecyclerView        mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout  mSwipeRefreshLayout;//刷新
    @BindView(R.id.toolbar)
    Toolbar             mToolbar;
    @BindView(R.id.toolbar_title)
    TextView            mToolbarTitle;
    private TextView mTxError;//错误页查看详情
    /**
     * Defaults to empty, but initData overwrites it with the "key1" extra, which is null if the
     * launcher did not put one.
     */
    private String               tpId        = "";


    /**
     * Stores tpId under "key1", the key initData reads back, and passes requestCode to the router
     * so the caller can receive a result.
     */
    public static void launch(Activity context, int requestCode, String tpId) {
        Router.newIntent(context)
                .to(VideoListActivity.class)
                .putString("key1", tpId)
                .requestCode(requestCode)
                .launch();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tpId = getIntent().getStringExtra("key1");
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
        }
        mToolbarTitle.setText("视频列表");
        // Swipe-to-refresh is switched off, so the refresh listener set in initView is not reached
        // by a swipe. loadData still passes this layout to the load scheduler.
        mSwipeRefreshLayout.setEnabled(false);
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        // initView must come before loadData because the load callbacks use mAdapter and mTxError,
        // which are both set there.
        initView();
        loadData();
    }

    private void initView() {
        mDatas = new ArrayList<>();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(Divider.transparentDivider(0));
        mAdapter = new ContentAdapter(mDatas);
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(this::loadData);

        // Tapping the whole row does nothing. Only btn_play, which convert registers with
        // addOnClickListener, reaches the child listener below.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {

        });
        mAdapter.setOnItemChildClickListener((adapter, childView, position) -> {
            // position indexes the adapter's current data, which after a load is the list given to
            // setNewData.
            StudyVideoModel item = mAdapter.getData().get(position);
            if (childView.getId() == R.id.btn_play) {
                playVideo(item);
            }
        });

        //错误页面配置
        View errorView = mMultiStateView.getView(MultiStateView.ViewState.ERROR);
        if (errorView != null) {
            mTxError = errorView.findViewById(R.id.tv_msg_error);
            // Retry reruns the whole of loadData, including the study-time check.
            errorView.findViewById(R.id.error_btn_retry)
                    .setOnClickListener(v -> loadData());
        }
    }


    /**
     * The requests are chained: the detail load starts only inside checkStudyTime's onSuccess. A
     * failed check therefore ends with MySubscriber's own error handling, and no player opens.
     */
    private void playVideo(StudyVideoModel bean) {//播放视频
        String sv_ov_subject = bean.getSv_ov_subject();
        String sv_ov_file_url = bean.getSv_ov_file_url();
        // The title and file URL come from the list row, not from the detail response, and go to
        // whichever player opens.
        VideoInfo videoInfo = new VideoInfo(sv_ov_subject, sv_ov_file_url);

        //检测学习时间
        Api.getInstance().getCbswService().checkStudyTime(tpId)
                .compose(RxKit.getLoadScheduler(this))
                .subscribe(new MySubscriber<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        super.onSuccess(baseModel);
                        //点击视频列表时，先加载视频详情，
                        Api.getInstance().getCbswService().loadVideoDetail(bean.getSv_id())
                                .compose(RxKit.getLoadScheduler(VideoListActivity.this))
                                .subscribe(new MySubscriber<VideoBean>() {
                                    @Override
                                    public void onSuccess(VideoBean videoBean) {
                                        super.onSuccess(videoBean);
                                        showVideo(bean, videoInfo, videoBean);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        // A failed detail load shows the exception message as a
                                        // toast, on top of whatever super.onError does.
                                        MyToast.errorBig(e.getMessage());
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }


                });
    }

    /**
     * Example: a percent of "100" opens the replay screen with only the token and key, while
     * "87.5" or a null percent goes through the permission request.
     */
    private void showVideo(StudyVideoModel bean, VideoInfo videoInfo, VideoBean videoBean) {
        //点击视频
        if ("100".equals(bean.getSl_studyPercent())) {//完成的跳转到回看页面
            Intent intent = new Intent(this, SingleVideoPlayActivity.class);
            intent.putExtra("tp_id", tpId);
            intent.putExtra("videoInfo", videoInfo);
            intent.putExtra("sv_id", bean.getSv_id());
            String VIDEO_TOKEN = videoBean.getVIDEO_TOKEN();
            String ACCESS_KEY_ID = videoBean.getACCESS_KEY_ID();
            intent.putExtra("VIDEO_TOKEN", VIDEO_TOKEN);
            intent.putExtra("ACCESS_KEY_ID", ACCESS_KEY_ID);

            // This is started without a result, so returning from the replay screen does not
            // trigger onActivityResult and the list is not reloaded.
            startActivity(intent);

        } else if (!"100".equals(bean.getSl_studyPercent())) {//未完成的百分比不是100，跳转到播放页面
            //检查权限是否已打开   CAMERA//  READ_EXTERNAL_STORAGE// WRITE_EXTERNAL_STORAGE//

            new RxPermissions(context).request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            openVideoPlayer(bean, videoInfo, videoBean);
                        } else {
                            showCameraPermissionDialog(bean, videoInfo, videoBean);
                        }
                    });
        } else {
            getvDelegate().show("已学习完成。");
        }
    }

    /**
     * Puts the row's values into the intent first and adds the detail values only after the
     * permission request succeeds. The photo counts, sl_id and watch progress go only to this
     * player, not to the replay screen.
     */
    private void openVideoPlayer(StudyVideoModel bean, VideoInfo videoInfo, VideoBean videoBean) {

        Intent intent = new Intent(this, VideoPlayActivity.class);
        intent.putExtra("tp_id", tpId);
        intent.putExtra("videoInfo", videoInfo);
        intent.putExtra("sv_id", bean.getSv_id());
        intent.putExtra("sv_ov_chapter", bean.getSv_ov_chapter());

        new RxPermissions(context).request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {

                        String VIDEO_TOKEN = videoBean.getVIDEO_TOKEN();
                        String ACCESS_KEY_ID = videoBean.getACCESS_KEY_ID();

                        int needPhotoNum = videoBean.getNeedPhotoNum();
                        int photoNum = videoBean.getPhotoNum();
                        int unansweredNum = videoBean.getUnansweredNum();
                        String sl_id = videoBean.getSl_id();
                        String sl_watchProgress = videoBean.getSl_watchProgress();

                        intent.putExtra("VIDEO_TOKEN", VIDEO_TOKEN);
                        intent.putExtra("ACCESS_KEY_ID", ACCESS_KEY_ID);
                        intent.putExtra("needPhotoNum", needPhotoNum);
                        intent.putExtra("photoNum", photoNum);
                        intent.putExtra("unansweredNum", unansweredNum);
                        intent.putExtra("sl_id", sl_id);
                        intent.putExtra("sl_watchProgress", sl_watchProgress);

                        // The player is started for a result so that onActivityResult reloads the
                        // list when it returns. Request code 0 is not checked there.
                        startActivityForResult(intent, 0);
                    } else {
                        MyToast.errorBig("您没有授权该权限，请重试或在设置中打开授权");
                    }
                });

    }

    /**
     * The dialog's single button repeats the request, so a second refusal ends with the toast in
     * openVideoPlayer.
     */
    private void showCameraPermissionDialog(StudyVideoModel bean, VideoInfo videoInfo, VideoBean videoBean) {
        new IosDialog(context).builder()
                .setTitle("温馨提示")
                .setMessage("APP需要使用您的相机来进行人脸照片采集，请允许获取相应权限")
                .setPositiveButton("知道了", view -> openVideoPlayer(bean, videoInfo, videoBean)).show();
    }

    /**
     * Sends two independent requests. The study-time check's callbacks only delegate to
     * MySubscriber, while the list load's outcome decides the page state.
     */
    private void loadData() {
        //获取视频列表
        Api.getInstance().getCbswService().checkStudyTime(tpId).compose(RxKit.getLoadScheduler(this))
                .subscribe(new MySubscriber<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel studyCheckModel) {
                        super.onSuccess(studyCheckModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

        Api.getInstance().getCbswService().loadStudyVideos(tpId)
                .compose(RxKit.getLoadScheduler(this, mSwipeRefreshLayout))
                .subscribe(new MySubscriber<BaseModel<StudyVideoModel>>() {
                    @Override
                    public void onSuccess(BaseModel<StudyVideoModel> baseModel) {
                        // A null or empty list shows the empty page. The adapter's previous rows
                        // are not cleared.
                        if (baseModel.getDataList() == null || baseModel.getDataList().size() == 0) {
                            showEmptyPage();
                        } else {
                            showContent();
                            // mDatas is replaced by the server list, so the list given to the
                            // adapter in initView is no longer the one shown.
                            mDatas = baseModel.getDataList();
                            mAdapter.setNewData(mDatas);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // ErrorKit turns the throwable into the text shown on the error page.
                        showErrorPage(ErrorKit.getErrorMessage(e));
                    }
                });


    }


    public void showContent() {
        mMultiStateView.setViewState(MultiStateView.ViewState.CONTENT);
    }

    public void showErrorPage(String errorMsg) {
        mMultiStateView.setViewState(MultiStateView.ViewState.ERROR);
        // Writes into the tv_msg_error view that initView looked up in the error layout.
        mTxError.setText(errorMsg);
    }

    public void showEmptyPage() {
        mMultiStateView.setViewState(MultiStateView.ViewState.EMPTY);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any request code and result code, including a player that was cancelled, and
        // always reloads.
        loadData();//重新刷新视频列表以便更新百分比和最后观看时间
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_all_list_page_state;
    }

    @Override
    public Object newP() {
        // This activity has no presenter and calls Api directly.
        return null;
    }

    /**
     * 视频列表适配器
     */
    private static class ContentAdapter extends BaseQuickAdapter<StudyVideoModel, BaseViewHolder> {
        /**
         * Rows are inflated from item_onlinevideo_list, and the list passed in becomes the
         * adapter's initial data.
         */
        ContentAdapter(List<StudyVideoModel> datas) {
            super(R.layout.item_onlinevideo_list, datas);
        }

        @Override
        protected void convert(BaseViewHolder helper, StudyVideoModel bean) {
            helper.setText(R.id.tv_subjectName, bean.getSv_ov_chapter() + " " + bean.getSv_ov_subject());
            helper.setText(R.id.tv_expertName, bean.getSv_ov_speaker());
            helper.setText(R.id.tv_videoType, bean.getGroupTypeName());
            helper.setText(R.id.tv_totaltime,  bean.getTotalTimeStr());
            // Example: a period of "2" and a percent of "50" show "2学时,已学50%"; the %% prints a
            // literal percent sign.
            helper.setText(R.id.tv_totalhours, String.format("%s学时,已学%s%%", bean.getSv_ov_period(), bean.getSl_studyPercent()));
            // Rows are numbered from 1 and padded to two digits, so position 0 shows "01" and
            // position 11 shows "12".
            helper.setText(R.id.tv_number, String.format(Locale.getDefault(), "%02d", helper.getAdapterPosition() + 1));

            // Registering btn_play here is what lets the activity's child-click listener receive
            // taps on it.
            helper.addOnClickListener(R.id.btn_play);
            GlideApp.with(mContext)
                    .load(bean.getSv_ov_image_url())
                    .error(R.drawable.ic_empty_photo)
                    .into((ImageView) helper.getView(R.id.iv_video));

            // A null or empty percent counts as 0, and a non-numeric string makes parseFloat throw
            // NumberFormatException. The cast truncates, so "99.9" fills the bar to 99.
            float progress = !TextUtils.isEmpty(bean.getSl_studyPercent()) ? Float.parseFloat(bean.getSl_studyPercent()) : 0;
            if (!TextUtils.isEmpty(bean.getSl_watchTime())) {
                helper.setText(R.id.tv_last_watch,"最近观看：" + bean.getSl_watchTime());
            } else {
                // The text is cleared explicitly because a recycled row keeps the previous item's
                // text.
                helper.setText(R.id.tv_last_watch,"");
            }
            ProgressBar progress_bar = helper.getView(R.id.progress_bar);
            progress_bar.setProgress((int) progress);
        }

    }

}
