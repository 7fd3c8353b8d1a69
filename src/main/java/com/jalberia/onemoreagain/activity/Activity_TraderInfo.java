/*
 * Shows one merchant's storefront: header info, promotions, a left list of categories, a right
 * expandable list of goods grouped to match it, a cart sheet and a goods/spec overlay. A storage
 * permission check comes first; then trader info and promotions load alongside a chain of hot
 * goods, categories and the goods list, where each success callback starts the next request. The
 * cart lives in the tShoppingCart table keyed by merchantId: every change is written there first,
 * then getLocalSel re-reads it into listSelModels, recomputes totals and copies per-goods counts
 * back onto the right list. The left and right lists stay index-aligned, so position j in one
 * names the same group in the other.
 */
package com.jalberia.onemoreagain.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalberia.kisstools.utils.DateTimeUtil;
import com.jalberia.kisstools.utils.DeviceUtil;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.adapter.Adapter_Active;
import com.jalberia.onemoreagain.adapter.Adapter_GoodsSpec;
import com.jalberia.onemoreagain.adapter.Adapter_TraderInfo_Card;
import com.jalberia.onemoreagain.adapter.Adapter_TraderInfo_Left;
import com.jalberia.onemoreagain.adapter.Adapter_TraderInfo_Right;
import com.jalberia.onemoreagain.mvp.contract.ActivityTraderInfoContract;
import com.jalberia.onemoreagain.mvp.model.ActiveModel;
import com.jalberia.onemoreagain.mvp.model.CategoryModel;
import com.jalberia.onemoreagain.mvp.model.GoodsModel;
import com.jalberia.onemoreagain.mvp.model.GoodsSelModel;
import com.jalberia.onemoreagain.mvp.model.GoodsSpecialSaleModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.SpecModel;
import com.jalberia.onemoreagain.mvp.model.TraderModel;
import com.jalberia.onemoreagain.mvp.presenter.ActivityTraderInfoPresenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.MvpActivity;
import com.jalberia.onemoreagain.utils.sqlite.DBManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

/**
 * Implements the right list's group and child click listeners, so the screen itself decides what a
 * tap on a header or a goods row does.
 */
public class Activity_TraderInfo extends MvpActivity<ActivityTraderInfoPresenter> implements ActivityTraderInfoContract.View, ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener {
    @BindView(R.id.title)
    TextView title;//标题
    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;//返回
    @BindView(R.id.img_head)
    ImageView imgHead;//头像
    @BindView(R.id.lbl_name)
    TextView lblName;//名称
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;//评分
    @BindView(R.id.lbl_tips1)
    TextView lblTips1;//配送费&起送价
    @BindView(R.id.lbl_tips2)
    TextView lblTips2;//准时达
    @BindView(R.id.layout_active)
    LinearLayout layoutActive;//广播头部
    @BindView(R.id.lbl_activeflag)
    TextView lblActiveflag;//边标志
    @BindView(R.id.lbl_tag_reduce)
    TextView lblTagReduce;//广播内容
    @BindView(R.id.lbl_reduce_count)
    TextView lblReduceCount;//多个活动
    @BindView(R.id.list_active)
    ListView listActive;//广播列表
    @BindView(R.id.lbl_notice)
    TextView lblNotice;//商家公告
    @BindView(R.id.lbl_deliverycost)
    TextView lblDeliverycost;//另需配送费
    @BindView(R.id.list_left)
    ListView listLeft;//左侧列表
    @BindView(R.id.list_right)
    ExpandableListView listRight;//右侧列表
    @BindView(R.id.lbl_badgeView)
    TextView lblBadgeView;//购物车数量
    @BindView(R.id.btn_settlement)
    Button btnSettlement;//购物车按钮
    @BindView(R.id.lbl_cutlerycost)
    TextView lblCutlerycost;//总餐具费
    @BindView(R.id.lbl_amount)
    TextView lblAmount;//总金额
    @BindView(R.id.view_back)
    View viewBack;//背景背影
    @BindView(R.id.layout_clear)
    LinearLayout layoutClear;
    @BindView(R.id.list_sel)
    ListView listSel;
    @BindView(R.id.layout_goods)
    LinearLayout layoutGoods;
    @BindView(R.id.layout_sel)
    LinearLayout layoutSel;
    @BindView(R.id.img_goodspic)
    ImageView imgGoodspic;//商品图片
    @BindView(R.id.lbl_goodsname)
    TextView lblGoodsname;//商品名称
    @BindView(R.id.lbl_evaluate)
    TextView lblEvaluate;//商品评价
    @BindView(R.id.lbl_salenum)
    TextView lblSalenum;//月销量
    @BindView(R.id.lbl_price)
    TextView lblPrice;//价格
    @BindView(R.id.btn_addcart)
    Button btnAddcart;//放入购物车
    @BindView(R.id.grid)
    GridView grid;//规格
    @BindView(R.id.lbl_goodsname2)
    TextView lblGoodsName2;//规格名称
    @BindView(R.id.lbl_cutleryCost)
    TextView lblCutleryCost;//餐具费
    @BindView(R.id.lbl_price2)
    TextView lblPrice2;//规格价格
    @BindView(R.id.layout_spec)
    LinearLayout layoutSpec;//规格布局
    @BindView(R.id.layout_goods_pic)
    LinearLayout layoutGoodsPic;//商品图片布局
    /**
     * Storage permissions checked before the cart table is touched; request code 321 in onCreate
     * pairs with the check in onRequestPermissionsResult.
     */
    private String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Read from the launching intent's extras; every cart query, delete and server request is
     * filtered or tagged by it.
     */
    private long merchantId;
    private ArrayList<ActiveModel> listActiveModels;
    private Adapter_Active listActiveAdapter;
    /**
     * Category entries for the left list; entry j names group j of listRightModels, which
     * onListItemClick and the scroll listener rely on when mapping one list to the other.
     */
    private ArrayList<CategoryModel> listLeftModels;
    private Adapter_TraderInfo_Left listLeftAdapter;
    /**
     * Goods groups for the right list: index 0 starts as the special-offer group, hot goods
     * follow, then one group per category, until getGoodsListSuccess drops empty groups from both
     * lists together.
     */
    private ArrayList<GroupModel<GoodsModel>> listRightModels;
    private Adapter_TraderInfo_Right listRightAdapter;
    private TraderModel traderModel;//商家详细信息
    private MaterialDialog mDialog;
    /**
     * Stays false until trader info arrives; sumAmount enables the settle button only while it is
     * true.
     */
    private boolean isOnTime;//是否营业
    /**
     * In-memory copy of this merchant's cart rows, rebuilt from the table by getLocalSel rather
     * than edited in place.
     */
    private ArrayList<GoodsSelModel> listSelModels;
    private Adapter_TraderInfo_Card listSelAdapter;
    /**
     * Specs of the goods currently open in the spec overlay; the selection flag on these objects
     * is what btn_selspec reads.
     */
    private ArrayList<SpecModel> listSpecModels;
    private Adapter_GoodsSpec listSpecAdapter;
    /**
     * Cart rows handed in by the launching screen; when present they replace the stored cart once
     * the goods list has loaded.
     */
    private ArrayList<GoodsSelModel> goodsSelModels;

