/*
 * Shows one student's study log: a header with counts and name, and a list of log rows, each with
 * progress, its first log photo and its review state. initData reads the two ids from the
 * arguments, builds the list, then calls loadData. loadData starts two independent requests: one
 * fetches the basic face photo id into fmaId and loads the avatar, the other fills the header and
 * replaces the adapter's rows. Tapping a row's state icon opens a dialog comparing the basic face
 * photo with that row's first log photo, and tapping its photo opens a gallery of all its log
 * photos. MultiStateView switches between the content, empty and error pages.
 */
package cn.zenmerio.wbcloud.modules.studylog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.zenmerio.mvplibrary.mvp.XLazyFragment;
import cn.zenmerio.wbcloud.R;
import cn.zenmerio.wbcloud.base.GlideApp;
import cn.zenmerio.wbcloud.bean.FaceBasicResult;
import cn.zenmerio.wbcloud.bean.StudyLogItemModel;
import cn.zenmerio.wbcloud.bean.StudyLogModel;
import cn.zenmerio.wbcloud.modules.common.imagegallery.ImageGalleryActivity;
import cn.zenmerio.wbcloud.net.Api;
import cn.zenmerio.wbcloud.net.MySubscriber;
import cn.zenmerio.wbcloud.net.kit.UrlKit;
import cn.zenmerio.wbcloud.widget.CustomDialog;
import cn.bradelin.baselibrary.net.ErrorKit;
import cn.bradelin.baselibrary.net.RxKit;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

