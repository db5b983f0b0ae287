/*
 * Runs a floor-plan search and pages its results into a list. A click or refresh calls
 * startSearch, which sends one signed GET for up to 1000 items. onSuccess hands the response to
 * SearchResponseTask on a background thread, which posts ApplyResultsTask or NoResultTask back to
 * the UI thread. searchResults holds every fetched item, and loadNextPage copies the next
 * PAGE_SIZE of them into the adapter, triggered first by ApplyResultsTask and then by pulling up.
 * Views, the event subscriber and the loading dialog live from onCreateView to onDestroyView, so
 * network callbacks check getView() first.
 */
package com.alteza.pricetool.biz.plansearch;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alteza.common.app.App;
import com.alteza.common.lib.event.EventBus;
import com.alteza.common.module.log.Logger;
import com.alteza.pricetool.R;
import com.alteza.pricetool.async.BackgroundThreadPool;
import com.alteza.pricetool.util.AesCrypto;
import com.alteza.pricetool.util.DigestUtil;
import com.alteza.pricetool.biz.base.BaseFragment;
import com.alteza.pricetool.biz.quote.SpinnerAdapter;
import com.alteza.pricetool.biz.widget.LoadingDialog;
import com.alteza.pricetool.okhttp.HttpMethod;
import com.alteza.pricetool.okhttp.RequestManager;
import com.alteza.pricetool.okhttp.RequestOptions;
import com.alteza.pricetool.okhttp.ResponseCallback;
import com.alteza.pricetool.okhttp.ResponseParam;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.squareup.okhttp.Request;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

public class PlanSearchMainFragment extends BaseFragment implements ResponseCallback {
    /**
     * Rows added per page. For example, 23 results show as 10, then 20, then 23.
     */
    public static final int PAGE_SIZE = 10;

    @InjectView(R.id.c5)
    Spinner mCitySpinner;

    @InjectView(R.id.c6)
    Button mPlanSearchBtn;

    @InjectView(R.id.c4)
    RelativeLayout mSearchCenterLayout;

    @InjectView(R.id.c7)
    EditText mPlanSearchEdit;
    @InjectView(R.id.n)
    PullToRefreshRecyclerView mRecyclerview;

    String[] cityNames;
    SpinnerAdapter citySpinnerAdapter;
    InputMethodManager inputMethodManager;

    PlanListAdapter planListAdapter;

    private LoadingDialog loadingDialog;

    /**
     * Every item of the latest non-empty response. The adapter shows a prefix of it, and the photo
     * viewer receives all of it.
     */
    ArrayList<PlanSearchData> searchResults;

    /** The text of the last search sent, which a refresh sends again. */
    private String lastSearchText;

    /**
     * Registered in onCreateView and unregistered in onDestroyView, so it gets events only while
     * the view exists.
     */
    public Object eventSubscriber = new SearchEventSubscriber(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.u, container, false);
        ButterKnife.inject(this, rootView);


        cityNames = getResources().getStringArray(R.array.d);
        citySpinnerAdapter = new SpinnerAdapter(getActivity(), cityNames);

        mCitySpinner.setAdapter(citySpinnerAdapter);

        mRecyclerview.getRefreshableView().setLayoutManager(new LinearLayoutManager(getActivity()));


        // Starts with no list, so the first appendData adopts its page list as the shown list.
        planListAdapter = new PlanListAdapter(getActivity(), null);

        searchResults = new ArrayList<>();

        mRecyclerview.getRefreshableView().setAdapter(planListAdapter);