    /**
     * Receives the adapters' button taps; both adapters are given this handler. msg.what picks the
     * action and the bundle carries the row positions. Each cart change is written through the
     * model first, then getLocalSel(true) redraws the cart and the counts.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            switch (msg.what) {
                case 4370://加号
                    int groupPosition1 = bundle.getInt("groupPosition");
                    int childPosition1 = bundle.getInt("childPosition");
                    GoodsModel model1 = listRightModels.get(groupPosition1).getData().get(childPosition1);
                    // Picks the spec to store: a goods with a special-offer entry uses an empty
                    // SpecModel, one with exactly one spec uses that spec, and any other case also
                    // uses an empty SpecModel. E.g. no offer and specs [large] gives large; no
                    // offer and specs [small, large] gives an empty one.
                    SpecModel spec1 = model1.getSpecialSaleModel() != null ? new SpecModel() : model1.getSpecList().size() == 1 ? model1.getSpecList().get(0) : new SpecModel();
                    model1.updateapplyNumToLocal(mActivity, spec1, 1);
                    // With true, getLocalSel also resyncs the right-list quantities, so the same
                    // goods in another group shows the new count too.
                    getLocalSel(true);
                    break;
                case 4369://减号
                    int groupPosition = bundle.getInt("groupPosition");
                    int childPosition = bundle.getInt("childPosition");
                    GoodsModel model = listRightModels.get(groupPosition).getData().get(childPosition);
                    SpecModel spec = model.getSpecialSaleModel() != null ? new SpecModel() : model.getSpecList().size() == 1 ? model.getSpecList().get(0) : new SpecModel();
                    // Same spec choice as the plus case, with -1 as the change in count.
                    model.updateapplyNumToLocal(mActivity, spec, -1);
                    getLocalSel(true);
                    break;
                // Opens the spec overlay for the tapped goods with its first spec preselected and
                // that spec's price and cutlery fee shown.
                case 4371://规格
                    int groupPosition2 = bundle.getInt("groupPosition");
                    int childPosition2 = bundle.getInt("childPosition");
                    GoodsModel model2 = listRightModels.get(groupPosition2).getData().get(childPosition2);
                    lblGoodsName2.setText(model2.getName());//规格名称
                    listSpecModels = model2.getSpecList();//所有规格
                    // Every flag is cleared before the first is set, so exactly one spec starts
                    // selected; get(0) needs the list to hold at least one spec.
                    for (int j = 0; j < listSpecModels.size(); j++) {
                        listSpecModels.get(j).setSel(false);
                    }
                    listSpecModels.get(0).setSel(true);
                    SpecModel spec2 = listSpecModels.get(0);
                    if (spec2.getCutleryCost() > 0) {
                        lblCutleryCost.setVisibility(View.VISIBLE);
                        lblCutleryCost.setText("餐具费" + " \u00A5" + MyApplication.numberFormattter(spec2.getCutleryCost()));
                    } else {
                        lblCutleryCost.setVisibility(View.GONE);
                    }
                    lblPrice2.setText(MyApplication.numberFormattter(spec2.getPrice()));//规格价格
                    listSpecAdapter = new Adapter_GoodsSpec(mActivity, listSpecModels);
                    grid.setAdapter(listSpecAdapter);
                    // Rows for a grid of three specs per row, rounded up: 7 specs give 7/3 = 2
                    // rows plus 1 for the remainder, so 3 rows and a height of 40 × 3 = 120 dp.
                    int specCount = listSpecModels.size();
                    int rows = specCount / 3;
                    if ((specCount % 3) > 0) {
                        rows++;
                    }
                    LinearLayout.LayoutParams gridParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DeviceUtil.dp2px(40 * rows));
                    gridParams.setMargins(0, DeviceUtil.dp2px(10), 0, 0);
                    grid.setLayoutParams(gridParams);

                    // The positions ride on the overlay labels' tags until btn_selspec reads them
                    // back to find the goods.
                    lblGoodsName2.setTag(groupPosition2);
                    lblPrice2.setTag(childPosition2);
                    layoutSpec.setVisibility(View.VISIBLE);
                    layoutGoodsPic.setVisibility(View.GONE);
                    layoutGoods.setVisibility(View.VISIBLE);

                    // Both lists are disabled while the overlay is up; each close path in onClick
                    // enables them again.
                    listLeft.setEnabled(false);
                    listRight.setEnabled(false);
                    break;
                case 4372://移除购物车
                    // Cart sheet rows are addressed by their position in listSelModels, and the
                    // change of -1 is applied to the stored row.
                    int position4 = bundle.getInt("position");
                    listSelModels.get(position4).updateApplyNumToLocal(mActivity, -1);
                    getLocalSel(true);
                    break;
                case 4373://添加购物车
                    // Same as removal, with +1 applied to the stored row.
                    int position5 = bundle.getInt("position");
                    listSelModels.get(position5).updateApplyNumToLocal(mActivity, 1);
                    getLocalSel(true);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_trader_info);

        btnBarLeft.setImageResource(R.drawable.svg_back);
        // The settle button starts grey and off until sumAmount decides.
        btnSettlement.setBackgroundColor(getResources().getColor(R.color.tabTextColor_Normal));

        // One indeterminate progress dialog, reused by showProgress and hideProgress for every
        // request.
        mDialog = new MaterialDialog.Builder(this).title("提示").content("正在加载").progress(true, 0).build();
        isOnTime = false;
        listActiveModels = new ArrayList<>();
        listActiveAdapter = new Adapter_Active(this, listActiveModels);
        listActive.setAdapter(listActiveAdapter);
        //购物车
        listSelModels = new ArrayList<>();
        // The cart adapter receives the handler above, as does the right-list adapter below.
        listSelAdapter = new Adapter_TraderInfo_Card(this, listSelModels, handler);
        listSel.setAdapter(listSelAdapter);
        //左侧
        listLeftModels = new ArrayList<>();
        listLeftAdapter = new Adapter_TraderInfo_Left(this, listLeftModels);
        listLeft.setAdapter(listLeftAdapter);
        //规格
        listSpecModels = new ArrayList<>();
        //右侧
        listRightModels = new ArrayList<>();
        listRightAdapter = new Adapter_TraderInfo_Right(this, listRightModels, handler);
        listRight.setAdapter(listRightAdapter);
        listRight.setOnGroupClickListener(this);
        listRight.setOnChildClickListener(this);
        // Only when the scroll state changes, not on every scroll frame, the left list highlights
        // the category of the group at the top of the right list.
        listRight.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                int groupPosition = getGroupPosition(listRight.getFirstVisiblePosition());
                for (int j = 0; j < listLeftModels.size(); j++) {
                    if (groupPosition == j) {
                        listLeftModels.get(j).setSel(true);
                    } else {
                        listLeftModels.get(j).setSel(false);
                    }
                }
                listLeftAdapter.notifyDataSetChanged();
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        // Without extras nothing loads and merchantId stays 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            merchantId = bundle.getLong("merchantId");
            goodsSelModels = bundle.getParcelableArrayList("goodsModels");
            if (MyApplication.getInstance().checkSelfPermission(permissions)) {//已经获取权限
                // Incoming cart rows replace this merchant's stored cart: old rows are deleted now
                // and the new ones are written after the goods list loads. Otherwise the stored
                // cart is read without resync, since the right list is still empty.
                if (goodsSelModels != null && goodsSelModels.size() > 0) {
                    DBManager dbManager = new DBManager(this);
                    dbManager.execSQL("delete from tShoppingCart where merchantId=" + merchantId);
                    dbManager.close();
                } else {
                    getLocalSel(false);//读取本地
                }
                // With no network only the local cart shows; both lists stay empty.
                if (!NetworkHelper.checkNetWorkStatus()) {
                    toastShow("没有网络，不可操作");
                } else {
                    // The special-offer group is added before any request so that hot goods and
                    // the goods list can fill index 0; its category id is 0.
                    CategoryModel mCategory0 = new CategoryModel();
                    mCategory0.setCategoryId(0L);
                    mCategory0.setName("特价商品");
                    listLeftModels.add(mCategory0);
                    GroupModel<GoodsModel> groupModel0 = new GroupModel<>();
                    groupModel0.setTitle("特价商品");
                    listRightModels.add(groupModel0);

                    Map<String, String> params1 = MyApplication.getDefaultParams();
                    params1.put("merchantId", merchantId + "");
                    // Trader info and promotions run independently; hot goods starts the chain
                    // that ends in getGoodsListSuccess. The goods calls use the token-bearing
                    // params.
                    mvpPresenter.getTraderInfo(params1);
                    mvpPresenter.getTraderActive(params1);

                    Map<String, String> params2 = MyApplication.getInstance().getDefaultParamsUseToken();
                    params2.put("merchantId", merchantId + "");
                    mvpPresenter.getHotGoods(params2);
                }
            } else {//无法获取存储权限
                ActivityCompat.requestPermissions(this, permissions, 321);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the stored cart with resync each time the screen returns to the front.
        if (MyApplication.getInstance().checkSelfPermission(permissions)) {
            getLocalSel(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed so the dialog does not outlive the activity.
        mDialog.dismiss();
    }

    @Override
    public void showProgress() {
        mDialog.show();
    }

    @Override
    public void hideProgress() {
        // hide keeps the dialog built for the next showProgress.
        mDialog.hide();
    }

    @Override
    public void getTraderInfoSuccess(TraderModel model) {
        // Kept for sumAmount's start-price check and for checkIsOnTime.
        traderModel = model;
        //装载头像
        ImageLoader.getInstance().displayImage(model.getHeadImageUrl(), imgHead, MyApplication.getInstance().getOptionsPic());
        title.setText(model.getShopName());
        lblName.setText(model.getShopName());
        ratingbar.setRating(model.getOverallScore());
        // Delivery cost is formatted as lblDeliverycost below shows it, so 3.5 shows as 3.5.
        lblTips1.setText("配送费:\u00A5" + MyApplication.numberFormattter(model.getDeliveryCost()) + " | 起送价:\u00A5" + MyApplication.numberFormattter(model.getStartPrice()));
        // lblTips2 shows only when getIsSysDelivery is exactly 1.
        if (model.getIsSysDelivery() == 1) {
            lblTips2.setVisibility(View.VISIBLE);
        } else {
            lblTips2.setVisibility(View.GONE);
        }
        lblNotice.setText(model.getShopNotice());

        // The delivery cost line appears only when the cost is above zero; sumAmount hides it for
        // an empty cart and shows it again when the cart fills.
        if (model.getDeliveryCost() > 0) {
            lblDeliverycost.setVisibility(View.VISIBLE);
            lblDeliverycost.setText("另需配送费:\u00A5" + MyApplication.numberFormattter(model.getDeliveryCost()));
        } else {
            lblDeliverycost.setVisibility(View.GONE);
        }

        // The open-hours check reads traderModel, so it can run only after the assignment above.
        isOnTime = checkIsOnTime();
        if (isOnTime) {
            btnSettlement.setEnabled(true);
            btnSettlement.setText("去结算");
            // The cart, if the goods came first, still has to reach the start price.
            sumAmount();
        } else {
            btnSettlement.setEnabled(false);
            // A closed merchant keeps the button off whatever the cart holds, since sumAmount also
            // checks isOnTime.
            btnSettlement.setText("休息中");
            toastShow("当前该商家还未营业，不接受订单");
        }
    }

    @Override
    public void getTraderInfoFail(final int errorCode, final String errorMessage) {
        toastShow(errorMessage);
    }

    @Override
    public void getHotGoodsSuccess(GroupModel<GoodsModel> groupModel) {
        // The hot-goods category also uses id 0, the same as the special-offer entry.
        CategoryModel mCategory = new CategoryModel();
        mCategory.setCategoryId(0L);
        mCategory.setName("热销榜");
        listLeftModels.add(mCategory);

        GroupModel<GoodsModel> hotGroup = new GroupModel<>();
        hotGroup.setTitle("热销榜");
        // Each hot goods starts at count 0 and is given its default special-offer entry; those
        // that get one are also added to group 0, and all go to the hot group. Group 0 must
        // already exist from onCreate.
        for (int j = 0; j < groupModel.getData().size(); j++) {
            GoodsModel goods = groupModel.getData().get(j);
            goods.setQuantity(0);
            goods.setDefaultSpecialSaleModel();//默认的特价规格
            if (goods.getSpecialSaleModel() != null) {
                listRightModels.get(0).getData().add(goods);
            }
            hotGroup.getData().add(goods);
        }
        listRightModels.add(hotGroup);

        // The category list is requested only after hot goods succeed; each failure callback only
        // shows a toast, so the chain stops there.
        Map<String, String> params = MyApplication.getDefaultParams();
        params.put("merchantId", merchantId + "");
        mvpPresenter.getCategoryList(params);
    }

    @Override
    public void getHotGoodsFail(final int errorCode, final String errorMessage) {
        toastShow(errorMessage);
    }

    @Override
    public void getCategoryListSuccess(GroupModel<CategoryModel> groupModel) {
        // Categories are appended after the special-offer and hot entries, keeping the left and
        // right lists the same length.
        for (int j = 0; j < groupModel.getData().size(); j++) {
            listLeftModels.add(groupModel.getData().get(j));
            GroupModel<GoodsModel> goodsGroup = new GroupModel<>();
            goodsGroup.setTitle(groupModel.getData().get(j).getName());
            listRightModels.add(goodsGroup);
        }

        Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
        params.put("merchantId", "" + merchantId);
        mvpPresenter.getGoodsList(params);
    }

    @Override
    public void getCategoryListFail(final int errorCode, final String errorMessage) {
        toastShow(errorMessage);
    }

    @Override
    public void getGoodsListSuccess(GroupModel<GoodsModel> groupModel) {
        // Goods with any activities are added to group 0; among those, the first kind-6 activity
        // becomes the special-offer entry. Each goods is then filed under a left entry with a
        // matching category id.
        for (int j = 0; j < groupModel.getData().size(); j++) {
            GoodsModel mGoods = groupModel.getData().get(j);
            mGoods.setQuantity(0);

            //===================================================特价商品添加到右侧0============================================================
            if (mGoods.getActivityList() != null && mGoods.getActivityList().size() > 0) {
                for (int k1 = 0; k1 < mGoods.getActivityList().size(); k1++) {
                    GoodsSpecialSaleModel specialSaleModel = mGoods.getActivityList().get(k1);
                    if (specialSaleModel.getKind() == 6) {
                        mGoods.setSpecialSaleModel(specialSaleModel);
                        break;
                    }
                }
                boolean isInclude = false;
                // Hot goods placed earlier can already sit in group 0, so duplicates are matched
                // by commodityId.
                for (int h = 0; h < listRightModels.get(0).getData().size(); h++) {
                    if (listRightModels.get(0).getData().get(h).getCommodityId() == mGoods.getCommodityId()) {
                        isInclude = true;
                        break;
                    }
                }
                if (!isInclude) {
                    listRightModels.get(0).getData().add(mGoods);
                }
            }
            //===================================================特价商品添加到右侧0============================================================
            for (int k = 0; k < listLeftModels.size(); k++) {
                // The loop stops at the first match, so a goods lands in at most one category
                // group; a category id of 0 matches the special-offer entry at index 0 first.
                if (mGoods.getCategoryId() == listLeftModels.get(k).getCategoryId()) {
                    listRightModels.get(k).getData().add(mGoods);
                    break;
                }
            }
        }

        // Drops groups with no goods from both lists at the same index, keeping them aligned. E.g.
        // [special 0, hot 5, A 0, B 3] becomes [hot, B].
        ArrayList<CategoryModel> keptLeftModels = new ArrayList<>();
        ArrayList<GroupModel<GoodsModel>> keptRightModels = new ArrayList<>();
        for (int k = 0; k < listRightModels.size(); k++) {
            if (listRightModels.get(k).getData().size() > 0) {
                keptLeftModels.add(listLeftModels.get(k));
                keptRightModels.add(listRightModels.get(k));
            }
        }
        listLeftModels.clear();
        listRightModels.clear();
        for (int k = 0; k < keptLeftModels.size(); k++) {
            listLeftModels.add(keptLeftModels.get(k));
            listRightModels.add(keptRightModels.get(k));
        }

        // Cart rows loaded in onCreate are now copied as counts onto the fresh goods objects.
        if (listRightModels.size() > 0 && listSelModels.size() > 0) {
            updateSelQuantityToRightList();
        }

        // Incoming cart rows are written only now, after the delete at start-up, each with its
        // full quantity, and are then read back with resync.
        if (goodsSelModels != null && goodsSelModels.size() > 0) {
            DBManager dbManager = new DBManager(this);
            dbManager.execSQL("delete from tShoppingCart where merchantId=" + merchantId);
            dbManager.close();
            for (int j = 0; j < goodsSelModels.size(); j++) {
                GoodsSelModel model = goodsSelModels.get(j);
                model.updateApplyNumToLocal(this, model.getQuantity());
            }
            getLocalSel(true);
        }

        // Totals are recomputed again here in case trader info arrived first.
        sumAmount();
        listLeftAdapter.notifyDataSetChanged();
        listRightAdapter.notifyDataSetChanged();
        // Every group is expanded, which the flat-position math in getGroupPosition assumes.
        for (int j = 0; j < listRightModels.size(); j++) {
            listRight.expandGroup(j);
        }
    }

    @Override
    public void getGoodsListFail(final int errorCode, final String errorMessage) {
        toastShow(errorMessage);
    }

    @Override
    public void getTraderActiveSuccess(GroupModel<ActiveModel> groupModel) {
        // Replaces the promotions list; the header shows only the first promotion and a count of
        // all.
        listActiveModels.clear();
        for (int j = 0; j < groupModel.getData().size(); j++) {
            listActiveModels.add(groupModel.getData().get(j));
        }
        if (listActiveModels.size() > 0) {
            ActiveModel model = listActiveModels.get(0);
            layoutActive.setVisibility(View.VISIBLE);
            lblActiveflag.setText(model.getKindName());
            lblTagReduce.setText(model.getTitle());
            // Kinds 1 and 6 share a background; any other kind keeps whatever background the label
            // already had.
            if (model.getKind() == 1) {
                lblActiveflag.setBackgroundResource(R.drawable.bg_corner_active1);
            } else if (model.getKind() == 2) {
                lblActiveflag.setBackgroundResource(R.drawable.bg_corner_active2);
            } else if (model.getKind() == 5) {
                lblActiveflag.setBackgroundResource(R.drawable.bg_corner_active5);
            } else if (model.getKind() == 6) {
                lblActiveflag.setBackgroundResource(R.drawable.bg_corner_active1);
            }
            lblReduceCount.setText(listActiveModels.size() + "个活动");
        } else {
            layoutActive.setVisibility(View.GONE);
        }
    }

    @Override
    public void getTraderActiveFail(final int errorCode, final String errorMessage) {
        toastShow(errorMessage);
    }

    @Override
    protected ActivityTraderInfoPresenter createPresenter() {
        return new ActivityTraderInfoPresenter(this);
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning true consumes header taps, so the user can never collapse a group.
        return true;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Opens the goods detail overlay; the group and child positions are kept on the labels'
        // tags for btn_addcart.
        GoodsModel mgoods = listRightModels.get(groupPosition).getData().get(childPosition);
        ImageLoader.getInstance().displayImage(mgoods.getCoverUrl(), imgGoodspic, MyApplication.getInstance().getOptionsPic());
        lblGoodsname.setText(mgoods.getName());
        lblEvaluate.setText(MyApplication.numberFormattter(mgoods.getGoodRatio() * 100) + "%");
        lblSalenum.setText("月销售" + mgoods.getSalesVolume() + "份");
        lblPrice.setText("\u00A5" + MyApplication.numberFormattter(mgoods.getPrice()));
        lblGoodsname.setTag(groupPosition);
        lblPrice.setTag(childPosition);
        layoutSpec.setVisibility(View.GONE);
        layoutGoodsPic.setVisibility(View.VISIBLE);
        layoutGoods.setVisibility(View.VISIBLE);
        listLeft.setEnabled(false);
        listRight.setEnabled(false);
        // Returning false leaves the tap unconsumed by this listener.
        return false;
    }

    @OnClick({R.id.btn_bar_left, R.id.layout_head, R.id.layout_active, R.id.view_goods_top, R.id.view_goods_left, R.id.view_goods_right,
            R.id.view_goods_bottom, R.id.layout_center, R.id.layout_clear, R.id.layout_cart, R.id.btn_selspec,
            R.id.view_back, R.id.btn_addcart, R.id.btn_settlement})
    public void onClick(View v) {
        // Every path that hides layoutGoods re-enables both lists.
        switch (v.getId()) {
            // The four edge views and the center layout around the overlay all close it.
            case R.id.view_goods_top:
            case R.id.view_goods_left:
            case R.id.view_goods_right:
            case R.id.view_goods_bottom:
            case R.id.layout_center:
                layoutGoods.setVisibility(View.GONE);
                listLeft.setEnabled(true);
                listRight.setEnabled(true);
                break;
            case R.id.layout_active:
                if (listActive.getVisibility() == View.GONE) {
                    listActive.setVisibility(View.VISIBLE);
                } else {
                    listActive.setVisibility(View.GONE);
                }
                break;
            case R.id.view_back:
                layoutSel.setVisibility(View.GONE);
                break;
            case R.id.layout_cart:
                // An empty cart leaves the sheet closed.
                if (listSelModels.size() == 0) {
                    return;
                }
                if (layoutSel.getVisibility() == View.VISIBLE) {
                    layoutSel.setVisibility(View.GONE);
                } else {
                    layoutSel.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_settlement://去结算
                if (listSelModels.size() == 0) {
                    toastShow("你的购物车里还是空的");
                    return;
                }
                // An empty token means no signed-in user; login starts with request code 1, and
                // onActivityResult answers that by opening the confirm screen.
                if (MyApplication.getInstance().getCurrentUser().getToken().isEmpty()) {
                    toastShow("请先登录你的账号");
                    Intent intent = new Intent(this, Activity_Login.class);
                    startActivityForResult(intent, 1);//登录
                } else {
                    Intent intent = new Intent(this, Activity_BillConfirm.class);
                    Bundle bundle = new Bundle();
                    bundle.putLong("merchantId", merchantId);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.layout_clear:
                new MaterialDialog.Builder(this)
                        .title("提示")
                        .content("确定要清空吗？")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                clearAllSel();
                            }
                        })
                        .show();
                break;
            case R.id.btn_selspec:
                // Uses the first selected spec; grid taps keep one selected, so this finds the
                // highlighted one.
                SpecModel spec5 = new SpecModel();
                boolean isSel = false;
                for (int j = 0; j < listSpecModels.size(); j++) {
                    if (listSpecModels.get(j).isSel()) {
                        spec5 = listSpecModels.get(j);
                        isSel = true;
                        break;
                    }
                }
                if (!isSel) {
                    toastShow("请选择规格");
                    return;
                }
                // The positions were stored as Integer tags when the overlay opened and come back
                // through toString and parseInt.
                int groupPosition5 = Integer.parseInt(lblGoodsName2.getTag().toString());
                int childPosition5 = Integer.parseInt(lblPrice2.getTag().toString());
                GoodsModel model5 = listRightModels.get(groupPosition5).getData().get(childPosition5);
                model5.updateapplyNumToLocal(this, spec5, 1);
                getLocalSel(true);
                layoutGoods.setVisibility(View.GONE);
                listLeft.setEnabled(true);
                listRight.setEnabled(true);
                break;
            case R.id.btn_addcart:
                int groupPosition = Integer.parseInt(lblGoodsname.getTag().toString());
                int childPosition = Integer.parseInt(lblPrice.getTag().toString());
                GoodsModel model = listRightModels.get(groupPosition).getData().get(childPosition);
                // Same three-way spec choice as the handler, except that a goods with no
                // special-offer entry and more than one spec opens the spec chooser, as handler
                // case 4371 does, instead of adding.
                if (model.getSpecialSaleModel() == null && model.getSpecList().size() > 1) {
                    lblGoodsName2.setText(model.getName());//规格名称
                    listSpecModels = model.getSpecList();//所有规格
                    for (int j = 0; j < listSpecModels.size(); j++) {
                        listSpecModels.get(j).setSel(false);
                    }
                    listSpecModels.get(0).setSel(true);
                    SpecModel spec = listSpecModels.get(0);
                    if (spec.getCutleryCost() > 0) {
                        lblCutleryCost.setVisibility(View.VISIBLE);
                        lblCutleryCost.setText("餐具费" + " \u00A5" + MyApplication.numberFormattter(spec.getCutleryCost()));
                    } else {
                        lblCutleryCost.setVisibility(View.GONE);
                    }
                    lblPrice2.setText(MyApplication.numberFormattter(spec.getPrice()));//规格价格
                    listSpecAdapter = new Adapter_GoodsSpec(mActivity, listSpecModels);
                    grid.setAdapter(listSpecAdapter);
                    int specCount = listSpecModels.size();
                    int rows = specCount / 3;
                    if ((specCount % 3) > 0) {
                        rows++;
                    }
                    LinearLayout.LayoutParams gridParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DeviceUtil.dp2px(40 * rows));
                    gridParams.setMargins(0, DeviceUtil.dp2px(10), 0, 0);
                    grid.setLayoutParams(gridParams);

                    lblGoodsName2.setTag(groupPosition);
                    lblPrice2.setTag(childPosition);
                    layoutSpec.setVisibility(View.VISIBLE);
                    layoutGoodsPic.setVisibility(View.GONE);
                    layoutGoods.setVisibility(View.VISIBLE);

                    listLeft.setEnabled(false);
                    listRight.setEnabled(false);
                } else if (model.getSpecialSaleModel() == null && model.getSpecList().size() == 1) {
                    model.updateapplyNumToLocal(this, model.getSpecList().get(0), 1);
                    getLocalSel(true);
                    layoutGoods.setVisibility(View.GONE);
                    listLeft.setEnabled(true);
                    listRight.setEnabled(true);
                } else {
                    // A goods with a special-offer entry, or with no specs, is stored with an
                    // empty SpecModel.
                    model.updateapplyNumToLocal(this, new SpecModel(), 1);
                    getLocalSel(true);
                    layoutGoods.setVisibility(View.GONE);
                    listLeft.setEnabled(true);
                    listRight.setEnabled(true);
                }
                break;
            case R.id.layout_head:
                Intent intent = new Intent(Activity_TraderInfo.this, Activity_TraderDetail.class);
                Bundle bundle = new Bundle();
                bundle.putLong("merchantId", merchantId);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.btn_bar_left:
                finish();
                break;
        }
    }

    @OnItemClick({R.id.list_left, R.id.list_active, R.id.grid})
    public void onListItemClick(AdapterView<?> parent, View view, final int position, long id) {
        switch (parent.getId()) {
            // Highlights the tapped category and jumps the right list to the group with the same
            // index.
            case R.id.list_left://类名
                for (int j = 0; j < listLeftModels.size(); j++) {
                    if (position == j) {
                        listLeftModels.get(j).setSel(true);
                    } else {
                        listLeftModels.get(j).setSel(false);
                    }
                }
                listLeftAdapter.notifyDataSetChanged();
                listRight.setSelectedGroup(position);
                break;
            case R.id.list_active:
                listActive.setVisibility(View.GONE);
                break;
            case R.id.grid://规格
                SpecModel spec = listSpecModels.get(position);
                // Tapping the spec that is already selected changes nothing, so one spec always
                // stays selected.
                if (!spec.isSel()) {
                    for (int j = 0; j < listSpecModels.size(); j++) {
                        if (j != position) {
                            listSpecModels.get(j).setSel(false);
                        }
                    }
                    listSpecModels.get(position).setSel(true);
                    if (spec.getCutleryCost() > 0) {
                        lblCutleryCost.setVisibility(View.VISIBLE);
                        lblCutleryCost.setText("餐具费" + " \u00A5" + MyApplication.numberFormattter(spec.getCutleryCost()));
                    } else {
                        lblCutleryCost.setVisibility(View.GONE);
                    }
                    lblPrice2.setText(MyApplication.numberFormattter(spec.getPrice()));
                }
                listSpecAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Request 1 is the login started from the settle button; on success it goes straight
            // to the confirm screen, this time also passing the cart rows.
            switch (requestCode) {
                case 1://登录
                    Intent intent1 = new Intent(Activity_TraderInfo.this, Activity_BillConfirm.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putParcelableArrayList("goodsModels", listSelModels);
                    bundle1.putLong("merchantId", merchantId);
                    intent1.putExtras(bundle1);
                    startActivity(intent1);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取flatPosition位置对应的 group索引
     *
     * @param flatPosition 　扁平的索引
     * @return group的索引
     */
    private int getGroupPosition(int flatPosition) {
        // Maps a flat row to its group, counting one header row per group after group 0. With
        // group sizes 2 and 3, flat rows 1 and 2 are group 0's goods, 3 is group 1's header and 4
        // to 6 are its goods, so 3 to 6 return 1. Any position past the last group returns 0.
        if (flatPosition == 0) {
            return 0;
        }
        int groupIndex = 0;
        int flatCount = 0;
        // groupIndex trails flatCount by one group, so each pass tests the span from the previous
        // group's end, exclusive, to this group's end, inclusive.
        for (int j = 0; j < listRightModels.size(); j++) {
            flatCount += listRightModels.get(j).getData().size();
            if (j > 0) {
                flatCount++;
            }

            if (flatPosition > groupIndex && flatPosition <= flatCount) {
                return j;
            }

            groupIndex += listRightModels.get(j).getData().size();
            if (j > 0) {
                groupIndex++;
            }
        }
        return 0;
    }

