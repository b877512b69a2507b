/*
 * Runs network calls for MVP views and routes their failures to the view delegate. Each suspend
 * api lambda runs on Dispatchers.IO, while loading indicators, refresh spinners and adapter
 * updates run on Dispatchers.Main. A ReturnModel counts as success only when its code is 1. Any
 * other code, and any thrown Exception, goes to VDelegate.handleError, which sends an HTTP 403 to
 * the login screen and shows other errors as a dialog or as info. The list helpers take a page
 * number and return it, one lower when a load-more page comes back empty, so callers can keep
 * their paging counter in step.
 */
package cn.zenmerio.wbcloud.net

import android.content.Intent
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.zenmerio.mvplibrary.base.ReturnModel
import cn.zenmerio.mvplibrary.mvp.IView
import cn.zenmerio.mvplibrary.mvp.VDelegate
import cn.zenmerio.mvplibrary.mvp.XActivity
import cn.zenmerio.mvplibrary.mvp.XFragment
import cn.zenmerio.mvplibrary.mvp.XLazyFragment
import cn.zenmerio.wbcloud.R
import cn.zenmerio.wbcloud.base.LoginSp
import cn.zenmerio.wbcloud.modules.login.LoginActivity
import cn.bradelin.baselibrary.kits.AppKit
import cn.bradelin.baselibrary.net.ErrorKit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kennyc.view.MultiStateView
import es.dmoral.toasty.MyToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * An HTTP 403 ignores showError: it clears the stored login state and starts LoginActivity.
 * NEW_TASK lets that start work from a non-Activity context, and CLEAR_TASK drops the existing
 * back stack. Every other exception is shown through showError when isDialog is true and through
 * showInfo otherwise. It is dropped silently when showError is false.
 */
