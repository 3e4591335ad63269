/*
 * Builds a demo screen with a drawer, a pull-to-refresh layout and a list with sticky section
 * headers fed by NameIndexAdapter. onCreate binds views, then configures the list, then attaches
 * listeners, in that order because each later step uses fields the earlier one fills.
 * CheckChangeListener and ClickListener handle the checkboxes and buttons by changing this
 * activity's package-level fields. Pulling down posts a task that stops the refresh after one
 * second. Tapping a row opens ShMainActivity, and the sticky header fades as it is pushed up when
 * fading is on.
 */
package com.lanlevio.yjsh.stricky;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.lanlevio.yjsh.R;
import com.lanlevio.yjsh.ShMainActivity;
import com.lanlevio.yjsh.adapter.NameIndexAdapter;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView.OnHeaderClickListener;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView.OnStickyHeaderChangedListener;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView.OnStickyHeaderOffsetChangedListener;

/**
 * 这是包含下拉刷新，侧滑菜单，以及上拉加载的demo
 */
public class ShSlhActivity extends AppCompatActivity implements
        AdapterView.OnItemClickListener, OnHeaderClickListener, StickyListHeadersListView.OnLoadingMoreLinstener,
        OnStickyHeaderChangedListener, OnStickyHeaderOffsetChangedListener {

    private DrawerLayout drawerLayout;
    /**
     * Package access lets the helper listeners in this package reach the layout, list and adapter
     * directly.
     */
    SwipeRefreshLayout refreshLayout;
    StickyListHeadersListView listView;

    NameIndexAdapter adapter;
    /**
     * Listener for each of our check boxes, acts upon changed to the
     * corresponding setting
     */
    CompoundButton.OnCheckedChangeListener checkListener = new CheckChangeListener(this);
    /**
     * Created during construction, before any view exists; the listeners touch activity fields
     * only when an event fires, after onCreate has run.
     */
    View.OnClickListener clickListener = new ClickListener(this);
    /**
     * Toggled by the fade checkbox and read on every header offset change; starts true so headers
     * fade by default.
     */
    boolean fadeHeaders = true;

    /**
     * Initialize the StickyListHeaderListView. Populate with data and also set
     * all the listeners needed
     */
    private void setupList() {
        adapter = new NameIndexAdapter(this);

        listView.setLoadMoreListener(this); //上拉加载的回调
        listView.setOnItemClickListener(this);
        listView.setOnHeaderClickListener(this);
        listView.setOnStickyHeaderChangedListener(this);
        listView.setOnStickyHeaderOffsetChangedListener(this);
        // Inflated with a null parent, so the layouts' root layout params are dropped. Header and
        // footer are added before setAdapter, as a plain ListView needs on older Android versions.
        listView.addHeaderView(getLayoutInflater().inflate(R.layout.fragment_profile_header, null));
        listView.addFooterView(getLayoutInflater().inflate(R.layout.fragment_profile_footer, null));
        listView.setEmptyView(findViewById(R.id.empty));
        listView.setDrawingListUnderStickyHeader(true);
        listView.setAreHeadersSticky(true); //开启sticky header
        listView.setAdapter(adapter);
    }

    /**
     * Setup all the button/checkbox click listeners
     */
    private void setupListeners() {
        // 设置下拉刷新回调
        refreshLayout.setOnRefreshListener(new SwipeRefreshListener(this));
        // All four buttons share one listener that branches on the view id, and all four
        // checkboxes likewise share checkListener.
        actionButton.setOnClickListener(clickListener);
        toggleButton.setOnClickListener(clickListener);
        refreshButton.setOnClickListener(clickListener);
        resetButton.setOnClickListener(clickListener);
        stickyCheckBox.setOnCheckedChangeListener(checkListener);
        fadeCheckBox.setOnCheckedChangeListener(checkListener);
        underHeaderCheckBox.setOnCheckedChangeListener(checkListener);
        fastScrollCheckBox.setOnCheckedChangeListener(checkListener);

        // listener for drawerlayout to notify the actionbardrawertoggle of
        // changes made via swiping
        drawerLayout.setDrawerListener(drawerToggle);
    }

    /**
     * Binds all the ui views for this activity to their respective fields
     */
    private void bindViews() {
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.slh_ptr_layout);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        listView = (StickyListHeadersListView) findViewById(R.id.slh_lv_flights);
        actionButton = (Button) findViewById(R.id.btn_list_style);
        toggleButton = (Button) findViewById(R.id.btn_list_toggle);
        refreshButton = (Button) findViewById(R.id.btn_refresh);
        resetButton = (Button) findViewById(R.id.btn_reset_position);

        stickyCheckBox = (CheckBox) findViewById(R.id.cb_are_sticky);
        fadeCheckBox = (CheckBox) findViewById(R.id.cb_are_faded);
        underHeaderCheckBox = (CheckBox) findViewById(R.id.cb_under_header);
        fastScrollCheckBox = (CheckBox) findViewById(R.id.cb_fast_scroll_visible);

        // Needs the drawer layout found just above. getSupportActionBar() returns null if the
        // theme has no action bar, so this screen must run under a theme that provides one.
        drawerToggle = new android.support.v4.app.ActionBarDrawerToggle(this, drawerLayout, R.drawable.ic_drawer_am, R.string.drawer_open, R.string.drawer_close);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    /**
     * 侧边栏的 toggle
     */
    private android.support.v4.app.ActionBarDrawerToggle drawerToggle;
    private Button actionButton;
    private Button refreshButton;
    private Button resetButton;
    private CheckBox stickyCheckBox;
    private CheckBox fadeCheckBox;
    private CheckBox underHeaderCheckBox;
    private CheckBox fastScrollCheckBox;
    private Button toggleButton;

    @Override
    public void OnLoadingMore() {
        // Only logs when the list asks for more rows; no data is appended.
        Log.e("&&>","OnLoadingMore");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwarded so the drawer toggle updates its indicator after a configuration change.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_slhtest);
        bindViews();
        setupList();
        setupListeners();
    }

    @Override
    public void onHeaderClick(StickyListHeadersListView l, View header, int itemPosition, long headerId,
                              boolean currentlySticky) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens ShMainActivity whatever row was tapped.
        startActivity(new Intent(this, ShMainActivity.class));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes the home item to open or close the drawer; other items fall through
        // to the superclass.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Called after onCreate and any state restore, so the indicator matches whether the drawer
        // is open.
        drawerToggle.syncState();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onStickyHeaderChanged(StickyListHeadersListView l, View header, int itemPosition, long headerId) { //sticky header改变时alpha
        // Resets a newly stuck header to fully opaque, undoing any fade left from an earlier
        // offset.
        header.setAlpha(1);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onStickyHeaderOffsetChanged(StickyListHeadersListView l, View header, int offset) { //sticky 偏移量改变时
        // setAlpha exists only from Honeycomb onward, hence the runtime version check.
        if (fadeHeaders && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Alpha falls linearly with the push-up offset: an offset of 30 on a header measured
            // 120 high gives 1 - 0.25 = 0.75, and an offset of 120 gives 0.
            header.setAlpha(1 - (offset / (float) header.getMeasuredHeight()));
        }
    }
}
