/*
 * Search screen for knowledge entries. On start it fills two wrapped tag lists, one from the
 * hot-search request and one from the user's search history, and it accepts a typed query. A tap
 * on a tag in either list, or the keyboard search action with non-empty text, starts
 * KnowledgeSearchResultActivity with the query in the "search_title" extra. initData works on
 * views bound from the layout that initView sets. The history label mTvIgnore2 is shown only when
 * a logged-in user's history response has at least one entry.
 */
package com.melsatia.zxxx.activity.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.adapter.KnowledgeHotSearchAdapter;
import com.melsatia.zxxx.bean.KnowledgeSearchHotBean;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.melsatia.zxxx.utils.StatusBarUtil;
import com.oblato.network.entity.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

/**
 * Lets the user start a knowledge search, either from a suggested tag or from typed text.
 */
public class KnowledgeSearchActivity extends BaseActivity {

    @BindView(R.id.rl_hot_search)
    RecyclerView mRlHotSearch;

    /**
     * Both lists use the same adapter type and item bean, so each tap handler below reads
     * getSearch_title from whichever adapter it belongs to.
     */
    private KnowledgeHotSearchAdapter knowledgeHotSearchAdapter;
    private KnowledgeHotSearchAdapter knowledgeHistorySearchAdapter;

    @BindView(R.id.rl_search_result)
    RecyclerView mRlSearchResult;
    @BindView(R.id.rl_history_search)
    RecyclerView mRlHistorySearch;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    /**
     * Shown or hidden by the history response in getNetData, never from this screen's input.
     */
    @BindView(R.id.tv_ignore_2)
    TextView mTvIgnore2;

    @Override
    public void initView() {
        setContentView(R.layout.activity_knowledge_search);
    }

    @Override
    public void initData() {

        StatusBarUtil.setDarkMode(this);

        knowledgeHotSearchAdapter = new KnowledgeHotSearchAdapter();
        // Flexbox lets the short tag cells wrap onto new rows instead of forming one column.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mActivity);
        mRlHotSearch.setLayoutManager(layoutManager);
        mRlHotSearch.setAdapter(knowledgeHotSearchAdapter);
        knowledgeHotSearchAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // getItem gives null when the position is not in the current data, so the tap is then
            // ignored.
            KnowledgeSearchHotBean item = knowledgeHotSearchAdapter.getItem(position);
            if (item != null) {
                Intent intent = new Intent(mActivity, KnowledgeSearchResultActivity.class);
                intent.putExtra("search_title", item.getSearch_title());
                startActivity(intent);
            }
        });

        knowledgeHistorySearchAdapter = new KnowledgeHotSearchAdapter();
        // A second manager is needed because RecyclerView refuses a LayoutManager already attached
        // to another RecyclerView.
        FlexboxLayoutManager layoutManager1 = new FlexboxLayoutManager(mActivity);
        mRlHistorySearch.setLayoutManager(layoutManager1);
        mRlHistorySearch.setAdapter(knowledgeHistorySearchAdapter);
        knowledgeHistorySearchAdapter.setOnItemClickListener((adapter, view1, position) -> {
            KnowledgeSearchHotBean item = knowledgeHistorySearchAdapter.getItem(position);
            if (item != null) {
                Intent intent = new Intent(mActivity, KnowledgeSearchResultActivity.class);
                intent.putExtra("search_title", item.getSearch_title());
                startActivity(intent);
            }
        });

        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is handled here; other actions fall through to the
            // false return so the default handling still applies.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String search = mEtSearch.getText().toString();
                // Empty text only shows a toast; returning true consumes the action, so nothing
                // opens and the keyboard stays up.
                if (TextUtils.isEmpty(search)) {
                    Toast.makeText(mActivity, "请输入搜索内容！", Toast.LENGTH_SHORT).show();
                    return true;
                }
                Intent intent = new Intent(mActivity, KnowledgeSearchResultActivity.class);
                intent.putExtra("search_title", search);
                startActivity(intent);
                // The keyboard is hidden after the result screen is launched, so it is not left
                // open when the user comes back.
                hideInput();
                return true;
            }
            return false;
        });
        // Both requests start together, and each fills its own adapter when its response arrives.
        getNetData();
    }

    private void getNetData() {
        Observable<BaseHttpResult<List<KnowledgeSearchHotBean>>> observable = mApi.getSearchHotspot(getProjectId());
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<List<KnowledgeSearchHotBean>>>() {
            @Override
            public void onNext(BaseHttpResult<List<KnowledgeSearchHotBean>> listBaseHttpResult) {
                List<KnowledgeSearchHotBean> list = listBaseHttpResult.getList();
                knowledgeHotSearchAdapter.setList(list);
            }
        });

        // The same user id and project id are sent, plus 20 as the size argument of the history
        // request.
        Observable<BaseHttpResult<List<KnowledgeSearchHotBean>>> observable2 = mApi.getSearchHistory(getUserId_2(), getProjectId(), 20);
        mHttpUtil.getNetData(mProvider, observable2, new LoadDialogObserver<BaseHttpResult<List<KnowledgeSearchHotBean>>>() {
            @Override
            public void onNext(BaseHttpResult<List<KnowledgeSearchHotBean>> listBaseHttpResult) {
                // Login is checked when the response arrives; a logged-out user gets no history
                // list, and the label is hidden.
                if (isLogin()) {
                    List<KnowledgeSearchHotBean> list = listBaseHttpResult.getList();
                    // For example, an empty history hides the label, while a single entry shows
                    // the label above one tag.
                    if (list.isEmpty()) {
                        mTvIgnore2.setVisibility(View.GONE);
                    } else {
                        mTvIgnore2.setVisibility(View.VISIBLE);
                    }
                    knowledgeHistorySearchAdapter.setList(list);
                } else {
                    mTvIgnore2.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick(R.id.tv_cancel)
    public void onClick() {
        finish();
    }

    protected void hideInput() {
        // peekDecorView gives null if the window has no decor view yet; in that case the keyboard
        // is left as it is.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

}
