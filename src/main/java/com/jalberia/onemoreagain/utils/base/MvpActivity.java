/*
 * Gives each MVP screen a presenter from its subclass before the base activity's own creation
 * steps run, and detaches the presenter's view when the screen is destroyed.
 */
package com.jalberia.onemoreagain.utils.base;

import android.os.Bundle;

/**
 * MVP的Activity基类：onCreate中创建Presenter，onDestroy时解除关联
 */
public abstract class MvpActivity<P extends BasePresenter> extends BaseActivity {
    protected P mvpPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the presenter already exists while the base activity
        // creates the screen.
        mvpPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    protected abstract P createPresenter();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // createPresenter may return null, and this check keeps onDestroy from failing then.
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
    }
}
