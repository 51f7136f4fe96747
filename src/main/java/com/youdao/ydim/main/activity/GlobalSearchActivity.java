/*
 * Shows a search screen whose results are teams and message records, held in one grouped list.
 * Pressing the keyboard's search action runs the adapter query, and the adapter's result callback
 * switches between the list and a no-result text. Tapping a team opens that team session. Tapping
 * a record that matched once opens its session at that message. Tapping a record that matched more
 * than once opens a second layer, which pages through the matches inside that one session.
 * isSecond and currentRecord track that layer until back or the clear button closes it, and each
 * step logs a named action through YDCommonLogManager.
 */
package com.youdao.ydim.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;
import com.youdao.commoninfo.info.YDCommonLogManager;
import com.youdao.keuirepos.util.KELogUtils;
import com.youdao.ydim.R;
import com.youdao.ydim.databinding.GlobalSearchResultBinding;
import com.youdao.ydim.session.SessionHelper;
import com.youdao.ydim.uikit.api.NimUIKit;
import com.youdao.ydim.uikit.business.contact.core.item.AbsContactItem;
import com.youdao.ydim.uikit.business.contact.core.item.ContactItem;
import com.youdao.ydim.uikit.business.contact.core.item.MsgItem;
import com.youdao.ydim.uikit.business.contact.core.model.ContactDataAdapter;
import com.youdao.ydim.uikit.business.contact.core.model.ContactGroupStrategy;
import com.youdao.ydim.uikit.business.contact.core.provider.ContactDataProvider;
import com.youdao.ydim.uikit.business.contact.core.provider.MsgDataProvider;
import com.youdao.ydim.uikit.business.contact.core.query.TextQuery;
import com.youdao.ydim.uikit.business.contact.core.viewholder.ContactHolder;
import com.youdao.ydim.uikit.business.contact.core.viewholder.LabelHolder;
import com.youdao.ydim.uikit.business.contact.core.viewholder.MsgHolder;
import com.youdao.ydim.uikit.business.contact.core.viewholder.SecondMsgHolder;
import com.youdao.ydim.uikit.business.team.helper.TeamHelper;
import com.youdao.ydim.uikit.common.activity.UI;
import com.youdao.ydim.uikit.common.ui.listview.AutoRefreshListView;
import com.youdao.ydim.uikit.common.util.string.StringUtil;
import com.youdao.ydimtask.common.CommonLogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GlobalSearchActivity extends UI implements AdapterView.OnItemClickListener {
    private GlobalSearchResultBinding binding;
    private ContactDataAdapter adapter;
    private ContactDataAdapter secondAdapter;
    /**
     * True only while the second-layer group is shown; dealSecondLayer sets it, and both
     * onBackPressed and the clear button reset it.
     */
    private boolean isSecond = false;
    /**
     * The list shared with ContactDataProviderSearch, which assigns it in its constructor and
     * appends each page to it; onRefreshFromEnd reads its size and last element.
     */
    private List<AbsContactItem> dataList;
    /**
     * The record whose second layer is open, kept only to log the close event; null whenever the
     * first list is showing.
     */
    private MsgIndexRecord currentRecord;

    /**
     * Registered on the first adapter; isEmpty true makes onCreate's listener show the no-result
     * text in place of the list.
     */
    public interface SearchResultListener{
        void onSearchResult(boolean isEmpty);
    }

    /**
     * Starts the activity from any Context with no extras, so every launch begins with an empty
     * search.
     */
    public static final void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, GlobalSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (GlobalSearchResultBinding)DataBindingUtil.setContentView(this,R.layout.global_search_result);
        // All three result areas start hidden, so nothing shows until a search is run.
        binding.noResultText.setVisibility(View.GONE);
        binding.secondGroup.setVisibility(View.GONE);
        binding.searchResultList.setVisibility(View.GONE);
        binding.toolBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The strategy sorts items into labelled sections, and the provider supplies only the item
        // types given to it.
        SearchGroupStrategy strategy = new SearchGroupStrategy();
        // item types: -1 label, 2 team, 4 message
        ContactDataProvider provider = new ContactDataProvider(2, 4);
        adapter = new ContactDataAdapter(this, strategy, provider);
        adapter.addViewHolder(-1, LabelHolder.class);
        adapter.addViewHolder(2, ContactHolder.class);
        adapter.addViewHolder(4, MsgHolder.class);
        // Besides emptying the field, in the second layer this mirrors onBackPressed: it returns
        // to the first list and logs the close event. It does not re-query, so the first list
        // keeps its earlier results.
        binding.ivSearchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.searchView.setText("");
                binding.ivSearchClear.setVisibility(View.GONE);
                if(isSecond){
                    binding.searchResultList.setVisibility(View.VISIBLE);
                    binding.secondGroup.setVisibility(View.GONE);
                    isSecond = false;
                    if(currentRecord != null){
                        HashMap<String,String> map = new HashMap<>();
                        // For non-team sessions the map stays a fresh empty one, so only "query"
                        // is logged.
                        if(currentRecord.getSessionType() == SessionTypeEnum.Team){
                            map = CommonLogUtil.INSTANCE.getCommonLogMap(currentRecord.getSessionId());
                        }
                        map.put("query",currentRecord.getQuery());
                        YDCommonLogManager.getInstance().logWithActionName(GlobalSearchActivity.this,"Team_tm2nd_Close",map);
                    }
                    currentRecord = null;
                }
            }
        });
        adapter.setSearchListener(new SearchResultListener() {
            @Override
            public void onSearchResult(boolean isEmpty) {
                if(isEmpty){
                    binding.noResultText.setVisibility(View.VISIBLE);
                    binding.searchResultList.setVisibility(View.GONE);
                }else{
                    binding.noResultText.setVisibility(View.GONE);
                    binding.searchResultList.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; any other action returns false so the
                // widget's default handling still runs.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    // Empty text hides the list, yet the query below still runs with it.
                    if(StringUtil.isEmpty(v.getText().toString())){
                        binding.searchResultList.setVisibility(View.GONE);
                    }else{
                        binding.searchResultList.setVisibility(View.VISIBLE);
                    }
                    adapter.query(v.getText().toString());
                    // Copying into a new HashMap keeps the added "query" key out of the shared
                    // extra-parameter map.
                    HashMap<String,String> map = new HashMap<>(KELogUtils.getInstance().getExtraParam());
                    map.put("query", v.getText().toString());
                    YDCommonLogManager.getInstance().logWithActionName(GlobalSearchActivity.this,"Team_tm1st",map);
                    hideInput();
                    return true;
                }
                return false;
            }
        });
        binding.searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is visible exactly while the field holds text.
                if(!TextUtils.isEmpty(s)){
                    binding.ivSearchClear.setVisibility(View.VISIBLE);
                }else{
                    binding.ivSearchClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.searchResultList.setAdapter(adapter);
        binding.searchResultList.setOnItemClickListener(this);
        // Any change in scroll state calls showKeyboard(false), so starting a scroll closes the
        // keyboard.
        binding.searchResultList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                showKeyboard(false);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        // After 200 ms the search container is made focusable, the field takes focus and the soft
        // keyboard is toggled; a Handler built here posts to the main thread, so the views are
        // touched there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.rlSearchEdit.setFocusable(true);
                binding.rlSearchEdit.setFocusableInTouchMode(true);
                binding.searchView.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        },200);
    }

    /**
     * Hides the keyboard using the search field's window token.
     */
    private void hideInput(){
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.searchView.getWindowToken(), 0);
    }

    /**
     * Each call builds a new provider and adapter, so every opened record starts from a new empty
     * dataList and no earlier record's matches remain.
     */
    private void initSecondPart(MsgIndexRecord record){
        ContactDataProviderSearch provider = new ContactDataProviderSearch(new ArrayList<AbsContactItem>(), 4);
        // The onPostLoad override ends the list's refresh indicator after every page load.
        secondAdapter = new ContactDataAdapter(this,null,provider){
            @Override
            protected void onPostLoad(boolean start, String query, boolean byPass) {
                super.onPostLoad(start, query, byPass);
                binding.searchResultListSecond.onRefreshComplete();
            }
        };
        secondAdapter.addViewHolder(-1, LabelHolder.class);
        secondAdapter.addViewHolder(4, SecondMsgHolder.class);
        // Loading more is triggered only by reaching the end of the list.
        binding.searchResultListSecond.setMode(AutoRefreshListView.Mode.END);
        binding.searchResultListSecond.setAdapter(secondAdapter);
        binding.searchResultListSecond.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // List positions count header views, so the header count is subtracted; with one
                // header, a tap at position 3 reads adapter item 2.
                AbsContactItem item = (AbsContactItem) secondAdapter.getItem(i-binding.searchResultListSecond.getHeaderViewsCount());
                // Label rows, of type -1, do nothing when tapped.
                if(item.getItemType() == 4){
                    HashMap<String,String> map = new HashMap<>();
                    if(record.getSessionType() == SessionTypeEnum.P2P){
                        SessionHelper.startP2PSession(GlobalSearchActivity.this, ((MsgItem)item).getContact().getContactId()
                                ,((MsgItem)item).getRecord().getMessage());
                    }else if(record.getSessionType() == SessionTypeEnum.Team){
                        map = CommonLogUtil.INSTANCE.getCommonLogMap(record.getSessionId());
                        SessionHelper.startTeamSession(GlobalSearchActivity.this, ((MsgItem)item).getContact().getContactId()
                                ,((MsgItem)item).getRecord().getMessage());
                    }
                    // For a P2P record the map is the empty one, so only the query is logged.
                    map.put("query",record.getQuery());
                    YDCommonLogManager.getInstance().logWithActionName(GlobalSearchActivity.this,"Team_tm2nd_RelatedRecord",map);
                }
            }
        });
        binding.searchResultListSecond.setOnRefreshListener(new AutoRefreshListView.OnRefreshListener() {
            @Override
            public void onRefreshFromStart() {

            }

            @Override
            public void onRefreshFromEnd() {
                // More pages are requested while fewer items are loaded than the record's count;
                // with count 25 and 20 loaded it queries again, and at 25 it only ends the
                // refresh.
                if(dataList != null && dataList.size() < record.getCount()){
                    TextQuery textQuery = new TextQuery(record.getQuery());
                    // the last loaded record is the anchor for the next page
                    textQuery.extra = new Object[]{record.getSessionType(),record.getSessionId()
                            ,((MsgItem)(dataList.get(dataList.size()-1))).getRecord()};
                    secondAdapter.query(textQuery);
                }else{
                    binding.searchResultListSecond.onRefreshComplete();
                }
            }
        });
        // The first page passes a new record built from null and the query in the slot where later
        // pages pass the last loaded record.
        TextQuery textQuery =  new TextQuery(record.getQuery());
        textQuery.extra = new Object[]{record.getSessionType(),record.getSessionId()
                ,new MsgIndexRecord(null, record.getQuery())};
        secondAdapter.query(textQuery);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Clears the field's focus each time the screen resumes.
        if(binding.searchView != null){
            binding.searchView.clearFocus();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is used as is, with no header offset, unlike the second list.
        AbsContactItem item = (AbsContactItem)adapter.getItem(position);
        switch (item.getItemType()){
            case 1:
                SessionHelper.startP2PSession(this,((ContactItem)item).getContact().getContactId());
                break;
            case 2:
                SessionHelper.startTeamSession(this,((ContactItem)item).getContact().getContactId());
                HashMap<String,String> map = CommonLogUtil.INSTANCE.getCommonLogMap(((ContactItem)item).getContact().getContactId());
                map.put("query", adapter.getQuery());
                YDCommonLogManager.getInstance().logWithActionName(this,"Team_tm1st_RelatedTm",map);
                break;
            case 4:
                MsgItem msgItem = (MsgItem)item;
                MsgIndexRecord record = (msgItem).getRecord();
                // A count above one means several matches in one session. Count 3 opens the second
                // layer; count 1 opens the session at that message.
                if(record.getCount() > 1){
                    dealSecondLayer(record);
                }else {
                    if (record.getSessionType() == SessionTypeEnum.P2P) {
                        SessionHelper.startP2PSession(this, (msgItem).getContact().getContactId()
                                , msgItem.getRecord().getMessage());
                    } else if (record.getSessionType() == SessionTypeEnum.Team) {
                        SessionHelper.startTeamSession(this, (msgItem).getContact().getContactId()
                                , msgItem.getRecord().getMessage());
                    }
                }
                // This logging runs for both branches, keyed by the item's contact id.
                HashMap<String,String> map2 = CommonLogUtil.INSTANCE.getCommonLogMap(((MsgItem)item).getContact().getContactId());
                map2.put("query",record.getQuery());
                YDCommonLogManager.getInstance().logWithActionName(this,"Team_tm1st_RelatedRecord",map2);
                break;
        }
    }

    /**
     * State and visibility change first, then the close-able layer is logged and the second
     * adapter is built before the field text is replaced.
     */
    private void dealSecondLayer(MsgIndexRecord record){
        isSecond = true;
        currentRecord = record;
        binding.searchResultList.setVisibility(View.GONE);
        binding.secondGroup.setVisibility(View.VISIBLE);
        HashMap<String,String> map = new HashMap<>();
        if(record.getSessionType() == SessionTypeEnum.Team){
            map = CommonLogUtil.INSTANCE.getCommonLogMap(record.getSessionId());
        }
        map.put("query",record.getQuery());
        YDCommonLogManager.getInstance().logWithActionName(this,"Team_tm2nd",map);
        initSecondPart(record);
        String teamName = TeamHelper.getTeamName(record.getSessionId());
        // Team name and query are joined by a space, and only the name is coloured. For name "A"
        // and query "b" the text is "A b", and only index 0 is green.
        SpannableString string = new SpannableString(teamName+" "+record.getQuery());
        string.setSpan(new ForegroundColorSpan(Color.parseColor("#0CB65B")), 0, teamName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.searchView.setText(string);
        binding.searchResultGroupHead.loadTeamIconByTeam(NimUIKit.getTeamProvider()
                .getTeamById(record.getSessionId()));
        // The label reads the team name in Chinese quotes followed by "的记录", meaning its records.
        binding.labelTip.setText("“"+TeamHelper.getTeamName(record.getSessionId()) +"”的记录");
    }

    /**
     * In the second layer, back returns to the first list and logs the close event instead of
     * leaving; the field still holds the team name and query.
     */
    @Override
    public void onBackPressed() {
        if(isSecond){
            binding.searchResultList.setVisibility(View.VISIBLE);
            binding.secondGroup.setVisibility(View.GONE);
            if(currentRecord != null){
                HashMap<String,String> map = new HashMap<>();
                if(currentRecord.getSessionType() == SessionTypeEnum.Team){
                    map = CommonLogUtil.INSTANCE.getCommonLogMap(currentRecord.getSessionId());
                }
                map.put("query",currentRecord.getQuery());
                YDCommonLogManager.getInstance().logWithActionName(this,"Team_tm2nd_Close",map);
            }
            isSecond = false;
            currentRecord = null;
            return;
        }
        super.onBackPressed();
    }

    /**
     * Feeds the second adapter with the message matches of one session, growing the shared list
     * page by page.
     */
    private class ContactDataProviderSearch extends ContactDataProvider {

        public ContactDataProviderSearch(List<AbsContactItem> dataList, int... typeArray) {
            super(typeArray);
            // Points the activity's dataList at the list given here, so the activity and the
            // provider read the same list.
            GlobalSearchActivity.this.dataList = dataList;
        }

        @Override
        public List<AbsContactItem> provide(TextQuery query) {
            // Each page from MsgDataProvider is appended, and the whole accumulated list is
            // returned, so the adapter receives every page loaded so far.
            List<AbsContactItem> items = MsgDataProvider.provide(query);
            dataList.addAll(items);
            return dataList;
        }
    }

    /**
     * *********************** 排序 ***********************
     */

    private static class SearchGroupStrategy extends ContactGroupStrategy {
        public static final String GROUP_TEAM = "TEAM";

        public static final String GROUP_MSG = "MSG";

        public static final String GROUP_FRIEND = "FRIEND";

        SearchGroupStrategy() {

            // Groups take an order number and a title. "?" is order 0 with an empty title, TEAM is
            // 1 titled "related groups" and MSG is 3 titled "related chat records".
            add("?", 0, "");
            add(GROUP_TEAM, 1, "相关群");
            add(GROUP_MSG, 3, "相关聊天记录");
        }

        @Override
        public String belongs(AbsContactItem item) {
            switch (item.getItemType()) {
                case 1:
                    return GROUP_FRIEND;
                case 2:
                    return GROUP_TEAM;
                case 4:
                    return GROUP_MSG;
            }
            return null;
        }
    }
}
