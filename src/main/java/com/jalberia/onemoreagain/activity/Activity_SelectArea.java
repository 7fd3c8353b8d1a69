/*
 * Collects a province, city and district through a three-row list and returns the three display
 * names to the caller. Each row is filled by launching Activity_SelectArea_Sub with a level code
 * and, below the top level, the id already chosen in the row above. A row's tag holds the chosen
 * id and stays empty until something is picked; that emptiness decides both whether a lower level
 * may be opened and whether OK may finish. onListItemClick starts the picker, onActivityResult
 * writes back its id and name and resets lower rows that no longer fit, and onClick either
 * validates and returns or cancels.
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
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.adapter.Adapter_KeyValue;
import com.jalberia.onemoreagain.mvp.model.KeyValueModel;
import com.jalberia.onemoreagain.utils.base.BaseActivity;

import java.util.ArrayList;

/**
 * 选择区域
 */

public class Activity_SelectArea extends BaseActivity
{
    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.list)
    ListView list;

    private Adapter_KeyValue listAdapter;
    /**
     * Holds exactly three rows after onCreate: index 0 province, 1 city, 2 district. Rows are only
     * replaced with set, never removed, so onListItemClick, onActivityResult and onClick can index
     * them directly. Adding or reordering rows would break all three methods.
     */
    private ArrayList<KeyValueModel> listModels;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectarea);
        ButterKnife.bind(this);

        title.setText("选择区域");
        btnBarLeft.setImageResource(R.drawable.svg_back);

        listModels = new ArrayList<>();
        // The adapter is given this same list object, so later edits to listModels appear on
        // screen once notifyDataSetChanged is called.
        listAdapter = new Adapter_KeyValue(this, listModels);
        list.setAdapter(listAdapter);


        // Every tag starts empty, and the other methods treat an empty tag as "this level not
        // chosen yet".
        listModels.add(new KeyValueModel("选择省", ""));
        listModels.add(new KeyValueModel("选择市", ""));
        listModels.add(new KeyValueModel("选择区", ""));
        listAdapter.notifyDataSetChanged();
    }

    @OnItemClick(R.id.list)
    public void onListItemClick(int position)
    {
        Intent intent;
        Bundle bundle;
        KeyValueModel keyValueModel;
        // The tapped row index, plus one, becomes the request code, which onActivityResult maps
        // back to the row. Row 0 sends request 1, row 1 sends request 2 and row 2 sends request 3.
        switch (position)
        {
            case 0://选择省
                intent = new Intent(Activity_SelectArea.this, Activity_SelectArea_Sub.class);
                bundle = new Bundle();
                bundle.putInt("type", 0);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
                break;
            case 1://选择市
                // A city list needs the province id as parentId, so this reads row 0's tag. While
                // that tag is empty, the tap only shows a toast and opens nothing.
                keyValueModel = listModels.get(0);
                if (keyValueModel.getTag().isEmpty())
                    toastShow("请先选择省");
                else
                {
                    intent = new Intent(Activity_SelectArea.this, Activity_SelectArea_Sub.class);
                    bundle = new Bundle();
                    bundle.putInt("type", 1);
                    bundle.putString("parentId", keyValueModel.getTag());
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 2);
                }
                break;
            case 2://选择区
                // Districts are looked up by the city id in row 1's tag, with the same empty-tag
                // guard as the city row.
                keyValueModel = listModels.get(1);
                if (keyValueModel.getTag().isEmpty())
                    toastShow("请先选择市");
                else
                {
                    intent = new Intent(Activity_SelectArea.this, Activity_SelectArea_Sub.class);
                    bundle = new Bundle();
                    bundle.putInt("type", 2);
                    bundle.putString("parentId", keyValueModel.getTag());
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 3);
                }
                break;
        }
    }

    /**
     * Request code n writes into row n - 1. Picking another entry at a higher level sets the rows
     * below it back to not chosen, so a city or district always belongs to the level above it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        switch (requestCode)
        {
            case 1:
                if (resultCode == Activity.RESULT_OK)
                {
                    // A result with no extras is ignored, so the row keeps its previous choice.
                    Bundle bundle = data.getExtras();
                    if (bundle != null)
                    {
                        // Compares the new id with the old one before overwriting. Picking
                        // province id "5" again after "5" keeps the city and district; picking "7"
                        // instead replaces rows 1 and 2 with fresh empty-tag rows.
                        if (!listModels.get(0).getTag().equals(bundle.getString("id")))
                        {
                            listModels.set(1, new KeyValueModel("选择市", ""));
                            listModels.set(2, new KeyValueModel("选择区", ""));
                        }
                        listModels.get(0).setTag(bundle.getString("id"));
                        listModels.get(0).setValue(bundle.getString("value"));
                        listAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK)
                {
                    Bundle bundle = data.getExtras();
                    if (bundle != null)
                    {
                        if (!listModels.get(1).getTag().equals(bundle.getString("id")))
                            listModels.set(2, new KeyValueModel("选择区", ""));
                        listModels.get(1).setTag(bundle.getString("id"));
                        listModels.get(1).setValue(bundle.getString("value"));
                        listAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case 3:
                if (resultCode == Activity.RESULT_OK)
                {
                    Bundle bundle = data.getExtras();
                    if (bundle != null)
                    {
                        listModels.get(2).setTag(bundle.getString("id"));
                        listModels.get(2).setValue(bundle.getString("value"));
                        listAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
        // The base class still receives every result, including request codes this switch does not
        // handle.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.btn_bar_left, R.id.btn_ok})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.btn_bar_left:
                // Back returns no data, so the caller sees a cancel and no area.
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
            case R.id.btn_ok:
                // Checks the rows top-down, so the toast names the highest level still unchosen.
                // The screen returns only when all three tags are non-empty.
                if (listModels.get(0).getTag().isEmpty())
                    toastShow("请选择省");
                else if (listModels.get(1).getTag().isEmpty())
                    toastShow("请选择市");
                else if (listModels.get(2).getTag().isEmpty())
                    toastShow("请选择区");
                else
                {
                    Bundle bundle = new Bundle();
                    // Only the display names stored in value are returned, not the ids kept in
                    // tag.
                    bundle.putString("province", listModels.get(0).getValue());
                    bundle.putString("city", listModels.get(1).getValue());
                    bundle.putString("area", listModels.get(2).getValue());

                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }
}
