/*
 * Shows one level of the area hierarchy, chosen by the type extra (0 province, 1 city, 2
 * district), and hands the tapped entry back to the launching screen. onCreate reads type and
 * parentId, checks the network and asks the presenter for the matching list, adding parentId for
 * cities and districts. The presenter reports through showProgress, hideProgress and one success
 * or fail callback per level. Each success callback rebuilds the list with the name as key and the
 * id as a string tag, and onListItemClick sends that pair back as value and id.
 */
package com.jalberia.onemoreagain.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.adapter.Adapter_KeyValue;
import com.jalberia.onemoreagain.mvp.contract.ActivitySelectAreaContract;
import com.jalberia.onemoreagain.mvp.model.AreaModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.KeyValueModel;
import com.jalberia.onemoreagain.mvp.presenter.ActivitySelectAreaPresenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.MvpActivity;

import java.util.ArrayList;
import java.util.Map;

public class Activity_SelectArea_Sub extends MvpActivity<ActivitySelectAreaPresenter> implements ActivitySelectAreaContract.View
{
    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.list)
    ListView list;

    private Adapter_KeyValue listAdapter;
    private ArrayList<KeyValueModel> listModels;

    private MaterialDialog mDialog;

    /**
     * Defaults to 0 when the intent carries no extras, so the screen then loads provinces.
     */
    private int type;//0:省；1:市；2:区
    /**
     * Stays null for provinces and when no extras arrive; it is added to the request only for
     * types 1 and 2.
     */
    private String parentId;//父级id

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectarea_sub);

        title.setText("用户信息");
        btnBarLeft.setImageResource(R.drawable.svg_back);

        // Built once and reused by every showProgress and hideProgress call, then dismissed in
        // onDestroy.
        mDialog = new MaterialDialog.Builder(Activity_SelectArea_Sub.this).title("提示").content("正在加载").progress(true, 0).build();

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null)
        {
            type = bundle.getInt("type");
            parentId = bundle.getString("parentId");
        }

        listModels = new ArrayList<>();
        listAdapter = new Adapter_KeyValue(this, listModels);
        list.setAdapter(listAdapter);

        // With no network the method returns before any request, leaving the list empty so nothing
        // can be picked.
        if (!NetworkHelper.checkNetWorkStatus())
        {
            toastShow("没有网络，不可操作");
            return;
        }

        Map<String, String> params = MyApplication.getDefaultParams();
        // A type other than 0, 1 or 2 sends no request and leaves the list empty.
        switch (type)
        {
            case 0://省
                mvpPresenter.getProvinceList(params);
                break;
            case 1://市
                params.put("parentId", parentId);
                mvpPresenter.getCityList(params);
                break;
            case 2://区
                params.put("parentId", parentId);
                mvpPresenter.getAreaList(params);
                break;
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        mDialog.dismiss();
    }

    @Override
    public void showProgress()
    {
        mDialog.show();
    }

    @Override
    public void hideProgress()
    {
        mDialog.hide();
    }

    @Override
    public void getProvinceListSuccess(GroupModel<AreaModel> model)
    {
        // Clears the list first, so a repeated callback replaces the rows rather than appending to
        // them.
        listModels.clear();
        for (int i = 0; i < model.getData().size(); i++)
        {
            AreaModel areaModel = model.getData().get(i);
            KeyValueModel keyValueModel = new KeyValueModel(areaModel.getName(), "");
            keyValueModel.setShowRight(false);
            // The tag is the id turned into a string with "" +. The caller later compares it with
            // equals to decide whether lower levels must be reset.
            keyValueModel.setTag("" + areaModel.getId());
            listModels.add(keyValueModel);
        }
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void getProvinceListFail(int code, String desc)
    {
        toastShow(desc);
    }

    @Override
    public void getCityListSuccess(GroupModel<AreaModel> model)
    {
        // Builds the rows the same way as the province list, so every level returns its id and
        // name in the same shape.
        listModels.clear();
        for (int i = 0; i < model.getData().size(); i++)
        {
            AreaModel areaModel = model.getData().get(i);
            KeyValueModel keyValueModel = new KeyValueModel(areaModel.getName(), "");
            keyValueModel.setShowRight(false);
            keyValueModel.setTag("" + areaModel.getId());
            listModels.add(keyValueModel);
        }
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCityListFail(int code, String desc)
    {
        toastShow(desc);
    }

    @Override
    public void getAreaListSuccess(GroupModel<AreaModel> model)
    {
        // Builds the rows the same way as the other two levels.
        listModels.clear();
        for (int i = 0; i < model.getData().size(); i++)
        {
            AreaModel areaModel = model.getData().get(i);
            KeyValueModel keyValueModel = new KeyValueModel(areaModel.getName(), "");
            keyValueModel.setShowRight(false);
            keyValueModel.setTag("" + areaModel.getId());
            listModels.add(keyValueModel);
        }
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void getAreaListFail(int code, String desc)
    {
        toastShow(desc);
    }

    @Override
    protected ActivitySelectAreaPresenter createPresenter()
    {
        return new ActivitySelectAreaPresenter(this);
    }

    @OnClick(R.id.btn_bar_left)
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.btn_bar_left:
                // Back returns no data, so the caller leaves the row unchanged.
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
        }
    }

    @OnItemClick(R.id.list)
    public void onListItemClick(int position)
    {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The position indexes listModels directly. The value sent back is the key, the name shown
        // in the row, and the caller stores it as that row's value.
        KeyValueModel keyValueModel = listModels.get(position);
        bundle.putString("id", keyValueModel.getTag());
        bundle.putString("value", keyValueModel.getKey());
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