    private void getLocalSel(boolean isUpdate) {
        // Cleared before the read so the list mirrors the table exactly; rows come in descending
        // activityId order.
        listSelModels.clear();
        DBManager dbManager = new DBManager(this);
        Cursor cursor = dbManager.sqlQuery("select * from tShoppingCart where merchantId=" + merchantId + " order by activityId desc");
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    // Each row becomes a GoodsSelModel built straight from the cursor.
                    GoodsSelModel goodsSelModel = new GoodsSelModel(cursor);
                    listSelModels.add(goodsSelModel);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        dbManager.close();
        listSelAdapter.notifyDataSetChanged();
        sumAmount();

        // Resync is skipped at first load (isUpdate false) because the right list has no goods
        // yet.
        if (isUpdate) {
            updateSelQuantityToRightList();
        }
    }

    private void sumAmount() {
        // Totals the cart into the bottom bar: badge, amount, cutlery fee and whether settling is
        // allowed.
        int size = listSelModels.size();
        setBadge(size);
        // An empty cart hides the sheet and every total and disables settling.
        if (size == 0) {
            layoutSel.setVisibility(View.GONE);
            lblAmount.setVisibility(View.GONE);
            lblCutlerycost.setVisibility(View.GONE);
            lblDeliverycost.setVisibility(View.GONE);
            btnSettlement.setBackgroundColor(getResources().getColor(R.color.tabTextColor_Normal));
            btnSettlement.setEnabled(false);
        } else {
            double sumAmount = 0.0f;
            double sumCost = 0.0f;
            // The amount adds each row's amount; cutlery adds its per-unit cost times quantity.
            // E.g. rows (amount 12, cost 1, qty 2) and (amount 6, cost 0.5, qty 1) give 18 and
            // 2.5.
            for (int j = 0; j < listSelModels.size(); j++) {
                GoodsSelModel goodsSelModel = listSelModels.get(j);
                sumAmount += goodsSelModel.getAmount();
                sumCost += goodsSelModel.getCost() * goodsSelModel.getQuantity();
            }
            lblAmount.setText("\u00A5" + MyApplication.numberFormattter(sumAmount));
            lblCutlerycost.setText("餐具费" + " \u00A5" + MyApplication.numberFormattter(sumCost));
            if (sumAmount > 0) {
                lblAmount.setVisibility(View.VISIBLE);
            } else {
                lblAmount.setVisibility(View.GONE);
            }
            if (sumCost > 0) {
                lblCutlerycost.setVisibility(View.VISIBLE);
            } else {
                lblCutlerycost.setVisibility(View.GONE);
            }
            if (traderModel != null && traderModel.getDeliveryCost() > 0) {
                lblDeliverycost.setVisibility(View.VISIBLE);
            }

            // traderModel is set here, since isOnTime only turns true after it is assigned. Amount
            // plus cutlery must reach the start price: 18 + 2.5 against 20 enables the button;
            // against 25 it stays off and the toast reports 4.5 short.
            if (isOnTime) {
                if (sumAmount + sumCost >= traderModel.getStartPrice()) {
                    btnSettlement.setBackgroundResource(R.drawable.bg_pressed_blue);
                    btnSettlement.setEnabled(true);
                } else {
                    btnSettlement.setBackgroundColor(getResources().getColor(R.color.tabTextColor_Normal));
                    btnSettlement.setEnabled(false);
                    toastShow("离最低起送价还差 " + (traderModel.getStartPrice() - sumAmount - sumCost) + "元");
                }
            } else {
                btnSettlement.setBackgroundColor(getResources().getColor(R.color.tabTextColor_Normal));
                btnSettlement.setEnabled(false);
            }
        }
    }