        inputMethodManager = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);

        // Only pull-up is enabled, and LoadMoreListener turns it into loading the next page.
        mRecyclerview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

        mRecyclerview.setOnRefreshListener(new LoadMoreListener(this));


        EventBus.getInstance().register(eventSubscriber);

        return super.onCreateView(inflater, container, savedInstanceState);
    }


    final void loadNextPage() {

        ArrayList<PlanSearchData> loadMoreData = new ArrayList<>();

        // The next page starts just past the rows already shown.
        int position = planListAdapter.getItemCount();

        // Take the full page when it fits, else the remainder. With 10 shown of 23, 20 <= 23 takes
        // rows 10 to 19. With 20 shown, 30 > 23 takes rows 20 to 22. With all shown, an empty
        // range adds nothing.
        if (planListAdapter.getItemCount() + PAGE_SIZE <= searchResults.size()) {

            // subList is a view backed by searchResults, so its items are copied into a separate
            // list before the adapter keeps it.
            loadMoreData.addAll(searchResults.subList(position, position + PAGE_SIZE));

        } else {

            loadMoreData.addAll(searchResults.subList(position, searchResults.size()));

        }


        planListAdapter.appendData(loadMoreData);

        // Stops the pull-up spinner whether or not rows were added.
        mRecyclerview.onRefreshComplete();
    }


    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // The injected fields become null here.
        ButterKnife.reset(this);

        hideLoading();
        // Unregistering stops list-size events from reaching a fragment whose views are gone.
        EventBus.getInstance().unregister(eventSubscriber);
    }

    @Override
    public void onError(Request request, String errorString, Exception e) {

        // Once the view is destroyed (another tab shown, or the fragment detached) its views are
        // reset, so nothing is touched.
        if (getView() != null) {
            mPlanSearchBtn.setEnabled(true);
            hideLoading();
            App.showToast("搜索失败！");
        }
    }

    @Override
    public void onSuccess(ResponseParam param, String msg, int code) {
        // Same guard as in onError.
        if (getView() != null) {

            hideLoading();
            mPlanSearchBtn.setEnabled(true);
            Logger.debug("msg---onBizSuccess");

            // Reading the body moves off the UI thread; the list changes come back to it through
            // runOnUiThread.
            BackgroundThreadPool.execute(new SearchResponseTask(this, param));
        }
    }

    @Override
    public void onFailure(ResponseParam param, String msg, int code) {

        // Logged before the view check, so it is recorded even after the view is gone.
        Logger.debug("msg---onBizFail");
        if (getView() != null) {
            mPlanSearchBtn.setEnabled(true);
            hideLoading();
            App.showToast("搜索失败！");
        }
    }

    @OnClick(R.id.c6)
    public void onClick() {

        startSearch(mPlanSearchEdit.getText().toString());

    }

    /** Runs the last search again from the first page; nothing before a first search. */
    @Override
    public void refresh() {
        if (lastSearchText != null) {
            startSearch(lastSearchText);
        }
    }

    private void startSearch(String text) {

        // The dialog and the disabled button block a second search. onSuccess, onError, onFailure
        // and the empty-query branch each re-enable the button and hide the dialog.
        showLoading();
        mPlanSearchBtn.setEnabled(false);

        // The keyboard is hidden only when some view has focus, since its window token is needed.
        if (getActivity().getCurrentFocus() != null)
            inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);


        SearchRequest request = new SearchRequest();
        // 解密 appkey 和签名用的密钥
        try {
            // Both values are decrypted at run time. On failure the error is logged and the
            // request goes on with whatever those fields held.
            request.appKey = AesCrypto.decrypt("YOUR_DECRYPT_KEY", "BjkV5FniEK4N9kJKo/ArFZ==");
            request.appSecret = AesCrypto.decrypt("YOUR_DECRYPT_KEY", "75ls/FsDnK9Lm7yXhVc5t+HYqUrukre8QCZ12DwnM0JGwVIbEmjekPas1377K6IQ");
        } catch (Exception e) {
            Logger.error(e);
        }

        // One timestamp is read and used in both the signature and the query string, so the two
        // always agree.
        request.timestamp = System.currentTimeMillis();

        try {
            // The signature is the digest of appSecret, appKey and timestamp joined in that order.
            request.sign = DigestUtil.digest(request.appSecret + request.appKey + request.timestamp);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // Removes every space, not just those at the ends. For example, " Sun Garden " becomes
        // "SunGarden".
        String key = text.trim().replaceAll(" ", "");

        if (key != null && !"".equals(key)) {

            // Only a non-empty query is remembered, so refresh repeats the last real search.
            lastSearchText = key;
            request.query = key;

            // One request asks for up to 1000 items from start 1; paging after that is local, in
            // loadNextPage.
            request.start = 1;
            request.num = 1000;

            request.cityId = 291;
            RequestOptions options = new RequestOptions(2, 0);
            StringBuilder sb = new StringBuilder();
            // The query string carries the same values as the request object; the typed text is
            // encoded so that it stays the one q value.
            sb.append("floorplan").append("?").append("appkey=").append(request.appKey).append("&")
                    .append("timestamp=").append(request.timestamp).append("&").append("sign=").append(request.sign).append("&")
                    .append("q=").append(Uri.encode(key)).append("&").append("start=").append(request.start).append("&").append("num=")
                    .append(request.num).append("&").append("cityid=").append(request.cityId);
            // PlanSearchResult is the type the body is read as, and SearchResponseTask casts
            // param.body to it. This fragment receives the callbacks.
            RequestManager.enqueue(HttpMethod.GET, sb.toString(), options, request,
                    SearchRequest.class, PlanSearchResult.class, this);

        } else {
            // Nothing was sent, so the loading state set at the top is undone here.
            App.showToast("请输入小区名称");
            mPlanSearchBtn.setEnabled(true);
            hideLoading();
        }
    }

    private void showLoading() {
        // The dialog is built on the first search and reused after that, so the message and cancel
        // settings are applied only once.
        LoadingDialog dialog = loadingDialog;
        if (dialog == null) {
            dialog = new LoadingDialog(getActivity());
            loadingDialog = dialog;
            dialog.setMessage(R.string.b6);
            // Neither the back key nor a touch outside can dismiss it.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnCancelListener(new SearchCancelListener(this));
        }
        dialog.show();
    }

    private void hideLoading() {
        // Does nothing before the first showLoading, as when onDestroyView runs with no search
        // made.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
