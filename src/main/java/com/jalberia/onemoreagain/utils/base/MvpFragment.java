/*
 * Base fragment for MVP screens: the subclass supplies the presenter once the fragment is created,
 * ButterKnife binds the fields once the view exists, and destruction detaches the presenter's
 * view, which also ends its pending requests.
 */
package com.jalberia.onemoreagain.utils.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

/**
 * MVP的Fragment基类：onCreate中创建Presenter，onViewCreated绑定ButterKnife，onDestroy时解除关联
 */
public abstract class MvpFragment<P extends BasePresenter> extends Fragment {
    protected P mvpPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike MvpActivity, the presenter is created after super.onCreate; it is still in place
        // before onCreateView and onViewCreated run.
        mvpPresenter = createPresenter();
    }

    protected abstract P createPresenter();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens only here, so bound view fields stay null until the fragment's view has
        // been created.
        ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
    }

    /**
     * Uses the host activity as context, so this needs the fragment to be attached.
     */
    public void toastShow(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}