    private void clearAllSel() {
        // Deletes all of this merchant's rows, then clears the cart list and zeroes every count on
        // the right list.
        DBManager dbManager = new DBManager(this);
        dbManager.execSQL("delete from tShoppingCart where merchantId=" + merchantId);
        dbManager.close();
        listSelModels.clear();
        listSelAdapter.notifyDataSetChanged();
        for (int i = 0; i < listRightModels.size(); i++) {
            GroupModel<GoodsModel> groupModel = listRightModels.get(i);
            for (int j = 0; j < groupModel.getData().size(); j++) {
                listRightModels.get(i).getData().get(j).setQuantity(0);
            }
        }
        listRightAdapter.notifyDataSetChanged();
        sumAmount();
    }

    private void setBadge(int num) {
        // Zero hides the badge rather than showing 0.
        if (num == 0) {
            lblBadgeView.setVisibility(View.GONE);
        } else {
            lblBadgeView.setVisibility(View.VISIBLE);
            lblBadgeView.setText(String.valueOf(num));
        }
    }

    private void updateSelQuantityToRightList() {
        // Every count is zeroed first, so goods no longer in the table drop back to 0.
        for (int i = 0; i < listRightModels.size(); i++) {
            GroupModel<GoodsModel> groupModel = listRightModels.get(i);
            for (int j = 0; j < groupModel.getData().size(); j++) {
                listRightModels.get(i).getData().get(j).setQuantity(0);
            }
        }
        DBManager dbManager = new DBManager(this);
        // One row per commodity, with quantities summed across specs: 2 of one spec and 1 of
        // another give 3.
        Cursor cursor = dbManager.sqlQuery("select commodityId,sum(quantity) as quantityB from tShoppingCart where merchantId=" + merchantId + " group by commodityId");
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    long commodityId = cursor.getLong(cursor.getColumnIndex("commodityId"));
                    int quantity = cursor.getInt(cursor.getColumnIndex("quantityB"));//已选数量

                    // The inner break stops at the first match in each group while the outer loop
                    // goes on, so a goods shown in the special-offer, hot and category groups gets
                    // the count in each.
                    for (int i = 0; i < listRightModels.size(); i++) {
                        GroupModel<GoodsModel> groupModel = listRightModels.get(i);
                        for (int j = 0; j < groupModel.getData().size(); j++) {
                            if (groupModel.getData().get(j).getCommodityId() == commodityId) {
                                listRightModels.get(i).getData().get(j).setQuantity(quantity);
                                break;
                            }
                        }
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        dbManager.close();

        listRightAdapter.notifyDataSetChanged();
    }

    /**
     * 判断营业
     */
    private boolean checkIsOnTime() {
        // A 24-hour merchant counts as open without checking hours.
        boolean isBook = traderModel.isBus24Hour();
        if (!isBook) {
            // Hours are comma-separated start-end pairs, and the merchant is open if now falls
            // inside any of them.
            if (traderModel.getBusinessTime() != null && traderModel.getBusinessTime().length() > 0) {
                String[] times = traderModel.getBusinessTime().split(",");
                for (int j = 0; j < times.length; j++) {
                    String time = times[j];
                    String[] arr = time.split("-");
                    // Each range end is placed on today's date, the start at second 00 and the end
                    // at second 59, so a range ending at 14:00 still counts 14:00:30 as open.
                    Date dStart = DateTimeUtil.getDate(DateTimeUtil.getYear() + "-" + DateTimeUtil.getMonth() + "-" + DateTimeUtil.getCurrentMonthDay() + " " + arr[0] + ":00");
                    Date dEnd = DateTimeUtil.getDate(DateTimeUtil.getYear() + "-" + DateTimeUtil.getMonth() + "-" + DateTimeUtil.getCurrentMonthDay() + " " + arr[1] + ":59");
                    long startTime = DateTimeUtil.getMillis(dStart);
                    long endTime = DateTimeUtil.getMillis(dEnd);
                    long nowTime = DateTimeUtil.getMillis(DateTimeUtil.getNowDateTime());
                    // Hours that span midnight, such as 22:00-02:00, end before they start on the same date.
                    if (endTime < startTime ? nowTime >= startTime || nowTime <= endTime : nowTime >= startTime && nowTime <= endTime) {
                        isBook = true;
                        break;
                    }
                }
            } else {
                // No hours listed and not 24-hour means closed.
                isBook = false;
            }
        }
        return isBook;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 321 matches the request made in onCreate; after a grant the same start-up steps as
        // onCreate run.
        if (requestCode == 321) {
            // The permissions argument shadows the field here, so this checks the array passed in
            // with the result.
            if (MyApplication.getInstance().checkSelfPermission(permissions)) {//已经获取权限
                if (goodsSelModels != null && goodsSelModels.size() > 0) {
                    DBManager dbManager = new DBManager(this);
                    dbManager.execSQL("delete from tShoppingCart where merchantId=" + merchantId);
                    dbManager.close();
                } else {
                    getLocalSel(false);//读取本地
                }
                if (!NetworkHelper.checkNetWorkStatus()) {
                    toastShow("没有网络，不可操作");
                } else {
                    CategoryModel mCategory0 = new CategoryModel();
                    mCategory0.setCategoryId(0L);
                    mCategory0.setName("特价商品");
                    listLeftModels.add(mCategory0);
                    GroupModel<GoodsModel> groupModel0 = new GroupModel<>();
                    groupModel0.setTitle("特价商品");
                    listRightModels.add(groupModel0);

                    Map<String, String> params1 = MyApplication.getDefaultParams();
                    params1.put("merchantId", merchantId + "");
                    mvpPresenter.getTraderInfo(params1);
                    mvpPresenter.getTraderActive(params1);

                    Map<String, String> params2 = MyApplication.getInstance().getDefaultParamsUseToken();
                    params2.put("merchantId", "" + merchantId);
                    mvpPresenter.getHotGoods(params2);
                }
            } else {//无法获取存储权限
                // A denied permission loads nothing and only shows a toast.
                toastShow("无法获取读写储存卡权限，历史搜索关键加载失败");
            }
        }
    }
}