fun VDelegate.handleError(e: Exception, showError: Boolean = true, isDialog: Boolean = true) {
    if (e is HttpException) {
        if (e.code() == 403) {
            MyToast.errorBig("登录已超时，正在跳转登录页")
            LoginSp.setLoginState(AppKit.getContext(), false)
            val intent = Intent(AppKit.getContext(), LoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            AppKit.getContext().startActivity(intent)
        } else {
            if (showError){
                if (isDialog){
                    showError(ErrorKit.getErrorMessage(e))
                }else{
                    showInfo(ErrorKit.getErrorMessage(e))
                }
            }
        }
    } else {
        if (showError) {
            if (isDialog){
                showError(ErrorKit.getErrorMessage(e))
            }else{
                showInfo(ErrorKit.getErrorMessage(e))
            }
        }
    }
}

/**
 * The message is wrapped in a plain Exception, so it always takes the non-HTTP branch and can
 * never trigger the login redirect.
 */
fun VDelegate.handleError(errInfo: String, showError: Boolean = true,isDialog: Boolean = true) {
    handleError(Exception(errInfo), showError,isDialog)
}

/**
 * successAction runs only when model.code is 1. Otherwise the error info is reported, and nothing
 * happens if vDelegate is null.
 */
fun <T> handleReturnModel(vDelegate: VDelegate?,model: ReturnModel<T>,showError: Boolean = true,isDialog: Boolean = true, successAction: () -> Unit){
    if (model.code == 1){
        successAction()
    }else{
        vDelegate?.handleError(ErrorKit.getErrorInfo(model),showError,isDialog)
    }
}

/**
 * The delegate is taken from the concrete view type. An IView that is not an XActivity, XFragment
 * or XLazyFragment starts no request, and successAction is never called.
 */
fun <T> IView.apiRequest(api: suspend () -> T, successAction: (result: T) -> Unit) {
    if (this is XActivity){
        apiRequest(vDelegate,api,successAction)
    }
    else if (this is XFragment){
        apiRequest(vDelegate,api,successAction)
    }
    else if (this is XLazyFragment){
        apiRequest(vDelegate,api,successAction)
    }
}

/**
 * The coroutine is launched in GlobalScope, so it is not bound to the view's lifecycle. Loading is
 * hidden on both the success path and the exception path. A ReturnModel whose code is not 1 is
 * reported instead of passed on. Any other result type goes to successAction without a check.
 */
private fun <T> IView.apiRequest(vDelegate: VDelegate?, api: suspend () -> T, successAction: (result: T) -> Unit) {
    GlobalScope.launch(Dispatchers.Main) {
        try {
            showLoading()
            val result = withContext(Dispatchers.IO) {
                api()
            }
            hideLoading()
            if (result is ReturnModel<*>) {
                if (result.code == 1) {
                    successAction(result)
                } else {
                    vDelegate?.handleError(ErrorKit.getErrorInfo(result))
                }
            } else {
                successAction(result)
            }
        } catch (e: Exception) {
            hideLoading()
            vDelegate?.handleError(e)
        }
    }
}

suspend fun <T,V> apiListRequest(vDelegate: VDelegate?,
                                  swipeRefreshLayout: SwipeRefreshLayout?,
                                  multiStateView: MultiStateView?,
                                  adapter: BaseQuickAdapter<V, *>,
                                  page: Int = 1,
                                  isLoadMore: Boolean = false,
                                  api: suspend () -> ReturnModel<List<T>>,
                                  dataConvertAction: (List<T>) -> List<V>):Int{
    var currentPage = page
    // Switching to Main keeps every spinner, state view and adapter change on the UI thread,
    // whatever dispatcher the caller uses.
    withContext<Unit>(Dispatchers.Main) {
        try {
            swipeRefreshLayout?.isRefreshing = true
            val model = withContext(Dispatchers.IO) {
                api()
            }
            swipeRefreshLayout?.isRefreshing = false
            // A code other than 1 reports the error and leaves the state view, the adapter and the
            // page number as they were.
            if (model.code == 1) {
                //请求成功
                if (model.data == null || model.data!!.isEmpty()) {
                    //请求的数据是空的
                    if (isLoadMore) {
                        // An empty load-more page keeps the existing rows visible and tells the
                        // adapter there are no more pages.
                        multiStateView?.viewState = MultiStateView.ViewState.CONTENT
                        // Example: if page 3 comes back empty, the function returns 2, so the next
                        // load-more asks for page 3 again.
                        currentPage-- //  if is load more --;
                        adapter.loadMoreEnd()
                    } else {
                        // An empty first page shows the EMPTY state but leaves the adapter's old
                        // rows in place.
                        multiStateView?.viewState = MultiStateView.ViewState.EMPTY
                    }
                } else {
                    //请求的数据不是空的
                    var list = dataConvertAction(model.data!!)
                    multiStateView?.viewState = MultiStateView.ViewState.CONTENT
                    if (isLoadMore) {
                        adapter.addData(list)
                        adapter.loadMoreComplete()
                    } else {
                        adapter?.setNewData(list)
                        // After the rows are replaced, load-more is turned off when the new rows
                        // do not fill the screen.
                        adapter.disableLoadMoreIfNotFullPage()
                    }
                }
            } else {
                //请求出现异常
                vDelegate?.handleError(ErrorKit.getErrorInfo(model))
            }
        } catch (e: Exception) {//出现异常
            swipeRefreshLayout?.isRefreshing = false
            // showError is false because the message goes into the error view's tv_msg_error
            // instead of a dialog. A 403 still redirects to login.
            vDelegate?.handleError(e,false)
            multiStateView?.viewState = MultiStateView.ViewState.ERROR
            multiStateView?.getView(MultiStateView.ViewState.ERROR)
                ?.findViewById<TextView>(R.id.tv_msg_error)?.text = ErrorKit.getErrorMessage(e)

        }
    }
    return currentPage
}

/**
 * This follows apiListRequest but uses the view's loading indicator and has no state view. An
 * empty first page leaves the adapter as it was.
 */
suspend fun <T,V> IView.apiListRequestWithLoading(vDelegate: VDelegate?,
                              adapter: BaseQuickAdapter<V, *>,
                              page: Int = 1,
                              isLoadMore: Boolean = false,
                              api: suspend () -> ReturnModel<List<T>>,
                              dataConvertAction: (List<T>) -> List<V>):Int{
    var currentPage = page
    withContext<Unit>(Dispatchers.Main) {
        try {
            showLoading()
            val model = withContext(Dispatchers.IO) {
                api()
            }
            hideLoading()
            // A code other than 1 is reported with the default flags, so it appears as a dialog.
            if (model.code == 1) {
                if (model.data == null || model.data!!.isEmpty()) {//请求的数据是空的
                    if (isLoadMore) {
                        // As in apiListRequest, an empty page 3 returns 2.
                        currentPage-- //  if is load more --;
                        adapter.loadMoreEnd()
                    }
                } else {//请求的数据不是空的
                    var list = dataConvertAction(model.data!!)
                    if (isLoadMore) {
                        adapter.addData(list)
                        adapter.loadMoreComplete()
                    } else {
                        adapter?.setNewData(list)
                        adapter.disableLoadMoreIfNotFullPage()
                    }
                }
            } else {
                //请求出现异常
                vDelegate?.handleError(ErrorKit.getErrorInfo(model))
            }
        } catch (e: Exception) {//出现异常
            hideLoading()
            // With no error view to hold the message, the failure is shown as the default dialog.
            // The returned page stays unchanged.
            vDelegate?.handleError(e)
        }
    }
    return currentPage
}
