/*
 * Lists the user's exam records, either mock (examType 1) or formal (examType 2), and walks a
 * tapped record through checks before the exam opens. loadData picks the endpoint by examType,
 * hands the list to ContentAdapter and switches the MultiStateView between content, empty and
 * error. Tapping a record's test button stores its s_id, which every later step reads. Formal
 * exams first pass onlineExamState, then checkOnlineInvoiceState, then checkIsHege. Mock exams go
 * straight to the read screen. The read screen reports back with request 2000, the verify screen
 * then reports back with 1000, and that leads to the camera permission and the exam itself.
 */
package cn.zenmerio.wbcloud.modules.jg;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.zenmerio.mvplibrary.mvp.XActivity;
import cn.zenmerio.mvplibrary.router.Router;
import cn.zenmerio.mvplibrary.widget.Divider;
import cn.zenmerio.wbcloud.R;
import cn.zenmerio.wbcloud.bean.BaseModel;
import cn.zenmerio.wbcloud.bean.OnlineExamIsPassModel;
import cn.zenmerio.wbcloud.bean.OnlineExamStateModel;
import cn.zenmerio.wbcloud.bean.OnlineInvoiceStateModel;
import cn.zenmerio.wbcloud.bean.PersonExam;
import cn.zenmerio.wbcloud.modules.StudyLogActivity;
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

/**
 * Screen without a presenter (newP returns null); the state views and the list are wired in
 * initView.
 */
public class JGExamListActivity extends XActivity {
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
	 * Not bound by annotation: initView looks it up inside the error-state layout, and
	 * showErrorPage writes the load error into it.
	 */
	private TextView mTxError;

	/**
	 * Replaced by the server list on each non-empty load, and that same list is handed to the
	 * adapter.
	 */
	private List<PersonExam> mDatas;
	private ContentAdapter mAdapter;
	/**
	 * Read from the "key1" extra; it picks the toolbar title, the load endpoint, the attempt limit
	 * and whether the server checks run.
	 */
	private int examType; // 1-模拟考试 2-正式考试
	/**
	 * Id of the record whose test button was tapped last; the invoice and pass checks and
	 * onActivityResult all read it, so it must be set before they run.
	 */
	private String s_id;

	public static void launch(Activity activity, int examType) {
		Router.newIntent(activity).to(JGExamListActivity.class).putInt("key1", examType).launch();
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// A missing extra falls back to 1, so the screen then behaves as the mock exam list.
		examType = getIntent().getIntExtra("key1", 1);
		mToolbarTitle.setText(examType == 1 ? "模拟理论考试" : "理论考试");
		mToolbar.setNavigationOnClickListener(view -> {
			onBackPressed();
		});

		// Pull-to-refresh is turned off, so loads come only from initData and the error retry
		// button.
		mSwipeRefreshLayout.setEnabled(false);
		// initView must run first because loadData's callbacks use mAdapter and mTxError.
		initView();
		loadData();
	}

	private void initView() {
		mDatas = new ArrayList<>();

		mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
		mRecyclerView.addItemDecoration(Divider.transparentDivider(0));
		mRecyclerView.setPadding(0, 6, 0, 16);
		mAdapter = new ContentAdapter(mDatas);
		mRecyclerView.setAdapter(mAdapter);

		mSwipeRefreshLayout.setOnRefreshListener(this::loadData);
		// Receives clicks from the two buttons that convert registers on each row.
		mAdapter.setOnItemChildClickListener((adapter, view, i) -> {
			PersonExam item = mAdapter.getData().get(i);
			switch (view.getId()) {
				case R.id.btn_look:
					StudyLogActivity.launch(context, 0, item.s_id, item.s_id, false, examType);
					break;
				case R.id.btn_test:
					// Stored before the limit checks so the async checks and the later activity
					// results all use this record.
					s_id = item.s_id;
					// Mock exams allow three attempts and formal exams two; for example, a mock
					// record with isExam 2 proceeds, and one with 3 is refused.
					if (examType == 1 && item.isExam >= 3) {
						getvDelegate().show("您已参加3次考试，不可再次考试");
					} else if (examType == 2 && item.isExam >= 2) {
						getvDelegate().show("您已参加2次考试，不可再次考试");
					} else if (examType == 2) {
						onlineExamState();
					} else {
						// Mock exams skip the server checks; the read screen's result with request
						// 2000 continues the flow in onActivityResult.
						JGExamReadActivity.Companion.launch(context, examType, 2000);
					}
					break;
			}
		});

		// The error layout may lack this view; the retry button reloads the same list.
		View view = mMultiStateView.getView(MultiStateView.ViewState.ERROR);
		if (view != null) {
			mTxError = view.findViewById(R.id.tv_msg_error);
			view.findViewById(R.id.error_btn_retry).setOnClickListener((view1) -> {
				loadData();
			});
		}
	}

	/**
	 * Camera permission gates the exam. On a grant the exam opens with the stored s_id and
	 * examType, and this screen finishes. On a denial only a toast is shown.
	 */
	private void requestCameraPermission() {
		RxPermissions rxPermissions = new RxPermissions(context);
		rxPermissions
				.requestEach(Manifest.permission.CAMERA)
				.subscribe(permission -> {
					if (permission.granted) {
						// `permission.name` is granted !
						JGExamActivity.launchCommit(context, 0, s_id, s_id, examType);
						finish();
					} else if (permission.shouldShowRequestPermissionRationale) {
						// Denied permission without ask never again
						MyToast.errorBig(permission.name + "未授权，请在设置中打开授权");
					} else {
						// Denied permission with ask never again
						// Need to go to the settings
						MyToast.errorBig("您没有授权相机该权限，请重试或在设置中打开授权");
					}
				});
	}

