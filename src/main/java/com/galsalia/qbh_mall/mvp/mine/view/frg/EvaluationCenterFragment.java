/*
 * Shows one tab of a paged list of comment items: either items still awaiting a comment or already
 * commented ones, chosen by the flag passed through newInstance. Each load or reload resets
 * pageNumber to 1, sets isRefresh and asks the presenter for the matching list, while load-more
 * bumps pageNumber and clears isRefresh. The presenter answers through waitCommentSuccess or
 * alreadyCommentSuccess, failure and complete, and these read the shared isRefresh to decide
 * whether to replace or append rows, which refresh animation to end, and whether to undo a page
 * bump. Tapping an item opens either the details screen or the comment publishing screen.
 */
package com.galsalia.qbh_mall.mvp.mine.view.frg;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.adapter.EvaluationCenterAdapter;
import com.galsalia.qbh_mall.common.mvp.view.frg.BaseMvpFragment;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.entity.event.PublishCommentSuccessEvent;
import com.galsalia.qbh_mall.entity.productcomment.EvaluationCenterResult;
import com.galsalia.qbh_mall.mvp.mine.contract.frg.EvaluationCenterFragmentContract;
import com.galsalia.qbh_mall.mvp.mine.presenter.frg.EvaluationCenterFragmentPresenter;
import com.galsalia.qbh_mall.mvp.mine.view.act.EvaluationDetailsActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.ReleaseCommentActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * description:评价中心
 */

public class EvaluationCenterFragment extends BaseMvpFragment<EvaluationCenterFragmentPresenter> implements EvaluationCenterFragmentContract.View, OnLoadMoreListener, OnRefreshListener {

    /**
     * Bundle key under which newInstance stores the flag and initView reads it back.
     */
    private static final String FLAG = "flag";
    public static final int FLAG_NOT_COMPLETE = 1;
    public static final int FLAG_COMPLETE = 2;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvEvaluationRecyclerView;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;
    /**
     * Holds FLAG_NOT_COMPLETE or FLAG_COMPLETE; if no arguments were set it stays 0, which matches
     * neither branch, so no request is ever sent.
     */
    private int flag;
    private EvaluationCenterAdapter evaluationCenterAdapter;
    private int pageNumber = 1;
    private int pageSize = 10;
    /**
     * Set before each request and read when the reply arrives, so the success, failure and
     * complete callbacks all act on the most recent request type.
     */
    private boolean isRefresh;
    private boolean isFirst = true;

    @Override
    public void onResume() {
        super.onResume();
        // The first resume only clears isFirst; each later return to the fragment reloads page 1
        // so the list reflects changes made on other screens.
        if (!isFirst) {
            isRefresh = true;
            msvStatusView.showLoading();
            if (flag == FLAG_NOT_COMPLETE) {
                mPresenter.waitComment(pageNumber = 1, pageSize);
            } else if (flag == FLAG_COMPLETE) {
                mPresenter.alreadyComment(pageNumber = 1, pageSize);
            }
        }
        isFirst = false;
    }