public class StudyLogListFragment extends XLazyFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.multiStateView)
    MultiStateView mMultiStateView;
    @BindView(R.id.tv_num_learened)
    TextView tv_num_learened;
    @BindView(R.id.tv_num_requested)
    TextView tv_num_requested;
    @BindView(R.id.tv_num_reviewed)
    TextView tv_num_reviewed;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;


    /**
     * Built in initView over mDatas; after each non-empty load, mDatas is reassigned to the server
     * list, which is then handed to the adapter through setNewData.
     */
    private ContentAdapter mAdapter;
    private List<StudyLogItemModel> mDatas;
    /**
     * Message view inside the error page; it is set only when the MultiStateView has an error
     * view.
     */
    private TextView mTxError;

    /**
     * Read from the arguments in initData: tpId selects the study log list request, tsId the basic
     * face photo request.
     */
    private String tpId = "";
    private String tsId = "";
    /**
     * Filled by the basic-face request; showReasonDialog reads it, so a dialog opened before that
     * request succeeds uses the initial value.
     */
    private String fmaId = "";//基础照片ID

    @Override
    public Context getContext() {
        return super.getContext();
    }

    /**
     * Stores the ids under "key1" and "key2", the same keys initData reads back; without arguments
     * both ids keep their initial values.
     */
    public static StudyLogListFragment newInstance(String tpId, String tsId) {
        StudyLogListFragment fragment = new StudyLogListFragment();
        Bundle args = new Bundle();
        args.putString("key1", tpId);
        args.putString("key2", tsId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            tpId = getArguments().getString("key1");
            tsId = getArguments().getString("key2");
        }
        // Pull-to-refresh is turned off, though initView still wires its listener to loadData.
        mSwipeRefreshLayout.setEnabled(false);
        // Views and adapter must exist before loadData runs, since its callbacks write to them.
        initView();
        loadData();
    }

    private void initView() {
        mDatas = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new ContentAdapter(mDatas);
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(this::loadData);
        // Fires for the two child views registered in convert, iv_state and iv_photo; position
        // indexes the adapter's current rows.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            StudyLogItemModel item = mAdapter.getData().get(position);
            // Needs a non-empty review text. The time and id shown come from the first photo; a row
            // without photos shows no time and no log photo.
            if (view.getId() == R.id.iv_state && !TextUtils.isEmpty(item.getSl_appText())) {
                boolean hasPhoto = item.getPhotoList() != null && item.getPhotoList().size() > 0;
                showReasonDialog(hasPhoto ? item.getPhotoList().get(0).slp_addTime : "", item.getSl_appText(), hasPhoto ? item.getPhotoList().get(0).slp_id : null);
            }
            if (view.getId() == R.id.iv_photo && item.getPhotoList() != null && item.getPhotoList().size() > 0) {
                List<String> urlList = new ArrayList<>();
                for (StudyLogItemModel.PhotoItem photoItem : item.getPhotoList()) {
                    String imgUrl = UrlKit.getLogPhoto(photoItem.slp_id);
                    urlList.add(imgUrl);
                }
                // The gallery opens on the first photo, index 0.
                ImageGalleryActivity.show(context, urlList, 0);
            }

        });

        View errorView = mMultiStateView.getView(MultiStateView.ViewState.ERROR);
        if (errorView != null) {
            mTxError = errorView.findViewById(R.id.tv_msg_error);
            // Retry reruns both requests through loadData, not just the list.
            errorView.findViewById(R.id.error_btn_retry).setOnClickListener(view -> loadData());
        }
    }

    /**
     * Builds a dialog with the basic face photo in iv_photo, the log photo pid in iv_photo_right,
     * and the time and review text. Both images skip the disk and memory caches, so each opening
     * fetches them again, and a failed load shows the empty-photo drawable.
     */
    public void showReasonDialog(String time, String reason, String pid) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_show_facecompare, null);
        TextView tv_photo_time = view.findViewById(R.id.tv_photo_time);
        TextView tv_reason = view.findViewById(R.id.tv_reason);
        TextView btn_confirm = view.findViewById(R.id.btn_confirm);
        ImageView iv_photo = view.findViewById(R.id.iv_photo);
        ImageView iv_photo_right = view.findViewById(R.id.iv_photo_right);

        tv_photo_time.setText(time);
        tv_reason.setText(reason);

        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();

        btn_confirm.setOnClickListener(v -> dialog.dismiss());
        GlideApp.with(context).load(UrlKit.getBasicFacePhoto(fmaId)).error(R.drawable.ic_empty_photo).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(iv_photo);//基础照片
        GlideApp.with(context).load(UrlKit.getLogPhoto(pid)).error(R.drawable.ic_empty_photo).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(iv_photo_right);//日志照片

        // The AlertDialog is wrapped in CustomDialog and shown on the fragment manager rather than
        // by calling dialog.show().
        CustomDialog.newInstance().setCustomDialog(dialog).show(getFragmentManager());
    }

    /***获取数据***/
    private void loadData() {
        //获取基础照片
        Api.getInstance().getCbswService().loadBasicFace(tsId)
                .compose(RxKit.getScheduler(this))
                .subscribe(new MySubscriber<FaceBasicResult>() {
                    @Override
                    public void onSuccess(FaceBasicResult baseResult) {
                        super.onSuccess(baseResult);
                        // This request runs independently of the list request, so fmaId may arrive
                        // before or after the rows.
                        fmaId = baseResult.obj.fma_id;
                        GlideApp.with(context).load(UrlKit.getBasicFacePhoto(fmaId)).into(iv_avatar);
                    }
                });

        // Unlike the basic-face request, this one gets the load scheduler together with the
        // refresh layout.
        Api.getInstance().getCbswService().loadStudyLogList(tpId)
                .compose(RxKit.getLoadScheduler(this, mSwipeRefreshLayout))
                .subscribe(new MySubscriber<StudyLogModel<StudyLogItemModel>>() {

                    @Override
                    public void onSuccess(StudyLogModel<StudyLogItemModel> pageModel) {
                        // A missing or empty list shows the empty page and returns early, so the
                        // header values and any previous rows stay as they were.
                        if (pageModel.getDataList() == null || pageModel.getDataList().size() == 0) {
                            showEmptyPage();
                            return;
                        }
                        showContent();
                        mDatas = pageModel.getDataList();
                        // Concatenating with "" turns whatever the getters return into text.
                        tv_num_learened.setText(pageModel.getVideoSize() + "");
                        tv_num_requested.setText(pageModel.getTotalHours() + "");
                        tv_num_reviewed.setText(pageModel.getFinishHours() + "");
                        tv_username.setText(pageModel.getStudentName());
                        mAdapter.setNewData(mDatas);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only this request switches to the error page; the basic-face request
                        // keeps MySubscriber's default error handling.
                        super.onError(t);
                        showErrorPage(ErrorKit.getErrorMessage(t));
                    }
                });
    }


    public void showContent() {
        mMultiStateView.setViewState(MultiStateView.ViewState.CONTENT);
    }


    public void showErrorPage(String errorMsg) {
        mMultiStateView.setViewState(MultiStateView.ViewState.ERROR);
        mTxError.setText(errorMsg);
    }

    public void showEmptyPage() {
        mMultiStateView.setViewState(MultiStateView.ViewState.EMPTY);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_studylog_list_page_state;
    }

    /**
     * No presenter: this fragment makes its requests directly.
     */
    @Override
    public Object newP() {
        return null;
    }

    /***学习日志内容适配器***/
    private static class ContentAdapter extends BaseQuickAdapter<StudyLogItemModel, BaseViewHolder> {

        ContentAdapter(List<StudyLogItemModel> data) {
            super(R.layout.item_studylog, data);
        }

        /**
         * Sets every field of a row on each call, because the adapter reuses row views.
         */
        @Override
        protected void convert(BaseViewHolder helper, StudyLogItemModel item) {
            helper.setText(R.id.tv_chapter, item.getSv_ov_chapter());
            helper.setText(R.id.tv_title, item.getSv_ov_subject());
            helper.setText(R.id.tv_time_first, item.getSl_addTime());
            helper.setText(R.id.tv_time_recent, item.getSl_watchTime());
            // With period "2" and percent "87.5" this reads 2学时，已学87.5%; the %% prints a literal
            // percent sign.
            helper.setText(R.id.tv_progress_text, String.format("%s学时，已学%s%%", item.getSv_ov_period(), item.getSl_studyPercent()));//学习百分比
            helper.addOnClickListener(R.id.iv_state);
            helper.addOnClickListener(R.id.iv_photo);
            ProgressBar progressBar = helper.getView(R.id.progressBar);
            // The percent string is parsed and then cut to an int, so "87.5" gives progress 87; an
            // empty or null string gives 0.
            progressBar.setProgress((int) (TextUtils.isEmpty(item.getSl_studyPercent()) ? 0.0f : Float.parseFloat(item.getSl_studyPercent())));//学习百分比
            //日志照片
            ImageView iv_state = helper.getView(R.id.iv_state);
            // Rows with photos show "1/N" plus the first photo's time and image; rows without
            // photos show "0", a grey placeholder and the unreviewed icon.
            if (item.getPhotoList() != null && item.getPhotoList().size() > 0) {
                helper.setText(R.id.tv_photo_num, "1/" + item.getPhotoList().size());
                helper.setText(R.id.tv_photo_time, item.getPhotoList().get(0).slp_addTime);
                GlideApp.with(mContext).load(UrlKit.getLogPhoto(item.getPhotoList().get(0).slp_id)).error(R.drawable.log_img_grey).into((ImageView) helper.getView(R.id.iv_photo));
            } else {
                helper.setText(R.id.tv_photo_num, "0");
                helper.setText(R.id.tv_photo_time, "");
                GlideApp.with(mContext).load(R.drawable.log_img_grey).into((ImageView) helper.getView(R.id.iv_photo));
                helper.setImageResource(R.id.iv_state, R.drawable.log_icon_untried);//未审核
            }

            // Later state checks overwrite the icon and date set here, so this order decides what
            // shows. BaseQuickAdapter's setGone flag means "visible": state "0" below 100% hides
            // iv_state, and every other state shows it, unreviewed with no date until a check below
            // says otherwise.
            if (("0").equals(item.getSl_state()) && !("100").equals(item.getSl_studyPercent())) {
                helper.setImageResource(R.id.iv_state, R.drawable.log_icon_untried);//未审核
                helper.setText(R.id.tv_state_time, "");
                helper.setGone(R.id.iv_state, false);
            } else {
                helper.setImageResource(R.id.iv_state, R.drawable.log_icon_untried);//未审核
                helper.setText(R.id.tv_state_time, "");
                helper.setGone(R.id.iv_state, true);
            }

            // State "0" at exactly "100" keeps the unreviewed icon, left visible by the branch
            // above.
            if (("0").equals(item.getSl_state()) && ("100").equals(item.getSl_studyPercent())) {

                helper.setImageResource(R.id.iv_state, R.drawable.log_icon_untried);//未审核
                helper.setText(R.id.tv_state_time, "");
            }
            // State "2" counts as passed: the review date is cut to its first 10 characters when
            // it has at least that many, otherwise it is shown whole, null included.
            if ("2".equals(item.getSl_state())) {
                helper.setImageResource(R.id.iv_state, R.drawable.log_icon_pass);//通过
                helper.setText(R.id.tv_state_time, (item.getSl_appDate() != null && item.getSl_appDate().length() >= 10) ? item.getSl_appDate().substring(0, 10) : item.getSl_appDate());
                helper.setTextColor(R.id.tv_state_time, Color.GREEN);
            }
            // A failed review is state "-1", or state "1" with result "-1"; it gets the fail icon,
            // the same 10-character date cut and a red date.
            if (("1".equals(item.getSl_state()) && "-1".equals(item.getSl_appResult())) || "-1".equals(item.getSl_state())) {
                helper.setImageResource(R.id.iv_state, R.drawable.log_btn_fail);//不通过
                helper.setText(R.id.tv_state_time, (item.getSl_appDate() != null && item.getSl_appDate().length() >= 10) ? item.getSl_appDate().substring(0, 10) : item.getSl_appDate());
                helper.setTextColor(R.id.tv_state_time, Color.parseColor("#cc1a14"));
            }
            // State "1" with result "1" passes but, unlike state "2", shows the full review date
            // untrimmed; state "1" with any other result keeps the unreviewed icon.
            if ("1".equals(item.getSl_state())) {
                if ("1".equals(item.getSl_appResult())) {
                    helper.setImageResource(R.id.iv_state, R.drawable.log_icon_pass);//通过
                    helper.setText(R.id.tv_state_time, item.getSl_appDate());
                    helper.setTextColor(R.id.tv_state_time, Color.GREEN);
                }
            }
        }

    }
}