	/**
	 * First of three chained server checks, each started only from the success callback of the one
	 * before.
	 */
	private void onlineExamState() {
		Api.getInstance().getCbswService()
				.onlineExamState()
				.compose(RxKit.getLoadScheduler(JGExamListActivity.this))
				.subscribe(new MySubscriber<OnlineExamStateModel>() {
					@Override
					public void onSuccess(OnlineExamStateModel result) {
						super.onSuccess(result);
						// Any state other than 1 stops the chain with a maintenance toast.
						if (result.getOnlineExamState() == 1) {
							// 1.开放考试
							checkOnlineInvoiceState();
						} else {
							MyToast.errorBig("考试系统正在维护中，请稍后再试");
						}
					}
				});
	}

	private void checkOnlineInvoiceState() {
		Api.getInstance().getCbswService()
				.checkOnlineInvoiceState(s_id)
				.compose(RxKit.getLoadScheduler(JGExamListActivity.this))
				.subscribe(new MySubscriber<OnlineInvoiceStateModel>() {
					@Override
					public void onSuccess(OnlineInvoiceStateModel result) {
						super.onSuccess(result);
						// Only invoice state 1 moves on to the pass check; any other value asks
						// the user to pay first.
						if (result.getInvoiceState() == 1) {
							// 1.已付款
							checkIsHege();
						} else {
							MyToast.errorBig("请先完成缴费，再参加考试！！");
						}
					}

					@Override
					public void onError(Throwable t) {
						super.onError(t);
						// Also shows the throwable's own message as a toast, on top of the base
						// subscriber's handling.
						MyToast.errorBig(t.getMessage());
					}
				});
	}

	private void checkIsHege() {
		Api.getInstance().getCbswService()
				.checkCanJoinExam(s_id)
				.compose(RxKit.getLoadScheduler(JGExamListActivity.this))
				.subscribe(new MySubscriber<OnlineExamIsPassModel>() {
					@Override
					public void onSuccess(OnlineExamIsPassModel result) {
						super.onSuccess(result);
						// A record that has already passed stops here; any other value opens the
						// read screen with request 2000.
						if (result.isPass() == 1) { // 1-已合格
							getvDelegate().showError("理论考试已合格，无需再考试！！");
						} else {
							JGExamReadActivity.Companion.launch(context, examType, 2000);
						}
					}

					@Override
					public void onError(Throwable t) {
						super.onError(t);
					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results other than RESULT_OK, such as a back press on the next screen, end the flow
		// silently.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case 1000: // 审核返回 选择照相
					// This screen finishes once the permission is granted and the exam is launched.
					requestCameraPermission();
					break;
				case 2000: // 详情页返回 选择审核
					// The verify screen is started with request 1000, so its OK result leads to
					// requestCameraPermission.
					JGPersonVerifyActivity.launch(context, s_id, examType, 1000);
					break;
			}
		}
	}

	/**
	 * The load scheduler gets the swipe layout, presumably to drive its spinner, though
	 * pull-to-refresh is disabled.
	 */
	private void loadData() {
		(examType == 1 ? Api.getInstance().getCbswService().loadPersonExam()
				: Api.getInstance().getCbswService().loadFormalExam())
				.compose(RxKit.getLoadScheduler(this, mSwipeRefreshLayout))
				.subscribe(new MySubscriber<BaseModel<PersonExam>>() {
					@Override
					public void onSuccess(BaseModel<PersonExam> result) {
						// Null and empty lists both show the empty page; the adapter keeps its
						// previous rows underneath.
						if (result.getDataList() == null || result.getDataList().size() == 0) {
							showEmptyPage();
						} else {
							showContent();
							mDatas = result.getDataList();
							mAdapter.setNewData(mDatas);
						}
					}

					@Override
					public void onError(Throwable t) {
						super.onError(t);
						// ErrorKit turns the throwable into the text shown in the error view.
						showErrorPage(ErrorKit.getErrorMessage(t));
					}
				});
	}


	public void showContent() {
		mMultiStateView.setViewState(MultiStateView.ViewState.CONTENT);
	}

	public void showErrorPage(String error) {
		mMultiStateView.setViewState(MultiStateView.ViewState.ERROR);
		mTxError.setText(error);
	}

	public void showEmptyPage() {
		mMultiStateView.setViewState(MultiStateView.ViewState.EMPTY);
	}


	@Override
	public int getLayoutId() {
		return R.layout.activity_expert_list;
	}

	@Override
	public Object newP() {
		return null;
	}

	/**
	 * Binds one exam record per row; the adapter holds no selection state.
	 */
	private static class ContentAdapter extends BaseQuickAdapter<PersonExam, BaseViewHolder> {

		ContentAdapter(List<PersonExam> data) {
			super(R.layout.item_person_exam, data);
		}

		@Override
		protected void convert(BaseViewHolder helper, PersonExam item) {
			helper.setText(R.id.tv_username, item.s_name);
			helper.setText(R.id.tv_date, item.s_onlineAddDate);
			helper.setText(R.id.btn_look, "查看考试成绩");
			// The score button appears only after at least one attempt (isExam greater than 0);
			// both branches are set because rows are recycled.
			if (item.isExam > 0) {
				helper.setVisible(R.id.btn_look, true);
			} else {
				helper.setGone(R.id.btn_look, false);
			}
			// Registering both ids is what routes their clicks to the item-child listener in
			// initView.
			helper.addOnClickListener(R.id.btn_test);
			helper.addOnClickListener(R.id.btn_look);
		}
	}

}