    @Override
    public void fetchData() {
        msvStatusView.showLoading();
        isRefresh = true;
        if (flag == FLAG_NOT_COMPLETE) {
            mPresenter.waitComment(pageNumber = 1, pageSize);
        } else if (flag == FLAG_COMPLETE) {
            mPresenter.alreadyComment(pageNumber = 1, pageSize);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        //处理传递过来的参数
        Bundle bundle = getArguments();
        if (bundle != null) {
            flag = bundle.getInt(FLAG);
        }
        initEvaluationRecyclerView();
    }

    /**
     * 初始化评价中心recyclerView
     */
    private void initEvaluationRecyclerView() {
        rvEvaluationRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets the same flag so its rows can match the tab; it starts with an empty
        // list that the success callbacks fill.
        evaluationCenterAdapter = new EvaluationCenterAdapter(getContext(), new ArrayList<>(), flag, R.layout.item_evaluation_center);
        rvEvaluationRecyclerView.setAdapter(evaluationCenterAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();

        evaluationCenterAdapter.setOnEvaluationListener(new EvaluationCenterAdapter.OnEvaluationListener() {
            @Override
            public void onClick(View view, EvaluationCenterResult.ListBean data) {
                // Completed items open details with only the id passed as a string, while pending
                // items pass the whole serializable item to the publishing screen.
                if (flag == FLAG_COMPLETE) {
                    Bundle bundle = new Bundle();
                    bundle.putString("comment_id", data.getId() + "");
                    startActivity(EvaluationDetailsActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("comment_info", data);
                    startActivity(ReleaseCommentActivity.class, bundle);
                }
            }
        });
        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                msvStatusView.showLoading();
                if (flag == FLAG_NOT_COMPLETE) {
                    mPresenter.waitComment(pageNumber = 1, pageSize);
                } else if (flag == FLAG_COMPLETE) {
                    mPresenter.alreadyComment(pageNumber = 1, pageSize);
                }

                // Besides reloading this list, a retry broadcasts the event on the default
                // EventBus so that any subscribers reload as well.
                EventBus.getDefault().post(new PublishCommentSuccessEvent());
            }
        });
        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                msvStatusView.showLoading();
                if (flag == FLAG_NOT_COMPLETE) {
                    mPresenter.waitComment(pageNumber = 1, pageSize);
                } else if (flag == FLAG_COMPLETE) {
                    mPresenter.alreadyComment(pageNumber = 1, pageSize);
                }

                EventBus.getDefault().post(new PublishCommentSuccessEvent());
            }
        });
        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_evaluation_center;
    }

    public static EvaluationCenterFragment newInstance(int flag) {
        EvaluationCenterFragment fragment = new EvaluationCenterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(FLAG, flag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected EvaluationCenterFragmentPresenter createPresenter() {
        return new EvaluationCenterFragmentPresenter();
    }

    /**
     * On a failed load-more the page bump from onLoadMore is undone, e.g. page 3 failing drops
     * pageNumber back to 2, so the next load-more asks for page 3 again.
     */
    @Override
    public void failure(String message) {
        if (!isRefresh) {
            pageNumber--;
        }
        toast(message);
    }

    @Override
    public void alreadyCommentSuccess(List<EvaluationCenterResult.ListBean> data) {
        // A refresh replaces every row and shows the empty view when nothing comes back; a
        // load-more appends the rows after the current last item.
        if (isRefresh) {
            if (data == null || data.isEmpty()) {
                msvStatusView.showEmpty();
                return;
            }
            msvStatusView.showContent();
            evaluationCenterAdapter.clear();
            evaluationCenterAdapter.addAll(data);
        } else {
            msvStatusView.showContent();
            evaluationCenterAdapter.addAllAt(evaluationCenterAdapter.getItemCount(), data);
        }
    }

    /**
     * Same rules as alreadyCommentSuccess, applied to the awaiting-comment list.
     */
    @Override
    public void waitCommentSuccess(List<EvaluationCenterResult.ListBean> data) {
        if (isRefresh) {
            if (data == null || data.isEmpty()) {
                msvStatusView.showEmpty();
                return;
            }
            msvStatusView.showContent();
            evaluationCenterAdapter.clear();
            evaluationCenterAdapter.addAll(data);
        } else {
            msvStatusView.showContent();
            evaluationCenterAdapter.addAllAt(evaluationCenterAdapter.getItemCount(), data);
        }
    }

    /**
     * Ends whichever SmartRefreshLayout animation matches the request type, so the header or
     * footer does not keep spinning after a reply.
     */
    @Override
    public void complete() {
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The bump happens before the request so the presenter receives the next page; failure
        // reverses it if the load does not succeed.
        pageNumber++;
        if (flag == FLAG_NOT_COMPLETE) {
            isRefresh = false;
            mPresenter.waitComment(pageNumber, pageSize);
        } else if (flag == FLAG_COMPLETE) {
            isRefresh = false;
            mPresenter.alreadyComment(pageNumber, pageSize);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (flag == FLAG_NOT_COMPLETE) {
            isRefresh = true;
            mPresenter.waitComment(pageNumber = 1, pageSize);
        } else if (flag == FLAG_COMPLETE) {
            isRefresh = true;
            mPresenter.alreadyComment(pageNumber = 1, pageSize);
        }

        // The pull-to-refresh also posts the event, just as the status view retry and empty clicks
        // do.
        EventBus.getDefault().post(new PublishCommentSuccessEvent());
    }
}
